/*
 * Binds the blocks of an article preview to RecyclerView rows, picking a layout per block type: 1
 * text, 2 image, 3 video, anything else a subtitle. getItemViewType maps the type to a layout id,
 * and fillData fills that layout. It sizes images and videos from the screen width, loads media
 * with Glide and toggles caption views. The list given to the two-argument constructor is read
 * only by image rows, which use it to open a full-screen gallery of every image block. With the
 * one-argument constructor that list stays empty and images get no click handler.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.preview;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.jzvd.JZDataSource;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.widget.textview.justtextview.JustTextView;
import zxlt.com.zxlt.mvp.widget.videoplayer.LocalVideoPlayer;

/**
 * 文章内容预览适配器
 */
public class PreviewAdapter extends BGARecyclerViewAdapter<PublishBean> {
    /**
     * Block list used only to build the image gallery; the rows themselves come from the adapter's
     * data, which is set separately.
     */
    List<PublishBean> publishBeans = new ArrayList<>();

    public PreviewAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public PreviewAdapter(RecyclerView recyclerView, List<PublishBean> publishBeans) {
        super(recyclerView);
        this.publishBeans = publishBeans;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Registers a child touch listener on the image view so the base adapter reports touches
        // on it.
        helper.setRVItemChildTouchListener(R.id.iv_preview_item);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so each type gets its own holder pool
        // and fillData can rely on the matching views existing.
        int type = getItem(position).getType();
        if (type == 1) {
            return R.layout.item_preview_content;
        } else if (type == 2) {
            return R.layout.item_preview_image;
        } else if (type == 3) {
            return R.layout.item_preview_video;
        } else {
            // Type 4 and any value outside 1 to 3 use the subtitle layout.
            return R.layout.item_preview_subtitle;
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PublishBean mPublishBean) {
        switch (mPublishBean.getType()) {

            case 1:
                JustTextView tv_content_item = helper.getView(R.id.tv_content_item);
                TextView tv_content_center_item = helper.getTextView(R.id.tv_content_center_item);
                PublishBean.ContentBean content = mPublishBean.getContent();
                Log.i("mirin", "getContent: " + mPublishBean.getContent());
                String position1 = content.getPosition();
                // The emoji spannable is sized from the justified view's text size and is reused
                // for the centered view too.
                Spannable emojiSpannableAtUser = SpannableMaker.buildEmotionSpannable(mContext, content.getInfo(), (int) tv_content_item.getTextSize());
                // Both text views are switched on every bind because row views are recycled; a row
                // last used for centered text would otherwise keep the wrong view visible. Only
                // the exact string center selects the centered view; null, empty or other values
                // use the justified view.
                if (!StringUtils.isEmpty(position1) && "center".equals(position1)) {
                    tv_content_center_item.setVisibility(View.VISIBLE);
                    tv_content_item.setVisibility(View.GONE);
                    tv_content_center_item.setGravity(Gravity.CENTER_HORIZONTAL);
                    tv_content_center_item.setText(emojiSpannableAtUser, TextView.BufferType.SPANNABLE);
                    // LinkMovementMethod lets clickable spans inside the text respond to taps.
                    tv_content_center_item.setMovementMethod(LinkMovementMethod.getInstance());

                } else {
                    tv_content_item.setVisibility(View.VISIBLE);
                    tv_content_center_item.setVisibility(View.GONE);
                    tv_content_item.setText(emojiSpannableAtUser, TextView.BufferType.SPANNABLE);
                    tv_content_item.setMovementMethod(LinkMovementMethod.getInstance());
                }

                break;
            case 2:
                ImageView iv_preview_item = helper.getImageView(R.id.iv_preview_item);
                //设置图片显示比例
                if (mPublishBean.getImg_size().getHig() != 0 && mPublishBean.getImg_size().getWid() != 0) {
                    // Height keeps the image's aspect ratio against the screen width minus 20dp,
                    // in integer math with the product taken first. For example, a 1080px screen
                    // with 20dp at 60px and an 800x600 image gives (1080-60)*600/800 = 765px.
                    // Width is set to the full screen width. When either stored dimension is 0 the
                    // layout is left as is, which also avoids dividing by zero.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_preview_item.getLayoutParams();
                    layoutParams.width = ScreenUtils.getScreenWidth();
                    layoutParams.height = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20)) * mPublishBean.getImg_size().getHig() / mPublishBean.getImg_size().getWid();
                    iv_preview_item.setLayoutParams(layoutParams);
                }

                // FitCenter scales the whole image inside the view; this option set is applied
                // only to still images, and the GIF branch loads without it.
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new FitCenter());
                // Paths starting with toutiaoforum get Configuration.BASE_IMAGE_URL prepended; any
                // other string is loaded as given.
                if (mPublishBean.getImg().endsWith(".gif")) {
                    Glide.with(mContext).asGif().load(mPublishBean.getImg().startsWith("toutiaoforum")
                            ? Configuration.BASE_IMAGE_URL + mPublishBean.getImg() : mPublishBean.getImg()).into(iv_preview_item);
                } else {
                    if (mPublishBean.getImg().startsWith("toutiaoforum")) {
                        Glide.with(mContext).load(Configuration.BASE_IMAGE_URL + mPublishBean.getImg()).apply(requestOptions).into(iv_preview_item);
                    } else {
                        Glide.with(mContext).load(mPublishBean.getImg()).apply(requestOptions).into(iv_preview_item);
                    }
                }
                // The caption view is hidden or shown on every bind so a recycled row never keeps
                // another block's caption.
                if (StringUtils.isEmpty(mPublishBean.getImg_desc())) {
                    helper.setVisibility(R.id.tv_image_desc_item, View.GONE);
                } else {
                    helper.setVisibility(R.id.tv_image_desc_item, View.VISIBLE);
                    helper.setText(R.id.tv_image_desc_item, mPublishBean.getImg_desc());
                }
                // No handler is attached when the gallery list is null or empty, which is the case
                // after the one-argument constructor.
                if (publishBeans != null && publishBeans.size() != 0) {
                    iv_preview_item.setOnClickListener(v -> {
                        List<ImageInfo> imageInfo = new ArrayList<>();
                        int current = 0;
                        // Collects every image block in list order, resolving prefixes the same
                        // way as the load above, and records where the tapped block falls.
                        // Matching compares raw img strings, so with duplicates the last equal
                        // image wins: for blocks [text, A, B, A], tapping either A opens index 2.
                        for (int i = 0; i < publishBeans.size(); i++) {
                            PublishBean publishBean = publishBeans.get(i);
                            if (publishBean.getType() == 2) {
                                ImageInfo info = new ImageInfo();
                                String url = publishBean.getImg().startsWith("toutiaoforum")
                                        ? Configuration.BASE_IMAGE_URL + publishBean.getImg() : publishBean.getImg();
                                info.setThumbnailUrl(url);
                                info.setBigImageUrl(url);
                                imageInfo.add(info);
                                if (publishBean.getImg().equals(mPublishBean.getImg())) {
                                    current = imageInfo.size() - 1;
                                }
                            }
                        }
                        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                        Bundle bundle = new Bundle();
                        // The list goes in as Serializable under IMAGE_INFO, with the start index
                        // under CURRENT_ITEM, as extras for ImagePreviewActivity.
                        bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
                        bundle.putInt("CURRENT_ITEM", current);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    });
                }

                break;
            case 3:
                LocalVideoPlayer video_player = helper.getView(R.id.video_player_item);
                //视频是横屏还是竖屏  0代表横屏 1代表竖屏
                if (mPublishBean.getAttachvideo().getWidth() > mPublishBean.getAttachvideo().getHeight()) {
                    // Reached only when width exceeds height; a square video goes to the else
                    // branch and is treated as portrait.
                    video_player.setVideoOrientation(0);
                } else {
                    video_player.setVideoOrientation(1);
                }

                PublishBean.VideoInforBean videoInforBean = mPublishBean.getAttachvideo();

                // Same sizing rule as images, screen width minus 20dp scaled by height over width,
                // but without the zero check, so the video's width must be non-zero here.
                ConstraintLayout.LayoutParams videoLayoutParams = (ConstraintLayout.LayoutParams) video_player.getLayoutParams();
                videoLayoutParams.width = ScreenUtils.getScreenWidth();
                videoLayoutParams.height = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20)) * videoInforBean.getHeight() / videoInforBean.getWidth();
                video_player.setLayoutParams(videoLayoutParams);

                //网络地址经代理播放，其余直接播放
                if (videoInforBean.getPlayAuth().startsWith("http://") || videoInforBean.getPlayAuth().startsWith("https://")) {

                    LinkedHashMap<String, String> headers = new LinkedHashMap<>();
                    // The proxied URL is stored in the source map under an empty key, and the
                    // source is set not to loop.
                    String proxyUrl = MyApplication.getProxy(mContext).getProxyUrl(videoInforBean.getPlayAuth());
                    headers.put("", proxyUrl);
                    JZDataSource jzDataSource = new JZDataSource(headers);
                    jzDataSource.looping = false;
                    jzDataSource.headerMap.put("key", "value");
                    video_player.setUp(jzDataSource, 1);

                } else {
                    // Any other playAuth string is passed straight to the player with an empty
                    // title.
                    video_player.setUp(videoInforBean.getPlayAuth(), "", 0);
                }

                // CenterCrop fills the cover view and crops the overflow, unlike the FitCenter
                // used for images.
                RequestOptions requestOptions1 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CenterCrop());
                //设置封面
                if (StringUtils.isEmpty(mPublishBean.getAttachvideo().getCoverURL())) {
                    // With no cover URL, the cover is loaded from the local file path held in vid.
                    Glide.with(mContext).load(Uri.fromFile(new File(mPublishBean.getVid()))).apply(requestOptions1).into(video_player.thumbImageView);
                } else {
                    Glide.with(mContext).load(mPublishBean.getAttachvideo().getCoverURL()).apply(requestOptions1).into(video_player.thumbImageView);
                }

                if (StringUtils.isEmpty(mPublishBean.getVideo_desc())) {
                    helper.setVisibility(R.id.tv_video_desc_item, View.GONE);
                } else {
                    helper.setVisibility(R.id.tv_video_desc_item, View.VISIBLE);
                    helper.setText(R.id.tv_video_desc_item, mPublishBean.getVideo_desc());
                }
                break;
            case 4:
                TextView tvSubtitleItem = helper.getTextView(R.id.tv_subtitle_item);

                PublishBean.TitleBean titleBean = mPublishBean.getTitle();

                String titlePosition = titleBean.getPosition();
                // Gravity and color are set in both branches so a recycled subtitle row does not
                // keep a previous title's alignment or color.
                if (!StringUtils.isEmpty(titlePosition) && "center".equals(titlePosition)) {
                    tvSubtitleItem.setGravity(Gravity.CENTER_HORIZONTAL);
                } else {
                    tvSubtitleItem.setGravity(Gravity.START);
                }

                if (!StringUtils.isEmpty(titleBean.getColor())) {
                    // Color.parseColor accepts strings such as #RRGGBB and throws
                    // IllegalArgumentException for text it cannot parse.
                    tvSubtitleItem.setTextColor(Color.parseColor(titleBean.getColor()));
                } else {
                    tvSubtitleItem.setTextColor(ContextCompat.getColor(mContext, R.color.black_de));
                }

                tvSubtitleItem.setText(titleBean.getInfo());

                break;

        }


    }


}
