/*
 * Wraps one Object payload fixed in the constructor; with no setter, the reference stays the same
 * for the event's whole life.
 */
package zxlt.com.zxlt.mvp.event;

public class UserReportAttenEvent {

    private Object dataItem;

    public UserReportAttenEvent(Object dataItem) {
        this.dataItem = dataItem;
    }

    public Object getDataItem() {
        return dataItem;
    }
}
