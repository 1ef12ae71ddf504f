/*
 * Wires MeFragment's view fields and click handling to its inflated layout, in the ButterKnife
 * generated-binding style. The constructor looks up each required view by id in the source view,
 * casts it to the field's type and stores it on the target. Five of those views also get a
 * debouncing click listener that forwards to the target's single onViewClicked method, which must
 * tell them apart by the clicked view. Those five views are also kept here so unbind can detach
 * their listeners. unbind may run at most once after construction, and it clears both the target's
 * fields and this binding's own references.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import zxlt.com.zxlt.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private MeFragment target;

  /**
   * Views that were given a click listener, kept only so unbind can remove that listener again.
   */
  private View btnMeSettingView;
  private View tvMeUserAttentionNumView;
  private View tvMeUserFansNumView;
  private View tvMePersonalizedSignatureView;
  private View ivMeSignEditImgView;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // the layout or the view has another type, so a layout change that drops or retypes a view
    // fails here at bind time.
    target.mTablayoutMe = Utils.findRequiredViewAsType(source, R.id.tablayout_me, "field 'mTablayoutMe'", TabLayout.class);
    target.mViewpagerMe = Utils.findRequiredViewAsType(source, R.id.viewpager_me, "field 'mViewpagerMe'", ViewPager.class);
    View view;
    // Clickable views are found first and cast in a separate step, so the same View instance can
    // be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_me_setting, "field 'mBtnMeSetting' and method 'onViewClicked'");
    target.mBtnMeSetting = Utils.castView(view, R.id.btn_me_setting, "field 'mBtnMeSetting'", Button.class);
    btnMeSettingView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a burst of
    // taps on the settings button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvMeIcon = Utils.findRequiredViewAsType(source, R.id.iv_me_icon, "field 'mIvMeIcon'", ImageView.class);
    target.mTvMeUserNameSex = Utils.findRequiredViewAsType(source, R.id.tv_me_user_name_sex, "field 'mTvMeUserNameSex'", TextView.class);
    target.meFragment_iv_man = Utils.findRequiredViewAsType(source, R.id.meFragment_iv_man, "field 'meFragment_iv_man'", ImageView.class);
    // All five listeners pass the clicked view through unchanged, so the attention count, fans
    // count, signature and edit icon are told apart by view id in the target.
    view = Utils.findRequiredView(source, R.id.tv_me_user_attention_num, "field 'mTvMeUserAttentionNum' and method 'onViewClicked'");
    target.mTvMeUserAttentionNum = Utils.castView(view, R.id.tv_me_user_attention_num, "field 'mTvMeUserAttentionNum'", TextView.class);
    tvMeUserAttentionNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_user_fans_num, "field 'mTvMeUserFansNum' and method 'onViewClicked'");
    target.mTvMeUserFansNum = Utils.castView(view, R.id.tv_me_user_fans_num, "field 'mTvMeUserFansNum'", TextView.class);
    tvMeUserFansNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_setting_new_msg = Utils.findRequiredViewAsType(source, R.id.tv_setting_new_msg, "field 'tv_setting_new_msg'", TextView.class);
    target.tv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_head_user_grade, "field 'tv_head_user_grade'", TextView.class);
    target.iv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_grade, "field 'iv_head_user_grade'", ImageView.class);
    target.iv_head_user_icon_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon_grade, "field 'iv_head_user_icon_grade'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_me_personalized_signature, "field 'tv_me_personalized_signature' and method 'onViewClicked'");
    target.tv_me_personalized_signature = Utils.castView(view, R.id.tv_me_personalized_signature, "field 'tv_me_personalized_signature'", TextView.class);
    tvMePersonalizedSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_me_user_name_examine = Utils.findRequiredViewAsType(source, R.id.iv_me_user_name_examine, "field 'iv_me_user_name_examine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_me_sign_edit_img, "field 'iv_me_sign_edit_img' and method 'onViewClicked'");
    target.iv_me_sign_edit_img = Utils.castView(view, R.id.iv_me_sign_edit_img, "field 'iv_me_sign_edit_img'", ImageView.class);
    ivMeSignEditImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so a repeated call
    // hits the IllegalStateException instead of clearing twice.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayoutMe = null;
    target.mViewpagerMe = null;
    target.mBtnMeSetting = null;
    target.mIvMeIcon = null;
    target.mTvMeUserNameSex = null;
    target.meFragment_iv_man = null;
    target.mTvMeUserAttentionNum = null;
    target.mTvMeUserFansNum = null;
    target.tv_setting_new_msg = null;
    target.tv_head_user_grade = null;
    target.iv_head_user_grade = null;
    target.iv_head_user_icon_grade = null;
    target.tv_me_personalized_signature = null;
    target.iv_me_user_name_examine = null;
    target.iv_me_sign_edit_img = null;

    // Removing the listeners drops the anonymous classes, which reach the fragment through target,
    // from the views.
    btnMeSettingView.setOnClickListener(null);
    btnMeSettingView = null;
    tvMeUserAttentionNumView.setOnClickListener(null);
    tvMeUserAttentionNumView = null;
    tvMeUserFansNumView.setOnClickListener(null);
    tvMeUserFansNumView = null;
    tvMePersonalizedSignatureView.setOnClickListener(null);
    tvMePersonalizedSignatureView = null;
    ivMeSignEditImgView.setOnClickListener(null);
    ivMeSignEditImgView = null;
  }
}
