/*
 * Defines the detail screen's two contracts: the view receives the detail bean or an error
 * message, and the model returns an Observable of the bean for a house id.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.house.bean.NewHouseDetailBean;

public interface NewHouseDetailContract {
    interface NewHouseDetailView extends BaseView{
        void bindNewHouseDetailData(NewHouseDetailBean houseDetailBean);
        void showMessage(String message);
    }
    interface NewHouseDetailModel extends BaseModel{
        Observable<NewHouseDetailBean> getNewHouseDetailData(String houseId);
    }
}
