/*
 * Fills each public view field of ContentDetailLikeIndexVH by looking up its id under the given
 * root view, and clears the fields again on unbind. Each lookup is required: an absent view, or
 * one whose type differs from the field's, throws with the field name in the message. unbind may
 * run only once. A second call throws because the target has already been set to null.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class ContentDetailLikeIndexVH_ViewBinding implements Unbinder {
  private ContentDetailLikeIndexVH target;

  public ContentDetailLikeIndexVH_ViewBinding(ContentDetailLikeIndexVH target, View source) {
    this.target = target;

    target.tv_my_reply_title = Utils.findRequiredViewAsType(source, R.id.tv_my_reply_title, "field 'tv_my_reply_title'", TextView.class);
    // Typed as plain View, so this lookup only checks that the view is present and needs no cast.
    target.v_my_line = Utils.findRequiredView(source, R.id.v_my_line, "field 'v_my_line'");
    target.tv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_head_user_grade, "field 'tv_head_user_grade'", TextView.class);
    target.iv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_grade, "field 'iv_head_user_grade'", ImageView.class);
    target.iv_head_user_icon_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon_grade, "field 'iv_head_user_icon_grade'", ImageView.class);
    target.iv_head_user_icon = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon, "field 'iv_head_user_icon'", ImageView.class);
    target.mBtnUserAttention = Utils.findRequiredViewAsType(source, R.id.bt_follow_mutual, "field 'mBtnUserAttention'", Button.class);
    target.tv_head_user_name = Utils.findRequiredViewAsType(source, R.id.tv_head_user_name, "field 'tv_head_user_name'", TextView.class);
    target.tv_follow_fansnumber = Utils.findRequiredViewAsType(source, R.id.tv_follow_fansnumber, "field 'tv_follow_fansnumber'", TextView.class);
    target.mLayoutZan = Utils.findRequiredViewAsType(source, R.id.layout_zan, "field 'mLayoutZan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContentDetailLikeIndexVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so that a repeated unbind fails at the check above.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tv_my_reply_title = null;
    target.v_my_line = null;
    target.tv_head_user_grade = null;
    target.iv_head_user_grade = null;
    target.iv_head_user_icon_grade = null;
    target.iv_head_user_icon = null;
    target.mBtnUserAttention = null;
    target.tv_head_user_name = null;
    target.tv_follow_fansnumber = null;
    target.mLayoutZan = null;
  }
}
