/*
 * Connects the view to the model. getNewHouseDetailData subscribes to the model's Observable after
 * composing it with RxTransformer.transform(mView).
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.bean.NewHouseDetailBean;

public class NewHouseDetailPresenter extends BasePresenter<NewHouseDetailContract. NewHouseDetailView,NewHouseDetailContract.NewHouseDetailModel> {
    NewHouseDetailPresenter(NewHouseDetailContract.NewHouseDetailView view) {
        super(new NewHouseDetailModel(), view);
    }

    public void getNewHouseDetailData(String houseId) {
        mModel.getNewHouseDetailData(houseId)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<NewHouseDetailBean>() {
                    @Override
                    public void onSuccess(NewHouseDetailBean houseDetailBean) {
                        // A bean counts as a success only when getErrnum equals "E00000"; any
                        // other code sends getErrmsg to showMessage.
                        if (houseDetailBean.getErrnum().equals("E00000"))
                        {
                            //房源信息
                            mView.bindNewHouseDetailData(houseDetailBean);
                        }else {
                            mView.showMessage(houseDetailBean.getErrmsg());
                        }
                    }

                    // A failed request reaches neither bindNewHouseDetailData nor showMessage.
                    @Override
                    public void onFailure(String error) {

                    }
                });
    }
}
