/*
 * Fetches the listing through the model and delivers the outcome to the view. The transformer is
 * applied with the view before subscribing. A response whose errnum is "E00000" is passed to
 * bindResoldHouseDetailData; any other code shows errmsg through showMessage. onFailure is empty,
 * so a failed request leaves the screen as it is.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.bean.ResoldHouseDetailBean;

public class ResoldHouseDetailPresenter extends BasePresenter<ResoldHouseDetailContract.ResoldHouseDetailView, ResoldHouseDetailContract.ResoldHouseDetailModel> {
    ResoldHouseDetailPresenter(ResoldHouseDetailContract.ResoldHouseDetailView view) {
        // Each presenter creates its own ResoldHouseDetailModel, which base presenter code reaches
        // as mModel.
        super(new ResoldHouseDetailModel(), view);
    }

    public void getResoldHouseDetailData(String pbuildingid) {
        mModel.getResoldHouseDetailData(pbuildingid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ResoldHouseDetailBean>() {
                    @Override
                    public void onSuccess(ResoldHouseDetailBean resoldHouseDetailBean) {
                        // Only this exact code counts as success; the error text of any other code
                        // is shown as a toast.
                        if (resoldHouseDetailBean.getErrnum().equals("E00000")) {
                            mView.bindResoldHouseDetailData(resoldHouseDetailBean);
                        } else {
                            mView.showMessage(resoldHouseDetailBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
}
