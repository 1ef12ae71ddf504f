/*
 * Binds one CommentBean into a recycled item_personal_detail row of a user's review list. The top
 * part shows the main review: subject, author, rating, score lines, formatted message, image grid,
 * optional video and its first reply. When the item has appended reviews, a second part shows the
 * first one the same way. Flag fields equal to "1" show the edit, reply, append and complaint
 * actions, and the click listeners pack ids into a Bundle and open the comment, reply, complaint
 * or personal detail screen. Views are shown and hidden explicitly because a recycled row still
 * holds the previous item's state.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail;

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
import zxlt.com.zxlt.mvp.ui.activity.reward.comment.RewardCommentActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.commentreply.CommentReplyActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.complaint.RewardComplaintActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

public class PersonalDetailAdapter extends BGARecyclerViewAdapter<CommentBean> {
    /**
     * Set once in the constructor. When true, the score lines use description/fee/attitude and the
     * edit action sends userType "2". The value is also passed, negated, when opening an author's
     * page.
     */
    private boolean isReward;

    /**
     * Every row inflates R.layout.item_personal_detail, and the RecyclerView is handed to the BGA
     * base adapter.
     */
    public PersonalDetailAdapter(RecyclerView recyclerView, boolean isReward) {
        super(recyclerView, R.layout.item_personal_detail);
        this.isReward = isReward;
    }

    /**
     * Runs on every bind, so all listeners are reassigned each time. Each lambda captures the
     * dataBean of this bind rather than a position, so a click acts on the item currently shown in
     * the row.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommentBean dataBean) {
        // The subject is shown after a fixed label prefix.
        helper.setText(R.id.tv_title_item_personal_detail, "悬赏：" + dataBean.getSubject());
        ImageView imageView = helper.getImageView(R.id.iv_head_item_personal_detail);
        GlideLoadPictureUtils.loadUserHead(mContext, dataBean.getAvatar(), imageView);
        helper.setText(R.id.tv_nickname_item_personal_detail, dataBean.getAuthor());
        //选中头像
        imageView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Negated, so the author's page opens in the opposite mode: a reward list opens it
            // with isReward false, and a non-reward list opens it with true.
            bundle.putBoolean("isReward", !isReward);
            bundle.putString("uid", dataBean.getAuthorid());
            ActivityUtils.startActivity(bundle, PersonalDetailActivity.class);
        });
        //选中头像
        helper.getView(R.id.tv_nickname_item_personal_detail).setOnClickListener(v -> imageView.performClick());
        //选中edit
        helper.getView(R.id.tv_edit_item_personal_detail).setOnClickListener(v -> {
            Log.i("yitu", "onClick: start");
            Bundle bundle = new Bundle();
            // Edit reopens RewardCommentActivity with the whole bean so the screen can be
            // prefilled. Every comment and reply Bundle built in this adapter carries type "1".
            bundle.putBoolean("isEdit", true);
            bundle.putString("id", dataBean.getId());
            bundle.putSerializable("dataBean", dataBean);
            bundle.putString("userType", isReward ? "2" : "1");
            //修改评价
            bundle.putString("type", "1");
            ActivityUtils.startActivity(bundle, RewardCommentActivity.class);
        });
        helper.getView(R.id.tv_add_comment_item_personal_detail).setOnClickListener(v -> {
            // Append opens the same comment screen with isAppend instead of isEdit, and passes
            // only the review id, not the bean.
            Bundle bundle = new Bundle();
            bundle.putString("id", dataBean.getId());
            bundle.putBoolean("isAppend", true);
            bundle.putString("type", "1");
            ActivityUtils.startActivity(bundle, RewardCommentActivity.class);
        });
        //选中reply
        helper.getView(R.id.tv_reply_item_personal_detail).setOnClickListener(v -> {
            // The reply screen receives the review id under the key eid rather than id.
            Bundle bundle = new Bundle();
            bundle.putString("eid", dataBean.getId());
            bundle.putString("type", "1");
            ActivityUtils.startActivity(bundle, CommentReplyActivity.class);
        });
        //选择投诉
        helper.getView(R.id.tv_complain_item_personal_detail).setOnClickListener(v -> ActivityUtils.startActivity(RewardComplaintActivity.class));
        TextView tvEvaluate = helper.getTextView(R.id.tv_evaluate_item_personal_detail);
        // Rating "1" uses the good-selected icon, while "2" and "3" share the bad-selected icon;
        // each rating sets its own label. The icon goes in the right-hand slot. setBounds to its
        // minimum size is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws the drawable at whatever bounds it already has.
        switch (dataBean.getRating()) {
            case "1":
                tvEvaluate.setText("好评");
                Drawable drawableStart = mContext.getResources().getDrawable(R.drawable.ic_comment_good_selected);
                drawableStart.setBounds(0, 0, drawableStart.getMinimumWidth(), drawableStart.getMinimumHeight());
                tvEvaluate.setCompoundDrawables(null, null, drawableStart, null);
                break;
            case "2":
                tvEvaluate.setText("中评");
                Drawable drawableStart1 = mContext.getResources().getDrawable(R.drawable.ic_comment_bad_selected);
                drawableStart1.setBounds(0, 0, drawableStart1.getMinimumWidth(), drawableStart1.getMinimumHeight());
                tvEvaluate.setCompoundDrawables(null, null, drawableStart1, null);
                break;
            case "3":
                tvEvaluate.setText("差评");
                Drawable drawableStart2 = mContext.getResources().getDrawable(R.drawable.ic_comment_bad_selected);
                drawableStart2.setBounds(0, 0, drawableStart2.getMinimumWidth(), drawableStart2.getMinimumHeight());
                tvEvaluate.setCompoundDrawables(null, null, drawableStart2, null);
                break;
        }
        // An attitude score of 0 hides all three score lines. Otherwise all three are shown: the
        // third is always attitude, and the first two are description and fee in reward mode, or
        // efficiency and quality otherwise.
        if (dataBean.getAttitude() == 0) {
            helper.setVisibility(R.id.tv_evaluate1_item_personal_detail, View.GONE);
            helper.setVisibility(R.id.tv_evaluate2_item_personal_detail, View.GONE);
            helper.setVisibility(R.id.tv_evaluate3_item_personal_detail, View.GONE);
        } else {
            helper.setVisibility(R.id.tv_evaluate1_item_personal_detail, View.VISIBLE);
            helper.setVisibility(R.id.tv_evaluate2_item_personal_detail, View.VISIBLE);
            helper.setVisibility(R.id.tv_evaluate3_item_personal_detail, View.VISIBLE);
            if (isReward) {
                helper.setText(R.id.tv_evaluate1_item_personal_detail, "描述  " + dataBean.getDescription());
                helper.setText(R.id.tv_evaluate2_item_personal_detail, "费用  " + dataBean.getFee());
                helper.setText(R.id.tv_evaluate3_item_personal_detail, "态度  " + dataBean.getAttitude());
            } else{
                helper.setText(R.id.tv_evaluate1_item_personal_detail, "效率  " + dataBean.getEfficiency());
                helper.setText(R.id.tv_evaluate2_item_personal_detail, "质量  " + dataBean.getQuality());
                helper.setText(R.id.tv_evaluate3_item_personal_detail, "态度  " + dataBean.getAttitude());
            }
        }
        TextView tvContent = helper.getTextView(R.id.tv_content_item_personal_detail);
        // An empty or null message hides the text view. Otherwise the message is formatted by
        // FormatContentUtils and its emoji markup is turned into spans sized to the view's text
        // size. LinkMovementMethod lets clickable spans in the text respond to taps.
        if (TextUtils.isEmpty(dataBean.getMessage())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(SpannableMaker.buildEmotionSpannable(mContext,
                    FormatContentUtils.getFormatContent(dataBean.getMessage()), (int) tvContent.getTextSize()), TextView.BufferType.SPANNABLE);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        helper.setText(R.id.tv_date_item_personal_detail, dataBean.getDateline());
        NineGridView nineGridView = (NineGridView) helper.getView(R.id.nineGridView_item_personal_detail);
        List<String> pics = dataBean.getImg();
        List<ImageInfo> imagesInfo = new ArrayList<>();
        // Each URL is used unchanged as the thumbnail. The large preview uses the part before the
        // first "?", so "a.jpg?w=200" previews "a.jpg". An empty list hides the grid.
        if (pics.size() > 0) {
            nineGridView.setVisibility(View.VISIBLE);
            for (String str : pics) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(str);
                if (str.contains("?")) {
                    imageInfo.setBigImageUrl(str.substring(0, str.indexOf("?")));
                } else {
                    imageInfo.setBigImageUrl(str);
                }
                imageInfo.getImageViewHeight();
                imageInfo.getImageViewWidth();
                imagesInfo.add(imageInfo);
            }
            final NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContext, imagesInfo);
            // A single image is drawn square at 60% of the screen width, for example (int)(1080 *
            // 0.6) = 648 px on a 1080 px wide screen.
            nineGridView.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
            nineGridView.setSingleImageRatio(1.0f);
            nineGridView.setAdapter(nineGridViewClickAdapter);

        } else {
            nineGridView.setVisibility(View.GONE);
        }
        LinearLayout layoutVideo = (LinearLayout) helper.getView(R.id.ll_video_layout_item_personal_detail);
        CustomVideoPlayer videoPlayer = (CustomVideoPlayer) helper.getView(R.id.videoPlayer_item_personal_detail);
        // The video block is built only when attachment is "2" and attachvideo is not empty. Any
        // other attachment value hides the block.
        if ("2".equals(dataBean.getAttachment())) {
            CommentBean.AttachvideoBean video = dataBean.getAttachvideo();
            if (!ObjectUtils.isEmpty(video)) {
                //显示layoutVideo
                layoutVideo.setVisibility(View.VISIBLE);
                // Width and height arrive as strings and are parsed only to choose between the
                // landscape and portrait layouts below.
                int width = Integer.parseInt(video.getWidth());
                int height = Integer.parseInt(video.getHeight());
                String coverURL = video.getCoverURL();
                String playAuth = video.getPlayAuth();

                LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) videoPlayer.getLayoutParams();
                // A zero width, or a width larger than the height, gives the landscape layout.
                // With a 1080 px screen and 40 dp = 120 px (density 3), the player is 960 px wide
                // and 960*54/96 = 540 px high, with orientation 0. Otherwise it is 1080*3/5 = 648
                // px wide and 648*4/3 = 864 px high, with orientation 1.
                if (width == 0 || width == 0 || width > height) {
                    videoParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40));
                    videoParams.height = videoParams.width * 54 / 96;
                    videoPlayer.setVideoOrientation(0);
                } else {
                    videoParams.width = ScreenUtils.getScreenWidth() * 3 / 5;
                    videoParams.height = videoParams.width * 4 / 3;
                    videoPlayer.setVideoOrientation(1);
                }
                Log.w("zzj", "视频.width===>" + width);
                Log.w("zzj", "视频.height===>" + height);
                Log.w("zzj", "layoutParams.width===>" + videoParams.width);
                Log.w("zzj", "layoutParams.height===>" + videoParams.height);
                // The layout params are changed in place and then reassigned, so that the view
                // requests a new layout with the new size.
                videoPlayer.setLayoutParams(videoParams);
                // The play auth is turned into a URL by the application's proxy. That URL is the
                // only entry in the source map, stored under an empty key, and playback loops.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("", MyApplication.getProxy(mContext).getProxyUrl(playAuth));
                JZDataSource jzDataSource = new JZDataSource(map, "");
                jzDataSource.looping = true;
                jzDataSource.headerMap.put("key", "value");
                videoPlayer.setUp(jzDataSource, 1);
                // The cover is centre-cropped into the player's thumbnail view.
                // DiskCacheStrategy.ALL caches both the original and the transformed image on
                // disk.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CenterCrop());
                Glide.with(videoPlayer.getContext())
                        .load(coverURL).apply(options).into(videoPlayer.thumbImageView);
            }
        } else {
            layoutVideo.setVisibility(View.GONE);
        }
        // Only the first reply is shown, as "author :  message", with a colour span over the
        // author's name. For author "Tom" in "Tom :  hi", the span covers characters 0 to 3.
        if (dataBean.getReply().size() > 0) {
            helper.setVisibility(R.id.ll_comment_item_personal_detail, View.VISIBLE);
            TextView tvCommet = helper.getTextView(R.id.tv_comment_item_personal_detail);
            tvCommet.setVisibility(View.VISIBLE);
            CommentBean.ReplyBean replyBean = dataBean.getReply().get(0);
            String content = replyBean.getAuthor() + " :  " + replyBean.getMessage();
            Spannable spannable = SpannableMaker.buildEmotionSpannable(mContext,
                    FormatContentUtils.getFormatContent(content), (int) tvCommet.getTextSize());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannable);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, replyBean.getAuthor().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommet.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            tvCommet.setMovementMethod(LinkMovementMethod.getInstance());
            helper.setText(R.id.tv_comment_date_item_personal_detail, replyBean.getDateline());
            // The reply's edit link is visible only when isedit is "1". Its listener opens the
            // reply screen in edit mode with the reply's pid and current message.
            if ("1".equals(replyBean.getIsedit())) {
                helper.setVisibility(R.id.tv_edit_comment_item_personal_detail, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.tv_edit_comment_item_personal_detail, View.GONE);
            }
            helper.getView(R.id.tv_edit_comment_item_personal_detail).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("pid", replyBean.getPid());
                bundle.putBoolean("isEdit", true);
                bundle.putString("message", replyBean.getMessage());
                bundle.putString("type", "1");
                ActivityUtils.startActivity(bundle, CommentReplyActivity.class);
            });

        } else {
            helper.setVisibility(R.id.ll_comment_item_personal_detail, View.GONE);
        }
        // Each action button is shown only for the exact value "1"; null or any other value hides
        // it.
        if ("1".equals(dataBean.getComplaint_show())) {
            helper.setVisibility(R.id.tv_complain_item_personal_detail, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_complain_item_personal_detail, View.GONE);
        }
        if ("1".equals(dataBean.getEdit_show())) {
            helper.setVisibility(R.id.tv_edit_item_personal_detail, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_edit_item_personal_detail, View.GONE);
        }
        if ("1".equals(dataBean.getReply_show())) {
            helper.setVisibility(R.id.tv_reply_item_personal_detail, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_reply_item_personal_detail, View.GONE);
        }
        if ("1".equals(dataBean.getAppend_show())) {
            helper.setVisibility(R.id.tv_add_comment_item_personal_detail, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_add_comment_item_personal_detail, View.GONE);
        }

        //点击编辑按钮
        helper.getView(R.id.tv_edit_append_item_personal_detail).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Editing the appended review passes its own id from getIdX and the AppendBean itself,
            // with both isAppend and isEdit set.
            bundle.putString("id", dataBean.getAppendX().get(0).getIdX());
            bundle.putBoolean("isAppend", true);
            bundle.putBoolean("isEdit", true);
            bundle.putSerializable("appendBean", (Serializable) dataBean.getAppendX().get(0));
            bundle.putString("type", "1");
            ActivityUtils.startActivity(bundle, RewardCommentActivity.class);
        });
        //点击回复按钮
        helper.getView(R.id.tv_reply_append_item_personal_detail).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Replying to the appended review uses the append's id, not the main review's, as eid.
            bundle.putString("eid", dataBean.getAppendX().get(0).getIdX());
            bundle.putString("type", "1");
            ActivityUtils.startActivity(bundle, CommentReplyActivity.class);
        });
        //点击投诉按钮
        helper.getView(R.id.tv_complain_append_item_personal_detail).setOnClickListener(v -> ActivityUtils.startActivity(RewardComplaintActivity.class));

        // An empty append list hides the whole append block and ends the bind here, because
        // nothing bound below would be visible.
        List<CommentBean.AppendBean> appendBeans = dataBean.getAppendX();
        if(appendBeans.size()>0) {
            helper.setVisibility(R.id.cl_append_item_personal_detail, View.VISIBLE);
        }else{
            helper.setVisibility(R.id.cl_append_item_personal_detail, View.GONE);
            return;
        }
        // The appended text follows the same empty check and emoji formatting as the main message.
        TextView tv_content_append = helper.getTextView(R.id.tv_content_append_item_personal_detail);
        CommentBean.AppendBean appendBean = appendBeans.get(0);
        if(TextUtils.isEmpty(appendBean.getMessageX())){
            tv_content_append.setVisibility(View.GONE);
        }else {
            tv_content_append.setVisibility(View.VISIBLE);
            tv_content_append.setText(SpannableMaker.buildEmotionSpannable(mContext,
                    FormatContentUtils.getFormatContent(appendBean.getMessageX()), (int) tv_content_append.getTextSize()),TextView.BufferType.SPANNABLE);
            tv_content_append.setMovementMethod(LinkMovementMethod.getInstance());
        }
        //补充 时间
        helper.setText(R.id.tv_date_append_item_personal_detail, appendBean.getDatelineX());
        NineGridView nineGridViewAppend = (NineGridView) helper.getView(R.id.nineGridView_append_item_personal_detail);
        List<String> picsAppend = appendBean.getImgX();
        List<ImageInfo> imagesInfoAppend = new ArrayList<>();
        // Uses the same thumbnail and large-image URL split, and the same square 60%-width
        // single-image size, as the main grid.
        if (picsAppend.size() > 0) {
            nineGridViewAppend.setVisibility(View.VISIBLE);
            for (String str : picsAppend) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(str);
                if (str.contains("?")) {
                    imageInfo.setBigImageUrl(str.substring(0, str.indexOf("?")));
                } else {
                    imageInfo.setBigImageUrl(str);
                }
                imageInfo.getImageViewHeight();
                imageInfo.getImageViewWidth();
                imagesInfoAppend.add(imageInfo);
            }
            final NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContext, imagesInfoAppend);
            nineGridViewAppend.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
            nineGridViewAppend.setSingleImageRatio(1.0f);
            nineGridViewAppend.setAdapter(nineGridViewClickAdapter);

        } else {
            nineGridViewAppend.setVisibility(View.GONE);
        }

        LinearLayout layoutVideoAppend = (LinearLayout) helper.getView(R.id.ll_video_layout_append_item_personal_detail);
        CustomVideoPlayer videoPlayerAppend = (CustomVideoPlayer) helper.getView(R.id.videoPlayer_append_item_personal_detail);

        // Unlike the main video, the appended video also needs a non-empty playAuth before its
        // block is shown.
        if ("2".equals(appendBean.getAttachmentX())) {
            CommentBean.AppendBean.AttachvideoBean videoX = appendBean.getAttachvideoX();
            //当attachvideoX不为null && playAuth不为空时
            if (!ObjectUtils.isEmpty(videoX) && !StringUtils.isEmpty(videoX.getPlayAuth())) {

                layoutVideoAppend.setVisibility(View.VISIBLE);

                int width = Integer.parseInt(videoX.getWidth());
                int height = Integer.parseInt(videoX.getHeight());

                String coverURL = videoX.getCoverURL();
                String playAuth = videoX.getPlayAuth();
                LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) videoPlayerAppend.getLayoutParams();
                // Uses the same sizing rule as the main video: landscape at screen width minus 40
                // dp in a 54:96 ratio, otherwise 3/5 of the screen width in a 4:3 tall ratio.
                if(width==0||width==0||width>height){
                    videoParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40));
                    videoParams.height = videoParams.width * 54 /96;
                    videoPlayerAppend.setVideoOrientation(0);
                }else {
                    videoParams.width = ScreenUtils.getScreenWidth() * 3 / 5;
                    videoParams.height = videoParams.width * 4 / 3;
                    videoPlayerAppend.setVideoOrientation(1);
                }
                Log.w("zzj","视频.width===>"+width);
                Log.w("zzj","视频.height===>"+height);
                Log.w("zzj","layoutParams.width===>"+videoParams.width);
                Log.w("zzj","layoutParams.height===>"+videoParams.height);
                videoPlayerAppend.setLayoutParams(videoParams);
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("", MyApplication.getProxy(mContext).getProxyUrl(playAuth));
                JZDataSource jzDataSource = new JZDataSource(map, "");
                jzDataSource.looping = true;
                jzDataSource.headerMap.put("key", "value");
                videoPlayerAppend.setUp(jzDataSource, 1);
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CenterCrop());
                Glide.with(videoPlayerAppend.getContext())
                        .load(coverURL).apply(options).into(videoPlayerAppend.thumbImageView);
            }
        } else {
            layoutVideoAppend.setVisibility(View.GONE);
        }
        // Shows the first reply to the appended review with the same coloured author prefix, and
        // an edit link when its isedit is "1".
        if(dataBean.getAppendX().get(0).getReplyX().size()>0) {
            helper.setVisibility(R.id.ll_comment_append_item_personal_detail, View.VISIBLE);
            TextView tvCommetAppend = helper.getTextView(R.id.tv_comment_append_item_personal_detail);
            tvCommetAppend.setVisibility(View.VISIBLE);
            CommentBean.AppendBean.ReplyBean replyBeanAppend = dataBean.getAppendX().get(0).getReplyX().get(0);
            String contentAppend = replyBeanAppend.getAuthor() + " :  " + replyBeanAppend.getMessage();
            Spannable spannableAppend = SpannableMaker.buildEmotionSpannable(mContext,
                    FormatContentUtils.getFormatContent(contentAppend), (int) tvCommetAppend.getTextSize());
            SpannableStringBuilder spannableStringBuilderAppend = new SpannableStringBuilder(spannableAppend);
            spannableStringBuilderAppend.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, replyBeanAppend.getAuthor().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommetAppend.setText(spannableStringBuilderAppend, TextView.BufferType.SPANNABLE);
            tvCommetAppend.setMovementMethod(LinkMovementMethod.getInstance());
            helper.setText(R.id.tv_comment_append_date_item_personal_detail, replyBeanAppend.getDateline());
            if ("1".equals(replyBeanAppend.getIsedit())) {
                helper.setVisibility(R.id.tv_edit_comment_append_item_personal_detail, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.tv_edit_comment_append_item_personal_detail, View.GONE);
            }
            helper.getView(R.id.tv_edit_comment_append_item_personal_detail).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("pid", replyBeanAppend.getPid());
                bundle.putBoolean("isEdit", true);
                bundle.putString("message", replyBeanAppend.getMessage());
                bundle.putString("type", "1");
                ActivityUtils.startActivity(bundle, CommentReplyActivity.class);
            });
        }else {
            helper.setVisibility(R.id.ll_comment_append_item_personal_detail, View.GONE);
        }
        // The appended review's own flags (reply_showX, complaint, edit_showX) each show their
        // button only when equal to "1".
        if ("1".equals(appendBean.getReply_showX())) {
            helper.setVisibility(R.id.tv_reply_append_item_personal_detail, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_reply_append_item_personal_detail, View.GONE);
        }
        if ("1".equals(appendBean.getComplaint())) {
            helper.setVisibility(R.id.tv_complain_append_item_personal_detail, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_complain_append_item_personal_detail, View.GONE);
        }
        if ("1".equals(appendBean.getEdit_showX())) {
            helper.setVisibility(R.id.tv_edit_append_item_personal_detail, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_edit_append_item_personal_detail, View.GONE);
        }
    }
}
