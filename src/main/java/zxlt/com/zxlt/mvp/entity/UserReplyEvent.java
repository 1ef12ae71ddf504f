/*
 * Carries one untyped payload, fixed in the constructor, which receivers read through getDataItem
 * and cast.
 */
package zxlt.com.zxlt.mvp.entity;

public class UserReplyEvent {

    private Object dataItem;

    public UserReplyEvent(Object dataItem) {
        this.dataItem = dataItem;
    }

    public Object getDataItem() {
        return dataItem;
    }
}
