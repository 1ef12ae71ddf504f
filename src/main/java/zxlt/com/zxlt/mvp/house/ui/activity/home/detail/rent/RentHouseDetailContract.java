/*
 * Declares the two roles for the rental detail screen: the model returns the detail as an RxJava
 * Observable keyed by house id, and the view receives either the parsed bean or a message.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.rent;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.house.bean.RentingDetailBean;

public interface RentHouseDetailContract {

  interface RentHouseDetailView extends BaseView {
    void showMessage(String message);

    void bindRentHouseDetailData(RentingDetailBean bean);
  }

  interface RentHouseDetailModel extends BaseModel {
    Observable<RentingDetailBean> getRentHouseDetailData(String houseId);
  }

}
