/*
 * Carries one untyped payload set in the constructor; receivers cast getDataItem to the type the
 * sender used.
 */
package zxlt.com.zxlt.mvp.event;

public class UserCollectEvent {

    private Object dataItem;

    public UserCollectEvent(Object dataItem) {
        this.dataItem = dataItem;
    }

    public Object getDataItem() {
        return dataItem;
    }
}
