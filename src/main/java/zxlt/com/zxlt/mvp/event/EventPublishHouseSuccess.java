/*
 * Has no members, so every instance is interchangeable with any other.
 */
package zxlt.com.zxlt.mvp.event;

public class EventPublishHouseSuccess {
}
