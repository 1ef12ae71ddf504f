/*
 * Response whose data object wraps a result list of rows. Rows are reached through
 * getData().getResult(), and either step can be null when it was never set, so check both.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class BlacklistBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Implements Serializable so the result list can be serialized along with the outer beans.
         */
        public static class ResultBean implements Serializable {

            /**
             * The only non-String field, a primitive boolean that reads false until setSelected is
             * called.
             */
            private boolean selected;
            private String avatar;
            private String grouptitle;
            /**
             * id and uid are separate fields; nothing here keeps them equal, so use the one the
             * caller needs.
             */
            private String id;
            private String uid;
            private String username;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
    }
}
