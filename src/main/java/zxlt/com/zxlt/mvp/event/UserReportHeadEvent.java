package zxlt.com.zxlt.mvp.event;

public class UserReportHeadEvent  {

    private Object dataItem;

    public UserReportHeadEvent(Object dataItem) {
        this.dataItem = dataItem;
    }

    /**
     * dataItem can be any object, so callers must cast it.
     */
    public Object getDataItem() {
        return dataItem;
    }

    public void setDataItem(Object dataItem) {
        this.dataItem = dataItem;
    }
}
