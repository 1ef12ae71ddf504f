/*
 * Builds the request parameters for the collection screen and hands each map to the API service,
 * returning its Observable unchanged. The collection request signs a seconds timestamp plus the
 * user id with AES and sends that as the token. The follow and like requests send an empty token.
 * None of the three methods reads its accessToken argument.
 */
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
    public Observable<CollectBean> getUserCollectData(String accessToken, String page, String userUid) {
        // An empty or null uid becomes "0", and it only affects the encrypted token, because the
        // uid itself is never put in the map.
        if (TextUtils.isEmpty(userUid)) {
            userUid = "0";
        }
        // current time in seconds
        String userExpre = System.currentTimeMillis() + "";
        // Dropping the last three digits turns milliseconds into seconds, for example "12345678"
        // becomes "12345".
        userExpre = userExpre.substring(0, userExpre.length() - 3);
        Log.w("zzj", "userUid===>" + userUid);
        // The token is the encryption of expre followed by uid, for example "12345" plus "0" gives
        // "123450" before encryption.
        String token = AesEncryptionUtil.encrypt(userExpre + userUid);
        Map<String, String> userCollectParam = new HashMap<>();
        userCollectParam.put("token", token);
        userCollectParam.put("expre", userExpre);
        userCollectParam.put("p", page);

        return mApiService.getUserCollect(userCollectParam);
    }

    @Override
    public Observable<AttentionStatusBean> getUserStatus(String accessToken, String op, String fuid) {
        Map<String, String> userStatusParam = new HashMap<>();
        // The token is always sent as an empty string here, whatever accessToken holds.
        userStatusParam.put("token", "");
        userStatusParam.put("op", op);
        userStatusParam.put("fuid", fuid);
        return mApiService.getUserStatus(userStatusParam);
    }

    @Override
    public Observable<AttentionStatusBean> getZanStatus(String accessToken, String op, String type, String tid,
                                                        String pid) {
        // The first argument is not sent.
        Map<String, String> ZanParam = new HashMap<>();
        ZanParam.put("token", "");
        ZanParam.put("op", op);
        ZanParam.put("type", type);
        ZanParam.put("tid", tid);
        ZanParam.put("pid", pid);
        return mApiService.getZan(ZanParam);
    }
}
