/*
 * Holds one Object payload given to the constructor and hands it back unchanged from getDataItem.
 */
package zxlt.com.zxlt.mvp.entity;

public class UserSelfieEvent {

    private Object dataItem;

    public UserSelfieEvent(Object dataItem) {
        this.dataItem = dataItem;
    }

    public Object getDataItem() {
        return dataItem;
    }
}
