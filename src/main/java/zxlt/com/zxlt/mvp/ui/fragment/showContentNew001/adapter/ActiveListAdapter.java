/*
 * Adapter for the row of active users: each cell shows the user's avatar cropped to a circle, a
 * badge chosen by group title, and the user's name. Tapping a cell opens MerchantHomePageActivity
 * for that author. ShowActiveListAdapterDelegate001 places it in a horizontal list.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.ActiveListItemBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.viewholder.ActiveHorizontalVH;

public class ActiveListAdapter extends RecyclerView.Adapter<ActiveHorizontalVH> {
    private Context mContext;

    /**
     * Stored by reference as passed in, not copied. getItemCount and every bind read it by index,
     * so the caller's list must stay the one the RecyclerView was told about.
     */
    private List<ActiveListItemBean> ActiveListItemList;

    public ActiveListAdapter(Context context, List<ActiveListItemBean> activeListItemBeanList) {
        mContext = context;
        this.ActiveListItemList = activeListItemBeanList;
    }

    @NonNull
    @Override
    public ActiveHorizontalVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_age_item, viewGroup, false);

        return new ActiveHorizontalVH(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull ActiveHorizontalVH activeHorizontalVH, final int i) {


        // 使用Glide加载圆形图片
        ImageView iv_active_user_icon = activeHorizontalVH.iv_active_user_icon;
        // With disk caching set to NONE, avatars are neither written to nor read from Glide's disk
        // cache. default_tx is shown while loading and when loading fails.
        RequestOptions options=new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext)
                .load(ActiveListItemList.get(i).getAuthoravatar())
                .apply(options)
                .into(iv_active_user_icon);

        // 使用switch来进行构建不同的情况下，设置不同的显示
        switch (ActiveListItemList.get(i).getGrouptitle()){
            // 标识为贵宾的情况
            case "贵宾":
                // 0 is View.VISIBLE and 8 below is View.GONE; these raw ints are the reason
                // WrongConstant is suppressed. getGrouptitle must not be null, because switching
                // on a null String throws.
                activeHorizontalVH.iv_active_user_icon_grade.setVisibility(0);
                activeHorizontalVH.iv_active_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                break;
            // 标识为发言人的情况
            case "发言人" :
                activeHorizontalVH.iv_active_user_icon_grade.setVisibility(0);
                activeHorizontalVH.iv_active_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                break;
            // 标识为V商家的情况
            case "V商家" :
                activeHorizontalVH.iv_active_user_icon_grade.setVisibility(0);
                activeHorizontalVH.iv_active_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                break;
            // 特别注意版主有多种这里是四种情况的都显示这一个标识
            case "版主" :
            // Matching uses exact string equality, which is why "版 主" with a space is its own
            // case. Any other spelling, including one with extra whitespace, falls to default and
            // the badge is hidden.
            case "版 主" :
            case "首席版主" :
            case "大区版主" :
                activeHorizontalVH.iv_active_user_icon_grade.setVisibility(0);
                activeHorizontalVH.iv_active_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                break;
                // 其他情况的隐藏
            default:
                // Setting GONE also clears a badge that a recycled holder showed for its previous
                // item.
                activeHorizontalVH.iv_active_user_icon_grade.setVisibility(8);
        }

        // 显示用户的名称
        activeHorizontalVH.iv_active_user_name.setText(ActiveListItemList.get(i).getAuthor());

        // The listener captures the bound position i, and the uid extra is the author id the
        // merchant page opens for.
        activeHorizontalVH.ll_active_item_layout.setOnClickListener(view->{
            // 进行商家界面的跳转
            Intent intent = new Intent(mContext, MerchantHomePageActivity.class);
            intent.putExtra("uid",ActiveListItemList.get(i).getAuthorid());//活动用户id
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return ActiveListItemList.size();
    }

}
