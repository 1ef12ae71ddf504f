/*
 * An empty class; the type alone is the whole message.
 */
package zxlt.com.zxlt.mvp.event;

public class EventRefreshSystemMessage {
}
