/*
 * Holds four integer counts under data: check, down, perfect and up. It does not extend
 * BaseResponse.
 */
package zxlt.com.zxlt.mvp.house.bean;

public class MyInfoBean {

    /**
     * Null until set, so check data before reading any count.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These are primitive ints, so an absent value reads as 0 and a missing count looks the
         * same as a real zero.
         */
        private int check;
        private int down;
        private int perfect;
        private int up;

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public int getDown() {
            return down;
        }

        public void setDown(int down) {
            this.down = down;
        }

        public int getPerfect() {
            return perfect;
        }

        public void setPerfect(int perfect) {
            this.perfect = perfect;
        }

        public int getUp() {
            return up;
        }

        public void setUp(int up) {
            this.up = up;
        }
    }
}
