/*
 * Empty class with no state, used only as a distinct type.
 */
package zxlt.com.zxlt.mvp.event;

public class EventNetConnect {
}
