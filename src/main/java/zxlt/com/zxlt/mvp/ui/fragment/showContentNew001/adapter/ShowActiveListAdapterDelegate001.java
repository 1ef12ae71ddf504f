/*
 * Adapter delegate that renders one ActiveListBean as a single feed row holding a horizontally
 * scrolling RecyclerView. The row's cells come from ActiveListAdapter over the bean's data list.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.ActiveListBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.viewholder.ActiveListVH;

public class ShowActiveListAdapterDelegate001 extends ClickableAdapterDelegate<ActiveListBean, ActiveListVH> {

    private Context mContext;

    public ShowActiveListAdapterDelegate001(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ActiveListVH onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_active_list_item_layout, parent, false);
        return new ActiveListVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActiveListVH holder, int position, @NonNull ActiveListBean item) {
        // The superclass bind runs first, so whatever ClickableAdapterDelegate sets up on bind is
        // kept before the nested list is configured.
        super.onBindViewHolder(holder, position, item);

        // 设置水平显示
        RecyclerView recycle_view_show = holder.recycle_view_show;
        // A new layout manager and adapter are built on every bind, so a recycled row shows the
        // bound item's users rather than the previous item's.
        recycle_view_show.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));

        // 进行设置适配器
        ActiveListAdapter activeListAdapter=new ActiveListAdapter(mContext,item.getData());
        recycle_view_show.setAdapter(activeListAdapter);
    }
}
