/*
 * Builds request parameter maps for the order list and the payment calls and passes them to
 * mApiService. Each map starts from the common parameters that ParamsUtils builds from a token
 * value.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.my;

import io.reactivex.Observable;

import java.util.Map;

import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.MyGroupBuyingOrderBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPayBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class MyGroupBuyingOrderModel implements MyGroupBuyingOrderContract.MyGroupBuyingModel {


    @Override
    public Observable<MyGroupBuyingOrderBean> postMyGroupBuyingOrderList(String type, String is_comment, String p) {
        // The list request uses the token value derived from the user id; the type, filter and
        // page fields are added on top of the common parameters.
        Map<String, String> map = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        map.put("type", type);
        map.put("is_comment", is_comment);
        map.put("p", p);
        return mApiService.postMyGroupBuyingOrderList(map);
    }

    @Override
    public Observable<RewardPayBean> postGoodsPay(String anyId) {
        // The payment request derives its token value from the same id that is sent as "oid", so
        // both come from anyId.
        Map<String, String> map = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(anyId));
        map.put("oid", anyId);
        return mApiService.postGoodsPay(map);
    }
}
