package zxlt.com.zxlt.mvp.house.ui.activity.home;

import zxlt.com.zxlt.mvp.base.BasePresenter;

/**
 * 房产首页主页面
 */
public class HouseMainPresenter extends BasePresenter<HouseMainContract.HouseMainView,HouseMainContract.HouseMainModel>{

    /**
     * Package-private, so only classes in this package create it. It passes a fresh HouseMainModel
     * first and the view second to the base presenter.
     */
    HouseMainPresenter(HouseMainContract.HouseMainView view){
        super(new HouseMainModel(),view);
    }
}
