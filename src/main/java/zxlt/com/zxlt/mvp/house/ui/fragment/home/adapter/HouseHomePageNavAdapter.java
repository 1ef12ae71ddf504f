/*
 * Fills each row of a navigation list from a HouseTopNavBean.DataBean: a picture loaded through
 * GlideLoadPictureUtils, the item name, and a count badge. The base adapter inflates
 * item_house_home_page_nav and calls fillData once per visible row.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.HouseTopNavBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

public class HouseHomePageNavAdapter extends BGAAdapterViewAdapter<HouseTopNavBean.DataBean> {
    public HouseHomePageNavAdapter(Context context) {
        super(context, R.layout.item_house_home_page_nav);

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HouseTopNavBean.DataBean model) {
        ImageView imageView = helper.getImageView(R.id.iv_nav_item_house_home);
        GlideLoadPictureUtils.loadPicture(mContext, model.getImg(), imageView);
        helper.setText(R.id.tv_nav_item_house_home, model.getName());
        // Putting the literals first keeps a null name or count from throwing. For example, name
        // "讨论" with cnt "5" shows the badge "5", while cnt "0", or any other name, hides it.
        if ("讨论".equals(model.getName()) && !("0".equals(model.getCnt()))) {
            helper.setVisibility(R.id.tv_tips_item_house_home, View.VISIBLE);
            helper.setText(R.id.tv_tips_item_house_home, model.getCnt());
        } else {
            // The badge must be hidden explicitly because rows are recycled, so a reused view that
            // last showed it would otherwise keep it.
            helper.setVisibility(R.id.tv_tips_item_house_home, View.GONE);
        }
    }
}
