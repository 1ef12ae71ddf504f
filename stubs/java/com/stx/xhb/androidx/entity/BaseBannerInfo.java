// Stand-in for com.stx.xhb.androidx.entity.BaseBannerInfo (XBanner, not served): one entry of an
// XBanner, which hands getXBannerUrl() to the app's image loading.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();
}
