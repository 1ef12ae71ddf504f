/*
 * Builds the request parameter maps for the reply screen's three calls. It returns mApiService's
 * Observable without subscribing; ReplyPresenter subscribes and handles the result. Only the
 * reply-list call derives its own token, from the current time in seconds and the uid.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.reply;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.UserReplyBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ReplyModel implements ReplyContract.ReplyModel{

    @Override
    public Observable<UserReplyBean> getUserReplyData(String token,String uid, String p, String level) {


        // A null or empty uid becomes "0", and that value is used both in the encrypted text and
        // as the uid parameter.
        if(TextUtils.isEmpty(uid)){
            uid = "0";
        }

        //当前系统时间（毫秒），去掉后三位得到秒
        String expre = System.currentTimeMillis() + "";
        // Dropping the last three digits of the millisecond count gives whole seconds, for example
        // "1234567890123" becomes "1234567890".
        String substring = expre.substring(0, expre.length() - 3);

        //加密数据
        String encrypt = AesEncryptionUtil.encrypt(substring + uid);

        // The map keys are the parameter names sent to mApiService.getUserReply. p and level pass
        // through unchanged.
        Map<String,String> map = new HashMap<>();
        map.put("token",encrypt);
        map.put("uid",uid);
        map.put("expre",substring);
        map.put("p",p);//页码
        map.put("level",level);
        return mApiService.getUserReply(map);
    }

    @Override
    public Observable<AttentionStatusBean> getUserStatus(String token, String op, String fuid) {
        Map<String,String> map = new HashMap<>();
        map.put("token","");
        map.put("op",op);
        map.put("fuid",fuid);
        return mApiService.getUserStatus(map);
    }

    @Override
    public Observable<AttentionStatusBean> getZanStatus(String token, String op, String type, String tid, String pid) {

        Map<String,String> map = new HashMap<>();
        map.put("token","");
        map.put("op",op);
        map.put("type",type);
        map.put("tid",tid);
        map.put("pid",pid);
        return mApiService.getZan(map);
    }
}
