/*
 * Wires HouseClassifyActivity's views. The constructor looks up the list view and close button in
 * the given root, failing if either is absent, and routes close clicks through a debouncing
 * listener to onViewClicked. unbind reverses this and may run only once.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class HouseClassifyActivity_ViewBinding implements Unbinder {
    private HouseClassifyActivity target;

    /**
     * Close button, kept so unbind can detach its listener.
     */
    private View view7f0802e9;

    public HouseClassifyActivity_ViewBinding(HouseClassifyActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public HouseClassifyActivity_ViewBinding(final HouseClassifyActivity target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView_house_classify_activity, "field 'mListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.iv_close_house_classify_activity, "method 'onViewClicked'");
        view7f0802e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HouseClassifyActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;

        view7f0802e9.setOnClickListener(null);
        view7f0802e9 = null;
    }
}
