/*
 * Fills a grid adapter with the child items of a yellow-page entry, showing each child's subject
 * and image.
 */
package zxlt.com.zxlt.mvp.ui.fragment.yellowpage.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.YellowPageBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;

/**
 * description : 黄页列表gridview
 */
public class YellowGridviewAdapter extends BGAAdapterViewAdapter<YellowPageBean.DataBean.ChildBean> {

    /**
     * Every cell inflates item_yellow_page_gridview, which must contain the text and image ids
     * that fillData uses.
     */
    public YellowGridviewAdapter(Context context) {
        super(context, R.layout.item_yellow_page_gridview);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, YellowPageBean.DataBean.ChildBean model) {
        helper.setText(R.id.tv_content_item_yellow_gridView, model.getSubject());
        ImageView ivContent = helper.getImageView(R.id.iv_content_item_yellow_gridView);

        // Passes 3 and CornerType.TOP through the loader to GlideRoundedCornersTransform, so only
        // the image's top corners are rounded.
        GlideLoadPictureUtils.loadPicture(mContext, model.getImg(), ivContent, 3, GlideRoundedCornersTransform.CornerType.TOP);
    }
}
