/*
 * An empty class with no fields or methods; an instance carries only its type.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.manage;

public class EventChoice {
}
