/*
 * Builds the three private-message requests for FriendMsgPresenter and returns them as
 * unsubscribed Observables. Each call fetches a fresh token pair from TokenParamsUtils, so nothing
 * is cached between calls; the list and delete requests wrap the pair in a parameter map and add
 * one key, while the count request passes the two array elements as separate arguments.
 */
package zxlt.com.zxlt.mvp.ui.fragment.friendmsg;

import io.reactivex.Observable;

import java.util.Map;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.FriendMsgNotificationListBean;
import zxlt.com.zxlt.mvp.entity.MsgNumberBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

/**
 * 私信列表的请求，都用 uid + 秒级时间戳生成的 token。
 */
public class FriendMsgModel implements FriendMsgContract.FriendModel {

    @Override
    public Observable<FriendMsgNotificationListBean> getFriendMessage(String token, String page) {
        Map<String, String> map = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        // The page goes out under "p" exactly as given, with no check.
        map.put("p", page);
        return mApiService.getFriendMessage(map);
    }

    @Override
    public Observable<MsgNumberBean> getMsgNumber() {
        String[] tokenAndExpre = TokenParamsUtils.getTokenAndExpreByUid();
        return mApiService.getMsgNumber(tokenAndExpre[0], tokenAndExpre[1]);
    }

    @Override
    public Observable<BaseResponse> postPrivateDel(String plid) {
        Map<String, String> map = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        map.put("plid", plid);
        return mApiService.postPrivateDel(map);
    }
}
