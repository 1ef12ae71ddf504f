/*
 * Copies views from an inflated item layout into the matching fields of a DiscussTitleVH holder,
 * then clears those fields again when released. The constructor looks up each view once by its
 * resource id and stores it with its expected type. unbind reverses that, field by field. It is
 * meant to be called once, after the constructor.
 */
package zxlt.com.zxlt.mvp.ui.activity.discuss;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

public class DiscussTitleVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private DiscussTitleVH target;

  /**
   * The ids are looked up inside source, which must be the inflated item layout that contains
   * every id below. Any id that is absent or of another class stops binding with an exception
   * rather than leaving a field null.
   */
  public DiscussTitleVH_ViewBinding(DiscussTitleVH target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType combines findViewById with a checked cast. The quoted
    // text names the field in the error message when the view is missing.
    target.iv_discuss_reply_item_user_icon_new_new = Utils.findRequiredViewAsType(source, R.id.iv_discuss_reply_item_user_icon_new_new, "field 'iv_discuss_reply_item_user_icon_new_new'", ImageView.class);
    target.tv_discuss_reply_item_user_name_new_new = Utils.findRequiredViewAsType(source, R.id.tv_discuss_reply_item_user_name_new_new, "field 'tv_discuss_reply_item_user_name_new_new'", TextView.class);
    target.tv_discuss_reply_item_user_content_new_new = Utils.findRequiredViewAsType(source, R.id.tv_discuss_reply_item_user_content_new_new, "field 'tv_discuss_reply_item_user_content_new_new'", TextView.class);
    target.iv_discuss_reply_item_user_imgs_new_new = Utils.findRequiredViewAsType(source, R.id.iv_discuss_reply_item_user_imgs_new_new, "field 'iv_discuss_reply_item_user_imgs_new_new'", NineGridView.class);
    target.tv_discuss_reply_item_time_new_new = Utils.findRequiredViewAsType(source, R.id.tv_discuss_reply_item_time_new_new, "field 'tv_discuss_reply_item_time_new_new'", TextView.class);
    target.tv_discuss_reply_item_message_new_new = Utils.findRequiredViewAsType(source, R.id.tv_discuss_reply_item_message_new_new, "field 'tv_discuss_reply_item_message_new_new'", TextView.class);
    // The field name and the id differ here: mLikeView is read from likeView_zan. Renaming either
    // side must keep this pairing.
    target.mLikeView = Utils.findRequiredViewAsType(source, R.id.likeView_zan, "field 'mLikeView'", LikeView.class);
    target.coupon_popup = Utils.findRequiredViewAsType(source, R.id.coupon_popup, "field 'coupon_popup'", LinearLayout.class);
    target.tv_shield_text = Utils.findRequiredViewAsType(source, R.id.tv_shield_text, "field 'tv_shield_text'", TextView.class);
    target.tv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_head_user_grade, "field 'tv_head_user_grade'", TextView.class);
    target.iv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_grade, "field 'iv_head_user_grade'", ImageView.class);
    target.iv_head_user_icon_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon_grade, "field 'iv_head_user_icon_grade'", ImageView.class);
    target.tv_head_user_fans = Utils.findRequiredViewAsType(source, R.id.tv_head_user_fans, "field 'tv_head_user_fans'", TextView.class);
    target.ll_one_new_layout = Utils.findRequiredViewAsType(source, R.id.ll_one_new_layout, "field 'll_one_new_layout'", LinearLayout.class);
    target.tv_one_new = Utils.findRequiredViewAsType(source, R.id.tv_one_new, "field 'tv_one_new'", TextView.class);
    target.im_one_new = Utils.findRequiredViewAsType(source, R.id.im_one_new, "field 'im_one_new'", ImageView.class);
    target.ll_one_low_layout = Utils.findRequiredViewAsType(source, R.id.ll_one_low_layout, "field 'll_one_low_layout'", LinearLayout.class);
    target.tv_one_low = Utils.findRequiredViewAsType(source, R.id.tv_one_low, "field 'tv_one_low'", TextView.class);
    target.im_one_low = Utils.findRequiredViewAsType(source, R.id.im_one_low, "field 'im_one_low'", ImageView.class);
    // Another pair where field and id differ: mLayoutSubject is bound to layout_subject_titled.
    target.mLayoutSubject = Utils.findRequiredViewAsType(source, R.id.layout_subject_titled, "field 'mLayoutSubject'", LinearLayout.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscussTitleVH target = this.target;
    // Guards against double release: after the first call target is null, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, so it holds nothing even though the holder's
    // fields are cleared afterwards through the local copy.
    this.target = null;

    target.iv_discuss_reply_item_user_icon_new_new = null;
    target.tv_discuss_reply_item_user_name_new_new = null;
    target.tv_discuss_reply_item_user_content_new_new = null;
    target.iv_discuss_reply_item_user_imgs_new_new = null;
    target.tv_discuss_reply_item_time_new_new = null;
    target.tv_discuss_reply_item_message_new_new = null;
    target.mLikeView = null;
    target.coupon_popup = null;
    target.tv_shield_text = null;
    target.tv_head_user_grade = null;
    target.iv_head_user_grade = null;
    target.iv_head_user_icon_grade = null;
    target.tv_head_user_fans = null;
    target.ll_one_new_layout = null;
    target.tv_one_new = null;
    target.im_one_new = null;
    target.ll_one_low_layout = null;
    target.tv_one_low = null;
    target.im_one_low = null;
    target.mLayoutSubject = null;
    target.mTvSubject = null;
  }
}
