/*
 * Wraps a response whose data is a list of message entries. Each entry has dateline, message,
 * msgavatar and msgfromid, all strings, and the outer type adds nothing beyond the list.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class MsgFriendContentBean extends BaseResponse {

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
        private String msgavatar;
        /**
         * Compare ids with equals, not ==, since equal ids read into separate String objects are
         * usually different references.
         */
        private String msgfromid;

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

        public String getMsgavatar() {
            return msgavatar;
        }

        public void setMsgavatar(String msgavatar) {
            this.msgavatar = msgavatar;
        }

        public String getMsgfromid() {
            return msgfromid;
        }

        public void setMsgfromid(String msgfromid) {
            this.msgfromid = msgfromid;
        }
    }
}
