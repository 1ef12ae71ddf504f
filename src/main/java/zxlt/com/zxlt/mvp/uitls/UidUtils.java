/*
 * Reads the logged-in user's id from the "uId" entry of the app's default preferences through
 * SharedPrefsUtil. A null or empty value means no user is logged in.
 */
package zxlt.com.zxlt.mvp.uitls;

import com.blankj.utilcode.util.StringUtils;

import zxlt.com.zxlt.mvp.app.MyApplication;

public class UidUtils {

    /**
     * 获取当前用户id，还是判断用户是否登录
     */
    public static boolean isLogin() {

        boolean isLogin;

        String uid = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");

        if (!StringUtils.isEmpty(uid)) {

            isLogin = true;

        } else {
            isLogin = false;
        }

        return isLogin;
    }


    /**
     * Never returns null: a missing id becomes "", which TokenParamsUtils then concatenates into
     * its plaintext.
     */
    public static String getUid() {
        String uid = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");

        if (StringUtils.isEmpty(uid)) {
            return "";
        } else {
            return uid;
        }

    }

}
