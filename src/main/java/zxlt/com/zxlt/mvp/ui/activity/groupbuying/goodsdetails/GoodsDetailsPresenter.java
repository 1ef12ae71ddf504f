/*
 * Links the goods-details view to its model. postGoodsDetails asks the model for a tid's details,
 * applies RxTransformer, and routes the response by its errnum code to one of three view
 * callbacks.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsDetailsBean;

public class GoodsDetailsPresenter extends BasePresenter<GoodsDetailsContract.GoodsDetailsView, GoodsDetailsContract.GoodsDetailsModel> {
    public GoodsDetailsPresenter(GoodsDetailsContract.GoodsDetailsView view) {
        // The presenter always builds its own GoodsDetailsModel. mModel and mView come from
        // BasePresenter.
        super(new GoodsDetailsModel(), view);

    }

    public void postGoodsDetails(String tid) {
        mModel.postGoodsDetails(tid)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<GoodsDetailsBean>() {
                    @Override
                    public void onSuccess(GoodsDetailsBean bean) {
                        // E00000 delivers the data and E00021 opens the sold-out dialog. Any other
                        // code, including a null errnum, shows errmsg as a plain message.
                        if ("E00000".equals(bean.getErrnum())) {
                            mView.bindGoodsDetailsData(bean.getData());
                        } else if ("E00021".equals(bean.getErrnum())) {
                            mView.showSoldOutDialog(bean.getErrmsg());
                        } else {
                            mView.showMessage(bean.getErrmsg());
                        }

                    }

                    @Override
                    public void onFailure(String message) {
                        // Request or parsing failures reach the view the same way as unknown codes
                        // do, through showMessage.
                        mView.showMessage(message);
                    }
                });
    }
}
