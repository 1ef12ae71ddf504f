/*
 * Carries one click from the feed: index says which kind, and only the fields that kind uses are
 * set, while the rest stay null. Receivers read index first to know which fields to trust.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showcontent;

/**
 * A click in the feed of a forum section. index says what was clicked (1 category, 2 sort and
 * time range, 3 more, 4 follow, 5 post, 6 like, 7 reward); the other fields carry its data.
 */
public class ShowContentEvent {

    private int index;
    /**
     * A String, unlike the int index, so it is compared as text.
     */
    private String currentIndex;
    private String subject;
    private String start;
    private String end;
    private String fid;
    private String tid;
    private String pid;
    private String userId;
    private String op;
    /**
     * Untyped payload; the receiver casts it to whatever the sender put in for that index.
     */
    private Object dataItem;

    public ShowContentEvent() {
    }

    /**
     * The only way to set start and end, since neither has a setter; the other String fields stay
     * null and dataItem stays null.
     */
    public ShowContentEvent(int index, String subject, String start, String end) {
        this.index = index;
        this.subject = subject;
        this.start = start;
        this.end = end;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(String currentIndex) {
        this.currentIndex = currentIndex;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Null unless the four-argument constructor was used.
     */
    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public Object getDataItem() {
        return dataItem;
    }

    public void setDataItem(Object dataItem) {
        this.dataItem = dataItem;
    }
}
