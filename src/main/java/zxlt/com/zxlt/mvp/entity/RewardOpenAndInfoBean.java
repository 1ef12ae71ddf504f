/*
 * Adds a single data object to whatever BaseResponse supplies. That object holds four strings:
 * info, shang, pinfo and purchase.
 */
package zxlt.com.zxlt.mvp.entity;

/**
 * 获取是否打赏
 */

public class RewardOpenAndInfoBean  extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable and has no constructor, so every field starts as null until set.
     */
    public static class DataBean {

        private String info;
        private String shang;
        private String pinfo;
        private String purchase;

        public String getPurchase() {
            return purchase;
        }

        public void setPurchase(String purchase) {
            this.purchase = purchase;
        }

        public String getPinfo() {
            return pinfo;
        }

        public void setPinfo(String pinfo) {
            this.pinfo = pinfo;
        }

        public String getShang() {
            return shang;
        }

        public void setShang(String shang) {
            this.shang = shang;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
