/*
 * Connects a ContentDetailNavigationVH to views inside a given layout and later detaches it. The
 * constructor looks up twelve ids in the source view and writes each result straight into a field
 * of the holder, so those fields must be accessible to this class. unbind then nulls the same
 * twelve fields and drops the holder. The binding must exist before any of those fields are read,
 * and unbind may run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class ContentDetailNavigationVH_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; its null state is how a repeated unbind call
     * is detected.
     */
    private ContentDetailNavigationVH target;

    public ContentDetailNavigationVH_ViewBinding(ContentDetailNavigationVH target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
        // from source or its view is not of the given class. So a single missing view aborts the
        // whole binding, and later fields are left unassigned.
        target.ll_one_new_layout = Utils.findRequiredViewAsType(source, R.id.ll_one_new_layout, "field 'll_one_new_layout'", LinearLayout.class);
        target.tv_one_new = Utils.findRequiredViewAsType(source, R.id.tv_one_new, "field 'tv_one_new'", TextView.class);
        target.im_one_new = Utils.findRequiredViewAsType(source, R.id.im_one_new, "field 'im_one_new'", ImageView.class);
        target.ll_one_low_layout = Utils.findRequiredViewAsType(source, R.id.ll_one_low_layout, "field 'll_one_low_layout'", LinearLayout.class);
        target.tv_one_low = Utils.findRequiredViewAsType(source, R.id.tv_one_low, "field 'tv_one_low'", TextView.class);
        target.im_one_low = Utils.findRequiredViewAsType(source, R.id.im_one_low, "field 'im_one_low'", ImageView.class);
        target.ll_one_hot_layout = Utils.findRequiredViewAsType(source, R.id.ll_one_hot_layout, "field 'll_one_hot_layout'", LinearLayout.class);
        target.tv_one_hot = Utils.findRequiredViewAsType(source, R.id.tv_one_hot, "field 'tv_one_hot'", TextView.class);
        target.im_one_hot = Utils.findRequiredViewAsType(source, R.id.im_one_hot, "field 'im_one_hot'", ImageView.class);
        target.mTvLastReply = Utils.findRequiredViewAsType(source, R.id.tv_last_reply, "field 'mTvLastReply'", TextView.class);
        // The field named mLayoutManager receives a ConstraintLayout view; code using it must
        // treat it as a view, whatever its name suggests.
        target.mLayoutManager = Utils.findRequiredViewAsType(source, R.id.layout_manager_navigation, "field 'mLayoutManager'", ConstraintLayout.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_navigation, "field 'mTvNumber'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        ContentDetailNavigationVH target = this.target;
        // Makes unbind one-shot: after the first call target is null, so a second call fails here
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the binding stops referencing the holder; the local
        // copy is what the resets below use.
        this.target = null;

        target.ll_one_new_layout = null;
        target.tv_one_new = null;
        target.im_one_new = null;
        target.ll_one_low_layout = null;
        target.tv_one_low = null;
        target.im_one_low = null;
        target.ll_one_hot_layout = null;
        target.tv_one_hot = null;
        target.im_one_hot = null;
        target.mTvLastReply = null;
        target.mLayoutManager = null;
        // Last of the twelve resets, matching the constructor's last assignment; a new bound field
        // needs an entry in both places.
        target.mTvNumber = null;
    }
}
