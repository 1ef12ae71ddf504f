package zxlt.com.zxlt.mvp.house.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

/**
 * Banner response: a list of ad entries under data, on top of BaseResponse, each usable directly
 * as a banner item.
 */
public class HouseAdBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Extending SimpleBannerInfo lets the banner view take these entries directly; the banner
     * loads img, and targets is left for the caller to read.
     */
    public static class DataBean extends SimpleBannerInfo {

        private String targets;
        private String img;

        public String getTargets() {
            return targets;
        }

        public void setTargets(String targets) {
            this.targets = targets;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Returns img as is, so a null img gives the banner a null url.
         */
        @Override
        public Object getXBannerUrl() {
            return img;
        }
    }
}
