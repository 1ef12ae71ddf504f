/*
 * Has no state, so any two instances are indistinguishable.
 */
package zxlt.com.zxlt.mvp.event;

public class EventRewardDetailRefresh {
}
