/*
 * Builds the parameter map for each content-detail request and returns the Observable from the
 * matching mApiService call. getHomeContentData, getUserLoadMore and getContentZan share one
 * signing step: the clock in whole seconds is appended to tid, encrypted with AesEncryptionUtil
 * and sent as token, while the seconds themselves go out as expre. getReplyData signs fid, tid and
 * the stored uId instead. The class keeps no state of its own, so its methods may be called in any
 * order.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.entity.Response;
import zxlt.com.zxlt.mvp.http.HttpResponse;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyZanBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ContentDetailModel implements ContentDetailContract.ContenntDetailModel {


  @Override
  public Observable<HttpResponse<DetailBean>> getHomeContentData(String token, String o,String tid) {
    Map<String, String> map = new HashMap<>();
    // Dropping the last three digits turns milliseconds into whole seconds, so "12345678" becomes
    // "12345"; the same string is both signed and sent as expre, so the two always match.
    String currentTimeFull = System.currentTimeMillis() + "";
    String currentTime = currentTimeFull.substring(0, currentTimeFull.length() - 3);

    // The signed value is tid followed by the seconds, so tid "42" at "12345" gives
    // encrypt("4212345").
    String uId = tid + currentTime;
    //先拼接，后加密
    String aesJoin = AesEncryptionUtil.encrypt(uId);
    map.put("token", aesJoin);
    map.put("expre", currentTime);
    map.put("tid", tid);
    map.put("o",o);
    return mApiService.getContentDetail(map);
  }

  @Override
  public Observable<HttpResponse<ReplyMoreBean>> getUserLoadMore(String token, String tid,String pid,String o,String p) {
    //查看更多回复用户
    Map<String, String> map = new HashMap<>();
    // Same seconds-based signing as getHomeContentData; pid, o and p pass through unchanged.
    String currentTimeFull = System.currentTimeMillis() + "";
    String currentTime = currentTimeFull.substring(0, currentTimeFull.length() - 3);
    String uId = tid + currentTime;
    //先拼接，后加密
    String aesJoin = AesEncryptionUtil.encrypt(uId);
    map.put("token", aesJoin);
    map.put("expre", currentTime);
    map.put("tid", tid);
    map.put("pid",pid);
    map.put("o",o);
    map.put("p",p);

    return mApiService.loadUserReplyMores(map);
  }

  @Override
  public Observable<ReplyBean> getReplyData(String token, String fid, String tid, String message,String files) {
    // A missing or empty stored uId falls back to "0", so a token is still built: fid "3" and tid
    // "42" give "3420" before encryption.
    String uId = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
    if (TextUtils.isEmpty(uId)){
      uId = "0";
    }
    String tokenStr = fid + tid + uId;
    String encrypt = AesEncryptionUtil.encrypt(tokenStr.trim());
    Log.i("yitu-----","tid: "+tid+"\nfid"+fid+"\ntid"+tid+"\nuId"+uId);
    Map<String,String > map = new HashMap<>();
    map.put("token",encrypt);
    map.put("fid",fid);
    map.put("tid",tid);
    // pfid is always sent as "0" from this screen.
    map.put("pfid","0");
    map.put("message",message);
    map.put("files",files);
    return mApiService.getContentReply(map);
  }

  @Override
  public Observable<AttentionStatusBean> getZanStatus(String token, String op, String type, String tid,String pid,String threadId) {
    //点赞
    Map<String,String> map = new HashMap<>();
    map.put("token","");
    map.put("op",op);
    map.put("type",type);
    map.put("tid",tid);
    map.put("pid",pid);
    // is_detail is fixed at "1" here and in getUserStatus.
    map.put("is_detail","1");
    return mApiService.getZan(map);
  }

  @Override
  public Observable<AttentionStatusBean> getUserStatus(String token, String op, String fuid) {
    Map<String,String> map = new HashMap<>();
    map.put("token","");
    map.put("op",op);
    map.put("fuid",fuid);
    map.put("is_detail","1");
    return mApiService.getUserStatus(map);
  }

  @Override
  public Observable<Response> getReplyReport(String token, String pid, String fid, String message) {
    Map<String,String> map = new HashMap<>();
    map.put("token","");
    map.put("pid",pid);
    map.put("fid",fid);
    map.put("message",message);
    return mApiService.getTidReport(map);
  }

  @Override
  public Observable<MyZanBean> getContentZan(String tid) {
    // Signs the same way as getHomeContentData but sends only tid, expre and token, without o.
    String currentTimeFull = System.currentTimeMillis() + "";
    String currentTime = currentTimeFull.substring(0, currentTimeFull.length() - 3);
    String sbString = tid + currentTime;
    String aesJoin = AesEncryptionUtil.encrypt(sbString);
    Map<String,String> map = new HashMap<>();
    map.put("tid",tid);
    map.put("expre",currentTime);
    map.put("token",aesJoin);
    return mApiService.getContentZan(map);
  }

}
