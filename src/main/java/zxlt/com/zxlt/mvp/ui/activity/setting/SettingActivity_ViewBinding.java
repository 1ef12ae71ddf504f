/*
 * Connects SettingActivity's view fields and click handling to the views in its inflated layout.
 * The constructor looks up each required view by resource id, casts it to the type the activity
 * field expects and stores it on the activity. For clickable rows it also installs a debounced
 * listener that forwards the click to the activity's single onViewClicked method. Those clickable
 * views are kept in this object's own fields so that unbind can later detach their listeners.
 * unbind works only once: after it, the activity's bound view fields are null and no bound view
 * still calls into the activity.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

/**
 * Implements Unbinder so the owner can keep this object and call unbind when the views go away.
 * One instance serves exactly one binding of one activity and cannot be rebound.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, and unbind uses its null
   * state to detect a second call.
   */
  private SettingActivity target;

  /**
   * Each View field from here down holds a clickable view whose listener was set in the
   * constructor, so unbind can remove that listener. There are 28 such fields. The same view may
   * also be stored in a field of the activity.
   */
  private View viewSettingBack;

  private View viewSettingUserIconInfo;

  private View viewSettingUserSexInfo;

  private View viewSettingUserPwdInfo;

  private View viewSettingLoginOut;

  private View viewIntroduce;

  private View viewSettingVersionNumber;

  private View viewSettingPrivacyPolicy;

  private View viewSettingAutoPlay;

  private View viewUserName;

  private View viewBindWx;

  private View viewAdmire;

  private View viewSign;

  private View viewBgImage;

  private View viewTrade;

  private View viewAddress;

  private View viewPhone;

  private View viewMerchantQRCode;

  private View viewPayment;

  private View viewSlogan;

  private View viewBbsAccount;

  private View viewBgImagePersonal;

  private View viewPush;

  /**
   * The last five view fields have no matching field on the activity, so this object holds the
   * only reference used to clear their listeners.
   */
  private View viewShareApp;

  private View viewPhoneNumber;

  private View viewClearCache;

  private View viewPersonalToMerchant;

  private View viewNearby;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set. If it is not, the first required lookup fails and no binding object is returned. The work
   * is delegated to the two-argument constructor.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source by id. A missing id, or a view of the wrong class, stops
   * binding with an exception whose message includes the description string, so the layout must
   * contain every id listed here. target is final because each anonymous listener captures it.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field, saved
    // in one of this object's fields and then given a listener.
    View view;
    // Worked case for the back icon: the view with id iv_setting_back is found, cast to ImageView
    // for mIvSettingBack, and the same instance is kept in viewSettingBack so unbind can later
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_setting_back, "field 'mIvSettingBack' and method 'onViewClicked'");
    target.mIvSettingBack = Utils.castView(view, R.id.iv_setting_back, "field 'mIvSettingBack'", ImageView.class);
    viewSettingBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled. Its enabled flag is shared by every such listener, so two rows tapped
    // at almost the same moment produce one onViewClicked call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to the same activity method, so the activity tells the
        // rows apart by the clickedView passed in, normally through its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_user_icon_info, "field 'mRlSettingUserIconInfo' and method 'onViewClicked'");
    target.mRlSettingUserIconInfo = Utils.castView(view, R.id.rl_setting_user_icon_info, "field 'mRlSettingUserIconInfo'", RelativeLayout.class);
    viewSettingUserIconInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views use a combined lookup and cast with no listener. That is why they need no
    // field in this object and no cleanup beyond nulling the activity field.
    target.mIvSettingUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_setting_user_icon, "field 'mIvSettingUserIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_user_sex_info, "field 'mRlSettingUserSexInfo' and method 'onViewClicked'");
    target.mRlSettingUserSexInfo = Utils.castView(view, R.id.rl_setting_user_sex_info, "field 'mRlSettingUserSexInfo'", RelativeLayout.class);
    viewSettingUserSexInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two sex text views are bound as plain TextViews with no listener. Only their enclosing
    // row above receives clicks.
    target.mTvSettingUserSexText = Utils.findRequiredViewAsType(source, R.id.tv_setting_user_sex_text, "field 'mTvSettingUserSexText'", TextView.class);
    target.mTvSettingUserSex = Utils.findRequiredViewAsType(source, R.id.tv_setting_user_sex, "field 'mTvSettingUserSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_user_pwd_info, "field 'mRlSettingUserPwdInfo' and method 'onViewClicked'");
    target.mRlSettingUserPwdInfo = Utils.castView(view, R.id.rl_setting_user_pwd_info, "field 'mRlSettingUserPwdInfo'", RelativeLayout.class);
    viewSettingUserPwdInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The login-out control is cast to Button. If the layout uses a different widget class for
    // this id, the cast fails and every lookup after this one is skipped.
    view = Utils.findRequiredView(source, R.id.btn_setting_login_out, "field 'mBtnSettingLoginOut' and method 'onViewClicked'");
    target.mBtnSettingLoginOut = Utils.castView(view, R.id.btn_setting_login_out, "field 'mBtnSettingLoginOut'", Button.class);
    viewSettingLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvSettingUserNameText = Utils.findRequiredViewAsType(source, R.id.tv_setting_user_name_text, "field 'mTvSettingUserNameText'", TextView.class);
    target.mTvSettingUserNameContent = Utils.findRequiredViewAsType(source, R.id.tv_setting_user_name_content, "field 'mTvSettingUserNameContent'", TextView.class);
    target.mTvSettingUserIponeNumber = Utils.findRequiredViewAsType(source, R.id.tv_setting_user_ipone_number, "field 'mTvSettingUserIponeNumber'", TextView.class);
    target.mIvPhoneArrow = Utils.findRequiredViewAsType(source, R.id.iv_phone_arrow, "field 'mIvPhoneArrow'", ImageView.class);
    // The lookup uses the resource id, not the activity field name. The introduce row's id and its
    // shorter field name mRlIntroduce only have to agree with each other here.
    view = Utils.findRequiredView(source, R.id.rl_introduce_setting_activity, "field 'mRlIntroduce' and method 'onViewClicked'");
    target.mRlIntroduce = Utils.castView(view, R.id.rl_introduce_setting_activity, "field 'mRlIntroduce'", RelativeLayout.class);
    viewIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These activity fields use snake-case names. Renaming one means changing both its assignment
    // here and its clearing in unbind, or the code no longer compiles.
    target.tv_versionCode = Utils.findRequiredViewAsType(source, R.id.tv_versionCode, "field 'tv_versionCode'", TextView.class);
    target.setting_login_type = Utils.findRequiredViewAsType(source, R.id.setting_login_type, "field 'setting_login_type'", ImageView.class);
    // The version row is both a stored field and a click source. Its badge image, bound just
    // after, is display-only.
    view = Utils.findRequiredView(source, R.id.rl_setting_version_number, "field 'rl_setting_version_number' and method 'onViewClicked'");
    target.rl_setting_version_number = Utils.castView(view, R.id.rl_setting_version_number, "field 'rl_setting_version_number'", RelativeLayout.class);
    viewSettingVersionNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_version_number_new = Utils.findRequiredViewAsType(source, R.id.iv_version_number_new, "field 'iv_version_number_new'", ImageView.class);
    // The privacy-policy and auto-play rows follow the same pattern as the version row: the row is
    // stored on the activity, kept here and sent to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_setting_privacy_policy, "field 'rl_setting_privacy_policy' and method 'onViewClicked'");
    target.rl_setting_privacy_policy = Utils.castView(view, R.id.rl_setting_privacy_policy, "field 'rl_setting_privacy_policy'", RelativeLayout.class);
    viewSettingPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_auto_play, "field 'rl_setting_auto_play' and method 'onViewClicked'");
    target.rl_setting_auto_play = Utils.castView(view, R.id.rl_setting_auto_play, "field 'rl_setting_auto_play'", RelativeLayout.class);
    viewSettingAutoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The auto-play content text sits outside the clickable row's binding. Any update of its text
    // has to come from the activity.
    target.tv_setting_auto_play_content = Utils.findRequiredViewAsType(source, R.id.tv_setting_auto_play_content, "field 'tv_setting_auto_play_content'", TextView.class);
    target.iv_user_icon_examine = Utils.findRequiredViewAsType(source, R.id.iv_user_icon_examine, "field 'iv_user_icon_examine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_name_setting_activity, "field 'mRlUserName' and method 'onViewClicked'");
    target.mRlUserName = Utils.castView(view, R.id.rl_user_name_setting_activity, "field 'mRlUserName'", RelativeLayout.class);
    viewUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mTvState and several later state labels are cast to SuperTextView from an imported library,
    // so the activity fields must be declared with that type or a supertype of it.
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_name_state_setting_activity, "field 'mTvState'", SuperTextView.class);
    // The arrow beside the user-name row is found through the id imageView. findViewById returns
    // the first match under source, so another view with that id earlier in the tree would be
    // bound here instead.
    target.mIvNameArrow = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mIvNameArrow'", ImageView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce_setting_activity, "field 'mTvIntroduce'", TextView.class);
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache_setting_activity, "field 'mTvCache'", TextView.class);
    target.mTvIntroduceState = Utils.findRequiredViewAsType(source, R.id.tv_introduce_state_setting_activity, "field 'mTvIntroduceState'", SuperTextView.class);
    // Only the bind-wx row receives clicks. Its state text mTvWxBind, bound right after, is
    // display-only.
    view = Utils.findRequiredView(source, R.id.rl_bind_wx_setting_activity, "field 'mRlBindWx' and method 'onViewClicked'");
    target.mRlBindWx = Utils.castView(view, R.id.rl_bind_wx_setting_activity, "field 'mRlBindWx'", RelativeLayout.class);
    viewBindWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvWxBind = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind_state_setting_activity, "field 'mTvWxBind'", TextView.class);
    // The admire row has three companion views bound after it: a text, an image and a
    // SuperTextView state label. None of them gets its own listener.
    view = Utils.findRequiredView(source, R.id.rl_admire_setting_activity, "field 'mRlAdmire' and method 'onViewClicked'");
    target.mRlAdmire = Utils.castView(view, R.id.rl_admire_setting_activity, "field 'mRlAdmire'", RelativeLayout.class);
    viewAdmire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvAdmire = Utils.findRequiredViewAsType(source, R.id.tv_admire_setting_activity, "field 'mTvAdmire'", TextView.class);
    target.mIvAdmire = Utils.findRequiredViewAsType(source, R.id.iv_admire_setting_activity, "field 'mIvAdmire'", ImageView.class);
    target.mTvAdmireState = Utils.findRequiredViewAsType(source, R.id.tv_admire_state_setting_activity, "field 'mTvAdmireState'", SuperTextView.class);
    // The sign row's state label is bound before its text and image. Bind order changes nothing
    // except which missing id is reported first when the layout is incomplete.
    view = Utils.findRequiredView(source, R.id.rl_sign_setting_activity, "field 'mRlSign' and method 'onViewClicked'");
    target.mRlSign = Utils.castView(view, R.id.rl_sign_setting_activity, "field 'mRlSign'", RelativeLayout.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state_setting_activity, "field 'mTvSignState'", SuperTextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign_setting_activity, "field 'mTvSign'", TextView.class);
    target.mIvSign = Utils.findRequiredViewAsType(source, R.id.iv_sign_setting_activity, "field 'mIvSign'", ImageView.class);
    // Eleven of the next twelve views are the merchant section's text and state labels, bound in
    // one run ahead of their clickable rows, so lookups here do not follow screen order.
    target.mTvBgImageStatusSettingActivity = Utils.findRequiredViewAsType(source, R.id.tv_bg_image_status_setting_activity, "field 'mTvBgImageStatusSettingActivity'", SuperTextView.class);
    target.mTvTradeSettingActivity = Utils.findRequiredViewAsType(source, R.id.tv_trade_setting_activity, "field 'mTvTradeSettingActivity'", TextView.class);
    target.mTvTradeStateSettingActivity = Utils.findRequiredViewAsType(source, R.id.tv_trade_state_setting_activity, "field 'mTvTradeStateSettingActivity'", SuperTextView.class);
    target.mTvAddressSettingActivity = Utils.findRequiredViewAsType(source, R.id.tv_address_setting_activity, "field 'mTvAddressSettingActivity'", TextView.class);
    target.mTvAddressStateSettingActivity = Utils.findRequiredViewAsType(source, R.id.tv_address_state_setting_activity, "field 'mTvAddressStateSettingActivity'", SuperTextView.class);
    target.mTvPhoneSettingActivity = Utils.findRequiredViewAsType(source, R.id.tv_phone_setting_activity, "field 'mTvPhoneSettingActivity'", TextView.class);
    target.mTvPhoneStateSettingActivity = Utils.findRequiredViewAsType(source, R.id.tv_phone_state_setting_activity, "field 'mTvPhoneStateSettingActivity'", SuperTextView.class);
    target.mTvMerchantQRCodeStateSettingActivity = Utils.findRequiredViewAsType(source, R.id.tv_merchant_QR_code_state_setting_activity, "field 'mTvMerchantQRCodeStateSettingActivity'", SuperTextView.class);
    target.mTvPaymentInforSettingActivity = Utils.findRequiredViewAsType(source, R.id.tv_payment_infor_setting_activity, "field 'mTvPaymentInforSettingActivity'", TextView.class);
    target.mTvPaymentStateSettingActivity = Utils.findRequiredViewAsType(source, R.id.tv_payment_state_setting_activity, "field 'mTvPaymentStateSettingActivity'", SuperTextView.class);
    target.mTvSloganSettingActivity = Utils.findRequiredViewAsType(source, R.id.tv_slogan_setting_activity, "field 'mTvSloganSettingActivity'", TextView.class);
    target.mTvSloganStateSettingActivity = Utils.findRequiredViewAsType(source, R.id.tv_slogan_state_setting_activity, "field 'mTvSloganStateSettingActivity'", SuperTextView.class);
    // mLayoutMerchantSettingActivity is a LinearLayout container bound without a listener, unlike
    // the RelativeLayout rows that follow.
    target.mLayoutMerchantSettingActivity = Utils.findRequiredViewAsType(source, R.id.layout_merchant_setting_activity, "field 'mLayoutMerchantSettingActivity'", LinearLayout.class);
    // From here, each row is a RelativeLayout with its listener on the row itself. The text and
    // state views bound earlier are display-only.
    view = Utils.findRequiredView(source, R.id.layout_bg_image_setting_activity, "field 'mLayoutBgImageSettingActivity' and method 'onViewClicked'");
    target.mLayoutBgImageSettingActivity = Utils.castView(view, R.id.layout_bg_image_setting_activity, "field 'mLayoutBgImageSettingActivity'", RelativeLayout.class);
    viewBgImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_trade_setting_activity, "field 'mLayoutTradeSettingActivity' and method 'onViewClicked'");
    target.mLayoutTradeSettingActivity = Utils.castView(view, R.id.layout_trade_setting_activity, "field 'mLayoutTradeSettingActivity'", RelativeLayout.class);
    viewTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address_setting_activity, "field 'mLayoutAddressSettingActivity' and method 'onViewClicked'");
    target.mLayoutAddressSettingActivity = Utils.castView(view, R.id.layout_address_setting_activity, "field 'mLayoutAddressSettingActivity'", RelativeLayout.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone_setting_activity, "field 'mLayoutPhoneSettingActivity' and method 'onViewClicked'");
    target.mLayoutPhoneSettingActivity = Utils.castView(view, R.id.layout_phone_setting_activity, "field 'mLayoutPhoneSettingActivity'", RelativeLayout.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The merchant QR-code row is bound before its label mTvMerchantQRCode, while that row's state
    // label was bound in the earlier run.
    view = Utils.findRequiredView(source, R.id.layout_merchant_QR_code_setting_activity, "field 'mLayoutMerchantQRCodeSettingActivity' and method 'onViewClicked'");
    target.mLayoutMerchantQRCodeSettingActivity = Utils.castView(view, R.id.layout_merchant_QR_code_setting_activity, "field 'mLayoutMerchantQRCodeSettingActivity'", RelativeLayout.class);
    viewMerchantQRCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvMerchantQRCode = Utils.findRequiredViewAsType(source, R.id.tv_merchant_QR_code_setting_activity, "field 'mTvMerchantQRCode'", TextView.class);
    // The payment and slogan rows reuse the same three-step pattern. Their text and state labels
    // were already bound in the merchant run above.
    view = Utils.findRequiredView(source, R.id.layout_payment_setting_activity, "field 'mLayoutPaymentSettingActivity' and method 'onViewClicked'");
    target.mLayoutPaymentSettingActivity = Utils.castView(view, R.id.layout_payment_setting_activity, "field 'mLayoutPaymentSettingActivity'", RelativeLayout.class);
    viewPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_slogan_setting_activity, "field 'mLayoutSloganSettingActivity' and method 'onViewClicked'");
    target.mLayoutSloganSettingActivity = Utils.castView(view, R.id.layout_slogan_setting_activity, "field 'mLayoutSloganSettingActivity'", RelativeLayout.class);
    viewSlogan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The bbs-account row is followed by an icon and two text views. None of those three receives
    // a listener.
    view = Utils.findRequiredView(source, R.id.layout_bbs_account, "field 'mLayoutBbsAccount' and method 'onViewClicked'");
    target.mLayoutBbsAccount = Utils.castView(view, R.id.layout_bbs_account, "field 'mLayoutBbsAccount'", RelativeLayout.class);
    viewBbsAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvBbsAccount = Utils.findRequiredViewAsType(source, R.id.tv_bbs_account, "field 'mTvBbsAccount'", TextView.class);
    target.mIvStateBbsAccount = Utils.findRequiredViewAsType(source, R.id.iv_state_bbs_account, "field 'mIvStateBbsAccount'", ImageView.class);
    target.mTvStateBbsAccount = Utils.findRequiredViewAsType(source, R.id.tv_state_bbs_account, "field 'mTvStateBbsAccount'", TextView.class);
    // mTvKey is a display-only TextView, and nothing in this binding attaches behaviour to it.
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key_setting_activity, "field 'mTvKey'", TextView.class);
    target.mTvBgImageStatusPersonal = Utils.findRequiredViewAsType(source, R.id.tv_bg_image_status_personal_setting_activity, "field 'mTvBgImageStatusPersonal'", SuperTextView.class);
    // The personal background-image row is separate from the merchant background-image row bound
    // earlier. Each row has its own field, saved view and listener, so onViewClicked receives
    // distinct views.
    view = Utils.findRequiredView(source, R.id.layout_bg_image_personal_setting_activity, "field 'mLayoutBgImagePersonal' and method 'onViewClicked'");
    target.mLayoutBgImagePersonal = Utils.castView(view, R.id.layout_bg_image_personal_setting_activity, "field 'mLayoutBgImagePersonal'", RelativeLayout.class);
    viewBgImagePersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The push row is the last view that is stored both on the activity and here. Its activity
    // field is also the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.layout_push_setting_activity, "field 'mLayoutPush' and method 'onViewClicked'");
    target.mLayoutPush = Utils.castView(view, R.id.layout_push_setting_activity, "field 'mLayoutPush'", RelativeLayout.class);
    viewPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookups whose description names only the method have no activity field. The view is found
    // solely to attach the listener, and this object keeps the only reference.
    view = Utils.findRequiredView(source, R.id.rl_share_app, "method 'onViewClicked'");
    viewShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The phone-number row follows the method-only pattern, so the activity can react to its
    // clicks but holds no field for the row itself.
    view = Utils.findRequiredView(source, R.id.rl_phone_number_setting_activity, "method 'onViewClicked'");
    viewPhoneNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The clear-cache row is method-only as well. The cache text mTvCache bound earlier is where
    // any visible result would appear.
    view = Utils.findRequiredView(source, R.id.rl_clear_cache_setting_activity, "method 'onViewClicked'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The personal-to-merchant button is method-only. The activity never receives a typed field
    // for it, only the clicked view.
    view = Utils.findRequiredView(source, R.id.bt_personal_to_merchant, "method 'onViewClicked'");
    viewPersonalToMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // After this final lookup every clickable view is bound. A missing id at any earlier step
    // throws out of the constructor and leaves the activity fields assigned before it still set.
    view = Utils.findRequiredView(source, R.id.layout_nearby_setting_activity, "method 'onViewClicked'");
    viewNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Undoes the constructor: it first clears the activity's view fields, then removes every
   * listener this object set. A second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    // Copied to a local so that this.target can be cleared before the activity's fields are, which
    // marks the object as unbound even if a later step throws.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be garbage-collected while the activity itself
    // lives on. After this, activity code that touches these fields meets null.
    target.mIvSettingBack = null;
    target.mRlSettingUserIconInfo = null;
    target.mIvSettingUserIcon = null;
    target.mRlSettingUserSexInfo = null;
    target.mTvSettingUserSexText = null;
    target.mTvSettingUserSex = null;
    target.mRlSettingUserPwdInfo = null;
    target.mBtnSettingLoginOut = null;
    target.mTvSettingUserNameText = null;
    target.mTvSettingUserNameContent = null;
    target.mTvSettingUserIponeNumber = null;
    target.mIvPhoneArrow = null;
    target.mRlIntroduce = null;
    target.tv_versionCode = null;
    target.setting_login_type = null;
    target.rl_setting_version_number = null;
    target.iv_version_number_new = null;
    target.rl_setting_privacy_policy = null;
    target.rl_setting_auto_play = null;
    target.tv_setting_auto_play_content = null;
    target.iv_user_icon_examine = null;
    target.mRlUserName = null;
    target.mTvState = null;
    target.mIvNameArrow = null;
    target.mTvIntroduce = null;
    target.mTvCache = null;
    target.mTvIntroduceState = null;
    target.mRlBindWx = null;
    target.mTvWxBind = null;
    target.mRlAdmire = null;
    target.mTvAdmire = null;
    target.mIvAdmire = null;
    target.mTvAdmireState = null;
    target.mRlSign = null;
    target.mTvSignState = null;
    target.mTvSign = null;
    target.mIvSign = null;
    target.mTvBgImageStatusSettingActivity = null;
    target.mTvTradeSettingActivity = null;
    target.mTvTradeStateSettingActivity = null;
    target.mTvAddressSettingActivity = null;
    target.mTvAddressStateSettingActivity = null;
    target.mTvPhoneSettingActivity = null;
    target.mTvPhoneStateSettingActivity = null;
    target.mTvMerchantQRCodeStateSettingActivity = null;
    target.mTvPaymentInforSettingActivity = null;
    target.mTvPaymentStateSettingActivity = null;
    target.mTvSloganSettingActivity = null;
    target.mTvSloganStateSettingActivity = null;
    target.mLayoutMerchantSettingActivity = null;
    target.mLayoutBgImageSettingActivity = null;
    target.mLayoutTradeSettingActivity = null;
    target.mLayoutAddressSettingActivity = null;
    target.mLayoutPhoneSettingActivity = null;
    target.mLayoutMerchantQRCodeSettingActivity = null;
    target.mTvMerchantQRCode = null;
    target.mLayoutPaymentSettingActivity = null;
    target.mLayoutSloganSettingActivity = null;
    target.mLayoutBbsAccount = null;
    target.mTvBbsAccount = null;
    target.mIvStateBbsAccount = null;
    target.mTvStateBbsAccount = null;
    target.mTvKey = null;
    target.mTvBgImageStatusPersonal = null;
    target.mLayoutBgImagePersonal = null;
    // At this point all 66 activity fields set by the constructor are null. The method-only views
    // never had an activity field, so none is cleared for them.
    target.mLayoutPush = null;

    // Removing each listener drops the anonymous listener that captured target, so a view still
    // referenced elsewhere no longer points to the activity or forwards clicks to it. Each saved
    // view is non-null here because the constructor either set all of them or threw.
    viewSettingBack.setOnClickListener(null);
    viewSettingBack = null;
    viewSettingUserIconInfo.setOnClickListener(null);
    viewSettingUserIconInfo = null;
    viewSettingUserSexInfo.setOnClickListener(null);
    viewSettingUserSexInfo = null;
    viewSettingUserPwdInfo.setOnClickListener(null);
    viewSettingUserPwdInfo = null;
    viewSettingLoginOut.setOnClickListener(null);
    viewSettingLoginOut = null;
    viewIntroduce.setOnClickListener(null);
    viewIntroduce = null;
    viewSettingVersionNumber.setOnClickListener(null);
    viewSettingVersionNumber = null;
    viewSettingPrivacyPolicy.setOnClickListener(null);
    viewSettingPrivacyPolicy = null;
    viewSettingAutoPlay.setOnClickListener(null);
    viewSettingAutoPlay = null;
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewBindWx.setOnClickListener(null);
    viewBindWx = null;
    viewAdmire.setOnClickListener(null);
    viewAdmire = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewBgImage.setOnClickListener(null);
    viewBgImage = null;
    viewTrade.setOnClickListener(null);
    viewTrade = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewMerchantQRCode.setOnClickListener(null);
    viewMerchantQRCode = null;
    viewPayment.setOnClickListener(null);
    viewPayment = null;
    viewSlogan.setOnClickListener(null);
    viewSlogan = null;
    viewBbsAccount.setOnClickListener(null);
    viewBbsAccount = null;
    viewBgImagePersonal.setOnClickListener(null);
    viewBgImagePersonal = null;
    viewPush.setOnClickListener(null);
    viewPush = null;
    // The five method-only views are cleared the same way. They are reachable only through this
    // object's fields.
    viewShareApp.setOnClickListener(null);
    viewShareApp = null;
    viewPhoneNumber.setOnClickListener(null);
    viewPhoneNumber = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewPersonalToMerchant.setOnClickListener(null);
    viewPersonalToMerchant = null;
    // Once this runs, every field of this object is null, so the instance cannot be reused for
    // another binding.
    viewNearby.setOnClickListener(null);
    viewNearby = null;
  }
}
