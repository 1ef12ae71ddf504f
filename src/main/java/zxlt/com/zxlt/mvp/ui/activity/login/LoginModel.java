/*
 * Builds the password login request. It assembles a form map from the account, the encrypted
 * password and a time-based token, then returns the service call as an Observable.
 */
package zxlt.com.zxlt.mvp.ui.activity.login;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.LoginBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

/**
 * 账号密码登录。recordno / juhenum 是验证码校验返回的票据和随机串，没有时为空。
 */
public class LoginModel implements LoginContract.LoginModel {

    @Override
    public Observable<LoginBean> postLogin2(String account, String password, String recordno, String juhenum) {
        String expre = System.currentTimeMillis() + "";
        // Dropping the last three digits of the millisecond clock gives whole seconds, truncated:
        // "1000999" becomes "1000".
        expre = expre.substring(0, expre.length() - 3);
        Map<String, String> map = new HashMap<>();
        map.put("username", account);
        // 和注册一样，密码单独加密后上传；token 由账号和秒级时间戳生成
        map.put("password", AesEncryptionUtil.encrypt(password));
        map.put("token", AesEncryptionUtil.encrypt(account + expre));
        map.put("expre", expre);
        map.put("recordno", recordno);
        map.put("juhenum", juhenum);
        return mApiService.postLogin2(map);
    }
}
