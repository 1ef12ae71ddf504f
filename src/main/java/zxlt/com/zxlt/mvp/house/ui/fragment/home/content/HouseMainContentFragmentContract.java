/*
 * Contract between the house list fragment and its data source. The view receives a parsed page,
 * messages and failure notices; the model returns an Observable of one page for a given type and
 * page number.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home.content;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.house.bean.HouseHomeDataBean;

public interface HouseMainContentFragmentContract {
    interface HouseMainContentView extends BaseView {
        void showMessage(String message);
        void bindHouseHomeData(HouseHomeDataBean houseHomeDataBean);
        void loadFailed();
    }

    interface HouseMainContentModel extends BaseModel {
        /**
         * 获取首页楼盘数据
         */
        Observable<HouseHomeDataBean> getHouseHomeData(String type, String page);
    }
}
