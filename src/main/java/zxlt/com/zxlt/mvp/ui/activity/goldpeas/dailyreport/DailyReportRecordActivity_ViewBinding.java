/*
 * Butter Knife style binder for DailyReportRecordActivity. The constructor looks up the list and
 * refresh layout and sets a debounced click listener on the back button that calls onViewClicked;
 * unbind clears them all and may be called only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.dailyreport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class DailyReportRecordActivity_ViewBinding implements Unbinder {

    private DailyReportRecordActivity target;

    private View viewBack;

    public DailyReportRecordActivity_ViewBinding(DailyReportRecordActivity target) {
        // Lookups start at the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DailyReportRecordActivity_ViewBinding(final DailyReportRecordActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or is not of the given type; the quoted text
        // names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_daily_report_record_activity, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_daily_report_record_activity, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back_daily_report_record_activity, "method 'onViewClicked'");
        // Kept only so unbind can remove the listener.
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DailyReportRecordActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
