/*
 * Holds a BaseResponse envelope with a data payload that wraps a single list, result, whose
 * entries each carry avatar, grouptitle, id and username as Strings. Reading goes getData, then
 * getResult, then each ResultBean, and any level is null when its setter never ran, so callers
 * check each step.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.common;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class ShieldListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The stored list is returned as it is, so changes made through it change this payload; an
         * empty list and null are separate cases for callers.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String avatar;
            private String grouptitle;
            private String id;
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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
