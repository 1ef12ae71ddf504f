/*
 * Drives the account settings screen: onResume asks SettingPresenter for the user's details, and
 * setUserInfo turns the reply into row labels, review badges, enabled states and the fields that
 * later clicks read. Every row click goes through onViewClicked, which refuses all rows except
 * back and logout until that reply sets isAllowEdit, and otherwise opens a sub-screen, popup or
 * dialog. The phone-number change is a three-step dialog (password, SMS code to the old number,
 * SMS code to the new number) whose steps share one confirm button and the inputPhoneNumber field.
 * The avatar path runs gallery pick, system crop and then a multipart upload on a background
 * thread. Logout goes through the presenter, and AppLogOutSuccess clears the stored credentials.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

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
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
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
import zxlt.com.zxlt.mvp.entity.RemoveUserDataEvent;
import zxlt.com.zxlt.mvp.entity.SmsCodeBean;
import zxlt.com.zxlt.mvp.entity.UpdateUserInfo;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.SelectLocationActivity;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.MerchantCategoryActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.MerchantBean;
import zxlt.com.zxlt.mvp.ui.activity.register.rolechange.PersonalToMerchantActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.OKhttp.UploadUtilsNew;
import zxlt.com.zxlt.mvp.ui.activity.setting.admire.AdmireActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.introduce.ModifyIntroduceActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.merchant.BackgroudImageActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.merchant.MerchantQRCodeActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.merchant.WeChatQRCodeActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.modifysign.ModifySignActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.nearby.NearbySwitchActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.popup.ModifyBbsAccountPopup;
import zxlt.com.zxlt.mvp.ui.activity.setting.popup.ModifyNicknamePopup;
import zxlt.com.zxlt.mvp.ui.activity.setting.push.PushSwitchActivity;
import zxlt.com.zxlt.mvp.uitls.AppUtil;
import zxlt.com.zxlt.mvp.uitls.BindPhoneDialog;
import zxlt.com.zxlt.mvp.uitls.ButtonCountTimerUtil;
import zxlt.com.zxlt.mvp.uitls.CacheUtils;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.ImageDisposeUtil;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.VersionUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.dialog.AlertDialog;
import zxlt.com.zxlt.mvp.widget.dialog.MaterialDialog;

public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.SettingView{


    /**
     * Request codes that onActivityResult switches on: the gallery pick leads to cropPhoto, and
     * the crop result leads to uploadHead.
     */
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 3;
    @BindView(R.id.iv_setting_back)
    ImageView mIvSettingBack;
    @BindView(R.id.btn_setting_login_out)
    Button mBtnSettingLoginOut;
    @BindView(R.id.iv_setting_user_icon)
    ImageView mIvSettingUserIcon;
    @BindView(R.id.rl_setting_user_icon_info)
    RelativeLayout mRlSettingUserIconInfo;
    @BindView(R.id.tv_setting_user_name_text)
    TextView mTvSettingUserNameText;
    @BindView(R.id.tv_setting_user_name_content)
    TextView mTvSettingUserNameContent;
    @BindView(R.id.rl_setting_user_sex_info)
    RelativeLayout mRlSettingUserSexInfo;
    @BindView(R.id.tv_setting_user_sex_text)
    TextView mTvSettingUserSexText;
    @BindView(R.id.tv_setting_user_sex)
    TextView mTvSettingUserSex;
    @BindView(R.id.tv_setting_user_ipone_number)
    TextView mTvSettingUserIponeNumber;
    @BindView(R.id.rl_user_name_setting_activity)
    RelativeLayout mRlUserName;
    @BindView(R.id.tv_key_setting_activity)
    TextView mTvKey;
    @BindView(R.id.tv_cache_setting_activity)
    TextView mTvCache;
    @BindView(R.id.tv_name_state_setting_activity)
    SuperTextView mTvState;
    @BindView(R.id.tv_trade_setting_activity)
    TextView mTvTradeSettingActivity;
    @BindView(R.id.layout_trade_setting_activity)
    RelativeLayout mLayoutTradeSettingActivity;
    @BindView(R.id.tv_trade_state_setting_activity)
    SuperTextView mTvTradeStateSettingActivity;
    @BindView(R.id.tv_address_setting_activity)
    TextView mTvAddressSettingActivity;
    @BindView(R.id.layout_address_setting_activity)
    RelativeLayout mLayoutAddressSettingActivity;
    @BindView(R.id.tv_address_state_setting_activity)
    SuperTextView mTvAddressStateSettingActivity;
    @BindView(R.id.tv_phone_setting_activity)
    TextView mTvPhoneSettingActivity;
    @BindView(R.id.layout_phone_setting_activity)
    RelativeLayout mLayoutPhoneSettingActivity;
    @BindView(R.id.tv_phone_state_setting_activity)
    SuperTextView mTvPhoneStateSettingActivity;
    @BindView(R.id.layout_push_setting_activity)
    RelativeLayout mLayoutPush;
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
    @BindView(R.id.layout_bg_image_setting_activity)
    RelativeLayout mLayoutBgImageSettingActivity;
    @BindView(R.id.tv_bg_image_status_setting_activity)
    SuperTextView mTvBgImageStatusSettingActivity;
    @BindView(R.id.layout_bg_image_personal_setting_activity)
    RelativeLayout mLayoutBgImagePersonal;
    @BindView(R.id.tv_bg_image_status_personal_setting_activity)
    SuperTextView mTvBgImageStatusPersonal;
    @BindView(R.id.layout_merchant_setting_activity)
    LinearLayout mLayoutMerchantSettingActivity;
    @BindView(R.id.layout_merchant_QR_code_setting_activity)
    RelativeLayout mLayoutMerchantQRCodeSettingActivity;
    @BindView(R.id.tv_merchant_QR_code_setting_activity)
    TextView mTvMerchantQRCode;
    @BindView(R.id.tv_merchant_QR_code_state_setting_activity)
    SuperTextView mTvMerchantQRCodeStateSettingActivity;
    @BindView(R.id.layout_payment_setting_activity)
    RelativeLayout mLayoutPaymentSettingActivity;
    @BindView(R.id.tv_payment_infor_setting_activity)
    TextView mTvPaymentInforSettingActivity;
    @BindView(R.id.tv_payment_state_setting_activity)
    SuperTextView mTvPaymentStateSettingActivity;
    /**
     * Result code for the video auto-play screen; onActivityResult reads its "content" extra into
     * the auto-play row.
     */
    public static final int AUTO_PLAY_CODE = 4;

    @BindView(R.id.layout_slogan_setting_activity)
    RelativeLayout mLayoutSloganSettingActivity;
    @BindView(R.id.tv_slogan_setting_activity)
    TextView mTvSloganSettingActivity;
    @BindView(R.id.tv_slogan_state_setting_activity)
    SuperTextView mTvSloganStateSettingActivity;
    @BindView(R.id.iv_user_icon_examine)
    ImageView iv_user_icon_examine;
    @BindView(R.id.setting_login_type)
    ImageView setting_login_type;
    @BindView(R.id.tv_wx_bind_state_setting_activity)
    TextView mTvWxBind;
    @BindView(R.id.rl_bind_wx_setting_activity)
    RelativeLayout mRlBindWx;
    @BindView(R.id.iv_admire_setting_activity)
    ImageView mIvAdmire;
    @BindView(R.id.tv_admire_setting_activity)
    TextView mTvAdmire;
    @BindView(R.id.rl_admire_setting_activity)
    RelativeLayout mRlAdmire;
    @BindView(R.id.tv_admire_state_setting_activity)
    SuperTextView mTvAdmireState;
    /**
     * Personal background image paths from the server, handed to BackgroudImageActivity; for
     * merchants setUserInfo overwrites both with the company's images.
     */
    private String mImgapp;
    private String mImgpc;
    /**
     * True when the server's "normal" flag is "0"; passed into every new ModifyNicknamePopup.
     */
    private boolean isReason;
    private String mPoster;
    private boolean isMerchant;
    private String mQrcode;
    private String mPayqrcode;
    private ModifyBbsAccountPopup bbsAccountPopup;
    @BindView(R.id.layout_bbs_account)
    RelativeLayout mLayoutBbsAccount;
    @BindView(R.id.tv_bbs_account)
    TextView mTvBbsAccount;
    @BindView(R.id.iv_state_bbs_account)
    ImageView mIvStateBbsAccount;
    @BindView(R.id.tv_state_bbs_account)
    TextView mTvStateBbsAccount;
    @BindView(R.id.iv_version_number_new)
    ImageView iv_version_number_new;
    @BindView(R.id.tv_versionCode)
    TextView tv_versionCode;
    private boolean isGov;
    @BindView(R.id.imageView)
    ImageView mIvNameArrow;
    @BindView(R.id.rl_setting_auto_play)
    RelativeLayout rl_setting_auto_play;
    @BindView(R.id.tv_setting_auto_play_content)
    TextView tv_setting_auto_play_content;
    @BindView(R.id.rl_setting_version_number)
    RelativeLayout rl_setting_version_number;
    @BindView(R.id.rl_setting_privacy_policy)
    RelativeLayout rl_setting_privacy_policy;
    /**
     * Set only when loginverify is "2"; the forum-account row ignores clicks while this is false.
     */
    private boolean isCanModifyBbsAccount;
    private boolean mIsCanChangeToMerchant;
    /**
     * Rebuilt from the trade list on each merchant setUserInfo call and passed as a Serializable
     * extra to MerchantCategoryActivity; it is an ArrayList, so the cast holds.
     */
    private List<MerchantBean> mSelectMerchantCategoryBeans = new ArrayList<>();
    private ModifyNicknamePopup mNicknamePopup;
    private boolean isNameModify;
    /**
     * Hint shown in the nickname popup, rebuilt from the remaining-change count in setUserInfo or
     * from the resubmit span.
     */
    private String nameTip = "";
    private String introduce;
    private String sightml = "";
    @BindView(R.id.rl_setting_user_pwd_info)
    RelativeLayout mRlSettingUserPwdInfo;
    @BindView(R.id.iv_phone_arrow)
    ImageView mIvPhoneArrow;
    @BindView(R.id.iv_sign_setting_activity)
    ImageView mIvSign;
    private String mAddress;
    private String latitude;
    private String longitude;
    /**
     * Remaining nickname changes reported by the server; isNameModify is true while it is above
     * zero.
     */
    private int nameYu;
    /**
     * Countdown for the most recent SMS request; getSmsCode replaces it on every call, and
     * checkOldPhone cancels it so the button can be pressed again for the new number.
     */
    private ButtonCountTimerUtil mCountTimerUtil;
    private boolean isWechatLogin;
    private boolean isWechatRegister;
    /**
     * False until setUserInfo reads allowEdit "1"; while false, onViewClicked rejects every row
     * except back and logout.
     */
    private boolean isAllowEdit;
    /**
     * Phone number from the server; the value "0" is treated like an unbound phone when the phone
     * row is clicked.
     */
    private String oldPhoneNumber;
    /**
     * Set by checkNewPhoneNumber and read later by verifyNewPhoneNumber, so the bind step always
     * uses the last number that was checked.
     */
    private String inputPhoneNumber;
    /**
     * Stays null until the presenter calls saveVersionInfo; the version row passes whatever it
     * holds at click time.
     */
    private AppVersionBean.DataBean versionBeanData;
    private File tempFile;
    /**
     * File URI that the crop activity writes to on the RomUtils.isXiaomi() path, read back in
     * onActivityResult.
     */
    private Uri uritempFile;
    /**
     * Push switch state derived from the server's push flag in setUserInfo ("2" for off, "1" for
     * on) and handed to PushSwitchActivity.
     */
    private String open = "";
    /**
     * Cropped bitmap kept so that back navigation can return it as the "UserIcon" extra; it stays
     * null if no crop succeeded.
     */
    Parcelable data = null;
    /**
     * Gender code "0", "1" or "2", first read from preferences in initData and then replaced by
     * the server value in setUserInfo.
     */
    String gender;
    /**
     * Shared by the password dialog and the company-phone dialog; checkUserInfo and
     * PhoneUpdateObserver dismiss whichever of the two was shown last.
     */
    AlertDialog dialog;
    /**
     * Server nameverify code; "-1" lets the name row open an empty nickname popup even when no
     * changes remain.
     */
    private String nameState;
    private String mRewardUrl;
    private String mRewardverify;

    @OnClick({R.id.iv_setting_back, R.id.layout_slogan_setting_activity, R.id.layout_merchant_QR_code_setting_activity,
            R.id.btn_setting_login_out, R.id.layout_bg_image_personal_setting_activity,
            R.id.layout_bg_image_setting_activity, R.id.layout_phone_setting_activity,
            R.id.layout_payment_setting_activity, R.id.rl_introduce_setting_activity, R.id.bt_personal_to_merchant,
            R.id.rl_user_name_setting_activity, R.id.rl_sign_setting_activity, R.id.layout_bbs_account,
            R.id.rl_clear_cache_setting_activity, R.id.layout_push_setting_activity,
            R.id.layout_trade_setting_activity, R.id.layout_address_setting_activity, R.id.layout_nearby_setting_activity,
            R.id.rl_bind_wx_setting_activity, R.id.rl_phone_number_setting_activity, R.id.rl_setting_auto_play,
            R.id.rl_setting_privacy_policy, R.id.rl_admire_setting_activity, R.id.rl_setting_user_pwd_info,
            R.id.rl_share_app, R.id.rl_setting_user_icon_info, R.id.rl_setting_user_sex_info,
            R.id.rl_setting_version_number})
    public void onViewClicked(View view) {
        // Gate on the server's allowEdit flag. Back here finishes without setting a result, unlike
        // the editable back path below.
        if (!isAllowEdit) {
            if (view.getId() == R.id.iv_setting_back) {
                finish();
            } else if (view.getId() == R.id.btn_setting_login_out) {
                clearUserInfo();
            } else {
                ToastUtils.showShort("\u6743\u9650\u4e0d\u8db3");
            }
            return;
        }
        // One bundle per click; each case fills only the keys its target screen reads.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Returns the cropped icon (if any), the shown name and the shown sex to the caller;
            // onBackPressed builds the same result.
            case R.id.iv_setting_back:
                Intent intent = new Intent();
                if (data != null) {
                    intent.putExtra("UserIcon", data);
                }
                intent.putExtra("UserName", mTvSettingUserNameContent.getText().toString().trim());
                intent.putExtra("Sex", mTvSettingUserSex.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.layout_bbs_account:
                // The popup is created once and reused, so its constructor arguments come from the
                // first click; later clicks only show it again.
                if (isCanModifyBbsAccount) {
                    if (bbsAccountPopup != null){
                        bbsAccountPopup.showPopupWindow();
                    } else {
                        bbsAccountPopup = new ModifyBbsAccountPopup(
                                this, true, true, mTvBbsAccount.getText().toString().trim());
                        bbsAccountPopup.showPopupWindow();
                    }
                    // Re-registering replaces the dismiss listener, so closing the popup always
                    // triggers a fresh getUserInfo.
                    initBbsAccountPopupListener();
                }
                break;
            case R.id.layout_slogan_setting_activity:
                ModifySignActivity.start(SettingActivity.this, mPoster, true);

                break;
            case R.id.layout_merchant_QR_code_setting_activity:
                bundle.putString("qrcode", mQrcode);
                bundle.putBoolean("isGov",isGov);
                ActivityUtils.startActivity(bundle, MerchantQRCodeActivity.class);
                break;
            case R.id.btn_setting_login_out:
                clearUserInfo();
                break;
            case R.id.layout_bg_image_personal_setting_activity:
                bundle.putString("imgApp", mImgapp);
                bundle.putString("imgPc", mImgpc);
                bundle.putBoolean("isPersonal", true);
                ActivityUtils.startActivity(bundle, BackgroudImageActivity.class);
                break;
            case R.id.layout_bg_image_setting_activity:
                bundle.putString("imgApp", mImgapp);
                bundle.putString("imgPc", mImgpc);
                bundle.putBoolean("isPersonal", false);
                ActivityUtils.startActivity(bundle, BackgroudImageActivity.class);
                break;
            case R.id.layout_phone_setting_activity:
                showEditPhoneDialog();
                break;
            case R.id.layout_payment_setting_activity:
                bundle.putString("payqrcode", mPayqrcode);
                ActivityUtils.startActivity(bundle, WeChatQRCodeActivity.class);
                break;
            case R.id.layout_trade_setting_activity:
                bundle.putBoolean("isFromSetting", true);
                // The selected categories travel as a Serializable extra; the list holds
                // MerchantBean items built in setUserInfo.
                bundle.putSerializable("mSelectMerchantCategoryBeans", (Serializable) mSelectMerchantCategoryBeans);
                ActivityUtils.startActivity(bundle, MerchantCategoryActivity.class);
                break;
            case R.id.layout_address_setting_activity:
                bundle.putBoolean("isFromSetting", true);
                bundle.putString("title", mAddress);
                bundle.putString("latitude", latitude);
                bundle.putString("longitude", longitude);
                ActivityUtils.startActivity(bundle, SelectLocationActivity.class);
                break;
            case R.id.layout_nearby_setting_activity:
                ActivityUtils.startActivity(NearbySwitchActivity.class);
                break;
            case R.id.layout_push_setting_activity:
                bundle.putString("open", open);
                ActivityUtils.startActivity(bundle, PushSwitchActivity.class);
                break;
            case R.id.rl_introduce_setting_activity:
                Bundle bundle1 = new Bundle();
                bundle1.putString("introduce", introduce);
                ActivityUtils.startActivity(bundle1, ModifyIntroduceActivity.class);
                break;
            case R.id.rl_phone_number_setting_activity:
                // An unbound phone is recognised by the "BindPhone" preference reading "BindFalse"
                // or by the server phone being "0"; either case opens the bind dialog instead.
                String bindphone = SharedPrefsUtil.getStringPreference(this, "BindPhone");
                if (!"BindFalse".equals(bindphone) && !"0".equals(oldPhoneNumber)) {
                    // WeChat-login users get no dialog here; setUserInfo also hides their phone
                    // arrow.
                    if (!isWechatLogin) {
                        MaterialDialog modifyCellPhoneNumberDialog = new MaterialDialog(this);
                        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_modify_mobile_phone_dialog, null);
                        TextView mtvTitle = inflate.findViewById(R.id.tv_tips_modify_mobile_phone_dialog);
                        TextView tvPhoneNumber = inflate.findViewById(R.id.tv_phone_number_modify_mobile_phone_dialog);
                        EditText etPhone = inflate.findViewById(R.id.et_phone_number_modify_mobile_phone_dialog);
                        EditText etVerifyCode = inflate.findViewById(R.id.et_verify_code_modify_mobile_phone_dialog);
                        LinearLayout layoutPwd = inflate.findViewById(R.id.layout_password_modify_mobile_phone_dialog);
                        LinearLayout layoutPhone = inflate.findViewById(R.id.layout_phone_modify_mobile_phone_dialog);
                        EditText etPwd = inflate.findViewById(R.id.et_password_modify_mobile_phone_dialog);
                        tvPhoneNumber.setText(oldPhoneNumber);
                        SuperTextView tvVerifyCode = inflate.findViewById(R.id.tv_get_auth_code_modify_mobile_phone_dialog);
                        // The get-code button's listener is built with the same views, so it can
                        // tell from tvPhoneNumber's visibility whether the code is for the old or
                        // the new number.
                        tvVerifyCode.setOnClickListener(new SettingActivityClickListener(this, tvPhoneNumber, tvVerifyCode, etVerifyCode, etPhone));
                        View tvVerifyModifyDialog = inflate.findViewById(R.id.tv_verify_modify_mobile_phone_dialog);
                        // Three steps share one confirm button. The password step is active while
                        // its layout is visible; checkPassword hides it and reveals the phone
                        // step.
                        tvVerifyModifyDialog.setOnClickListener(v -> {
                            if (layoutPwd.getVisibility() == View.VISIBLE) {
                                checkPassword(mtvTitle, layoutPwd, layoutPhone, etPwd);
                            } else if (tvPhoneNumber.getVisibility() == View.VISIBLE) {
                                checkOldPhone(mtvTitle, tvPhoneNumber, etPhone, etVerifyCode, tvVerifyCode);
                            } else {
                                verifyNewPhoneNumber(modifyCellPhoneNumberDialog, etVerifyCode);
                            }
                        });
                        View ivClose = inflate.findViewById(R.id.iv_close_modify_mobile_phone);
                        // Closing hides the keyboard for all three inputs, because any of them may
                        // hold focus depending on the step.
                        ivClose.setOnClickListener(v -> {
                            modifyCellPhoneNumberDialog.dismiss();
                            KeyboardUtils.hideSoftInput(etPwd);
                            KeyboardUtils.hideSoftInput(etPhone);
                            KeyboardUtils.hideSoftInput(etVerifyCode);
                        });
                        modifyCellPhoneNumberDialog.setView(inflate).show();
                    }
                } else {
                    BindPhoneDialog.bindingPhont(this);
                }
                break;
            case R.id.rl_setting_auto_play:
                VideoAutoPlayActivity.startForResult(SettingActivity.this);
                break;
            case R.id.rl_setting_privacy_policy:
                PrivacyPolicyWebActivity.start(SettingActivity.this);
                break;
            case R.id.rl_bind_wx_setting_activity:
                // The branch compares against the label text that setUserInfo writes for is_wetch
                // "0", so only an unbound account starts the WeChat auth request.
                if ("\u672a\u7ed1\u5b9a".equals(mTvWxBind.getText().toString())) {
                    if (!MyApplication.mIWXAPI.isWXAppInstalled()) {
                        ToastUtilNew.showTextToast(SettingActivity.this, "\u60a8\u8fd8\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
                        return;
                    }
                    // The request only launches the WeChat app with scope snsapi_userinfo and a
                    // fixed state; this class handles no response to it.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "bind_wx_jd";
                    MyApplication.mIWXAPI.sendReq(req);
                }
                break;
            case R.id.rl_clear_cache_setting_activity:
                JavaBean bean = new JavaBean("",
                        "\u6e05\u7406\u78c1\u76d8\u7a7a\u95f4\uff0c\u91cd\u65b0\u83b7\u53d6\u7f51\u7edc\u6570\u636e",
                        "\u786e\u5b9a", "\u53d6\u6d88");
                CustomDialog dialog = new CustomDialog(SettingActivity.this, bean);
                // The left button is the confirm action; the label is reset to a fixed "0 KB"
                // rather than measured again.
                dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                    @Override
                    public void onLeftClick(String result) {
                        CacheUtils.clearAllCache(SettingActivity.this);
                        mTvCache.setText("0 KB");
                    }

                    @Override
                    public void onRightClick(String result) {

                    }
                });
                dialog.show();
                break;
            case R.id.bt_personal_to_merchant:
                // mIsCanChangeToMerchant comes from the top-level "apply" flag in setUserInfo.
                if (mIsCanChangeToMerchant) {
                    ActivityUtils.startActivity(PersonalToMerchantActivity.class);
                } else {
                    ToastUtils.showShort("\u6682\u65e0\u8f6c\u5546\u5bb6\u53f7\u6743\u9650");
                }
                break;
            case R.id.rl_user_name_setting_activity:
                // State "-1" always opens the popup with an empty name, whatever isNameModify
                // says, and returns before the remaining-count check.
                if ("-1".equals(nameState)) {
                    if (mNicknamePopup != null){
                        mNicknamePopup.showPopupWindow();
                    } else {
                        mNicknamePopup = new ModifyNicknamePopup(this, isReason, "", nameTip, isMerchant);
                        mNicknamePopup.showPopupWindow();
                    }
                    initNicknamePopupListener();
                    return;
                }
                // With no changes left the row only shows a toast; the arrow was already hidden by
                // setUserInfo.
                if (isNameModify) {
                    if (mNicknamePopup != null){
                        mNicknamePopup.showPopupWindow();
                    } else {
                        mNicknamePopup = new ModifyNicknamePopup(
                                this, isReason, mTvSettingUserNameContent.getText().toString().trim(),nameTip, isMerchant);
                        mNicknamePopup.showPopupWindow();
                    }
                    initNicknamePopupListener();
                } else {
                    ToastUtils.showShort("\u672c\u5e74\u5ea6\u6635\u79f0\u4fee\u6539\u6b21\u6570\u5df2\u7528\u5b8c");
                }
                break;
            case R.id.rl_sign_setting_activity:
                ModifySignActivity.start(SettingActivity.this, sightml);
                break;
            case R.id.rl_admire_setting_activity:
                bundle.putString("admireUrl", mRewardUrl);
                ActivityUtils.startActivity(bundle, AdmireActivity.class);
                break;
            case R.id.rl_setting_user_pwd_info:
                showChangePwdDialog();
                break;
            case R.id.rl_share_app:
                String title;
                String url;
                String content;
                // The share title, link and text are picked by the build's Configuration flags,
                // with the third set used when neither flag is on.
                if (Configuration.IS_ZXLT) {
                    title = "\u63a8\u8350\u88c5\u4e0b\u949f\u7965\u8bba\u575bAPP";
                    url = "http://bbs.town-forum.example/appdown/app.html";
                    content = "\u633a\u597d\u7528\u7684\uff0c\u7b2c\u4e00\u65f6\u95f4\u4e86\u89e3\u949f\u7965\u4e8b\uff0c\u5b89\u88c5\u7b80\u5355\uff0c\u70b9\u8fdb\u53bb\u5341\u51e0\u79d2\u5c31\u88c5\u597d\u5566";
                } else if (Configuration.IS_DTM) {
                    title = "\u63a8\u8350\u88c5\u4e0b\u5927\u5929\u95e8APP";
                    url = "http://bbs.city-forum.example/appdown/app.html";
                    content = "\u633a\u597d\u7528\u7684\uff0c\u7b2c\u4e00\u65f6\u95f4\u4e86\u89e3\u5929\u95e8\u4e8b\uff0c\u5b89\u88c5\u7b80\u5355\uff0c\u70b9\u8fdb\u53bb\u5341\u51e0\u79d2\u5c31\u88c5\u597d\u5566";
                } else {
                    title = "\u63a8\u8350\u88c5\u4e0b\u624b\u57ceAPP";
                    url = "http://www.local-portal.example/appdown/app.html";
                    content = "\u633a\u597d\u7528\u7684\uff0c\u7b2c\u4e00\u65f6\u95f4\u4e86\u89e3\u672c\u5730\u4e8b\uff0c\u5b89\u88c5\u7b80\u5355\uff0c\u70b9\u8fdb\u53bb\u5341\u51e0\u79d2\u5c31\u88c5\u597d\u5566";
                }
                // The timestamp suffix gives each share request a distinct transaction id.
                ShareWeiXinUtil.ShareFriends(this, "share_app_123456" + System.currentTimeMillis(), title, content, url, "", true);
                break;
            case R.id.rl_setting_user_icon_info:
                getLoadUserIcon();
                break;
            case R.id.rl_setting_user_sex_info:
                showChangeGenderDialog();
                break;
            case R.id.rl_setting_version_number:
                VersionNumberActivity.start(SettingActivity.this, versionBeanData);
                break;
        }
    }



    /**
     * Verifies the current password before the phone number may be changed.
     */
    private void checkPassword(TextView mtvTitle, LinearLayout layoutPwd, LinearLayout layoutPhone, EditText etPwd) {
        // First step of the phone-change dialog. On success it swaps the password layout for the
        // phone layout, which moves the shared confirm button on to checkOldPhone.
        String pwd = etPwd.getText().toString().trim();
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showShort("\u8bf7\u5148\u9a8c\u8bc1\u5bc6\u7801");
            return;
        }

        // the request token is the encrypted value followed by the current time in seconds
        String token = System.currentTimeMillis() + "";
        // Dropping the last three digits turns milliseconds into seconds; for example
        // "1234567890123" becomes "1234567890".
        String expre = token.substring(0, token.length() - 3);
        // The plain token is the password followed by the seconds string; it is encrypted, and the
        // seconds are also sent as "expre".
        String tokenNew = pwd + expre;
        Map<String, String> map = new HashMap<>();
        map.put("token", AesEncryptionUtil.encrypt(tokenNew));
        map.put("pwd", AesEncryptionUtil.encrypt(pwd));
        map.put("expre", expre);
        ApiEngine.getInstance().getApiService().postCheckPassword(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseModel) {
                        String errnum = baseModel.getErrnum();
                        String errmsg = baseModel.getErrmsg();
                        // Any code other than E00000 keeps the dialog on the password step and
                        // shows the server message.
                        if (!errnum.equals("E00000")) {
                            ToastUtilNew.showTextToast(SettingActivity.this, errmsg);
                        } else {
                            mtvTitle.setText(getString(R.string.modify_mobile_tips_2));
                            KeyboardUtils.hideSoftInput(etPwd);
                            layoutPwd.setVisibility(View.GONE);
                            layoutPhone.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShort(message);
                    }
                });

    }

    /**
     * Binds the new phone number with the entered SMS code.
     */
    private void verifyNewPhoneNumber(MaterialDialog modifyCellPhoneNumberDialog, EditText etVerifyCode) {
        // Final step: it binds inputPhoneNumber with the code sent to it; failures from the
        // network layer are not shown.
        String code = etVerifyCode.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUtilNew.showTextToast(SettingActivity.this, "\u8bf7\u8f93\u5165\u77ed\u4fe1\u9a8c\u8bc1\u7801");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("phone", inputPhoneNumber);
        map.put("phonecode", code);
        ApiEngine.getInstance().getApiService().postBindingPhone(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseModel) {
                        String errnum = baseModel.getErrnum();
                        String errmsg = baseModel.getErrmsg();
                        if (!errnum.equals("E00000")) {
                            ToastUtilNew.showTextToast(SettingActivity.this, errmsg);
                        } else {
                            ToastUtilNew.showTextToast(SettingActivity.this, "\u624b\u673a\u53f7\u4fee\u6539\u6210\u529f");
                            KeyboardUtils.hideSoftInput(etVerifyCode);
                            // The row shows the new number unmasked here, while setUserInfo masks
                            // it on the next refresh.
                            mTvSettingUserIponeNumber.setText(inputPhoneNumber);
                            modifyCellPhoneNumberDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Checks the new phone number and, if accepted, requests an SMS code for it.
     */
    /**
     * "获取验证码"的点击（SettingActivityClickListener 转发过来）。
     */
    void onViewClickedLambda(TextView tvPhoneNumber, SuperTextView tvVerifyCode, EditText etVerifyCode, EditText etPhone, View view) {
        // A visible old number means the dialog is still on step two, so the code goes to the old
        // phone with type "5"; otherwise the new number is checked first.
        if (tvPhoneNumber.getVisibility() == View.VISIBLE) {
            getSmsCode(oldPhoneNumber, "5", tvVerifyCode, etVerifyCode);
        } else {
            checkNewPhoneNumber(etPhone, tvVerifyCode, etVerifyCode);
        }
    }

    private void checkNewPhoneNumber(EditText etPhone, SuperTextView tvVerifyCode, EditText etVerifyCode) {
        // The field is set before validation, so even a rejected input replaces the number that
        // the bind step will use.
        inputPhoneNumber = etPhone.getText().toString().trim();
        // RegexUtils.isMobileSimple checks only the number's shape; whether it may be used is
        // decided by postCheckNewPhoneNumber.
        if (!RegexUtils.isMobileSimple(inputPhoneNumber)) {
            ToastUtilNew.showTextToast(SettingActivity.this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
            return;
        }
        String token = System.currentTimeMillis() + "";
        String expre = token.substring(0, token.length() - 3);
        String tokenNew = inputPhoneNumber + expre;
        Map<String, String> map = new HashMap<>();
        map.put("token", AesEncryptionUtil.encrypt(tokenNew));
        map.put("phone", inputPhoneNumber);
        map.put("expre", expre);
        ApiEngine.getInstance().getApiService().postCheckNewPhoneNumber(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseModel) {
                        String errnum = baseModel.getErrnum();
                        String errmsg = baseModel.getErrmsg();
                        if (!errnum.equals("E00000")) {
                            ToastUtilNew.showTextToast(SettingActivity.this, errmsg);
                        } else {
                            // The code for the new number is requested with type "3", and only
                            // after the server accepts the number.
                            getSmsCode(inputPhoneNumber, "3", tvVerifyCode, etVerifyCode);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Checks the SMS code sent to the old phone number.
     */
    private void checkOldPhone(TextView mtvTitle, TextView oldPhoneNumber, EditText etPhone,
                               EditText etVerifyCode, SuperTextView tvVerifyCode) {

        // Second step: it checks the code sent to the old number, then switches the dialog to
        // entering the new number.
        String code = etVerifyCode.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUtilNew.showTextToast(SettingActivity.this, "\u8bf7\u8f93\u5165\u77ed\u4fe1\u9a8c\u8bc1\u7801");
            return;
        }

        String token = System.currentTimeMillis() + "";
        String expre = token.substring(0, token.length() - 3);

        // The token here is the SMS code followed by the seconds, unlike the password and phone
        // checks.
        String tokenNew = code + expre;
        Map<String, String> map = new HashMap<>();
        map.put("token", AesEncryptionUtil.encrypt(tokenNew));
        map.put("code", code);
        map.put("expre", expre);
        ApiEngine.getInstance().getApiService().postCheckCode(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseModel) {
                        String errnum = baseModel.getErrnum();
                        String errmsg = baseModel.getErrmsg();
                        if (!errnum.equals("E00000")) {
                            ToastUtilNew.showTextToast(SettingActivity.this, errmsg);
                        } else {
                            // Hiding tvPhoneNumber is what moves both the confirm button and the
                            // get-code button into their new-number branches.
                            oldPhoneNumber.setVisibility(View.GONE);
                            etPhone.setVisibility(View.VISIBLE);
                            mtvTitle.setText(getString(R.string.modify_mobile_tips_2));
                            etVerifyCode.setText("");
                            // Stopping the old countdown and restoring the button's look lets the
                            // user request a code for the new number at once.
                            if (mCountTimerUtil != null) {
                                mCountTimerUtil.cancel();
                            }
                            tvVerifyCode.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                            tvVerifyCode.setClickable(true);
                            tvVerifyCode.setSolid(ContextCompat.getColor(MyApplication.getAppContext(), R.color.white));
                            tvVerifyCode.setStrokeColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.alivc_blue));
                            tvVerifyCode.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.alivc_blue));
                            KeyboardUtils.showSoftInput(etPhone);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Requests an SMS verification code and starts the resend countdown.
     */
    private void getSmsCode(String number, String type, SuperTextView tvVerifyCode, EditText etVerifyCode) {
        // The 60-second countdown with one-second ticks starts before the request is sent and runs
        // whatever the request's outcome.
        mCountTimerUtil = new ButtonCountTimerUtil(60 * 1000, 1000, tvVerifyCode);
        mCountTimerUtil.start();
        String time = System.currentTimeMillis() + "";
        String substring = time.substring(0, time.length() - 3);
        // The token is the target number followed by the seconds, and the seconds go under "time"
        // rather than "expre".
        String getsmsToken = number + substring;
        Map<String, String> map = new HashMap<>();
        map.put("token", AesEncryptionUtil.encrypt(getsmsToken));
        map.put("type", type);
        map.put("time", substring);
        map.put("phone", number);

        ApiEngine.getInstance().getApiService().getSmsCode(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<SmsCodeBean>() {
                    @Override
                    public void onSuccess(SmsCodeBean baseModel) {
                        String errnum = baseModel.getErrnum();
                        String errmsg = baseModel.getErrmsg();
                        if (!errnum.equals("E00000")) {
                            ToastUtilNew.showTextToast(SettingActivity.this, errmsg);
                        } else {
                            KeyboardUtils.showSoftInput(etVerifyCode);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Adds token and expre to the caller's map. On success it shows the new name with the review
     * badge, stores nameVerify true and locks the row until the next refresh.
     */
    private void modifyUserName(Map<String, String> map, CustomDialog customDialog, EditText etEdit) {
        String uid = SharedPrefsUtil.getStringPreference(SettingActivity.this, "uId");
        String token = System.currentTimeMillis() + "";
        String expre = token.substring(0, token.length() - 3);
        String tokenNew = uid + expre;

        String encrypt = AesEncryptionUtil.encrypt(tokenNew);
        map.put("token", encrypt);
        map.put("expre", expre);
        ApiEngine.getInstance().getApiService().getEditName(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseModel) {
                        String errnum = baseModel.getErrnum();
                        String errmsg = baseModel.getErrmsg();
                        if (errnum.equals("E00000")) {
                            ToastUtilNew.showTextToast(SettingActivity.this, "\u63d0\u4ea4\u6210\u529f\uff0c\u8bf7\u7b49\u5f85\u5ba1\u6838");
                            customDialog.dismiss();
                            mTvSettingUserNameContent.setText(etEdit.getText().toString());
                            mTvState.setVisibility(View.VISIBLE);
                            mTvState.setText("\u5ba1");
                            mIvNameArrow.setVisibility(View.GONE);
                            SPUtils.getInstance().put("nameVerify", true);
                            mRlUserName.setEnabled(false);
                        } else {
                            ToastUtilNew.showTextToast(SettingActivity.this, errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }



    /**
     * Opens the gallery to pick a new avatar.
     */
    private void getLoadUserIcon() {
        Log.w("dev", "getLoadUserIcon===>");
        // Picking from the gallery returns to onActivityResult with ALBUM_REQUEST_CODE, which
        // passes the image on to cropPhoto.
        Intent mIntent = new Intent(Intent.ACTION_PICK, null);
        mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(mIntent, ALBUM_REQUEST_CODE);
    }


    /**
     * Crops the picked image to a 300x300 square.
     */
    private void cropPhoto(Uri uri) {
        Log.w("dev", "cropPhoto\u88c1\u526a");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        // The square aspect and 300x300 output size, with return-data true, make the crop activity
        // put the bitmap in the result's "data" extra.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        // on Xiaomi the cropped image is written to a file
        if (RomUtils.isXiaomi()) {
            Log.i("dev", "XiaoMi cropPhoto: ");
            // The output file name is the current time in milliseconds under external storage, so
            // each crop writes a new file.
            String imagePath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
            uritempFile = Uri.parse("file:///" + imagePath);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
        }
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CROP_REQUEST_CODE:
                Log.w("dev", "CROP_REQUEST_CODE");
                // A cancelled crop arrives with null data and changes nothing.
                if (data != null) {
                    // On this ROM the image is decoded from the file given as EXTRA_OUTPUT, shown
                    // rounded, saved and uploaded.
                    if (RomUtils.isXiaomi()) {
                        File f = null;
                        try {
                            f = new File(new URI(uritempFile.toString()));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile(Objects.requireNonNull(f).getAbsolutePath());
                        GlideLoadPictureUtils.loadUserHead(SettingActivity.this, ImageDisposeUtil.toRoundCorner(bitmap), mIvSettingUserIcon);
                        String pathImage = ImageDisposeUtil.saveImage("userIcon", bitmap);
                        File file = new File(pathImage);
                        uploadHead(file);
                    }
                    // Whenever the result carries extras, the "data" bitmap is also kept for the
                    // back result, shown, saved as "userIcon" and uploaded.
                    Bundle bundle = data.getExtras();
                    if (null != bundle) {
                        this.data = bundle.getParcelable("data");
                        Bitmap bitmap = bundle.getParcelable("data");
                        GlideLoadPictureUtils.loadUserHead(SettingActivity.this, ImageDisposeUtil.toRoundCorner(bitmap), mIvSettingUserIcon);
                        String pathImage = ImageDisposeUtil.saveImage("userIcon", bitmap);
                        File file = new File(pathImage);
                        uploadHead(file);
                    }
                }
                break;
            case ALBUM_REQUEST_CODE:
                Log.w("dev", "ALBUM_REQUEST_CODE");
                // Only a successful pick goes on to cropping, so backing out of the gallery ends
                // the flow.
                if (resultCode == RESULT_OK) {
                    cropPhoto(data.getData());
                }
                break;
            case AUTO_PLAY_CODE:
                // Reads the chosen auto-play label from the result's "content" extra into the row.
                String result = data.getStringExtra("content");
                tv_setting_auto_play_content.setText(result);
                break;
        }
    }

    private void uploadHead(File file) {
        Log.w("dev", "file.path:" + file.getAbsolutePath());
        String uid = SharedPrefsUtil.getStringPreference(SettingActivity.this, "uId");
        // Same uid-plus-seconds token as the other signed requests; the map also carries os, the
        // stored android_id as ukey and the stored ver.
        String token = System.currentTimeMillis() + "";
        String expre = token.substring(0, token.length() - 3);
        String tokenNew = uid + expre;
        String encrypt = AesEncryptionUtil.encrypt(tokenNew);

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", encrypt);
        map.put("expre", expre);

        String android_id = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "android_id");
        String ver = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "ver");
        map.put("os", "android");
        map.put("ukey", android_id);
        map.put("ver", ver);

        // The upload URL is ApiHost.IP_UAT followed by "/api/avatar/upload"; UploadUtilsNew posts
        // the file with the map on a new thread.
        String requestUrl = String.format("%s/%s", ApiHost.IP_UAT, "api/avatar/upload");
        new Thread() {
            @Override
            public void run() {
                UploadUtilsNew.uploadFile(requestUrl, file, map, new UploadUtilsNew.FileUploadListener() {
                    @Override
                    public void onProgress(long current, double percent) {
                        Log.w("dev", "onProgress:" + percent);
                    }

                    @Override
                    public void onFinish(int code, String bodyString, Map<String, List<String>> headers) {
                        Log.w("dev", "onFinish:" + code);
                        // After the upload finishes, whatever its status code, the avatar row is
                        // disabled.
                        mRlSettingUserIconInfo.setEnabled(false);
                    }
                });
            }
        }.start();
    }



    /**
     * Stops push and logs the user out.
     */
    private void clearUserInfo() {
        // Push is stopped before the logout request; the presenter reports success through
        // AppLogOutSuccess.
        JPushInterface.stopPush(MyApplication.getAppContext());
        mPresenter.AppLogout();


    }

    @Override
    public void AppLogOutSuccess() {
        // Every stored credential and profile key is blanked, including the saved login name and
        // password, so the login screen starts empty.
        SharedPrefsUtil.setStringPreference(SettingActivity.this, "uId", "");
        SharedPrefsUtil.setStringPreference(SettingActivity.this, "onlyUid", "");
        SharedPrefsUtil.setStringPreference(SettingActivity.this, "userName", "");
        SharedPrefsUtil.setStringPreference(SettingActivity.this, "gender", "");
        SharedPrefsUtil.setStringPreference(SettingActivity.this, "mobile", "");
        SharedPrefsUtil.setStringPreference(SettingActivity.this, "token", "");
        SharedPrefsUtil.setStringPreference(SettingActivity.this, "lastUserName", "");
        SharedPrefsUtil.setStringPreference(SettingActivity.this, "lastPassWord", "");
        SharedPrefsUtil.setStringPreference(SettingActivity.this, "login_typeNew", "");
        SPUtils.getInstance().put("spGroupBuyingPhone", "");
        SPUtils.getInstance().put("spGroupBuyingAddress", "");
        // Finishing before starting LoginActivity removes this screen from the back stack; the
        // event then tells other screens to drop their user data.
        finish();
        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
        EventBus.getDefault().post(new RemoveUserDataEvent());
    }

    /**
     * Shows the gender selection dialog.
     */
    private void showChangeGenderDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.layout_dialog_setting_sex)
                .show();
        final RadioButton rbMan = dialog.getView(R.id.rb_setting_sex_man);
        final RadioButton rbWoman = dialog.getView(R.id.rb_setting_sex_woman);
        // Pre-selects the radio button for gender "1" or "2"; any other code leaves both
        // unchecked.
        if (gender.equals("1")) {
            rbMan.setChecked(true);
        } else if (gender.equals("2")) {
            rbWoman.setChecked(true);
        } else {
            boolean checked = rbMan.isChecked();
        }
        dialog.setOnclickListener(R.id.btn_setting_sex_confirm, v -> {
            dialog.dismiss();
            String token = SharedPrefsUtil.getStringPreference(SettingActivity.this, "token");
            boolean manChecked = rbMan.isChecked();
            boolean womanChecked = rbWoman.isChecked();
            // The label is updated at once, without waiting for the server; with neither button
            // checked the code "1" is sent.
            if (manChecked) {
                mPresenter.sendChangeSex("1", token);
                mTvSettingUserSex.setText("\u7537");
            } else if (womanChecked) {
                mPresenter.sendChangeSex("2", token);
                mTvSettingUserSex.setText("\u5973");
            } else {
                mPresenter.sendChangeSex("1", token);
                mTvSettingUserSex.setText("\u7537");
            }
        });
        dialog.setOnclickListener(R.id.btn_setting_sex_cancel, v -> dialog.dismiss());
    }

    /**
     * Shows the change password dialog.
     */
    private void showChangePwdDialog() {
        // Kept in the shared dialog field so that checkUserInfo can close it when the presenter
        // reports back.
        dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.layout_dialog_setting_pwd)
                .show();
        final EditText etOldPwd = dialog.getView(R.id.et_setting_old_pwd_input);
        final EditText etNewPwd = dialog.getView(R.id.et_setting_new_pwd_input);
        TextView tvCheckPassWord = dialog.getView(R.id.tv_check_pass_word);
        dialog.setOnclickListener(R.id.btn_setting_pwd_confirm, v -> {
                    String newPwd = etNewPwd.getText().toString().trim();
                    // Checks run in order (empty, under 8, over 16, character mix), and the first
                    // failure is shown under the input without closing the dialog.
                    if (TextUtils.isEmpty(newPwd)) {
                        tvCheckPassWord.setText("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                    }else if (changeCharset(newPwd) < 8) {
                        tvCheckPassWord.setText("\u5bc6\u7801\u4e0d\u80fd\u5c0f\u4e8e8\u4e2a\u5b57\u7b26");
                    }else if(changeCharset(newPwd) > 16){
                        tvCheckPassWord.setText("\u5bc6\u7801\u4e0d\u80fd\u5927\u4e8e16\u4e2a\u5b57\u7b26");
                    }else if (!isLetterDigit(newPwd)) {
                        tvCheckPassWord.setText("\u81f3\u5c11\u4e24\u79cd\u7ec4\u5408");
                    } else {
                        tvCheckPassWord.setText("");
                        String token = SharedPrefsUtil.getStringPreference(SettingActivity.this, "token");
                        mPresenter.sendChangePwd(etOldPwd.getText().toString(),
                                etNewPwd.getText().toString(), token);
                    }
                }
        );
        dialog.setOnclickListener(R.id.btn_setting_pwd_cancel, v -> {
            dialog.dismiss();
        });

    }

    @Override
    public void checkUserInfo(String msg) {
        // Closes whichever dialog was last stored in the shared field, then shows the presenter's
        // message.
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtilNew.showTextToast(SettingActivity.this, msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User details are fetched on every resume, so edits made in sub-screens show up when the
        // user returns here.
        String token = SharedPrefsUtil.getStringPreference(this, "token");
        String uid = SharedPrefsUtil.getStringPreference(this, "uId");
        mPresenter.getUserInfo(token, uid);
    }

    @Override
    public void setUserInfo(UserDetailBean userDetailModel) {
        UserDetailBean.DataBean data = userDetailModel.getData();
        mImgapp = data.getAppimg();
        mImgpc = data.getImg();
        // Either background flag set to "1" shows the personal-background review badge and locks
        // that row.
        if ("1".equals(data.getAppbgverify())) {
            mTvBgImageStatusPersonal.setVisibility(View.VISIBLE);
            mLayoutBgImagePersonal.setEnabled(false);
        } else if ("1".equals(data.getBgverify())) {
            mTvBgImageStatusPersonal.setVisibility(View.VISIBLE);
            mLayoutBgImagePersonal.setEnabled(false);
        }
        if (!StringUtils.isEmpty(data.getNormal())) {
            isReason = data.getNormal().equals("0");
        }

        // Push "-1" hides the push row; "0" and "1" show it and map to open values "2" and "1".
        switch (data.getPush()) {
            case "-1":
                mLayoutPush.setVisibility(View.GONE);
                break;
            case "0":
                mLayoutPush.setVisibility(View.VISIBLE);
                open = "2";
                break;
            case "1":
                open = "1";
                mLayoutPush.setVisibility(View.VISIBLE);
                break;
        }

        // Login type "1" from preferences marks a WeChat login; together with a WeChat
        // registration this hides the password row and the phone arrow.
        String login_type = SharedPrefsUtil.getStringPreference(SettingActivity.this, "login_typeNew");
        if (!TextUtils.isEmpty(login_type) && "1".equals(login_type)) {
            isWechatLogin = true;
        } else {
            isWechatLogin = false;
        }

        isWechatRegister = data.getWeChat().equals("1");

        if (isWechatRegister || isWechatLogin) {
            mRlSettingUserPwdInfo.setVisibility(View.GONE);
            mIvPhoneArrow.setVisibility(View.GONE);
        }

        isAllowEdit = data.getAllowEdit().equals("1");

        mIsCanChangeToMerchant = userDetailModel.getApply().equals("1");

        // An empty is_wetch hides the WeChat bind row; "0" shows the unbound label that the row's
        // click handler checks for.
        if (StringUtils.isEmpty(data.getIs_wetch())) {
            mRlBindWx.setVisibility(View.GONE);
        } else {
            mRlBindWx.setVisibility(View.VISIBLE);
            if ("0".equals(data.getIs_wetch())) {
                mTvWxBind.setText("\u672a\u7ed1\u5b9a");
            } else {
                mTvWxBind.setText("\u5df2\u7ed1\u5b9a");
            }
        }

        // allowsigimgcode "0" hides the reward row. Otherwise an empty reward image means not
        // opened, rewardverify "0" means opened, and any other value shows the review badge and
        // disables the row.
        if (!StringUtils.isEmpty(data.getAllowsigimgcode())) {
            if (data.getAllowsigimgcode().equals("0")) {
                mRlAdmire.setVisibility(View.GONE);
            } else {
                mRlAdmire.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(data.getReward_img())) {
                    mRewardUrl = data.getReward_img();
                    mRewardverify = data.getRewardverify();
                    mIvAdmire.setVisibility(View.GONE);
                    mTvAdmire.setText("\u672a\u5f00\u901a");
                    mTvAdmireState.setVisibility(View.GONE);
                    mTvAdmire.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.alivc_blue));
                } else {
                    mRewardUrl = data.getReward_img();
                    mRewardverify = data.getRewardverify();
                    if ("0".equals(mRewardverify)) {
                        mTvAdmire.setText("\u5df2\u5f00\u901a");
                        mIvAdmire.setVisibility(View.VISIBLE);
                        mTvAdmireState.setVisibility(View.GONE);
                        mTvAdmire.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.text_color_757676));
                    } else {
                        mIvAdmire.setVisibility(View.GONE);
                        mTvAdmire.setVisibility(View.GONE);
                        mTvAdmireState.setVisibility(View.VISIBLE);
                        mRlAdmire.setEnabled(false);
                    }
                }
            }
        }

        nameState = data.getNameverify();
        introduce = data.getBio();
        mTvIntroduce.setText(introduce);
        mTvSettingUserNameContent.setText(data.getUsername());
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Disk caching is turned off so that a newly uploaded avatar is not replaced by an older
        // cached copy.
        Glide.with(this).load(data.getAuthoravatar()).apply(requestOptions).into(mIvSettingUserIcon);
        gender = data.getGender();
        // Maps gender "0" to blank, "2" to the second label, and "1" or any other value to the
        // first label.
        if (gender.equals("0")) {
            mTvSettingUserSex.setText("");
        } else if (gender.equals("1")) {
            mTvSettingUserSex.setText("\u7537");
        } else if (gender.equals("2")) {
            mTvSettingUserSex.setText("\u5973");
        } else {
            mTvSettingUserSex.setText("\u7537");
        }
        oldPhoneNumber = data.getPhone();
        String bindphone = SharedPrefsUtil.getStringPreference(this, "BindPhone");
        // A bound phone is masked from index 3 up to index 7; for example "12345678901" becomes
        // "123****8901".
        if (!"BindFalse".equals(bindphone) && !StringUtils.isEmpty(data.getPhone())) {
            mTvSettingUserIponeNumber.setText(getStarString(data.getPhone(), 3, 7));
        } else {
            mIvPhoneArrow.setVisibility(View.VISIBLE);
        }
        // WeChat logins show the login-type icon and never show the forum-account row.
        if (isWechatLogin) {
            setting_login_type.setVisibility(View.VISIBLE);
        } else {
            mLayoutBbsAccount.setVisibility(View.VISIBLE);
            mTvBbsAccount.setText(data.getLoginName());
            // Loginverify "2" allows editing, "1" shows the under-review label, and "-1" replaces
            // the account text with a clickable span that opens the popup with an empty account.
            switch (data.getLoginverify()) {
                case "2":
                    isCanModifyBbsAccount = true;
                    mIvStateBbsAccount.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    isCanModifyBbsAccount = false;
                    mTvStateBbsAccount.setVisibility(View.VISIBLE);
                    break;
                case "-1":
                    SpanUtils
                            .with(mTvBbsAccount)
                            .append("\u672a\u901a\u8fc7\u5ba1\u6838\uff0c\u8bf7")
                            .append("\u91cd\u65b0\u63d0\u4ea4")
                            .setForegroundColor(ContextCompat.getColor(SettingActivity.this, R.color.zx_blue_title_color))
                            .setClickSpan(new ClickableSpan() {

                                @Override
                                public void onClick(View widget) {
                                    if (bbsAccountPopup != null){
                                        bbsAccountPopup.showPopupWindow();
                                    } else {
                                        bbsAccountPopup = new ModifyBbsAccountPopup(SettingActivity.this, false, false, "");
                                        bbsAccountPopup.showPopupWindow();
                                    }
                                    initBbsAccountPopupListener();
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setColor(ContextCompat.getColor(SettingActivity.this, R.color.zx_blue_title_color));
                                }
                            })
                            .create();
                    break;
            }
            setting_login_type.setVisibility(View.GONE);
        }

        // Imgverify "1" marks the avatar as under review and disables its row; any other value
        // hides the mark.
        switch (data.getImgverify()) {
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

        // nameNum and nameYu feed the hint that the nickname popup shows.
        isNameModify = data.getNameYu() > 0;
        nameYu = data.getNameYu();
        if (isNameModify) {
            nameTip = "* \u60a8\u7684\u7528\u6237\u7ec4\u4e00\u5e74\u5185\u53ef\u4fee\u6539" + data.getNameNum() + "\u6b21\uff0c\u5269\u4f59" + nameYu + "\u6b21\uff0c";
            mIvNameArrow.setVisibility(View.VISIBLE);
        } else {
            mIvNameArrow.setVisibility(View.GONE);
        }

        // Nameverify sets the "nameVerify" preference: true for "0", "1" and unknown codes, false
        // for "-1" and "-2". Code "1" also locks the row and shows the review badge.
        switch (data.getNameverify()) {
            case "0":
                SPUtils.getInstance().put("nameVerify", true);
                mTvState.setVisibility(View.GONE);
                break;
            case "1":
                SPUtils.getInstance().put("nameVerify", true);
                mTvState.setVisibility(View.VISIBLE);
                mTvState.setText("\u5ba1");
                mIvNameArrow.setVisibility(View.GONE);
                mRlUserName.setEnabled(false);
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
                // For "-2" the name text is replaced by a clickable span; tapping it rebuilds
                // nameTip from nameYu before showing the popup with an empty name.
                SpanUtils
                        .with(mTvSettingUserNameContent)
                        .append("\u672a\u901a\u8fc7\u6ce8\u518c\u5ba1\u6838\uff0c\u8bf7")
                        .append("\u91cd\u65b0\u63d0\u4ea4")
                        .setForegroundColor(ContextCompat.getColor(SettingActivity.this, R.color.zx_blue_title_color))
                        .setClickSpan(new ClickableSpan() {

                            @Override
                            public void onClick(View widget) {
                                nameTip = "* \u5f53\u524d\u4e3a\u5f85\u9a8c\u8bc1\u7528\u6237\uff0c\u53ef\u4fee\u6539" + nameYu + "\u6b21\uff0c";
                                if (mNicknamePopup != null){
                                    mNicknamePopup.showPopupWindow();
                                } else {
                                    mNicknamePopup = new ModifyNicknamePopup(SettingActivity.this, isReason, "", nameTip, isMerchant);
                                    mNicknamePopup.showPopupWindow();
                                }
                                initNicknamePopupListener();
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(ContextCompat.getColor(SettingActivity.this, R.color.zx_blue_title_color));
                            }
                        })
                        .create();
                break;
            default:
                SPUtils.getInstance().put("nameVerify", true);
                mTvState.setVisibility(View.GONE);
                break;
        }

        sightml = data.getSightml();
        mTvSign.setText(sightml);

        // Both the signature badge and the introduction badge follow sigverify; "1" shows them and
        // "0" hides them.
        switch (data.getSigverify()) {
            case "0":
                mTvSignState.setVisibility(View.GONE);
                break;
            case "1":
                mTvSignState.setVisibility(View.VISIBLE);
                break;
        }
        switch (data.getSigverify()) {
            case "0":
                mTvIntroduceState.setVisibility(View.GONE);
                break;
            case "1":
                mTvIntroduceState.setVisibility(View.VISIBLE);
                break;
        }
        // Company type "1" switches the screen to merchant mode: personal rows are hidden and the
        // merchant block is filled in.
        isMerchant = "1".equals(userDetailModel.getCompanyType());

        if (isMerchant) {
            mTvSettingUserNameText.setText("\u5546\u5bb6\u540d\u79f0");
            mRlSettingUserSexInfo.setVisibility(View.GONE);
            mRlIntroduce.setVisibility(View.GONE);
            mRlSign.setVisibility(View.GONE);
            mLayoutBgImagePersonal.setVisibility(View.GONE);
            mLayoutMerchantSettingActivity.setVisibility(View.VISIBLE);
            UserDetailBean.CompanyInfoBean companyInfo = userDetailModel.getCompanyInfo();
            UserDetailBean.CheckBean check = userDetailModel.getCheck();
            List<UserDetailBean.TradeBean> trade = userDetailModel.getTrade();
            StringBuilder stringBuilder = new StringBuilder();
            // Clearing first keeps repeated onResume refreshes from adding the same categories
            // again.
            mSelectMerchantCategoryBeans.clear();
            for (UserDetailBean.TradeBean tradeBean : trade) {
                stringBuilder.append(tradeBean.getName() + "\u3001");
                MerchantBean merchantBean = new MerchantBean(tradeBean.getPid(), tradeBean.getPname(), tradeBean.getId(), tradeBean.getName());
                mSelectMerchantCategoryBeans.add(merchantBean);
            }
            // Each trade name is followed by a separator character, and the last one is cut off;
            // trades A and B give A, separator, B.
            if (!StringUtils.isEmpty(stringBuilder)) {
                mTvTradeSettingActivity.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
            }
            mTvAddressSettingActivity.setText(companyInfo.getAddress());
            mTvPhoneSettingActivity.setText(companyInfo.getPhone());
            mTvSloganSettingActivity.setText(companyInfo.getPoster());

            // Each check flag equal to "1" shows that row's review badge and disables the row, so
            // the matching click case cannot fire.
            if ("1".equals(check.getAppimg())) {
                mTvBgImageStatusSettingActivity.setVisibility(View.VISIBLE);
                mLayoutBgImageSettingActivity.setEnabled(false);
            } else if ("1".equals(check.getImg())) {
                mTvBgImageStatusSettingActivity.setVisibility(View.VISIBLE);
                mLayoutBgImageSettingActivity.setEnabled(false);
            }
            if ("1".equals(check.getTrade())) {
                mTvTradeStateSettingActivity.setVisibility(View.VISIBLE);
                mLayoutTradeSettingActivity.setEnabled(false);
            }
            if ("1".equals(check.getAddress())) {
                mTvAddressStateSettingActivity.setVisibility(View.VISIBLE);
                mLayoutAddressSettingActivity.setEnabled(false);
            }
            if ("1".equals(check.getPhone())) {
                mTvPhoneStateSettingActivity.setVisibility(View.VISIBLE);
                mLayoutPhoneSettingActivity.setEnabled(false);
            }
            if ("1".equals(check.getQrcode())) {
                mTvMerchantQRCodeStateSettingActivity.setVisibility(View.VISIBLE);
                mLayoutMerchantQRCodeSettingActivity.setEnabled(false);
            }
            // A payment QR code under review hides the info label; otherwise a stored payqrcode
            // relabels the row as opened.
            if ("1".equals(check.getPayqrcode())) {
                mTvPaymentStateSettingActivity.setVisibility(View.VISIBLE);
                mTvPaymentInforSettingActivity.setVisibility(View.GONE);
                mLayoutPaymentSettingActivity.setEnabled(false);
            } else {
                mTvPaymentInforSettingActivity.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(companyInfo.getPayqrcode())) {
                    mTvPaymentInforSettingActivity.setText("\u5df2\u5f00\u901a");
                    mTvPaymentInforSettingActivity.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.text_color_757676));
                }
            }
            if (check.getPoster().equals("1")) {
                mTvSloganStateSettingActivity.setVisibility(View.VISIBLE);
                mLayoutSloganSettingActivity.setEnabled(false);
            }

            // The merchant values replace the personal background paths and supply the extras that
            // the QR, payment, address and slogan rows pass on.
            mImgapp = companyInfo.getAppimg();
            mImgpc = companyInfo.getImg();
            longitude = companyInfo.getLongitude();
            latitude = companyInfo.getLatitude();
            mAddress = companyInfo.getAddress();
            mQrcode = companyInfo.getQrcode();
            mPayqrcode = companyInfo.getPayqrcode();
            mPoster = companyInfo.getPoster();
        }
        // Company type "2" hides the payment row and relabels the QR row; the merchant block is
        // filled only for type "1".
        isGov = "2".equals(userDetailModel.getCompanyType());
        if (isGov) {
            mLayoutPaymentSettingActivity.setVisibility(View.GONE);
            mTvMerchantQRCode.setText("\u5355\u4f4d\u7801");
        }
    }

    /**
     * Downloads an image from the given URL, or returns null on failure.
     */
    public Bitmap getURLimage(String url) {
        // Returns null on any exception, including the 6-second connect timeout, since every
        // failure is caught.
        Bitmap bmp = null;
        try {
            URL myurl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myurl.openConnection();
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            InputStream is = conn.getInputStream();
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    @Override
    public void updateUserInfo() {
        EventBus.getDefault().post(new UpdateUserInfo());
    }

    @Override
    public void saveVersionInfo(AppVersionBean.DataBean versionBeanData) {
        this.versionBeanData = versionBeanData;
        // The new-version mark shows only when VersionUtil.compareVersions returns 1 for the
        // installed version name against lastversion.
        if (VersionUtil.compareVersions(AppUtil.getVersionName(this), versionBeanData.getLastversion()) == 1) {
            iv_version_number_new.setVisibility(View.VISIBLE);
        } else {
            iv_version_number_new.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean useEventBus() {
        // This screen posts events through EventBus.getDefault() but reports false to the base
        // class.
        return false;
    }

    @Override
    public void showResult(String msg) {
        ToastUtilNew.showTextToast(SettingActivity.this, msg);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        // The number label uses the build's Configuration.PROJECT_WORD.
        mTvKey.setText(Configuration.PROJECT_WORD + "\u53f7");
        try {
            // A failure while measuring the cache is only logged, leaving the label unchanged.
            mTvCache.setText(CacheUtils.getTotalCacheSize(SettingActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.getVersionInfo(AppUtil.getVersionName(this), "android");
        String userName = SharedPrefsUtil.getStringPreference(SettingActivity.this, "userName");
        gender = SharedPrefsUtil.getStringPreference(SettingActivity.this, "gender");
        // Without a stored name and gender the login screen is started; this activity is not
        // finished and the rows keep their layout defaults.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(gender)) {
            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
        } else {
            mTvSettingUserNameContent.setText("" + userName);
            if (gender.equals("0")) {
                mTvSettingUserSex.setText("");
            } else if (gender.equals("1")) {
                mTvSettingUserSex.setText("\u7537");
            } else if (gender.equals("2")) {
                mTvSettingUserSex.setText("\u5973");
            } else {
                mTvSettingUserSex.setText("\u7537");
            }
            tv_versionCode.setText("V " + AppUtil.getVersionName(SettingActivity.this));
            String[] play_options = new String[]{"WiFi\u548c\u79fb\u52a8\u6d41\u91cf", "\u4ec5WiFi", "\u4e0d\u5141\u8bb8"};
            // 99 marks an unset preference and falls back to the second option; any stored value
            // is used directly as an index into the three options.
            int integerPreference = SharedPrefsUtil.getIntegerPreference(SettingActivity.this, "auto_play", 99);
            if (integerPreference != 99) {
                tv_setting_auto_play_content.setText(play_options[integerPreference]);
            } else {
                tv_setting_auto_play_content.setText(play_options[1]);
            }
        }
    }

    /**
     * Reloads the user info when the nickname popup is dismissed.
     */
    private void initNicknamePopupListener() {
        // Replaces the popup's dismiss listener each time it is shown, so every close reloads the
        // user details and the name row's state.
        mNicknamePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                String token = SharedPrefsUtil.getStringPreference(SettingActivity.this, "token");
                String uid = SharedPrefsUtil.getStringPreference(SettingActivity.this, "uId");
                mPresenter.getUserInfo(token, uid);
            }
        });
    }

    /**
     * Reloads the user info when the forum account popup is dismissed.
     */
    private void initBbsAccountPopupListener() {
        // Same refresh-on-close as the nickname popup, for the forum-account popup.
        bbsAccountPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                String token = SharedPrefsUtil.getStringPreference(SettingActivity.this, "token");
                String uid = SharedPrefsUtil.getStringPreference(SettingActivity.this, "uId");
                mPresenter.getUserInfo(token, uid);
            }
        });
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    /**
     * The loading hooks do nothing; presenter calls run without a progress indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    public boolean isLetterDigit(String str) {
        // The lookaheads reject strings made of only one class (uppercase, lowercase, digits, or
        // symbols and underscore), and the body needs 1 to 99 characters with no whitespace.
        String regex = "^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{1,99}$";
        return str.matches(regex);
    }

    public int changeCharset(String str) {
        // If GBK were unsupported the empty array stays and the length is 0, which the password
        // check then reports as too short.
        byte[] temp = new byte[0];
        try {
            temp = str.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return temp.length;
    }

    @Override
    public void onBackPressed() {
        // Hardware back returns the same result extras as the toolbar back button in editable
        // mode.
        Intent intent = new Intent();
        if (data != null) {
            intent.putExtra("UserIcon", data);
        }
        intent.putExtra("UserName", mTvSettingUserNameContent.getText().toString().trim());
        intent.putExtra("Sex", mTvSettingUserSex.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    private String getStarString(String content, int frontNum, int endNum) {
        // Out-of-range or reversed bounds return the text unmasked; otherwise each character from
        // frontNum up to endNum is replaced by a star.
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
            starStr = starStr + "*";
        }
        return content.substring(0, frontNum) + starStr + content.substring(endNum, content.length());
    }

    private void showEditPhoneDialog() {
        dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_edit_phone)
                .show();
        final EditText etPhone = dialog.getView(R.id.et_phone_edit_phone_dialog);
        dialog.setOnclickListener(R.id.bt_confirm_edit_phone_dialog, v -> {
                    String phone = etPhone.getText().toString().trim();
                    // Only lengths 7, 8 or 11 are accepted; anything else shows a toast and leaves
                    // the dialog open.
                    if (phone.length() != 7 && phone.length() != 8 && phone.length() != 11) {
                        ToastUtils.showShort("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u7535\u8bdd\u53f7\u7801");
                    } else {
                        // TokenParamsUtils gives the token at index 0 and expre at index 1;
                        // PhoneUpdateObserver then updates the merchant phone row and closes this
                        // dialog.
                        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
                        ApiEngine.getInstance().getApiService().postEditCompanyMobile(tokenAndExpreByUid[0], tokenAndExpreByUid[1], phone)
                                .compose(RxTransformer.transform())
                                .subscribe(new PhoneUpdateObserver(SettingActivity.this, phone));
                    }
                }
        );
        dialog.setOnclickListener(R.id.bt_cancel_edit_phone_dialog, v -> dialog.dismiss());
    }
}
