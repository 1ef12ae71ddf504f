/*
 * Wraps a single Object payload set at construction; there is no setter, so the payload reference
 * never changes.
 */
package zxlt.com.zxlt.mvp.entity;

public class UserReportZxEvent {

    private Object dataItem;

    public UserReportZxEvent(Object dataItem) {
        this.dataItem = dataItem;
    }

    public Object getDataItem() {
        return dataItem;
    }
}
