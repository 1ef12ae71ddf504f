/*
 * Declares the two sides of the house-list MVP pair. The view takes a successful result or an
 * error message, and the model returns an Observable of one page for a house type, a page number
 * and a filter map.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist;

import io.reactivex.Observable;

import java.util.Map;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.house.bean.HouseListBean;

public interface HouseListContract {
    interface HouseListView extends BaseView {
        void bindHouseListData(HouseListBean bean);
        void showMessage(String message);
    }

    interface HouseListModel extends BaseModel {
        Observable<HouseListBean> getHouseListData(String type, String pageFrom, Map<String, String> filters);
    }
}
