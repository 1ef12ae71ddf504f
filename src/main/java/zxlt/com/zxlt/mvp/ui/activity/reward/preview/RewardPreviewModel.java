/*
 * Builds the request maps for publishing a new reward and for editing an existing one, and returns
 * the API service's Observable for each. New posts are signed with the token and expiry pair that
 * TokenParamsUtils gives for the current user. Edits build their own token from the post id and
 * the current time in seconds. Subscribing and threading are left to the presenter.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.preview;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPublishBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class RewardPreviewModel implements RewardPreviewContract.RewardPreviewModel {


    @Override
    public Observable<RewardPublishBean> postPublish(String subject, String pid, String id, String end, String over, String money,String message) {
        // Index 0 is the token and index 1 is the expiry, the same order used by every other model
        // here.
        String[] params = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> map = new HashMap<>();
        map.put("token", params[0]);
        map.put("expre", params[1]);
        map.put("subject",subject);
        map.put("pid",pid);
        map.put("id",id);
        map.put("end",end);
        map.put("over",over);
        map.put("money",money);
        map.put("message",message);
        return mApiService.postRewardPublish(map);
    }

    @Override
    public Observable<RewardPublishBean> postPublishEdit(String tid, String subject, String pid, String id, String end, String over, String money,String message) {
        String timestampStr = System.currentTimeMillis() + "";
        // Drops the last three digits of the millisecond clock to get whole seconds, for example
        // "12345678" becomes "12345"; the same string is sent as expre and fed into the token.
        String expreStr = timestampStr.substring(0, timestampStr.length() - 3);
        String miStr = tid + expreStr;
        // The token is the AES encryption of tid followed by the seconds string, so it ties the
        // edit to this post and this moment.
        String token = AesEncryptionUtil.encrypt(miStr);
        Map<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("expre",expreStr);
        map.put("tid",tid);
        map.put("subject",subject);
        map.put("pid",pid);
        map.put("id",id);
        map.put("end",end);
        map.put("over",over);
        map.put("money",money);
        map.put("message",message);
        return mApiService.postRewardPublishEdit(map);
    }
}
