/*
 * Holds one image URL string for a banner item. getXBannerUrl, the SimpleBannerInfo override,
 * returns that same string, so setImageUrl also changes what getXBannerUrl reports.
 */
package zxlt.com.zxlt.mvp.house.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

public class BannerBean extends SimpleBannerInfo {

    private String ImageUrl;

    public BannerBean(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    @Override
    public Object getXBannerUrl() {
        return getImageUrl();
    }
}
