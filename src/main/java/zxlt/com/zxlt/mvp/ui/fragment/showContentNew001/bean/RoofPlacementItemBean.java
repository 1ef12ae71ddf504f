/*
 * One item with type, tid, fid and subject strings, all set at construction and changeable
 * afterwards through setters.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean;

public class RoofPlacementItemBean {

    private String fid;
    private String subject;
    private String tid;
    private String type;

    /**
     * The arguments come in the order type, tid, fid, subject, not field order; all are strings,
     * so swapped arguments still compile.
     */
    public RoofPlacementItemBean(String type, String tid, String fid, String subject) {
        this.type = type;
        this.tid = tid;
        this.fid = fid;
        this.subject = subject;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
