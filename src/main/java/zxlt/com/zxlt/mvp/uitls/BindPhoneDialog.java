/*
 * Shows a phone-binding dialog and wires its two buttons to the API. The code button validates the
 * number and requests an SMS code with a time-stamped encrypted token; the confirm button posts
 * the number together with the received code. A successful bind stores the number, closes the
 * dialog and sets the static Bind flag. The dismiss listener then writes that flag to the
 * "BindPhone" preference as "BindTrue" or "BindFalse".
 */
package zxlt.com.zxlt.mvp.uitls;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.SmsCodeBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.login.BindingPhoneDialog;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class BindPhoneDialog {
    /**
     * Static, so it outlives a single dialog and is shared by every call; nothing here sets it
     * back to false.
     */
    private static boolean Bind = false;

    public static void bindingPhont(Context context) {
        final BindingPhoneDialog bindingPhoneDialog = new BindingPhoneDialog(context);
        bindingPhoneDialog.setOnCustomPositiveButtonListener(new BindingPhoneDialog.CustomPositiveButtonListener() {
            @Override
            public void verificationCode(String phone) {
                if (TextUtils.isEmpty(phone)) {
                    ToastUtilNew.showTextToast(context, "手机号码不能为空");
                    return;
                }
                // Drops the last three digits of the millisecond clock to get whole seconds, so
                // "12345678" becomes "12345". The same seconds value is sent as time and is also
                // mixed into the encrypted token.
                String times = System.currentTimeMillis() + "";
                String time = times.substring(0, times.length() - 3);
                String token = AesEncryptionUtil.encrypt(phone + time);
                HashMap<String, String> map = new HashMap<>();
                map.put("token", token);
                map.put("type", "3");
                map.put("time", time);
                map.put("phone", phone);
                ApiEngine.getInstance().getApiService()
                        .getSmsCode(map)
                        .compose(RxTransformer.transform())
                        .subscribe(new BaseObserver<SmsCodeBean>() {
                            @Override
                            public void onSuccess(SmsCodeBean smsCodeBean) {
                                ToastUtils.showShort(smsCodeBean.getErrmsg());
                            }

                            @Override
                            public void onFailure(String failMsg) {

                            }
                        });
            }

            @Override
            public void onYesBtn(String phone, String code) {
                // Both fields are checked before any request; an empty one shows a toast and
                // nothing is sent.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtilNew.showTextToast(context, "手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtilNew.showTextToast(context, "验证码码不能为空");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", phone);
                map.put("phonecode", code);//手机验证码
                ApiEngine.getInstance().getApiService()
                        .postBindingPhone(map)
                        .compose(RxTransformer.transform())
                        .subscribe(new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                String errnum = baseResponse.getErrnum();
                                // "E00000" is the only response code treated as success. Any other
                                // code shows the server's errmsg and leaves the dialog open.
                                if ("E00000".equals(errnum)) {
                                    ToastUtilNew.showTextToast(context, "绑定成功");
                                    // Stores the number as "mobile" only when it has exactly 11
                                    // characters; phone is already known to be non-empty here.
                                    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                                        SharedPrefsUtil.setStringPreference(context, "mobile", phone);
                                    }
                                    bindingPhoneDialog.dismiss();
                                    Bind = true;
                                } else {
                                    ToastUtilNew.showTextToast(context, baseResponse.getErrmsg());
                                }
                            }

                            @Override
                            public void onFailure(String failMsg) {

                            }
                        });
            }
        });

        // Runs on every dismissal, including cancelling without binding, so the preference records
        // whatever the static flag holds at that moment.
        bindingPhoneDialog.setOnDismissListener(dialogInterface -> {
            if (Bind) {
                SharedPrefsUtil.setStringPreference(context, "BindPhone", "BindTrue");
            } else {
                SharedPrefsUtil.setStringPreference(context, "BindPhone", "BindFalse");
            }
        });

        bindingPhoneDialog.show();

    }
}
