/*
 * Response whose data object holds three strings: headimgurl, idcard and weixin.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;

public class BindWeiXinBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable itself so the outer bean can be serialized; each field is null until
     * set.
     */
    public static class DataBean implements Serializable {

        private String headimgurl;
        private String idcard;
        private String weixin;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }
    }
}
