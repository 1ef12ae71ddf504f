/*
 * Turns each personal-space request into a string parameter map and passes it to the matching
 * mApiService call, which returns the Observable unchanged.
 */
package zxlt.com.zxlt.mvp.ui.activity.personalspace;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class PersonalSpaceModel implements PersonalSpaceContract.PersonalSpaceModel {


    @Override
    public Observable<UserDetailBean> getUserInfo(String token, String uid) {
        // A null or empty uid is sent as "0".
        if(TextUtils.isEmpty(uid))
        {
            uid =  "0";
        }
        // expre is the current time in whole seconds, made by dropping the last three digits of
        // the millisecond string. For example, "123456789012" becomes "123456789".
        String millis = System.currentTimeMillis() + "";
        String expre = millis.substring(0,millis.length() - 3);
        // The token sent is the AES encryption of expre followed directly by uid, for example
        // "123456789" + "0". It therefore changes every second and is tied to the uid sent
        // alongside it.
        String encrypt = AesEncryptionUtil.encrypt(expre + uid);

        Map<String, String> map = new HashMap<>();
        map.put("token", encrypt);
        map.put("uid","" + uid);
        map.put("expre", expre);


        return mApiService.getUserInfo(map);

    }
    @Override
    public Observable<AttentionStatusBean> getUserStatus(String token, String op, String fuid) {

        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("op", op);
        map.put("fuid", fuid);

        return mApiService.getUserStatus(map);
    }

}
