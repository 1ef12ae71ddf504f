/*
 * Pairs the shop detail view, which receives either the loaded detail or a message to show, with
 * the model, which returns the detail for a shop id as an Observable.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.shop;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.house.bean.ShopDetailBean;

public interface ShopDetailContract {

    interface ShopDetailView extends BaseView{

        void showMessage(String text);

        void bindShopDetailData(ShopDetailBean bean);
    }

    interface ShopDetailModel extends BaseModel{

        Observable<ShopDetailBean> getShopDetailData(String shopId);
    }


}
