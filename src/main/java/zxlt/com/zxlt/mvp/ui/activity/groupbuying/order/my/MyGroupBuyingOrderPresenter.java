/*
 * Runs the model's requests and sends their results to the view. Each call goes through
 * RxTransformer.transform with the view and is handled by a BaseObserver. A response whose errnum
 * is "E00000" goes to a bind method, and any other errnum or a failure goes to showMessage. The
 * presenter keeps no paging state; the caller passes page and filter each time.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.my;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.MyGroupBuyingOrderBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPayBean;

public class MyGroupBuyingOrderPresenter extends BasePresenter<MyGroupBuyingOrderContract.MyGroupBuyingView, MyGroupBuyingOrderContract.MyGroupBuyingModel> {

    public MyGroupBuyingOrderPresenter(MyGroupBuyingOrderContract.MyGroupBuyingView myView) {
        // The model is created here, so each presenter gets its own MyGroupBuyingOrderModel.
        super(new MyGroupBuyingOrderModel(), myView);
    }


    public void postMyGroupBuyingOrderList(String type, String is_comment, String p) {
        mModel.postMyGroupBuyingOrderList(type, is_comment, p)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<MyGroupBuyingOrderBean>() {
                    @Override
                    public void onSuccess(MyGroupBuyingOrderBean baseBean) {
                        // Only an exact "E00000" match counts as success; a null errnum falls
                        // through to the error message.
                        if ("E00000".equals(baseBean.getErrnum())) {
                            mView.bindGroupBuyingOrderData(baseBean);
                        } else {
                            mView.showMessage(baseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showMessage(errorMsg);
                    }
                });
    }

    public void postGoodsPay(String anyId) {
        mModel.postGoodsPay(anyId)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<RewardPayBean>() {
                    @Override
                    public void onSuccess(RewardPayBean baseBean) {
                        // On success only the inner data object is handed to the view, not the
                        // whole response.
                        if ("E00000".equals(baseBean.getErrnum())) {
                            mView.bindGoodsPay(baseBean.getData());
                        } else {
                            mView.showMessage(baseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showMessage(errorMsg);
                    }
                });
    }
}
