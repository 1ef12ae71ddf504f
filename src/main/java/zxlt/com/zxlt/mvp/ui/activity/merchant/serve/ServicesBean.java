/*
 * A response type made of BaseResponse plus a data object holding a list of ListBean rows and a
 * total. Every value is kept as a String exactly as set, with no parsing or checks, so any field
 * that was never set stays null.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.serve;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class ServicesBean extends BaseResponse {

    /**
     * Null until set; reading getData().getList() needs both the data object and its list to be
     * present.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * Held as text; callers must parse it before doing any arithmetic.
         */
        private String total;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class ListBean {

            private String img;
            private String subject;
            private String id;
            private String num;
            private String tid;

            /**
             * An explicit no-argument constructor, so an empty row can be created and then filled
             * through its setters.
             */
            public ListBean() {
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }
        }
    }
}
