/*
 * Shows house property categories in an AdapterView list, binding each DataBean's image URL and
 * name into one item_house_classify row per entry.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.HousePropertyClassifyBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

public class HouseClassifyAdapter extends BGAAdapterViewAdapter<HousePropertyClassifyBean.DataBean> {


    public HouseClassifyAdapter(Context context) {
        super(context, R.layout.item_house_classify);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HousePropertyClassifyBean.DataBean bean) {
        ImageView iv = helper.getImageView(R.id.iv_item_house_classify);
        GlideLoadPictureUtils.loadPicture(mContext, bean.getImg(), iv);
        helper.setText(R.id.tv_item_house_classify, bean.getName());
    }
}
