/*
 * Connects WithdrawalActivity's annotated fields and click handler to the inflated layout in
 * ButterKnife's binding form. The constructor finds every required view, casts it to its field's
 * type, and gives the four clickable views a debouncing listener that forwards to onViewClicked.
 * unbind reverses this by clearing the fields and detaching the listeners.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.marqueenview.MarqueeView;
import zxlt.com.zxlt.mvp.widget.progressbar.JdProgress;

public class WithdrawalActivity_ViewBinding implements Unbinder {
    private WithdrawalActivity target;

    /**
     * These clickable views are kept so unbind can detach their listeners. Only the apply view is
     * also an activity field; the back, rule and record views exist only here.
     */
    private View viewWithdrawApply;
    private View viewBack;
    private View viewRule;
    private View viewWithdrawRecord;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set when this runs.
     */
    public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type; the quoted text names the field in that error.
        target.mTvAvailableMoney = Utils.findRequiredViewAsType(source, R.id.tv_available_money_withdrawal_activity, "field 'mTvAvailableMoney'", TextView.class);
        target.mTvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available_withdrawal_activity, "field 'mTvAvailable'", TextView.class);
        target.mJdProgress = Utils.findRequiredViewAsType(source, R.id.jdProgress_withdrawal_activity, "field 'mJdProgress'", JdProgress.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView_withdrawal_activity, "field 'mGridView'", NoSlidingGridView.class);
        // The apply button is looked up once and serves as both the mTvWithdrawApply field and a
        // click target; castView performs the type check.
        view = Utils.findRequiredView(source, R.id.tv_withdraw_apply_withdrawal_activity, "field 'mTvWithdrawApply' and method 'onViewClicked'");
        target.mTvWithdrawApply = Utils.castView(view, R.id.tv_withdraw_apply_withdrawal_activity, "field 'mTvWithdrawApply'", SuperTextView.class);
        viewWithdrawApply = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvConvert = Utils.findRequiredViewAsType(source, R.id.tv_convert_withdrawal_activity, "field 'mTvConvert'", TextView.class);
        target.mLayoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll_withdrawal_activity, "field 'mLayoutScroll'", LinearLayout.class);
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView_withdrawal_activity, "field 'mMarqueeView'", MarqueeView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_withdrawal_activity, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule_withdrawal_activity, "method 'onViewClicked'");
        viewRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_record_withdrawal_activity, "method 'onViewClicked'");
        viewWithdrawRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawalActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of working on stale
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAvailableMoney = null;
        target.mTvAvailable = null;
        target.mJdProgress = null;
        target.mGridView = null;
        target.mTvWithdrawApply = null;
        target.mTvConvert = null;
        target.mLayoutScroll = null;
        target.mMarqueeView = null;

        // Detaching the listeners drops their references to the activity along with the views.
        viewWithdrawApply.setOnClickListener(null);
        viewWithdrawApply = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRule.setOnClickListener(null);
        viewRule = null;
        viewWithdrawRecord.setOnClickListener(null);
        viewWithdrawRecord = null;
    }
}
