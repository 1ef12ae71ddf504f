/*
 * Builds request parameters for system notifications and user details and hands them to the shared
 * mApiService. Each request carries its own token: the current time is cut to whole seconds and
 * joined with a uid. That string is encrypted by AesEncryptionUtil and sent as token, with the
 * seconds value sent as expre.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.systemmsg;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class SystemMsgModel implements SystemMsgContract.SystemMsgModel {


    @Override
    public Observable<SystemNotificationListBean> getSystemMessage(String token, String id, String page) {
        //获取uid的值
        String str_uId = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        String uid;
        if (TextUtils.isEmpty(str_uId)) {
            uid = "0";
        } else {
            uid = str_uId;
        }
        //获取token
        String expre = System.currentTimeMillis() + "";
        // Dropping the last three digits turns milliseconds into seconds, e.g. "1234567" becomes
        // "1234".
        String expres = expre.substring(0, expre.length() - 3);
        // The uid comes first here, then the seconds; getUserInfo joins them the other way round.
        String useId = uid + expres;
        String tokens = AesEncryptionUtil.encrypt(useId);

        Map<String, String> maps = new HashMap<>();
        maps.put("token", tokens); //tokens
        maps.put("expre", expres);
        // filter is always "notify"; id and p select the notification and the page.
        maps.put("filter", "notify");
        maps.put("id", id);
        maps.put("p", page);
        return mApiService.getSystemMessage(maps);
    }

    @Override
    public Observable<UserDetailBean> getUserInfo(String token, String uid) {
        // A null or empty uid becomes "0"; the token argument is ignored here too.
        String newUid = "";
        if(TextUtils.isEmpty(uid)){
            newUid = "0";
        }else {
            newUid = uid;
        }
        String expre = System.currentTimeMillis() + "";
        String expres = expre.substring(0, expre.length() - 3);
        // The seconds come first, then the uid, e.g. "1234" and "56" give "123456" before
        // encryption.
        String useId = expres + newUid;
        String tokens = AesEncryptionUtil.encrypt(useId);

        Map<String, String> maps = new HashMap<>();
        maps.put("token",tokens); //tokens
        maps.put("uid",newUid);
        maps.put("expre",expres);
        return mApiService.getUserInfo(maps);
    }



}
