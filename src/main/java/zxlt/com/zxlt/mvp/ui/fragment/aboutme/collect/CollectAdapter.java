/*
 * Renders one collected post per list row from a CollectBean.DataBean. convertView fills the row's
 * text views directly, loads the author avatar with Glide and builds a NineGridViewClickAdapter
 * from the post's attachment URLs. Each grid image keeps its full URL as the thumbnail and uses
 * the URL without its query part as the large image. Rows without attachments hide the grid.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.collect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.CollectBean;
import zxlt.com.zxlt.mvp.widget.recycler.CustomCommonAdapter;

public class CollectAdapter extends CustomCommonAdapter<CollectBean.DataBean> {
    /**
     * Used for Glide and for building the grid adapter; mDataBeans is the same list handed to the
     * super constructor.
     */
    Context mContext;
    List<CollectBean.DataBean> mDataBeans;

    public CollectAdapter(Context context, int layoutId, List<CollectBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
        mDataBeans = datas;
    }

    @Override
    protected void convertView(ViewHolder holder, CollectBean.DataBean info, int position) {
        holder.setText(R.id.tv_head_user_title,info.getSubject());

        ImageView user_head = (ImageView)holder.getView(R.id.iv_head_user_icon);
        // Avatars are cropped to a circle and skip the disk cache; the launcher icon shows while
        // loading and on failure.
        RequestOptions mOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                ;
        Glide.with(mContext).load(info.getAuthoravatar())
                .apply(mOptions)
                .into(user_head);

        holder.setText(R.id.tv_head_user_name,info.getAuthor());
        holder.setText(R.id.tv_head_user_time,info.getDateline());
        // Only the fans count gets a label prefix; share and reply counts are shown as bare
        // values.
        holder.setText(R.id.tv_head_user_fans,"粉丝 "+info.getFans());
        holder.setText(R.id.tv_head_user_context_new,info.getMessage());
        holder.setText(R.id.tv_head_user_share,info.getSharetimes());
        holder.setText(R.id.tv_head_user_comment,info.getReplies());
        NineGridView nineGridView = (NineGridView)holder.getView(R.id.nine_head_user_imgs);
        List<String> attach = info.getAttach();
        List<ImageInfo> imageInfo = new ArrayList<>() ;
        // attach must be non-null here; an empty list takes the else branch.
        if (attach.size()>0 && !attach.isEmpty()) {
            nineGridView.setVisibility(View.VISIBLE);
            for (String attachStr : attach) {
                ImageInfo item = new ImageInfo();
                // The thumbnail keeps the full URL, including any query string.
                item.setThumbnailUrl(attachStr);
                // the full-size image is the URL without its query part
                if (attachStr.contains("?")){
                    int i = attachStr.indexOf("?");
                    // Cuts at the first '?', e.g. "a.jpg?w=200" gives "a.jpg".
                    attachStr = attachStr.substring(0, i);
                }
                item.setBigImageUrl(attachStr);
                item.getImageViewHeight();
                item.getImageViewWidth();
                imageInfo.add(item);
            }

            NineGridViewClickAdapter mAdapter = new NineGridViewClickAdapter(mContext, imageInfo, info.getImageNum());
            int screenWidth = ScreenUtils.getScreenWidth();
            // The single-image size is 60% of the screen width in pixels. For
            // example, a width of 1080 gives 648.
            nineGridView.setSingleImageSize((int) (screenWidth*0.6f));
            // A ratio of 1 keeps a lone image as wide as it is tall.
            nineGridView.setSingleImageRatio(1);
            nineGridView.setAdapter(mAdapter);
        } else {
            // Hiding the grid here matters because a reused row view may still show the grid of an
            // earlier item that had images.
            nineGridView.setVisibility(View.GONE);
        }

    }
}
