/*
 * Carries one answer of the group-buying order list: the BaseResponse fields plus a list of
 * DataBean rows, one per order, each filled through its setters or by a JSON mapper. Each row also
 * notes the device's elapsed-realtime clock when the row is built. A screen that binds the row
 * later can subtract the time the row has been held from the time the server said was left.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean;

import android.os.SystemClock;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class MyGroupBuyingOrderBean extends BaseResponse {

    /**
     * Null until setData runs or a mapper fills it, so readers must not assume a list is present.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String oid;
        private String amount;
        private String consumption;
        /**
         * The gap in seconds between this and now_time gives the countdown's start: the order-list
         * test sends 1600000600 and 1600000000, which are 600 seconds apart, ten minutes.
         */
        private long dateline;
        private String displayorder;
        private String img;
        /**
         * The server's clock when it answered. It is compared only with dateline, never with the
         * device clock, so a wrong device time does not shift the countdown.
         */
        private long now_time;
        private String pay_time;
        private String price;
        private String subject;
        private String tid;
        // Not in the JSON: the device's clock when the row arrived, to count the countdown on from.
        private transient long receivedAt = SystemClock.elapsedRealtime();

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getConsumption() {
            return consumption;
        }

        public void setConsumption(String consumption) {
            this.consumption = consumption;
        }

        public long getDateline() {
            return dateline;
        }

        public void setDateline(long dateline) {
            this.dateline = dateline;
        }

        public String getDisplayorder() {
            return displayorder;
        }

        public void setDisplayorder(String displayorder) {
            this.displayorder = displayorder;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public long getNow_time() {
            return now_time;
        }

        public void setNow_time(long now_time) {
            this.now_time = now_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        /**
         * Milliseconds since boot as SystemClock counts them, taken when the row object was
         * constructed, and kept out of serialization by the transient modifier. In the order-list
         * test, ten minutes were left and four minutes are idled, so 600 000 minus 240 000 gives
         * the expected 360 000 ms once the row is bound again.
         */
        public long getReceivedAt() {
            return receivedAt;
        }
    }
}
