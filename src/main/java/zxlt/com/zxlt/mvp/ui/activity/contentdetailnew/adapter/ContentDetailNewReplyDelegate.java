/*
 * Binds one reply row in the content-detail list from a ReplyMoreBean, and wires the row's taps
 * back to the host ContentDetailNewActivity. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills in the avatar, name, grade badge, flag icons, emoji-rendered text, image
 * grid, up to two nested reply previews and the like button. Content and item taps call the
 * activity's onReplyItemLongClick; the nested-reply area calls onReplyItemClick through
 * toDiscussActivity; the edit tap calls replyItemEdit. postZan sends the like or unlike request.
 * On success it updates the bean, and on any error it resets the LikeView. The fields pid and
 * imgsUrls are shared by all rows and hold whatever the last bind or tap wrote.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder.ContentDetailListDataVH;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

/**
 * 评论
 */
public class ContentDetailNewReplyDelegate extends ClickableAdapterDelegate<ReplyMoreBean, ContentDetailListDataVH> {

    /**
     * Host activity: the Glide request owner, the Context for Intents and toasts, and the target
     * of every row callback.
     */
    private ContentDetailNewActivity mContentDetailActivity;
    /**
     * Recreated from the parent's context on every onCreateViewHolder call, so it always matches
     * the RecyclerView's context.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Shared across rows: overwritten with the attachment list of each bound row and again in
     * toDiscussActivity, so it holds the most recent row's images, not any fixed row's.
     */
    private List<String> imgsUrls; //评论配图
    /**
     * Shared across rows: written just before each callback to the activity, so it only holds the
     * pid of the last tapped row.
     */
    private String pid;

    /**
     * Keeps the activity reference for the lifetime of the delegate; all the click paths below
     * depend on it.
     */
    public ContentDetailNewReplyDelegate(ContentDetailNewActivity mContentDetailActivity) {
        this.mContentDetailActivity = mContentDetailActivity;
    }

    /**
     * Returns true, so a long press counts as handled and goes no further.
     */
    @Override
    public boolean onItemLongClick(View view, ReplyMoreBean item, int position) {


        return true;
    }

    /**
     * A tap on the row passes fans, pid, message and attachments to the activity's
     * onReplyItemLongClick, the same path as tapping the reply text.
     */
    @Override
    public void onItemClick(View view, ReplyMoreBean item, int i) {
        pid = item.getPid();
        Log.w("zzj", "position===>" + i);
        mContentDetailActivity.onReplyItemLongClick(item.getFans(), pid, item.getMessage(), item.getAttach(), item.getPid());
    }

    @Override
    public ContentDetailListDataVH onCreateViewHolder(ViewGroup viewGroup) {
        // The parent's context is used so the inflated views pick up the theme of the hosting
        // screen.
        mLayoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself; attaching here would
        // add it twice.
        View rootView = mLayoutInflater.inflate(R.layout.layout_activity_content_reply_ry_item, viewGroup, false);
        return new ContentDetailListDataVH(rootView);
    }


    @Override
    public void onBindViewHolder(ContentDetailListDataVH helper, int position, ReplyMoreBean dataBean) {
        // Runs the base class binding before any of this row's own setup.
        super.onBindViewHolder(helper, position, dataBean);

        // An author id of "0" marks an anonymous reply: grade badges are hidden, the fan count is
        // made invisible, and name or avatar taps show a toast instead of opening a home page.
        String userId = dataBean.getAuthorid();

        // Overwrites the shared field with this row's attachments on every bind.
        imgsUrls = dataBean.getAttach();
        dataBean.getLiketimes();

        ImageView ivUserIcon = helper.mIvUserIcon;
        // The avatar is circle-cropped and falls back to the default drawable while loading or on
        // error; DiskCacheStrategy.NONE skips Glide's disk cache, so a new load fetches again once
        // the image leaves memory.
        RequestOptions options = new RequestOptions().circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Glide.with(activity) ties the request to the activity lifecycle, so loads stop when the
        // screen is destroyed.
        Glide.with(mContentDetailActivity).load(dataBean.getAvatar()).apply(options).into(ivUserIcon);

        // For the post's author, SpanUtils appends the name plus a space and then the "作者" tag.
        // The colour, 12sp size and underline apply only to that last appended segment, and
        // create() writes the result into the TextView.
        if ("1".equals(dataBean.getIsAuthor())) {

            SpanUtils.with(helper.mTvUserName)
                    .append(dataBean.getAuthor() + " ")
                    .append("作者")
                    .setForegroundColor(Color.parseColor("#fb6628"))
                    .setFontSize(ConvertUtils.sp2px(12))
                    .setUnderline()
                    .create();
        } else {

            // The plain setText replaces any tag spans left over from a recycled row that had
            // shown an author.
            helper.mTvUserName.setText(dataBean.getAuthor());
        }

        //用户等级
        if ("0".equals(userId)) {
            // Anonymous rows hide all three badge views, whatever grouptitle holds.
            helper.tv_head_user_grade.setVisibility(View.GONE);
            helper.iv_head_user_grade.setVisibility(View.GONE);
            helper.iv_head_user_icon_grade.setVisibility(View.GONE);

        } else {

            // Every branch sets the visibility of all three badge views, so a recycled row never
            // keeps an old badge. Lv1–Lv6 share one text background and Lv7–Lv9 another, while
            // named titles show image badges. Because this switches on a String, a null grouptitle
            // throws NullPointerException.
            switch (dataBean.getGrouptitle()) {
                case "Lv1":
                    helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    helper.tv_head_user_grade.setText("Lv1");
                    helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv2":
                    helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    helper.tv_head_user_grade.setText("Lv2");
                    helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv3":
                    helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    helper.tv_head_user_grade.setText("Lv3");
                    helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv4":
                    helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    helper.tv_head_user_grade.setText("Lv4");
                    helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv5":
                    helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    helper.tv_head_user_grade.setText("Lv5");
                    helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv6":
                    helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    helper.tv_head_user_grade.setText("Lv6");
                    helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv7":
                    helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                    helper.tv_head_user_grade.setText("Lv7");
                    helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv8":
                    helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                    helper.tv_head_user_grade.setText("Lv8");
                    helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv9":
                    helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                    helper.tv_head_user_grade.setText("Lv9");
                    helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                //荣誉会员
                case "荣誉会员":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                // "贵宾" without a space shows both the title badge and the small icon badge.
                case "贵宾":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                    helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                    break;
                // The spaced spelling "贵 宾" is matched separately and gets the honorary-member
                // image, with no small icon.
                case "贵 宾":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                //发言人
                case "发言人":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                    helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                    break;
                //V 商家
                case "V商家":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                    helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                    break;
                //版主
                case "首席版主":
                case "大区版主":
                case "版主":
                case "版 主":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                    helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                    break;

                // Any title not listed, including an empty string, hides all badges.
                default:
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
            }
        }


        // Each flag sets both VISIBLE and GONE explicitly; a recycled row would otherwise keep the
        // previous reply's pin, edit or delete state. Only the exact string "1" turns a flag on.
        if ("1".equals(dataBean.getStick())) {
            helper.iv_reply_item_roof_placement.setVisibility(View.VISIBLE);
        } else {
            helper.iv_reply_item_roof_placement.setVisibility(View.GONE);
        }
        if ("1".equals(dataBean.getIsedit())) {
            helper.tv_reply_item_edit.setVisibility(View.VISIBLE);
        } else {
            helper.tv_reply_item_edit.setVisibility(View.GONE);
        }

        // Only the visibility of the delete view is set here.
        if ("1".equals(dataBean.getIsDel())) {
            helper.tv_reply_item_delete.setVisibility(View.VISIBLE);
        } else {
            helper.tv_reply_item_delete.setVisibility(View.GONE);
        }


        // The text is set even for anonymous rows. INVISIBLE, unlike GONE, keeps the view's space
        // in the layout.
        helper.tv_head_user_fans.setText("粉丝 " + dataBean.getFans());
        if ("0".equals(userId)) {
            helper.tv_head_user_fans.setVisibility(View.INVISIBLE);
        } else {
            helper.tv_head_user_fans.setVisibility(View.VISIBLE);
        }
        //判断回复是否为空
        String comment = dataBean.getMessage();
        // A null or empty message hides the text view entirely.
        if (TextUtils.isEmpty(comment)) {
            helper.mTvUserReplyContent.setVisibility(View.GONE);
        } else {
            helper.mTvUserReplyContent.setVisibility(View.VISIBLE);
            //处理评论
            //将表情过滤出来，变成表情
            final String content = FormatContentUtils.getFormatContent(comment);
            // The message goes through FormatContentUtils and is then turned into emoji spans
            // sized to the view's current text size, so the emoji images match the line height.
            Spannable spannable = SpannableMaker.buildEmotionSpannable(mContentDetailActivity,
                    content,
                    (int) helper.mTvUserReplyContent.getTextSize());
            helper.mTvUserReplyContent.setText(spannable, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod lets clickable spans inside the message react to taps.
            helper.mTvUserReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Tapping the reply text follows the same path as onItemClick, using this row's bean
        // captured by the lambda.
        helper.mTvUserReplyContent.setOnClickListener(v -> {

            pid = dataBean.getPid();
            Log.w("zzj", "position===>" + position);
            mContentDetailActivity.onReplyItemLongClick(dataBean.getFans(), pid, dataBean.getMessage(), dataBean.getAttach(), dataBean.getPid());

        });


        //回复时间
        helper.mTvReplyTime.setText(dataBean.getDateline());

        //配图设置
        List<ImageInfo> imageInfos = new ArrayList<>();
        // getAttach() must be non-null here; an empty list hides the nine-grid.
        List<String> imgurls = dataBean.getAttach();
        if (imgurls.size() > 0) {
            helper.mNineGridViewUserImgs.setVisibility(View.VISIBLE);
            for (String imgurl : imgurls) {

                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(imgurl);

                // The thumbnail keeps the full URL, and the large-image URL drops everything from
                // the first '?'. For example, "a.jpg?w=100" gives the large URL "a.jpg".
                if (imgurl.contains("?")) {
                    int i = imgurl.indexOf("?");
                    String url = imgurl.substring(0, i);
                    imageInfo.setBigImageUrl(url);
                } else {
                    imageInfo.setBigImageUrl(imgurl);
                }
                imageInfo.getImageViewHeight();
                imageInfo.getImageViewWidth();
                imageInfos.add(imageInfo);
            }
            // A new click adapter is built on every bind, so the preview always opens this row's
            // images.
            NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContentDetailActivity, imageInfos);
            // A single image is drawn as a square 60% of the screen width; on a 1080px-wide screen
            // that is 648px by 648px.
            helper.mNineGridViewUserImgs.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
            helper.mNineGridViewUserImgs.setSingleImageRatio(1.0f);
            helper.mNineGridViewUserImgs.setAdapter(nineGridViewClickAdapter);
        } else {
            helper.mNineGridViewUserImgs.setVisibility(View.GONE);
        }

        //楼中回复：至少两条时显示两条，只有一条时显示一条
        List<ReplyMoreBean.SubBean> subList = dataBean.getSub();
        // The total reply count arrives as a string; a null or non-numeric value makes parseInt
        // throw.
        int replies = Integer.parseInt(dataBean.getReplies());

        // These four listeners are reset on every bind, so a recycled row always opens the
        // discussion for its current bean.
        helper.mTvReplyMessageNum.setOnClickListener(v -> toDiscussActivity(dataBean));
        helper.mllUserReplyContent.setOnClickListener(v -> toDiscussActivity(dataBean));
        helper.mTvReplyOne.setOnClickListener(v -> toDiscussActivity(dataBean));
        helper.tv_reply_item_three.setOnClickListener(v -> toDiscussActivity(dataBean));

        // Two previews need both a total of at least 2 and at least 2 sub-replies. For example,
        // replies=5 with two subs shows both and "共有5条回复"; replies=1 with two subs falls to the
        // last branch and hides everything.
        if (replies >= 2 && subList.size() >= 2) {

            helper.mllUserReplyContent.setVisibility(View.VISIBLE);
            helper.mTvReplyOne.setVisibility(View.VISIBLE);
            helper.tv_reply_item_three.setVisibility(View.VISIBLE);

            String userName = "", msg = "";
            boolean isAuthor = false;
            helper.mTvReplyMore.setVisibility(View.VISIBLE);
            //回复的内容
            msg = subList.get(0).getMessage();
            userName = subList.get(0).getAuthor();
            // Only "1" counts as author, and a blocked sub-reply below clears the flag again.
            isAuthor = "1".equals(subList.get(0).getIsAuthor()) ? true : false;

            String m = "";

            // For a blocked sub-reply (status "1"), the popup overlay appears and only the name is
            // shown, with no message and no author tag.
            if ("1".equals(subList.get(0).getStatus())) {
                helper.coupon_popup1.setVisibility(View.VISIBLE);
                m = userName;
                isAuthor = false;
            } else {

                // The layout is "name 作者：msg" for the author and "name：msg" otherwise. The tag
                // span offsets below depend on the single space between name and tag.
                m = isAuthor ? (userName + " 作者：" + msg) : (userName + "：" + msg);
                helper.coupon_popup1.setVisibility(View.GONE);
            }

            // Emoji spans are built first; the name and tag styling below is then added on a copy
            // in a SpannableStringBuilder.
            Spannable spannable1 = SpannableMaker.buildEmotionSpannable(mContentDetailActivity,
                    m,
                    (int) helper.mTvReplyOne.getTextSize());

            SpannableStringBuilder authorAnState = new SpannableStringBuilder(spannable1);

            // Colours the name: from offset 0 up to the name's length.
            authorAnState.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            if (isAuthor) {
                // The author tag covers offsets len+1 to len+3, the two characters after the
                // space. For the name "abc", that is 4 to 6 in "abc 作者：msg". It gets the tag
                // colour, a 12sp size and an underline.
                authorAnState.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6628")), userName.length() + 1, userName.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                authorAnState.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12)), userName.length() + 1, userName.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                authorAnState.setSpan(new UnderlineSpan(), userName.length() + 1, userName.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            helper.mTvReplyOne.setText(authorAnState, TextView.BufferType.SPANNABLE);

            // The second preview reuses the same variables. Its blocked overlay is coupon_popup2
            // instead of coupon_popup1.
            userName = subList.get(1).getAuthor();
            msg = subList.get(1).getMessage();
            isAuthor = "1".equals(subList.get(1).getIsAuthor()) ? true : false;

            if ("1".equals(subList.get(1).getStatus())) {
                helper.coupon_popup2.setVisibility(View.VISIBLE);
                m = userName;
                isAuthor = false;
            } else {

                m = isAuthor ? (userName + " 作者：" + msg) : (userName + "：" + msg);
                helper.coupon_popup2.setVisibility(View.GONE);
            }
            Spannable spannable2 = SpannableMaker.buildEmotionSpannable(mContentDetailActivity,
                    m,
                    (int) helper.mTvReplyOne.getTextSize());

            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(spannable2);
            spannableStringBuilder1.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // The same tag offsets as the first preview, computed from the second author's name.
            if (isAuthor) {
                spannableStringBuilder1.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6628")), userName.length() + 1, userName.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder1.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12)), userName.length() + 1, userName.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder1.setSpan(new UnderlineSpan(), userName.length() + 1, userName.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            helper.tv_reply_item_three.setText(spannableStringBuilder1, TextView.BufferType.SPANNABLE);
            // The footer shows the server's total count, not the number of previews.
            helper.mTvReplyMore.setText("共有" + replies + "条回复");
        } else if (subList.size() == 1) {
            helper.tv_reply_item_three.setVisibility(View.GONE);
            helper.mTvReplyMore.setVisibility(View.GONE);
            helper.coupon_popup1.setVisibility(View.GONE);
            helper.coupon_popup2.setVisibility(View.GONE);
            String userName = "", msg = "";
            boolean isAuthor = false;
            helper.mllUserReplyContent.setVisibility(View.VISIBLE);
            helper.mTvReplyOne.setVisibility(View.VISIBLE);

            msg = subList.get(0).getMessage();
            userName = subList.get(0).getAuthor();
            isAuthor = "1".equals(subList.get(0).getIsAuthor()) ? true : false;

            String m = "";

            // Same blocked rule as above: name only, no author tag.
            if ("1".equals(subList.get(0).getStatus())) {
                helper.coupon_popup3.setVisibility(View.VISIBLE);
                m = userName;
                isAuthor = false;
            } else {

                m = isAuthor ? (userName + " 作者：" + msg) : (userName + "：" + msg);
                helper.coupon_popup3.setVisibility(View.GONE);
            }

            Spannable spannable1 = SpannableMaker.buildEmotionSpannable(mContentDetailActivity,
                    m,
                    (int) helper.mTvReplyOne.getTextSize());

            SpannableStringBuilder authorAnState = new SpannableStringBuilder(spannable1);
            authorAnState.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // Same tag offsets: name length + 1 to name length + 3.
            if (isAuthor) {
                authorAnState.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6628")), userName.length() + 1, userName.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                authorAnState.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12)), userName.length() + 1, userName.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                authorAnState.setSpan(new UnderlineSpan(), userName.length() + 1, userName.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            helper.mTvReplyOne.setText(authorAnState, TextView.BufferType.SPANNABLE);
            // Lets emoji or link spans in the single preview respond to taps.
            helper.mTvReplyOne.setMovementMethod(LinkMovementMethod.getInstance());



        } else {
            //一条都没有，就隐藏
            helper.mllUserReplyContent.setVisibility(View.GONE);
            // With no sub-replies, or with fewer than two replies but two or more subs, the whole
            // nested-reply area is hidden.
            helper.mTvReplyOne.setVisibility(View.GONE);
            helper.mTvReplyTwo.setVisibility(View.GONE);
            helper.tv_reply_item_three.setVisibility(View.GONE);
            helper.coupon_popup.setVisibility(View.GONE);
            helper.coupon_popup3.setVisibility(View.GONE);
            helper.coupon_popup3.setVisibility(View.GONE);

        }
        //点赞
        String postid = dataBean.getLiketimes(); //点赞数量


        // Any likestatus other than "0" counts as liked, and a null status throws. postid holds
        // the like count, which must parse as an int.
        helper.mLikeView.setLike(!dataBean.getLikestatus().equals("0"), Integer.parseInt(postid));
        // Each tap fires a request: "add" when liking, "del" when cancelling. Success and rollback
        // are handled in postZan.
        helper.mLikeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onClickLikeListener() {
                //点赞
                postZan("add", dataBean, helper.mLikeView);
            }

            @Override
            public void onCancelLikeListener() {
                //取消点赞
                postZan("del", dataBean, helper.mLikeView);
            }
        });
        //跳转到他人主页

        helper.mTvUserName.setOnClickListener(v -> {
            // Anonymous authors get a toast. Otherwise MerchantHomePageActivity opens with the
            // author id as the "uid" extra.
            if ("0".equals(userId)) {
                ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mContentDetailActivity, MerchantHomePageActivity.class);
                intent.putExtra("uid", userId);
                mContentDetailActivity.startActivity(intent);
            }


        });
        // The avatar tap does exactly what the name tap does.
        helper.mIvUserIcon.setOnClickListener(v -> {
            if ("0".equals(userId)) {
                ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mContentDetailActivity, MerchantHomePageActivity.class);
                intent.putExtra("uid", userId);
                mContentDetailActivity.startActivity(intent);
            }

        });

        //修改
        helper.tv_reply_item_edit.setOnClickListener(v -> {
            // The attachments are copied into a new ArrayList, so the editor gets its own list
            // rather than the bean's.
            ArrayList<String> attach = new ArrayList<>(dataBean.getAttach());
            // Passes tid, pid, message and the copied image list to the activity's edit flow.
            mContentDetailActivity.replyItemEdit(dataBean.getTid(),
                    dataBean.getPid(),
                    dataBean.getMessage(),
                    attach);
        });

        // This check runs last on purpose. For status "1" or "3" it overrides the text and image
        // visibility set earlier and shows the block overlay with its notice; any other status
        // hides the overlay.
        if ("1".equals(dataBean.getStatus()) || "3".equals(dataBean.getStatus())) {

            helper.mTvUserReplyContent.setVisibility(View.GONE);
            helper.mNineGridViewUserImgs.setVisibility(View.GONE);
            helper.coupon_popup.setVisibility(View.VISIBLE);
            helper.tv_shield_text.setText("该回复已被管理员屏蔽");
        } else {
            helper.coupon_popup.setVisibility(View.GONE);
        }

    }

    /**
     * Records the row's pid and attachments in the shared fields, then opens the discussion
     * through onReplyItemClick with fans, pid and images.
     */
    private void toDiscussActivity(ReplyMoreBean dataBean) {

        pid = dataBean.getPid();

        imgsUrls = dataBean.getAttach();
        mContentDetailActivity.onReplyItemClick(dataBean.getFans(), pid, imgsUrls);


    }


    //点赞
    private void postZan(String op, ReplyMoreBean dataBean, LikeView likeView) {

        // Builds the like request. op is "add" or "del", type is fixed to "rid", and tid/pid
        // identify the reply.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("token", "");
        stringMap.put("op", op);
        stringMap.put("type", "rid");
        stringMap.put("tid", dataBean.getTid());
        stringMap.put("pid", dataBean.getPid());

        // The call passes through the shared RxTransformer before subscribing. BaseObserver
        // reports the result through onSuccess or onFailure.
        ApiEngine.getInstance().getApiService().getZan(stringMap)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean data) {

                        // Read before branching, so it can be shown if the server rejects the
                        // request.
                        String errmsg = data.getErrmsg();
                        boolean isCancelLike = "del".equals(op);

                        // Only errnum "E00000" counts as success. The bean's status and count are
                        // updated so later rebinds of this row show the new state. For example,
                        // liketimes "7" becomes "8" on add, or "6" on del.
                        if ("E00000".equals(data.getErrnum())) {
                            if (isCancelLike) {
                                //取消点赞
                                dataBean.setLikestatus("0");
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) - 1));
                            } else {
                                //点赞
                                dataBean.setLikestatus("1");
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) + 1));
                            }
                        } else {
                            //失败
                            if (isCancelLike) {
                                likeView.setLike(true, Integer.parseInt(dataBean.getLiketimes()));
                            } else {
                                likeView.setLike(false, Integer.parseInt(dataBean.getLiketimes()));
                            }
                            ToastUtils.showShort(errmsg);
                        }

                    }

                    // A transport failure uses the same rollback as a rejected request.
                    // "del".equals(op) is true exactly when the row was liked before the tap.
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        //请求失败时恢复原来的点赞状态
                        likeView.setLike("del".equals(op), Integer.parseInt(dataBean.getLiketimes()));
                    }
                });
    }

}
