/*
 * Binds one UserSubjectBean.DataBean to a list row: text fields, a circular avatar loaded with
 * Glide, and a nine-grid of attached images. convertView reads the item's getters, builds one
 * ImageInfo per attachment URL and hands the list to a NineGridViewClickAdapter.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.subject;

import android.content.Context;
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
import zxlt.com.zxlt.mvp.entity.UserSubjectBean;
import zxlt.com.zxlt.mvp.widget.recycler.CustomCommonAdapter;

public class SubjectAdapter extends CustomCommonAdapter<UserSubjectBean.DataBean> {
    /**
     * The context is kept for the Glide load and for the grid adapters built for each row.
     */
    Context       mContext;
    List<UserSubjectBean.DataBean> mDatas;

    public SubjectAdapter(Context context, int layout, List<UserSubjectBean.DataBean> datas) {
        super(context, layout, datas);
        mContext = context;
        mDatas = datas;
    }

    @Override
    protected void convertView(ViewHolder holder, final UserSubjectBean.DataBean item, final int position) {
        holder.setText(R.id.tv_head_user_title, item.getSubject());
        ImageView headIcon = holder.getView(R.id.iv_head_user_icon);
        // The avatar is cropped to a circle and shows the launcher icon while loading or on error.
        // It is not stored in Glide's disk cache.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(item.getAuthoravatar()).apply(options).into(headIcon);
        holder.setText(R.id.tv_head_user_name, item.getAuthor());
        holder.setText(R.id.tv_head_user_time, item.getDateline());
        // The fan count is shown after a fixed label and a space.
        holder.setText(R.id.tv_head_user_fans, "粉丝 "+ item.getFans());
        holder.setText(R.id.tv_head_user_context_new, item.getMessage());
        holder.setText(R.id.tv_head_user_share, item.getSharetimes());
        holder.setText(R.id.tv_head_user_comment, item.getReplies());

        // 加载图片
        NineGridView nineGridView = holder.getView(R.id.nine_head_user_imgs);
        // getAttach() must not be null; with an empty list an empty adapter is set for this row.
        List<String> urls = item.getAttach();
        List<ImageInfo> imageInfo = new ArrayList<>();
        if (urls.size()>0&&!urls.isEmpty()){
            for (String url : urls) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                // The thumbnail keeps the full URL while the large image drops the query:
                // "a.jpg?w=100" gives thumbnail "a.jpg?w=100" and large image "a.jpg".
                if (url.contains("?")){ //去除Url参数
                    info.setBigImageUrl(url.substring(0,url.indexOf("?")));
                }else {
                    info.setBigImageUrl(url);
                }
                info.getImageViewHeight();
                info.getImageViewWidth();
                imageInfo.add(info);
            }
            NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContext, imageInfo);
            // A single image is drawn at 60% of the screen width, truncated to int, so a 1080 px
            // screen gives 648. A ratio of 1 keeps it square.
            nineGridView.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));

            nineGridView.setSingleImageRatio(1);
          nineGridView.setAdapter(nineGridViewClickAdapter);

        } else {
            nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
        }
    }
}
