package zxlt.com.zxlt.mvp.house.ui.activity.home;

/**
 * 房产首页主页面
 */
public class HouseMainModel implements HouseMainContract.HouseMainModel {
}
