/*
 * Fills and clears the view fields of DiscussListDataAdapterVH. The constructor looks up fourteen
 * views under the row view and assigns them by type, and unbind nulls the same fourteen. No click
 * listeners are set, so unlike the activity binding there are no stored views to release.
 */
package zxlt.com.zxlt.mvp.ui.activity.discuss;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class DiscussListDataAdapterVH_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind's null check relies on this.
     */
    private DiscussListDataAdapterVH target;

    public DiscussListDataAdapterVH_ViewBinding(DiscussListDataAdapterVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the requested
        // class, and the quoted text in the error names the field. A broken layout therefore fails
        // when the holder is created rather than when a row is drawn.
        target.mIvDiscussReplyUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_discuss_ry_item_user_icon, "field 'mIvDiscussReplyUserIcon'", ImageView.class);
        target.mTvDiscussReplyUserName = Utils.findRequiredViewAsType(source, R.id.tv_discuss_ry_item_user_name, "field 'mTvDiscussReplyUserName'", TextView.class);
        target.mTvDiscussReplyUserTime = Utils.findRequiredViewAsType(source, R.id.tv_discuss_ry_item_time, "field 'mTvDiscussReplyUserTime'", TextView.class);
        target.mTvDiscussReplyUserContent = Utils.findRequiredViewAsType(source, R.id.tv_discuss_ry_item_user_content, "field 'mTvDiscussReplyUserContent'", TextView.class);
        target.mTvDiscussReplyUserZanNum = Utils.findRequiredViewAsType(source, R.id.tv_discuss_ry_item_zan_num, "field 'mTvDiscussReplyUserZanNum'", TextView.class);
        target.tv_discuss_item_edit = Utils.findRequiredViewAsType(source, R.id.tv_discuss_item_edit, "field 'tv_discuss_item_edit'", TextView.class);
        target.tv_discuss_item_delete = Utils.findRequiredViewAsType(source, R.id.tv_discuss_item_delete, "field 'tv_discuss_item_delete'", TextView.class);
        target.coupon_popup = Utils.findRequiredViewAsType(source, R.id.coupon_popup, "field 'coupon_popup'", LinearLayout.class);
        target.tv_shield_text = Utils.findRequiredViewAsType(source, R.id.tv_shield_text, "field 'tv_shield_text'", TextView.class);
        target.tv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_head_user_grade, "field 'tv_head_user_grade'", TextView.class);
        target.iv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_grade, "field 'iv_head_user_grade'", ImageView.class);
        target.iv_head_user_icon_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon_grade, "field 'iv_head_user_icon_grade'", ImageView.class);

        // The last two, the cancel-choice text and the content layout, are bound the same way;
        // every field set here is also cleared in unbind.
        target.mTvCancelChoice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_choice, "field 'mTvCancelChoice'", TextView.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content_item_yellow_discuss, "field 'mLayoutContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DiscussListDataAdapterVH target = this.target;
        // Calling unbind a second time throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the holder's fields are nulled; the row view itself is left untouched.
        target.mIvDiscussReplyUserIcon = null;
        target.mTvDiscussReplyUserName = null;
        target.mTvDiscussReplyUserTime = null;
        target.mTvDiscussReplyUserContent = null;
        target.mTvDiscussReplyUserZanNum = null;
        target.tv_discuss_item_edit = null;
        target.tv_discuss_item_delete = null;
        target.coupon_popup = null;
        target.tv_shield_text = null;
        target.tv_head_user_grade = null;
        target.iv_head_user_grade = null;
        target.iv_head_user_icon_grade = null;

        target.mTvCancelChoice = null;
        target.mLayoutContent = null;
    }
}
