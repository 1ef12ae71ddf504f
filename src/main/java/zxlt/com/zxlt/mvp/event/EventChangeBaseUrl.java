package zxlt.com.zxlt.mvp.event;

/**
 * 站点切换
 * Site switching
 */
public class EventChangeBaseUrl {
}
