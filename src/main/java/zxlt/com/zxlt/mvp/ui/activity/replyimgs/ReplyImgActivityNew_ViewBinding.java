/*
 * Binds the views of ReplyImgActivityNew's layout to that activity's fields, in the form of a
 * ButterKnife view binding. Taps on nine of those views are routed to target.onViewClicked. The
 * one-argument constructor looks views up from the window's decor view, so the activity's content
 * view must already be set. Each clickable view is also kept in a field of this class so that
 * unbind can detach its listener. unbind nulls every bound field on the activity and may be called
 * only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.replyimgs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class ReplyImgActivityNew_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private ReplyImgActivityNew target;

    /**
     * Each of these fields holds one clickable view found in the constructor, kept only so unbind
     * can remove its click listener.
     */
    private View view7f080610;
    private View view7f080611;
    private View view7f08061d;
    private View view7f080374;
    private View view7f0805e5;
    private View view7f08062e;
    private View view7f080630;
    private View view7f08062f;
    private View view7f08065b;

    public ReplyImgActivityNew_ViewBinding(ReplyImgActivityNew target) {
        // The decor view spans the whole window, so an id lookup finds any view in the activity's
        // content. If the layout is not yet inflated, findRequiredView throws.
        this(target, target.getWindow().getDecorView());
    }

    public ReplyImgActivityNew_ViewBinding(final ReplyImgActivityNew target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the hierarchy, and this description
        // string names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.rl_bt_cancel_new, "field 'rl_bt_cancel_new' and method 'onViewClicked'");
        // castView checks that the found view is a Button and throws, naming the field, if the
        // layout uses another type.
        target.rl_bt_cancel_new = Utils.castView(view, R.id.rl_bt_cancel_new, "field 'rl_bt_cancel_new'", Button.class);
        view7f080610 = view;
        // DebouncingOnClickListener ignores a click that follows too soon after one it has just
        // handled, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine clickable views share onViewClicked, which receives the tapped view to
                // tell them apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bt_reply_new, "field 'rl_bt_reply_new' and method 'onViewClicked'");
        target.rl_bt_reply_new = Utils.castView(view, R.id.rl_bt_reply_new, "field 'rl_bt_reply_new'", Button.class);
        view7f080611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The EditText is wired for clicks too, so taps on the text field also reach
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_et_content_new, "field 'rl_et_content_new' and method 'onViewClicked'");
        target.rl_et_content_new = Utils.castView(view, R.id.rl_et_content_new, "field 'rl_et_content_new'", EditText.class);
        view7f08061d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener: findRequiredViewAsType does the lookup and the type check in
        // one step, and no field of this class keeps the view.
        target.rl_recycler_view_img_new = Utils.findRequiredViewAsType(source, R.id.rl_recycler_view_img_new, "field 'rl_recycler_view_img_new'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_reply_image_drag_tips, "field 'iv_reply_image_drag_tips' and method 'onViewClicked'");
        target.iv_reply_image_drag_tips = Utils.castView(view, R.id.iv_reply_image_drag_tips, "field 'iv_reply_image_drag_tips'", ImageView.class);
        view7f080374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_ll_anonymous, "field 'release_ll_anonymous' and method 'onViewClicked'");
        target.release_ll_anonymous = Utils.castView(view, R.id.release_ll_anonymous, "field 'release_ll_anonymous'", LinearLayout.class);
        view7f0805e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_release_content = Utils.findRequiredViewAsType(source, R.id.tv_release_content, "field 'tv_release_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_iv_camera_new, "field 'rl_iv_camera_new' and method 'onViewClicked'");
        target.rl_iv_camera_new = Utils.castView(view, R.id.rl_iv_camera_new, "field 'rl_iv_camera_new'", ImageView.class);
        view7f08062e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_iv_image_new, "field 'rl_iv_image_new' and method 'onViewClicked'");
        target.rl_iv_image_new = Utils.castView(view, R.id.rl_iv_image_new, "field 'rl_iv_image_new'", ImageView.class);
        view7f080630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_iv_face_new, "field 'rl_iv_face_new' and method 'onViewClicked'");
        target.rl_iv_face_new = Utils.castView(view, R.id.rl_iv_face_new, "field 'rl_iv_face_new'", ImageView.class);
        view7f08062f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tv_over_new, "field 'rl_tv_over_new' and method 'onViewClicked'");
        target.rl_tv_over_new = Utils.castView(view, R.id.rl_tv_over_new, "field 'rl_tv_over_new'", TextView.class);
        view7f08065b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These last three fields are plain lookups with no click handling, so unbind only nulls
        // them.
        target.rl_fl_emoJi_new = Utils.findRequiredViewAsType(source, R.id.rl_fl_emoJi_new, "field 'rl_fl_emoJi_new'", FrameLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_reply_img_activity, "field 'mTvTitle'", TextView.class);
        target.mLayoutReleaseOption = Utils.findRequiredViewAsType(source, R.id.layout_release_option_reply_activity, "field 'mLayoutReleaseOption'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ReplyImgActivityNew target = this.target;
        // A second unbind call throws here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest of the work sends any later unbind call down the
        // exception path above.
        this.target = null;

        // Drops the activity's references to all fourteen bound views.
        target.rl_bt_cancel_new = null;
        target.rl_bt_reply_new = null;
        target.rl_et_content_new = null;
        target.rl_recycler_view_img_new = null;
        target.iv_reply_image_drag_tips = null;
        target.release_ll_anonymous = null;
        target.tv_release_content = null;
        target.rl_iv_camera_new = null;
        target.rl_iv_image_new = null;
        target.rl_iv_face_new = null;
        target.rl_tv_over_new = null;
        target.rl_fl_emoJi_new = null;
        target.mTvTitle = null;
        target.mLayoutReleaseOption = null;

        // Each listener is removed before its reference is dropped, so the view no longer calls
        // onViewClicked on the activity.
        view7f080610.setOnClickListener(null);
        view7f080610 = null;
        view7f080611.setOnClickListener(null);
        view7f080611 = null;
        view7f08061d.setOnClickListener(null);
        view7f08061d = null;
        view7f080374.setOnClickListener(null);
        view7f080374 = null;
        view7f0805e5.setOnClickListener(null);
        view7f0805e5 = null;
        view7f08062e.setOnClickListener(null);
        view7f08062e = null;
        view7f080630.setOnClickListener(null);
        view7f080630 = null;
        view7f08062f.setOnClickListener(null);
        view7f08062f = null;
        view7f08065b.setOnClickListener(null);
        view7f08065b = null;
    }
}
