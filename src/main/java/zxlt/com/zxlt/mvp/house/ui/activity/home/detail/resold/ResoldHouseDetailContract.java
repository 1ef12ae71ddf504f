/*
 * Pairs the callbacks that the presenter drives on the screen with the model call that returns the
 * listing detail as an Observable.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.house.bean.ResoldHouseDetailBean;

public interface ResoldHouseDetailContract {
    interface ResoldHouseDetailView extends BaseView{
        void showMessage(String message);

        void bindResoldHouseDetailData(ResoldHouseDetailBean resoldHouseDetailBean);


    }

    interface ResoldHouseDetailModel extends BaseModel{
        Observable<ResoldHouseDetailBean> getResoldHouseDetailData(String pbuildingid);
    }
}
