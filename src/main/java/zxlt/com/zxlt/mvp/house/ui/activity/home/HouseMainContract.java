/*
 * Pairs the view and model interfaces for the house home screen. Both are empty and add nothing to
 * their base types.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;

/**
 * 房产首页主页面
 */
public interface HouseMainContract {

    interface HouseMainView extends BaseView{

    }


    interface HouseMainModel extends BaseModel{

    }


}
