/*
 * Response model whose data is a list of entries. Each entry holds uid, address, distance, fan,
 * mutual, phone and username as strings, grouptitle as a list of strings, and child as a list of
 * ChildBean items that each carry img, subject and tid. Every field, lists included, stays null
 * until it is set, so callers check lists before iterating. Numbers such as distance are kept as
 * text.
 */
package zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class YellowPageBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String uid;
        private String address;
        /**
         * Nested items under this entry; null when none was set, not an empty list.
         */
        private List<ChildBean> child;
        /**
         * Kept as text, so sorting by it is a string sort unless the caller parses it.
         */
        private String distance;
        private String fan;
        /**
         * A list of strings here, unlike the single String grouptitle in FollowDataBean, so the
         * two cannot be copied across directly.
         */
        private List<String> grouptitle;
        private String mutual;
        /**
         * Returned exactly as stored, with no formatting or check.
         */
        private String phone;
        private String username;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getFan() {
            return fan;
        }

        public void setFan(String fan) {
            this.fan = fan;
        }

        public List<String> getGrouptitle() {
            return grouptitle;
        }

        public void setGrouptitle(List<String> grouptitle) {
            this.grouptitle = grouptitle;
        }

        public String getMutual() {
            return mutual;
        }

        public void setMutual(String mutual) {
            this.mutual = mutual;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Item under an entry with image, subject and tid, all strings left null until set.
         */
        public static class ChildBean {

            private String img;
            private String subject;
            private String tid;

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

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }
        }
    }
}
