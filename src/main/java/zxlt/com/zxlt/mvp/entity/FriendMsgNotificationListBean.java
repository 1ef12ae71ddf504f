/*
 * Wraps a response whose data is a list of message notification entries. Each entry carries isnew,
 * plid, touid, tousername, message and dateline, all kept as strings. The outer type only exposes
 * the list and adds no logic.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class FriendMsgNotificationListBean extends BaseResponse {

    /**
     * Stays null until set, so check for null before iterating; a null list and an empty list are
     * different states here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable so each entry can go through Java serialization. Every field is a String, so
     * flag or numeric values must be parsed by the caller.
     */
    public static class DataBean implements Serializable {

        private String isnew;
        private String plid;
        private String touid;
        private String tousername;
        private String message;
        private String dateline;

        public String getTouid() {
            return touid;
        }

        public void setTouid(String touid) {
            this.touid = touid;
        }

        public String getTousername() {
            return tousername;
        }

        public void setTousername(String tousername) {
            this.tousername = tousername;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getIsnew() {
            return isnew;
        }

        public void setIsnew(String isnew) {
            this.isnew = isnew;
        }

        public String getPlid() {
            return plid;
        }

        public void setPlid(String plid) {
            this.plid = plid;
        }
    }
}
