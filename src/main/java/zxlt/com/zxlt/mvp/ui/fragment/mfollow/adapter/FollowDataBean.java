/*
 * Holds one entry of a follow list as seven string fields with plain getters and setters. Nothing
 * is parsed or checked, so every field stays null until it is set. Values such as fans and
 * dateline are kept as text, and any conversion is left to the caller.
 */
package zxlt.com.zxlt.mvp.ui.fragment.mfollow.adapter;

public class FollowDataBean {

    /**
     * Like every other field here this is a String, so any comparison on it is a string
     * comparison.
     */
    private String fuid;
    private String mutual;
    private String avatar;
    private String dateline;
    private String fans;
    private String fusername;
    private String grouptitle;

    public String getFuid() {
        return fuid;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public String getMutual() {
        return mutual;
    }

    public void setMutual(String mutual) {
        this.mutual = mutual;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFusername() {
        return fusername;
    }

    public void setFusername(String fusername) {
        this.fusername = fusername;
    }

    public String getGrouptitle() {
        return grouptitle;
    }

    public void setGrouptitle(String grouptitle) {
        this.grouptitle = grouptitle;
    }
}
