/*
 * Serializable holder for one person in a list: a name, an id and two image strings. All four are
 * set together by the constructor and can later be replaced one by one through setters.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;

/**
 * 已赞的人的信息
 */

public class AdmireListBean implements Serializable {

    private String reward_name;
    private String reward_uid;
    private String smallicon;
    private String avatar;

    /**
     * There is no no-argument constructor, so the only way to build an instance in code is to pass
     * all four values here, in this order.
     */
    public AdmireListBean(String reward_name, String reward_uid, String smallicon, String avatar) {
        this.reward_name = reward_name;
        this.reward_uid = reward_uid;
        this.smallicon = smallicon;
        this.avatar = avatar;
    }

    public String getReward_name() {
        return reward_name;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public String getReward_uid() {
        return reward_uid;
    }

    public void setReward_uid(String reward_uid) {
        this.reward_uid = reward_uid;
    }

    public String getSmallicon() {
        return smallicon;
    }

    public void setSmallicon(String smallicon) {
        this.smallicon = smallicon;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
