/*
 * Runs the account settings screen, where a signed-in user views and edits their profile, and, for
 * merchant or government accounts, their company details. Each onResume asks the presenter for the
 * account settings, and bindAccountBean turns the reply into labels, badges, visibility and the
 * flags that later click handling reads. onViewClicked gates every edit on isAllowEdit, then opens
 * a child activity, a popup or a dialog. When the user returns, or a popup is dismissed, the data
 * is fetched again and rebound. Phone changes, SMS codes and avatar uploads go straight to the API
 * layer and update the views themselves from their callbacks.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.SmsCodeBean;
import zxlt.com.zxlt.mvp.entity.UpdateUserInfo;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.SelectLocationActivity;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.MerchantCategoryActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.MerchantBean;
import zxlt.com.zxlt.mvp.ui.activity.setting.OKhttp.UploadUtilsNew;
import zxlt.com.zxlt.mvp.ui.activity.setting.admire.AdmireActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.introduce.ModifyIntroduceActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.merchant.MerchantQRCodeActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.merchant.WeChatQRCodeActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.modifysign.ModifySignActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.popup.ModifyBbsAccountPopup;
import zxlt.com.zxlt.mvp.ui.activity.setting.popup.ModifyNicknamePopup;
import zxlt.com.zxlt.mvp.ui.activity.settingnew.common.CommonSettingBean;
import zxlt.com.zxlt.mvp.uitls.BindPhoneDialog;
import zxlt.com.zxlt.mvp.uitls.ButtonCountTimerUtil;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.ImageDisposeUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.dialog.AlertDialog;
import zxlt.com.zxlt.mvp.widget.dialog.MaterialDialog;

/**
 * The view contract's callbacks (bindAccountBean, checkUserInfo, showResult, updateUserInfo) are
 * how the presenter reports back. The private fields below carry values from the last bind to the
 * click handlers, so a click acts on whatever the most recent server reply said.
 */
public class SettingAccountActivity extends BaseMvpActivity<SettingAccountPresenter> implements SettingAccountContract.SettingAccountView {

    @BindView(R.id.layout_address_setting_activity)
    RelativeLayout mLayoutAddressSettingActivity;
    @BindView(R.id.layout_slogan_setting_activity)
    RelativeLayout mLayoutSloganSettingActivity;
    @BindView(R.id.layout_phone_setting_activity)
    RelativeLayout mLayoutPhoneSettingActivity;
    @BindView(R.id.layout_merchant_QR_code_setting_activity)
    RelativeLayout mLayoutMerchantQRCodeSettingActivity;
    @BindView(R.id.layout_payment_setting_activity)
    RelativeLayout mLayoutPaymentSettingActivity;
    @BindView(R.id.tv_merchant_QR_code_setting_activity)
    TextView mTvMerchantQRCode;
    /**
     * True when the company type is "2". The payment row is then hidden, the QR row is relabelled,
     * and the flag is passed on to the QR code screen.
     */
    private boolean isGov;
    @BindView(R.id.iv_back_left)
    ImageView mIvSettingBack;
    @BindView(R.id.rl_setting_user_pwd_info)
    RelativeLayout mRlSettingUserPwdInfo;
    @BindView(R.id.rl_setting_user_icon_info)
    RelativeLayout mRlSettingUserIconInfo;
    /**
     * Request codes for startActivityForResult. The album pick returns with code 1 and leads to a
     * crop request, and the crop returns with code 3 and leads to the upload.
     */
    private static final int CROP_REQUEST_CODE = 3;
    private static final int ALBUM_REQUEST_CODE = 1;
    /**
     * Target file for the cropped image on Xiaomi ROMs only. cropPhoto sets it, and the crop
     * result branch reads it back.
     */
    private Uri uritempFile;
    /**
     * Cropped bitmap taken from the crop result extras on the non-Xiaomi path. It stays null
     * otherwise, and the back button passes it on to the caller only when it is set.
     */
    Parcelable data = null;
    /**
     * Set from the server's allowEdit flag. It starts false, so until the first reply is bound,
     * every click except the back arrow shows the no-permission toast.
     */
    private boolean isAllowEdit;
    @BindView(R.id.tv_setting_user_name_content)
    TextView mTvSettingUserNameContent;
    @BindView(R.id.tv_setting_user_sex)
    TextView mTvSettingUserSex;
    @BindView(R.id.tv_setting_user_ipone_number)
    TextView mTvSettingUserIponeNumber;
    @BindView(R.id.tv_key_setting_activity)
    TextView mTvKey;
    @BindView(R.id.tv_address_setting_activity)
    TextView mTvAddressSettingActivity;
    @BindView(R.id.tv_slogan_setting_activity)
    TextView mTvSloganSettingActivity;
    @BindView(R.id.tv_merchant_QR_code_state_setting_activity)
    SuperTextView mTvMerchantQRCodeStateSettingActivity;
    @BindView(R.id.tv_payment_state_setting_activity)
    SuperTextView mTvPaymentStateSettingActivity;
    @BindView(R.id.iv_user_icon_examine)
    ImageView iv_user_icon_examine;
    @BindView(R.id.tv_address_state_setting_activity)
    SuperTextView mTvAddressStateSettingActivity;
    @BindView(R.id.tv_phone_setting_activity)
    TextView mTvPhoneSettingActivity;
    @BindView(R.id.tv_phone_state_setting_activity)
    SuperTextView mTvPhoneStateSettingActivity;
    @BindView(R.id.tv_name_state_setting_activity)
    SuperTextView mTvState;
    @BindView(R.id.iv_setting_user_icon)
    ImageView mIvSettingUserIcon;
    @BindView(R.id.rl_user_name_setting_activity)
    RelativeLayout mRlUserName;
    @BindView(R.id.layout_bbs_account)
    RelativeLayout mLayoutBbsAccount;
    @BindView(R.id.setting_login_type)
    ImageView setting_login_type;
    @BindView(R.id.tv_bbs_account)
    TextView mTvBbsAccount;
    @BindView(R.id.tv_state_bbs_account)
    TextView mTvStateBbsAccount;
    @BindView(R.id.iv_state_bbs_account)
    ImageView mIvStateBbsAccount;
    /**
     * True only when the login verify state is "2". It controls whether tapping the forum account
     * row opens the edit popup.
     */
    private boolean isCanModifyBbsAccount;
    /**
     * Created lazily and then reused. Whichever path builds it first fixes its constructor
     * arguments for later shows.
     */
    private ModifyBbsAccountPopup bbsAccountPopup;
    @BindView(R.id.rl_introduce_setting_activity)
    RelativeLayout mRlIntroduce;
    @BindView(R.id.tv_introduce_setting_activity)
    TextView mTvIntroduce;
    @BindView(R.id.tv_introduce_state_setting_activity)
    SuperTextView mTvIntroduceState;
    @BindView(R.id.rl_sign_setting_activity)
    RelativeLayout mRlSign;
    @BindView(R.id.tv_sign_setting_activity)
    TextView mTvSign;
    @BindView(R.id.tv_sign_state_setting_activity)
    SuperTextView mTvSignState;
    @BindView(R.id.iv_sign_setting_activity)
    ImageView mIvSign;
    @BindView(R.id.rl_setting_user_sex_info)
    RelativeLayout mRlSettingUserSexInfo;
    @BindView(R.id.tv_setting_user_sex_text)
    TextView mTvSettingUserSexText;
    @BindView(R.id.layout_merchant_setting_activity)
    LinearLayout mLayoutMerchantSettingActivity;
    @BindView(R.id.tv_setting_user_name_text)
    TextView mTvSettingUserNameText;
    @BindView(R.id.layout_trade_setting_activity)
    RelativeLayout mLayoutTradeSettingActivity;
    @BindView(R.id.tv_trade_setting_activity)
    TextView mTvTradeSettingActivity;
    @BindView(R.id.tv_trade_state_setting_activity)
    SuperTextView mTvTradeStateSettingActivity;
    @BindView(R.id.iv_phone_arrow)
    ImageView mIvPhoneArrow;
    @BindView(R.id.tv_payment_infor_setting_activity)
    TextView mTvPaymentInforSettingActivity;
    @BindView(R.id.imageView)
    ImageView mIvNameArrow;
    @BindView(R.id.tv_slogan_state_setting_activity)
    SuperTextView mTvSloganStateSettingActivity;
    @BindView(R.id.rl_bind_wx_setting_activity)
    RelativeLayout mRlBindWx;
    @BindView(R.id.tv_wx_bind_state_setting_activity)
    TextView mTvWxBind;
    @BindView(R.id.rl_admire_setting_activity)
    RelativeLayout mRlAdmire;
    @BindView(R.id.tv_admire_state_setting_activity)
    SuperTextView mTvAdmireState;
    @BindView(R.id.tv_admire_setting_activity)
    TextView mTvAdmire;
    @BindView(R.id.iv_admire_setting_activity)
    ImageView mIvAdmire;
    /**
     * isMerchant comes from company type "1". isWechatRegister and isWechatLogin together hide the
     * password row and the phone arrow.
     */
    private boolean isMerchant;
    private boolean isWechatRegister;
    private boolean isWechatLogin;
    /**
     * Countdown tied to the get-code button. A new one is created on each SMS request.
     */
    private ButtonCountTimerUtil mCountTimerUtil;
    /**
     * oldPhoneNumber is the number the server reports. inputPhoneNumber is set by
     * checkNewPhoneNumber and later sent with the SMS code in verifyNewPhoneNumber, so the two
     * steps must run in that order.
     */
    private String oldPhoneNumber;
    private String inputPhoneNumber;
    /**
     * Nickname popup, reused after its first creation. As with the forum account popup, its tip
     * text and flags are fixed when it is first built.
     */
    private ModifyNicknamePopup mNicknamePopup;
    /**
     * isNameModify is true when the remaining rename count is above zero. nameState keeps the raw
     * name verify code that the name row click checks for "-1".
     */
    private boolean isNameModify;
    private String nameState;
    String gender;
    AlertDialog dialog;
    private String introduce;
    /**
     * Categories currently selected for the merchant. The list is rebuilt on each bind and passed
     * as a Serializable to the category screen.
     */
    private List<MerchantBean> mSelectMerchantCategoryBeans = new ArrayList<>();
    /**
     * nameYu is the remaining rename count. nameTip is the hint text handed to the nickname popup,
     * and the "-2" resubmit span overwrites it.
     */
    private int nameYu;
    private String nameTip = "";
    /**
     * Company address, coordinates, QR images, poster text and reward data, cached from the last
     * bind so the click handlers can pass them on to the matching child screens.
     */
    private String mAddress;
    private String latitude;
    private String sightml = "";
    private String longitude;
    private String mQrcode;
    private String mPayqrcode;
    private String mPoster;
    private String mRewardverify;
    private String mRewardUrl;
    /**
     * True when the server's normal flag is "0". It is passed to the nickname popup and keeps its
     * old value when the flag comes back empty.
     */
    private boolean isReason;

    @Override
    protected SettingAccountPresenter createPresenter() {
        return new SettingAccountPresenter(this);
    }

    /**
     * Refetching on every resume lets edits made in child activities show up on return. It also
     * rebinds everything through bindAccountBean.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getAccountSetting();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting_account;
    }

    /**
     * Fills the name and gender from preferences before the network reply arrives. If either
     * preference is empty, it starts the login screen and returns without filling anything, but
     * this activity stays open.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mTvKey.setText(Configuration.PROJECT_WORD + "号");

        String userName = SharedPrefsUtil.getStringPreference(this, "userName");
        gender = SharedPrefsUtil.getStringPreference(this, "gender");
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(gender)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        mTvSettingUserNameContent.setText(userName + "");
        // Gender codes: "0" shows blank, "2" shows female, and "1" or any other value shows male.
        // bindAccountBean repeats the same mapping with the server's value.
        if (gender.equals("0")) {
            mTvSettingUserSex.setText("");
        } else if (gender.equals("1")) {
            mTvSettingUserSex.setText("男");
        } else if (gender.equals("2")) {
            mTvSettingUserSex.setText("女");
        } else {
            mTvSettingUserSex.setText("男");
        }
    }

    /**
     * Binds one server reply to the whole screen. Apart from the "-1" and "-2" verify states,
     * values are compared as exact strings with equals, so a null field for weChat, allowEdit,
     * gender, nameYu or the verify codes would throw.
     */
    @Override
    public void bindAccountBean(AccountBean.DataBean dataBean) {
        if (!StringUtils.isEmpty(dataBean.getNormal())) {
            isReason = dataBean.getNormal().equals("0");
        }
        // The login type preference "1" means the user logged in through WeChat. Together with the
        // server's weChat flag, this decides whether password editing is offered.
        String type = SharedPrefsUtil.getStringPreference(this, "login_typeNew");
        isWechatLogin = !TextUtils.isEmpty(type) && "1".equals(type);
        isWechatRegister = dataBean.getWeChat().equals("1");
        if (isWechatRegister || isWechatLogin) {
            mRlSettingUserPwdInfo.setVisibility(View.GONE);
            mIvPhoneArrow.setVisibility(View.GONE);
        }
        isAllowEdit = dataBean.getAllowEdit().equals("1");
        // An empty is_wetch hides the bind row entirely. Otherwise "0" shows unbound and any other
        // value shows bound. The click handler later reads this label to decide whether to start
        // binding.
        if (StringUtils.isEmpty(dataBean.getIs_wetch())) {
            mRlBindWx.setVisibility(View.GONE);
        } else {
            mRlBindWx.setVisibility(View.VISIBLE);
            String is_wetch = dataBean.getIs_wetch();
            if ("0".equals(is_wetch)) {
                mTvWxBind.setText("未绑定");
            } else {
                mTvWxBind.setText("已绑定");
            }
        }
        // The reward row is only touched when allowsigimgcode is non-empty. With no reward image
        // it shows "未开通" in blue. With an image and rewardverify "0" it shows opened plus the
        // thumbnail icon. Any other verify value shows the state badge and disables the row.
        if (!StringUtils.isEmpty(dataBean.getAllowsigimgcode())) {
//            0：不开启 1：开启
            if (dataBean.getAllowsigimgcode().equals("0")) {
                mRlAdmire.setVisibility(View.GONE);
            } else {
                mRlAdmire.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(dataBean.getReward_img())) {
                    mRewardUrl = dataBean.getReward_img();
                    mRewardverify = dataBean.getRewardverify();
                    mIvAdmire.setVisibility(View.GONE);
                    mTvAdmire.setText("未开通");
                    mTvAdmireState.setVisibility(View.GONE);
                    mTvAdmire.setTextColor(ContextCompat.getColor(this, R.color.alivc_blue));
                } else {
                    mRewardUrl = dataBean.getReward_img();
                    mRewardverify = dataBean.getRewardverify();
                    if ("0".equals(mRewardverify)) {
                        mTvAdmire.setText("已开通");
                        mIvAdmire.setVisibility(View.VISIBLE);
                        mTvAdmireState.setVisibility(View.GONE);
                        mTvAdmire.setTextColor(ContextCompat.getColor(this, R.color.text_color_757676));
                    } else {
                        mIvAdmire.setVisibility(View.GONE);
                        mTvAdmire.setVisibility(View.GONE);
                        mTvAdmireState.setVisibility(View.VISIBLE);
                        mRlAdmire.setEnabled(false);
                    }
                }
            }
        }

        nameState = dataBean.getNameverify();
        introduce = dataBean.getBio();
        mTvIntroduce.setText(introduce);
        mTvSettingUserNameContent.setText(dataBean.getUsername());
        // Circle-cropped avatar with the default drawable as placeholder and error image. Disk
        // caching is off, so a freshly uploaded avatar at the same URL is fetched again rather
        // than served from the cache.
        RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.default_tx).error(R.drawable.default_tx).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(dataBean.getAuthoravatar()).apply(options).into(mIvSettingUserIcon);
        gender = dataBean.getGender();
        if (gender.equals("0")) {
            mTvSettingUserSex.setText("");
        } else if (gender.equals("1")) {
            mTvSettingUserSex.setText("男");
        } else if (gender.equals("2")) {
            mTvSettingUserSex.setText("女");
        } else {
            mTvSettingUserSex.setText("男");
        }
        oldPhoneNumber = dataBean.getPhone();
        // If the phone is unbound (preference "BindFalse") or the server phone is empty, only the
        // arrow is shown. Otherwise the number is masked, e.g. "13812345678" becomes "138****5678"
        // via getStarString(…, 3, 7).
        String stringPreference = SharedPrefsUtil.getStringPreference(this, "BindPhone");
        if ("BindFalse".equals(stringPreference) || StringUtils.isEmpty(dataBean.getPhone())) {
            mIvPhoneArrow.setVisibility(View.VISIBLE);
        } else {
            mTvSettingUserIponeNumber.setText(this.getStarString(dataBean.getPhone(), 3, 7));
        }
        // WeChat logins show the login type icon and no forum account row. Other logins show the
        // row, whose text and editability depend on the login verify code.
        if (isWechatLogin) {
            setting_login_type.setVisibility((View.VISIBLE));
        } else {
            mLayoutBbsAccount.setVisibility(View.VISIBLE);
            mTvBbsAccount.setText(dataBean.getLoginName());
            switch (dataBean.getLoginverify()) {
                case "-1":
                    // For "-1", the account text is replaced with a rejection message whose last
                    // part is a clickable blue span. Clicking it opens the forum account popup in
                    // its non-editable form and re-registers the dismiss listener, so closing it
                    // refetches the settings.
                    SpanUtils.with(mTvBbsAccount)
                            .append("未通过审核，请")
                            .append("重新提交")
                            .setForegroundColor(ContextCompat.getColor(this,
                                    R.color.zx_blue_title_color))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View view) {
                                    if (bbsAccountPopup != null) {
                                        bbsAccountPopup.showPopupWindow();
                                    } else {
                                        bbsAccountPopup = new ModifyBbsAccountPopup(SettingAccountActivity.this,
                                                false, false, "");
                                        bbsAccountPopup.showPopupWindow();
                                    }
                                    initBbsAccountPopupListener();
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setColor(ContextCompat.getColor(SettingAccountActivity.this, R.color.zx_blue_title_color));
                                }
                            })
                            .create();
                    break;
                case "1":
                    isCanModifyBbsAccount = false;
                    mTvStateBbsAccount.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    isCanModifyBbsAccount = true;
                    mIvStateBbsAccount.setVisibility(View.VISIBLE);
                    break;
            }
            setting_login_type.setVisibility((View.GONE));
        }
        // Avatar review: "1" shows the examine badge and disables the avatar row so no new upload
        // can start. "0" and unknown codes hide the badge.
        switch (dataBean.getImgverify()) {
            case "0":
                iv_user_icon_examine.setVisibility(View.GONE);
                break;
            case "1":
                iv_user_icon_examine.setVisibility(View.VISIBLE);
                mRlSettingUserIconInfo.setEnabled(false);
                break;
            default:
                iv_user_icon_examine.setVisibility(View.GONE);
                break;
        }
        // Integer.parseInt throws on a null or non-numeric value. For example, nameNum "3" with
        // nameYu "2" gives the tip "* 您的用户组一年内可修改3次，剩余2次，" and shows the arrow.
        nameYu = Integer.parseInt(dataBean.getNameYu());
        isNameModify = nameYu > 0;
        if (isNameModify) {
            nameTip = "* 您的用户组一年内可修改" + dataBean.getNameNum() + "次，剩余" + nameYu + "次，";
            mIvNameArrow.setVisibility(View.VISIBLE);
        } else {
            mIvNameArrow.setVisibility(View.GONE);
        }
        // Each branch also stores a nameVerify boolean in SPUtils for other screens: true for "1",
        // "0" and unknown codes, false for "-1" and "-2". "1" shows the review badge and disables
        // the name row.
        switch (dataBean.getNameverify()) {
            case "1":
                SPUtils.getInstance().put("nameVerify", true);
                mTvState.setVisibility(View.VISIBLE);
                mTvState.setText("审");
                mIvNameArrow.setVisibility(View.GONE);
                SettingAccountActivity.this.mRlUserName.setEnabled(false);
                break;
            case "0":
                SPUtils.getInstance().put("nameVerify", true);
                mTvState.setVisibility(View.GONE);
                break;
            case "-1":
                SPUtils.getInstance().put("nameVerify", false);
                mTvState.setVisibility(View.GONE);
                mIvNameArrow.setVisibility(View.VISIBLE);
                break;
            case "-2":
                SPUtils.getInstance().put("nameVerify", false);
                mTvState.setVisibility(View.GONE);
                mIvNameArrow.setVisibility(View.VISIBLE);
                // For "-2", the name text becomes a resubmit prompt. Its click span resets nameTip
                // to the pending-user wording using the same remaining count, then shows the
                // nickname popup with an empty starting name.
                SpanUtils.with(mTvSettingUserNameContent)
                        .append("未通过注册审核，请")
                        .append("重新提交")
                        .setForegroundColor(ContextCompat.getColor(this,
                                R.color.zx_blue_title_color))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                nameTip = "* 当前为待验证用户，可修改" + nameYu + "次，";
                                if (mNicknamePopup != null) {
                                    mNicknamePopup.showPopupWindow();
                                } else {
                                    mNicknamePopup = new ModifyNicknamePopup(SettingAccountActivity.this, isReason, "", nameTip,
                                            isMerchant);
                                    mNicknamePopup.showPopupWindow();
                                }
                                initNicknamePopupListener();
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(ContextCompat.getColor(SettingAccountActivity.this, R.color.zx_blue_title_color));
                            }
                        })
                        .create();
                break;
            default:
                SPUtils.getInstance().put("nameVerify", true);
                mTvState.setVisibility(View.GONE);
                break;
        }
        // The signature text comes from sightml. Both the signature badge and the introduce badge
        // are switched by the sigverify code, and codes other than "0" or "1" leave them
        // unchanged.
        sightml = dataBean.getSightml();
        mTvSign.setText(sightml);
        switch (dataBean.getSigverify()) {
            case "0":
                mTvSignState.setVisibility(View.GONE);
                break;
            case "1":
                mTvSignState.setVisibility(View.VISIBLE);
                break;
        }
        switch (dataBean.getSigverify()) {
            case "0":
                mTvIntroduceState.setVisibility(View.GONE);
                break;
            case "1":
                mTvIntroduceState.setVisibility(View.VISIBLE);
                break;
        }
        // Merchant accounts relabel the name row, hide sex, introduce and signature, and show the
        // merchant section. Each check flag equal to "1" shows that field's review badge and
        // disables its row.
        isMerchant = "1".equals(dataBean.getCompanyType());
        if (isMerchant) {
            mTvSettingUserNameText.setText("商家名称");
            mRlSettingUserSexInfo.setVisibility(View.GONE);
            mRlIntroduce.setVisibility(View.GONE);
            mRlSign.setVisibility(View.GONE);
            mLayoutMerchantSettingActivity.setVisibility(View.VISIBLE);
            AccountBean.DataBean.CompanyInfoBean companyInfoBean = dataBean.getCompanyInfo();
            AccountBean.DataBean.CheckBean checkBean = dataBean.getCheck();
            List<AccountBean.DataBean.TradeBean> trade = dataBean.getTrade();
            StringBuilder stringBuilder = new StringBuilder();
            // Clearing first keeps repeated binds from piling up duplicate categories. The joined
            // names lose their trailing separator, e.g. names A and B build "A、B、", which is
            // displayed as "A、B". With no trades the label is left as it was.
            mSelectMerchantCategoryBeans.clear();
            for (AccountBean.DataBean.TradeBean tradeBean : trade) {
                stringBuilder.append(tradeBean.getName() + "、");
                MerchantBean entity = new MerchantBean(tradeBean.getPid(), tradeBean.getPname(), tradeBean.getId(),
                        tradeBean.getName());
                mSelectMerchantCategoryBeans.add(entity);
            }
            if (!StringUtils.isEmpty(stringBuilder)) {
                mTvTradeSettingActivity.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
            }
            mTvAddressSettingActivity.setText(companyInfoBean.getAddress());
            mTvPhoneSettingActivity.setText(companyInfoBean.getPhone());
            mTvSloganSettingActivity.setText(companyInfoBean.getPoster());
            if ("1".equals(checkBean.getTrade())) {
                mTvTradeStateSettingActivity.setVisibility(View.VISIBLE);
                mLayoutTradeSettingActivity.setEnabled(false);
            }
            if ("1".equals(checkBean.getAddress())) {
                mTvAddressStateSettingActivity.setVisibility(View.VISIBLE);
                mLayoutAddressSettingActivity.setEnabled(false);
            }
            if ("1".equals(checkBean.getPhone())) {
                mTvPhoneStateSettingActivity.setVisibility(View.VISIBLE);
                mLayoutPhoneSettingActivity.setEnabled(false);
            }
            if ("1".equals(checkBean.getQrcode())) {
                mTvMerchantQRCodeStateSettingActivity.setVisibility(View.VISIBLE);
                mLayoutMerchantQRCodeSettingActivity.setEnabled(false);
            }
            // When the payment QR is not under review, the info label is shown, and it reads "已开通"
            // in grey only if a payment QR image exists.
            if ("1".equals(checkBean.getPayqrcode())) {
                mTvPaymentStateSettingActivity.setVisibility(View.VISIBLE);
                mTvPaymentInforSettingActivity.setVisibility(View.GONE);
                mLayoutPaymentSettingActivity.setEnabled(false);
            } else {
                mTvPaymentInforSettingActivity.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(companyInfoBean.getPayqrcode())) {
                    mTvPaymentInforSettingActivity.setText("已开通");
                    mTvPaymentInforSettingActivity.setTextColor(ContextCompat.getColor(this, R.color.text_color_757676));
                }
            }
            // Unlike the other check flags, poster is compared with equals on the value itself, so
            // a null poster flag would throw here.
            if (checkBean.getPoster().equals("1")) {
                mTvSloganStateSettingActivity.setVisibility(View.VISIBLE);
                mLayoutSloganSettingActivity.setEnabled(false);
            }
            longitude = companyInfoBean.getLongitude();
            latitude = companyInfoBean.getLatitude();
            mAddress = companyInfoBean.getAddress();
            mQrcode = companyInfoBean.getQrcode();
            mPayqrcode = companyInfoBean.getPayqrcode();
            mPoster = companyInfoBean.getPoster();
        }
        // Government accounts (type "2") get the merchant-style bind above only if they are also
        // type "1", which the exact string comparison never allows. They simply hide payment and
        // relabel the QR row.
        isGov = "2".equals(dataBean.getCompanyType());
        if (isGov) {
            mLayoutPaymentSettingActivity.setVisibility(View.GONE);
            mTvMerchantQRCode.setText("单位码");
        }
    }

    /**
     * Dismissing the nickname popup triggers a fresh getAccountSetting, so the name, remaining
     * count and verify badge reflect whatever the popup submitted.
     */
    private void initNicknamePopupListener() {
        mNicknamePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                String mToken = SharedPrefsUtil.getStringPreference(SettingAccountActivity.this, "token");
                String mUid = SharedPrefsUtil.getStringPreference(SettingAccountActivity.this, "uId");
                mPresenter.getAccountSetting();
            }
        });
    }

    /**
     * Same refresh-on-dismiss as the nickname popup, for the forum account popup. Calling it again
     * just replaces the previous listener.
     */
    private void initBbsAccountPopupListener() {
        bbsAccountPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                String mToken = SharedPrefsUtil.getStringPreference(SettingAccountActivity.this, "token");
                String mUid = SharedPrefsUtil.getStringPreference(SettingAccountActivity.this, "uId");
                mPresenter.getAccountSetting();
            }
        });
    }

    /**
     * One handler for every row. The shared Bundle is only used by the branches that launch an
     * activity through ActivityUtils.
     */
    @OnClick({R.id.iv_back_left, R.id.rl_setting_user_sex_info, R.id.rl_setting_user_pwd_info, R.id.rl_setting_user_icon_info, R.id.rl_user_name_setting_activity, R.id.rl_phone_number_setting_activity, R.id.rl_introduce_setting_activity, R.id.rl_bind_wx_setting_activity, R.id.layout_trade_setting_activity, R.id.rl_sign_setting_activity, R.id.rl_admire_setting_activity, R.id.layout_address_setting_activity, R.id.layout_phone_setting_activity, R.id.layout_merchant_QR_code_setting_activity, R.id.layout_payment_setting_activity, R.id.layout_slogan_setting_activity, R.id.layout_bbs_account})
    public void onViewClicked(View view) {
        // Without edit rights, only the back arrow works: it finishes without setting a result.
        // Every other row only shows "权限不足".
        if (!isAllowEdit){
            if (view.getId() == R.id.iv_back_left){
                finish();
            }else {
                ToastUtils.showShort("权限不足");
            }
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_trade_setting_activity:
                bundle.putBoolean("isFromSetting",true);
                bundle.putSerializable("mSelectMerchantCategoryBeans", (Serializable) mSelectMerchantCategoryBeans);
                ActivityUtils.startActivity(bundle,MerchantCategoryActivity.class);
                break;
            case R.id.rl_admire_setting_activity:
                bundle.putString("admireUrl",mRewardUrl);
                ActivityUtils.startActivity(bundle, AdmireActivity.class);
                break;

            // Only opens when the last bind set isCanModifyBbsAccount. A first-time creation here
            // passes the current account text as the editable starting value.
            case R.id.layout_bbs_account:
                if (isCanModifyBbsAccount) {
                    if (bbsAccountPopup != null) {
                        bbsAccountPopup.showPopupWindow();
                    } else {
                        bbsAccountPopup = new ModifyBbsAccountPopup(SettingAccountActivity.this,
                                true, true,
                                mTvBbsAccount.getText().toString().trim());
                        bbsAccountPopup.showPopupWindow();
                    }
                    initBbsAccountPopupListener();
                }
                break;

            case R.id.layout_slogan_setting_activity:
                ModifySignActivity.start(this, mPoster, true);
                break;
            case R.id.layout_address_setting_activity:
                bundle.putBoolean("isFromSetting",true);
                bundle.putString("title", mAddress);
                bundle.putString("latitude", latitude);
                bundle.putString("longitude", longitude);
                ActivityUtils.startActivity(bundle, SelectLocationActivity.class);
                break;
            case R.id.layout_phone_setting_activity:
                showEditPhoneDialog();
                break;
            // Unbound phones (preference "BindFalse" or server phone "0") go to the bind dialog.
            // WeChat logins with a bound phone get no action. Everyone else gets a two-stage
            // dialog: verify the password first, then enter a new number and its SMS code.
            case R.id.rl_phone_number_setting_activity:
                if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(this, "BindPhone")) || "0".equals(oldPhoneNumber)) {
                    BindPhoneDialog.bindingPhont(this);
                } else {
                    if (!isWechatLogin) {
                        MaterialDialog modifyCellPhoneNumberDialog = new MaterialDialog(this);
                        View changePhoneView = LayoutInflater.from(this).inflate(R.layout.layout_modify_mobile_phone_dialog, null);
                        TextView tips = changePhoneView.findViewById(R.id.tv_tips_modify_mobile_phone_dialog);
                        TextView oldPhone = changePhoneView.findViewById(R.id.tv_phone_number_modify_mobile_phone_dialog);
                        EditText phoneCode = changePhoneView.findViewById(R.id.et_phone_number_modify_mobile_phone_dialog);
                        EditText verificationCode = changePhoneView.findViewById(R.id.et_verify_code_modify_mobile_phone_dialog);
                        LinearLayout layoutPassword = changePhoneView.findViewById(R.id.layout_password_modify_mobile_phone_dialog);
                        LinearLayout layoutPhone = changePhoneView.findViewById(R.id.layout_phone_modify_mobile_phone_dialog);
                        EditText password = changePhoneView.findViewById(R.id.et_password_modify_mobile_phone_dialog);
                        oldPhone.setText(oldPhoneNumber);
                        SuperTextView viewById = changePhoneView.findViewById(R.id.tv_get_auth_code_modify_mobile_phone_dialog);
                        viewById.setOnClickListener(new SettingAccountActivityClickListener(this, oldPhone, viewById, verificationCode, phoneCode));
                        // The same verify button serves both stages. Whether the password layout
                        // is still visible tells which stage is active, and checkPassword hides it
                        // on success to move to the second stage.
                        changePhoneView.findViewById(R.id.tv_verify_modify_mobile_phone_dialog).setOnClickListener(view12 -> {
//                        情况一是输入原密码点击验证，情况二是输入最新手机号点击验证，根据不同情况进行不同操作。
                            if (layoutPassword.getVisibility() == View.VISIBLE) {
                                checkPassword(tips, layoutPassword, layoutPhone, password);
                            } else {
                                verifyNewPhoneNumber(modifyCellPhoneNumberDialog, verificationCode);
                            }
                        });
                        // Closing hides the keyboard for all three inputs, because any of them may
                        // hold focus.
                        changePhoneView.findViewById(R.id.iv_close_modify_mobile_phone).setOnClickListener(view13 -> {
                            modifyCellPhoneNumberDialog.dismiss();
                            KeyboardUtils.hideSoftInput(password);
                            KeyboardUtils.hideSoftInput(phoneCode);
                            KeyboardUtils.hideSoftInput(verificationCode);
                        });
                        modifyCellPhoneNumberDialog.setView(changePhoneView).show();
                    }
                }
                break;
            case R.id.rl_sign_setting_activity:
                ModifySignActivity.start(this, sightml);
                break;
            // Returns the possibly cropped bitmap, the displayed name and the sex label to the
            // caller, then finishes. The name is read from the TextView, so a "-2" resubmit prompt
            // would be returned as the name.
            case R.id.iv_back_left:
                Intent intent = new Intent();
                if (data != null) {
                    intent.putExtra("UserIcon", data);
                }
                intent.putExtra("UserName", mTvSettingUserNameContent.getText().toString().trim());
                intent.putExtra("Sex", mTvSettingUserSex.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_setting_user_icon_info:
                getLoadUserIcon();
                break;
            // A "-1" name state always opens the popup with an empty starting name. Otherwise the
            // popup needs a remaining rename count, prefilled with the current name. With no count
            // left, only a toast is shown.
            case R.id.rl_user_name_setting_activity:
                if ("-1".equals(nameState)) {
                    if (mNicknamePopup != null) {
                        mNicknamePopup.showPopupWindow();
                    } else {
                        mNicknamePopup = new ModifyNicknamePopup(SettingAccountActivity.this, isReason, "", nameTip,
                                isMerchant);
                        mNicknamePopup.showPopupWindow();
                    }
                    initNicknamePopupListener();
                } else if (isNameModify) {
                    if (mNicknamePopup != null) {
                        mNicknamePopup.showPopupWindow();
                    } else {
                        mNicknamePopup = new ModifyNicknamePopup(SettingAccountActivity.this, isReason, mTvSettingUserNameContent.getText().toString().trim(),
                                nameTip,
                                isMerchant
                        );
                        mNicknamePopup.showPopupWindow();
                    }
                    initNicknamePopupListener();
                } else {
                    ToastUtils.showShort("本年度昵称修改次数已用完");
                }
                break;
            case R.id.rl_setting_user_pwd_info:
                showChangePwdDialog();
                break;
            case R.id.rl_setting_user_sex_info:
                showChangeGenderDialog();
                break;
            case R.id.layout_merchant_QR_code_setting_activity:
                bundle.putString("qrcode",mQrcode);
                bundle.putBoolean("isGov",isGov);
                ActivityUtils.startActivity(bundle,MerchantQRCodeActivity.class);
                break;
            case R.id.layout_payment_setting_activity:
                bundle.putString("payqrcode",mPayqrcode);
                ActivityUtils.startActivity(bundle,WeChatQRCodeActivity.class);
                break;
            // Binding starts only while the label reads "未绑定" and the WeChat app is installed. It
            // sends an auth request with the userinfo scope and a fixed state string, and the
            // answer arrives outside this activity.
            case R.id.rl_bind_wx_setting_activity:
                if ("未绑定".equals(mTvWxBind.getText().toString())) {
                    if (!MyApplication.mIWXAPI.isWXAppInstalled()) {
                        ToastUtilNew.showTextToast(this, "您还未安装微信客户端");
                        return;
                    }
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "bind_wx_jd";
                    MyApplication.mIWXAPI.sendReq(req);
                }
                break;
            case R.id.rl_introduce_setting_activity:
                Bundle bundle1 = new Bundle();
                bundle1.putString("introduce", introduce);
                ActivityUtils.startActivity(bundle1, ModifyIntroduceActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 修改手机号弹框里"获取验证码"的点击（SettingAccountActivityClickListener 转发过来）：
     * 原手机号可见时向原号码发送验证码，否则先校验新手机号。
     */
    void _lambda$onViewClicked$0$SettingAccountActivity(TextView oldPhone, SuperTextView viewById, EditText verificationCode,
                                                         EditText phoneCode, View view) {
        // While the old number is still shown, the code goes to oldPhoneNumber with type "5".
        // Otherwise the new number is validated first, and checkNewPhoneNumber requests its code
        // with type "3" only if the server accepts it.
        if (oldPhone.getVisibility() == View.VISIBLE) {
            getSmsCode(oldPhoneNumber, "5", viewById, verificationCode);
        } else {
            checkNewPhoneNumber(phoneCode, viewById, verificationCode);
        }
    }

    /**
     * Round-cornered copy of the cropped avatar, kept so the UI thread can show it after the
     * upload thread finishes.
     */
    Bitmap userHeadBitmap = null;

    /**
     * Opens the gallery picker for images. The result comes back to onActivityResult under
     * ALBUM_REQUEST_CODE and then goes to cropping.
     */
    private void getLoadUserIcon() {
        Log.w("AvatarUpload", "getLoadUserIcon===>");
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    /**
     * Preselects the radio button from the current gender code. On confirm, it sends "2" only if
     * female is checked and "1" otherwise, and updates the label at once, without waiting for the
     * server's answer.
     */
    private void showChangeGenderDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.layout_dialog_setting_sex)
                .show();

        RadioButton mRb_man = (RadioButton) dialog.getView(R.id.rb_setting_sex_man);
        RadioButton mRb_woman = (RadioButton) dialog.getView(R.id.rb_setting_sex_woman);
        if (gender.equals("1")) {
            mRb_man.setChecked(true);
        } else if (gender.equals("2")) {
            mRb_woman.setChecked(true);
        } else {
            mRb_man.isChecked();
        }

        dialog.setOnclickListener(R.id.btn_setting_sex_confirm, new AlertDialog.OnDialogClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                String token = SharedPrefsUtil.getStringPreference(SettingAccountActivity.this, "token");
                boolean man = mRb_man.isChecked();
                boolean woman = mRb_woman.isChecked();
                if (man) {
                    mPresenter.sendChangeSex("1", token);
                    mTvSettingUserSex.setText("男");
                } else if (woman) {
                    mPresenter.sendChangeSex("2", token);
                    mTvSettingUserSex.setText("女");
                } else {
                    mPresenter.sendChangeSex("1", token);
                    mTvSettingUserSex.setText("男");
                }
            }
        });
        dialog.setOnclickListener(R.id.btn_setting_sex_cancel, new AlertDialog.OnDialogClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Stored in the shared dialog field so that checkUserInfo can dismiss it when the presenter
     * answers the password change. The dialog stays open while validation messages are shown.
     */
    private void showChangePwdDialog() {
        dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.layout_dialog_setting_pwd)
                .show();

        EditText etOldPwd = (EditText) dialog.getView(R.id.et_setting_old_pwd_input);
        EditText etNewPwd = (EditText) dialog.getView(R.id.et_setting_new_pwd_input);
        TextView checkPass = (TextView) dialog.getView(R.id.tv_check_pass_word);
        dialog.setOnclickListener(R.id.btn_setting_pwd_confirm, new AlertDialog.OnDialogClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in this order: empty, fewer than 8 GBK bytes, more than 16 GBK bytes,
                // then the mix rule. Only the new password is validated, and the old one is sent
                // as typed, untrimmed.
                String newPwd = etNewPwd.getText().toString().trim();
                if (TextUtils.isEmpty(newPwd)) {
                    checkPass.setText("密码不能为空");
                    return;
                } else if (changeCharset(newPwd) < 8) {
                    checkPass.setText("密码不能小于8个字符");
                    return;
                } else if (changeCharset(newPwd) > 16) {
                    checkPass.setText("密码不能大于16个字符");
                    return;
                } else if (!isLetterDigit(newPwd)) {
                    checkPass.setText("至少两种组合");
                    return;
                } else {
                    checkPass.setText("");
                    String token = SharedPrefsUtil.getStringPreference(SettingAccountActivity.this, "token");
                    mPresenter.sendChangePwd(etOldPwd.getText().toString(), etNewPwd.getText().toString(), token);
                }
            }
        });
        dialog.setOnclickListener(R.id.btn_setting_pwd_cancel, new AlertDialog.OnDialogClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Starts the 60000 ms countdown with 1000 ms ticks on the button before the request, so it
     * runs even if the request fails. The time value is seconds made by dropping the last three
     * digits of the millisecond string, and the token encrypts phone plus that value.
     */
    private void getSmsCode(String phone, String type, SuperTextView tvGetAuthCode, EditText etVerifyCode) {
        mCountTimerUtil = new ButtonCountTimerUtil(60000L, 1000L, tvGetAuthCode);
        mCountTimerUtil.start();
        String currentTimeMillis = System.currentTimeMillis() + "";
        String expre = currentTimeMillis.substring(0, currentTimeMillis.length() - 3);
        String token = phone + expre;
        Map<String, String> params = new HashMap<>();
        params.put("token", AesEncryptionUtil.encrypt(token));
        params.put("type", type);
        params.put("time", expre);
        params.put("phone", phone);
        ApiEngine.getInstance().getApiService()
                .getSmsCode(params)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<SmsCodeBean>() {
                    @Override
                    public void onSuccess(SmsCodeBean baseResponse) {
                        String errnum = baseResponse.getErrnum();
                        String errmsg = baseResponse.getErrmsg();
                        // Any errnum other than "E00000" is shown as a toast. On success the
                        // keyboard opens on the code field, ready for input.
                        if (!errnum.equals("E00000")) {
                            ToastUtilNew.showTextToast(SettingAccountActivity.this, errmsg);
                        } else {
                            KeyboardUtils.showSoftInput(etVerifyCode);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * Rejects numbers that fail RegexUtils.isMobileSimple before any request. Note the time
     * parameter is named "expre" here but "time" in getSmsCode.
     */
    private void checkNewPhoneNumber(EditText phoneCode, SuperTextView tvGetAuthCode, EditText etVerifyCode) {
        inputPhoneNumber = phoneCode.getText().toString().trim();
        if (!RegexUtils.isMobileSimple(inputPhoneNumber)) {
            ToastUtilNew.showTextToast(this, "请输入正确的手机号");
            return;
        }
        // The same seconds-from-milliseconds derivation as getSmsCode: a 13-digit millisecond
        // string becomes a 10-digit seconds string.
        String currentTimeMillis = System.currentTimeMillis() + "";
        String expre = currentTimeMillis.substring(0, currentTimeMillis.length() - 3);
        String token = inputPhoneNumber + expre;
        Map<String, String> params = new HashMap<>();
        params.put("token", AesEncryptionUtil.encrypt(token));
        params.put("phone", inputPhoneNumber);
        params.put("expre", expre);
        ApiEngine.getInstance().getApiService()
                .postCheckNewPhoneNumber(params)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        String errnum = baseResponse.getErrnum();
                        String errmsg = baseResponse.getErrmsg();
                        if (!errnum.equals("E00000")) {
                            ToastUtilNew.showTextToast(SettingAccountActivity.this, errmsg);
                        } else {
                            getSmsCode(inputPhoneNumber, "3", tvGetAuthCode, etVerifyCode);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * The password is encrypted twice: once on its own as "pwd", and once concatenated with the
     * seconds value as "token". Success swaps the dialog to its phone stage and changes the tip
     * text; failures are toasted.
     */
    private void checkPassword(TextView tips, LinearLayout layoutPassword, LinearLayout layoutPhone, EditText password) {
        String inputPwd = password.getText().toString().trim();
        if (StringUtils.isEmpty(inputPwd)) {
            ToastUtils.showShort("请先验证密码");
            return;
        }
        String currentTimeMillis = System.currentTimeMillis() + "";
        String expre = currentTimeMillis.substring(0, currentTimeMillis.length() - 3);
        String token = inputPwd + expre;

        Map<String, String> params = new HashMap<>();
        params.put("token", AesEncryptionUtil.encrypt(token));
        params.put("pwd", AesEncryptionUtil.encrypt(inputPwd));
        params.put("expre", expre);
        ApiEngine.getInstance().getApiService()
                .postCheckPassword(params)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        String errnum = baseResponse.getErrnum();
                        String errmsg = baseResponse.getErrmsg();
                        if (!errnum.equals("E00000")) {
                            ToastUtilNew.showTextToast(SettingAccountActivity.this, errmsg);
                        } else {
                            tips.setText(getString(R.string.modify_mobile_tips_2));
                            KeyboardUtils.hideSoftInput(password);
                            layoutPassword.setVisibility(View.GONE);
                            layoutPhone.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * Sends inputPhoneNumber, which only checkNewPhoneNumber sets, together with the typed code.
     * If the user never requested a code for a new number, the phone sent is null or from an
     * earlier attempt.
     */
    private void verifyNewPhoneNumber(MaterialDialog modifyCellPhoneNumberDialog, EditText verificationCode) {
        String inputCode = verificationCode.getText().toString().trim();
        if (StringUtils.isEmpty(inputCode)) {
            ToastUtilNew.showTextToast(this, "请输入短信验证码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", inputPhoneNumber);
        map.put("phonecode", inputCode);
        ApiEngine.getInstance().getApiService().postBindingPhone(map).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        String errnum = baseResponse.getErrnum();
                        String errmsg = baseResponse.getErrmsg();
                        if (!errnum.equals("E00000")) {
                            ToastUtilNew.showTextToast(SettingAccountActivity.this, errmsg);
                        } else {
                            // On success the new number is shown unmasked, unlike the masked form
                            // bindAccountBean uses.
                            ToastUtilNew.showTextToast(SettingAccountActivity.this, "手机号修改成功");
                            KeyboardUtils.hideSoftInput(verificationCode);
                            mTvSettingUserIponeNumber.setText(inputPhoneNumber);
                            modifyCellPhoneNumberDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * Company phone editor for merchants. It also uses the shared dialog field, so checkUserInfo
     * would dismiss this dialog if it was the last one opened.
     */
    private void showEditPhoneDialog() {
        dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_edit_phone)
                .show();
        EditText etPhone = (EditText) dialog.getView(R.id.et_phone_edit_phone_dialog);
        dialog.setOnclickListener(R.id.bt_confirm_edit_phone_dialog, new AlertDialog.OnDialogClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getText().toString().trim();
                // Only the trimmed lengths 7, 8 or 11 are accepted, and the characters themselves
                // are not checked. For example, a 10-character entry goes straight to the error
                // toast.
                if (phone.length() == 7 || phone.length() == 8 || phone.length() == 11) {
                    String params[] = TokenParamsUtils.getTokenAndExpreByUid();
                    ApiEngine.getInstance().getApiService()
                            .postEditCompanyMobile(params[0], params[1], phone)
                            .compose(RxTransformer.transform())
                            .subscribe(new BaseObserver<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse baseResponse) {
                                    // Success shows the new phone, marks it under review and
                                    // disables the row. The server message is toasted in every
                                    // case, but on a transport failure the dialog just closes.
                                    if (baseResponse.getErrnum().equals("E00000")) {
                                        mTvPhoneSettingActivity.setText(phone);
                                        mTvPhoneStateSettingActivity.setVisibility(View.VISIBLE);
                                        mLayoutPhoneSettingActivity.setEnabled(false);
                                        dialog.dismiss();
                                    }
                                    ToastUtils.showShort(baseResponse.getErrmsg());
                                }

                                @Override
                                public void onFailure(String msg) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    ToastUtils.showShort("请填写正确的电话号码");
                }
            }
        });
        dialog.setOnclickListener(R.id.bt_cancel_edit_phone_dialog, new AlertDialog.OnDialogClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * ALBUM needs RESULT_OK and a data Uri to start cropping. CROP only checks that data is
     * non-null, then takes the file path on Xiaomi or the "data" extra elsewhere, saves the bitmap
     * and uploads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ALBUM_REQUEST_CODE://请求访问相册后跳转到修剪大小的页面
                Log.w("AvatarUpload", "ALBUM_REQUEST_CODE");
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    cropPhoto(uri);
                }
                break;
            case CROP_REQUEST_CODE://请求修剪后，将bitmap对象传回并上传服务器
                Log.w("AvatarUpload", "CROP_REQUEST_CODE");
                if (data != null) {
                    if (RomUtils.isXiaomi()) {
                        File userIconCaches = null;
                        try {
                            // Turns the file Uri from cropPhoto back into a File. If parsing
                            // fails, userIconCaches stays null and requireNonNull throws a
                            // NullPointerException on the next line.
                            userIconCaches = new File(new URI(uritempFile.toString()));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        Bitmap mBitmap = BitmapFactory.decodeFile(Objects.requireNonNull(userIconCaches).getAbsolutePath());
                        userHeadBitmap = ImageDisposeUtil.toRoundCorner(mBitmap);
                        String avatarPath = ImageDisposeUtil.saveImage("userIcon", mBitmap);
                        File avatarFile = new File(avatarPath);
                        uploadHead(avatarFile);
                    } else {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // The same bitmap is kept in the data field for the back result and
                            // used for the rounded preview and the saved upload file.
                            this.data = extras.getParcelable("data");
                            Bitmap mBitmap = extras.getParcelable("data");
                            userHeadBitmap = ImageDisposeUtil.toRoundCorner(mBitmap);
                            String avatarPath = ImageDisposeUtil.saveImage("userIcon", mBitmap);
                            File avatarFile = new File(avatarPath);
                            uploadHead(avatarFile);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Asks a crop activity for a 1:1 square scaled to 300x300 and returned inline. On Xiaomi it
     * also directs the output to a JPEG file named by the current milliseconds in external
     * storage.
     */
    private void cropPhoto(Uri uri) {
        Log.w("AvatarUpload", "cropPhoto裁剪");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);

        if (RomUtils.isXiaomi()) {
            // 小米机型将裁剪结果写入外部存储的临时文件
            Log.i("AvatarUpload", "XiaoMi cropPhoto: ");
            uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
        }
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    /**
     * Signs the upload like the other requests, with the user id plus seconds encrypted as the
     * token, and adds the os, device key and version from preferences. The upload runs on a new
     * thread because the upload utility is called synchronously here.
     */
    private void uploadHead(File avatarFile) {
        Log.w("AvatarUpload", "file.path:" + avatarFile.getAbsolutePath());
        String userId = SharedPrefsUtil.getStringPreference(this, "uId");
        String currentTimeMillis = System.currentTimeMillis() + "";
        String substring = currentTimeMillis.substring(0, currentTimeMillis.length() - 3);
        String token = AesEncryptionUtil.encrypt(userId + substring);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("expre", substring);
        String android_id = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "android_id");
        String ver = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "ver");
        map.put("os", "android");
        map.put("ukey", android_id);
        map.put("ver", ver);

        final String url = String.format("%s/%s", ApiHost.IP_UAT, "api/avatar/upload");
        new Thread() {
            @Override
            public void run() {
                UploadUtilsNew.uploadFile(url, avatarFile, map, new UploadUtilsNew.FileUploadListener() {

                    // Every onFinish, whatever rspCode is, hops to the UI thread, disables the
                    // avatar row and shows the locally cropped bitmap rather than reloading the
                    // image from the server.
                    @Override
                    public void onFinish(int rspCode, String rspInfo, Map<String, List<String>> rspHeaders) {
                        Log.w("AvatarUpload", "onFinish:" + rspCode);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRlSettingUserIconInfo.setEnabled(false);
                              GlideLoadPictureUtils.loadUserHead(SettingAccountActivity.this,userHeadBitmap,mIvSettingUserIcon);
                            }
                        });
                    }

                    @Override
                    public void onProgress(long rTotal, double percent) {
                        Log.w("AvatarUpload", "onProgress:" + percent);
                    }
                });
            }
        }.start();

    }

    @Override
    public void setUserInfo(UserDetailBean data) {

    }

    /**
     * Presenter reply for password changes and similar actions. It dismisses whichever dialog was
     * last stored in the shared field, then toasts the message.
     */
    @Override
    public void checkUserInfo(String message) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void saveVersionInfo(AppVersionBean.DataBean data) {

    }

    @Override
    public void AppLogOutSuccess() {

    }

    /**
     * Broadcasts UpdateUserInfo on the default EventBus so other subscribed screens can refresh
     * the user's data.
     */
    @Override
    public void updateUserInfo() {
        EventBus.getDefault().post(new UpdateUserInfo());
    }

    @Override
    public void bindCommonBean(CommonSettingBean.DataBean data) {

    }

    @Override
    public void showResult(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Replaces the characters from frontNum up to endNum (exclusive) with stars, one per
     * character. Returns the input unchanged when frontNum is outside 0 to length-1, endNum is
     * outside 0 to length, or frontNum is not below endNum. For example, "138" with 3 and 7 comes
     * back as "138".
     */
    private String getStarString(String content, int frontNum, int endNum) {

        if (frontNum >= content.length() || frontNum < 0) {

            return content;
        }
        if (endNum > content.length() || endNum < 0) {

            return content;
        }
        if (frontNum >= endNum) {

            return content;
        }
        String starStr = "";
        for (int i = frontNum; i < endNum; i++) {
            starStr += "*";
        }
        return content.substring(0, frontNum) + starStr + content.substring(endNum, content.length());
    }

    /**
     * Measures length in GBK bytes, so each Chinese character counts as two. For example,
     * "密码abc123" gives 4 + 6 = 10. If GBK is unsupported, the empty array gives 0, which fails the
     * 8-byte minimum.
     */
    public int changeCharset(String str) {
        byte[] bs = new byte[0];
        try {
            bs = str.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bs.length;
    }

    /**
     * The lookaheads reject strings made only of uppercase letters, only lowercase letters, only
     * digits, or only symbols and underscores, and the body allows 1 to 99 non-whitespace
     * characters. For example, "abcdefgh" fails and "abc12345" passes, as does "Abcdefgh", since
     * upper plus lower counts as two kinds.
     */
    public boolean isLetterDigit(String str) {
        String regex = "^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{1,99}$";
        return str.matches(regex);
    }
}
