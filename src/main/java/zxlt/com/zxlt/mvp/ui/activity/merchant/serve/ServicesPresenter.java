/*
 * Runs the services model's requests through RxTransformer and hands the results to the view. A
 * load binds the list only when errnum is E00000 and otherwise shows errmsg; a reorder post always
 * ends sort mode on the view and then shows the server's or the failure message.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.serve;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class ServicesPresenter extends BasePresenter<ServicesContract.ServicesView, ServicesContract.ServicesModel> {

    ServicesPresenter(ServicesContract.ServicesView view) {
        super(new ServicesModel(), view);
    }

    public void getYellowServices(String uid) {
        mModel.getYellowServices(uid)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<ServicesBean>() {
                    @Override
                    public void onSuccess(ServicesBean servicesBean) {
                        if ("E00000".equals(servicesBean.getErrnum())) {
                            mView.bindServicesData(servicesBean);
                        } else {
                            mView.showMessage(servicesBean.getErrmsg());
                        }
                    }
                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }

    public void postPositionServices(List<String> orderList) {
        mModel.postPositionServices(orderList)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // bindChangePositionSuccess is called before the message on success and on
                        // failure alike, so the activity restores its add item and turns dragging
                        // off even when the new order was not saved; errmsg is shown without
                        // checking errnum.
                        mView.bindChangePositionSuccess();
                        mView.showMessage(baseResponse.getErrmsg());
                    }
                    @Override
                    public void onFailure(String msg) {
                        mView.bindChangePositionSuccess();
                        mView.showMessage(msg);
                    }
                });
    }


}
