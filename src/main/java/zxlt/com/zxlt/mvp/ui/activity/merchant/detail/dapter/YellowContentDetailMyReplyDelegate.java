/*
 * Binds one reply row in the merchant detail list. The delegate inflates the reply layout and
 * fills a ContentDetailMyReplyVH from a MyReplyBean. It shows the avatar, grade badge, pinned and
 * edited flags, the message with emotion spans, an image grid, up to two nested reply previews and
 * a like control. Taps on the row, message, reply area, like, name, avatar and edit button go back
 * to the owning MerchantDetailActivity, either as callbacks or as activity starts and toasts. The
 * blocked-status check runs last and overrides what was set before it. Click handlers write the
 * tapped reply's pid into shared fields just before calling the activity.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.dapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyReplyBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MySubBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder.ContentDetailMyReplyVH;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

/**
 * Handles MyReplyBean items. The activity passed in is the Glide host, the Context for spans,
 * toasts and intents, and the receiver of the row's callbacks.
 */
public class YellowContentDetailMyReplyDelegate extends ClickableAdapterDelegate<MyReplyBean, ContentDetailMyReplyVH> {
    private MerchantDetailActivity mContentDetailActivity;
    /**
     * Pid of the most recently tapped reply. The row, content and reply-area handlers each
     * overwrite it just before calling the activity.
     */
    private String pid;
    /**
     * Attachment URLs of the most recently tapped reply area. They are set together with pid and
     * passed straight to onReplyItemClick.
     */
    private List<String> imgsUrls;

    public YellowContentDetailMyReplyDelegate(MerchantDetailActivity contentDetailActivity) {
        mContentDetailActivity = contentDetailActivity;
    }

    @Override
    public ContentDetailMyReplyVH onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_activity_content_reply_my_item, parent, false);
        return new ContentDetailMyReplyVH(view);
    }

    @Override
    public void onItemClick(View v, MyReplyBean item, int position) {
        // A plain tap on the row sends the fans count, pid and whole item to the activity's
        // onMyReplyItemLongClick. The message text does the same below.
        pid = item.getPid();
        Log.w("ReplyDelegate", "position===>" + position);
        mContentDetailActivity.onMyReplyItemLongClick(item.getFans(), pid, item);
    }

    @Override
    public boolean onItemLongClick(View v, MyReplyBean item, int position) {
        // Reports every long press as handled, so a long press does nothing.
        return true;
    }

    @Override
    public void onBindViewHolder(ContentDetailMyReplyVH vh, int position, MyReplyBean dataBean) {
        super.onBindViewHolder(vh, position, dataBean);
        // The header title and divider appear only on the row at adapter position 1. Every other
        // position hides them, so a recycled holder never keeps them.
        if (position == 1) {
            vh.tv_my_reply_title.setVisibility(View.VISIBLE);
            vh.v_my_line.setVisibility(View.VISIBLE);

        } else {
            vh.tv_my_reply_title.setVisibility(View.GONE);
            vh.v_my_line.setVisibility(View.GONE);
        }


        final ImageView mIvUserIcon = vh.mIvUserIcon;
        // Circle-cropped avatar with the default image as placeholder and error drawable.
        // DiskCacheStrategy.NONE writes nothing to Glide's disk cache.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContentDetailActivity)
                .load(dataBean.getAvatar())
                .apply(options)
                .into(mIvUserIcon);
        vh.mTvUserName.setText(dataBean.getAuthor());
        /**用户等级*/
        String authorid = dataBean.getAuthorid();
        // An authorid of "0" marks a row with no user behind it. For it, all three badge views are
        // hidden, the fans count is made invisible, and name or avatar taps show a toast.
        if (!"0".equals(authorid)) {
            switch (dataBean.getGrouptitle()) {
                // Lv1 to Lv6 use one text background and Lv7 to Lv9 another. Each level case shows
                // only the text badge and hides both image badges.
                case "Lv1":
                    vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    vh.tv_head_user_grade.setText("Lv1");
                    vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv2":
                    vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    vh.tv_head_user_grade.setText("Lv2");
                    vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv3":
                    vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    vh.tv_head_user_grade.setText("Lv3");
                    vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv4":
                    vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    vh.tv_head_user_grade.setText("Lv4");
                    vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv5":
                    vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    vh.tv_head_user_grade.setText("Lv5");
                    vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv6":
                    vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    vh.tv_head_user_grade.setText("Lv6");
                    vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv7":
                    vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                    vh.tv_head_user_grade.setText("Lv7");
                    vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv8":
                    vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                    vh.tv_head_user_grade.setText("Lv8");
                    vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv9":
                    vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                    vh.tv_head_user_grade.setText("Lv9");
                    vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                // Named titles swap the text badge for an image badge. Some of them also show the
                // small icon next to the avatar; the others hide it.
                case "荣誉会员":
                    vh.tv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                    vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                case "贵宾":
                    vh.tv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                    vh.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                    break;
                case "贵 宾":
                    vh.tv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                    vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                case "发言人":
                    vh.tv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                    vh.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                    break;
                case "V商家":
                    vh.tv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                    vh.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                    break;
                // These four title spellings share the same pair of moderator images.
                case "版主":
                case "版 主":
                case "首席版主":
                case "大区版主":
                    vh.tv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                    vh.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                    break;
                // Any title not listed, including an empty one, hides every badge view. This keeps
                // a recycled holder from showing a previous user's grade.
                default:
                    vh.tv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Anonymous rows hide all three badge views whatever the group title says.
            vh.tv_head_user_grade.setVisibility(View.GONE);
            vh.iv_head_user_grade.setVisibility(View.GONE);
            vh.iv_head_user_icon_grade.setVisibility(View.GONE);

        }
        /**置顶*/
        if ("1".equals(dataBean.getStick())) {
            // Only a stick value of exactly "1" shows the pinned marker; null or any other value
            // hides it.
            vh.iv_reply_item_roof_placement.setVisibility(View.VISIBLE);
        } else {
            vh.iv_reply_item_roof_placement.setVisibility(View.GONE);
        }
        /**修改*/
        if ("1".equals(dataBean.getIsedit())) {
            vh.tv_reply_item_edit.setVisibility(View.VISIBLE);
        } else {
            vh.tv_reply_item_edit.setVisibility(View.GONE);
        }
        // The text is set even for anonymous rows; the branch below only changes its visibility.
        vh.tv_head_user_fans.setText("粉丝 " + dataBean.getFans());
        if ("0".equals(authorid)) {
            // INVISIBLE rather than GONE keeps the fans label's space in the layout.
            vh.tv_head_user_fans.setVisibility(View.INVISIBLE);
        } else {
            vh.tv_head_user_fans.setVisibility(View.VISIBLE);
        }

        String message = dataBean.getMessage();
        // An empty or null message hides the text view, so a row with only images shows just the
        // grid.
        if (TextUtils.isEmpty(message)) {
            vh.mTvUserReplyContent.setVisibility(View.GONE);
        } else {
            vh.mTvUserReplyContent.setVisibility(View.VISIBLE);
            // The message is first formatted by FormatContentUtils. SpannableMaker then turns it
            // into a Spannable whose emotion images are sized from the view's current text size in
            // pixels.
            Spannable spannable = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, FormatContentUtils.getFormatContent(message), (int) vh.mTvUserReplyContent.getTextSize());
            vh.mTvUserReplyContent.setText(spannable, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod makes any clickable spans in the message respond to touch.
            vh.mTvUserReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Tapping the message text behaves like tapping the row: it records pid and calls
        // onMyReplyItemLongClick.
        vh.mTvUserReplyContent.setOnClickListener(v -> {
            pid = dataBean.getPid();
            Log.w("ReplyDelegate", "position===>" + position);
            mContentDetailActivity.onMyReplyItemLongClick(dataBean.getFans(), pid, dataBean);
        });


        vh.mTvReplyTime.setText(dataBean.getDateline());
        // Each image URL becomes one ImageInfo for the nine-grid. The thumbnail keeps the full
        // URL, while the large image drops any query string.
        List<ImageInfo> imgs = new ArrayList<>();
        List<String> imgList = dataBean.getImg();
        if (imgList.size() > 0) {
            vh.mNineGridViewUserImgs.setVisibility(View.VISIBLE);
            for (String url : imgList) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(url);
                // The query string is cut at the first '?'. For example, "a.jpg?w=200" keeps
                // "a.jpg?w=200" as the thumbnail and uses "a.jpg" for the big image.
                if (url.contains("?")) {
                    imageInfo.setBigImageUrl(url.substring(0, url.indexOf("?")));
                } else {
                    imageInfo.setBigImageUrl(url);
                }
                imageInfo.getImageViewHeight();
                imageInfo.getImageViewWidth();
                imgs.add(imageInfo);
            }


            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContentDetailActivity, imgs);
            // A single image is shown square at 60% of screen width. For example, a 1080 px screen
            // gives a 648 x 648 px image.
            vh.mNineGridViewUserImgs.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
            vh.mNineGridViewUserImgs.setSingleImageRatio(1.0F);
            vh.mNineGridViewUserImgs.setAdapter(adapter);
        } else {
            vh.mNineGridViewUserImgs.setVisibility(View.GONE);
        }
        // The reply-count label and the whole reply area send the same callback with this reply's
        // pid and attachment list.
        vh.mTvReplyMessageNum.setOnClickListener(v -> {
            pid = dataBean.getPid();
            imgsUrls = dataBean.getAttach();
            mContentDetailActivity.onReplyItemClick(dataBean.getFans(), pid, imgsUrls);
        });
        vh.mllUserReplyContent.setOnClickListener(v -> {
            pid = dataBean.getPid();
            imgsUrls = dataBean.getAttach();
            mContentDetailActivity.onReplyItemClick(dataBean.getFans(), pid, imgsUrls);
        });
        List<MySubBean> sub = dataBean.getSub();
        // replies must be a decimal integer string. Integer.parseInt throws NumberFormatException
        // for null, empty or non-numeric values.
        int replies = Integer.parseInt(dataBean.getReplies());
        // Two previews and the total label appear only when both the server count and the sub list
        // reach 2. For example, replies "1" with two subs fails here, skips the next branch
        // because the size is not 1, and hides the reply area entirely.
        if (replies >= 2 && sub.size() >= 2) {
            vh.mllUserReplyContent.setVisibility(View.VISIBLE);
            vh.mTvReplyOne.setVisibility(View.VISIBLE);
            vh.tv_reply_item_three.setVisibility(View.VISIBLE);
            vh.mTvReplyMore.setVisibility(View.VISIBLE);
            /**第一条*/
            String replyName1 = sub.get(0).getAuthor();
            String content1 = sub.get(0).getMessage();
            boolean isAuthor1 = "1".equals(sub.get(0).getIsAuthor());
            String textContent1;
            if ("1".equals(sub.get(0).getStatus())) {
                vh.coupon_popup1.setVisibility(View.VISIBLE);
                textContent1 = replyName1;
            } else {
                if (isAuthor1) {
                    textContent1 = replyName1 + " 作者：" + content1;
                } else {
                    textContent1 = replyName1 + "：" + content1;
                }
                vh.coupon_popup1.setVisibility(View.GONE);
            }
            Spannable spannable1 = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, textContent1, (int) vh.mTvReplyOne.getTextSize());
            SpannableStringBuilder style1 = new SpannableStringBuilder(spannable1);
            // The name is colored from index 0 to its length. This assumes the emotion spannable
            // keeps the name's characters at the start of the text.
            style1.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, replyName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isAuthor1 && !"1".equals(sub.get(0).getStatus())) {
                // The label spans cover the two characters after the name and its space. For
                // example, name "Ann" (length 3) gives "Ann 作者：hi", and the span 4..6 covers
                // exactly the two label characters before the colon.
                style1.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6628")), replyName1.length() + 1, replyName1.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style1.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12f)), replyName1.length() + 1, replyName1.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//size
                style1.setSpan(new UnderlineSpan(), replyName1.length() + 1, replyName1.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//下划线
            }
            vh.mTvReplyOne.setText(style1, TextView.BufferType.SPANNABLE);
            /**第二条*/
            String replyName2 = sub.get(1).getAuthor();
            String content2 = sub.get(1).getMessage();
            boolean isAuthor2 = "1".equals(sub.get(1).getIsAuthor());
            String textContent2;
            if ("1".equals(sub.get(1).getStatus())) {
                vh.coupon_popup2.setVisibility(View.VISIBLE);
                textContent2 = replyName2;
            } else {
                if (isAuthor2) {
                    textContent2 = replyName2 + " 作者：" + content2;
                } else {
                    textContent2 = replyName2 + "：" + content2;
                }
                vh.coupon_popup2.setVisibility(View.GONE);
            }
            // The second preview is built with the same rules as the first and is shown in
            // tv_reply_item_three. Its emotion size comes from mTvReplyOne's text size.
            Spannable spannable2 = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, textContent2, (int) vh.mTvReplyOne.getTextSize());
            SpannableStringBuilder style2 = new SpannableStringBuilder(spannable2);
            style2.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, replyName2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isAuthor2 && !"1".equals(sub.get(1).getStatus())) {
                style2.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6628")), replyName2.length() + 1, replyName2.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style2.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12f)), replyName2.length() + 1, replyName2.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//size
                style2.setSpan(new UnderlineSpan(), replyName2.length() + 1, replyName2.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//下划线
            }
            vh.tv_reply_item_three.setText(style2, TextView.BufferType.SPANNABLE);
            // The label shows the server's total count, not the number of subs. For example,
            // replies "7" with two subs previews two and reports 7.
            vh.mTvReplyMore.setText("共有" + replies + "条回复");
        } else if (sub.size() == 1) {
            // A single sub shows one preview and hides the second preview, the total label and
            // both two-preview popups. A server count above 1 is not shown in this case.
            vh.mllUserReplyContent.setVisibility(View.VISIBLE);
            vh.tv_reply_item_three.setVisibility(View.GONE);
            vh.mTvReplyMore.setVisibility(View.GONE);
            vh.coupon_popup1.setVisibility(View.GONE);
            vh.coupon_popup2.setVisibility(View.GONE);
            vh.mTvReplyOne.setVisibility(View.VISIBLE);
            /**第一条*/
            String replyName1 = sub.get(0).getAuthor();
            String content1 = sub.get(0).getMessage();
            boolean isAuthor1 = "1".equals(sub.get(0).getIsAuthor());
            String textContent1;
            if ("1".equals(sub.get(0).getStatus())) {
                // In the one-preview layout the blocked popup for that preview is coupon_popup3,
                // not coupon_popup1.
                vh.coupon_popup3.setVisibility(View.VISIBLE);
                textContent1 = replyName1;
            } else {
                if (isAuthor1) {
                    textContent1 = replyName1 + " 作者：" + content1;
                } else {
                    textContent1 = replyName1 + "：" + content1;
                }
                vh.coupon_popup3.setVisibility(View.GONE);
            }
            Spannable spannable1 = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, textContent1, (int) vh.mTvReplyOne.getTextSize());
            SpannableStringBuilder style1 = new SpannableStringBuilder(spannable1);
            style1.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, replyName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isAuthor1 && !"1".equals(sub.get(0).getStatus())) {
                style1.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6628")), replyName1.length() + 1, replyName1.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style1.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12f)), replyName1.length() + 1, replyName1.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//size
                style1.setSpan(new UnderlineSpan(), replyName1.length() + 1, replyName1.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//下划线
            }
            vh.mTvReplyOne.setText(style1, TextView.BufferType.SPANNABLE);
        } else {
            // No preview is shown: the reply area and preview views are hidden, and so are the
            // row-level and single-preview popups.
            vh.mllUserReplyContent.setVisibility(View.GONE);
            vh.mTvReplyOne.setVisibility(View.GONE);
            vh.mTvReplyTwo.setVisibility(View.GONE);
            vh.tv_reply_item_three.setVisibility(View.GONE);
            vh.coupon_popup.setVisibility(View.GONE);
            vh.coupon_popup3.setVisibility(View.GONE);
            vh.coupon_popup3.setVisibility(View.GONE);
        }


        String likeTimes = dataBean.getLiketimes();
        String likeStatus = dataBean.getLikestatus();
        // Any likestatus other than "0" counts as liked. Both fields must be present: equals on a
        // null status throws, and parseInt on a non-numeric count throws.
        vh.mLikeView.setLike(!likeStatus.equals("0"), Integer.parseInt(likeTimes));
        vh.mLikeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onClickLikeListener() {
                // A like tells the activity first, then updates the bean so a later rebind shows
                // the new state. For example, liketimes "5" becomes "6".
                mContentDetailActivity.replyZanOps(true, dataBean.getPid());
                dataBean.setLikestatus("1");
                // count from the current value so repeated like/unlike stays consistent
                dataBean.setLiketimes(String.valueOf((Integer.parseInt(dataBean.getLiketimes()) + 1)));

            }

            @Override
            public void onCancelLikeListener() {
                // Cancelling reverses the like. Starting from "6" the count returns to "5" and the
                // status becomes "0".
                mContentDetailActivity.replyZanOps(false, dataBean.getPid());
                dataBean.setLikestatus("0");
                dataBean.setLiketimes(String.valueOf((Integer.parseInt(dataBean.getLiketimes()) - 1)));

            }
        });
        // The name and avatar share the same logic. An anonymous author only shows a toast; anyone
        // else opens MerchantHomePageActivity with the authorid as the "uid" extra.
        vh.mTvUserName.setOnClickListener(v -> {
            if ("0".equals(authorid)) {
                ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mContentDetailActivity, MerchantHomePageActivity.class);
                intent.putExtra("uid", authorid);
                mContentDetailActivity.startActivity(intent);
            }
        });
        vh.mIvUserIcon.setOnClickListener(v -> {
            if ("0".equals(authorid)) {
                ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mContentDetailActivity, MerchantHomePageActivity.class);
                intent.putExtra("uid", authorid);
                mContentDetailActivity.startActivity(intent);
            }
        });
        vh.tv_reply_item_edit.setOnClickListener(v -> {
            // The attachment list is copied into a new ArrayList before it is handed to
            // replyItemEdit with the thread id, pid and raw message.
            ArrayList<String> imgs1 = new ArrayList<>(dataBean.getAttach());
            mContentDetailActivity.replyItemEdit(dataBean.getTid(), dataBean.getPid(), dataBean.getMessage(), imgs1);
        });

        // Status "1" or "3" hides the message and image grid and shows the blocked popup with its
        // notice. This check must stay after the message and image bindings, because it overrides
        // the visibility they set.
        if ("1".equals(dataBean.getStatus()) || "3".equals(dataBean.getStatus())) {
            vh.mTvUserReplyContent.setVisibility(View.GONE);
            vh.mNineGridViewUserImgs.setVisibility(View.GONE);
            vh.coupon_popup.setVisibility(View.VISIBLE);
            vh.tv_shield_text.setText("该回复已被管理员屏蔽");
        } else {
            vh.coupon_popup.setVisibility(View.GONE);
        }

    }
}
