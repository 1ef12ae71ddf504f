/*
 * Connects the order-list view to its model: each call subscribes to the model's request through
 * RxTransformer bound to the view. A reply whose errnum is "E00000" is handed to
 * bindGroupBuyingOrderData, while any other errnum or a transport failure goes to showMessage, so
 * the fragment's refresh indicators close in every outcome.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.manager;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsManagerListBean;

public class GoodsManagerOrderPresenter extends BasePresenter<GoodsManagerOrderContract.GoodsManagerOrderView, GoodsManagerOrderContract.GoodsManagerOrderModel> {

    public GoodsManagerOrderPresenter(GoodsManagerOrderContract.GoodsManagerOrderView view) {
        super(new GoodsManagerOrderModel(), view);
    }

    public void postGoodsManagerOrderList(String type, String keyword, String settlement, String uid, String page) {
        mModel.postGoodsManagerOrderList(type, keyword, settlement, uid, page)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<GoodsManagerListBean>() {
                    @Override
                    public void onSuccess(GoodsManagerListBean goodsManagerListBean) {
                        // Comparing from the constant side sends a null errnum to the error branch
                        // rather than throwing.
                        if ("E00000".equals(goodsManagerListBean.getErrnum())) {
                            mView.bindGroupBuyingOrderData(goodsManagerListBean);
                        } else {
                            mView.showMessage(goodsManagerListBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        mView.showMessage(errMsg);
                    }
                });
    }

}
