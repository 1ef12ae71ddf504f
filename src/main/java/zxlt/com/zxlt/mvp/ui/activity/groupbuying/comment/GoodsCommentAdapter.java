/*
 * Binds one goods review into a recycled item_goods_comment row: the reviewer header, a rating
 * label, the text with emotion images, a nine-grid of photos, an optional video and the first
 * merchant reply, then the same pieces again for the first follow-up review in getAppendX(). The
 * base adapter calls fillData for each position it binds. Rows are reused, so most views get their
 * visibility set on both sides of each check, letting a row never keep the previous item's state.
 * Click listeners are replaced on each bind and capture that bind's model. They open the review,
 * reply, complaint or merchant pages with a Bundle through ActivityUtils.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.comment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.jzvd.JZDataSource;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.CommentBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.comment.RewardCommentActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.commentreply.CommentReplyActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.complaint.RewardComplaintActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

/**
 * Adapter over CommentBean items with no fields of its own; mContext comes from the base class and
 * fillData is the only bind hook.
 */
public class GoodsCommentAdapter extends BGARecyclerViewAdapter<CommentBean> {
    /**
     * The RecyclerView is handed to the base class together with the single row layout, so every
     * position inflates item_goods_comment.
     */
    public GoodsCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_goods_comment);
    }


    /**
     * Work runs top to bottom: header and action listeners, rating, body, photos, video, first
     * reply, action-button visibility, then the follow-up block, which is shown only when
     * getAppendX() is non-empty.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommentBean model) {
        ImageView iv_head = helper.getImageView(R.id.iv_head_item_personal_detail);
        GlideLoadPictureUtils.loadUserHead(mContext, model.getAvatar(), iv_head);
        helper.setText(R.id.tv_nickname_item_personal_detail, model.getAuthor());
        // Tapping the avatar opens the merchant home page with the author id as "uid", except when
        // getAnonymous() is exactly "1"; then the tap does nothing and no id is sent.
        iv_head.setOnClickListener(v -> {
            if ("1".equals(model.getAnonymous())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("uid", model.getAuthorid());
            ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
        });
        // The nickname forwards to the avatar's listener through performClick, so both share the
        // anonymity check.
        helper.getView(R.id.tv_nickname_item_personal_detail).setOnClickListener(v -> {
            iv_head.performClick();
        });
        // Edit opens RewardCommentActivity with isEdit true, the review id and the whole
        // CommentBean as a Serializable, so the editor page receives the current review data.
        helper.getView(R.id.tv_edit_item_personal_detail).setOnClickListener(v -> {
            Log.i("yitu", "onClick: start");
            Bundle bundle = new Bundle();
            bundle.putBoolean("isEdit", true);
            bundle.putString("id", model.getId());
            bundle.putSerializable("dataBean", model);
            bundle.putString("type", "2");
            ActivityUtils.startActivity(bundle, RewardCommentActivity.class);
        });
        //追评
        helper.getView(R.id.tv_add_comment_item_personal_detail).setOnClickListener(v -> {
            // Same target page as edit, but with isAppend instead of isEdit and no bean, so it
            // starts a new follow-up on this review id.
            Bundle bundle = new Bundle();
            bundle.putString("id", model.getId());
            bundle.putBoolean("isAppend", true);
            bundle.putString("type", "2");
            ActivityUtils.startActivity(bundle, RewardCommentActivity.class);
        });
        //点击回复，进入回复页面
        helper.getView(R.id.tv_reply_item_personal_detail).setOnClickListener(v -> {
            // The reply page takes the review id under "eid", not "id" as the comment page does.
            Bundle bundle = new Bundle();
            bundle.putString("eid", model.getId());
            bundle.putString("type", "2");
            ActivityUtils.startActivity(bundle, CommentReplyActivity.class);
        });
        //投诉界面
        helper.getView(R.id.tv_complain_item_personal_detail).setOnClickListener(v -> {
            // The complaint page is opened without a Bundle, so it receives no review id from this
            // row.
            ActivityUtils.startActivity(RewardComplaintActivity.class);
        });
        TextView tv_evaluate_item_personal_detail = helper.getTextView(R.id.tv_evaluate_item_personal_detail);
        // Ratings "1", "2" and "3" set the labels good, neutral and bad review; any other value
        // matches no case and leaves the label's text and icon as the reused row had them.
        switch (model.getRating()) {
            case "1":
                tv_evaluate_item_personal_detail.setText("好评");
                Drawable dw_star_good = mContext.getResources().getDrawable(R.drawable.ic_comment_good_selected);
                // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are
                // set to its minimum size first; the third argument puts the icon right of the
                // text.
                dw_star_good.setBounds(0, 0, dw_star_good.getMinimumWidth(), dw_star_good.getMinimumHeight());
                tv_evaluate_item_personal_detail.setCompoundDrawables(null, null, dw_star_good, null);
                break;
            case "2":
                tv_evaluate_item_personal_detail.setText("中评");
                Drawable dw_star_middle = mContext.getResources().getDrawable(R.drawable.ic_comment_bad_selected);
                dw_star_middle.setBounds(0, 0, dw_star_middle.getMinimumWidth(), dw_star_middle.getMinimumHeight());
                tv_evaluate_item_personal_detail.setCompoundDrawables(null, null, dw_star_middle, null);
                break;
            case "3":
                tv_evaluate_item_personal_detail.setText("差评");
                Drawable dw_star_bad = mContext.getResources().getDrawable(R.drawable.ic_comment_bad_selected);
                dw_star_bad.setBounds(0, 0, dw_star_bad.getMinimumWidth(), dw_star_bad.getMinimumHeight());
                tv_evaluate_item_personal_detail.setCompoundDrawables(null, null, dw_star_bad, null);
                break;
        }

        TextView tv_content = helper.getTextView(R.id.tv_content_item_personal_detail);
        // TextUtils.isEmpty treats null and "" alike, so the body view is hidden for both.
        if (TextUtils.isEmpty(model.getMessage())) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            // The message is first passed through FormatContentUtils, then built into a Spannable
            // with emotion images, using the view's text size in pixels truncated to int.
            tv_content.setText(
                    SpannableMaker.buildEmotionSpannable(mContext,
                            FormatContentUtils.getFormatContent(model.getMessage()),
                            (int) tv_content.getTextSize()),
                    TextView.BufferType.SPANNABLE);
            // LinkMovementMethod lets clickable spans in the text react to taps; without it they
            // would draw but ignore clicks.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        }
        helper.setText(R.id.tv_date_item_personal_detail, model.getDateline());
        NineGridView nineGridViews = helper.getView(R.id.nineGridView_item_personal_detail);
        List<String> list_url = model.getImg();
        List<ImageInfo> imageInfo = new ArrayList<>();
        // Each URL becomes one ImageInfo. The thumbnail keeps the full URL, while the big preview
        // URL drops everything from the first '?'. For example, "a.jpg?w=200" gives thumbnail
        // "a.jpg?w=200" and preview "a.jpg".
        if (list_url.size() > 0) {
            nineGridViews.setVisibility(View.VISIBLE);
            for (String pictureBean : list_url) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(pictureBean);
                if (pictureBean.contains("?")) {
                    pictureBean = pictureBean.substring(0, pictureBean.indexOf("?"));
                    info.setBigImageUrl(pictureBean);
                } else {
                    info.setBigImageUrl(pictureBean);
                }
                int imageViewHeight = info.getImageViewHeight();
                int imageViewWidth = info.getImageViewWidth();
                imageInfo.add(info);
            }

            // A new click adapter is built on each bind, so tapping the grid previews this row's
            // images and not those of the item the row held before.
            NineGridViewClickAdapter nineGridViewClickAdapterx = new NineGridViewClickAdapter(mContext, imageInfo);
            // A lone image is drawn square at 60 percent of screen width, e.g. 1080 * 0.6 = 648 px
            // on a 1080 px screen.
            nineGridViews.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
            nineGridViews.setSingleImageRatio(1.0f);
            nineGridViews.setAdapter(nineGridViewClickAdapterx);
        } else {
            nineGridViews.setVisibility(View.GONE);
        }

//第一个视频
        LinearLayout ll_video_layout_item_personal_detail = helper.getView(R.id.ll_video_layout_item_personal_detail);
        CustomVideoPlayer videoPlayer_item_personal_detail = helper.getView(R.id.videoPlayer_item_personal_detail);

        // The video block is hidden first and shown again only when attachment is "2" and an
        // attachvideo object is present.
        ll_video_layout_item_personal_detail.setVisibility(View.GONE);
        if ("2".equals(model.getAttachment())) { //只有有视频的时候，我才需要去付这个视频的大小
            CommentBean.AttachvideoBean attachvideoBean = model.getAttachvideo();
            if (!ObjectUtils.isEmpty(attachvideoBean)) {
                ll_video_layout_item_personal_detail.setVisibility(View.VISIBLE);
                // Width and height arrive as strings and must be decimal integers; parseInt throws
                // NumberFormatException otherwise and the whole bind stops there.
                int width = Integer.parseInt(attachvideoBean.getWidth());
                int height = Integer.parseInt(attachvideoBean.getHeight());
                String coverURL = attachvideoBean.getCoverURL();
                String playAuth = attachvideoBean.getPlayAuth();

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoPlayer_item_personal_detail.getLayoutParams();
                // Sizing example on a 1080 px screen. If width is non-zero and not greater than
                // height, the player is 648 by 648*4/3 = 864 (3:4). Otherwise, at density 3, it is
                // 1080 - 120 = 960 wide and 960*54/96 = 540 tall (16:9). A zero width takes the
                // second branch, and the branch taken is also passed to the player as 1 or 0.
                if (width != 0 && width != 0 && width <= height) {
                    layoutParams.width = ScreenUtils.getScreenWidth() * 3 / 5;
                    layoutParams.height = layoutParams.width * 4 / 3;
                    videoPlayer_item_personal_detail.setVideoOrientation(1);
                } else {
                    layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40);
                    layoutParams.height = layoutParams.width * 54 / 96;
                    videoPlayer_item_personal_detail.setVideoOrientation(0);
                }

                Log.w("zzj", "视频.width===>" + width);
                Log.w("zzj", "视频.height===>" + height);
                Log.w("zzj", "layoutParams.width===>" + layoutParams.width);
                Log.w("zzj", "layoutParams.height===>" + layoutParams.height);
                // The changed params are set back on the view so it lays itself out again at the
                // new size.
                videoPlayer_item_personal_detail.setLayoutParams(layoutParams);
                LinkedHashMap<String, String> urlMap = new LinkedHashMap<>();
                // The play auth string is turned into a URL by the application's proxy, and that
                // URL is the only entry in the source map.
                urlMap.put("", MyApplication.getProxy(mContext).getProxyUrl(playAuth));
                JZDataSource jzDataSource = new JZDataSource(urlMap, "");
                // looping makes the player restart the clip when it reaches the end.
                jzDataSource.looping = true;
                jzDataSource.headerMap.put("key", "value");
                videoPlayer_item_personal_detail.setUp(jzDataSource, 1);
                // The cover is cached on disk in both original and transformed forms and
                // center-cropped to fill the player's thumbnail view.
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CenterCrop());
                Glide.with(videoPlayer_item_personal_detail.getContext())
                        .load(coverURL)
                        .apply(requestOptions)
                        .into(videoPlayer_item_personal_detail.thumbImageView);
            }
        } else {
            ll_video_layout_item_personal_detail.setVisibility(View.GONE);
        }

        //第一条回复
        if (model.getReply().size() > 0) {
            helper.setVisibility(R.id.ll_comment_item_personal_detail, View.VISIBLE);
            TextView tv_comment_item_personal_detail = helper.getTextView(R.id.tv_comment_item_personal_detail);
            tv_comment_item_personal_detail.setVisibility(View.VISIBLE);
            CommentBean.ReplyBean replyBean = model.getReply().get(0);
            String temp = "商家回复 :  " + replyBean.getMessage();
            Spannable spannable =
                    SpannableMaker.buildEmotionSpannable(mContext,
                            FormatContentUtils.getFormatContent(temp),
                            (int) tv_comment_item_personal_detail.getTextSize());
            // The emotion Spannable is copied into a builder so that a color span can be added on
            // top of the existing spans.
            SpannableStringBuilder str = new SpannableStringBuilder(spannable);
            // Characters 0 to 4 are exactly the four-character label 商家回复 (merchant reply) at the
            // start of temp. That label is colored blue while the reply text keeps the default
            // color, as long as formatting leaves those first four characters in place.
            str.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_comment_item_personal_detail.setText(str, TextView.BufferType.SPANNABLE);
            tv_comment_item_personal_detail.setMovementMethod(LinkMovementMethod.getInstance());
            helper.setText(R.id.tv_comment_date_item_personal_detail, replyBean.getDateline());

            //是否具有编辑
            if ("1".equals(replyBean.getIsedit())) {
                helper.setVisibility(R.id.tv_edit_comment_item_personal_detail, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.tv_edit_comment_item_personal_detail, View.GONE);
            }
            //点击回复，进入编辑页面
            helper.getView(R.id.tv_edit_comment_item_personal_detail).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("pid", replyBean.getPid());
                bundle.putBoolean("isEdit", true);
                bundle.putString("message", replyBean.getMessage());
                bundle.putString("type", "2");
                ActivityUtils.startActivity(bundle, CommentReplyActivity.class);
            });

        } else {
            helper.setVisibility(R.id.ll_comment_item_personal_detail, View.GONE);
        }

        //是否具有投诉，默认为否
        if ("1".equals(model.getComplaint_show())) {
            helper.setVisibility(R.id.tv_complain_item_personal_detail, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_complain_item_personal_detail, View.GONE);
        }
        //是否具有编辑，默认为否
        if ("1".equals(model.getEdit_show())) {
            helper.setVisibility(R.id.tv_edit_item_personal_detail, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_edit_item_personal_detail, View.GONE);
        }
        //是否具有回复，默认为否
        if ("1".equals(model.getReply_show())) {
            helper.setVisibility(R.id.tv_reply_item_personal_detail, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_reply_item_personal_detail, View.GONE);
        }
        //是否具有追评，默认为否
        if ("1".equals(model.getAppend_show())) {
            helper.setVisibility(R.id.tv_add_comment_item_personal_detail, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_add_comment_item_personal_detail, View.GONE);
        }

//////////////////////////////////////////////////////////////////////
        //追加点评
//////////////////////////////////////////////////////////////////////

        //追加点评的修改点击事件
        helper.getView(R.id.tv_edit_append_item_personal_detail).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", model.getAppendX().get(0).getIdX());
            bundle.putBoolean("isAppend", true);//追评用一个界面
            bundle.putBoolean("isEdit", true);
            // The follow-up item itself goes in as "appendBean", together with both isAppend and
            // isEdit, so the comment page gets the follow-up's data for editing.
            bundle.putSerializable("appendBean", (Serializable) model.getAppendX().get(0));
            bundle.putString("type", "2");
            ActivityUtils.startActivity(bundle, RewardCommentActivity.class);
        });

        //追加点评的回复点击事件
        helper.getView(R.id.tv_reply_append_item_personal_detail).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // A reply to the follow-up uses the follow-up's own idX as eid, not the parent review
            // id.
            bundle.putString("eid", model.getAppendX().get(0).getIdX());
            bundle.putString("type", "2");
            ActivityUtils.startActivity(bundle, CommentReplyActivity.class);
        });

        //追加点评的投诉点击事件
        helper.getView(R.id.tv_complain_append_item_personal_detail).setOnClickListener(v -> {
            ActivityUtils.startActivity(RewardComplaintActivity.class);
        });

        //下面开始去展示数据
        List<CommentBean.AppendBean> appendBeanList = model.getAppendX();
        // The whole follow-up container is toggled here, and only its first entry is displayed.
        if (appendBeanList.size() > 0) {
            helper.setVisibility(R.id.cl_append_item_personal_detail, View.VISIBLE);
            //①追加描述内容
            TextView tv_content_append = helper.getTextView(R.id.tv_content_append_item_personal_detail);
            CommentBean.AppendBean appendBean = appendBeanList.get(0);
            // As with the main body, null and empty follow-up text both hide the view.
            if (TextUtils.isEmpty(appendBean.getMessageX())) {
                tv_content_append.setVisibility(View.GONE);
            } else {
                tv_content_append.setVisibility(View.VISIBLE);
                tv_content_append.setText(SpannableMaker.buildEmotionSpannable(mContext,
                        FormatContentUtils.getFormatContent(appendBean.getMessageX()),
                        (int) tv_content_append.getTextSize()),
                        TextView.BufferType.SPANNABLE);
                tv_content_append.setMovementMethod(LinkMovementMethod.getInstance());
            }
            //②追加图片(9宫格图片)
            helper.setText(R.id.tv_date_append_item_personal_detail, appendBean.getDatelineX());
            NineGridView nineGridViews_append = helper.getView(R.id.nineGridView_append_item_personal_detail);
            List<String> list_url_append = appendBean.getImgX();
            List<ImageInfo> list_image_info_append = new ArrayList<>();
            // Same thumbnail and preview URL split, and the same 60 percent single-image size, as
            // the main review's photos.
            if (list_url_append.size() > 0) {
                nineGridViews_append.setVisibility(View.VISIBLE);
                for (String pictureBean : list_url_append) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(pictureBean);
                    if (pictureBean.contains("?")) {
                        pictureBean = pictureBean.substring(0, pictureBean.indexOf("?"));
                        info.setBigImageUrl(pictureBean);
                    } else {
                        info.setBigImageUrl(pictureBean);
                    }
                    int imageViewHeight = info.getImageViewHeight();
                    int imageViewWidth = info.getImageViewWidth();
                    list_image_info_append.add(info);
                }

                NineGridViewClickAdapter nineGridViewClickAdapterx = new NineGridViewClickAdapter(mContext, list_image_info_append);
                nineGridViews_append.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
                nineGridViews_append.setSingleImageRatio(1.0f);
                nineGridViews_append.setAdapter(nineGridViewClickAdapterx);
            } else {
                nineGridViews_append.setVisibility(View.GONE);
            }

            //第二个视频
            LinearLayout ll_video_layout_append_item_personal_detail = helper.getView(R.id.ll_video_layout_append_item_personal_detail);
            CustomVideoPlayer videoPlayer_append_item_personal_detail = helper.getView(R.id.videoPlayer_append_item_personal_detail);


            ll_video_layout_append_item_personal_detail.setVisibility(View.GONE);
            if ("2".equals(appendBean.getAttachmentX())) { //只有有视频的时候，我才需要去付这个视频的大小
                CommentBean.AppendBean.AttachvideoBean attachvideoBean = appendBean.getAttachvideoX();
                // Unlike the main video, this one also needs a non-empty playAuth, so a follow-up
                // marked "2" without auth keeps its video block hidden.
                if (!ObjectUtils.isEmpty(attachvideoBean) && !StringUtils.isEmpty(attachvideoBean.getPlayAuth())) {
                    ll_video_layout_append_item_personal_detail.setVisibility(View.VISIBLE);
                    int width = Integer.parseInt(attachvideoBean.getWidth());
                    int height = Integer.parseInt(attachvideoBean.getHeight());
                    String coverURL = attachvideoBean.getCoverURL();
                    String playAuth = attachvideoBean.getPlayAuth();

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoPlayer_append_item_personal_detail.getLayoutParams();
                    // Same sizing rule and numbers as the main review's player: 3:4 at three
                    // fifths of screen width, or 16:9 at screen width minus 40 dp.
                    if (width != 0 && width != 0 && width <= height) {
                        layoutParams.width = ScreenUtils.getScreenWidth() * 3 / 5;
                        layoutParams.height = layoutParams.width * 4 / 3;
                        videoPlayer_append_item_personal_detail.setVideoOrientation(1);
                    } else {
                        layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40);
                        layoutParams.height = layoutParams.width * 54 / 96;
                        videoPlayer_append_item_personal_detail.setVideoOrientation(0);
                    }

                    Log.w("zzj", "视频.width===>" + width);
                    Log.w("zzj", "视频.height===>" + height);
                    Log.w("zzj", "layoutParams.width===>" + layoutParams.width);
                    Log.w("zzj", "layoutParams.height===>" + layoutParams.height);
                    videoPlayer_append_item_personal_detail.setLayoutParams(layoutParams);
                    LinkedHashMap<String, String> urlMap = new LinkedHashMap<>();
                    urlMap.put("", MyApplication.getProxy(mContext).getProxyUrl(playAuth));
                    JZDataSource jzDataSource = new JZDataSource(urlMap, "");
                    jzDataSource.looping = true;
                    jzDataSource.headerMap.put("key", "value");
                    videoPlayer_append_item_personal_detail.setUp(jzDataSource, 1);
                    RequestOptions requestOptions = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new CenterCrop());
                    Glide.with(videoPlayer_append_item_personal_detail.getContext())
                            .load(coverURL)
                            .apply(requestOptions)
                            .into(videoPlayer_append_item_personal_detail.thumbImageView);
                }
            } else {
                ll_video_layout_append_item_personal_detail.setVisibility(View.GONE);
            }

            //③追加回复
            if (model.getAppendX().get(0).getReplyX().size() > 0) {
                helper.setVisibility(R.id.ll_comment_append_item_personal_detail, View.VISIBLE);
                TextView tv_comment_append_item_personal_detail = helper.getTextView(R.id.tv_comment_append_item_personal_detail);
                tv_comment_append_item_personal_detail.setVisibility(View.VISIBLE);
                CommentBean.AppendBean.ReplyBean replyBean = model.getAppendX().get(0).getReplyX().get(0);
                String temp = "商家回复 :  " + replyBean.getMessage();
                Spannable spannable = SpannableMaker.buildEmotionSpannable(mContext,
                        FormatContentUtils.getFormatContent(temp),
                        (int) tv_comment_append_item_personal_detail.getTextSize());
                SpannableStringBuilder str = new SpannableStringBuilder(spannable);
                str.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_comment_append_item_personal_detail.setText(str, TextView.BufferType.SPANNABLE);
                tv_comment_append_item_personal_detail.setMovementMethod(LinkMovementMethod.getInstance());
                helper.setText(R.id.tv_comment_append_date_item_personal_detail, replyBean.getDateline());

                //是否具有编辑
                if ("1".equals(replyBean.getIsedit())) {
                    helper.setVisibility(R.id.tv_edit_comment_append_item_personal_detail, View.VISIBLE);
                } else {
                    helper.setVisibility(R.id.tv_edit_comment_append_item_personal_detail, View.GONE);
                }
                //点击回复，进入编辑页面
                helper.getView(R.id.tv_edit_comment_append_item_personal_detail).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", replyBean.getPid());
                    bundle.putBoolean("isEdit", true);
                    bundle.putString("message", replyBean.getMessage());
                    bundle.putString("type", "2");
                    ActivityUtils.startActivity(bundle, CommentReplyActivity.class);
                });

            } else {
                helper.setVisibility(R.id.ll_comment_append_item_personal_detail, View.GONE);
            }


            //④是否具有回复
            if ("1".equals(appendBean.getReply_showX())) {
                helper.setVisibility(R.id.tv_reply_append_item_personal_detail, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.tv_reply_append_item_personal_detail, View.GONE);
            }

            //⑤是否具有投诉
            if ("1".equals(appendBean.getComplaint())) {
                helper.setVisibility(R.id.tv_complain_append_item_personal_detail, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.tv_complain_append_item_personal_detail, View.GONE);
            }

            //⑥是否具有修改
            if ("1".equals(appendBean.getEdit_showX())) {
                helper.setVisibility(R.id.tv_edit_append_item_personal_detail, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.tv_edit_append_item_personal_detail, View.GONE);
            }
        } else {
            // Without a follow-up the whole block is hidden, so the views inside it are left as
            // the last bind set them but are not visible.
            helper.setVisibility(R.id.cl_append_item_personal_detail, View.GONE);
        }

    }

}
