/*
 * Shows a centred dialog for changing a user nickname or a merchant name and sending the change to
 * the server. The constructor binds the views, fills the field with the current name and, for
 * merchants, switches the labels. Every keystroke sends the text to a name-check endpoint, and its
 * answer sets checkNickname and the inline tip. Confirm submits only when that flag is true and,
 * if isAudit is set, a reason has been typed; the request carries an encrypted token with the name
 * and reason. Closing hides the keyboard before dismissing, and outside taps and back presses are
 * ignored.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.popup;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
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
import zxlt.com.zxlt.mvp.uitls.EditTextLengthHelper;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ModifyNicknamePopup extends BasePopupWindow {

    /**
     * When true, the reason row is made visible and confirm refuses to submit until a non-blank
     * reason is entered.
     */
    private boolean isAudit;
    private String nickName;
    private String tips;
    private boolean isMerchant;
    @BindView(R.id.iv_close_pop_modify_nickname)
    ImageView mIvClosePopModifyNickname;
    @BindView(R.id.et_nickname_pop_modify_nickname)
    EditText mEtNickname;
    @BindView(R.id.tv_tips_nickname_personal_infor_activity)
    TextView mTvTipsNickname;
    @BindView(R.id.tv_tips_pop_modify_nickname)
    TextView mTvTips;
    @BindView(R.id.et_reason_pop_modify_nickname)
    EditText mEtReason;
    @BindView(R.id.layout_reason_pop_modify_nickname)
    LinearLayout mLayoutReason;
    @BindView(R.id.tv_confirm_pop_modify_nickname)
    SuperTextView mTvConfirmPopModifyNickname;
    @BindView(R.id.tv_title_pop_modify_nickname)
    TextView mTvTitle;
    @BindView(R.id.tv_key_pop_modify_nickname)
    TextView mTvKey;
    private Context context;
    /**
     * Holds the verdict of the latest name-check response; it starts false, so confirm is refused
     * until the server has accepted some typed text.
     */
    private boolean checkNickname;
    /**
     * Sent as the type field of each name check; the constructor replaces it when isMerchant is
     * true.
     */
    private String type = "0"; //用户
    /**
     * 昵称修改
     *
     * @param context    context
     * @param isAudit    是否需要填写申请理由
     * @param nickName   当前用户或商家名称
     * @param tips       提示文字
     * @param isMerchant 是否为商家
     */
    public ModifyNicknamePopup(Context context, boolean isAudit, String nickName, String tips,boolean isMerchant) {
        super(context);
        this.context = context;
        this.isAudit = isAudit;
        this.nickName = nickName;
        this.tips = tips;
        this.isMerchant = isMerchant;
        if (isMerchant)
            type= "1"; //商家
        // Binding must come before initView and initListener, because both dereference the bound
        // views taken from the layout returned by onCreateContentView.
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.CENTER);
        // initView runs before initListener, so putting the current name into the field triggers
        // no check; checkNickname stays false until the user edits the text.
        initView();
        initListener();
        // Outside taps and the back key do nothing, so only the close icon or a successful submit
        // dismisses the dialog.
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    private void initListener() {
        //设置过滤条件
        mEtNickname.setFilters(new InputFilter[]{EditTextLengthHelper.getInstance().lengthResult(16)});
        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change fires its own request; responses arrive asynchronously and each
                // one overwrites checkNickname and the tip with its own verdict.
                doCheckNickname(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     *  检查用户名或商家名称
     * @param nickname  名称
     */
    private void doCheckNickname(String nickname) {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        map.put("type", type);
        ApiEngine.getInstance()
                .getApiService()
                .getCheckNickname(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The code treats errnum E00000 as acceptance, clearing the tip and
                        // allowing confirm; any other code shows the server's message under the
                        // field and blocks confirm.
                        if (baseResponse.getErrnum().equals("E00000")) {
                            mTvTipsNickname.setText("");
                            checkNickname = true;
                        } else {
                            mTvTipsNickname.setText(baseResponse.getErrmsg());
                            checkNickname = false;
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_modify_nickname);
    }

    private void initView() {
        if (isAudit) {
            mLayoutReason.setVisibility(View.VISIBLE);
        }
        mEtNickname.setText(nickName);
        // Puts the cursor after the prefilled name, e.g. a 5-character name places it at index 5.
        mEtNickname.setSelection(nickName.length());
        // Merchants get a different title and field label and no tips line; users get the tips
        // text followed by a clickable coloured link.
        if (isMerchant){
            mTvTitle.setText("修改商家名称");
            mTvTips.setVisibility(View.GONE);
            mTvKey.setText("商家名称");
        }else {
        // SpanUtils joins tips and two fixed phrases; the colour and click span apply to the last
        // appended piece only, so just the final phrase acts as the link.
        SpanUtils.with(mTvTips).append(tips)
                .append("请查看")
                .append("昵称规范")
                .setForegroundColor(ContextCompat.getColor(context, R.color.zx_blue_title_color))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(context, R.color.zx_blue_title_color));
                    }

                    @Override
                    public void onClick(View widget) {
                        // The keyboard is hidden before the rules popup opens over this one.
                        KeyboardUtils.hideSoftInput(mEtNickname);
                        new NicknameStandardPopup(context).showPopupWindow();
                    }
                }).create();
        }

        // Deferring by 500 ms makes the keyboard request run after the constructor has returned
        // rather than during construction.
        mEtNickname.postDelayed(() -> KeyboardUtils.showSoftInput(mEtNickname), 500);
    }


    @OnClick({R.id.iv_close_pop_modify_nickname, R.id.tv_confirm_pop_modify_nickname})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close_pop_modify_nickname) {
            dismissAndHideSoftInput();
        } else if (id == R.id.tv_confirm_pop_modify_nickname) {
            // Checks run in order: the name verdict first, then the reason when auditing; each
            // failure shows a toast and returns without sending a request.
            if (!checkNickname) {
                ToastUtils.showShort("不符合规则，请重新输入");
                return;
            }
            if (isAudit && StringUtils.isEmpty(mEtReason.getText().toString().trim())) {
                ToastUtils.showShort("请填写申请理由");
                return;
            }
            doModifyNickname();
        }
    }

    /**
     * 提交修改用户名
     */
    private void doModifyNickname() {
        String uid = UidUtils.getUid();
        String temp = System.currentTimeMillis() + "";
        // Dropping the last three digits turns the millisecond string into whole seconds, e.g.
        // 12345678 becomes 12345.
        String expre = temp.substring(0, temp.length() - 3);
        // The token is the uid with that seconds value appended, then AES-encrypted; expre is also
        // sent unencrypted beside it.
        String token = uid + expre;
        String enToken = AesEncryptionUtil.encrypt(token);
        Map<String, String> map = new HashMap<>();
        map.put("token", enToken);
        map.put("expre", expre);
        map.put("username", mEtNickname.getText().toString().trim());
        // The reason is always sent, and it is empty when the reason row is hidden.
        map.put("message", mEtReason.getText().toString().trim());
        ApiEngine.getInstance()
                .getApiService()
                .getEditName(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        String errnum = baseResponse.getErrnum();
                        String errmsg = baseResponse.getErrmsg();
                        // On success the nameVerify preference is set to true and the dialog
                        // closes; otherwise the server message is toasted and the dialog stays
                        // open for another attempt.
                        if (errnum.equals("E00000")){
                            ToastUtils.showShort("提交成功，请等待审核");
                            SPUtils.getInstance().put("nameVerify",true);
                            dismissAndHideSoftInput();
                        }else {
                            ToastUtils.showShort(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }


    /**
     *  隐藏软键盘， 和popup的dismiss
     */
    private void dismissAndHideSoftInput() {
        // Both fields are handled because either may hold focus when the dialog closes.
        KeyboardUtils.hideSoftInput(mEtNickname);
        KeyboardUtils.hideSoftInput(mEtReason);
        dismiss();
    }
}
