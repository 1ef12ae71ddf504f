/*
 * Connects the model to the view. It runs the detail request through the shared RxTransformer for
 * the view, then sends a response with errnum "E00000" to bindRentHouseDetailData and shows any
 * other response's errmsg through showMessage.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.rent;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.bean.RentingDetailBean;

public class RentHouseDetailPresenter extends BasePresenter<RentHouseDetailContract.RentHouseDetailView, RentHouseDetailContract.RentHouseDetailModel> {
  /**
   * Each presenter creates its own RentHouseDetailModel and keeps the given view as mView.
   */
  RentHouseDetailPresenter(RentHouseDetailContract.RentHouseDetailView view) {
    super(new RentHouseDetailModel(), view);
  }

  public void getRentHouseDetailData(String houseId) {
    mModel.getRentHouseDetailData(houseId)
      .compose(RxTransformer.transform(mView))
      .subscribe(new BaseObserver<RentingDetailBean>() {
        @Override
        public void onSuccess(RentingDetailBean bean) {
          // Only the exact string "E00000" counts as success; any other code is treated as a
          // server-side error message.
          if (bean.getErrnum().equals("E00000")) {
            mView.bindRentHouseDetailData(bean);
          } else {
            mView.showMessage(bean.getErrmsg());
          }
        }

        @Override
        public void onFailure(String errorMsg) {

        }
      });
  }
}
