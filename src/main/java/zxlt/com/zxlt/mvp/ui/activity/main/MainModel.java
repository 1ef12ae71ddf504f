/*
 * Turns each main-screen request into a parameter map or an argument pair, hands it to mApiService
 * and returns its Observable unchanged. User-scoped calls first ask TokenParamsUtils for a fresh
 * token and expre pair. They then either wrap the pair into a map through ParamsUtils and add
 * request fields, or pass the two values as separate arguments. The token is computed when the
 * method runs, not when the Observable is subscribed, so a delayed subscribe or a retry reuses the
 * same pair.
 */
package zxlt.com.zxlt.mvp.ui.activity.main;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.FriendMsgNotificationListBean;
import zxlt.com.zxlt.mvp.entity.HomeTabBean;
import zxlt.com.zxlt.mvp.entity.InstallDialogBean;
import zxlt.com.zxlt.mvp.entity.MsgNumberBean;
import zxlt.com.zxlt.mvp.entity.RecommendFollowBean;
import zxlt.com.zxlt.mvp.entity.StatusBean;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

/**
 * 主页面的接口请求。用户相关的请求都带 uid + 秒级时间戳加密的 token 和 expre。
 */
public class MainModel implements MainContract.MainModel {

    @Override
    public Observable<AppVersionBean> getAppUpdateInfo(String appId, String channel) {
        // 和设置页一样，只上传本地保存的版本号
        Map<String, String> map = new HashMap<>();
        // If no "ver" has been saved, whatever SharedPrefsUtil returns for a missing key is sent
        // as the version.
        map.put("ver", SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "ver"));
        return mApiService.getAppUpdate(map);
    }

    @Override
    public Observable<HomeTabBean> getHomeTabData() {
        // Sends an empty map, carrying no token or other parameter.
        return mApiService.getHomeTabDataNew(new HashMap<>());
    }

    @Override
    public Observable<SystemNotificationListBean> getSystemMessage(String userId, String page) {
        Map<String, String> map = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        // filter "notify" and the page are added on top of the token parameters, so the map
        // returned by getParams must accept puts.
        map.put("filter", "notify");
        map.put("p", page);
        return mApiService.getSystemMessage(map);
    }

    @Override
    public Observable<FriendMsgNotificationListBean> getFriendMessage(String userId, String page) {
        // Same token map as above, but with no filter key, only the page.
        Map<String, String> map = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        map.put("p", page);
        return mApiService.getFriendMessage(map);
    }

    @Override
    public Observable<MsgNumberBean> getMsgNumber() {
        // Here the pair goes in as two positional arguments in array order, not as a map.
        String[] tokenAndExpre = TokenParamsUtils.getTokenAndExpreByUid();
        return mApiService.getMsgNumber(tokenAndExpre[0], tokenAndExpre[1]);
    }

    @Override
    public Observable<RecommendFollowBean> getRecommendFollow() {
        return mApiService.getRecommendFollow(ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid()));
    }

    @Override
    public Observable<InstallDialogBean> getInstallBean() {
        String[] tokenAndExpre = TokenParamsUtils.getTokenAndExpreByUid();
        return mApiService.getInstallDialogData(tokenAndExpre[0], tokenAndExpre[1]);
    }

    @Override
    public Observable<StatusBean> getAwardStatus() {
        String[] tokenAndExpre = TokenParamsUtils.getTokenAndExpreByUid();
        return mApiService.getAwardStatus(tokenAndExpre[0], tokenAndExpre[1]);
    }

    @Override
    public Observable<BaseResponse> postUserPosition(String longitude, String latitude) {
        Map<String, String> map = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        return mApiService.postUserPosition(map);
    }
}
