/*
 * Binds shop category entries (ShopHomeBean.DataBean.ClassBean) into the same navigation row
 * layout the house navigation uses, showing the app_img picture and the info text. The
 * two-argument constructor can switch on a shop-home mode that shrinks every icon to a fixed size.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home.adapter.shop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ConvertUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.ShopHomeBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

public class ShopHomeNavAdapter extends BGAAdapterViewAdapter<ShopHomeBean.DataBean.ClassBean> {
    /**
     * Fixed for the adapter's whole life: only the two-argument constructor sets it, and the
     * one-argument form leaves it false.
     */
    private boolean isShop = false;

    public ShopHomeNavAdapter(Context context) {
        super(context, R.layout.item_house_home_page_nav);

    }

    public ShopHomeNavAdapter(Context context, boolean isShopHome) {
        super(context, R.layout.item_house_home_page_nav);
        isShop = isShopHome;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShopHomeBean.DataBean.ClassBean model) {
        ImageView imageView = helper.getImageView(R.id.iv_nav_item_house_home);

        // Sets both sides to 35dp through the existing layout params. Because isShop never
        // changes, recycled rows never need their size restored.
        if (isShop) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = ConvertUtils.dp2px(35);
            layoutParams.height = ConvertUtils.dp2px(35);
            imageView.setLayoutParams(layoutParams);
        }

        GlideLoadPictureUtils.loadPicture(mContext, model.getApp_img(), imageView);
        helper.setText(R.id.tv_nav_item_house_home, model.getInfo());
    }
}
