/*
 * Builds the request parameters for the blacklist list and delete calls and hands them to the API
 * service. Both calls start from the token-based parameter map and add one key: "p" for the page,
 * or "id" for the comma-joined id list.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.blacklist;

import io.reactivex.Observable;

import java.util.Map;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.BlacklistBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class BlacklistModel implements BlacklistContract.BlacklistModel {
    @Override
    public Observable<BlacklistBean> postBlacklist(String p) {
        Map<String, String> map = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        map.put("p", p);
        return mApiService.postBlacklist(map);
    }

    @Override
    public Observable<BaseResponse> postBlacklistDel(String id) {
        Map<String, String> map = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        map.put("id", id);
        return mApiService.postBlacklistDel(map);
    }
}
