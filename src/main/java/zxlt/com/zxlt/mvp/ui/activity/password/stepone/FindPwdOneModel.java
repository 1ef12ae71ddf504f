/*
 * Builds the request parameters for this step's two calls and passes them to mApiService. Each
 * method takes the current time in seconds, AES-encrypts the phone number followed by that time,
 * and sends the ciphertext together with the plain time and phone number, so the server can
 * rebuild the same string.
 */
package zxlt.com.zxlt.mvp.ui.activity.password.stepone;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.PassWordOne;
import zxlt.com.zxlt.mvp.entity.SmsCodeBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class FindPwdOneModel implements FindPwdOneContract.FindPwdOneModel {

        @Override
        public Observable<SmsCodeBean> getSmsCode(String userMobile) {
                Long date = System.currentTimeMillis();
                String time = date + "";
                // Dropping the last three digits of the millisecond count gives whole seconds, for
                // example 1234567 ms becomes "1234".
                time = time.substring(0, time.length()-3);
                String tokenString0 = userMobile + time;
                // Encrypts the phone number joined with the time, for example phone "12345678901"
                // at time "1234" gives the plaintext "123456789011234".
                String tokenString = AesEncryptionUtil.encrypt(tokenString0);
                Map<String, String> map = new HashMap<>();
                map.put("token", tokenString);
                map.put("type", "2");
                map.put("time", time);
                map.put("phone", userMobile);
                return mApiService.getSmsCode(map);
        }

        @Override
        public Observable<PassWordOne> getFindPwdOne(String userMobile, String userMobileCode) {
                Long date = System.currentTimeMillis();
                String time = date + "";
                time = time.substring(0, time.length()-3);
                String tokenString0 = userMobile + time;
                String tokenString = AesEncryptionUtil.encrypt(tokenString0);
                Map<String, String> map = new HashMap<>();
                // Unlike the SMS request, which names this field token and adds type "2", the
                // verify request names it sign and adds the user's code.
                map.put("sign", tokenString);
                map.put("code", userMobileCode);
                map.put("time", time);
                map.put("phone", userMobile);
                return mApiService.getFindPwdOne(map);
        }



}
