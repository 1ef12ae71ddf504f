/*
 * Builds the request parameter maps for posting and editing replies and for the reward, watermark
 * and nickname calls, then passes each map to mApiService and returns that Observable as is. The
 * two plain reply calls build their token with AesEncryptionUtil over concatenated ids plus the
 * stored user id, and derive isanonymous from the "sp_reply_anonymous" preference. The reward,
 * watermark and nickname calls instead take a token and expiry pair from TokenParamsUtils.
 */
package zxlt.com.zxlt.mvp.ui.activity.replyimgs;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.NickNameBean;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.RewardWatermarkBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ReplyImgModelNew implements ReplyImgContractNew.ReplyImgModelNew {

    @Override
    public Observable<ReplyBean> getContentReplyImg(String publicAt, String fid, String tid,
                                                    String contentPublic, String attachment, String isSupplement) {
        String presonInfo = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        // With no stored uId, the token is built over "0" instead of an empty string or "null".
        if (TextUtils.isEmpty(presonInfo)) {
            presonInfo = "0";
        }
        // Token input is fid, tid and user id joined with no separator; for example fid "2", tid
        // "35" and uId "7" give "2357".
        String token = AesEncryptionUtil.encrypt(fid + tid + presonInfo);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("fid", fid);
        map.put("tid", tid);
        // pfid is fixed at "0" for both plain reply calls.
        map.put("pfid", "0");
        map.put("message", contentPublic);
        map.put("files", attachment);
        // is_supplement is sent only when isSupplement is "1". Otherwise it is left out.
        if ("1".equals(isSupplement)) {
            map.put("is_supplement", isSupplement);
        }

        int anonymous = SharedPrefsUtil.getIntegerPreference(MyApplication.getAppContext(), "sp_reply_anonymous", 99);
        // The stored flag is inverted for the server: preference 1 or the unset 99 sends
        // isanonymous "0", and any other value sends "1".
        if (anonymous == 99 || anonymous == 1)
            //0匿名 1公开
            map.put("isanonymous", "0");
        else {
            map.put("isanonymous", "1");
        }
        return mApiService.getContentReply(map);
    }

    @Override
    public Observable<ReplyBean> getEditContentReplyImg(String publicAt, String tid, String pid, String contentPublic, String attachment) {
        String presonInfo = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        if (TextUtils.isEmpty(presonInfo)) {
            presonInfo = "0";
        }
        // The edit token uses pid in place of fid, joining pid, tid and user id in that order.
        String token = AesEncryptionUtil.encrypt(pid + tid + presonInfo);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("tid", tid);
        map.put("pid", pid);
        map.put("pfid", "0");
        map.put("message", contentPublic);
        // Unlike the new-reply call, no is_supplement field is sent when editing.
        map.put("files", attachment);

        int anonymous = SharedPrefsUtil.getIntegerPreference(MyApplication.getAppContext(), "sp_reply_anonymous", 99);
        if (anonymous == 99 || anonymous == 1)
            //0匿名 1公开
            map.put("isanonymous", "0");
        else {
            map.put("isanonymous", "1");
        }
        return mApiService.getEditContentReply(map);
    }

    @Override
    public Observable<BaseResponse> postRewardAddReply(String tid, String pfid, String message, String isanonymous,
                                                       String is_supplement, List<String> fileKey) {
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> params = new HashMap<>();
        // Index 1 of the pair is the expiry and index 0 the token, read the same way in every
        // reward call here.
        params.put("expre", tokenAndExpreByUid[1]);
        params.put("token", tokenAndExpreByUid[0]);
        params.put("tid", tid);
        params.put("pfid", pfid);
        params.put("message", message);
        params.put("isanonymous", isanonymous);
        // Sent as given, even when null or not "1", unlike getContentReplyImg, which adds it only
        // for "1".
        params.put("is_supplement", is_supplement);
        return mApiService.postRewardAddReply(params, fileKey);
    }

    @Override
    public Observable<RewardWatermarkBean> postRewardWatermark() {
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> params = new HashMap<>();
        params.put("expre", tokenAndExpreByUid[1]);
        params.put("token", tokenAndExpreByUid[0]);
        // type is fixed to "2" for this watermark query.
        params.put("type", "2");
        return mApiService.postRewardWatermark(params);
    }

    @Override
    public Observable<NickNameBean> getPublishNickname() {
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        // ParamsUtils builds the whole map from the token pair, and nothing else is added before
        // the call.
        Map<String, String> params = ParamsUtils.getParams(tokenAndExpreByUid);
        return mApiService.getPublishNickname(params);
    }

    @Override
    public Observable<BaseResponse> postRewardAddReplyEdit(String tid, String pid, String pfid, String message, String isanonymous, List<String> fileKey) {
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> params = new HashMap<>();
        params.put("expre", tokenAndExpreByUid[1]);
        params.put("token", tokenAndExpreByUid[0]);
        params.put("tid", tid);
        params.put("pid", pid);
        params.put("pfid", pfid);
        params.put("message", message);
        params.put("isanonymous", isanonymous);
        // The edit variant carries pid and sends no is_supplement.
        return mApiService.postRewardReplyEdit(params, fileKey);
    }
}
