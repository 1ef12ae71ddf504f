/*
 * Binds one reply record into a row of the reward detail list, filling the avatar, the name with
 * an optional author tag, a rank badge, the formatted message, an image grid, up to two sub-reply
 * previews and a shielded state. One delegate instance serves every row, so the fields pid and
 * imgsUrls hold whatever the most recent click on any row wrote. Row clicks, the edit button and
 * name or avatar taps call back into the RewardDetailActivity held from construction. postZan
 * sends a like or unlike request and, on the success code, updates the bean's like status and
 * count; on any other result it resets the LikeView instead.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.adapter;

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
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyReplyBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MySubBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder.ContentDetailMyReplyVH;
import zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail.PersonalDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

/**
 * Delegate for the delegation adapter library, typed to MyReplyBean items and
 * ContentDetailMyReplyVH holders. It reuses the content-detail view holder and layout.
 */
public class RewardDetailMyReplyDelegate extends ClickableAdapterDelegate<MyReplyBean, ContentDetailMyReplyVH> {
    /**
     * Used as the Glide and span context, the source of profile intents and the target of the row
     * callbacks.
     */
    private RewardDetailActivity mContentDetailActivity;
    /**
     * Written only by the reply container click, to the attach list of the reply that was tapped.
     */
    private List<String> imgsUrls;
    /**
     * Overwritten by the item click, the content click and the container click, so it always holds
     * the pid of the last reply touched in any row.
     */
    private String pid;

    public RewardDetailMyReplyDelegate(RewardDetailActivity contentDetailActivity) {
        this.mContentDetailActivity = contentDetailActivity;
    }

    @Override
    public ContentDetailMyReplyVH onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the returned view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_activity_content_reply_my_item, parent, false);
        return new ContentDetailMyReplyVH(view);
    }

    @Override
    public void onItemClick(View view, MyReplyBean data, int position) {
        // The pid is stored before the callback, and the activity receives the fans count, the pid
        // and the whole bean. Its onMyReplyItemLongClick method is reached from this plain click,
        // not from a long press.
        pid = data.getPid();
        Log.w("replyDebug", "position===>" + position);
        mContentDetailActivity.onMyReplyItemLongClick(data.getFans(), pid, data);
    }

    @Override
    public boolean onItemLongClick(View view, MyReplyBean data, int position) {
        // Returns true so the long press counts as handled, with no action taken here.
        return true;
    }

    @Override
    public void onBindViewHolder(ContentDetailMyReplyVH vh, int position, MyReplyBean data) {
        super.onBindViewHolder(vh, position, data);
        // Only the item at adapter position 1 shows the section title and divider. The else branch
        // has to hide them because a recycled holder may still show them from an earlier bind.
        if (position == 1) {
            vh.tv_my_reply_title.setVisibility(View.VISIBLE);
            vh.v_my_line.setVisibility(View.VISIBLE);
        } else {
            vh.tv_my_reply_title.setVisibility(View.GONE);
            vh.v_my_line.setVisibility(View.GONE);
        }
        ImageView mIvUserIcon = vh.mIvUserIcon;
        // The avatar is circle-cropped, falls back to default_tx while loading or on error, and
        // skips Glide's disk cache.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContentDetailActivity).load(data.getAvatar()).apply(options).into(mIvUserIcon);

        // SpanUtils writes the built text straight into the name view. Authors get the name, a
        // space and an orange 12sp underlined "作者" tag, while everyone else gets the plain name.
        if ("1".equals(data.getIsAuthor())) {
            SpanUtils.with(vh.mTvUserName)
                    .append(data.getAuthor() + " ")
                    .append("作者")
                    .setForegroundColor(Color.parseColor("#fb6628"))
                    .setFontSize(ConvertUtils.sp2px(12))
                    .setUnderline()
                    .create();
        } else {
            vh.mTvUserName.setText(data.getAuthor());
        }
        // An authorid of "0" marks an anonymous poster (the tap handlers below toast "匿名用户"). Such
        // a row shows no badge and no visible fans count.
        String authorid = data.getAuthorid();
        if (!"0".equals(authorid)) {
            // Every case sets the visibility of all three badge views, so a recycled row never
            // keeps a badge from its previous item. Numeric levels use the text badge, and titled
            // ranks use an image badge, some with a small extra icon.
            switch (data.getGrouptitle()) {
                // Lv1 to Lv6 share the textview_bg_yellow background and differ only in their
                // text.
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
                // Lv7 to Lv9 switch the text badge to the textview_bg_gules background.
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
                // Titled ranks hide the text badge and show the image badge instead. The honorary
                // title takes no extra icon.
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
                // This spelling contains a space and is a separate case from "贵宾": it shows the
                // honorary-member image with no icon, whereas "贵宾" shows vip_title plus the vip_v
                // icon.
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
                // These four moderator spellings fall through to one shared image and icon pair.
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
                // Any title not matched above hides all three badge views.
                default:
                    vh.tv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_grade.setVisibility(View.GONE);
                    vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Anonymous rows hide every badge, whatever their grouptitle holds.
            vh.tv_head_user_grade.setVisibility(View.GONE);
            vh.iv_head_user_grade.setVisibility(View.GONE);
            vh.iv_head_user_icon_grade.setVisibility(View.GONE);
        }
        // A stick value of "1" shows the pin icon; any other value, null included, hides it.
        if ("1".equals(data.getStick())) {
            vh.iv_reply_item_roof_placement.setVisibility(View.VISIBLE);
        } else {
            vh.iv_reply_item_roof_placement.setVisibility(View.GONE);
        }
        // The edit button appears only when isedit is "1", and its listener below passes this
        // reply to the activity for editing.
        if ("1".equals(data.getIsedit())) {
            vh.tv_reply_item_edit.setVisibility(View.VISIBLE);
        } else {
            vh.tv_reply_item_edit.setVisibility(View.GONE);
        }
        // The fans text is always filled in. For anonymous rows it is made INVISIBLE rather than
        // GONE, so it keeps its space in the layout.
        vh.tv_head_user_fans.setText("粉丝 " + data.getFans());
        if ("0".equals(authorid)) {
            vh.tv_head_user_fans.setVisibility(View.INVISIBLE);
        } else {
            vh.tv_head_user_fans.setVisibility(View.VISIBLE);
        }
        String message = data.getMessage();
        // TextUtils.isEmpty is true for both null and "", so either case hides the message view.
        if (TextUtils.isEmpty(message)) {
            vh.mTvUserReplyContent.setVisibility(View.GONE);
        } else {
            vh.mTvUserReplyContent.setVisibility(View.VISIBLE);
            // The message is first reformatted, then converted to emoji spans sized to the view's
            // pixel text size. LinkMovementMethod lets any clickable spans in the result respond
            // to taps.
            Spannable spannable = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, FormatContentUtils.getFormatContent(message), (int) vh.mTvUserReplyContent.getTextSize());
            vh.mTvUserReplyContent.setText(spannable, TextView.BufferType.SPANNABLE);
            vh.mTvUserReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Tapping the message text only records this reply's pid and logs the position.
        vh.mTvUserReplyContent.setOnClickListener(v -> {
            pid = data.getPid();
            Log.w("replyDebug", "position===>" + position);
        });
        vh.mTvReplyTime.setText(data.getDateline());
        List<ImageInfo> imageInfo = new ArrayList<>();
        // The image list is read without a null check, so the bean has to supply a list, which may
        // be empty.
        List<String> img = data.getImg();
        if (img.size() > 0) {
            vh.mNineGridViewUserImgs.setVisibility(View.VISIBLE);
            for (String url : img) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                // The thumbnail keeps the full URL, while the large preview drops everything from
                // the first "?". For example, "p.jpg?w=200" gives the big image "p.jpg".
                if (url.contains("?")) {
                    int i = url.indexOf("?");
                    String substring = url.substring(0, i);
                    info.setBigImageUrl(substring);
                } else {
                    info.setBigImageUrl(url);
                }
                imageInfo.add(info);
            }
            NineGridViewClickAdapter gridViewClickAdapter = new NineGridViewClickAdapter(mContentDetailActivity, imageInfo);
            // A single image is drawn square at 60 percent of the screen width, so a 1080 px wide
            // screen gives 648 px.
            vh.mNineGridViewUserImgs.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
            vh.mNineGridViewUserImgs.setSingleImageRatio(1.0f);
            vh.mNineGridViewUserImgs.setAdapter(gridViewClickAdapter);
        } else {
            vh.mNineGridViewUserImgs.setVisibility(View.GONE);
        }
        // This row type always hides the reply-count label; the like view is hidden further down.
        vh.mTvReplyMessageNum.setVisibility(View.INVISIBLE);
        // Tapping the sub-reply container saves this reply's pid and attachment list into the
        // shared fields.
        vh.mllUserReplyContent.setOnClickListener(v -> {
            pid = data.getPid();
            imgsUrls = data.getAttach();
        });
        List<MySubBean> sub = data.getSub();
        // reply_num must be a decimal integer string, because parseInt throws
        // NumberFormatException on anything else, null included.
        final int reply_num = Integer.parseInt(data.getReply_num());
        // Both previews appear only when reply_num is at least 2 and sub holds at least 2 entries.
        // Otherwise only sub.size() decides the outcome. For example, reply_num 1 with two subs
        // fails this check and also misses the single-entry branch, so all previews are hidden.
        if (reply_num >= 2 && sub.size() >= 2) {
            vh.mllUserReplyContent.setVisibility(View.VISIBLE);
            vh.mTvReplyOne.setVisibility(View.VISIBLE);
            vh.tv_reply_item_three.setVisibility(View.VISIBLE);
            vh.mTvReplyMore.setVisibility(View.VISIBLE);
            vh.coupon_popup3.setVisibility(View.GONE);
            String message1 = sub.get(0).getMessage();
            String author = sub.get(0).getAuthor();
            String isAuthor = sub.get(0).getIsAuthor();
            String content = author;
            // A sub-reply with status "1" shows coupon_popup1, and its text stays as the author
            // name alone. Otherwise the message is appended after either " 作者：" or "：".
            if ("1".equals(sub.get(0).getStatus())) {
                vh.coupon_popup1.setVisibility(View.VISIBLE);
            } else {
                if ("1".equals(isAuthor)) {
                    content += " 作者：" + message1;
                } else {
                    content += "：" + message1;
                }
                vh.coupon_popup1.setVisibility(View.GONE);
            }
            Spannable spannable = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, content, (int) vh.mTvReplyOne.getTextSize());
            // The author name fills [0, length). In the author form the character at index length
            // is a space, so [length+1, length+3) covers the two-character tag. For example, an
            // author "abc" gets blue on 0 to 3 and the orange tag on 4 to 6.
            int length = author.length();
            int start = length + 1;
            int end = length + 3;
            SpannableStringBuilder style = new SpannableStringBuilder(spannable);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // a shielded reply shows only the author name, so the tag range may be missing
            if ("1".equals(isAuthor) && end <= style.length()) {
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6628")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//第一个参数表示字体大小（单位是像素）
                style.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            vh.mTvReplyOne.setText(style, TextView.BufferType.SPANNABLE);

            // The second preview follows the same scheme as the first, using coupon_popup2 for its
            // shielded state.
            String authorName2 = sub.get(1).getAuthor();
            String message2 = sub.get(1).getMessage();
            String isAuthor1 = sub.get(1).getIsAuthor();
            String content1 = authorName2;
            if ("1".equals(sub.get(1).getStatus())) {
                vh.coupon_popup2.setVisibility(View.VISIBLE);
            } else {
                if ("1".equals(isAuthor1)) {
                    content1 += " 作者：" + message2;
                } else {
                    content1 += "：" + message2;
                }
                vh.coupon_popup2.setVisibility(View.GONE);
            }
            // The emoji size is taken from mTvReplyOne's text size, just as in the first preview.
            Spannable spannable1 = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, content1, (int) vh.mTvReplyOne.getTextSize());
            int length1 = authorName2.length();
            int start1 = length1 + 1;
            int end1 = length1 + 3;
            SpannableStringBuilder style1 = new SpannableStringBuilder(spannable1);
            style1.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, length1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if ("1".equals(isAuthor1) && end1 <= style1.length()) {
                style1.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6628")), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style1.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12)), start1, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//第一个参数表示字体大小（单位是像素）
                style1.setSpan(new UnderlineSpan(), start1, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            vh.tv_reply_item_three.setText(style1, TextView.BufferType.SPANNABLE);
            // The label reports the full reply_num, which can exceed the two previews shown. A
            // reply_num of 5 reads "共有5条回复".
            vh.mTvReplyMore.setText("共有" + reply_num + "条回复");
        } else if (sub.size() == 1) {
            vh.mllUserReplyContent.setVisibility(View.VISIBLE);
            vh.mTvReplyOne.setVisibility(View.VISIBLE);
            vh.tv_reply_item_three.setVisibility(View.GONE);
            vh.mTvReplyMore.setVisibility(View.GONE);
            vh.coupon_popup1.setVisibility(View.GONE);
            vh.coupon_popup2.setVisibility(View.GONE);
            String message1 = sub.get(0).getMessage();
            String author = sub.get(0).getAuthor();
            String isAuthor = sub.get(0).getIsAuthor();
            String content = author;
            if ("1".equals(sub.get(0).getStatus())) {
                vh.coupon_popup3.setVisibility(View.VISIBLE);
            } else {
                if ("1".equals(isAuthor)) {
                    content += " 作者：" + message1;
                } else {
                    content += "：" + message1;
                }
                vh.coupon_popup3.setVisibility(View.GONE);
            }
            Spannable spannable = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, content, (int) vh.mTvReplyOne.getTextSize());
            int length = author.length();
            int start = length + 1;
            int end = length + 3;
            SpannableStringBuilder style1 = new SpannableStringBuilder(spannable);
            style1.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if ("1".equals(isAuthor) && end <= style1.length()) {
                style1.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6628")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style1.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//第一个参数表示字体大小（单位是像素）
                style1.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            vh.mTvReplyOne.setText(style1, TextView.BufferType.SPANNABLE);
        } else {
            // When no sub-reply previews are shown, the container and all preview lines are
            // hidden, along with the shield banners.
            vh.mllUserReplyContent.setVisibility(View.GONE);
            vh.mTvReplyOne.setVisibility(View.GONE);
            vh.mTvReplyTwo.setVisibility(View.GONE);
            vh.tv_reply_item_three.setVisibility(View.GONE);
            vh.coupon_popup.setVisibility(View.GONE);
            vh.coupon_popup3.setVisibility(View.GONE);
            vh.coupon_popup3.setVisibility(View.GONE);
        }

        // The like button is hidden for this row type.
        vh.mLikeView.setVisibility(View.INVISIBLE);
        // The name and avatar share the same rule: anonymous authors get a toast, and everyone
        // else opens PersonalDetailActivity with the authorid passed as the "uid" extra.
        vh.mTvUserName.setOnClickListener(v -> {
            if ("0".equals(authorid)) {
                ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mContentDetailActivity, PersonalDetailActivity.class);
                intent.putExtra("uid", authorid);
                mContentDetailActivity.startActivity(intent);
            }
        });
        vh.mIvUserIcon.setOnClickListener(v -> {
            if ("0".equals(authorid)) {
                ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mContentDetailActivity, PersonalDetailActivity.class);
                intent.putExtra("uid", authorid);
                mContentDetailActivity.startActivity(intent);
            }
        });
        vh.tv_reply_item_edit.setOnClickListener(v -> {
            // The image list is copied into an ArrayList and handed over with the tid, the pid and
            // the raw, unformatted message.
            ArrayList<String> imgs = new ArrayList<>(data.getImg());
            mContentDetailActivity.replyItemEdit(data.getTid(), data.getPid(), data.getMessage(), imgs);
        });
        // Status "1" or "3" marks a shielded reply. This check runs last so it can override the
        // content and image visibility set above. It shows the banner text and returns early,
        // skipping the hide that follows, while the sub-reply previews stay as bound.
        if ("1".equals(data.getStatus()) || "3".equals(data.getStatus())) {
            vh.mTvUserReplyContent.setVisibility(View.GONE);
            vh.mNineGridViewUserImgs.setVisibility(View.GONE);
            vh.coupon_popup.setVisibility(View.VISIBLE);
            vh.tv_shield_text.setText("该回复已被管理员屏蔽");
            return;
        }
        // Rows that are not shielded hide the banner, which clears it when a previously shielded
        // holder is recycled.
        vh.coupon_popup.setVisibility(View.GONE);
    }

    /**
     * An op of "del" means unlike, and any other op is treated as a like. The request always uses
     * type "rid" and identifies the reply by its tid and pid.
     */
    private void postZan(final String op, final MyReplyBean dataBean, final LikeView likeView) {
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("op", op);
        map.put("type", "rid");
        map.put("tid", dataBean.getTid());
        map.put("pid", dataBean.getPid());
        ApiEngine.getInstance().getApiService().getZan(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        String errmsg = bean.getErrmsg();
                        boolean del = "del".equals(op);
                        // Only the errnum "E00000" counts as success. In that case the bean's
                        // status and count change while the LikeView is left as it is. For
                        // example, "del" on a liketimes of "7" stores "0" and "6".
                        if ("E00000".equals(bean.getErrnum())) {
                            if (del) {
                                dataBean.setLikestatus("0");
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) - 1));
                            } else {
                                dataBean.setLikestatus("1");
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) + 1));
                            }
                        } else {
                            // On an error code, the view is put back to its state before the
                            // action: still liked after a failed unlike, not liked after a failed
                            // like. It shows the bean's unchanged count, followed by the server's
                            // errmsg.
                            if (del) {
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
                        likeView.setLike(false, Integer.parseInt(dataBean.getLiketimes()));
                    }
                });
    }
}
