/*
 * Builds the form parameters for posting or editing a reply and passes them, together with the
 * image list, to mApiService, returning its Observable without subscribing to it. Both methods
 * take the token and expre values from TokenParamsUtils rather than from the token argument. Both
 * send type as "company" and derive isanonymous from the "sp_double_anonymous" preference.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.doublereply;

import android.util.Log;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class YellowDoubleReplyModel implements YellowDoubleReplyContract.DoubleReplyModel {

    /**
     * 编辑回复
     */
    @Override
    public Observable<ReplyBean> getEditContentReplyImg(String token, String tid, String pid, String pfid, String formatContent, List<String> images, String type) {
        // Index 0 is sent as token and index 1 as expre.
        String[] tokenAndExpre = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> map = new HashMap<>();
        map.put("company", type);
        map.put("expre", tokenAndExpre[1]);
        map.put("token", tokenAndExpre[0]);
        map.put("tid", tid);
        map.put("pid", pid);
        map.put("pfid",pfid);
        map.put("message", formatContent);
        // The key "sp_double_anonymous" (set by DoubleReplyAnonymousActivity) is read for the
        // request. The value 1, or the default 99 when unset, sends isanonymous "0". Any other
        // value sends "1".
        int replyIsAnonymous = SharedPrefsUtil.getIntegerPreference(MyApplication.getAppContext(), "sp_double_anonymous", 99);
        String isAnonymous ;
        if (replyIsAnonymous == 99 || replyIsAnonymous == 1) {
            isAnonymous = "0";
            map.put("isanonymous", isAnonymous);
        }else{
            isAnonymous = "1";
            map.put("isanonymous", isAnonymous);
        }
        return mApiService.getYellowEditContentReply(map, images);
    }

    /**
     * 发送新回复
     */
    @Override
    public Observable<ReplyBean> getContentReplyImg(String token, String fid, String tid, String pid, String formatContent, List<String> images, String type) {
        String[] tokenAndExpre = TokenParamsUtils.getTokenAndExpreByUid();
        Log.i("ReplyDebug", "fid: " + fid);
        Log.i("ReplyDebug", "tid: " + tid);
        Log.i("ReplyDebug", "pid: " + pid);
        Map<String, String> map = new HashMap<>();
        map.put("company", type);
        map.put("expre", tokenAndExpre[1]);
        map.put("token", tokenAndExpre[0]);
        map.put("tid", tid);
        // The pid argument is sent under the "pfid" key. fid is only logged and is never placed in
        // the map.
        map.put("pfid", pid);
        map.put("message", formatContent);
        // Uses the same mapping as getEditContentReplyImg. For example, a stored 2 sends
        // isanonymous "1".
        int replyIsAnonymous = SharedPrefsUtil.getIntegerPreference(MyApplication.getAppContext(), "sp_double_anonymous", 99);
        String isAnonymous ;
        if (replyIsAnonymous == 99 || replyIsAnonymous == 1) {
            isAnonymous = "0";
            map.put("isanonymous", isAnonymous);
        }else{
            isAnonymous = "1";
            map.put("isanonymous", isAnonymous);
        }
        // The activity always passes an empty image list, so only the text fields reach the
        // service.
        return mApiService.getYellowContentReply(map, images);
    }
}
