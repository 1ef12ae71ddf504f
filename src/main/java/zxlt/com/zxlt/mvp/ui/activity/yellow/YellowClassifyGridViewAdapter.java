/*
 * Fills each grid cell with a trade class's name and colours it by the model's select flag. The
 * adapter only reads the flag; whoever changes it must refresh the adapter to redraw.
 */
package zxlt.com.zxlt.mvp.ui.activity.yellow;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;

public class YellowClassifyGridViewAdapter extends BGAAdapterViewAdapter<TradeClassBean.DataBean> {

    public YellowClassifyGridViewAdapter(Context context) {
        super(context, R.layout.item_yellow_classify_gridview);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TradeClassBean.DataBean model) {
        SuperTextView mTvName = helper.getView(R.id.tv_item_yellow);
        mTvName.setText(model.getName());
        // Start and end shader are set to the same colour for a solid fill: selected cells get a
        // blue fill with white text, others a white fill with blue text.
        if (model.isSelect()) {
            mTvName.setShaderStartColor(ContextCompat.getColor(mContext, R.color.zx_blue_title_color));
            mTvName.setShaderEndColor(ContextCompat.getColor(mContext, R.color.zx_blue_title_color));
            mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            mTvName.setShaderStartColor(ContextCompat.getColor(mContext, R.color.white));
            mTvName.setShaderEndColor(ContextCompat.getColor(mContext, R.color.white));
            mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.zx_blue_title_color));
        }
    }
}
