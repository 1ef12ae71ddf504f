/*
 * Defines the two sides the presenter joins: a model returning one Observable for each home-page
 * data set (navigation entries, tab names, banner ads), and a view that receives each result
 * through a bind method or a message.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.house.bean.HouseAdBean;
import zxlt.com.zxlt.mvp.house.bean.HouseTabStringBean;
import zxlt.com.zxlt.mvp.house.bean.HouseTopNavBean;

/**
 * 房产首页
 */

public interface HouseMainFragmentContract {

    interface HouseMainModel extends BaseModel {


        Observable<HouseTopNavBean> getHouseTopNav();

        Observable<HouseTabStringBean> getHouseTabString();

        Observable<HouseAdBean> getHouseAdData();
    }

    interface HouseMainView extends BaseView {

        void showMessage(String message);

        void bindHouseTopNav(HouseTopNavBean houseTopNav);

        void bindHouseTabString(HouseTabStringBean houseTabString);

        void bindHouseAdBean(HouseAdBean houseAdBean);
    }
}
