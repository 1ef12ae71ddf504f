/*
 * Builds the parameter map for the goods-details request and passes it to mApiService, returning
 * that Observable without subscribing.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsDetailsBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class GoodsDetailsModel implements GoodsDetailsContract.GoodsDetailsModel {

    @Override
    public Observable<GoodsDetailsBean> postGoodsDetails(String tid) {
        // Index 0 becomes the token and index 1 the expiry, as the map entries show. Both are
        // derived from the same tid that is sent.
        String[] strings = TokenParamsUtils.getTokenAndExpreByAnyId(tid);
        Map<String, String> map = new HashMap<>();
        map.put("expre", strings[1]);
        map.put("token", strings[0]);
        map.put("tid", tid);
        return mApiService.postGoodsDetails(map);
    }
}
