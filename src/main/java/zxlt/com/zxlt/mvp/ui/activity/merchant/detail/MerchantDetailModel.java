/*
 * Builds the request parameters for the merchant detail screen and passes each map to the API
 * service, returning that call's Observable without subscribing to it. Token and expre come from
 * one of two sources. getHomeContentData and getUserLoadMore compute expre from the clock and
 * encrypt company plus expre to get the token. getReplyData, getZanStatus and getContentZan take
 * both values from TokenParamsUtils.getTokenAndExpreByUid. The class keeps no state between calls,
 * so the presenter may call these methods in any order.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail;

import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.entity.Response;
import zxlt.com.zxlt.mvp.http.HttpResponse;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyZanBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class MerchantDetailModel implements MerchantDetailContract.MerchantDetailModel {
    public MerchantDetailModel() {
    }


    @Override
    public Observable<HttpResponse<DetailBean>> getHomeContentData(String loginToken, String o, String tid, String company) {
        // expre is the current time in whole seconds as a decimal string: removing the last three
        // digits of the millisecond count turns "1234567890123" into "1234567890".
        String expre = System.currentTimeMillis() + "";
        int endIndex = expre.length() - 3;
        expre = expre.substring(0, endIndex);
        // Token and the expre field are built from the same expre value, so they always match.
        // Reading the clock a second time could let them differ across a second boundary.
        String token = AesEncryptionUtil.encrypt(company + expre);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("expre", expre);
        params.put("tid", tid);
        params.put("o", o);
        params.put("company", company);
        return mApiService.getYellowContentDetail(params);
    }

    @Override
    public Observable<HttpResponse<ReplyMoreBean>> getUserLoadMore(String loginToken, String tid, String pid, String o, String p, String company) {
        // expre and token are derived exactly as in getHomeContentData. The p argument is
        // forwarded unchanged.
        String expre = System.currentTimeMillis() + "";
        int endIndex = expre.length() - 3;
        expre = expre.substring(0, endIndex);
        String token = AesEncryptionUtil.encrypt(company + expre);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("expre", expre);
        params.put("tid", tid);
        params.put("o", o);
        params.put("p", p);
        params.put("company", company);
        return mApiService.loadYellowUserReplyMores(params);
    }

    @Override
    public Observable<ReplyBean> getReplyData(String token, String fid, String tid, String message, List<String> pic, String company) {
        // The puts below read the token at index 0 and expre at index 1 of the returned array.
        String[] result = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> params = new HashMap<>();
        params.put("company", company);
        params.put("expre", result[1]);
        params.put("token", result[0]);
        params.put("tid", tid);
        // pfid and isanonymous are fixed at "0" for every reply sent here. The picture list goes
        // to the service as its own argument, not in the map.
        params.put("pfid", "0");
        params.put("message", message);
        params.put("isanonymous", "0");
        return mApiService.getYellowContentReply(params, pic);
    }

    @Override
    public Observable<AttentionStatusBean> getZanStatus(String token, String op, String type, String tid, String pid, String company) {
        // blankj StringUtils.isEmpty is true for both null and "", so a missing pid is sent as ""
        // and the map never holds null for it.
        if (StringUtils.isEmpty(pid)) {
            pid = "";
        }
        Map<String, String> map = new HashMap<>();
        String[] result = TokenParamsUtils.getTokenAndExpreByUid();
        map.put("token", result[0]);
        map.put("expre", result[1]);
        map.put("op", op);
        map.put("type", type);
        map.put("tid", tid);
        map.put("pid", pid);
        map.put("company", company);
        return mApiService.getYellowZan(map);
    }


    @Override
    public Observable<Response> getReplyReport(String token, String pid, String fid, String message) {
        // Only token, pid, fid and message are sent, with no expre or company field.
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        params.put("pid", pid);
        params.put("fid", fid);
        params.put("message", message);
        return mApiService.getTidReport(params);
    }

    @Override
    public Observable<MyZanBean> getContentZan( String tid, String company) {
        // Token and expre come from the same helper as getReplyData and getZanStatus.
        String[] result = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> params = new HashMap<>();
        params.put("token", result[0]);
        params.put("expre", result[1]);
        params.put("tid", tid);
        params.put("company", company);
        return mApiService.getYellowContentZan(params);
    }
}
