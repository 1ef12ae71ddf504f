/*
 * The second step of password recovery shows the accounts passed on from the previous step, lets
 * the user pick one, checks a new password and sends it on through the presenter. initData reads
 * the account list from the intent and builds a username-to-uid map, then either fills in the
 * username or offers the names to pick from. A focus listener on the new-password field sets
 * checkPassWord, and the commit branch of onViewClicked needs that flag before it submits. On
 * commit the chosen username is mapped to its uid and passed with both passwords to
 * FindPwdTwoPresenter, which answers through showResult or closeActivity.
 */
package zxlt.com.zxlt.mvp.ui.activity.password.steptwo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.PassWordOne;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.dialog.AlertDialog;

public class FindPwdTwoActivity extends BaseMvpActivity<FindPwdTwoPresenter> implements FindPwdTwoContract.FindPwdTwoView {


    @BindView(R.id.iv_find_pwd_two_back)
    ImageView mIvFindPwdTwoBack;
    @BindView(R.id.ed_find_pwd_two_user_name)
    TextView mEdFindPwdTwoUserName;
    @BindView(R.id.tv_find_pwd_two_user_name_hint_content)
    TextView mTvFindPwdTwoUserNameHintContent;
    @BindView(R.id.tv_find_pwd_two_user_name_hint)
    TextView mTvFindPwdHint;
    @BindView(R.id.ed_find_pwd_two_new_pwd_num)
    EditText mEdFindPwdTwoNewPwdNum;
    @BindView(R.id.ed_find_pwd_two_new_pwd_affirm)
    EditText mEdFindPwdTwoNewPwdAffirm;
    @BindView(R.id.iv_find_pwd_two_new_pwd_affirm_status)
    ImageView mIvFindPwdTwoNewPwdAffirmStatus;
    @BindView(R.id.btn_find_pwd_two_commit)
    Button mBtnFindPwdTwoCommit;
    @BindView(R.id.ll_user_tips)
    LinearLayout ll_user_tips;
    @BindView(R.id.ll_user_list)
    LinearLayout ll_user_list;
    @BindView(R.id.tv_check_pass_word)
    TextView tv_check_pass_word;
    @BindView(R.id.rl_find_pwd_two_user_info)
    RelativeLayout rl_find_pwd_two_user_info;
    @BindView(R.id.tv_tips_pwd_two_activity)
    TextView mTvTips;
    /**
     * Only the focus-loss check on the new-password field changes this flag. It stays false until
     * that field has lost focus at least once while holding a valid value.
     */
    private boolean checkPassWord = false;//检查密码规则标识，部匹配不能请求
    /**
     * Accounts received from the previous step; their order sets the order of the labels in the
     * list and of the dialog buttons.
     */
    private List<PassWordOne.DataBean> pwdOneBean = new ArrayList<>();
    /**
     * Maps username to uid. LinkedHashMap keeps the list order, and if a username appears twice,
     * the uid of its last entry wins.
     */
    private Map<String, String> mapUser;
    /**
     * Reset on each commit to the uid matching the shown username, and left empty when nothing
     * matches.
     */
    private String uId;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_activity_find_pwd_two;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).titleBarMarginTop(R.id.rl_find_pwd_two_title).init();
        mTvTips.setText("注册" + Configuration.PROJECT_WORD + "号");
        mTvFindPwdHint.setText(Configuration.PROJECT_WORD + "号");
        mEdFindPwdTwoUserName.setHint("请点击选择以上" + Configuration.PROJECT_WORD + "号");
        Intent intent = getIntent();
        pwdOneBean.clear();
        // Expects a serializable list under the "pwdOneBean" extra. The list created with the
        // field is replaced here, not filled.
        pwdOneBean = (List<PassWordOne.DataBean>) intent.getSerializableExtra("pwdOneBean");
        Log.w("wlm", "pwdOneBean=22==>" + pwdOneBean.toString());
        mapUser = new LinkedHashMap<>();
        mapUser.clear();
        for (PassWordOne.DataBean dataBean : pwdOneBean) {
            mapUser.put(dataBean.getUsername(), dataBean.getUid());
        }
        // With several accounts a row of tappable usernames is shown. With one account, its name
        // is filled in directly and the row is hidden.
        if (pwdOneBean.size() > 1) {
            ll_user_tips.setVisibility(View.VISIBLE);
            for (int i = 0; i < pwdOneBean.size(); i++) {
                TextView textView = new TextView(FindPwdTwoActivity.this);
                // Every label except the last gets a trailing 、 separator, so accounts a and b
                // show as "a、" and "b".
                if (i == pwdOneBean.size() - 1) {
                    textView.setText(pwdOneBean.get(i).getUsername());
                } else {
                    textView.setText(pwdOneBean.get(i).getUsername() + "、");
                }
                textView.setTextColor(Color.parseColor("#17acf6"));
                textView.setTextSize(12);
                textView.setGravity(Gravity.NO_GRAVITY);
                textView.setPadding(3, 20, 0, 20);
                ll_user_list.addView(textView);
                // The click reads the label's own text back, so the separator has to be dropped. A
                // label equal to the last username is used as it is, and any other loses its final
                // character, so "a、" gives "a".
                textView.setOnClickListener(v -> {
                    String userName = textView.getText().toString().trim();
                    Log.w("wlm", "userName===>" + userName);
                    // 非最后一个用户名时去掉末尾的顿号
                    if (pwdOneBean.get(pwdOneBean.size() - 1).getUsername().equals(userName)) {
                        mEdFindPwdTwoUserName.setText(userName);
                    } else {
                        mEdFindPwdTwoUserName.setText(userName.substring(0, userName.length() - 1));
                    }
                });
            }
        } else {
            ll_user_tips.setVisibility(View.GONE);
            // Relies on the list holding at least one account at this point.
            mEdFindPwdTwoUserName.setText(pwdOneBean.get(0).getUsername());
        }

        // Validation runs only when the field loses focus. An empty value, fewer than 8 or more
        // than 16 GBK bytes, or a single kind of character each clear the flag and show the reason
        // in tv_check_pass_word.
        mEdFindPwdTwoNewPwdNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                Log.w("wlm", "密码得到焦点");
            } else {
                String changePass = mEdFindPwdTwoNewPwdNum.getText().toString().trim();
                if (TextUtils.isEmpty(changePass)) {
                    tv_check_pass_word.setText("密码不能为空");
                    checkPassWord = false;
                    return;
                }
                // Length is counted in GBK bytes, so an ASCII character counts 1 and a Chinese
                // character counts 2. "abc12345" counts 8, and so do four Chinese characters.
                if (changeCharset(changePass) < 8) {
                    tv_check_pass_word.setText("密码不能小于8个字符");
                    checkPassWord = false;
                    return;
                }
                if (changeCharset(changePass) > 16) {
                    tv_check_pass_word.setText("密码不能大于16个字符");
                    checkPassWord = false;
                    return;
                }
                if (isLetterDigit(changePass)){
                    tv_check_pass_word.setText("");
                    checkPassWord = true;
                }else {
                    tv_check_pass_word.setText("至少两种组合");
                    checkPassWord = false;
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The presenter calls this with the server's errmsg when the reset is refused.
     */
    @Override
    public void showResult(String msg) {
        ToastUtilNew.showTextToast(this, msg);
    }

    /**
     * The presenter calls this after the server answers with errnum "E00000".
     */
    @Override
    public void closeActivity() {
        finish();
    }


    @Override
    protected FindPwdTwoPresenter createPresenter() {
        return new FindPwdTwoPresenter(this);
    }


    /**
     * One handler serves the back icon, the confirm-status icon, the commit button and the
     * username row. The confirm-status case does nothing.
     */
    @OnClick({R.id.iv_find_pwd_two_back, R.id.iv_find_pwd_two_new_pwd_affirm_status, R.id.btn_find_pwd_two_commit, R.id.rl_find_pwd_two_user_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_find_pwd_two_back:
                SoftKeyboardUtil.hideSoftKeyboard(this);
                finish();
                break;
            case R.id.btn_find_pwd_two_commit:
                // Returns silently, with no message, while the password has not passed the
                // focus-loss check.
                if (!checkPassWord) {
                    return;
                }
                String userName = mEdFindPwdTwoUserName.getText().toString().trim();
                String newPwd = mEdFindPwdTwoNewPwdNum.getText().toString().trim();
                String affirmPwd = mEdFindPwdTwoNewPwdAffirm.getText().toString().trim();
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(affirmPwd)) {
                    ToastUtilNew.showTextToast(this, Configuration.PROJECT_WORD + "号、密码或者确认密码不能为空");
                    return;
                }
                // Compares only the two typed strings; the length and character rules were checked
                // on the first field alone.
                if (!newPwd.equals(affirmPwd)) {
                    ToastUtilNew.showTextToast(this, "两次输入的密码不一致");
                    return;
                }

                // Looks for an exact match of the username among the map keys. If none matches,
                // uId stays empty and the not-found toast is shown.
                Set<Map.Entry<String, String>> mapSet = mapUser.entrySet();
                uId = "";
                for (Map.Entry<String, String> entry : mapSet) {
                    if (userName.equals(entry.getKey())) {
                        uId = entry.getValue();
                        break;
                    }
                }
                Log.w("wlm", "uId===>" + uId);
                if (TextUtils.isEmpty(uId)) {
                    ToastUtilNew.showTextToast(this, Configuration.PROJECT_WORD + "号不存在");
                    return;
                }
                // Both passwords go to the presenter as plain text; the model encrypts them before
                // sending.
                mPresenter.sendFindPwdTwo(uId, userName, newPwd, affirmPwd);
                break;
            case R.id.iv_find_pwd_two_new_pwd_affirm_status:
                break;
            case R.id.rl_find_pwd_two_user_info:
                // The bottom dialog offers at most the first three accounts, and the third button
                // is hidden when there are only two.
                if (pwdOneBean.size() > 1) {
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setContentView(R.layout.select_user_name_layout)
                            .formBottom(true).fullWidth().show();
                    Button btnOne = (Button) dialog.getView(R.id.btn_one);
                    Button btnTwo = (Button) dialog.getView(R.id.btn_two);
                    Button btnThree = (Button) dialog.getView(R.id.btn_three);
                    Button btnCancel = (Button) dialog.getView(R.id.btn_cancel);
                    btnOne.setText(pwdOneBean.get(0).getUsername());
                    btnTwo.setText(pwdOneBean.get(1).getUsername());
                    if (pwdOneBean.size() > 2) {
                        btnThree.setVisibility(View.VISIBLE);
                        btnThree.setText(pwdOneBean.get(2).getUsername());
                    } else {
                        btnThree.setVisibility(View.GONE);
                    }
                    btnOne.setOnClickListener(v -> {
                        mEdFindPwdTwoUserName.setText(pwdOneBean.get(0).getUsername());
                        dialog.dismiss();
                    });
                    btnTwo.setOnClickListener(v -> {
                        mEdFindPwdTwoUserName.setText(pwdOneBean.get(1).getUsername());
                        dialog.dismiss();
                    });
                    btnThree.setOnClickListener(v -> {
                        mEdFindPwdTwoUserName.setText(pwdOneBean.get(2).getUsername());
                        dialog.dismiss();
                    });
                    btnCancel.setOnClickListener(v -> dialog.dismiss());
                } else {
                    Log.w("wlm", "什么也不干");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检测密码长度（按GBK编码的字节数）
     */
    public int changeCharset(String str) {
        // If GBK is not supported, the catch leaves the empty array in place, so the method
        // returns 0 and the too-short message follows.
        int lengthPass = 0;
        byte[] bytes = new byte[0];
        try {
            bytes = str.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        lengthPass = bytes.length;
        return lengthPass;
    }

    /**
     * 检查密码大小写字母、数字、英文字符其中的任意两项组合
     */
    public boolean isLetterDigit(String passWord) {
        //匹配大小写字母、数字、英文符号任意两项组合
        String reg = "^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{1,99}$";
        // Each negative lookahead rejects a string made only of uppercase letters, only lowercase
        // letters, only digits, or only symbols and underscores, and \S{1,99} rules out
        // whitespace. "abcdefgh" fails, and "abcd1234" passes.
        return passWord.matches(reg);
    }
}
