/*
 * Binds pinned-thread rows from RoofPlacementItemBean into a RoofPlacementVH and opens that
 * thread's detail screen on tap. Binding picks the badge image from the bean's type and sets the
 * subject text. A tap reads the stored uId and passes tid, "0", uId, fid and an empty string to
 * ContentDetailNewActivity.start.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.RoofPlacementItemBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.viewholder.RoofPlacementVH;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

/**
 * 顶置
 */
public class ShowRoofPlacementAdapterDelegate001 extends ClickableAdapterDelegate<RoofPlacementItemBean, RoofPlacementVH> {
    /**
     * Used only at tap time, both for the preference lookup and for starting the detail screen.
     */
    private Context mContext;

    public ShowRoofPlacementAdapterDelegate001(Context mContext) {

        this.mContext = mContext;
    }

    @Override
    public RoofPlacementVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_show_roof_placement_item, parent, false);
        return new RoofPlacementVH(inflate);
    }

    @Override
    public void onBindViewHolder(RoofPlacementVH holder, int position, RoofPlacementItemBean data) {
        // Only a type of exactly "self" gets the self badge; null, empty or any other value, such
        // as "top", falls through to the top badge.
        if (!TextUtils.isEmpty(data.getType()) && "self".equals(data.getType())) {
            //自己置顶
            holder.show_iv_roof_img.setImageResource(R.drawable.title_roof_placement_self);
        } else {
            holder.show_iv_roof_img.setImageResource(R.drawable.title_roof_placement_top);
        }
        holder.show_tv_roof_content.setText(data.getSubject());
        holder.ll_show_layout.setOnClickListener(view -> {
            // The uId is read on each tap rather than at bind, so a value saved after the row was
            // bound is still used.
            String uId = SharedPrefsUtil.getStringPreference(mContext, "uId");
            ContentDetailNewActivity.start(mContext, data.getTid(), "0", uId, data.getFid(), "");
        });

    }

}
