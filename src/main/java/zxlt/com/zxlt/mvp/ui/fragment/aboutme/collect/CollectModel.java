package zxlt.com.zxlt.mvp.ui.fragment.aboutme.collect;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.CollectBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class CollectModel implements CollectContract.CollectModel {

    @Override
    public Observable<CollectBean> getUserCollectData(String tag, String page, String userUid) {
        // A null or empty uid becomes "0", so the token is built from the expiry plus "0".
        if (TextUtils.isEmpty(userUid)) {
            userUid = "0";
        }
        // current time in seconds
        String userExpre = System.currentTimeMillis() + "";
        // Drops the last three digits of the millisecond count, giving seconds. For example,
        // "1700000000123" becomes "1700000000".
        userExpre = userExpre.substring(0, userExpre.length() - 3);
        Log.w("zzj", "userUid===>" + userUid);
        // The same expre string goes into the token and into the "expre" parameter, so both carry
        // one value.
        String token = AesEncryptionUtil.encrypt(userExpre + userUid);
        Map<String, String> userCollectParam = new HashMap<>();
        userCollectParam.put("token", token);
        userCollectParam.put("expre", userExpre);
        userCollectParam.put("p", page);

        return mApiService.getUserCollect(userCollectParam);
    }

    @Override
    public Observable<AttentionStatusBean> getUserStatus(String tag, String operation, String uid) {
        Map<String, String> userStatusParam = new HashMap<>();
        userStatusParam.put("token", "");
        userStatusParam.put("op", operation);
        userStatusParam.put("fuid", uid);
        return mApiService.getUserStatus(userStatusParam);
    }

    @Override
    public Observable<AttentionStatusBean> getZanStatus(String type, String isAdd, String pos, String data,
                                                        String position) {
        // The first argument is not sent. The rest map in order to op, type, tid and pid, matching
        // the order the presenter passes.
        Map<String, String> ZanParam = new HashMap<>();
        ZanParam.put("token", "");
        ZanParam.put("op", isAdd);
        ZanParam.put("type", pos);
        ZanParam.put("tid", data);
        ZanParam.put("pid", position);
        return mApiService.getZan(ZanParam);
    }
}
