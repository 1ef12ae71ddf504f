/*
 * Builds the form parameters for each content-detail request and hands them to the API service,
 * returning its Observable. The detail, reply-page and like-list lookups sign themselves with an
 * AES token over the thread id plus the current time in seconds, which is also sent as expre. The
 * reply call signs the forum id, thread id and stored user id instead. The shopping and vote posts
 * start from a map built by ParamsUtils from TokenParamsUtils. No state is kept between calls.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.entity.Response;
import zxlt.com.zxlt.mvp.http.HttpResponse;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyZanBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ContentDetailNewModel implements ContentDetailNewContract.ContentDetailNewModel {


    @Override
    public Observable<HttpResponse<DetailBean>> getHomeContentData(String fid,String order, String tId) {
        String time = System.currentTimeMillis() + "";
        // Dropping the last three digits of the millisecond clock gives whole seconds, e.g.
        // "12345678" becomes "12345"; the same string is sent as expre and folded into the token.
        String expre = time.substring(0, time.length() - 3);
        // The token encrypts the thread id with the seconds appended, e.g. tid "42" and expre
        // "12345" give the plaintext "4212345".
        String s = AesEncryptionUtil.encrypt(tId + expre);
        Map<String, String> map = new HashMap<>();
        map.put("token", s);
        map.put("expre", expre);
        map.put("tid", tId);
        map.put("o", order);
        return mApiService.getContentDetail(map);
    }

    @Override
    public Observable<HttpResponse<ReplyMoreBean>> getUserLoadMore(String fid, String tid, String pid, String o,
                                                                   String p) {
        String time = System.currentTimeMillis() + "";
        // Same seconds-and-token scheme as the detail lookup.
        String expre = time.substring(0, time.length() - 3);
        String s = AesEncryptionUtil.encrypt(tid + expre);
        Map<String, String> map = new HashMap<>();
        map.put("token", s);
        map.put("expre", expre);
        map.put("tid", tid);
        // pid, o and p are forwarded exactly as the caller passes them.
        map.put("pid", pid);
        map.put("o", o);
        map.put("p", p);
        return mApiService.loadUserReplyMores(map);
    }

    @Override
    public Observable<ReplyBean> getReplyData(String token,String fid, String tid, String message, String files) {
        // The signature needs a user id; when the preference is missing or empty, "0" is used so
        // the token can still be built.
        String uId = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        if (TextUtils.isEmpty(uId)){
            uId = "0";
        }

        // Signs fid, tid and uId concatenated in that order, with outer whitespace trimmed. No
        // time part is included, so the same thread, forum and user always produce the same
        // plaintext.
        String s = AesEncryptionUtil.encrypt((fid + tid + uId).trim());
        Log.i("yitu-----", "tid: "  + tid + "\n" + "fid" + fid + "\n" + "tid" + tid + "\n" + "uId" + uId);

        Map<String, String> map = new HashMap<>();
        map.put("token", s);
        map.put("fid", fid);
        map.put("tid", tid);
        // pfid is fixed to "0" for every reply sent through this method.
        map.put("pfid", "0");
        map.put("message", message);
        map.put("files", files);

        return mApiService.getContentReply(map);
    }

    @Override
    public Observable<AttentionStatusBean> getZanStatus(String token, String op, String type, String tid, String pid, String fuid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("op", op);
        map.put("type", type);
        map.put("tid", tid);
        map.put("pid", pid);
        map.put("is_detail", "1");
        return mApiService.getZan(map);
    }

    @Override
    public Observable<AttentionStatusBean> getUserStatus(String token, String op, String fuid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("op", op);
        map.put("fuid", fuid);
        map.put("is_detail", "1");
        return mApiService.getUserStatus(map);
    }

    @Override
    public Observable<Response> getReplyReport(String tid, String pid, String fid, String message) {
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("pid", pid);
        map.put("fid", fid);
        map.put("message", message);
        return mApiService.getTidReport(map);
    }

    @Override
    public Observable<MyZanBean> getContentZan(String tid) {
        String time = System.currentTimeMillis() + "";
        // Same seconds-based expre and tid token as the detail lookup, so the like list is signed
        // the same way.
        String expre = time.substring(0, time.length() - 3);
        String token = AesEncryptionUtil.encrypt(tid + expre);
        Map<String, String> map = new HashMap<>();
        map.put("tid", tid);
        map.put("expre", expre);
        map.put("token", token);
        return mApiService.getContentZan(map);
    }

    @Override
    public Observable<BaseResponse> postShoppingApply(String tid, String username, String mobile, String message) {
        // Starts from the map ParamsUtils builds from the uid-based token data; the request fields
        // are added on top, replacing any equal key already in it.
        Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        params.put("tid", tid);
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("message", message);
        return mApiService.postShoppingReply(params);
    }

    @Override
    public Observable<BaseResponse> postShoppingCancel(String tid) {
        // Same base map as the shopping apply, with only tid added.
        Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        params.put("tid", tid);
        return mApiService.postShoppingCancel(params);
    }

    @Override
    public Observable<BaseResponse> postVoteAdd(String tid, String voteKey) {
        // Same base map as the shopping posts, with tid and voteKey added.
        Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        params.put("tid", tid);
        params.put("voteKey", voteKey);
        return mApiService.postVoteAdd(params);
    }


}
