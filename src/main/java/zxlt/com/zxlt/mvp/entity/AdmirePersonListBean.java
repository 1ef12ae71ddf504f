/*
 * Response envelope with a string code, a message and a list of DataBean entries, each holding the
 * same four strings as AdmireListBean. The outer class does not implement Serializable, so only
 * the entries can be serialized on their own.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class AdmirePersonListBean {

    private String errmsg;
    private String errnum;
    private List<DataBean> data;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getErrnum() {
        return errnum;
    }

    public void setErrnum(String errnum) {
        this.errnum = errnum;
    }

    /**
     * Returns null until setData is called or a mapper fills the field.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has no constructor, so an entry starts with every field null and is filled through setters
     * or by field-based mapping.
     */
    public static class DataBean implements Serializable {
        private String reward_uid;
        private String smallicon;
        private String reward_name;
        private String avatar;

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

        public String getReward_name() {
            return reward_name;
        }

        public void setReward_name(String reward_name) {
            this.reward_name = reward_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
