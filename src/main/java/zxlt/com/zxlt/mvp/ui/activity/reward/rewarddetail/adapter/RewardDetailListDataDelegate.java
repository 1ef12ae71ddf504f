/*
 * Binds one reply of a reward-detail thread into a RecyclerView row and handles taps and likes on
 * it. onCreateViewHolder inflates the row and onBindViewHolder fills it: avatar, name with author
 * tag, grade badge, pinned and edited markers, fan count, message with emoji, an image grid and up
 * to two nested sub-reply previews. postZan sends like or unlike requests and writes the result
 * back into the bound ReplyMoreBean. The fields pid, imgsUrls and isShield are shared by all rows,
 * so each bind or click overwrites them with the values of whichever row it last handled.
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
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder.ContentDetailListDataVH;
import zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail.PersonalDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

//展示回复的主楼信息
public class RewardDetailListDataDelegate extends ClickableAdapterDelegate<ReplyMoreBean, ContentDetailListDataVH> {

    /**
     * Host activity. It serves as the Glide context, the emoji span context and the image preview
     * context, starts the profile screen and receives row clicks.
     */
    private RewardDetailActivity mContentDetailActivity;
    /**
     * Created from the parent's context on each onCreateViewHolder call, so it stays null until
     * the first holder is made.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Attachment list of whichever row was last bound or passed to toDiscussActivity. It does not
     * track any one row.
     */
    private List<String> imgsUrls;
    /**
     * pid of the row that last went through onItemClick, a content tap or toDiscussActivity.
     */
    private String pid;
    /**
     * Shield flag of the most recently bound row. Rows are bound one at a time, so it holds only
     * the last value.
     */
    private boolean isShield;

    /**
     * Only stores the activity. Nothing is inflated or loaded until the adapter asks for a holder.
     */
    public RewardDetailListDataDelegate(RewardDetailActivity redPostActivity) {
        mContentDetailActivity = redPostActivity;

    }

    /**
     * A tap on the whole row hands the fan count, pid and item to the activity's
     * onReplyItemLongClick. Shielded replies are skipped, so their author-only placeholder opens
     * nothing.
     */
    @Override
    public void onItemClick(View v, ReplyMoreBean item, int position) {
        pid = item.getPid();
        Log.w("RewardDetail", "position===>" + position);
        // The shield state is read from the clicked item itself.
        if(!item.isReplyShield()) {
            mContentDetailActivity.onReplyItemLongClick(item.getFans(), pid, item);
        }
    }
    @Override
    public ContentDetailListDataVH onCreateViewHolder(ViewGroup parent) {
        // The inflater is taken from the parent's context so the row picks up the RecyclerView's
        // theme.
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View view = mLayoutInflater.inflate(R.layout.layout_activity_content_reply_ry_item, parent, false);
        return new ContentDetailListDataVH(view);
    }

    @Override
    public void onBindViewHolder(ContentDetailListDataVH holder, int position, final ReplyMoreBean dataBean) {
        // The base class's bind runs first, so it still runs for shielded rows that return early
        // below.
        super.onBindViewHolder(holder, position, dataBean);

        isShield = dataBean.isReplyShield();
        // A shielded reply shows only the author-only notice and returns before anything else is
        // bound. The hidden body keeps whatever a previous row put there, and the else branch
        // makes it visible again when the holder is reused for a normal reply.
        if(dataBean.isReplyShield()) {
            holder.mLayoutBody.setVisibility(View.GONE);
            holder.mTvOnlyAuthorVisible.setVisibility(View.VISIBLE);
            return;
        } else {

            holder.mLayoutBody.setVisibility(View.VISIBLE);
            holder.mTvOnlyAuthorVisible.setVisibility(View.GONE);
            // The like button and reply count are hidden for every unshielded row. The like
            // listener set further down is still attached to the hidden view.
            holder.mLikeView.setVisibility(View.GONE);
            holder.mTvReplyMessageNum.setVisibility(View.GONE);
        }

        final String authorid = dataBean.getAuthorid();
        imgsUrls = dataBean.getAttach();
        dataBean.getLiketimes();


        ImageView mIvUserIcon = holder.mIvUserIcon;
        // Crops the avatar to a circle and uses the default avatar both while loading and on
        // error. The disk cache is skipped, so an avatar that is not in memory is fetched again.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContentDetailActivity)
                .load(dataBean.getAvatar())
                .apply(options)
                .into(mIvUserIcon);

        String isAuthor = dataBean.getIsAuthor();//判断是不是楼主
        // A value of "1" marks the thread starter. SpanUtils applies colour, size and underline
        // only to the last appended piece, so only the "作者" label turns orange at 12sp. The
        // trailing space separates it from the name, and create() writes the result into the name
        // view.
        if ("1".equals(isAuthor)) {
            SpanUtils.with(holder.mTvUserName)
                    .append(dataBean.getAuthor() + " ")
                    .append("作者")
                    .setForegroundColor(Color.parseColor("#fb6628"))
                    .setFontSize(ConvertUtils.sp2px(12))
                    .setUnderline()
                    .create();
        } else {
            holder.mTvUserName.setText(dataBean.getAuthor());
        }

        // An author id of "0" is treated as anonymous, and all three grade views are hidden.
        if ("0".equals(authorid)) {//匿名用户等级显示处理
            holder.tv_head_user_grade.setVisibility(View.GONE);
            holder.iv_head_user_grade.setVisibility(View.GONE);
            holder.iv_head_user_icon_grade.setVisibility(View.GONE);
        } else {//用户等级显示处理
            // A string switch throws NullPointerException if grouptitle is null. Each case sets
            // the visibility of all three grade views, because recycled holders keep the last
            // row's state.
            switch (dataBean.getGrouptitle()) {
                // Lv1 to Lv6 show a yellow text badge and Lv7 to Lv9 a gules one. The badge text
                // repeats the level string.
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
                // Titles from here on use image badges instead of the text badge. "荣誉会员" and "贵 宾"
                // (with a space) share one drawable and no icon. "贵宾" without the space gets a
                // different title and icon pair.
                case "荣誉会员":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                case "贵 宾":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                case "贵宾":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                    break;
                case "V商家":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                    break;
                case "发言人":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                    break;
                // All four moderator titles fall through to the same title and icon pair.
                case "大区版主":
                case "首席版主":
                case "版 主":
                case "版主":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                    break;
                // Any title not listed, including an empty string, hides all three grade views.
                default:
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
            }
        }


        // A stick value of "1" shows the pinned marker, and any other value hides it.
        if ("1".equals(dataBean.getStick())) {//置顶帖
            holder.iv_reply_item_roof_placement.setVisibility(View.VISIBLE);
        } else {
            holder.iv_reply_item_roof_placement.setVisibility(View.GONE);
        }

        // An isedit value of "1" shows the edit label. Its click handler is set further down.
        if ("1".equals(dataBean.getIsedit())) {//编辑者
            holder.tv_reply_item_edit.setVisibility(View.VISIBLE);
        } else {
            holder.tv_reply_item_edit.setVisibility(View.GONE);
        }

        holder.tv_head_user_fans.setText("粉丝 " + dataBean.getFans());

        // Anonymous authors get INVISIBLE rather than GONE, so the fan label still takes up its
        // space and the header layout does not shift.
        if ("0".equals(authorid)) {
            holder.tv_head_user_fans.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_head_user_fans.setVisibility(View.VISIBLE);
        }

        String message = dataBean.getMessage();
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the content
        // view.
        if (TextUtils.isEmpty(message)) {
            holder.mTvUserReplyContent.setVisibility(View.GONE);
        } else {
            holder.mTvUserReplyContent.setVisibility(View.VISIBLE);
            // The message goes through FormatContentUtils first, then becomes emoji spans sized to
            // the TextView's pixel text size, so inline emoji match the text height.
            Spannable spannable = SpannableMaker.buildEmotionSpannable(mContentDetailActivity,
                    FormatContentUtils.getFormatContent(message), (int) holder.mTvUserReplyContent.getTextSize());
            holder.mTvUserReplyContent.setText(spannable, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod lets clickable spans inside the message react to taps.
            holder.mTvUserReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // position is captured at bind time. If rows are inserted or removed later, the logged
        // value can differ from the row's current index.
        holder.mTvUserReplyContent.setOnClickListener(v -> {
            pid = dataBean.getPid();
            Log.w("RewardDetail", "position===>" + position);
        });

        holder.mTvReplyTime.setText(dataBean.getDateline());

        // Each image URL becomes an ImageInfo. The thumbnail keeps the full URL, and the
        // large-view URL drops everything from the first "?". For example, "a.jpg?w=200" gives the
        // large URL "a.jpg".
        final List<ImageInfo> imageInfo = new ArrayList<>();
        List<String> img = dataBean.getImg();
        // getImg() must not be null here. An empty list hides the grid.
        if (img.size() > 0) {
            holder.mNineGridViewUserImgs.setVisibility(View.VISIBLE);
            for (String i : img) {
                ImageInfo item = new ImageInfo();
                item.setThumbnailUrl(i);
                if (i.contains("?")) {
                    item.setBigImageUrl(i.substring(0, i.indexOf("?")));//设置查看大图地址
                } else {
                    item.setBigImageUrl(i);
                }
                item.getImageViewHeight();
                item.getImageViewWidth();
                imageInfo.add(item);
            }
            NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContentDetailActivity, imageInfo);
            // A single image is drawn square (ratio 1) at 60% of the screen width. On a
            // 1080px-wide screen that is 648px.
            holder.mNineGridViewUserImgs.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
            holder.mNineGridViewUserImgs.setSingleImageRatio(1);
            holder.mNineGridViewUserImgs.setAdapter(nineGridViewClickAdapter);

        } else {
            holder.mNineGridViewUserImgs.setVisibility(View.GONE);
        }



        // Only the first two sub-replies are previewed. Four views all route taps to
        // toDiscussActivity.
        final List<ReplyMoreBean.SubBean> sub = dataBean.getSub();
        holder.mTvReplyMessageNum.setOnClickListener(v -> toDiscussActivity(dataBean));
        holder.mllUserReplyContent.setOnClickListener(v -> toDiscussActivity(dataBean));
        holder.mTvReplyOne.setOnClickListener(v -> toDiscussActivity(dataBean));
        holder.tv_reply_item_three.setOnClickListener(v -> toDiscussActivity(dataBean));
        // With two or more sub-replies, the first goes into mTvReplyOne and the second into
        // tv_reply_item_three, and the "more" view is shown. coupon_popup3, the single-reply
        // shield marker, is hidden.
        if (sub.size() >= 2) {

            holder.mllUserReplyContent.setVisibility(View.VISIBLE);
            holder.mTvReplyOne.setVisibility(View.VISIBLE);
            holder.tv_reply_item_three.setVisibility(View.VISIBLE);
            holder.mTvReplyMore.setVisibility(View.VISIBLE);
            holder.coupon_popup3.setVisibility(View.GONE);

            String messageOne = sub.get(0).getMessage();
            String authorOne = sub.get(0).getAuthor();
            boolean isAuthorOne = "1".equals(sub.get(0).getIsAuthor());
            String textOne;

            // A status of "1" means the sub-reply was shielded after review. Its marker is shown
            // and only the author name is displayed, without the message.
            if ("1".equals(sub.get(0).getStatus())) {
                holder.coupon_popup1.setVisibility(View.VISIBLE);
                textOne = authorOne;
            } else {
                // The format is "author 作者：message" for the thread starter and "author：message"
                // otherwise.
                textOne = (isAuthorOne) ? (authorOne + " 作者：" + messageOne) : (authorOne + "：" + messageOne);
                holder.coupon_popup1.setVisibility(View.GONE);
            }
            Spannable spannableOne = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, textOne,
                    (int) holder.mTvReplyOne.getTextSize());
            SpannableStringBuilder spannableOneBuilder = new SpannableStringBuilder(spannableOne);
            // The blue span covers the name, characters 0 up to the author length, which is always
            // at the start of the text.
            spannableOneBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0,
                    authorOne.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The range from author length + 1 to author length + 3 covers the two characters of
            // "作者" after the space. For example, "Tom 作者：hi" gives indices 4 to 6. The check is
            // limited to unshielded replies because shielded text holds only the name, and those
            // offsets would run past its end.
            if (isAuthorOne && !"1".equals(sub.get(0).getStatus())) {
                spannableOneBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6628")),
                        authorOne.length() + 1, authorOne.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableOneBuilder.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12)),
                                        authorOne.length() + 1, authorOne.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableOneBuilder.setSpan(new UnderlineSpan(),
                        authorOne.length() + 1, authorOne.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.mTvReplyOne.setText(spannableOneBuilder, TextView.BufferType.SPANNABLE);

            String authorTwo = sub.get(1).getAuthor();
            String messageTwo = sub.get(1).getMessage();
            boolean isAuthorTwo = "1".equals(sub.get(1).getIsAuthor());
            String textTwo;
            if ("1".equals(sub.get(1).getStatus())) {
                holder.coupon_popup2.setVisibility(View.VISIBLE);
                textTwo = authorTwo;
            } else {
                textTwo = (isAuthorTwo) ? (authorTwo + " 作者：" + messageTwo) : (authorTwo + "：" + messageTwo);
                holder.coupon_popup2.setVisibility(View.GONE);
            }
            // The second preview is sized to mTvReplyOne's text size, so both lines use the same
            // emoji height.
            Spannable spannableTwo = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, textTwo,
                    (int) holder.mTvReplyOne.getTextSize());
            SpannableStringBuilder spannableTwoBuilder = new SpannableStringBuilder(spannableTwo);
            spannableTwoBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0,
                    authorTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isAuthorTwo && !"1".equals(sub.get(1).getStatus())) {
                spannableTwoBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6628")),
                        authorTwo.length() + 1, authorTwo.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableTwoBuilder.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12)),
                                        authorTwo.length() + 1, authorTwo.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableTwoBuilder.setSpan(new UnderlineSpan(),
                        authorTwo.length() + 1, authorTwo.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            }
            // The second preview is written into tv_reply_item_three. mTvReplyTwo is not used in
            // this branch.
            holder.tv_reply_item_three.setText(spannableTwoBuilder, TextView.BufferType.SPANNABLE);

        } else if (sub.size() == 1) {
            holder.mllUserReplyContent.setVisibility(View.VISIBLE);
            holder.mTvReplyOne.setVisibility(View.VISIBLE);
            holder.tv_reply_item_three.setVisibility(View.GONE);
            holder.mTvReplyMore.setVisibility(View.GONE);
            holder.coupon_popup1.setVisibility(View.GONE);
            holder.coupon_popup2.setVisibility(View.GONE);

            String message1 = sub.get(0).getMessage();
            String author1 = sub.get(0).getAuthor();
            boolean isAuthor1 = "1".equals(sub.get(0).getIsAuthor());
            String text1;

            // Text is built as in the two-reply branch: the author name alone when shielded,
            // otherwise name plus optional tag plus message.
            if ("1".equals(sub.get(0).getStatus())) {//判断该回复是否已经被审核屏蔽
                holder.coupon_popup3.setVisibility(View.VISIBLE);
                text1 = author1;
            } else {
                text1 = (isAuthor1) ? (author1 + " 作者：" + message1) : (author1 + "：" + message1);
                holder.coupon_popup3.setVisibility(View.GONE);
            }

            Spannable spannable = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, text1,
                    (int) holder.mTvReplyOne.getTextSize());
            SpannableStringBuilder spannableBuilder1 = new SpannableStringBuilder(spannable);
            spannableBuilder1.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0,
                    author1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // These are the same two-character "作者" offsets as above, and they are applied only
            // when the text contains the message.
            if (isAuthor1 && !"1".equals(sub.get(0).getStatus())) {
                spannableBuilder1.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6628")),
                        author1.length() + 1, author1.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableBuilder1.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12)),
                                                        author1.length() + 1, author1.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableBuilder1.setSpan(new UnderlineSpan(),
                                                        author1.length() + 1, author1.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.mTvReplyOne.setText(spannableBuilder1, TextView.BufferType.SPANNABLE);
            // Clickable spans in the preview respond to taps only in this single-reply branch.
            holder.mTvReplyOne.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // With no sub-replies, the whole preview block and all shield markers it uses are
            // hidden.
            holder.mllUserReplyContent.setVisibility(View.GONE);
            holder.mTvReplyOne.setVisibility(View.GONE);
            holder.mTvReplyTwo.setVisibility(View.GONE);
            holder.tv_reply_item_three.setVisibility(View.GONE);
            holder.coupon_popup.setVisibility(View.GONE);
            holder.coupon_popup3.setVisibility(View.GONE);
            holder.coupon_popup3.setVisibility(View.GONE);
        }

        // Liking sends op "add" and cancelling sends "del". The LikeView is passed along so a
        // rejected request can set its state back.
        holder.mLikeView.setOnLikeListener(new LikeView.OnLikeListener() {//点赞
            @Override
            public void onClickLikeListener() {
                postZan("add", dataBean,holder.mLikeView);
            }

            @Override
            public void onCancelLikeListener() {
                postZan("del", dataBean,holder.mLikeView);

            }
        });

        // Anonymous authors get a toast. Other authors open PersonalDetailActivity with their id
        // in the "uid" extra. The avatar tap below behaves the same way.
        holder.mTvUserName.setOnClickListener(v -> {
            if ("0".equals(authorid)) {//匿名用户
                ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mContentDetailActivity, PersonalDetailActivity.class);
                intent.putExtra("uid", authorid);
                mContentDetailActivity.startActivity(intent);
            }
        });

        // This mirrors the name tap, so both header elements lead to the same profile.
        holder.mIvUserIcon.setOnClickListener(v -> {
            if ("0".equals(authorid)) {//匿名用户
                ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mContentDetailActivity, PersonalDetailActivity.class);
                intent.putExtra("uid", authorid);
                mContentDetailActivity.startActivity(intent);
            }
        });

        // Copies the reply's attachment list when the edit label is tapped.
        holder.tv_reply_item_edit.setOnClickListener(v -> {
            final List<String> reechoImgs = new ArrayList<>(dataBean.getAttach());

        });


        // A reply status of "1" or "3" hides the content and images and shows the admin-shield
        // banner. It runs last so it overrides the visibility set earlier in this method.
        if ("1".equals(dataBean.getStatus()) || "3".equals(dataBean.getStatus())) {//判断该回复是否已经被屏蔽
            holder.mTvUserReplyContent.setVisibility(View.GONE);
            holder.mNineGridViewUserImgs.setVisibility(View.GONE);
            holder.coupon_popup.setVisibility(View.VISIBLE);
            holder.tv_shield_text.setText("该回复已被管理员屏蔽");
        } else {
            holder.coupon_popup.setVisibility(View.GONE);
        }
    }

    /**
     * Records the pid and attachments of the row whose sub-reply area was tapped into the shared
     * fields. The code shown here starts no screen.
     */
    private void toDiscussActivity(ReplyMoreBean dataBean) {
        pid = dataBean.getPid();
        imgsUrls = dataBean.getAttach();
    }


    /**
     * Builds the like request with op "add" or "del", type "rid" and the reply's tid and pid, then
     * subscribes through ApiEngine with RxTransformer applied.
     */
    private void postZan(final String op,ReplyMoreBean dataBean,LikeView likeView) {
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
                        boolean isDel = "del".equals(op);

                        // On "E00000" the bean's like status and count are updated by one. For
                        // example, liketimes "5" becomes "6" on add and "4" on del.
                        // Integer.parseInt throws NumberFormatException if liketimes is null or
                        // not numeric.
                        if ("E00000".equals(bean.getErrnum())) {
                            if (isDel) {
                                dataBean.setLikestatus("0");
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) - 1));
                            } else {
                                dataBean.setLikestatus("1");
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) + 1));
                            }
                        } else {
                            // Any other error code sets the LikeView back to its state before the
                            // tap: a failed del marks it liked, a failed add marks it unliked. The
                            // bean's count is unchanged, and then the server message is shown.
                            if (isDel) {
                                likeView.setLike(true,Integer.parseInt(dataBean.getLiketimes()));
                            } else {
                                likeView.setLike(false,Integer.parseInt(dataBean.getLiketimes()));
                            }
                            ToastUtils.showShort(errmsg);
                        }
                    }

                    // On a transport failure the message is shown and the view is set to unliked
                    // with the unchanged count, whichever op was sent.
                    @Override
                    public void onFailure(String failText) {
                        ToastUtils.showShort(failText);
                        likeView.setLike(false,Integer.parseInt(dataBean.getLiketimes()));
                    }
                });


    }

    /**
     * Returning true consumes the long press, so no further long-click handling runs.
     */
    @Override
    public boolean onItemLongClick(View v, ReplyMoreBean item, int position) {
        return true;
    }
}
