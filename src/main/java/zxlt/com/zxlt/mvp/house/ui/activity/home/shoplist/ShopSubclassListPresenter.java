/*
 * Connects the list screen to ShopSubclassListModel, which signs each request with an encrypted
 * key built from the stored cid, the subclass and the current time in seconds. Results reach the
 * view according to their errnum. The presenter keeps no paging state, so the view must track the
 * page and the replace-or-append mode itself.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.shoplist;

import java.util.Map;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.bean.ShopSubclassBean;

public class ShopSubclassListPresenter extends BasePresenter<ShopSubclassListContract.ShopDetailsView, ShopSubclassListContract.ShopDetailsModel> {

    /**
     * Package-private, so only classes in this package, such as the activity, can create it; each
     * instance gets its own model.
     */
    ShopSubclassListPresenter(ShopSubclassListContract.ShopDetailsView detailsView) {
        super(new ShopSubclassListModel(), detailsView);
    }

    /**
     * page is the page number as a string. Only errnum "E00000" reaches bindShopSubclassListData; any
     * other code, like a transport failure, only calls showMessage.
     */
    public void getHouseHomeData(String subclass, String page, Map<String,String> paramMap) {
        mModel.getShopSubclassListData(subclass,page,paramMap)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ShopSubclassBean>() {

                    @Override
                    public void onSuccess(ShopSubclassBean model) {
                        if (model.getErrnum().equals("E00000")){
                            mView.bindShopSubclassListData(model);
                        }else {
                            mView.showMessage(model.getErrmsg());
                        }
                    }


                    @Override
                    public void onFailure(String msg) {
                        // A failed request reaches the view only as a message, and
                        // bindShopSubclassListData is not called.
                        mView.showMessage(msg);
                    }
                });
    }
}
