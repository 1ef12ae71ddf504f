/*
 * Builds the request parameters for the discussion screen's reply, like, report and reward-reply
 * calls and returns the matching Observable from mApiService without subscribing to it. Signed
 * requests send as token the result of AesEncryptionUtil.encrypt on a fixed-order concatenation of
 * request fields. Several of them also send expre, the current time in seconds. Each method builds
 * a fresh HashMap, and no state is kept between calls.
 */
package zxlt.com.zxlt.mvp.ui.activity.discuss;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.Replylistbean;
import zxlt.com.zxlt.mvp.entity.ReplylistbeanNew;
import zxlt.com.zxlt.mvp.entity.Response;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class DiscussModel implements DiscussContract.DiscussModel {
    @Override
    public Observable<Replylistbean> getReplyList(String loginToken, String tid, String pid, String o, String p) {
        String expre = System.currentTimeMillis()+"";
        // Drops the last three digits of the millisecond clock to get whole seconds, e.g.
        // "123456789012" becomes "123456789". The same string must go into both the token and the
        // expre parameter.
        expre = expre.substring(0, expre.length() - 3);
        // The token is the encrypted concatenation tid + expre + pid, in that order and with no
        // separators. Reordering the parts or using a different expre yields a different token.
        String token = AesEncryptionUtil.encrypt(tid + expre + pid);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("expre", expre);
        params.put("tid", tid);
        params.put("pid", pid);
        params.put("o", o);
        params.put("p", p);  //分页数
        return mApiService.getReplyList(params);
    }

    @Override
    public Observable<ReplylistbeanNew> getReplyListNew(String loginToken, String tid, String pid, String o, String p) {
        String expre = System.currentTimeMillis()+"";
        expre = expre.substring(0, expre.length() - 3);
        // Signed exactly like getReplyList. Only the endpoint and the response type
        // ReplylistbeanNew differ.
        String token = AesEncryptionUtil.encrypt(tid + expre + pid);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("expre", expre);
        params.put("tid", tid);
        params.put("pid", pid);
        params.put("o", o);
        params.put("p", p);  //分页数
        return mApiService.getReplyListNew(params);
    }

    @Override
    public Observable<ReplyBean> getContentReply(String loginToken, String fid, String tid, String pfid, String message) {
        // The current user id is read from the "uId" preference. A null or empty value is replaced
        // by "0" so that the token input always has three parts.
        String currentUid = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        String token = AesEncryptionUtil.encrypt(fid + tid + (TextUtils.isEmpty(currentUid) ? "0" : currentUid));
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("fid", fid);
        params.put("tid", tid);
        params.put("pfid", pfid);
        params.put("message", message);
        return mApiService.getContentReply(params);
    }

    @Override
    public Observable<AttentionStatusBean> getZanStatus(String loginToken, String op, String type, String tid, String pid) {
        Map<String, String> params = new HashMap<>();
        // The token parameter is sent as an empty string rather than left out, and no expre is
        // added.
        params.put("token", "");
        params.put("op", op);
        params.put("type", type);
        params.put("tid", tid);
        params.put("pid", pid);
        return mApiService.getZan(params);
    }

    @Override
    public Observable<Response> getReplyReport(String loginToken, String pid, String fid, String message) {
        Map<String, String> params = new HashMap<>();
        // As in getZanStatus, the token is an empty string and no expre is sent.
        params.put("token", "");
        params.put("pid", pid);
        params.put("fid", fid);
        params.put("message", message);  //举报内容
        return mApiService.getTidReport(params);
    }

    /**
     * 获取打赏回复列表
     */
    @Override
    public Observable<Replylistbean> getRewardReplyList(String loginToken, String tid, String pid, String order, String p) {
        String expre = System.currentTimeMillis()+"";
        expre = expre.substring(0, expre.length() - 3);
        // The token order here is pid + order + expre, unlike the tid + expre + pid order used by
        // the plain reply lists.
        String token = AesEncryptionUtil.encrypt(pid + order + expre);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("expre", expre);
        params.put("tid", tid);
        params.put("pid", pid);
        params.put("order", order);
        params.put("p", p);  //分页数
        return mApiService.getRewardReplyList(params);
    }

    @Override
    public Observable<BaseResponse> postRewardAddReply(String tid, String pfid, String message, String isanonymous, String is_supplement, List<String> picList) {
        // Index 0 of the returned array is used as the token and index 1 as expre.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> params = new HashMap<>();
        params.put("expre", tokenAndExpreByUid[1]);
        params.put("token", tokenAndExpreByUid[0]);
        params.put("tid", tid);
        params.put("pfid", pfid);
        params.put("message", message);
        params.put("isanonymous", isanonymous);
        params.put("is_supplement", is_supplement);
        // The picture list goes to the API call separately from the string parameter map.
        return mApiService.postRewardAddReply(params, picList);
    }
}
