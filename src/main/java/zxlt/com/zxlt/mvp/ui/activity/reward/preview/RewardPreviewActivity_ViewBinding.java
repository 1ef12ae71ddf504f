/*
 * Connects RewardPreviewActivity to its layout by assigning the RecyclerView field and sending
 * clicks on the back and publish views to onViewClicked. unbind undoes both steps. The two
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.preview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class RewardPreviewActivity_ViewBinding implements Unbinder {
    private RewardPreviewActivity target;

    private View backView;
    private View publishView;

    public RewardPreviewActivity_ViewBinding(RewardPreviewActivity target) {
        // With no source view given, lookups search the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RewardPreviewActivity_ViewBinding(final RewardPreviewActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail when the id is absent from the layout, naming the field or method
        // in the error.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_preview_activity, "field 'mRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_preview_activity, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener ignores a second click that arrives in quick succession before
        // passing the view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_preview_activity, "method 'onViewClicked'");
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RewardPreviewActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;

        backView.setOnClickListener(null);
        backView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
