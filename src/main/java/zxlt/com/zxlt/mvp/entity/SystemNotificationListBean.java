/*
 * Carries a list of DataBean records, each with Strings for dateline, message, id, isnew and uid
 * plus a boolean selected flag. getData returns the stored list itself, so changes to entries or
 * to the list show up in this bean.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class SystemNotificationListBean extends BaseResponse {

    /**
     * Null until setData; an empty list and null are distinct, so callers iterating it must check
     * for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String dateline;
        private String message;
        private String id;
        /**
         * isnew is a String, so testing it means comparing text, not reading a boolean.
         */
        private String isnew;
        /**
         * The only non-String field: a primitive that starts false, can never be null, and changes
         * only through setSelected. It is not transient, so its value travels with a serialized
         * copy of the DataBean.
         */
        private boolean selected;
        private String uid;

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsnew() {
            return isnew;
        }

        public void setIsnew(String isnew) {
            this.isnew = isnew;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
