/*
 * Build switches and fixed strings read across the app. All are static final, and BASE_IMAGE_URL
 * is computed once when the class initializes, so it keeps whatever ApiHost.IP_UAT held at that
 * moment.
 */
package zxlt.com.zxlt.mvp.app;

import zxlt.com.zxlt.mvp.http.ApiHost;

/**
 * 项目配置：本应用是 zxlt 版本（IS_ZXLT），另两个版本的开关关闭。
 */
public class Configuration {

    /**
     * These three are constant booleans, so classes that read them get the value inlined at
     * compile time; after changing one, recompile every class that reads it.
     */
    public static final boolean IS_ZXLT = true;
    public static final boolean IS_DTM = false;
    public static final boolean IS_MC = false;

    /** 项目名，用在"xx号"、版本号等文字里 */
    public static final String PROJECT_WORD = "论坛";

    /** 图片的地址前缀：OSS 的对象 key 接在后面 */
    public static final String BASE_IMAGE_URL = ApiHost.IP_UAT + "/";

    /** 微信开放平台的 AppID、小程序原始 id 和 AppSecret（本机的占位值） */
    public static final String WX_APP_ID = "wx00zxlt00local00";
    public static final String WX_MINI_ID = "gh_00zxlt00local";
    public static final String APP_SECRET = "00zkml68jbygu09sidgbg";
}
