/*
 * Builds the signed network requests that upload or delete a user's admire code. Each call derives
 * a seconds timestamp and AES-encrypts the uId followed by that timestamp as the token. The model
 * then returns the service's observable without subscribing, so nothing is sent until a caller
 * subscribes.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.admire;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class AdmireModel implements AdmireContract.AdmireModel
{
    @Override
    public Observable<BaseResponse> uploadAdmireCode(File file,String uId)
    {
        // Dropping the last three digits turns milliseconds into whole seconds, e.g.
        // "1234567890123" becomes "1234567890". The same string is both encrypted into the token
        // and sent as expre.
        String expre = System.currentTimeMillis() + "";
        expre = expre.substring(0, expre.length() - 3);
        String token = AesEncryptionUtil.encrypt(uId + expre);

        // The file goes in the multipart part named "attach" under its own file name. Every other
        // field is sent as a plain text part.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("attach", file.getName(), requestFile);
        RequestBody tokenBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                token);
        RequestBody expreBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                expre);

        // The device id and version are read from shared preferences under these keys rather than
        // computed here.
        String androidId = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "android_id");
        String ver = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "ver");


        RequestBody osBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                "android");
        RequestBody androidIdBody =RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                androidId);
        RequestBody verBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                ver);
        // The parts are passed in the order os, device id, version, token, expre, file.
        return mApiService.uploadAdmireCode(osBody,androidIdBody,verBody,tokenBody,expreBody,body);
    }

    @Override
    public Observable<BaseResponse> deleteAdmireCode(String uId)
    {
        String expre = System.currentTimeMillis() + "";
        expre = expre.substring(0, expre.length() - 3);
        String token = AesEncryptionUtil.encrypt(uId + expre);
        // Delete sends only the token and its timestamp, with no device or version fields.
        return mApiService.deleteAdmireCode(token, expre);
    }
}
