/*
 * Builds the form parameters for one page of the order list and returns the service call as an
 * Observable. The call is not subscribed here, so nothing is sent until the presenter subscribes.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.manager;

import io.reactivex.Observable;

import java.util.Map;

import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsManagerListBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class GoodsManagerOrderModel implements GoodsManagerOrderContract.GoodsManagerOrderModel{

    @Override
    public Observable<GoodsManagerListBean> postGoodsManagerOrderList(String type, String keyword, String settlement, String uid, String page) {
        // The token fields form the base map. The search keyword goes as "code".
        Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        params.put("type", type);
        params.put("code", keyword);
        params.put("settlement", settlement);
        params.put("uid", uid);
        // The page number travels under the key "p", as the string the fragment built.
        params.put("p", page);
        return mApiService.postGoodsManagerOrderList(params);
    }

}
