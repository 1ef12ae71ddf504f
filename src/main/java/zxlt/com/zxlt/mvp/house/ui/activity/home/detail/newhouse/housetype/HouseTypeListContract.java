/*
 * Contract between the layout-list screen, which displays data or an error message, and its model,
 * which returns the list request as an Observable.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.house.bean.HouseTypeListBean;

/**
 * 户型列表的MVP契约
 *
 */

public interface HouseTypeListContract {
    interface HouseTypeListView extends BaseView {
        void bindHouseTypeListData(HouseTypeListBean houseTypeListBean);

        void showMessage(String msg);
    }

    interface HouseTypeListModel extends BaseModel {
        /**
         * The model only builds the Observable; subscribing and threading are left to the
         * presenter.
         */
        Observable<HouseTypeListBean> getHouseTypeList(String newHouseId);
    }
}
