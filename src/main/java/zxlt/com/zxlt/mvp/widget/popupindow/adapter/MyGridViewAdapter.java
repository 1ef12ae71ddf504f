/*
 * Grid adapter for the publish menu that binds each PopupReleaseBean to one cell: its image goes
 * into a circular ImageView and its name into a TextView.
 */
package zxlt.com.zxlt.mvp.widget.popupindow.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.utils.CommonAdapter;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.utils.ViewHolder;
import zxlt.com.zxlt.mvp.widget.popupindow.bean.PopupReleaseBean;

public class MyGridViewAdapter extends CommonAdapter<PopupReleaseBean> {

    public MyGridViewAdapter(Context context, List<PopupReleaseBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, PopupReleaseBean popupReleaseBean) {
        //根据id拿到该布局的ImageView
        ImageView ivImage = holder.getView(R.id.iv_popup_release_item_image);
        TextView tvName = holder.getView(R.id.tv_popup_release_item_name);
        // Images are circle-cropped, with default_tx shown while loading and on failure.
        // DiskCacheStrategy.NONE keeps them out of Glide's disk cache, so any load not held in
        // memory goes back to the source.
        RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.default_tx).error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        //Glide 加载图片简单用法
        Glide.with(mContext).load(popupReleaseBean.getImagePath()).apply(options).into(ivImage);
        tvName.setText(popupReleaseBean.getName());
    }



}
