// Stand-in for com.youth.banner.BannerConfig (banner 1.x, not served; the served 2.x has another
// API under the same names): the indicator styles of the stand-in Banner.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
}
