/*
 * Binds each category item to a grid cell. The name goes into the text view, and the image URL is
 * loaded through GlideLoadPictureUtils. The container width is reset on every bind so that five
 * cells fit across the screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.adapter;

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
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardMenuBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

/**
 * 悬赏分类二级界面的分类页面
 */

public class RewardHomeClassifyAdapter extends BGARecyclerViewAdapter<RewardMenuBean.DataBean> {

    /**
     * Every item uses the item_industry_category layout, and the RecyclerView is passed to the
     * base adapter.
     */
    public RewardHomeClassifyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_industry_category);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RewardMenuBean.DataBean model) {

        helper.setText(R.id.tv_name_item_industry_category, model.getName());
        RelativeLayout relativeLayout = helper.getView(R.id.layout_item_industry_category);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // five items per row
        int itemLength = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(10)) / 5;
        // Width is recomputed on every bind as the screen width minus 10dp, divided by five with
        // integer truncation; a 1080 px screen at density 3 gives (1080 - 30) / 5 = 210 px.
        layoutParams.width = itemLength;
        Log.i("dev_user", "fillData: " + itemLength);
        relativeLayout.setLayoutParams(layoutParams);
        ImageView imageView = helper.getImageView(R.id.iv_icon_item_industry_category);
        GlideLoadPictureUtils.loadPicture(mContext, model.getImg(), imageView);

    }

}
