/*
 * Connects the shop detail view to a new ShopDetailModel. getShopDetailData runs the model's
 * request through RxTransformer bound to the view, and on success sends the bean to
 * bindShopDetailData when errnum is "E00000", or shows errmsg otherwise.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.shop;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.bean.ShopDetailBean;

public class ShopDetilPresenter extends BasePresenter<ShopDetailContract.ShopDetailView,ShopDetailContract.ShopDetailModel> {


    ShopDetilPresenter(ShopDetailContract.ShopDetailView view) {
        super(new ShopDetailModel(), view);
    }

    public void getShopDetailData(String shopId) {

        mModel.getShopDetailData(shopId)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ShopDetailBean>(){
                    @Override
                    public void onSuccess(ShopDetailBean bean) {
                     // Only this code counts as success; any other errnum becomes a toast with the
                     // server's errmsg.
                     if(bean.getErrnum().equals("E00000")){
                         mView.bindShopDetailData(bean);
                     }else{
                         mView.showMessage(bean.getErrmsg());
                     }
                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }
                });
    }

}
