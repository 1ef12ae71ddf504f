/*
 * Carries no data; only the class itself distinguishes this event.
 */
package zxlt.com.zxlt.mvp.event;

public class EventLottery {
}
