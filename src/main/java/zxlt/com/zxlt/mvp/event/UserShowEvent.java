/*
 * Carries one Object payload set at construction and returned unchanged by getDataItem.
 */
package zxlt.com.zxlt.mvp.event;

public class UserShowEvent {

    private Object dataItem;

    public UserShowEvent(Object dataItem) {
        this.dataItem = dataItem;
    }

    public Object getDataItem() {
        return dataItem;
    }
}
