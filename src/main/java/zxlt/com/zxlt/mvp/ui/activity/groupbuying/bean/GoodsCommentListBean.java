/*
 * Wraps a comment list response: data holds a DataBean whose result list carries CommentBean
 * entries and whose rating holds three strings, bad, good and perfect. getData and the nested
 * getters return null until set.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class GoodsCommentListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CommentBean> result;
        /**
         * This RatingBean is nested here and is a different type from
         * GoodsDetailsBean.DataBean.RatingBean, though both have the same three fields.
         */
        private RatingBean rating;

        public List<CommentBean> getResult() {
            return result;
        }

        public void setResult(List<CommentBean> result) {
            this.result = result;
        }

        public RatingBean getRating() {
            return rating;
        }

        public void setRating(RatingBean rating) {
            this.rating = rating;
        }

        public static class RatingBean {

            /**
             * Kept as strings, so any totals or percentages need parsing first.
             */
            private String bad;
            private String good;
            private String perfect;

            public String getBad() {
                return bad;
            }

            public void setBad(String bad) {
                this.bad = bad;
            }

            public String getGood() {
                return good;
            }

            public void setGood(String good) {
                this.good = good;
            }

            public String getPerfect() {
                return perfect;
            }

            public void setPerfect(String perfect) {
                this.perfect = perfect;
            }
        }
    }
}
