/*
 * Builds the request parameter maps for the two information calls and hands them to mApiService: a
 * nickname availability check and the second registration step. The second step also adds a
 * seconds timestamp and an encrypted token built from the uid and that timestamp.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.information;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.LoginBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

/**
 * 类描述：填写个人信息
 */
public class InformationModel implements InformationContract.InformationModel {

    @Override
    public Observable<BaseResponse> getCheckNickname(String nickname, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("nickname", nickname);
        // type is forwarded unchanged; the merchant screen sends "1".
        params.put("type", type);
        return mApiService.getCheckNickname(params);
    }

    @Override
    public Observable<LoginBean> postRegisterStepTwo(String username, String uid, String gender, String message, String address, String detailedAddress,
                                                     String longitude, String latitude, String phone, String category, String login_type) {
        Map<String, String> params = new HashMap<>();
        // Dropping the last three digits of the millisecond count gives whole seconds, for example
        // "12345678901" becomes "12345678". This assumes the count has more than three digits.
        String expre = System.currentTimeMillis() + "";
        expre = expre.substring(0, expre.length()-3);
        // The token encrypts the uid followed directly by expre, and the same expre value is sent
        // beside it.
        String token = AesEncryptionUtil.encrypt(uid + expre);
        params.put("username", username);
        params.put("uid", uid);
        params.put("expre", expre);
        params.put("token", token);
        // Some request keys differ from the parameter names: gender is sent as "sex", phone as
        // "mobile" and category as "trade".
        params.put("sex", gender);
        params.put("message", message);
        params.put("address", address);
        params.put("detailedAddress", detailedAddress);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("mobile", phone);
        params.put("trade", category);
        params.put("login_type", login_type);
        return mApiService.postRegisterStepTwo(params);
    }


}
