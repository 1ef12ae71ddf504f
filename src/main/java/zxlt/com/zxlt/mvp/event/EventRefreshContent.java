/*
 * No fields or methods; only its type carries meaning.
 */
package zxlt.com.zxlt.mvp.event;

public class EventRefreshContent {
}
