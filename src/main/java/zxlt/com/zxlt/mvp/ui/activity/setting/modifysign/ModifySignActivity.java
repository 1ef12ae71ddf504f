/*
 * Edits a short signature, or a merchant slogan when opened with isFromSetting true. At start,
 * text over 22 characters on the clipboard is cut to its first 22. Input is capped through
 * EditTextLengthHelper at 44 units, and the label shows the remaining amount as half the unused
 * units. Save sends the trimmed text to one of two endpoints chosen by isFromSetting, and the
 * screen closes only when the response errnum is E00000.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.modifysign;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.EditTextLengthHelper;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class ModifySignActivity extends Activity {

    @BindView(R.id.iv_modify_back)
    ImageView iv_modify_back;
    @BindView(R.id.et_sign_content)
    EditText et_sign_content;
    @BindView(R.id.tv_surplus_text)
    TextView tv_surplus_text;
    @BindView(R.id.tv_sign_save)
    TextView tv_sign_save;
    @BindView(R.id.tv_title_modify_sign_activity)
    TextView mTvTitle;
    private String mySign;
    private boolean isFromSetting;
    /**
     * Suffix added to every remaining-count label; onCreate swaps it for the merchant-page wording
     * when isFromSetting is true.
     */
    private String tips = ",显示在个人空间的头像下方";

    /**
     * Launches without the flag, so isFromSetting is read as its default of false and the
     * signature endpoint is used.
     */
    public static void start(Context context, String mySign) {
        Intent intent = new Intent(context, ModifySignActivity.class);
        intent.putExtra("mySign", mySign);
        context.startActivity(intent);
    }

    public static void start(Context context, String mySign, boolean isFromSetting) {
        Intent intent = new Intent(context, ModifySignActivity.class);
        intent.putExtra("isFromSetting", isFromSetting);
        intent.putExtra("mySign", mySign);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_sign_layout);
        ButterKnife.bind(this);

        /*
         * 获取系统粘贴板，并把数据截取只有前22个字符
         * */
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData text = cm.getPrimaryClip();
        // Only the first clip item is examined; a text of, say, 30 characters is replaced on the
        // clipboard by its first 22.
        if (text != null) {
            if (text.getItemCount() > 0) {
                // 获取粘贴信息文本内容
                CharSequence clipText = text.getItemAt(0).getText();
                // A clip item with no text, such as a non-text item, becomes an empty string and
                // is left untouched.
                String textContent = clipText == null ? "" : clipText.toString();
                Log.d("ModifySign", "getFromClipboard text=" + textContent);
                if (!StringUtils.isEmpty(textContent)) {
                    if (textContent.length() > 22) {
                        cm.setText(textContent.substring(0, 22));
                    }
                }
            }
        }

        Intent intent = getIntent();
        mySign = intent.getStringExtra("mySign");
        isFromSetting = intent.getBooleanExtra("isFromSetting", false);
        if (isFromSetting) {
            mTvTitle.setText("修改广告语");
            tips = ",显示在商家主页的头像下方";
        }

        // The limit of 44 here is the same figure the remaining-count sums use, so the filter and
        // the label agree.
        et_sign_content.setFilters(new InputFilter[]{EditTextLengthHelper.getInstance().lengthResult(44)});
        et_sign_content.setText(TextUtils.isEmpty(mySign) ? "" : mySign);
        // Puts the cursor after any prefilled signature, or at 0 when there is none.
        et_sign_content.setSelection(!TextUtils.isEmpty(mySign) ? mySign.length() : 0);
        // Remaining characters is (44 minus editTextNum) divided by 2 with integer division; for
        // example, 10 gives 17 and 11 gives 16.
        tv_surplus_text.setText("还可以输入" + (44 - EditTextLengthHelper.getInstance().editTextNum(et_sign_content,44)) / 2 + "个字" + tips);

        //监听自定义签名输入的值
        et_sign_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clamps the label at 0: if editTextNum returned 46, (44 - 46) / 2 is -1 and would
                // otherwise be shown as a negative count.
                if ((44 - EditTextLengthHelper.getInstance().editTextNum(et_sign_content,44)) / 2 <= 0) {
                    tv_surplus_text.setText("还可以输入0个字" + tips);
                } else {
                    tv_surplus_text.setText("还可以输入" + (44 - EditTextLengthHelper.getInstance().editTextNum(et_sign_content,44)) / 2 + "个字" + tips);
                }
            }
        });
    }

    @OnClick({R.id.tv_sign_save, R.id.iv_modify_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_modify_back:
                SoftKeyboardUtil.hideSoftKeyboard(this);
                finish();
                break;
            case R.id.tv_sign_save:
                String sign = et_sign_content.getText().toString().trim();
                if (TextUtils.isEmpty(sign)) {
                    ToastUtilNew.showTextToast(this, "请输入个性签名后保存");
                    return;
                } else if (sign.equals(mySign)) {
                    finish();
                    return;
                }
                String uId = SharedPrefsUtil.getStringPreference(this, "uId");
                String currentTimeMillis = System.currentTimeMillis() + "";
                // Drops the last three digits of the millisecond time, turning a 13-digit value
                // into its first 10 digits, so the expiry is in whole seconds.
                String substring = currentTimeMillis.substring(0, currentTimeMillis.length() - 3);
                // The token is the AES encryption of uId followed by those seconds; only the
                // non-settings branch sends it.
                String token = AesEncryptionUtil.encrypt(uId + substring);
                Observable observable;
                // The settings path sends the shared token and expiry pair with the slogan, while
                // the other path sends a map of token, expre and signhtml.
                if (isFromSetting) {
                    String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
                    observable = ApiEngine.getInstance().getApiService()
                            .postEditSlogon(tokenAndExpreByUid[0], tokenAndExpreByUid[1], sign);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", token);
                    map.put("expre", substring);
                    map.put("signhtml", sign);
                    observable = ApiEngine.getInstance().getApiService().getSignEdit(map);
                }
                observable.compose(RxTransformer.transform())
                        .subscribe(new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                String errmsg = response.getErrmsg();
                                ToastUtilNew.showTextToast(ModifySignActivity.this, errmsg);
                                // Any code but E00000 keeps the screen open with the text.
                                if ("E00000".equals(response.getErrnum())) {
                                    SoftKeyboardUtil.hideSoftKeyboard(ModifySignActivity.this);
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                // On a network or server failure the message is shown and the
                                // screen stays open with the typed text.
                                ToastUtilNew.showTextToast(ModifySignActivity.this, msg);
                            }
                        });
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
