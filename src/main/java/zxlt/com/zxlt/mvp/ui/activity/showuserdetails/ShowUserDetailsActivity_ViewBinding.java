/*
 * Connects ShowUserDetailsActivity's fields to the views in its layout and routes clicks back to
 * it. The constructor looks up each view by id, casts it to the field's type, and hooks five of
 * them to onViewClicked. Later, unbind nulls every field and detaches those five listeners. It
 * must therefore run once, after the constructor, and the activity's view fields cannot be used
 * after it.
 */
package zxlt.com.zxlt.mvp.ui.activity.showuserdetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import zxlt.com.zxlt.R;

public class ShowUserDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  private ShowUserDetailsActivity target;

  /**
   * Views that received click listeners are kept here so unbind can remove those listeners; the
   * other bound views need no field of their own.
   */
  private View viewUserDetailBack;

  private View viewAttentionNum;

  private View viewFansNum;

  private View viewAttention;

  private View viewCollect;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs, or the required lookups below fail.
   */
  public ShowUserDetailsActivity_ViewBinding(ShowUserDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. All lookups are required, so any id absent from that
   * tree makes ButterKnife throw an IllegalStateException naming the field given in the
   * description string.
   */
  public ShowUserDetailsActivity_ViewBinding(final ShowUserDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // raw View is also needed for the listener and for the field below.
    view = Utils.findRequiredView(source, R.id.iv_user_detail_back, "field 'mIvUserDetailBack' and method 'onViewClicked'");
    target.mIvUserDetailBack = Utils.castView(view, R.id.iv_user_detail_back, "field 'mIvUserDetailBack'", ImageView.class);
    viewUserDetailBack = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // re-enables them, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed on, so one handler serves all five clickable views.
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType only get a field; they have no listener and
    // therefore no entry among the fields above.
    target.mIvMeIcon = Utils.findRequiredViewAsType(source, R.id.iv_me_icon, "field 'mIvMeIcon'", ImageView.class);
    target.mTvUserDetailNameSex = Utils.findRequiredViewAsType(source, R.id.tv_me_user_name_sex, "field 'mTvUserDetailNameSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_detail_attention_num, "field 'mTvUserDetailAttentionNum' and method 'onViewClicked'");
    target.mTvUserDetailAttentionNum = Utils.castView(view, R.id.tv_user_detail_attention_num, "field 'mTvUserDetailAttentionNum'", TextView.class);
    viewAttentionNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_detail_fans_num, "field 'mTvUserDetailFansNum' and method 'onViewClicked'");
    target.mTvUserDetailFansNum = Utils.castView(view, R.id.tv_user_detail_fans_num, "field 'mTvUserDetailFansNum'", TextView.class);
    viewFansNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTablayoutUserDetail = Utils.findRequiredViewAsType(source, R.id.tablayout_user_detail, "field 'mTablayoutUserDetail'", TabLayout.class);
    target.mViewpagerUserDetail = Utils.findRequiredViewAsType(source, R.id.viewpager_user_detail, "field 'mViewpagerUserDetail'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_user_detail_attention, "field 'mBtnUserDetailAttention' and method 'onViewClicked'");
    target.mBtnUserDetailAttention = Utils.castView(view, R.id.btn_user_detail_attention, "field 'mBtnUserDetailAttention'", Button.class);
    viewAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_detail_collect, "field 'mBtnUserDetailCollect' and method 'onViewClicked'");
    target.mBtnUserDetailCollect = Utils.castView(view, R.id.btn_user_detail_collect, "field 'mBtnUserDetailCollect'", Button.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.meFragment_iv_man = Utils.findRequiredViewAsType(source, R.id.meFragment_iv_man, "field 'meFragment_iv_man'", ImageView.class);
    target.tv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_head_user_grade, "field 'tv_head_user_grade'", TextView.class);
    target.iv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_grade, "field 'iv_head_user_grade'", ImageView.class);
    target.iv_head_user_icon_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon_grade, "field 'iv_head_user_icon_grade'", ImageView.class);
    target.mLayoutHandle = Utils.findRequiredViewAsType(source, R.id.layout_handle, "field 'mLayoutHandle'", LinearLayout.class);
    // mViewLine is bound as a plain View, so no cast is performed.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  /**
   * Clears the target first, so a repeated call throws instead of running twice. Afterwards every
   * bound field of the activity reads null.
   */
  @Override
  public void unbind() {
    ShowUserDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserDetailBack = null;
    target.mIvMeIcon = null;
    target.mTvUserDetailNameSex = null;
    target.mTvUserDetailAttentionNum = null;
    target.mTvUserDetailFansNum = null;
    target.mTablayoutUserDetail = null;
    target.mViewpagerUserDetail = null;
    target.mBtnUserDetailAttention = null;
    target.mBtnUserDetailCollect = null;
    target.meFragment_iv_man = null;
    target.tv_head_user_grade = null;
    target.iv_head_user_grade = null;
    target.iv_head_user_icon_grade = null;
    target.mLayoutHandle = null;
    target.mViewLine = null;

    // Listeners are removed as well as the references dropped, so the views stop calling into the
    // activity.
    viewUserDetailBack.setOnClickListener(null);
    viewUserDetailBack = null;
    viewAttentionNum.setOnClickListener(null);
    viewAttentionNum = null;
    viewFansNum.setOnClickListener(null);
    viewFansNum = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
  }
}
