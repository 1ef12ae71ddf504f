/*
 * Declares the two sides the presenter joins: a view that receives shop home data, a message or a
 * failure signal, and a model that fetches one page of that data with filter fields.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home.shop;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.house.bean.ShopHomeBean;

/**
 * description 商铺 底部listfragment
 */
public interface ShopContentFragmentContract {
    interface ShopContentView extends BaseView {
        void showMessage(String msg);

        void bindShopHomeData(ShopHomeBean bean);

        void loadFailed();
    }

    interface ShopContentModel extends BaseModel {

        Observable<ShopHomeBean> getShopHomeData(String page, @FieldMap Map<String, String> paramsMap);

    }
}
