/*
 * Renders a publish draft as a RecyclerView list, one row per PublishBean, choosing a layout by
 * the bean's type code: 1 text body, 2 image, 3 video, anything else the subtitle layout.
 * getItemViewType hands back the layout resource id itself as the view type, and fillData branches
 * on the same code to fill that layout's views. The optional publishBeans list is the whole draft;
 * image rows read it on click to build a gallery of every image item and open ImagePreviewActivity
 * at the tapped one. Image paths starting with "toutiaoforum" get Configuration.BASE_IMAGE_URL
 * prepended, and http or https video addresses go through MyApplication's proxy before loading.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.preview;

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

public class PreviewAdapter extends BGARecyclerViewAdapter<PublishBean> {
    /**
     * Whole draft, held apart from the adapter's own item data; it is read only when an image is
     * tapped, to collect every type-2 item in draft order.
     */
    List<PublishBean> publishBeans = new ArrayList<>();

    /**
     * No draft list is given, so publishBeans stays empty and image rows get no preview click
     * listener.
     */
    public PreviewAdapter(RecyclerView recyclerViewl) {
        super(recyclerViewl);
    }

    /**
     * The list is kept by reference, so later changes to it appear in the gallery built on the
     * next tap; passing null turns the image preview off just as the empty default does.
     */
    public PreviewAdapter(RecyclerView recyclerViewl, List<PublishBean> publishBeans) {
        super(recyclerViewl);
        this.publishBeans = publishBeans;
    }

    /**
     * Routes touch events on the image view to the adapter's item-child touch listener, whatever
     * the row's view type.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setRVItemChildTouchListener(R.id.iv_preview_item);
    }

    /**
     * Neither constructor passes a fixed layout id, so the returned layout resource id is what
     * picks the layout inflated for this row; any type outside 1 to 3 gets the subtitle layout.
     */
    @Override
    public int getItemViewType(int position) {
        PublishBean publishBean = getItem(position);
        int type = publishBean.getType();
        if (type == 1) {
            return R.layout.item_preview_content;
        } else if (type == 2) {
            return R.layout.item_preview_image;
        } else if (type == 3) {
            return R.layout.item_preview_video;
        } else {
            return R.layout.item_preview_subtitle;
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PublishBean model) {
        // Branches on the same codes as getItemViewType, so each branch touches only ids from its
        // own layout; a type other than 1 to 4 gets the subtitle layout but nothing is bound to
        // it.
        int type = model.getType();
        if (type == 1) {
            JustTextView justTextView = helper.getView(R.id.tv_content_item);
            TextView tvContentCenterItem = helper.getTextView(R.id.tv_content_center_item);
            PublishBean.ContentBean contentBean = model.getContent();
            Log.i("yitu", "getContent: " + model.getContent());
            String position1 = contentBean.getPosition();
            String info = contentBean.getInfo();
            // Emoji markup in the text becomes image spans sized to the justified view's text
            // size, and this one spannable feeds whichever of the two views is shown below.
            Spannable spannable = SpannableMaker.buildEmotionSpannable(mContext,
                    info, (int) justTextView.getTextSize());
            // Only the exact value "center" picks the centred TextView. Each branch hides the
            // other view because a recycled row may have shown it before, and LinkMovementMethod
            // lets link spans inside the text respond to taps.
            if (!StringUtils.isEmpty(position1) && "center".equals(position1)) {
                tvContentCenterItem.setVisibility(View.VISIBLE);
                justTextView.setVisibility(View.GONE);
                tvContentCenterItem.setGravity(Gravity.CENTER_HORIZONTAL);
                tvContentCenterItem.setText(spannable, TextView.BufferType.SPANNABLE);
                tvContentCenterItem.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                justTextView.setVisibility(View.VISIBLE);
                tvContentCenterItem.setVisibility(View.GONE);
                justTextView.setText(spannable, TextView.BufferType.SPANNABLE);
                justTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else if (type == 2) {
            ImageView viewById = helper.getImageView(R.id.iv_preview_item);
            // Resizes only when both stored dimensions are non-zero, which also keeps the division
            // below from dividing by zero; otherwise the view keeps the size it already has.
            if (model.getImg_size().getHig() != 0 && model.getImg_size().getWid() != 0) {
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) viewById.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth();
                // Height keeps the image's aspect ratio against the screen width less 20dp, in
                // integer math with the multiply done first: screen 1080px, 20dp as 60px, image
                // 800 wide by 600 high gives (1080 - 60) * 600 / 800 = 765.
                layoutParams.height = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20f)) * model.getImg_size().getHig() / model.getImg_size().getWid();
                viewById.setLayoutParams(layoutParams);
            }
            // Fit-centre with full disk caching applies to still images only; the GIF branch below
            // loads without these options.
            RequestOptions fitCenter = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new FitCenter());
            // A GIF is checked first so it is decoded as an animation; in every branch a path
            // starting with "toutiaoforum" is resolved against BASE_IMAGE_URL and any other value
            // is loaded as given.
            if (model.getImg().endsWith(".gif")) {
                Glide.with(mContext).asGif().load(model.getImg().startsWith("toutiaoforum")
                        ? Configuration.BASE_IMAGE_URL + model.getImg() : model.getImg()).into(viewById);
            } else if (model.getImg().startsWith("toutiaoforum")) {
                Glide.with(mContext).load(Configuration.BASE_IMAGE_URL + model.getImg()).apply(fitCenter).into(viewById);
            } else {
                Glide.with(mContext).load(model.getImg()).apply(fitCenter).into(viewById);
            }
            // A null or empty description hides the caption, so a recycled row never shows a stale
            // one.
            if (StringUtils.isEmpty(model.getImg_desc())) {
                helper.setVisibility(R.id.tv_image_desc_item, View.GONE);
            } else {
                helper.setVisibility(R.id.tv_image_desc_item, View.VISIBLE);
                helper.setText(R.id.tv_image_desc_item, model.getImg_desc());
            }
            /**
             * 图片预览
             */
            if (publishBeans != null && publishBeans.size() != 0) {
                viewById.setOnClickListener(view -> {
                    // Gallery index to open first; it stays 0 when no image path matches the
                    // tapped one.
                    int position1 = 0;
                    //构造图片数据
                    List<ImageInfo> imageInfo = new ArrayList<>();
                    // Walks the whole draft so the gallery follows the order of images in the
                    // post, skipping non-image items; thumbnail and large image share the same
                    // resolved URL.
                    for (int i = 0; i < publishBeans.size(); i++) {
                        PublishBean publishBean = publishBeans.get(i);
                        if (publishBean.getType() == 2) {
                            ImageInfo info = new ImageInfo();
                            String url = publishBean.getImg().startsWith("toutiaoforum")
                                    ? Configuration.BASE_IMAGE_URL + publishBean.getImg() : publishBean.getImg();
                            info.setThumbnailUrl(url);
                            info.setBigImageUrl(url);
                            imageInfo.add(info);
                            // Matching is by raw path string, so when the same image appears twice
                            // the later occurrence sets the index.
                            if (publishBean.getImg().equals(model.getImg())) {
                                position1 = imageInfo.size() - 1;
                            }
                        }
                    }
                    // The ArrayList is serialisable, which is what lets the cast below succeed
                    // when the list is put in the bundle.
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    //传递图片数据集合
                    bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
                    //显示第几张图片
                    bundle.putInt("CURRENT_ITEM", position1);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });
            }
        } else if (type == 3) {
            LocalVideoPlayer viewById = helper.getView(R.id.video_player_item);
            // Width greater than height counts as landscape; a square video takes the portrait
            // branch.
            if (model.getAttachvideo().getWidth() > model.getAttachvideo().getHeight()) {
                //横屏
                viewById.setVideoOrientation(0);
            } else {
                //竖屏
                viewById.setVideoOrientation(1);

            }
            PublishBean.VideoInforBean attachvideo = model.getAttachvideo();
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) viewById.getLayoutParams();
            //宽度为屏幕宽度
            layoutParams.width = ScreenUtils.getScreenWidth();
            //控件高度按照原视频的比例
            if (attachvideo.getWidth() != 0) {
                // Same aspect formula as the image rows; a zero width skips the resize and leaves
                // the player's current layout size.
                layoutParams.height = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20f)) * attachvideo.getHeight() / attachvideo.getWidth();
                viewById.setLayoutParams(layoutParams);
            }
            // Network addresses go through the proxy and are wrapped in a JZDataSource with
            // looping off; any other play path is passed straight to setUp.
            if (attachvideo.getPlayAuth().startsWith("http://") || attachvideo.getPlayAuth().startsWith("https://")) {
                LinkedHashMap map = new LinkedHashMap<>();
                String proxyPath = MyApplication.getProxy(mContext).getProxyUrl(attachvideo.getPlayAuth());
                map.put("", proxyPath);
                JZDataSource jzDataSource = new JZDataSource(map);
                jzDataSource.looping = false;
                jzDataSource.headerMap.put("key", "value");
                viewById.setUp(jzDataSource, 1);
            } else {
                viewById.setUp(attachvideo.getPlayAuth(),
                        "", 0);
            }

            // Centre-crop fills the player's thumbnail view; both cover sources below use these
            // options.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop());
            // Without a cover URL the play path itself is loaded from the file system as the
            // thumbnail source.
            if (StringUtils.isEmpty(model.getAttachvideo().getCoverURL())) {
                Glide.with(mContext).load(Uri.fromFile(new File(model.getAttachvideo().getPlayAuth()))).apply(options).into(viewById.thumbImageView);
            } else {
                Glide.with(mContext).load(model.getAttachvideo().getCoverURL()).apply(options).into(viewById.thumbImageView);
            }
            // Same caption rule as image rows: an empty or null video description hides the view.
            if (StringUtils.isEmpty(model.getVideo_desc())) {
                helper.setVisibility(R.id.tv_video_desc_item, View.GONE);
            } else {
                helper.setVisibility(R.id.tv_video_desc_item, View.VISIBLE);
                helper.setText(R.id.tv_video_desc_item, model.getVideo_desc());
            }
        } else if (type == 4) {
            TextView tvSubTitleItem = helper.getTextView(R.id.tv_subtitle_item);
            PublishBean.TitleBean titleBean = model.getTitle();
            String position1 = titleBean.getPosition();
            // Gravity is set in both branches because the TextView may be recycled from a centred
            // row.
            if (!StringUtils.isEmpty(position1) && "center".equals(position1)) {
                tvSubTitleItem.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                tvSubTitleItem.setGravity(Gravity.START);
            }
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as
            // "FF0000" without the leading '#'; a null or empty colour falls back to black_de.
            if (!StringUtils.isEmpty(titleBean.getColor())) {
                tvSubTitleItem.setTextColor(Color.parseColor(titleBean.getColor()));
            } else {
                tvSubTitleItem.setTextColor(ContextCompat.getColor(mContext, R.color.black_de));
            }
            tvSubTitleItem.setText(titleBean.getInfo());
        }
    }

}
