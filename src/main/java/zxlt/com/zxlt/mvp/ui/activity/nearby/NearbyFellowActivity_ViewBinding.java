/*
 * Connects the activity's annotated fields and click handler to views found under a root view, and
 * undoes that on unbind. The single-argument constructor uses the window's decor view as that
 * root. Each of the three clickable views is kept in a field so that unbind can remove its
 * listener. All three call the same onViewClicked, which tells them apart by view id.
 */
package zxlt.com.zxlt.mvp.ui.activity.nearby;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class NearbyFellowActivity_ViewBinding implements Unbinder {
    /**
     * Set while bindings are active; unbind nulls it and uses that to detect a second call.
     */
    private NearbyFellowActivity target;

    private View viewBack;
    private View viewMore;
    private View viewRetry;

    public NearbyFellowActivity_ViewBinding(NearbyFellowActivity target) {
        // Binds against the whole window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NearbyFellowActivity_ViewBinding(final NearbyFellowActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if a view with this id is missing or has a different type;
        // the quoted name appears in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_nearby_fellow_activity, "field 'mTvTitle'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_nearby_fellow_activity, "field 'mRecycleView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_nearby_fellow_activity, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_nearby_fellow_activity, "field 'mTvTips'", TextView.class);
        target.mLayoutPermission = Utils.findRequiredViewAsType(source, R.id.layout_permission_nearby_fellow_activity, "field 'mLayoutPermission'", RelativeLayout.class);
        target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result_nearby_fellow_activity, "field 'mTvNoResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_nearby_fellow_activity, "method 'onViewClicked'");
        viewBack = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap cannot run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more_nearby_fellow_activity, "method 'onViewClicked'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_retry_nearby_fellow_activity, "method 'onViewClicked'");
        viewRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NearbyFellowActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecycleView = null;
        target.mRefreshLayout = null;
        target.mTvTips = null;
        target.mLayoutPermission = null;
        target.mTvNoResult = null;

        // Removing the listeners drops their references to the activity so it is not held by its
        // views.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewRetry.setOnClickListener(null);
        viewRetry = null;
    }
}
