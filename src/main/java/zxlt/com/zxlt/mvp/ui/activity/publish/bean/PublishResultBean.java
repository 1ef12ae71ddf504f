/*
 * A response type whose data holds the pid and tid strings; both stay null if never set.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.bean;

import java.io.Serializable;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class PublishResultBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable, so this data object can be serialized on its own, apart from the
     * response wrapper.
     */
    public static class DataBean implements Serializable {

        private String pid;
        private String tid;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }
}
