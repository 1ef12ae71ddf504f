/*
 * Fills a grid with one cell per merchant service, showing an image and a subject. An entry whose
 * tid is "-1" shows a local add-background image instead of a downloaded picture.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;

/**
 * 功    能：商家主页所有服务
 */
public class MerchantHomeServicesAdapter extends BGAAdapterViewAdapter<UserDetailBean.IntroductionBean> {

    public MerchantHomeServicesAdapter(Context context) {
        super(context, R.layout.item_yellow_page_gridview);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, UserDetailBean.IntroductionBean data) {

        ImageView imageView = viewHolderHelper.getImageView(R.id.iv_content_item_yellow_gridView);

        // A null tid falls to the remote image load instead of throwing. The subject text below is
        // set in both branches.
        if ("-1".equals(data.getTid())) {
            // 加载更多
            viewHolderHelper.setImageResource(R.id.iv_content_item_yellow_gridView, R.mipmap.ic_add_background);
        } else {
            // 加载图片
            GlideLoadPictureUtils.loadPicture(mContext, data.getImg(), imageView, 3, GlideRoundedCornersTransform.CornerType.TOP);
        }

        // 加载名称
        viewHolderHelper.setText(R.id.tv_content_item_yellow_gridView,data.getSubject());
    }
}
