// Stand-in for com.youth.banner.listener.OnBannerListener (banner 1.x, not served): a click on the
// image at a 0-based position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
