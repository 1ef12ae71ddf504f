/*
 * Runs the model's fetch and hands the outcome to the view. A response whose errnum is E00000 is
 * bound as data, and any other errnum only shows its errmsg. When the request itself fails, the
 * presenter shows the message and then calls loadFailed so the view can end its pull state.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home.shop;

import java.util.Map;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.bean.ShopHomeBean;

public class ShopContentFragmentPresenter extends BasePresenter<ShopContentFragmentContract.ShopContentView, ShopContentFragmentContract.ShopContentModel> {
    ShopContentFragmentPresenter(ShopContentFragmentContract.ShopContentView view) {
        super(new ShopContentFragmentModel(), view);
    }

    public void getShopHomeData(String page, Map<String, String> paramsMap) {
        mModel.getShopHomeData(page,paramsMap)
                .compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<ShopHomeBean>() {
            @Override
            public void onSuccess(ShopHomeBean shopHomeBean) {
                if (shopHomeBean.getErrnum().equals("E00000")) {
                    mView.bindShopHomeData(shopHomeBean);
                } else {
                    mView.showMessage(shopHomeBean.getErrmsg());
                }

            }

            @Override
            public void onFailure(String msg) {
                mView.showMessage(msg);
                // Runs after showMessage on every failure, which lets the view roll back the page
                // and finish the refresh or load-more.
                mView.loadFailed();
            }
        });
    }
}
