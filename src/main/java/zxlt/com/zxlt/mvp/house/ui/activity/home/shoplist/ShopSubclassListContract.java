/*
 * Declares the two sides that the presenter connects. The model returns the shop list for a
 * subclass, a page string and a filter map as an Observable, and the view receives either the
 * result or a message.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.shoplist;

import io.reactivex.Observable;

import java.util.Map;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.house.bean.ShopSubclassBean;

public interface ShopSubclassListContract {
    interface  ShopDetailsModel extends BaseModel{
        Observable<ShopSubclassBean> getShopSubclassListData(String subclass, String page, Map<String,String> paramMap);
    }
    interface  ShopDetailsView extends BaseView{

        void showMessage(String message);

        void bindShopSubclassListData(ShopSubclassBean model);
    }
}
