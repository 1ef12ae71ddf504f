/*
 * Drives an order screen through four server calls: loading payment details for a tid and oid,
 * creating an order, changing the delivery details of an order, and requesting payment for an
 * order. Each public method gets an observable from the model, composes it with the view-aware
 * transformer, and subscribes with an observer that checks the error number in the response. Only
 * the code "E00000" passes data to a view bind method. Any other code, and any transport failure,
 * ends in showMessage with the server or failure text. The methods share only the model and view
 * given to the base constructor, and the shown code needs no fixed order among them.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.pay;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsOrderBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsTransactionBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPayBean;

public class GoodsOrderPresenter extends BasePresenter<GoodsOrderContract.GoodsOrderView,GoodsOrderContract.GoodsOrderModel> {

    /**
     * Passes a new GoodsOrderModel and the given view to the base constructor, so callers supply
     * only the view.
     */
    public GoodsOrderPresenter(GoodsOrderContract.GoodsOrderView view) {
        super(new GoodsOrderModel(),view);
    }

    public void postGoodsPayDetail(String tid, String oid) {
        mModel.postGoodsPayDetail(tid, oid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<GoodsOrderBean>() {
                    @Override
                    public void onSuccess(GoodsOrderBean goodsOrderBean) {
                        // The literal is on the left, so a null errnum returns false and falls
                        // into the message branch instead of throwing.
                        if ("E00000".equals(goodsOrderBean.getErrnum())) {
                            mView.bindGoodsPayDetail(goodsOrderBean.getData());
                        } else {
                            mView.showMessage(goodsOrderBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Failure text from the observer goes to the same showMessage as
                        // server-side errors, so the view shows both kinds the same way.
                        mView.showMessage(message);
                    }
                });
    }

    public void postGoodsTransaction(String tid,String delivery,String amount,String price,String mobile,String remark,String address) {
        mModel.postGoodsTransaction(tid, delivery, amount, price, mobile, remark,address)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<GoodsTransactionBean>() {
                    @Override
                    public void onSuccess(GoodsTransactionBean bean) {
                        if ("E00000".equals(bean.getErrnum())) {
                            // Only the order id from the response data reaches the view. The rest
                            // of the transaction data is not passed on.
                            mView.bindGoodsOid(bean.getData().getOid());
                        } else {
                            mView.showMessage(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showMessage(message);
                    }
                });
    }

    public void postGoodsModifyAddress(String oid, String delivery, String mobile, String remark, String address) {
        mModel.postGoodsModifyAddress(oid, delivery, mobile, remark, address)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if ("E00000".equals(response.getErrnum())) {
                            // A success carries no payload, so the view is only told that the
                            // address change was accepted.
                            mView.bindModifyAddress();
                        } else {
                            mView.showMessage(response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showMessage(message);
                    }
                });
    }

    public void postGoodsPay(String oid) {
        mModel.postGoodsPay(oid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<RewardPayBean>() {
                    @Override
                    public void onSuccess(RewardPayBean bean) {
                        if ("E00000".equals(bean.getErrnum())) {
                            // The pay response is typed as RewardPayBean, and its data object is
                            // handed to the view without changes.
                            mView.bindGoodsPay(bean.getData());
                        } else {
                            mView.showMessage(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showMessage(message);
                    }
                });
    }
}
