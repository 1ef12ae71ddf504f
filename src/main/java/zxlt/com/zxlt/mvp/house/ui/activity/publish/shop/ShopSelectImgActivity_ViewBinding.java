/*
 * Connects ShopSelectImgActivity's fields and click handler to views in its layout, and
 * disconnects them again. The constructor looks up the eight counter and grid views into the
 * activity's fields and gives six buttons click listeners that all call onViewClicked. unbind
 * nulls those fields and removes the listeners, and it may run only once per binding.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class ShopSelectImgActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which treats a null target as a sign of a second unbind.
     */
    private ShopSelectImgActivity target;

    /**
     * Held so that unbind can remove the listeners from these same views.
     */
    private View viewBack;
    private View viewAddIndoor;
    private View viewAddAppearance;
    private View viewAddTraffic;
    private View viewAddType;
    private View viewSave;

    public ShopSelectImgActivity_ViewBinding(ShopSelectImgActivity target) {
        // Without an explicit source view, lookups search the activity window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopSelectImgActivity_ViewBinding(ShopSelectImgActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is not found, so
        // a layout change shows up at bind time instead of later.
        target.mTvNumIndoor = Utils.findRequiredViewAsType(source, R.id.tv_num_indoor_shop_select_img_activity, "field 'mTvNumIndoor'", TextView.class);
        target.mRecycleViewIndoor = Utils.findRequiredViewAsType(source, R.id.recycleView_indoor_shop_select_img_activity, "field 'mRecycleViewIndoor'", RecyclerView.class);
        target.mTvNumAppearance = Utils.findRequiredViewAsType(source, R.id.tv_num_appearance_shop_select_img_activity, "field 'mTvNumAppearance'", TextView.class);
        target.mRecycleViewAppearance = Utils.findRequiredViewAsType(source, R.id.recycleView_appearance_shop_select_img_activity, "field 'mRecycleViewAppearance'", RecyclerView.class);
        target.mTvNumTraffic = Utils.findRequiredViewAsType(source, R.id.tv_num_traffic_shop_select_img_activity, "field 'mTvNumTraffic'", TextView.class);
        target.mRecycleViewTraffic = Utils.findRequiredViewAsType(source, R.id.recycleView_traffic_shop_select_img_activity, "field 'mRecycleViewTraffic'", RecyclerView.class);
        target.mTvNumType = Utils.findRequiredViewAsType(source, R.id.tv_num_type_shop_select_img_activity, "field 'mTvNumType'", TextView.class);
        target.mRecycleViewType = Utils.findRequiredViewAsType(source, R.id.recycleView_type_shop_select_img_activity, "field 'mRecycleViewType'", RecyclerView.class);

        viewBack = Utils.findRequiredView(source, R.id.iv_back_shop_select_img_activity, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on save or an add button does not fire onViewClicked twice.
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewAddIndoor = Utils.findRequiredView(source, R.id.tv_add_indoor_shop_select_img_activity, "method 'onViewClicked'");
        viewAddIndoor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewAddAppearance = Utils.findRequiredView(source, R.id.tv_add_appearance_shop_select_img_activity, "method 'onViewClicked'");
        viewAddAppearance.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewAddTraffic = Utils.findRequiredView(source, R.id.tv_add_traffic_shop_select_img_activity, "method 'onViewClicked'");
        viewAddTraffic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewAddType = Utils.findRequiredView(source, R.id.tv_add_type_shop_select_img_activity, "method 'onViewClicked'");
        viewAddType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewSave = Utils.findRequiredView(source, R.id.tv_save_shop_select_img_activity, "method 'onViewClicked'");
        viewSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopSelectImgActivity target = this.target;
        // A second unbind throws instead of running again on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that any later unbind call fails at the check
        // above.
        this.target = null;

        target.mTvNumIndoor = null;
        target.mRecycleViewIndoor = null;
        target.mTvNumAppearance = null;
        target.mRecycleViewAppearance = null;
        target.mTvNumTraffic = null;
        target.mRecycleViewTraffic = null;
        target.mTvNumType = null;
        target.mRecycleViewType = null;

        // Removing each listener drops the reference its anonymous class holds to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAddIndoor.setOnClickListener(null);
        viewAddIndoor = null;
        viewAddAppearance.setOnClickListener(null);
        viewAddAppearance = null;
        viewAddTraffic.setOnClickListener(null);
        viewAddTraffic = null;
        viewAddType.setOnClickListener(null);
        viewAddType = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
