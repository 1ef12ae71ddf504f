/*
 * Connects MyRewardMainActivity to its layout. It finds the two list views and stores them in the
 * activity's fields, and gives three clickable views listeners that call onViewClicked. The
 * one-argument constructor looks the views up under the activity's window decor view. unbind
 * clears the fields and listeners, and it may run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;

public class MyRewardMainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private MyRewardMainActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners later.
     */
    private View viewBack;
    private View viewMyReward;
    private View viewMyOrder;

    public MyRewardMainActivity_ViewBinding(MyRewardMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyRewardMainActivity_ViewBinding(final MyRewardMainActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another type, makes the lookup fail at once, before the
        // activity ever uses the field.
        target.mLvMyReward = Utils.findRequiredViewAsType(source, R.id.lv_my_reward_main_activity, "field 'mLvMyReward'", NoSlidingListView.class);
        target.mLvMyOrder = Utils.findRequiredViewAsType(source, R.id.lv_order_reward_main_activity, "field 'mLvMyOrder'", NoSlidingListView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_reward_main_activity, "method 'onViewClicked'");
        viewBack = view;
        // Debounced, so rapid repeated taps on the same view produce one onViewClicked call, not
        // several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_reward_main_activity, "method 'onViewClicked'");
        viewMyReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_reward_main_activity, "method 'onViewClicked'");
        viewMyOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyRewardMainActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvMyReward = null;
        target.mLvMyOrder = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMyReward.setOnClickListener(null);
        viewMyReward = null;
        viewMyOrder.setOnClickListener(null);
        viewMyOrder = null;
    }
}
