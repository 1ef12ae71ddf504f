/*
 * Builds the request parameters for the registration screens and hands them to the shared
 * mApiService. Each method returns the service's Observable unchanged, so the presenter decides
 * threading and result handling. Most signed calls use one scheme: expre is the current time in
 * whole seconds as a string, and token is the AES encryption of the plain values joined with
 * expre. The personal-to-merchant call is the exception and takes both values from
 * TokenParamsUtils. No method subscribes or keeps state, so each call is independent.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.personal;

import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.InvitationCodeBean;
import zxlt.com.zxlt.mvp.entity.RegeditBean;
import zxlt.com.zxlt.mvp.entity.SmsCodeBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.CheckBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.MerchantBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.PhoneBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AuthCode;

public class RegeditModel implements RegeditContract.RegeditModel {

    @Override
    public Observable<SmsCodeBean> getSmsCode(String phone) {
        // Dropping the last three characters of the millisecond string gives seconds:
        // 1234567890123 becomes 1234567890. The same expre must appear both inside the token and
        // as its own parameter.
        String expre = System.currentTimeMillis() + "";
        expre = expre.substring(0, expre.length() - 3);
//phone+expre生成sign
        String token = AesEncryptionUtil.encrypt(phone + expre);

        // The seconds value goes out under the key time here, while getRegedit sends it under
        // expre, so the two key names are not interchangeable.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("type", "1");
        map.put("time", expre);  //时间戳，单位秒
        map.put("phone", phone);  //手机号
        return mApiService.getSmsCode(map);
    }

    @Override
    public Observable<RegeditBean> getRegedit(String username, String password, String phone, String code, String inviteCode) {
        String expre = System.currentTimeMillis() + "";
        expre = expre.substring(0, expre.length() - 3);
        // The signed string uses the plain password followed by phone and expre, while the
        // password field itself carries a separately AES-encrypted copy.
        String token = AesEncryptionUtil.encrypt(password + phone + expre);
        Base64.encodeToString(AuthCode.Encode(password + phone + expre, "YOUR_AUTH_CODE_KEY").getBytes(), Base64.DEFAULT);

        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("token", token);  //注册时，密码（明文）+手机号+expre生成sign
        map.put("code", code); //验证码
        map.put("phone", phone); //手机号
        map.put("expre", expre);
        map.put("password", AesEncryptionUtil.encrypt(password));
        // inviteCode is put in as given, even when empty or null, because the presenter does not
        // check it.
        map.put("invite_code", inviteCode);
        map.put("type","0");
        return mApiService.getRegedit(map);
    }
    @Override
    public Observable<CheckBean> getCheckUser(String username) {
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        return mApiService.getCheckUser(map);
    }

    @Override
    public Observable<PhoneBean> getCheckPhone(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);  //手机号
        return mApiService.getCheckPhone(map);
    }

    @Override
    public Observable<InvitationCodeBean> getShowInvitationView() {
        String expre = System.currentTimeMillis() + "";
        expre = expre.substring(0, expre.length() - 3);
        String cid = SPUtils.getInstance().getString("cid");
        // The token signs the stored cid followed by expre. Token and expre are passed as separate
        // arguments rather than in a map.
        String token = AesEncryptionUtil.encrypt(cid + expre);
        return mApiService.getShowInvitationCode(token, expre);
    }

    //注册
    @Override
    public Observable<RegeditBean> postMerchantRegister(String username,
                                                  String code,
                                                  String phone,
                                                  String password,
                                                  String inviteCode,
                                                  String type,
                                                  String address,
                                                  String detailedAddress,
                                                  String lng,
                                                  String lat,
                                                  String mobile,
                                                        List<MerchantBean> categories) {
        String expre = System.currentTimeMillis() + "";
        expre = expre.substring(0, expre.length() - 3);
        // The signed string keeps the same order as getRegedit: password, then phone, then expre.
        // The order is part of the signature, so changing it changes the token.
        String token = AesEncryptionUtil.encrypt(password + phone + expre);
        String mPassword = AesEncryptionUtil.encrypt(password);
        // The category list travels as one JSON string; for example, a list of two MerchantBean
        // objects becomes a JSON array of two objects.
        String listString = new Gson().toJson(categories);
        return mApiService.postMerchantRegister(token,expre,username,code,phone,mPassword,inviteCode,type,address,detailedAddress,lng,lat,mobile,listString);
    }

    //个人转商家
    @Override
    public Observable<RegeditBean> postPersonalToMerchant(String username, String address, String detailedAddress, String lng, String lat, String phone, List<MerchantBean> categories) {
        // Token (index 0) and expre (index 1) come ready-made from
        // TokenParamsUtils.getTokenAndExpreByUid. They are passed in the same two leading
        // positions as in postMerchantRegister.
        String[] str = TokenParamsUtils.getTokenAndExpreByUid();
        String listString = new Gson().toJson(categories);
        return mApiService.postPersonalToMerchant(str[0],str[1],username,address,detailedAddress,lng,lat,phone,listString);
    }
}
