/*
 * Builds the signed reset request: an empty id becomes "0", a timestamp in seconds is taken, and
 * the AES-encrypted sign covers the id, both plain passwords and the time.
 */
package zxlt.com.zxlt.mvp.ui.activity.password.steptwo;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.PwdBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class FindPwdTwoModel implements FindPwdTwoContract.FindPwdTwoModel {
    @Override
    public Observable<PwdBean> getFindPwdOne(String id, String username, String pwd, String repwd) {
        if(TextUtils.isEmpty(id)){
            id="0";
        }

        // 秒级时间戳
        String time = System.currentTimeMillis() + "";
        // Drops the last three digits of the millisecond count, so 1234567890123 becomes
        // "1234567890".
        time = time.substring(0, time.length() - 3);
        // Must be built from the plain passwords, before pwd and repwd are replaced by their
        // encrypted forms.
        String sign = id + pwd+repwd + time;
        sign = AesEncryptionUtil.encrypt(sign);
        pwd = AesEncryptionUtil.encrypt(pwd);
        repwd = AesEncryptionUtil.encrypt(repwd);
        Map<String, String> map = new HashMap<>();
        map.put("sign", sign);
        map.put("time", time);
        map.put("username",username);
        map.put("pwd",pwd);
        map.put("repwd",repwd);
        map.put("id",id);
        return mApiService.getFindPwdTwo(map);
    }
}
