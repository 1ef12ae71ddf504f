/*
 * Renders reward-menu categories as SuperTextView chips in a grid, coloring each chip by its
 * item's isSelect flag. A selected item gets a zx_blue_title_color fill with white text. An
 * unselected item inverts this to a white fill with zx_blue_title_color text. The adapter only
 * reads the flag, so the caller must change isSelect on the data and refresh the adapter to move
 * the highlight.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardMenuBean;

public class RewardClassifyGridViewAdapter  extends BGAAdapterViewAdapter<RewardMenuBean.DataBean> {
    public RewardClassifyGridViewAdapter(Context context) {
        super(context, R.layout.item_yellow_classify_gridview);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RewardMenuBean.DataBean itemYellowClassifyBean) {
        SuperTextView mTvItemYellow = (SuperTextView) helper.getView(R.id.tv_item_yellow);
        mTvItemYellow.setText(itemYellowClassifyBean.getName());
        // The start and end shader colors are set equal, which gives a flat fill instead of a
        // gradient.
        if (itemYellowClassifyBean.isSelect()){
            mTvItemYellow.setShaderStartColor(ContextCompat.getColor(mContext,R.color.zx_blue_title_color));
            mTvItemYellow.setShaderEndColor(ContextCompat.getColor(mContext,R.color.zx_blue_title_color));
            mTvItemYellow.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else {
            mTvItemYellow.setShaderStartColor(ContextCompat.getColor(mContext,R.color.white));
            mTvItemYellow.setShaderEndColor(ContextCompat.getColor(mContext,R.color.white));
            mTvItemYellow.setTextColor(ContextCompat.getColor(mContext,R.color.zx_blue_title_color));
        }
    }
}
