package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.manager;

import io.reactivex.Observable;

import java.util.Map;

import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsManagerListBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class GoodsManagerOrderModel implements GoodsManagerOrderContract.GoodsManagerOrderModel{

    @Override
    public Observable<GoodsManagerListBean> postGoodsManagerOrderList(String type, String qs, String jstype, String twid, String page) {
        // The token fields form the base map. The argument names differ from the server keys: qs
        // goes as "code", jstype as "settlement", twid as "uid" and page as "p".
        Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        params.put("type", type);
        params.put("code", qs);
        params.put("settlement", jstype);
        params.put("uid", twid);
        params.put("p", page);
        return mApiService.postGoodsManagerOrderList(params);
    }

}
