/*
 * Builds the signed parameter maps for the reward detail requests and hands them to mApiService.
 * The detail and reply requests compute their own expre and token from the thread id. The
 * add-reply, pay and like-list requests instead take a token and expre pair from TokenParamsUtils.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyZanBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardDetailBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPayBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardReplyBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class RewardDetailModel implements RewardDetailContract.RewardDetailModel {
    @Override
    public Observable<RewardDetailBean> getContentDetail(String tid) {
        // Takes the last eight characters of tid, e.g. "1234567890" gives "34567890"; a tid
        // shorter than eight characters makes substring throw StringIndexOutOfBoundsException.
        String tidTail = tid.substring(tid.length() - 8);
        // Dropping the last three digits of the millisecond clock leaves whole seconds:
        // 1234567890123 becomes "1234567890".
        String expre = System.currentTimeMillis() + "";
        expre = expre.substring(0, expre.length() - 3);
        // The token is the tid tail followed by expre, passed through AesEncryptionUtil.encrypt;
        // expre is also sent in plain, so both values go with the request.
        String token = tidTail + expre;
        token = AesEncryptionUtil.encrypt(token);

        Map<String, String> map = new HashMap<>();
        map.put("tid", tid);
        map.put("expre", expre);
        map.put("token", token);
        return mApiService.postRewardDetail(map);
    }

    @Override
    public Observable<RewardReplyBean> getRewardReply(String tid, String order, String page) {
        String tidTail = tid.substring(tid.length() - 8);
        String expre = System.currentTimeMillis() + "";
        expre = expre.substring(0, expre.length() - 3);
        // Here order sits between the tail and expre: tail "34567890", order "1" and expre
        // "1234567890" give "3456789011234567890" before encryption.
        String token = tidTail + order + expre;
        token = AesEncryptionUtil.encrypt(token);
        Map<String, String> map = new HashMap<>();
        map.put("order", order);
        map.put("p", page);
        map.put("tid", tid);
        map.put("expre", expre);
        map.put("token", token);
        return mApiService.postRewardReply(map);
    }

    @Override
    public Observable<BaseResponse> postRewardAddReply(String tid, String pfid, String message, String isanonymous, String
            is_supplement, List<String> images) {
        // Index 0 of the returned array is the token and index 1 the expre; the pay and like-list
        // methods read their arrays the same way.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> map = new HashMap<>();
        map.put("expre", tokenAndExpreByUid[1]);
        map.put("token", tokenAndExpreByUid[0]);
        map.put("tid", tid);
        map.put("pfid", pfid);
        map.put("message", message);
        map.put("isanonymous", isanonymous);
        map.put("is_supplement", is_supplement);
        return mApiService.postRewardAddReply(map, images);
    }

    @Override
    public Observable<RewardPayBean> postRewardPay(String tid, String append, String money) {
        String[] tokenAndExpreByAnyId = TokenParamsUtils.getTokenAndExpreByAnyId(tid);
        Map<String, String> map = new HashMap<>();
        map.put("tid", tid);
        map.put("append", append);
        map.put("money", money);
        map.put("token", tokenAndExpreByAnyId[0]);
        map.put("expre", tokenAndExpreByAnyId[1]);
        return mApiService.postRewardPay(map);
    }

    @Override
    public Observable<MyZanBean> getContentZan(String mTid) {
        String[] tokenAndExpreByAnyId = TokenParamsUtils.getTokenAndExpreByAnyId(mTid);
        Map<String, String> map = new HashMap<>();
        map.put("tid", mTid);
        map.put("token", tokenAndExpreByAnyId[0]);
        map.put("expre", tokenAndExpreByAnyId[1]);
        return mApiService.postRewardLikeList(map);
    }

}
