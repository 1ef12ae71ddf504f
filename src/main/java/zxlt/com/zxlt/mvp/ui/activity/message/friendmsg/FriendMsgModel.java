/*
 * Turns chat requests into parameter maps, passes them to mApiService and returns its Observable
 * unchanged. The page fetch and the reply are signed the same way: the stored uId, or "0" when it
 * is empty, the current time in seconds and touid are joined and encrypted with AesEncryptionUtil
 * into the token field, and the seconds are also sent as expre. The blacklist call gets its token
 * and expre from TokenParamsUtils and ParamsUtils.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.friendmsg;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.MsgFriendContentBean;
import zxlt.com.zxlt.mvp.entity.MsgFriendReplyBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class FriendMsgModel implements FriendMsgContract.FriendMsgModel {
    @Override
    public Observable<MsgFriendContentBean> getCheckFriendMsg(String token, String touid, String p) {
        String uId = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        if (TextUtils.isEmpty(uId)){
            uId = "0" ;
        }
        String s = System.currentTimeMillis() + "";
        // Dropping the last three digits turns milliseconds into whole seconds; for example,
        // 12345678 ms gives "12345".
        String substring = s.substring(0, s.length() - 3);
        //统一加密 uid+时间戳+touid
        String encrypt = AesEncryptionUtil.encrypt(uId + substring + touid);
        // With uId "42", seconds "12345" and touid "7", the text that gets encrypted is
        // "42123457".
        Map<String, String> map = new HashMap<>();
        map.put("token", encrypt);
        map.put("expre", substring);
        map.put("touid", touid);
        // The page number arrives already as a string.
        map.put("p", p);
        return mApiService.getCheckFriendMsg(map);
    }

    @Override
    public Observable<MsgFriendReplyBean> getReplyFriendMsg(String token, String touid, String message) {
        String uId = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        if (TextUtils.isEmpty(uId)){
            uId = "0" ;
        }
        String s = System.currentTimeMillis() + "";
        String substring = s.substring(0, s.length() - 3);
        //统一加密 uid+时间戳+touid
        String encrypt = AesEncryptionUtil.encrypt(uId + substring + touid);
        Map<String, String> map = new HashMap<>();
        map.put("token", encrypt);
        map.put("expre", substring);
        map.put("touid", touid);
        // The reply text is sent as given; the activity has already trimmed it and rejected empty
        // input.
        map.put("message", message);
        return mApiService.getReplyFriendMsg(map);
    }

    @Override
    public Observable<BaseResponse> postBlacklistAdd(String blacklistUid) {
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> params = ParamsUtils.getParams(tokenAndExpreByUid);
        params.put("blacklistUid", blacklistUid);
        return mApiService.postBlacklistAdd(params);
    }
}
