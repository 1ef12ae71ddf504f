/*
 * Keeps the server address in mutable statics: IP_UAT comes from a system property or a local
 * default, and the two Domain-Name addresses are derived from it.
 */
package zxlt.com.zxlt.mvp.http;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 接口地址。默认是本机的后台替身 http://127.0.0.1:8089 ，
 * 可用系统属性 zxlt.api.host（如 -Dzxlt.api.host=http://127.0.0.1:9000）或 setHost(..) 改成别的地址。
 * Domain-Name 头切换的域名（crash-state、wx-info）也指向同一地址。
 */
public class ApiHost {

    public static final String HOST_PROPERTY = "zxlt.api.host";
    public static final int DEFAULT_PORT = 8089;

    /** 主机地址，不带结尾的 "/"，页面地址直接在后面拼 "/xxx" */
    public static String IP_UAT = trim(System.getProperty(HOST_PROPERTY, "http://127.0.0.1:" + DEFAULT_PORT));
    /** Domain-Name: crash-state 的地址 */
    public static String CRASH_STATE = IP_UAT + "/";
    /** Domain-Name: wx-info 的地址 */
    public static String WX_INFO = IP_UAT + "/sns/";

    /**
     * 切换主机：之后的请求（包括已建好的 Retrofit）都发往 host。
     */
    public static void setHost(String host) {
        // Set first because the other two derive from it and were otherwise computed only at class
        // load.
        IP_UAT = trim(host);
        CRASH_STATE = IP_UAT + "/";
        WX_INFO = IP_UAT + "/sns/";
        RetrofitUrlManager.getInstance().setGlobalDomain(IP_UAT);
    }

    private static String trim(String host) {
        // Drops one trailing slash only; a null host throws NullPointerException.
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }
}
