/*
 * Builds the signed requests for the system notification list and the unread message count. Both
 * methods derive the same token: the stored uId (or "0" when none is stored) joined with the
 * current time in seconds and encrypted with AesEncryptionUtil. That time is sent alongside the
 * token as expre.
 */
package zxlt.com.zxlt.mvp.ui.fragment.systemmsg;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.MsgNumberBean;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class SystemMsgModel implements SystemMsgContract.SystemMsgModel {

    @Override
    public Observable<SystemNotificationListBean> getSystemMessage(String accessToken, String p, String is_all) {
        String id = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        if (TextUtils.isEmpty(id)) {
            id= "0";
        }
        // Dropping the last three digits of the millisecond clock gives whole seconds, e.g.
        // "12345678" becomes "12345".
        String expre = System.currentTimeMillis() + "";
        expre = expre.substring(0, expre.length() - 3);
        String token = AesEncryptionUtil.encrypt(id + expre);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("expre", expre);
        // The filter is fixed to notify; only the page number and is_all vary per call.
        map.put("filter", "notify");
        map.put("p", p);
        map.put("is_all", is_all);
        return mApiService.getSystemMessage(map);
    }


    @Override
    public Observable<MsgNumberBean> getMsgNumber() {
        String id = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        if (TextUtils.isEmpty(id)) {
            id= "0";
        }
        String expre = System.currentTimeMillis() + "";
        expre = expre.substring(0, expre.length() - 3);
        String token = AesEncryptionUtil.encrypt(id + expre);
        return mApiService.getMsgNumber(token, expre);
    }
}
