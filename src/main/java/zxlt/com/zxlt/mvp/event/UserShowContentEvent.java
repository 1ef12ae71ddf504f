/*
 * Holds one untyped payload given to the constructor; receivers get it from getDataItem and cast
 * it themselves.
 */
package zxlt.com.zxlt.mvp.event;

public class UserShowContentEvent {

    private Object dataItem;

    public UserShowContentEvent(Object dataItem) {
        this.dataItem = dataItem;
    }

    public Object getDataItem() {
        return dataItem;
    }
}
