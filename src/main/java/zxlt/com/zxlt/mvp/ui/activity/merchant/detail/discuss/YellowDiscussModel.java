/*
 * Builds the request parameters for each discussion call and hands them to mApiService, which is
 * inherited through BaseModel. The two list calls compute their own token by encrypting the
 * company plus a seconds timestamp. The reply and like calls take the token and timestamp from
 * TokenParamsUtils instead. Each method returns the service's Observable without subscribing, so
 * the request runs only when the presenter subscribes.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.Replylistbean;
import zxlt.com.zxlt.mvp.entity.ReplylistbeanNew;
import zxlt.com.zxlt.mvp.entity.Response;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class YellowDiscussModel implements YellowDiscussContract.DiscussModel {
    @Override
    public Observable<Replylistbean> getReplyList(String loginToken, String tid, String pid, String order, String page, String company) {
        // The timestamp is turned into a string so that digits can be trimmed rather than divided.
        String s = System.currentTimeMillis() + "";
        // Dropping the last three digits turns milliseconds into whole seconds. For example,
        // "12345678" becomes "12345". The same expre value is both sent and mixed into the token,
        // so the two always match.
        String expre = s.substring(0, s.length() - 3);
        //加密token值
        String token = AesEncryptionUtil.encrypt(company+expre);
        //网络请求数据
        Map<String, String> paramMap = new HashMap<>();
        // Short keys o and p carry the sort order and the page number; the map's key names define
        // the request the service receives.
        paramMap.put("expre", expre);
        paramMap.put("tid", tid);
        paramMap.put("pid", pid);
        paramMap.put("o", order);
        paramMap.put("p", page);
        paramMap.put("company", company);
        paramMap.put("token", token);
        // The token is built from company and expre only, so tid, pid, order and page do not
        // affect it.
        return mApiService.getYellowReplyList(paramMap);
    }

    @Override
    public Observable<ReplylistbeanNew> getReplyListNew(String loginToken, String tid, String pid, String order, String page, String company) {
        String s = System.currentTimeMillis() + "";
        String expre = s.substring(0, s.length() - 3);
        //加密token值
        String token = AesEncryptionUtil.encrypt(company+expre);
        //网络请求数据
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("expre", expre);
        paramMap.put("tid", tid);
        paramMap.put("pid", pid);
        paramMap.put("o", order);
        paramMap.put("p", page);
        paramMap.put("company", company);
        paramMap.put("token", token);
        return mApiService.getYellowReplyListNew(paramMap);
    }

    @Override
    public Observable<ReplyBean> getContentReply(String loginToken, String fid, String tid, String pfid, String message, String company) {
        // Index 0 of the returned array is used as the token and index 1 as expre.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        //网络请求数据
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", tokenAndExpreByUid[0]);
        paramMap.put("expre", tokenAndExpreByUid[1]);
        paramMap.put("tid", tid);
        // Both the pid and pfid keys carry the pfid argument.
        paramMap.put("pid", pfid);
        paramMap.put("pfid", pfid);
        paramMap.put("message", message);
        paramMap.put("company", company);
        // Every reply is sent with isanonymous set to "0".
        paramMap.put("isanonymous", "0");
        // An empty list is passed as the service's second argument, so the request carries no
        // entries in it.
        ArrayList<String> commentNoAtId = new ArrayList<String>();
        return mApiService.getYellowContentReply(paramMap, commentNoAtId);
    }

    //获取点赞状态
    @Override
    public Observable<AttentionStatusBean> getZanStatus(String loginToken, String op, String type, String tid, String pid, String company) {
        Map<String, String> paramMap = new HashMap<>();
        // As in getContentReply, the token and expre come from one call, so they are taken as a
        // pair.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        paramMap.put("token", tokenAndExpreByUid[0]);
        paramMap.put("expre", tokenAndExpreByUid[1]);
        paramMap.put("op", op);
        paramMap.put("type", type);
        paramMap.put("tid", tid);
        paramMap.put("pid", pid);
        paramMap.put("company", company);
        return mApiService.getYellowZan(paramMap);
    }

    //获取举报结果
    @Override
    public Observable<Response> getReplyReport(String loginToken, String pid, String fid, String message) {
        // Only token, pid, fid and message are sent: the report request carries no expre or
        // company.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", "");
        paramMap.put("pid", pid);
        paramMap.put("fid", fid);
        paramMap.put("message", message);
        return mApiService.getTidReport(paramMap);
    }
}
