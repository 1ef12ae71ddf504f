/*
 * An empty class; instances differ only by type and carry no data.
 */
package zxlt.com.zxlt.mvp.event;

public class EventDeleteAccount {
}
