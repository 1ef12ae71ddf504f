/*
 * Builds request parameters for the profile screen's two server calls and returns their
 * Observables without subscribing. The user-info call signs the uid with the current time; the
 * update call sends only the stored "ver" preference.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.UserInfo;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class MeModel implements MeContract.MeModel {
    @Override
    public Observable<UserInfo> getUserInfoData(String accessToken, String uid) {
        // A null or empty uid is sent as "0".
        if (TextUtils.isEmpty(uid)){
            uid = "0";
        }
        String currentmillis = System.currentTimeMillis() + "";
        // Dropping the last three digits turns milliseconds into whole seconds, e.g.
        // "1700000000123" becomes "1700000000"; this value is sent as expre and prefixes the
        // encrypted token.
        String expre = currentmillis.substring(0, currentmillis.length() - 3);
        String token = AesEncryptionUtil.encrypt(expre + uid);
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("uid",uid);
        map.put("expre",expre);
        return mApiService.getMeInfo(map);
    }

    @Override
    public Observable<AppVersionBean> getAppUpdateInfo(String versionName, String appType) {
        String ver = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "ver");
        Map<String,String> map = new HashMap<>();
        map.put("ver", ver);
        return mApiService.getAppUpdate(map);
    }
}
