/*
 * Binds each ReplyMoreBean reply into a reusable ContentDetailListDataVH row of a merchant detail
 * list. The row shows the avatar, an author grade badge, text with emoticons, an image grid, up to
 * two nested sub-replies and a like control. Taps on the row, the reply count or a sub-reply call
 * back into the owning MerchantDetailActivity through onReplyItemClick, while item and
 * content-text taps go to onReplyItemLongClick. Two network calls start here: postHideReply, from
 * a confirm dialog shown only when the activity's isShowChoice flag is set, and getYellowZan for
 * like and unlike. Both send the type string given to the constructor, and the shared pid and
 * imgsUrls fields are rewritten on each bind or tap.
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
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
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
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder.ContentDetailListDataVH;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

/**
 * Adapter delegate for reply rows. It keeps the activity reference for its whole life and uses it
 * as context, image-loading owner and callback target.
 */
public class YellowContentDetailListDataDelegate extends ClickableAdapterDelegate<ReplyMoreBean, ContentDetailListDataVH> {

    /**
     * Passed unchanged as the type argument of postHideReply and as the "company" entry of the
     * like request map.
     */
    String type;
    /**
     * Rewritten with the attach list on every bind and in toDiscussActivity, so it holds whatever
     * item was bound or tapped last; only toDiscussActivity reads it straight after writing.
     */
    private List<String> imgsUrls;
    /**
     * Shared across all rows and rewritten by each tap before it is handed to the activity, so it
     * only holds the pid of the last tapped item.
     */
    private String pid;

    /**
     * Created afresh from the parent's context in each onCreateViewHolder call.
     */
    private LayoutInflater mLayoutInflater;
    private MerchantDetailActivity mContentDetailActivity;

    /**
     * The activity must not be null: onBindViewHolder reads its isShowChoice flag and routes every
     * callback through it.
     */
    public YellowContentDetailListDataDelegate(MerchantDetailActivity mContentDetailActivity, String type) {
        this.mContentDetailActivity = mContentDetailActivity;
        this.type = type;
    }


    @Override
    public void onItemClick(View view, ReplyMoreBean moreBean, int position) {
        // Overwrites the shared pid before the callback so the activity gets the tapped item's id.
        pid = moreBean.getPid();

        Log.w("zzj", "position===>" + position);
        // A plain item tap is routed to onReplyItemLongClick with the fan count, pid and whole
        // bean, the same call the content text makes further down.
        mContentDetailActivity.onReplyItemLongClick(moreBean.getFans(), pid, moreBean);

    }

    @Override
    public boolean onItemLongClick(View view, ReplyMoreBean item, int position) {
        // Returning true consumes the long press, so nothing else reacts to it.
        return true;
    }

    @Override
    public ContentDetailListDataVH onCreateViewHolder(ViewGroup parent) {

        mLayoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so the list can add the view itself at layout time.
        View itemView = mLayoutInflater.inflate(R.layout.layout_activity_content_reply_ry_item, parent, false);
        return new ContentDetailListDataVH(itemView);
    }


    @Override
    public void onBindViewHolder(ContentDetailListDataVH helper, int position, ReplyMoreBean dataBean) {
        super.onBindViewHolder(helper, position, dataBean);
        // A successful hide sets this body to GONE on the holder, and holders are recycled, so
        // each bind makes it visible again first.
        helper.mLayoutBody.setVisibility(View.VISIBLE);

        // The cancel-choice button is only made visible and wired when the activity flag is set at
        // bind time.
        if (mContentDetailActivity.isShowChoice){
            helper.mTvCancelChoice.setVisibility(View.VISIBLE);
            //取消精选
            helper.mTvCancelChoice.setOnClickListener(v -> {
                // Confirm dialog with an empty title, the question text, and left and right button
                // labels; only the right button does anything.
                JavaBean bean = new JavaBean("", "确认取消精选吗", "取消", "确定");
                CustomDialog dialog = new CustomDialog(mContentDetailActivity, bean);
                dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                    @Override
                    public void onLeftClick(String content) {

                    }

                    @Override
                    public void onRightClick(String contentEdit) {
                        // Element 0 is sent as the token and element 1 as the expiry value, the
                        // same order postZan uses.
                        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid("1");
                        // Sends the reply's pid, this delegate's type and "1" to hide the reply on
                        // the server.
                        ApiEngine.getInstance().getApiService().postHideReply(tokenAndExpreByUid[0], tokenAndExpreByUid[1], dataBean.getPid(),type,"1")
                                .compose(RxTransformer.transform())
                                .subscribe(new BaseObserver<BaseResponse>() {
                                    @Override
                                    public void onSuccess(BaseResponse baseResponse) {
                                        // "E00000" is the success code checked throughout this
                                        // file; only then is the row body collapsed, while the
                                        // server message is toasted in both cases.
                                        if (baseResponse.getErrnum().equals("E00000")) {
                                            helper.mLayoutBody.setVisibility(View.GONE);
                                        }
                                        ToastUtils.showShort(baseResponse.getErrmsg());
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        ToastUtils.showShort(message);
                                    }
                                });
                    }
                });
                dialog.show();
            });
        }

        // An author id of "0" is treated as anonymous below: no grade badge, invisible fan count,
        // and name or avatar taps show a toast instead of opening a home page.
        String uid = dataBean.getAuthorid();

        imgsUrls = dataBean.getAttach();
        dataBean.getLiketimes();
        ImageView mIvUserIcon = helper.mIvUserIcon;
        // Circle crop with the default avatar as both placeholder and error image;
        // DiskCacheStrategy.NONE keeps the avatar out of Glide's disk cache.
        RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.default_tx).error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContentDetailActivity).load(dataBean.getAvatar()).apply(options).into(mIvUserIcon);
        helper.mTvUserName.setText(dataBean.getAuthor());

        if (!"0".equals(uid)) {
            String grouptitleUids = dataBean.getGrouptitle();
            // Exact string match. Lv1 to Lv6 get one text background and Lv7 to Lv9 another, while
            // the named titles use image badges, some with a second icon. Every case sets all
            // three badge views because a recycled holder may still show the previous row's badge.
            // "贵 宾", with a space, takes a different image and hides the icon, unlike "贵宾". Any
            // unlisted title falls to default and hides all three.
            switch (grouptitleUids) {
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
                case "荣誉会员":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                case "贵宾":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                    helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                    break;
                case "贵 宾":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                case "发言人":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                    helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                    break;
                case "V商家":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                    helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                    break;
                case "版主":
                case "首席版主":
                case "版 主":
                case "大区版主":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                    helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                    break;
                default:
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
            }
        }else{
            helper.tv_head_user_grade.setVisibility(View.GONE);
            helper.iv_head_user_grade.setVisibility(View.GONE);
            helper.iv_head_user_icon_grade.setVisibility(View.GONE);
        }

        // A stick value of "1" shows the pinned marker; any other value, null included, hides it.
        if ("1".equals(dataBean.getStick())){
            helper.iv_reply_item_roof_placement.setVisibility(View.VISIBLE);
        }else{
            helper.iv_reply_item_roof_placement.setVisibility(View.GONE);
        }
//编辑
        if ("1".equals(dataBean.getIsedit())){
            helper.tv_reply_item_edit.setVisibility(View.VISIBLE);
        }else{
            helper.tv_reply_item_edit.setVisibility(View.GONE);
        }

        // The fan text is always set; the next check only changes visibility.
        helper.tv_head_user_fans.setText("粉丝 " + dataBean.getFans());
        if ("0".equals(uid)) {
            // INVISIBLE rather than GONE keeps the fan label's space in the layout for anonymous
            // authors.
            helper.tv_head_user_fans.setVisibility(View.INVISIBLE);
        } else {
            helper.tv_head_user_fans.setVisibility(View.VISIBLE);
        }
        String message = dataBean.getMessage();


        // TextUtils.isEmpty covers both null and "", and both hide the content view.
        if (TextUtils.isEmpty(message)) {
            helper.mTvUserReplyContent.setVisibility(View.GONE);
        } else {
            helper.mTvUserReplyContent.setVisibility(View.VISIBLE);
            // The message is first passed through FormatContentUtils, then emoticons are turned
            // into spans sized to the view's current text size in pixels, truncated to int.
            Spannable emotionSpannable = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, FormatContentUtils.getFormatContent(message), (int) helper.mTvUserReplyContent.getTextSize());
            helper.mTvUserReplyContent.setText(emotionSpannable, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod lets clickable spans in the built text react to taps.
            helper.mTvUserReplyContent.setMovementMethod(LinkMovementMethod.getInstance());

        }


        // Tapping the content text does the same as a plain item tap: set the shared pid and call
        // onReplyItemLongClick.
        helper.mTvUserReplyContent.setOnClickListener(v -> {

            pid = dataBean.getPid();


            Log.w("zzj", "position===>" + position);
            mContentDetailActivity.onReplyItemLongClick(dataBean.getFans(), pid, dataBean);

        });


        helper.mTvReplyTime.setText(dataBean.getDateline());


        List<ImageInfo> imageInfoList = new ArrayList<>();

        List<String> imageList = dataBean.getImg();
        // ObjectUtils.isEmpty already treats null and empty lists as empty, so the size check adds
        // nothing beyond it.
        if (!ObjectUtils.isEmpty(imageList) && imageList.size() > 0) {
            helper.mNineGridViewUserImgs.setVisibility(View.VISIBLE);
            for (String albumInfo : imageList) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(albumInfo);
                // The thumbnail keeps the full URL, while the large image drops the query part;
                // for example "a.jpg?w=200" gives a big image URL of "a.jpg".
                if (albumInfo.contains("?")) {
                    imageInfo.setBigImageUrl(albumInfo.substring(0, albumInfo.indexOf("?")));
                } else {
                    imageInfo.setBigImageUrl(albumInfo);
                }
                imageInfo.getImageViewHeight();
                imageInfo.getImageViewWidth();
                imageInfoList.add(imageInfo);
            }
            NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContentDetailActivity, imageInfoList);
            // A single image is sized to 60% of the screen width, for example 1080 px gives 648
            // px, with ratio 1 making it square.
            helper.mNineGridViewUserImgs.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
            helper.mNineGridViewUserImgs.setSingleImageRatio(1f);

            helper.mNineGridViewUserImgs.setAdapter(nineGridViewClickAdapter);
        } else {
            helper.mNineGridViewUserImgs.setVisibility(View.GONE);
        }


        List<ReplyMoreBean.SubBean> subBeans = dataBean.getSub();
        // The replies count must be a decimal integer string, otherwise Integer.parseInt throws
        // NumberFormatException and the bind stops here.
        int numS = Integer.parseInt(dataBean.getReplies());
        // The reply count, the sub-reply block and both sub-reply lines all open the same
        // discussion callback through toDiscussActivity.
        helper.mTvReplyMessageNum.setOnClickListener(v -> { //  点击回复数跳转到回复Activity
            toDiscussActivity(dataBean);
        });
        helper.mllUserReplyContent.setOnClickListener(v -> { //   点击最外层跳转到回复Activity
            toDiscussActivity(dataBean);
        });
        helper.mTvReplyOne.setOnClickListener(v -> {  //   点击第一条的评论的时候跳转到回复Activity
            toDiscussActivity(dataBean);

        });
        helper.tv_reply_item_three.setOnClickListener(v -> {//   点击第二条的评论的时候跳转到回复Activity
            toDiscussActivity(dataBean);

        });
        // Both the reported count and the list need at least two items. For example replies "5"
        // with two subs shows both lines and "共有5条回复"; replies "1" with two subs matches neither
        // this nor the size-1 branch and hides the block; replies "3" with one sub takes the
        // size-1 branch.
        if (numS >= 2 && subBeans.size() >= 2) {
            helper.mllUserReplyContent.setVisibility(View.VISIBLE);
            helper.mTvReplyOne.setVisibility(View.VISIBLE);
            helper.tv_reply_item_three.setVisibility(View.VISIBLE);
            helper.mTvReplyMore.setVisibility(View.VISIBLE);
            String author = subBeans.get(0).getAuthor();
            String message_sub = subBeans.get(0).getMessage();
            String isAuthor = subBeans.get(0).getIsAuthor();
            String isAuthorStr = null;
            // Status "1" on a sub-reply shows its overlay popup and reduces the line to the author
            // name alone, with no message text.
            if ("1".equals(subBeans.get(0).getStatus())) {
                helper.coupon_popup1.setVisibility(View.VISIBLE);
                isAuthorStr = author;
            } else {
                if ("1".equals(isAuthor)) {
                    // The author-marked form is name, space, the two-character label, a full-width
                    // colon and the message, which is what the span offsets below rely on.
                    isAuthorStr = author + " 作者：" + message_sub;
                } else {
                    isAuthorStr = author + "：" + message_sub;
                }
                helper.coupon_popup1.setVisibility(View.GONE);
            }
            Spannable spannableSub0 = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, isAuthorStr, (int) helper.mTvReplyOne.getTextSize());
            SpannableStringBuilder spannable = new SpannableStringBuilder(spannableSub0);
            //改变文本颜色
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, author.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Label styling applies only when the line actually contains the label, that is when
            // the sub-reply is by the author and its status is not "1"; otherwise the text is just
            // the name and the offsets past it would not exist.
            if ("1".equals(isAuthor) && !"1".equals(subBeans.get(0).getStatus())) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#fb6628"));//设置颜色
                // For author "Tom" the text is "Tom 作者：…"; index 3 is the space, so the span
                // covers [4, 6), exactly the two label characters.
                spannable.setSpan(colorSpan, author.length() + 1, author.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//前闭后开
                // sp2px converts 12 sp to pixels for the current display density, so the label
                // size follows font scaling.
                spannable.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12f)), author.length() + 1, author.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置文本大小
                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannable.setSpan(underlineSpan, author.length() + 1, author.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//下划线
            }
            //显示
            helper.mTvReplyOne.setText(spannable, TextView.BufferType.SPANNABLE);


            String author2 = subBeans.get(1).getAuthor();
            String message_sub2 = subBeans.get(1).getMessage();
            String isAuthor2 = subBeans.get(1).getIsAuthor();
            String isAuthorStr2 = null;
            if ("1".equals(subBeans.get(1).getStatus())) {
                helper.coupon_popup2.setVisibility(View.VISIBLE);
                isAuthorStr2 = author2;
            } else {
                if ("1".equals(isAuthor2)) {
                    isAuthorStr2 = author2 + " 作者：" + message_sub2;
                } else {
                    isAuthorStr2 = author2 + "：" + message_sub2;
                }
                helper.coupon_popup2.setVisibility(View.GONE);
            }

            // The second line's emoticons are sized from mTvReplyOne's text size, not from
            // tv_reply_item_three.
            Spannable spannableSub1 = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, isAuthorStr2, (int) helper.mTvReplyOne.getTextSize());
            SpannableStringBuilder spannable2 = new SpannableStringBuilder(spannableSub1);
            //改变文本颜色
            spannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, author2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if ("1".equals(isAuthor2) && !"1".equals(subBeans.get(1).getStatus())) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#fb6628"));//设置颜色
                spannable2.setSpan(colorSpan, author2.length() + 1, author2.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//前闭后开
                spannable2.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12f)), author2.length() + 1, author2.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置文本大小
                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannable2.setSpan(underlineSpan, author2.length() + 1, author2.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//下划线
            }

            helper.tv_reply_item_three.setText(spannable2, TextView.BufferType.SPANNABLE);
            // The footer shows the server's total reply count numS, not the number of subs shown.
            helper.mTvReplyMore.setText("共有" + numS + "条回复");
        } else if (subBeans.size() == 1) {
            String authorSub = subBeans.get(0).getAuthor();
            String message_subSub = subBeans.get(0).getMessage();
            String isAuthorBelow = subBeans.get(0).getIsAuthor();
            String isAuthorStrBelow = null;
            helper.mllUserReplyContent.setVisibility(View.VISIBLE);
            helper.mTvReplyOne.setVisibility(View.VISIBLE);
            helper.tv_reply_item_three.setVisibility(View.GONE);
            helper.coupon_popup1.setVisibility(View.GONE);
            helper.coupon_popup2.setVisibility(View.GONE);
            helper.mTvReplyMore.setVisibility(View.GONE);
            if ("1".equals(subBeans.get(0).getStatus())) {
                helper.coupon_popup3.setVisibility(View.VISIBLE);
                isAuthorStrBelow = authorSub;
            } else {
                if ("1".equals(isAuthorBelow)) {
                    isAuthorStrBelow = authorSub + " 作者：" + message_subSub;
                } else {
                    isAuthorStrBelow = authorSub + "：" + message_subSub;
                }
                helper.coupon_popup3.setVisibility(View.GONE);
            }
            Spannable spannableSubSub = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, isAuthorStrBelow, (int) helper.mTvReplyOne.getTextSize());
            SpannableStringBuilder spannableSubb = new SpannableStringBuilder(spannableSubSub);
            //改变文本颜色
            spannableSubb.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, authorSub.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Same label-span rule and offsets as the two-line branch.
            if ("1".equals(isAuthorBelow) && !"1".equals(subBeans.get(0).getStatus())) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#fb6628"));//设置颜色
                spannableSubb.setSpan(colorSpan, authorSub.length() + 1, authorSub.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//前闭后开
                spannableSubb.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12f)), authorSub.length() + 1, authorSub.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置文本大小
                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannableSubb.setSpan(underlineSpan, authorSub.length() + 1, authorSub.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//下划线
            }

            helper.mTvReplyOne.setText(spannableSubb, TextView.BufferType.SPANNABLE);
            // Only this branch sets LinkMovementMethod on mTvReplyOne, so spans in a single
            // sub-reply line can react to taps.
            helper.mTvReplyOne.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // No sub-replies to show: the block, both lines and the overlays are hidden so a
            // recycled row shows no old sub-replies.
            helper.mllUserReplyContent.setVisibility(View.GONE);
            helper.mTvReplyOne.setVisibility(View.GONE);
            helper.mTvReplyTwo.setVisibility(View.GONE);
            helper.tv_reply_item_three.setVisibility(View.GONE);
            helper.coupon_popup.setVisibility(View.GONE);
            helper.coupon_popup3.setVisibility(View.GONE);
            helper.coupon_popup3.setVisibility(View.GONE);
        }

        String thumbz = dataBean.getLiketimes();
        // Any likestatus other than "0" counts as liked; likestatus must not be null and liketimes
        // must be an integer string, or this line throws.
        helper.mLikeView.setLike(!dataBean.getLikestatus().equals("0"), Integer.parseInt(thumbz));

        // Each toggle sends add or del for this row's bean; postZan corrects the model or the view
        // once the server answers.
        helper.mLikeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onClickLikeListener() {
                postZan("add", dataBean, helper.mLikeView, type);
            }

            @Override
            public void onCancelLikeListener() {
                postZan("del", dataBean, helper.mLikeView, type);
            }
        });

        // Anonymous authors get a toast; any other uid opens MerchantHomePageActivity with the uid
        // as the "uid" extra.
        helper.mTvUserName.setOnClickListener(v -> {
            if ("0".equals(uid)) {
                ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mContentDetailActivity, MerchantHomePageActivity.class);
                intent.putExtra("uid", uid);
                mContentDetailActivity.startActivity(intent);
            }

        });
        // Same rule as the name tap, applied to the avatar.
        helper.mIvUserIcon.setOnClickListener(v -> {
            if ("0".equals(uid)) {
                ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mContentDetailActivity, MerchantHomePageActivity.class);
                intent.putExtra("uid", uid);
                mContentDetailActivity.startActivity(intent);
            }

        });
//编辑
        helper.tv_reply_item_edit.setOnClickListener(v -> {
            // The image list is copied into a new ArrayList because replyItemEdit takes an
            // ArrayList.
            ArrayList<String> imgUrls_edit = new ArrayList<>(dataBean.getImg());

            mContentDetailActivity.replyItemEdit(dataBean.getTid(), dataBean.getPid(), dataBean.getMessage(), imgUrls_edit);
        });



        // Runs last on purpose: a status of "1" or "3" overrides the content and grid visibility
        // set earlier, hiding both and showing the shield overlay with its text.
        if ("1".equals(dataBean.getStatus()) || "3".equals(dataBean.getStatus())) {
            helper.mTvUserReplyContent.setVisibility(View.GONE);
            helper.mNineGridViewUserImgs.setVisibility(View.GONE);
            helper.coupon_popup.setVisibility(View.VISIBLE);
            helper.tv_shield_text.setText("该回复已被管理员屏蔽");
        } else {
            // Any other status hides the shield overlay, which a recycled holder may still show.
            helper.coupon_popup.setVisibility(View.GONE);
        }
    }

    //跳折后详情
    private void toDiscussActivity(ReplyMoreBean dataBean) {
        // Sets the shared pid and imgsUrls from the tapped bean and passes the fan count, pid and
        // attach list to onReplyItemClick.
        pid = dataBean.getPid();

        imgsUrls = dataBean.getAttach();

        mContentDetailActivity.onReplyItemClick(dataBean.getFans(), pid, imgsUrls);
    }

    //点赞
    private void postZan(String op, ReplyMoreBean dataBean, LikeView likeView, String type) {
        // Request map keys are token, expre, op ("add" or "del"), a fixed type of "rid", tid, pid
        // and company, which carries the delegate's type string.
        Map<String, String> map = new HashMap<>();
        // The no-argument token lookup is used here, unlike the hide call, which passes "1".
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        map.put("token", tokenAndExpreByUid[0]);
        map.put("expre", tokenAndExpreByUid[1]);
        map.put("op", op);
        map.put("type", "rid");
        map.put("tid", dataBean.getTid());
        map.put("pid", dataBean.getPid());
        map.put("company", type);
        ApiEngine.getInstance()
                .getApiService()
                .getYellowZan(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        String errmsg = bean.getErrmsg();

                        // The op string decides which way to adjust the model on success or to
                        // roll back the view on a server error.
                        boolean isDel = "del".equals(op);
                        String errnum = bean.getErrnum();
                        // On success only the bean is changed, through the like status and the
                        // count kept as a string; for example liketimes "5" becomes "6" on add or
                        // "4" on del, and the next bind shows it.
                        if ("E00000".equals(errnum)) {
                            if (isDel) {
                                dataBean.setLikestatus("0");
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) - 1));
                            } else {
                                ///不是取消赞
                                dataBean.setLikestatus("1");
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) + 1));
                            }

                        } else {
                            // On a server error code the view is put back to its state before the
                            // tap: a failed del shows liked again and a failed add shows unliked,
                            // both with the unchanged model count.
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
                        // On a transport failure the message is toasted and the view is set to
                        // unliked with the model's current count, whichever op was sent.
                        ToastUtils.showShort(msg);
                        likeView.setLike(false, Integer.parseInt(dataBean.getLiketimes()));

                    }
                });
    }

}
