/*
 * Builds the request parameters for each settings call and hands them to mApiService, returning
 * its Observable unchanged. Most calls add a whole-second timestamp and an AES-encrypted token
 * derived from it, each sent alongside that same seconds value. The icon upload passes its
 * multipart parts straight through.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.APPLogOutBean;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.PwdBean;
import zxlt.com.zxlt.mvp.entity.SexBean;
import zxlt.com.zxlt.mvp.entity.UpLoadUserIconBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

/**
 * @describe 账号设置
 */

public class SettingModel implements SettingContract.SettingModel {

    @Override
    public Observable<UserDetailBean> getUserInfo(String from, String uid) {
        // An empty or null uid becomes "0", so the token and uid parameter are never blank.
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }
        String timeStamp = System.currentTimeMillis() + "";  //以毫秒为单位
        // Dropping the last three digits turns milliseconds into whole seconds, for example
        // "1234567890123" becomes "1234567890".
        timeStamp = timeStamp.substring(0, timeStamp.length() - 3);//去掉毫秒
        // The token encrypts the seconds followed by the uid, e.g. "1234567890" and "42" give the
        // plaintext "123456789042"; the same seconds value goes out as expre.
        String sign = AesEncryptionUtil.encrypt(timeStamp + uid);
        Map<String, String> params = new HashMap<>();
        params.put("token", sign);
        params.put("uid", uid);
        params.put("expre", timeStamp);
        return mApiService.getUserInfo(params);
    }

    @Override
    public Observable<PwdBean> getChangeUserPwd(String oldPwd, String newPwd, String uid) {
        String timeStamp = System.currentTimeMillis() + "";  //以毫秒为单位
        timeStamp = timeStamp.substring(0, timeStamp.length() - 3);//去掉毫秒
        // The token is built from both plaintext passwords before they are overwritten below with
        // their encrypted forms; moving this line after them would sign the encrypted values
        // instead.
        String id = AesEncryptionUtil.encrypt(oldPwd + newPwd + timeStamp);
        oldPwd = AesEncryptionUtil.encrypt(oldPwd);
        newPwd = AesEncryptionUtil.encrypt(newPwd);
        Map<String, String> params = new HashMap<>();
        params.put("op", "pwd");
        params.put("token", id);
        params.put("oldpassword", oldPwd);
        params.put("newpassword", newPwd);
        // Here the seconds value is sent under "time", not under "expre" as in getUserInfo and
        // getAppLogOut.
        params.put("time", timeStamp);
        return mApiService.getChangeUserPwd(params);
    }

    @Override
    public Observable<SexBean> getChangeUserSex(String sex, String uid) {
        String timeStamp = System.currentTimeMillis() + "";  //以毫秒为单位
        timeStamp = timeStamp.substring(0, timeStamp.length() - 3);//去掉毫秒
        String id = AesEncryptionUtil.encrypt(timeStamp + sex);
        Map<String, String> params = new HashMap<>();
        params.put("op", "sx");
        params.put("token", id);
        params.put("time", timeStamp);
        params.put("gender", sex);
        return mApiService.getChangeUserSex(params);
    }

    @Override
    public Observable<UpLoadUserIconBean> upLoadUserIcon(List<MultipartBody.Part> parts) {
        return mApiService.upLoadUserIcon(parts);
    }

    @Override
    public Observable<AppVersionBean> getAppUpdateInfo(String current_version, String sMobilePhoneSystem) {
        //取本地存的app版本号
        String version = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "ver");
        Map<String, String> map = new HashMap<>();
        // The request carries only the version string stored under the "ver" preference key.
        map.put("ver", version);
        return mApiService.getAppUpdate(map);
    }

    @Override
    public Observable<APPLogOutBean> getAppLogOut() {
        String timeStamp = System.currentTimeMillis() + "";  //以毫秒为单位
        timeStamp = timeStamp.substring(0, timeStamp.length() - 3);//去掉毫秒
        // The sign is just the encrypted seconds value, with no user id mixed in.
        String id = AesEncryptionUtil.encrypt(timeStamp);
        Map<String, String> params = new HashMap<>();
        params.put("sign", id);
        params.put("expre", timeStamp);
        return mApiService.getAppLogOut(params);
    }
}
