/*
 * Adapts shop categories into rows of the same item_house_classify layout used for house
 * categories, binding the DataBean's image and info text. It differs by forcing the icon to 30dp
 * square on each bind.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ConvertUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.ShopClassifyBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

public class ShopClassifyAdapter extends BGAAdapterViewAdapter<ShopClassifyBean.DataBean> {


    public ShopClassifyAdapter(Context context) {
        super(context, R.layout.item_house_classify);

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShopClassifyBean.DataBean bean) {
        ImageView iv = helper.getImageView(R.id.iv_item_house_classify);
        // The icon is resized to 30dp by 30dp on every bind, so recycled rows always get this
        // size; ConvertUtils turns dp into pixels for the current screen density.
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width=ConvertUtils.dp2px(30);
        layoutParams.height=ConvertUtils.dp2px(30);
        iv.setLayoutParams(layoutParams);
        GlideLoadPictureUtils.loadPicture(mContext, bean.getImg(), iv);
        // The label comes from getInfo(), not getName().
        helper.setText(R.id.tv_item_house_classify, bean.getInfo());
    }
}
