/*
 * Adapter delegate for feed items whose is_ad is "3". Each such item carries a purchase list of
 * group-buying goods, shown in a nested two-column grid through GroupBuyingHomeAdapter. Tapping a
 * cell opens GoodsDetailsActivity with that good's tid.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.kevin.delegationadapter.AdapterDelegate;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails.GoodsDetailsActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.home.GroupBuyingHomeAdapter;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.viewholder.GroupBuyingVH;

public class GroupBuyingAdapterDelegate001 extends AdapterDelegate<ZXBean.DataBean, GroupBuyingVH> {
    private Context mContext;
    public GroupBuyingAdapterDelegate001(Context context) {
        mContext = context;
    }
    @Override
    public boolean isForViewType(@NonNull ZXBean.DataBean item, int position) {
        // Items with is_ad "1" are left to AdAdapterDelegate001.
        return item.getIs_ad().equals("3");
    }

    @NonNull
    @Override
    public GroupBuyingVH onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_buying_content_fragment, parent, false);
        return new GroupBuyingVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupBuyingVH holder, int position, @NonNull ZXBean.DataBean item) {
        // Every bind builds a new adapter and GridLayoutManager, replacing whatever a recycled
        // holder held, so the grid always reflects the bound item's purchase list.
        GroupBuyingHomeAdapter adapter = new GroupBuyingHomeAdapter(holder.mRecycleView);
        holder.mRecycleView.setLayoutManager(new GridLayoutManager(mContext,2));
        holder.mRecycleView.setAdapter(adapter);

        adapter.setOnRVItemClickListener((VG,itemView,p)->{
            Bundle bundle =new Bundle();
            // p is the position inside the nested grid, not the feed position. The tid is read
            // from the adapter's current data, which setData fills below.
            bundle.putString("tid", adapter.getData().get(p).getTid());
            ActivityUtils.startActivity(bundle,GoodsDetailsActivity.class);
        });
        adapter.setData(item.getPurchase());

    }




}
