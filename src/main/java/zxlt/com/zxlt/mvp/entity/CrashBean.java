/*
 * Response carrying two independent lists, data and hostData, each with its own nested type. Both
 * are null until set, and nothing links the entries of one list to the other.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class CrashBean extends BaseResponse {

    /**
     * data and hostData are filled and read separately; their sizes need not match.
     */
    private List<DataBean> data;
    private List<HostDataBean> hostData;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<HostDataBean> getHostData() {
        return hostData;
    }

    public void setHostData(List<HostDataBean> hostData) {
        this.hostData = hostData;
    }

    /**
     * Five String fields; implements Serializable so the list can be serialized with the response.
     */
    public static class DataBean implements Serializable {

        private String appid;
        private String button;
        private String msg;
        private String url;
        private String ver;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }
    }

    /**
     * Three String fields; implements Serializable for the same reason as DataBean.
     */
    public static class HostDataBean implements Serializable {

        /**
         * Held as a String like the other fields here, so callers compare it with equals.
         */
        private String checkoutNew;
        private String newHost;
        private String projectName;

        public String getCheckoutNew() {
            return checkoutNew;
        }

        public void setCheckoutNew(String checkoutNew) {
            this.checkoutNew = checkoutNew;
        }

        public String getNewHost() {
            return newHost;
        }

        public void setNewHost(String newHost) {
            this.newHost = newHost;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
