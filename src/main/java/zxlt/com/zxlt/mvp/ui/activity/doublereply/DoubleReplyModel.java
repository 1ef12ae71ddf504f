/*
 * Turns reply arguments into form-field maps and returns the request Observable from mApiService,
 * inherited from BaseModel, for the presenter to subscribe to. The two image-reply methods build
 * their own token by AES-encrypting a string of ids, and they take the anonymity flag from the
 * preference saved by DoubleReplyAnonymousActivity. The two reward methods get their token and
 * expiry from TokenParamsUtils and take the anonymity flag from the caller.
 */
package zxlt.com.zxlt.mvp.ui.activity.doublereply;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;


public class DoubleReplyModel implements DoubleReplyContract.DoubleReplyModel {
    @Override
    public Observable<ReplyBean> getEditContentReplyImg(String fid, String tid, String pid, String pfid, String company, String files) {

        String uId = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");

        // The token plaintext is pid, then tid, then the user id, with "0" when no user id is
        // stored. For example pid "12", tid "34" and uId "56" give "123456" before encryption.
        String valueTxt = pid + tid + (TextUtils.isEmpty(uId) ? "0" : uId);

        String token = AesEncryptionUtil.encrypt(valueTxt);


        Map<String, String> map = new HashMap<>();

        map.put("token", token);
        map.put("tid", tid);
        map.put("pid", pid);
        map.put("pfid", pfid);
        // The reply text travels under the key "message", and the parameter named company holds
        // it.
        map.put("message", company);

        map.put("files", files);

        int anonymousState = SharedPrefsUtil.getIntegerPreference(MyApplication.getAppContext(),
                "sp_double_anonymous", 99);

        String s;

        // The stored choice maps to the server flag in reverse. 99 (unset) or 1 (public) becomes
        // "0", and 0 (anonymous) or any other stored value becomes "1".
        if (anonymousState == 99 || anonymousState == 1) {
            s = "0";
        } else {
            s = "1";
        }
        map.put("isanonymous", s);

        return mApiService.getEditContentReply(map);
    }

    @Override
    public Observable<ReplyBean> getContentReplyImg(String token, String fid, String tid, String pfid, String company, String files) {

        String uId = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");

        // Unlike the edit request, the plaintext begins with fid instead of pid, and the result
        // replaces the caller's token argument.
        String valueTxt = fid + tid + (TextUtils.isEmpty(uId) ? "0" : uId);

        token = AesEncryptionUtil.encrypt(valueTxt);


        Map<String, String> map = new HashMap<>();

        map.put("token", token);

        map.put("fid", fid);
        map.put("tid", tid);
        map.put("pfid", pfid);
        map.put("message", company);

        map.put("files", files);

        int anonymousState = SharedPrefsUtil.getIntegerPreference(MyApplication.getAppContext(),
                "sp_double_anonymous", 99);

        String s;

        if (anonymousState == 99 || anonymousState == 1) {
            s = "0";
        } else {
            s = "1";
        }
        map.put("isanonymous", s);

        return mApiService.getContentReply(map);
    }

    @Override
    public Observable<BaseResponse> postRewardAddReply(String tid, String pfid, String message, String isanonymous, String is_supplement, List<String> files) {
        // strings[0] is used as the token and strings[1] as its expiry, as the two keys below
        // show.
        String[] strings = TokenParamsUtils.getTokenAndExpreByUid();

        Map<String, String> map = new HashMap<>();
        map.put("expre", strings[1]);
        map.put("token", strings[0]);

        map.put("tid", tid);
        map.put("pfid", pfid);
        map.put("message", message);
        map.put("isanonymous", isanonymous);
        map.put("is_supplement", is_supplement);
        // The files go as a separate argument, not as a map entry.
        return mApiService.postRewardAddReply(map, files);
    }

    @Override
    public Observable<BaseResponse> postRewardAddReplyEdit(String tid, String pid, String pfid, String message, String isanonymous, List<String> files) {
        String[] strings = TokenParamsUtils.getTokenAndExpreByUid();

        Map<String, String> map = new HashMap<>();
        map.put("expre", strings[1]);
        map.put("token", strings[0]);

        map.put("tid", tid);
        map.put("pid", pid);
        map.put("pfid", pfid);
        map.put("message", message);
        map.put("isanonymous", isanonymous);
        return mApiService.postRewardReplyEdit(map, files);
    }
}
