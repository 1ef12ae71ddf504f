package zxlt.com.zxlt.mvp.event;

/**
 * 回到顶部，并且下拉刷新
 * Go to the top and pull down to refresh
 */
public class EventGoTopAndRefresh {}
