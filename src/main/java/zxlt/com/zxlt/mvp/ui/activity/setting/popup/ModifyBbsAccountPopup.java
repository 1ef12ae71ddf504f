/*
 * Centered dialog for changing the login account number labelled with PROJECT_WORD, prefilled with
 * the current value. Every text change in the field asks the server whether the value is allowed,
 * shows any error under the field and records the answer in checkId, which both confirm buttons
 * test before posting the new name. A first-time change shows an explanation, hides the close
 * icon, shows the operate layout instead of the single confirm button, and asks for sex unless
 * opened from settings. Touching outside and pressing back are disabled, so within this class the
 * dialog closes only on close, cancel or a successful save.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;

import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

import static zxlt.com.zxlt.mvp.app.Configuration.PROJECT_WORD;

public class ModifyBbsAccountPopup extends BasePopupWindow {

    @BindView(R.id.tv_title_pop_modify_account)
    TextView mTvTitle;
    @BindView(R.id.tv_key_pop_modify_account)
    TextView mTvKey;
    @BindView(R.id.et_nickname_pop_modify_account)
    EditText mEtNickname;
    @BindView(R.id.tv_tips_nickname_personal_infor_activity)
    TextView mTvTipsNickname;
    @BindView(R.id.iv_close_pop_modify_account)
    ImageView mIvClose;
    @BindView(R.id.tv_tips_modify_bbs_account)
    SuperTextView mTvExplain;
    @BindView(R.id.rg_modify_bbs_account)
    RadioGroup mRgModifyBbsAccount;
    @BindView(R.id.layout_sex_modify_bbs_account)
    LinearLayout mLayoutSex;
    @BindView(R.id.tv_confirm_pop_modify_account)
    SuperTextView mTvConfirm;
    @BindView(R.id.layout_operate_modify_bbs_account)
    LinearLayout mLayoutOperate;

    /**
     * Result of whichever name-check reply arrived last; it starts false, and a failed request
     * leaves it unchanged.
     */
    private boolean checkId;
    private Context context;
    private boolean isFirst;// 是否第一次修改
    private boolean isFromSettings;// 是否通过设置页面进入
    private String bbsAccount;
    /**
     * Sent as-is with the new name; it stays empty when no radio button is picked, which only gets
     * past the checks from settings or through the single confirm button.
     */
    private String sex = "";// 1男，2女

    public ModifyBbsAccountPopup(Context context, boolean isFirst, boolean isFromSettings, String bbsAccount) {
        super(context);
        this.context = context;
        this.isFirst = isFirst;
        this.isFromSettings = isFromSettings;
        this.bbsAccount = bbsAccount;
        // Fields are bound here, before initListener and initView, because both of those use them.
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.CENTER);
        // The text watcher is attached before initView fills the field, so setting bbsAccount
        // there already triggers one check, and checkId reflects the starting value once the
        // server answers.
        initListener();
        initView();
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    private void initView() {
        if (isFirst) {
            mIvClose.setVisibility(View.GONE);
            mTvExplain.setVisibility(View.VISIBLE);
            mTvExplain.setText("用户账号安全系统已全面升级\n" +
                    "1、以前的登录“用户名”变为“昵称”，仍对外显示；\n" +
                    "2、新增“" + PROJECT_WORD + "号”一项，用作登录，不对外显示，账号更安全；\n" +
                    "3、老用户的" + PROJECT_WORD + "号默认为昵称，建议修改下更安全；\n" +
                    "4、升级后共有三项：" + PROJECT_WORD + "号（登录用）、手机号（登录用）和昵称（显示用）");
            mLayoutSex.setVisibility(View.VISIBLE);
            mTvConfirm.setVisibility(View.GONE);
            mLayoutOperate.setVisibility(View.VISIBLE);
            // From settings, sex is not asked for, which matches the skip in onViewClicked.
            if (isFromSettings) {
                mLayoutSex.setVisibility(View.GONE);
            }
        } else {
            // In the non-first-time case the keyboard opens on the field after a 500 ms delay.
            mEtNickname.postDelayed(() -> KeyboardUtils.showSoftInput(mEtNickname), 500);
        }
        mEtNickname.setText(bbsAccount);
        mTvTitle.setText("修改" + PROJECT_WORD + "号");
        mTvKey.setText(PROJECT_WORD + "号");
    }

    private void initListener() {
        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change, including the initial setText in initView, sends one check request.
                doCheckoutId(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRgModifyBbsAccount.setOnCheckedChangeListener((group, checkedId) -> {
            // Reads the group's checked id rather than the checkedId argument; any other id leaves
            // sex as it was.
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_man_modify_bbs_account:
                    sex = "1";//1男
                    break;
                case R.id.rb_woman_modify_bbs_account:
                    sex = "2";//2女
                    break;
                default:
                    break;
            }
        });
    }

    private void doCheckoutId(String id) {
        Map<String, String> param = new HashMap<>();
        param.put("username", id);
        ApiEngine.getInstance().getApiService().getCheckId(param)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // E00000 clears the tip and allows confirming; any other code shows the
                        // server message under the field and blocks confirming.
                        if ("E00000".equals(response.getErrnum())) {
                            mTvTipsNickname.setText("");
                            checkId = true;
                        } else {
                            mTvTipsNickname.setText(response.getErrmsg());
                            checkId = false;
                        }
                    }

                    // A failed request leaves both the tip and checkId as they were.
                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_modify_bbs_account);
    }

    @OnClick({R.id.iv_close_pop_modify_account, R.id.tv_cancel_modify_bbs_account, R.id.tv_confirm_modify_bbs_account, R.id.tv_confirm_pop_modify_account})
    public void onViewClicked(View view) {
        // Close and cancel share one path. Of the two confirm buttons, only the first-time one
        // also requires a sex choice when not opened from settings.
        switch (view.getId()) {
            case R.id.iv_close_pop_modify_account:
            case R.id.tv_cancel_modify_bbs_account:
                KeyboardUtils.hideSoftInput(mEtNickname);
                dismiss();
                break;
            case R.id.tv_confirm_modify_bbs_account:
                if (!checkId) {
                    ToastUtils.showShort("所填号不符合规则，请重新输入");
                    return;
                }
                if (!isFromSettings) {// 通过设置页面进入，不需要选择性别
                    // For example, a first-time change not opened from settings with no radio
                    // picked has sex "", so the toast shows and nothing is posted.
                    if (StringUtils.isEmpty(sex)) {
                        ToastUtils.showShort("请选择性别");
                        return;
                    }
                }
                doModifyAccountName();
                break;
            case R.id.tv_confirm_pop_modify_account:
                if (checkId) {
                    doModifyAccountName();
                } else {
                    ToastUtils.showShort("所填号不符合规则，请重新输入");
                }
                break;
            default:
                break;
        }
    }

    private void doModifyAccountName() {
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        // Sends token and expre, then the name with outer spaces trimmed and inner spaces removed
        // (for example " ab c " becomes "abc"), then sex, which may be empty.
        ApiEngine.getInstance().getApiService().postModifyLoginName(tokenAndExpreByUid[0], tokenAndExpreByUid[1],
                mEtNickname.getText().toString().trim().replace(" ", ""), sex)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The server message is shown for both outcomes, but the dialog closes
                        // only on E00000, so a rejected name can be edited again.
                        if (baseResponse.getErrnum().equals("E00000")) {
                            KeyboardUtils.hideSoftInput(mEtNickname);
                            dismiss();
                        }
                        ToastUtils.showShort(baseResponse.getErrmsg());
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShort(message);
                    }
                });
    }
}
