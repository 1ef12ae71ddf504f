/*
 * Adapter delegate that renders feed items whose is_ad is "1" as an ad with a title and an image.
 * Tapping either opens the ad's targets through AdIntentUtils. It splits the same ZXBean.DataBean
 * feed with GroupBuyingAdapterDelegate001, which takes is_ad "3".
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.kevin.delegationadapter.AdapterDelegate;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.uitls.AdIntentUtils;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

public class AdAdapterDelegate001 extends AdapterDelegate<ZXBean.DataBean, AdAdapterDelegate001.ViewHolder> {

    @Override
    public boolean isForViewType(@NonNull ZXBean.DataBean item, int position) {
        // String equality on is_ad alone decides the view type, and because equals is called on
        // it, is_ad must be non-null.
        return item.getIs_ad().equals("1");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_column_ad, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull ZXBean.DataBean item) {
        holder.mTvTitle.setText(item.getTitle());
        GlideLoadPictureUtils
                .loadPicture(holder.itemView.getContext(),item.getImg(),holder.mIvContent);
        // The title and the image get identical listeners. An empty targets string makes the tap
        // do nothing instead of starting an intent.
        holder.mTvTitle.setOnClickListener(v -> {
            if (StringUtils.isEmpty(item.getTargets())) return;
            AdIntentUtils.startIntent(holder.itemView.getContext(),item.getTargets());
        });
        holder.mIvContent.setOnClickListener(v -> {
            if (StringUtils.isEmpty(item.getTargets())) return;
            AdIntentUtils.startIntent(holder.itemView.getContext(),item.getTargets());
        });
    }

    /**
     * Both views are looked up once when the holder is created, so each bind only sets content and
     * listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvTitle;
        ImageView mIvContent;

        ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title_item_column_ad);
            mIvContent = itemView.findViewById(R.id.iv_item_column_ad);
        }
    }
}
