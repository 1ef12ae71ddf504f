// Stand-in for com.stx.xhb.androidx.entity.SimpleBannerInfo (XBanner, not served): base class of
// the app's banner beans.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
}
