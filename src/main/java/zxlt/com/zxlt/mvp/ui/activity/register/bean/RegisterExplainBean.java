/*
 * A response holding two strings, personal and company, inside data. It doesn't extend
 * BaseResponse, so it has no fields beyond these.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.bean;

public class RegisterExplainBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both are null until set; nothing here supplies defaults.
         */
        private String personal;
        private String company;

        public String getPersonal() {
            return personal;
        }

        public void setPersonal(String personal) {
            this.personal = personal;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }
}
