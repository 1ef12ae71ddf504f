/*
 * Builds the user detail request, signing the uid with the current time in seconds.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.personaldata;

import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class PersonalDataModel implements PersonalDataContract.PersonalDataModel {
    @Override
    public Observable<UserDetailBean> getUserInfo(String accessToken, String uid) {
        // An empty or null uid is sent as "0".
        if (StringUtils.isEmpty(uid)) {
            uid = "0";
        }
        String s = System.currentTimeMillis() + "";
        String substring = s.substring(0, s.length() - 3);
        // Here the seconds come before the uid, the reverse of MyModel's order; the same seconds
        // string travels as expre.
        String token = AesEncryptionUtil.encrypt(substring + uid);
        Map<String, String> map = new HashMap<>(3);
        map.put("token", token);
        map.put("uid", uid);
        map.put("expre", substring);
        return mApiService.getUserInfo(map);
    }
}
