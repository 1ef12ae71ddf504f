/*
 * Binds each UserReplyBean.DataBean into a ReplyListDataAdapterVH row. A row has an author header
 * with a level or title badge and a follow button, a title and folded body with emoji spans,
 * counters, either an image grid or a video player, and a like toggle. The constructor keeps the
 * Activity and registers the header and counter views as child-click targets, so their taps reach
 * whatever item-child listener the owner installs. BaseQuickAdapter calls convert for every bound
 * row, and convert resets each visibility it touches because holders are recycled. Like and unlike
 * taps go through postZan, which posts to the API and, on success, writes the new state and count
 * back into the same DataBean so the next bind shows them.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.reply;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jzvd.JZDataSource;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.UserReplyBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.PhoneUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.textview.FoldTextView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

/**
 * Rows are typed by UserReplyBean.DataBean; convert reads views both through
 * ReplyListDataAdapterVH's named fields (mTvUserName, JZ_videoPlayer, coupon_popup and others) and
 * through getView lookups by id.
 */
public class ReplyListDataAdapter extends BaseQuickAdapter<UserReplyBean.DataBean, ReplyListDataAdapterVH> {

    /**
     * 上下文
     */
    private Activity mActivity;
    /**
     * Set once in the constructor from the screen size at that moment; it is not recomputed when
     * the row is bound.
     */
    private int videoHeight;

    /**
     * The Activity is kept because the name-click handler starts MerchantHomePageActivity from it
     * and toasts and emoji spans are built with it.
     */
    public ReplyListDataAdapter(int layoutId, List<UserReplyBean.DataBean> datas, Activity activity) {
        super(layoutId, datas);
        mActivity = activity;
        //计算视频高度
        float screenWithHeightPercent = (float) PhoneUtils.getScreenWidth(activity) / (float) PhoneUtils.getScreenHeight(activity);
        // On a 1080x1920 screen the ratio is 0.5625; 1080*3/5 is 648 in int arithmetic, 648/0.5625
        // is 1152, and times 0.8 gives 921.6, truncated to 921.
        videoHeight = (int) (PhoneUtils.getScreenWidth(activity) * 3 / 5 / screenWithHeightPercent * 8f / 10f);
        // Taps on these views are not handled here; BaseQuickAdapter routes them to the item-child
        // click listener that the adapter's owner sets.
        addChildClickViewIds(R.id.btn_head_user_attention, R.id.tv_head_user_plate, R.id.iv_head_user_close, R.id.rl_ry_read_num, R.id.rl_ry_share_num, R.id.rl_ry_comment_num, R.id.iv_head_user_icon);
    }


    @Override
    protected void convert(ReplyListDataAdapterVH holder, UserReplyBean.DataBean dataBean) {
        ImageView imageView = holder.getView(R.id.iv_head_user_icon);
        // The avatar is cropped to a circle and uses default_tx while loading and on error;
        // DiskCacheStrategy.NONE skips Glide's disk cache for these images.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getContext()).load(dataBean.getAuthoravatar()).apply(requestOptions).into(imageView);

        holder.mTvUserName.setText(dataBean.getAuthor());
        // An author id of "0" marks an anonymous post, so the tap only shows a toast; any other id
        // opens the author's home page with the id passed as the "uid" extra.
        holder.mTvUserName.setOnClickListener(v -> {
            if ("0".equals(dataBean.getAuthorid())) {
                ToastUtilNew.showTextToast(mActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mActivity, MerchantHomePageActivity.class);
                intent.putExtra("uid", dataBean.getAuthorid());
                mActivity.startActivity(intent);
            }
        });
        holder.mTvUserTime.setText(dataBean.getDateline());
        holder.mTvUserFans.setText("粉丝 " + dataBean.getFans());
        // Anonymous authors keep the fans view's space (INVISIBLE rather than GONE), so the header
        // layout does not shift.
        if ("0".equals(dataBean.getAuthorid())) {
            holder.mTvUserFans.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvUserFans.setVisibility(View.VISIBLE);
        }

        //判断是否是匿名
        if ("0".equals(dataBean.getAuthorid())) {
            // Anonymous rows hide all three badge views; the grade switch runs only for named
            // authors, and getGrouptitle must then be non-null because a switch on a null String
            // throws NullPointerException.
            holder.tv_head_user_grade.setVisibility(View.GONE);
            holder.iv_head_user_grade.setVisibility(View.GONE);
            holder.iv_head_user_icon_grade.setVisibility(View.GONE);
        } else {
            //判断用户等级
            switch (dataBean.getGrouptitle()) {
                // Lv1 to Lv6 use the yellow text badge and Lv7 to Lv9 the gules one; every Lv case
                // shows only the text badge and hides both image badges.
                case "Lv1":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv1");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv2":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv2");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv3":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv3");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv4":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv4");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv5":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv5");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv6":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv6");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv7":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                    holder.tv_head_user_grade.setText("Lv7");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv8":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                    holder.tv_head_user_grade.setText("Lv8");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv9":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                    holder.tv_head_user_grade.setText("Lv9");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                //荣誉会员
                case "荣誉会员":
                    // Title cases hide the text badge and show an image badge instead; some also
                    // show the small mark over the avatar (iv_head_user_icon_grade).
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                //贵宾
                case "贵宾":
                    // 贵宾 is the only title that uses vip_title together with the vip_v avatar
                    // mark.
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                    break;
                //带空格的贵宾
                case "贵 宾":
                    // The spaced spelling is matched separately and shows the honorary-member
                    // image with no avatar mark, unlike the unspaced 贵宾.
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                //发言人
                case "发言人":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                    break;
                //商家
                case "V商家":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                    break;
                //版主
                case "版主":
                // All four moderator spellings share the same title image and avatar mark.
                case "版 主":
                case "首席版主":
                case "大区版主":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                    break;
                default:
                    // Any unmatched title, for example "Lv10", hides every badge.
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
            }
        }

        //分类
        holder.mTvUserPlate.setText(dataBean.getForumname());
        //阅读数
        holder.mTvUserReadNums.setText("阅读 " + dataBean.getViews());

        //标题处理
        String title = dataBean.getSubject();

        //status 为2或3时标题加警告，closed 为1时标题加关闭
        if ("2".equals(dataBean.getStatus()) || "3".equals(dataBean.getStatus())) {
            // Status "3" gets this warning suffix and also the shield notice further down, since
            // that check covers "1" and "3".
            title = title + " [警告]";
        }

        // Both suffixes can apply; status "2" with closed "1" gives "title [警告] [关闭]".
        if ("1".equals(dataBean.getClosed())) {
            title = title + " [关闭]";
        }

        // Emoji images are sized to the title's current text size in pixels so they line up with
        // the text.
        Spannable spannableString = SpannableMaker.buildEmotionSpannable(mActivity, title, (int) holder.mTvUserTitle.getTextSize());
        holder.mTvUserTitle.setText(spannableString);
        //内容
        FoldTextView main_content = holder.mTvUserContent;

        // When the checked message is empty the body view is hidden entirely rather than left
        // blank.
        String content = PhoneUtils.checkString(dataBean.getMessage());
        if (TextUtils.isEmpty(content)) {
            main_content.setVisibility(View.GONE);
        } else {
            main_content.setVisibility(View.VISIBLE);
            main_content.setText(content);

            // The second setText replaces the plain text with the emoji-span version;
            // BufferType.SPANNABLE keeps the spans editable in the FoldTextView.
            main_content.setText(SpannableMaker.buildEmotionSpannable(getContext(), content, (int) main_content.getTextSize()), TextView.BufferType.SPANNABLE);
        }

        //分享
        holder.setText(R.id.tv_head_user_share, dataBean.getSharetimes());
        //预览
        holder.setText(R.id.tv_head_user_read_num, dataBean.getViews());
        // 评论
        holder.setText(R.id.tv_head_user_comment, dataBean.getReplies());

        NineGridView nineGridView = (NineGridView) holder.getView(R.id.nine_head_user_imgs);
        LinearLayout JZ_ll_videoPlayer_layout = holder.JZ_ll_videoPlayer_layout;
        CustomVideoPlayer myJzvdStd = holder.JZ_videoPlayer;

        // Both media views are hidden first, so a recycled holder never shows the previous row's
        // grid or video; attachment types other than "0" and "2" leave both hidden.
        nineGridView.setVisibility(View.GONE);
        JZ_ll_videoPlayer_layout.setVisibility(View.GONE);
        List<String> attach = dataBean.getAttach();
        List<ImageInfo> imageInfo = new ArrayList<>();

        // Attachment type "0" is images; getAttach must be non-null here, as size() is called on
        // it.
        if ("0".equals(dataBean.getAttachtype())) {
            //图片
            //说明无图片
            if (attach.size() == 0 || attach.isEmpty()) {
                // Both checks test the same thing; an empty list keeps the grid hidden.
                nineGridView.setVisibility(View.GONE);
            } else {
                nineGridView.setVisibility(View.VISIBLE);
                JZ_ll_videoPlayer_layout.setVisibility(View.GONE);
                for (String imgUrl : attach) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(imgUrl);
                    // The thumbnail keeps the full URL while the large image drops everything from
                    // the first "?", so "a.jpg?w=200" previews as "a.jpg".
                    if (imgUrl.contains("?")) {
                        info.setBigImageUrl(imgUrl.substring(0, imgUrl.indexOf("?")));
                    } else {
                        info.setBigImageUrl(imgUrl);
                    }
                    imageInfo.add(info);
                }
                // A lone image is drawn as a square 60% of the screen width, for example 648x648
                // on a 1080-pixel-wide screen.
                nineGridView.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));//初始化宫格状ImageView宽高
                nineGridView.setSingleImageRatio(1f);//初始化宽高比
                // The click adapter gets the image list plus the bean's image count for the
                // preview.
                nineGridView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo, dataBean.getImageNum()));

            }
        }


        // Attachment type "2" is a video; it overrides the grid because it is checked after the
        // image branch.
        if ("2".equals(dataBean.getAttachtype())) {
            nineGridView.setVisibility(View.GONE);
            JZ_ll_videoPlayer_layout.setVisibility(View.VISIBLE);
            //视频
            Gson gson = new Gson();
            // The video attachment is turned back into JSON with Gson so its fields can be read by
            // key with org.json.
            String string = gson.toJson(dataBean.getAttachvideo());
            JSONObject jsonObject = null;

            int width = 0;       //视频宽
            int height = 0;      //视频高
            String coverURL = "";   //封面图
            String playAuth = "";
            try {
                jsonObject = new JSONObject(string);
                // The VideoId value is not kept, but if the key is absent the exception skips
                // every field read after it.
                jsonObject.getString("VideoId");
                width = jsonObject.getInt("Width");
                height = jsonObject.getInt("Height");
                coverURL = jsonObject.getString("CoverURL");
                playAuth = jsonObject.getString("PlayAuth");
            } catch (JSONException e) {
                // Fields read before the failure keep their values; the rest stay at 0 or "", and
                // a zero width falls to the landscape branch below.
                e.printStackTrace();
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) myJzvdStd.getLayoutParams();

            // A video no wider than it is tall is shown portrait: on a 1080-pixel screen width is
            // 1080*3/5 = 648 and height 648*4/3 = 864.
            if (width != 0 && width != 0 && width <= height) {
                params.width = ScreenUtils.getScreenWidth() * 3 / 5;
                params.height = params.width * 4 / 3;
                myJzvdStd.setVideoOrientation(1);
            } else {
                // Otherwise the player spans the screen minus 20dp at a 96:54 (16:9) ratio; with
                // 1080 pixels and 20dp = 60px, width is 1020 and height 1020*54/96 = 573.
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
                params.height = params.width * 54 / 96;
                myJzvdStd.setVideoOrientation(0);
            }
            myJzvdStd.setLayoutParams(params);

            LinkedHashMap<String, Object> urls = new LinkedHashMap<>();
            // The player plays a local proxy URL obtained from MyApplication's proxy for the
            // PlayAuth value rather than the value itself.
            urls.put("", MyApplication.getProxy(getContext()).getProxyUrl(playAuth));

            JZDataSource jzDataSource = new JZDataSource(urls,
                    dataBean.getSubject());
            // Looping makes the video restart when it ends instead of stopping.
            jzDataSource.looping = true;
            jzDataSource.headerMap.put("key", "value");
            myJzvdStd.setUp(jzDataSource, 1);
            RequestOptions requestOptions1 = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop());
            // The cover image goes into the player's thumbnail view, center-cropped and cached on
            // disk with DiskCacheStrategy.ALL.
            Glide.with(myJzvdStd.getContext())
                    .load(coverURL)
                    .apply(requestOptions1)
                    .into(myJzvdStd.thumbImageView);

            // The player is told its adapter position so that list-level playback code can match a
            // player to a row.
            myJzvdStd.positionInList = holder.getAdapterPosition();

        }

        /**
         * 关注按钮的处理
         */
        Button btn_head_user_attention = (Button) holder.getView(R.id.btn_head_user_attention);

        // getMutual must be non-null for named authors, since it is switched on as a String.
        String returnAttention = dataBean.getMutual();
        //判断是否是"0".equals(dataBean.getAuthorid())  是匿名
        if ("0".equals(dataBean.getAuthorid())) {
            btn_head_user_attention.setVisibility(View.GONE);
        } else {
            btn_head_user_attention.setVisibility(View.VISIBLE);
            //0-已关注，1-相互关注，2-已关注您，其他-未关注
            int i = -1;
            // The server string is mapped to an int code; anything other than "0", "1" or "2"
            // becomes -1, the not-followed state.
            switch (returnAttention) {
                case "0":
                    i = 0;
                    break;
                case "1":
                    i = 1;
                    break;
                case "2":
                    i = 2;
                    break;
                default:
                    i = -1;
                    break;
            }

            // Codes 0 and 1 (already following) share the orange style; 2 and -1 both offer a "+"
            // action in the blue style and differ only in wording.
            switch (i) {
                case 0:
                    btn_head_user_attention.setText("已关注");
                    btn_head_user_attention.setTextColor(ContextCompat.getColor(getContext(), R.color.text_new_select));
                    btn_head_user_attention.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_bg_ff6600_5dp));
                    break;
                case 1:
                    btn_head_user_attention.setText("相互关注");
                    btn_head_user_attention.setTextColor(ContextCompat.getColor(getContext(), R.color.text_new_select));
                    btn_head_user_attention.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_bg_ff6600_5dp));
                    break;
                case 2:
                    btn_head_user_attention.setText("+已关注您");
                    btn_head_user_attention.setTextColor(ContextCompat.getColor(getContext(), R.color.color_17acf6));
                    btn_head_user_attention.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_bg_17acf6_5dp));
                    break;
                default:
                    btn_head_user_attention.setText("+关注");
                    btn_head_user_attention.setTextColor(ContextCompat.getColor(getContext(), R.color.color_17acf6));
                    btn_head_user_attention.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_bg_17acf6_5dp));
                    break;
            }
        }


        /**
         * 点赞
         */
        LikeView likeView_zan = (LikeView) holder.getView(R.id.likeView_zan);

        // Both the like count and the like status must be present; the count must parse as an int
        // or Integer.parseInt throws.
        String liketimes = dataBean.getLiketimes();

        //likestatus 不为0表示已点赞
        boolean likeIsZan = !dataBean.getLikestatus().equals("0");
        // Any status other than "0" counts as liked, so "1" and "2" both show the liked state.
        likeView_zan.setLike(likeIsZan, Integer.parseInt(liketimes));
        // Each bind installs a fresh listener tied to this row's bean, so a recycled LikeView
        // never posts for a previous row.
        likeView_zan.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onClickLikeListener() {
                //点赞
                postZan("add", dataBean, likeView_zan);
            }

            @Override
            public void onCancelLikeListener() {
                //取消点赞
                postZan("del", dataBean, likeView_zan);
            }
        });

        //status 为1或3时显示屏蔽提示
        if ("1".equals(dataBean.getStatus()) || "3".equals(dataBean.getStatus())) {
            // Status "1" or "3" hides the body and all media and shows the shield notice; the
            // title and counters stay visible.
            holder.mTvUserContent.setVisibility(View.GONE);
            holder.rl_image_and_video_linshi.setVisibility(View.GONE);
            holder.coupon_popup.setVisibility(View.VISIBLE);
            holder.tv_shield_text.setText("该主题已被管理员屏蔽,仅有权限的管理员可见");
        } else {
            // Showing the media container here is needed because a recycled holder may have hidden
            // it for a shielded row.
            holder.rl_image_and_video_linshi.setVisibility(View.VISIBLE);
            holder.coupon_popup.setVisibility(View.GONE);
        }
    }

    /**
     * 请求点赞与取消点赞
     *
     * @param op  操作类型
     * @param tid 帖子id
     * @param pid 回复id
     */
    private void postZan(String op, String tid, String pid) {
        // Sends the same like request by post and reply id only and, because it has no bean or
        // view, only reports a non-success errnum without updating any state.
        Map<String, String> formDataParam = new HashMap<>();
        formDataParam.put("token", "");
        formDataParam.put("op", op);
        formDataParam.put("type", "tid");
        formDataParam.put("tid", tid);
        formDataParam.put("pid", pid);

        // RxTransformer.transform is applied before subscribing, and results arrive in the
        // BaseObserver's onSuccess or onFailure.
        ApiEngine.getInstance().getApiService().getZan(formDataParam)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean listData) {
                        String errmsg = listData.getErrmsg();
                        String errnum = listData.getErrnum();
                        // "E00000" is the success code; any other errnum is shown as a short toast
                        // with the server's message.
                        if (!"E00000".equals(errnum)) {
                            ToastUtils.showShort(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 请求点赞与取消点赞
     *
     * @param op  操作是点赞还是取消点赞 取值：add-点赞 del-取消点赞
     */
    private void postZan(String op, UserReplyBean.DataBean dataBean, LikeView likeView) {
        // op is "add" or "del", passed as the form field; tid and pid come from the bean, with
        // type fixed to "tid".
        Map<String, String> formDataParam = new HashMap<>();
        formDataParam.put("token", "");
        formDataParam.put("op", op);
        formDataParam.put("type", "tid");
        formDataParam.put("tid", dataBean.getTid());
        formDataParam.put("pid", dataBean.getPid());

        ApiEngine.getInstance().getApiService().getZan(formDataParam)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean listData) {
                        String errmsg = listData.getErrmsg();
                        String errnum = listData.getErrnum();
                        // The bean, not the LikeView, is the record that convert reads, so it is
                        // updated here to survive rebinding.
                        boolean isDel = "del".equals(op);
                        if ("E00000".equals(errnum)) {
                            if (isDel) {
                                dataBean.setLikestatus("0");
                                // On success the count moves by one from the bean's stored value:
                                // unliking 5 gives 4, liking 5 gives 6.
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) - 1));
                            } else {
                                dataBean.setLikestatus("1");
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) + 1));
                            }
                        } else {
                            // On a rejected request the bean is unchanged, so the view is reset to
                            // the state before the tap, liked for a refused unlike and not liked
                            // for a refused like, using the unchanged count.
                            if (isDel) {
                                likeView.setLike(true, Integer.parseInt(dataBean.getLiketimes()));
                            } else {
                                likeView.setLike(false, Integer.parseInt(dataBean.getLiketimes()));
                            }
                            ToastUtils.showShort(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        // On a network or transport failure the view is set to not liked with the
                        // bean's stored count, whichever op was sent.
                        likeView.setLike(false, Integer.parseInt(dataBean.getLiketimes()));
                    }
                });
    }

}
