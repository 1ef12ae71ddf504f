/*
 * Holds one liking user as six strings, avatar, grouptitle, likeNum, mutual, uid and username,
 * with plain accessors and no validation; Serializable lets it be written to an object stream.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean;

import java.io.Serializable;

public class LikeItemBean implements Serializable {

    private String avatar;
    private String grouptitle;
    /**
     * Kept as text, so any count arithmetic needs parsing first and fails on non-numeric content.
     */
    private String likeNum;
    private String mutual;
    private String uid;
    private String username;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGrouptitle() {
        return grouptitle;
    }

    public void setGrouptitle(String grouptitle) {
        this.grouptitle = grouptitle;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getMutual() {
        return mutual;
    }

    public void setMutual(String mutual) {
        this.mutual = mutual;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
