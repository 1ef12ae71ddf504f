/*
 * Shows each trade category as a name and an icon in a RecyclerView cell. The cell's width is set
 * so that five cells span the screen width minus a 10dp margin.
 */
package zxlt.com.zxlt.mvp.ui.fragment.yellowpage.adapter;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

/**
 * description : 黄页行业分类
 */
public class IndustryCategoryAdapter extends BGARecyclerViewAdapter<TradeClassBean.DataBean> {
    public IndustryCategoryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_industry_category);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TradeClassBean.DataBean model) {
        helper.setText(R.id.tv_name_item_industry_category, model.getName());
        RelativeLayout layoutContent = (RelativeLayout) helper.getView(R.id.layout_item_industry_category);

        ViewGroup.LayoutParams layoutParams = layoutContent.getLayoutParams();
        // Integer division truncates. On a 1080px screen where 10dp is 30px, (1080 - 30) / 5 gives
        // 210px per cell.
        layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(10.0F)) / 5;
        Log.i("yellowpage", "fillData: "+layoutParams.width);

        // The params object is set again so that the changed width triggers a new layout.
        layoutContent.setLayoutParams(layoutParams);

        ImageView ivYellowPageImg = helper.getImageView(R.id.iv_icon_item_industry_category);
        // GlideLoadPictureUtils loads the icon from model.getImg() into the cell's ImageView.
        GlideLoadPictureUtils.loadPicture(mContext, model.getImg(),ivYellowPageImg);
    }
}
