/*
 * Connects BackgroudImageActivity to its layout: it looks up the two preview ImageViews and the
 * four clickable views, and sends every click on those views to onViewClicked. Each listener is a
 * debouncing one, so quick repeated taps don't fire twice. unbind reverses this work and may run
 * only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.merchant;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class BackgroudImageActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and cleared there; a null target marks the bindings as already released.
     */
    private BackgroudImageActivity target;

    /**
     * Each clickable view is kept so that unbind can remove its listener later.
     */
    private View view7f0802a3;
    private View view7f080835;
    private View view7f080293;
    private View view7f080292;

    public BackgroudImageActivity_ViewBinding(BackgroudImageActivity target) {
        // Uses the window's decor view as the root, so lookups cover the activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    public BackgroudImageActivity_ViewBinding(final BackgroudImageActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field or method, when the id is missing or the view
        // has the wrong type.
        target.mIvComputerBackgroundImageActivity = Utils.findRequiredViewAsType(source, R.id.iv_computer_background_image_activity, "field 'mIvComputerBackgroundImageActivity'", ImageView.class);
        target.mIvAppBackgroundImageActivity = Utils.findRequiredViewAsType(source, R.id.iv_app_background_image_activity, "field 'mIvAppBackgroundImageActivity'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_background_image_activity, "method 'onViewClicked'");
        view7f0802a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete_background_image_activity, "method 'onViewClicked'");
        view7f080835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_computer_background_image_activity, "method 'onViewClicked'");
        view7f080293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_app_background_image_activity, "method 'onViewClicked'");
        view7f080292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BackgroudImageActivity target = this.target;
        // A second call to unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields and detaches every click listener, so the views no
        // longer reference the activity.
        target.mIvComputerBackgroundImageActivity = null;
        target.mIvAppBackgroundImageActivity = null;

        view7f0802a3.setOnClickListener(null);
        view7f0802a3 = null;
        view7f080835.setOnClickListener(null);
        view7f080835 = null;
        view7f080293.setOnClickListener(null);
        view7f080293 = null;
        view7f080292.setOnClickListener(null);
        view7f080292 = null;
    }
}
