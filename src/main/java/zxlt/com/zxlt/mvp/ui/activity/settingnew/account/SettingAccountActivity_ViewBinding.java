/*
 * Uses the Butter Knife library to connect the account-settings activity to its layout. The
 * constructor looks up each view by id under a root view and stores it in the matching field of
 * the activity. It also gives seventeen rows a debouncing click listener, and every one of those
 * listeners forwards to the activity's single onViewClicked(View) handler. The binding keeps its
 * own references to those clickable views so that unbind() can detach their listeners after
 * nulling the activity's view fields. Binding needs the layout to be in place already, and a
 * second call to unbind() throws.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class SettingAccountActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind() sets it to null, and that null is how
     * unbind() knows the bindings were already cleared.
     */
    private SettingAccountActivity target;
    /**
     * Each of these clickable views is stored in the constructor right after its lookup. It is
     * kept only so unbind() can remove its listener; none of them is read anywhere else in this
     * class.
     */
    private View viewSettingBack;
    private View viewUserIconInfo;
    private View viewUserSexInfo;
    private View viewUserPwdInfo;
    private View viewIntroduce;
    private View viewUserName;
    private View viewBindWx;
    private View viewSign;
    private View viewTrade;
    private View viewAddress;
    private View viewPhone;
    private View viewMerchantQRCode;
    private View viewPayment;
    private View viewSlogan;
    private View viewBbsAccount;
    private View viewAdmire;
    private View viewPhoneNumber;

    /**
     * Binds against the window's decor view, so every id is searched across the whole activity
     * window. The activity's content view must already be set, otherwise the first required lookup
     * throws.
     */
    public SettingAccountActivity_ViewBinding(SettingAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills target's fields from views found under source. A required lookup throws if its id is
     * missing under source, and a cast throws if the view is not of the declared class. So a
     * layout change that removes or retypes one of these views fails here, at bind time, rather
     * than later as a null field or a class-cast error.
     */
    public SettingAccountActivity_ViewBinding(final SettingAccountActivity target, View source) {
        this.target = target;

        // One holder reused for each clickable view, so the same reference can be cast into the
        // activity field, kept for unbind(), and given its listener.
        View view;
        // A clickable view is looked up once as a plain View and then cast. The plain reference is
        // kept for listener removal, while the activity field gets the typed ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back_left, "field 'mIvSettingBack' and method 'onViewClicked'");
        target.mIvSettingBack = Utils.castView(view, R.id.iv_back_left, "field 'mIvSettingBack'", ImageView.class);
        viewSettingBack = view;
        // The debouncing listener drops further clicks until the pending one has been handled, so
        // a quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable row forwards to this same handler, so the activity has to tell
                // rows apart by v.getId(). A new clickable row needs a matching case there.
                target.onViewClicked(v);
            }
        });
        // Same pattern as the back button: find, cast to RelativeLayout, keep the reference, then
        // attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.rl_setting_user_icon_info, "field 'mRlSettingUserIconInfo' and method 'onViewClicked'");
        target.mRlSettingUserIconInfo = Utils.castView(view, R.id.rl_setting_user_icon_info, "field 'mRlSettingUserIconInfo'", RelativeLayout.class);
        viewUserIconInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one call and
        // attaches no listener. No reference to them is kept here apart from the activity field.
        target.mIvSettingUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_setting_user_icon, "field 'mIvSettingUserIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_setting_user_sex_info, "field 'mRlSettingUserSexInfo' and method 'onViewClicked'");
        target.mRlSettingUserSexInfo = Utils.castView(view, R.id.rl_setting_user_sex_info, "field 'mRlSettingUserSexInfo'", RelativeLayout.class);
        viewUserSexInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The sex row's label and value are separate TextViews. The activity can update the value
        // text without touching the label.
        target.mTvSettingUserSexText = Utils.findRequiredViewAsType(source, R.id.tv_setting_user_sex_text, "field 'mTvSettingUserSexText'", TextView.class);
        target.mTvSettingUserSex = Utils.findRequiredViewAsType(source, R.id.tv_setting_user_sex, "field 'mTvSettingUserSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_setting_user_pwd_info, "field 'mRlSettingUserPwdInfo' and method 'onViewClicked'");
        target.mRlSettingUserPwdInfo = Utils.castView(view, R.id.rl_setting_user_pwd_info, "field 'mRlSettingUserPwdInfo'", RelativeLayout.class);
        viewUserPwdInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These name and phone-number text views are bound for display only. Clicks on their rows
        // are handled through the row containers bound elsewhere in this constructor.
        target.mTvSettingUserNameText = Utils.findRequiredViewAsType(source, R.id.tv_setting_user_name_text, "field 'mTvSettingUserNameText'", TextView.class);
        target.mTvSettingUserNameContent = Utils.findRequiredViewAsType(source, R.id.tv_setting_user_name_content, "field 'mTvSettingUserNameContent'", TextView.class);
        target.mTvSettingUserIponeNumber = Utils.findRequiredViewAsType(source, R.id.tv_setting_user_ipone_number, "field 'mTvSettingUserIponeNumber'", TextView.class);
        target.mIvPhoneArrow = Utils.findRequiredViewAsType(source, R.id.iv_phone_arrow, "field 'mIvPhoneArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_introduce_setting_activity, "field 'mRlIntroduce' and method 'onViewClicked'");
        target.mRlIntroduce = Utils.castView(view, R.id.rl_introduce_setting_activity, "field 'mRlIntroduce'", RelativeLayout.class);
        viewIntroduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two fields keep their snake_case names. If the lookup fails, the name inside the
        // description string is the one shown in the exception message.
        target.setting_login_type = Utils.findRequiredViewAsType(source, R.id.setting_login_type, "field 'setting_login_type'", ImageView.class);
        target.iv_user_icon_examine = Utils.findRequiredViewAsType(source, R.id.iv_user_icon_examine, "field 'iv_user_icon_examine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_user_name_setting_activity, "field 'mRlUserName' and method 'onViewClicked'");
        target.mRlUserName = Utils.castView(view, R.id.rl_user_name_setting_activity, "field 'mRlUserName'", RelativeLayout.class);
        viewUserName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // SuperTextView comes from an outside view library. The cast checks that class exactly, so
        // the layout must use that view type for this id.
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_name_state_setting_activity, "field 'mTvState'", SuperTextView.class);
        // The arrow field is bound to the id imageView, so renaming that id in the layout breaks
        // this lookup even though the field name suggests otherwise.
        target.mIvNameArrow = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mIvNameArrow'", ImageView.class);
        target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce_setting_activity, "field 'mTvIntroduce'", TextView.class);
        target.mTvIntroduceState = Utils.findRequiredViewAsType(source, R.id.tv_introduce_state_setting_activity, "field 'mTvIntroduceState'", SuperTextView.class);
        // Each row from here on pairs a clickable container with separate text or state views.
        // Only the container gets a listener; the inner views are reached through their own
        // fields.
        view = Utils.findRequiredView(source, R.id.rl_bind_wx_setting_activity, "field 'mRlBindWx' and method 'onViewClicked'");
        target.mRlBindWx = Utils.castView(view, R.id.rl_bind_wx_setting_activity, "field 'mRlBindWx'", RelativeLayout.class);
        viewBindWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The WeChat-binding state is a plain TextView, while most other state labels here are
        // SuperTextViews. Swapping the type in either place means changing the other too.
        target.mTvWxBind = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind_state_setting_activity, "field 'mTvWxBind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sign_setting_activity, "field 'mRlSign' and method 'onViewClicked'");
        target.mRlSign = Utils.castView(view, R.id.rl_sign_setting_activity, "field 'mRlSign'", RelativeLayout.class);
        viewSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state_setting_activity, "field 'mTvSignState'", SuperTextView.class);
        target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign_setting_activity, "field 'mTvSign'", TextView.class);
        target.mIvSign = Utils.findRequiredViewAsType(source, R.id.iv_sign_setting_activity, "field 'mIvSign'", ImageView.class);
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
        // The merchant block is bound as a LinearLayout and gets no listener, so it can only be
        // shown, hidden or changed through this field.
        target.mLayoutMerchantSettingActivity = Utils.findRequiredViewAsType(source, R.id.layout_merchant_setting_activity, "field 'mLayoutMerchantSettingActivity'", LinearLayout.class);
        // The trade, address, phone, QR-code, payment and slogan rows are all bound as
        // RelativeLayout. Their text and state views were bound just above, before the containers.
        view = Utils.findRequiredView(source, R.id.layout_trade_setting_activity, "field 'mLayoutTradeSettingActivity' and method 'onViewClicked'");
        target.mLayoutTradeSettingActivity = Utils.castView(view, R.id.layout_trade_setting_activity, "field 'mLayoutTradeSettingActivity'", RelativeLayout.class);
        viewTrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_address_setting_activity, "field 'mLayoutAddressSettingActivity' and method 'onViewClicked'");
        target.mLayoutAddressSettingActivity = Utils.castView(view, R.id.layout_address_setting_activity, "field 'mLayoutAddressSettingActivity'", RelativeLayout.class);
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_phone_setting_activity, "field 'mLayoutPhoneSettingActivity' and method 'onViewClicked'");
        target.mLayoutPhoneSettingActivity = Utils.castView(view, R.id.layout_phone_setting_activity, "field 'mLayoutPhoneSettingActivity'", RelativeLayout.class);
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_merchant_QR_code_setting_activity, "field 'mLayoutMerchantQRCodeSettingActivity' and method 'onViewClicked'");
        target.mLayoutMerchantQRCodeSettingActivity = Utils.castView(view, R.id.layout_merchant_QR_code_setting_activity, "field 'mLayoutMerchantQRCodeSettingActivity'", RelativeLayout.class);
        viewMerchantQRCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The QR-code text view is bound after its row container, but binding order has no effect
        // on behaviour, since every lookup is independent.
        target.mTvMerchantQRCode = Utils.findRequiredViewAsType(source, R.id.tv_merchant_QR_code_setting_activity, "field 'mTvMerchantQRCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_payment_setting_activity, "field 'mLayoutPaymentSettingActivity' and method 'onViewClicked'");
        target.mLayoutPaymentSettingActivity = Utils.castView(view, R.id.layout_payment_setting_activity, "field 'mLayoutPaymentSettingActivity'", RelativeLayout.class);
        viewPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_slogan_setting_activity, "field 'mLayoutSloganSettingActivity' and method 'onViewClicked'");
        target.mLayoutSloganSettingActivity = Utils.castView(view, R.id.layout_slogan_setting_activity, "field 'mLayoutSloganSettingActivity'", RelativeLayout.class);
        viewSlogan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The forum-account row has its own icon, state text and label, all bound right after the
        // container.
        view = Utils.findRequiredView(source, R.id.layout_bbs_account, "field 'mLayoutBbsAccount' and method 'onViewClicked'");
        target.mLayoutBbsAccount = Utils.castView(view, R.id.layout_bbs_account, "field 'mLayoutBbsAccount'", RelativeLayout.class);
        viewBbsAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBbsAccount = Utils.findRequiredViewAsType(source, R.id.tv_bbs_account, "field 'mTvBbsAccount'", TextView.class);
        target.mIvStateBbsAccount = Utils.findRequiredViewAsType(source, R.id.iv_state_bbs_account, "field 'mIvStateBbsAccount'", ImageView.class);
        target.mTvStateBbsAccount = Utils.findRequiredViewAsType(source, R.id.tv_state_bbs_account, "field 'mTvStateBbsAccount'", TextView.class);
        // The key text view has no row of its own in this binding; it is display-only.
        target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key_setting_activity, "field 'mTvKey'", TextView.class);
        target.mTvAdmireState = Utils.findRequiredViewAsType(source, R.id.tv_admire_state_setting_activity, "field 'mTvAdmireState'", SuperTextView.class);
        target.mTvAdmire = Utils.findRequiredViewAsType(source, R.id.tv_admire_setting_activity, "field 'mTvAdmire'", TextView.class);
        target.mIvAdmire = Utils.findRequiredViewAsType(source, R.id.iv_admire_setting_activity, "field 'mIvAdmire'", ImageView.class);
        // The admire row is the last one that gets both an activity field and a listener.
        view = Utils.findRequiredView(source, R.id.rl_admire_setting_activity, "field 'mRlAdmire' and method 'onViewClicked'");
        target.mRlAdmire = Utils.castView(view, R.id.rl_admire_setting_activity, "field 'mRlAdmire'", RelativeLayout.class);
        viewAdmire = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This row has a click handler but no activity field, so the view is reached only through
        // viewPhoneNumber and through v in onViewClicked. Its description string names only the
        // method.
        view = Utils.findRequiredView(source, R.id.rl_phone_number_setting_activity, "method 'onViewClicked'");
        viewPhoneNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes the constructor. It nulls every view field set on the activity, then removes each
     * stored click listener and drops the reference to it.
     */
    @Override
    public void unbind() {
        // Reading target into a local and clearing the field before any other work means a second
        // call reaches the null check and throws, instead of running the clearing again.
        SettingAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block the activity's view fields are null, so code in the activity must not
        // touch these views once unbind() has run.
        target.mIvSettingBack = null;
        target.mRlSettingUserIconInfo = null;
        target.mIvSettingUserIcon = null;
        target.mRlSettingUserSexInfo = null;
        target.mTvSettingUserSexText = null;
        target.mTvSettingUserSex = null;
        target.mRlSettingUserPwdInfo = null;
        target.mTvSettingUserNameText = null;
        target.mTvSettingUserNameContent = null;
        target.mTvSettingUserIponeNumber = null;
        target.mIvPhoneArrow = null;
        target.mRlIntroduce = null;
        target.setting_login_type = null;
        target.iv_user_icon_examine = null;
        target.mRlUserName = null;
        target.mTvState = null;
        target.mIvNameArrow = null;
        target.mTvIntroduce = null;
        target.mTvIntroduceState = null;
        target.mRlBindWx = null;
        target.mTvWxBind = null;
        target.mRlSign = null;
        target.mTvSignState = null;
        target.mTvSign = null;
        target.mIvSign = null;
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
        target.mTvAdmireState = null;
        target.mTvAdmire = null;
        target.mIvAdmire = null;
        target.mRlAdmire = null;

        // Each listener is removed before its reference is dropped. Each anonymous listener holds
        // the activity as target, so leaving it attached would keep the activity reachable through
        // the view for as long as the view lives.
        viewSettingBack.setOnClickListener(null);
        viewSettingBack = null;
        viewUserIconInfo.setOnClickListener(null);
        viewUserIconInfo = null;
        viewUserSexInfo.setOnClickListener(null);
        viewUserSexInfo = null;
        viewUserPwdInfo.setOnClickListener(null);
        viewUserPwdInfo = null;
        viewIntroduce.setOnClickListener(null);
        viewIntroduce = null;
        viewUserName.setOnClickListener(null);
        viewUserName = null;
        viewBindWx.setOnClickListener(null);
        viewBindWx = null;
        viewSign.setOnClickListener(null);
        viewSign = null;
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
        viewAdmire.setOnClickListener(null);
        viewAdmire = null;
        // The phone-number row is cleared like the others even though it has no activity field.
        // This is the only place where its listener is removed.
        viewPhoneNumber.setOnClickListener(null);
        viewPhoneNumber = null;
    }
}
