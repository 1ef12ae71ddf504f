/*
 * Looks up the bottom bar and publish button in the given root view, stores them on MainActivity
 * and forwards debounced publish clicks. unbind must run exactly once to clear them.
 */
package zxlt.com.zxlt.mvp.ui.activity.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.buttombar.MainNavigateTabBar;

/**
 * Binds the bottom tab bar and the publish button of MainActivity; the publish button's clicks go
 * to onViewClicked. unbind releases both.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept separately so that unbind can still detach the click listener after the target's fields
     * are nulled.
     */
    private View viewReleasePost;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set; a missing
        // id makes the required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mNavigateBottomBar = Utils.findRequiredViewAsType(source, R.id.navigate_bottom_bar, "field 'mNavigateBottomBar'", MainNavigateTabBar.class);
        view = Utils.findRequiredView(source, R.id.iv_release_post, "field 'mIvReleasePost' and method 'onViewClicked'");
        target.mIvReleasePost = Utils.castView(view, R.id.iv_release_post, "field 'mIvReleasePost'", ImageView.class);
        viewReleasePost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigateBottomBar = null;
        target.mIvReleasePost = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        viewReleasePost.setOnClickListener(null);
        viewReleasePost = null;
    }
}
