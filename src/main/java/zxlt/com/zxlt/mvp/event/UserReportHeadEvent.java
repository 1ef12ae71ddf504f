package zxlt.com.zxlt.mvp.event;

public class UserReportHeadEvent  {

    private Object dataItem;

    public UserReportHeadEvent(Object dataItem) {
        this.dataItem = dataItem;
    }

    /**
     * Despite the name, this returns dataItem, which can be any object, so callers must cast it.
     */
    public Object getPosition() {
        return dataItem;
    }

    public void setPosition(Object dataItem) {
        this.dataItem = dataItem;
    }
}
