/*
 * Builds the request observables behind MyPresenter. The profile request and the WeiXin-binding
 * request each sign the stored "uId" with the current time in seconds. The update check sends the
 * version kept in shared preferences.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.my;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.BindWeiXinBean;
import zxlt.com.zxlt.mvp.entity.MyBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class MyModel implements MyContract.MyModel {
    @Override
    public Observable<MyBean> getMyInfo() {
        String id = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        String s = System.currentTimeMillis() + "";
        // Dropping the last three digits turns milliseconds into whole seconds, e.g.
        // "1234567890123" becomes "1234567890". The same string is sent beside the token, so both
        // carry one timestamp.
        String substring = s.substring(0, s.length() - 3);
        String token = AesEncryptionUtil.encrypt(id + substring);
        return mApiService.getMyData(token, substring);
    }

    @Override
    public Observable<AppVersionBean> getAppUpdateInfo(String ver, String appType) {
        // The version sent is the one stored under the "ver" preference.
        String version = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "ver");
        Map<String,String> map = new HashMap<>();
        map.put("ver",version);
        return  mApiService.getAppUpdate(map);
    }

    @Override
    public Observable<BindWeiXinBean> getBindWeiXinData() {
        String id = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        String s = System.currentTimeMillis() + "";
        String substring = s.substring(0, s.length() - 3);
        // Same id-plus-seconds signing as getMyInfo, so a change to one should be matched in the
        // other.
        String token = AesEncryptionUtil.encrypt(id + substring);
        return mApiService.getBindWeiXinInfo(token, substring);
    }
}
