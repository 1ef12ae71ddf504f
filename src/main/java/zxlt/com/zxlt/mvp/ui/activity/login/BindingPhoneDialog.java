/*
 * Shows a dialog that collects a phone number and an SMS code and passes both to a
 * CustomPositiveButtonListener; the dialog does not act on them itself. Tapping the code button
 * checks the number, calls verificationCode and starts a 60-second countdown on that button.
 * Tapping confirm checks the number and the code, then calls onYesBtn, and the close icon
 * dismisses the dialog. onClick calls the listener without a null check, so
 * setOnCustomPositiveButtonListener must be called before either button is tapped.
 */
package zxlt.com.zxlt.mvp.ui.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.RegexUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class BindingPhoneDialog extends Dialog implements View.OnClickListener {
    private EditText binding_phone_dialog_et;
    private EditText binding_phone_dialog_et_smscode;
    private Button binding_phone_dialog_verification;
    /**
     * A new timer is created on every accepted code request; it drives the countdown label on the
     * code button.
     */
    CountDownTimer timer;
    private Button binding_phone_dialog_info_affirm;
    private Context mycontext;

    private ImageView binding_btn_close;
    private CustomPositiveButtonListener listener;
    /**
     * Builds the views in the constructor with the Theme_dialog style, so every field from
     * initView is set before the dialog is shown.
     */
    public BindingPhoneDialog(Context context) {
        super(context,R.style.Theme_dialog);
        mycontext=context;
        initView();
        setCanceledOnTouchOutside(false);//对话框创建后,用户触屏不能取消
    }



    private void initView() {
        setContentView(R.layout.binding_phone_dialog_layout);
         binding_phone_dialog_et = findViewById(R.id.binding_phone_dialog_et);
         binding_phone_dialog_et_smscode = findViewById(R.id.binding_phone_dialog_et_smscode);
         binding_phone_dialog_verification = findViewById(R.id.binding_phone_dialog_verification);
         binding_phone_dialog_info_affirm = findViewById(R.id.binding_phone_dialog_info_affirm);
         binding_btn_close=findViewById(R.id.binding_btn_close);
         binding_phone_dialog_verification.setOnClickListener(this);
         binding_phone_dialog_info_affirm.setOnClickListener(this);
         binding_btn_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One handler serves all three click targets, told apart by view id.
        if (v.getId()==R.id.binding_phone_dialog_verification){
            //校验手机号码是否正确
            String mobile = binding_phone_dialog_et.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtilNew.showTextToast(mycontext,"手机号码不能为空");
                return;
            }
            // The code request uses RegexUtils' stricter exact pattern, but the confirm branch
            // uses isMobileSimple, so a number can pass confirm yet be refused here.
            if (!RegexUtils.isMobileExact(mobile)) {
                ToastUtilNew.showTextToast(mycontext,"请输入正确的手机号");
                return;
            }
            listener.verificationCode(mobile);
            // Counts down 60000 ms in 1000 ms steps. Each tick disables the button and shows whole
            // seconds left, so 42,300 ms shows 已发送(42). onFinish re-enables the button with its
            // first label.
            timer = new CountDownTimer(60000, 1000) {
                public void onTick(long millisUntilFinished) {

                    binding_phone_dialog_verification.setEnabled(false);
                    binding_phone_dialog_verification.setText("已发送(" + millisUntilFinished / 1000 + ")");
                }

                public void onFinish() {

                    binding_phone_dialog_verification.setEnabled(true);
                    binding_phone_dialog_verification.setText("获取验证码");
                }
            }.start();
        }else if (v.getId()==R.id.binding_phone_dialog_info_affirm){
            //校验手机号码是否正确
            String mobile = binding_phone_dialog_et.getText().toString().trim();
            String user_code = binding_phone_dialog_et_smscode.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtilNew.showTextToast(mycontext,"手机号码不能为空");
                return;
            }
            if (!RegexUtils.isMobileSimple(mobile)) {
                ToastUtilNew.showTextToast(mycontext,"请输入正确的手机号");
                return;
            }
            if(TextUtils.isEmpty(user_code)){
                ToastUtilNew.showTextToast(mycontext,"验证码码不能为空");

                return;
            }
            // Reached only when the number is non-empty and passes isMobileSimple and the code is
            // non-empty. The dialog stays open, so the listener decides when to dismiss it.
            listener.onYesBtn(mobile, user_code);

        }else if (v.getId()==R.id.binding_btn_close){
            dismiss();
        }
    }
    public void setOnCustomPositiveButtonListener(CustomPositiveButtonListener listener) {
        this.listener = listener;
    }
    public  interface CustomPositiveButtonListener {
        void onYesBtn(String mobile, String user_code);
        void verificationCode(String mobile);
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
