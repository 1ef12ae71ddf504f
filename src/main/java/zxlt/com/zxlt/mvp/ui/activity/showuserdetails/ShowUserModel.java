/*
 * Builds the request parameter maps for the user-detail screen and hands them to mApiService,
 * returning its Observable unchanged. The user-info request is signed: a timestamp in seconds is
 * concatenated with the uid and encrypted, and the same timestamp is sent as expre alongside the
 * token.
 */
package zxlt.com.zxlt.mvp.ui.activity.showuserdetails;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.FavUserListBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.entity.UserFollowListBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ShowUserModel implements ShowUserContract.ShowUserModel {

    @Override
    public Observable<UserDetailBean> getUserInfo(String loginToken,String uid) {
        // Without a uid, "0" is sent and signed in its place.
        if (TextUtils.isEmpty(uid)){
            uid = "0";
        }
        // Dropping the last three digits of the millisecond count gives whole seconds; for
        // example, "12345678" becomes "12345".
        String millis = System.currentTimeMillis() + "";
        String expres = millis.substring(0,millis.length()-3);
        // No separator is used: expres "12345" with uid "42" encrypts the string "1234542".
        String token = AesEncryptionUtil.encrypt(expres+uid);
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("uid",uid);
        map.put("expre",expres);
        return mApiService.getUserInfo(map);
    }

    @Override
    public Observable<AttentionStatusBean> getUserStatus(String uid, String op, String fuid) {
        Map<String,String> map = new HashMap<>();
        map.put("token","");
        map.put("op",op);
        map.put("fuid",fuid);

        return mApiService.getUserStatus(map);
    }

    @Override
    public Observable<UserFollowListBean> getUserFollowList(String uid, String page) {
        return null;
    }

    @Override
    public Observable<FavUserListBean> getUserForumFavuserList(String uid) {
        return null;
    }
}
