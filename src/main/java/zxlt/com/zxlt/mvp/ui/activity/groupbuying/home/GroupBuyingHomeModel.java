/*
 * Builds the form parameters for the two group-buying home requests. Each map holds a token and
 * expre pair from TokenParamsUtils, taken as elements 0 and 1 of the returned array, plus the
 * request's own fields. The map is handed to mApiService and its Observable is returned without
 * subscribing.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.home;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GroupBuyingHomeBean;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class GroupBuyingHomeModel implements GroupBuyingHomeContract.GroupBuyingHomeModel {

    @Override
    public Observable<GroupBuyingHomeBean> postGroupBuyingHome(String pid, String id, String page) {
        // Token parameters come from an empty cid, not from pid, id or page.
        String[] params = TokenParamsUtils.getTokenAndExpreByCid("");

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("expre", params[1]);
        paramsMap.put("token", params[0]);
        paramsMap.put("pid", pid);
        paramsMap.put("id", id);
        paramsMap.put("p", page);

        return mApiService.postGroupBuyingHome(paramsMap);
    }

    @Override
    public Observable<TradeClassBean> postClassifyData(String pid) {
        // id、type 直接写死为 "1"
        String[] params = TokenParamsUtils.getTokenAndExpreByAnyId("1", pid);

        Map<String, String> map = new HashMap<>();
        map.put("expre", params[1]);
        map.put("token", params[0]);
        map.put("pid", pid);
        map.put("type", "1");

        return mApiService.postClassifyData(map);
    }
}
