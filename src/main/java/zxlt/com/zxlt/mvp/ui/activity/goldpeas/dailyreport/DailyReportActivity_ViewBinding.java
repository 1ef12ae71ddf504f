/*
 * Butter Knife style binder for DailyReportActivity. The constructor looks up the four views the
 * activity needs and stores them in its fields, then sets a click listener on the back button.
 * unbind clears those fields and the listener and may be called only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.dailyreport;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.marqueenview.MarqueeView;

public class DailyReportActivity_ViewBinding implements Unbinder {
    private DailyReportActivity target;

    private View viewBack;

    /**
     * With no root view given, lookups start from the window's decor view, so the activity's
     * layout must already be set.
     */
    public DailyReportActivity_ViewBinding(DailyReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DailyReportActivity_ViewBinding(final DailyReportActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view is of
        // another type; the quoted text names the field in that error.
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView_daily_report_activity, "field 'mMarqueeView'", MarqueeView.class);
        target.mLayoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll_daily_report_activity, "field 'mLayoutScroll'", RelativeLayout.class);
        target.mListViewRecord = Utils.findRequiredViewAsType(source, R.id.listView_record_daily_report_activity, "field 'mListViewRecord'", NoSlidingListView.class);
        target.mTvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_no_record_daily_report_activity, "field 'mTvNoRecord'", TextView.class);
        // The back button is not stored in the activity; it only gets a listener that forwards to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back_daily_report_activity, "method 'onViewClicked'");
        // Kept so unbind can remove the listener later.
        viewBack = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being dispatched, so a rapid double tap runs finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DailyReportActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMarqueeView = null;
        target.mLayoutScroll = null;
        target.mListViewRecord = null;
        target.mTvNoRecord = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
