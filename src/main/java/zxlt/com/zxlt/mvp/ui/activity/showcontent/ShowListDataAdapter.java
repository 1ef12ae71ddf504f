/*
 * Binds one ZXBean.DataBean to a row inside BaseQuickAdapter's convert callback. The avatar is
 * loaded through Glide, and the author, date, fans, forum, views, title and count fields are set
 * as text. The message is rendered with emotion spans. An image grid appears when the attachment
 * type is "0", and the follow button's text and style come from the mutual value. Every bind sets
 * each of these views again, so a recycled row does not keep the look of its previous item.
 */
package zxlt.com.zxlt.mvp.ui.activity.showcontent;

import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;

public class ShowListDataAdapter extends BaseQuickAdapter<ZXBean.DataBean, ShowListDataAdapterVH> {
    public ShowListDataAdapter(int layoutResId, List<ZXBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ShowListDataAdapterVH holder, ZXBean.DataBean item) {
        //用户头像
        ImageView ivHeadUserIcon = holder.getView(R.id.iv_head_user_icon);
        // The avatar is circle-cropped and shows the default drawable while loading and on error.
        // With the disk cache off, each load fetches the image again instead of reading a stored
        // copy.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getContext())
                .load(item.getAuthoravatar())
                .apply(options)
                .into(ivHeadUserIcon);
        //用户名字
        holder.mTvUserName.setText(item.getAuthor());
        //时间
        holder.mTvUserTime.setText(item.getDateline());
        //粉丝
        holder.mTvUserFans.setText("粉丝 " + item.getFans());
        //板块
        holder.mTvUserPlate.setText(item.getForumname());
        //阅读
        holder.mTvUserReadNums.setText("阅读 " + item.getViews());
        //标题
        holder.mTvUserTitle.setText(item.getSubject());
        //内容
        String message = item.getMessage();
        // The content view's text size in pixels is passed as the size argument for the emotion
        // images.
        Spannable spannable = SpannableMaker.buildEmotionSpannable(getContext(), message, (int) holder.mTvUserContent.getTextSize());
        holder.mTvUserContent.setText(spannable, TextView.BufferType.SPANNABLE);

        holder.setText(R.id.tv_head_user_share, item.getSharetimes());
        holder.setText(R.id.tv_head_user_read_num, item.getViews());
        holder.setText(R.id.tv_head_user_comment, item.getReplies());

        NineGridView nineGridView = holder.getView(R.id.nine_head_user_imgs);
        List<String> attach = item.getAttach();
        List<ImageInfo> imageInfo = new ArrayList<>();
        // The grid is hidden first, so a recycled row whose new item has no images, or has an
        // attachment type other than "0", does not keep the previous item's grid.
        nineGridView.setVisibility(View.GONE);
        if ("0".equals(item.getAttachtype())) {
            // Only a non-empty list shows the grid; an empty list leaves it hidden.
            if (attach.size() > 0 && !attach.isEmpty()) {
                nineGridView.setVisibility(View.VISIBLE);
                //点击图片
                for (String filepath : attach) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(filepath);
                    // The thumbnail keeps the full URL, and the preview URL drops everything from
                    // the first "?". For example, "a.jpg?w=200" gives "a.jpg".
                    if (filepath.contains("?")) {
                        int end = filepath.indexOf("?");
                        String s = filepath.substring(0, end);
                        info.setBigImageUrl(s);
                    } else {
                        info.setBigImageUrl(filepath);
                    }
                    imageInfo.add(info);
                }
                //设置图片的宽和高度
                nineGridView.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
                nineGridView.setSingleImageRatio(1);
                nineGridView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));
            } else {
                nineGridView.setVisibility(View.GONE);
            }
        }
        //关注
        Button btnShowAttention = holder.getView(R.id.btn_head_user_attention);
        // A mutual value of "0" shows "已关注" and "1" shows "相互关注", both with the gray text and
        // normal style. Any other value shows "+关注" with blue text and the pressed style.
        String Mutual = item.getMutual();
        if (Mutual.equals("0")) {
            btnShowAttention.setText("已关注");
            btnShowAttention.setTextColor(getContext().getResources().getColor(R.color.zx_gray_button_color));
            btnShowAttention.setBackgroundResource(R.drawable.button_blue_normal);
        } else if (Mutual.equals("1")) {
            btnShowAttention.setText("相互关注");
            btnShowAttention.setTextColor(getContext().getResources().getColor(R.color.zx_gray_button_color));
            btnShowAttention.setBackgroundResource(R.drawable.button_blue_normal);
        } else {
            btnShowAttention.setText("+关注");
            btnShowAttention.setTextColor(getContext().getResources().getColor(R.color.zx_blue_title_color));
            btnShowAttention.setBackgroundResource(R.drawable.button_blue_pressed);
        }
    }
}
