/*
 * Binds one reply item in the content detail list. onCreateViewHolder inflates the row, and
 * onBindViewHolder fills it from a MyReplyBean: avatar, name with optional 作者 tag, grade badge,
 * top, edit and delete flags, text, image grid, up to two nested replies and the like button. It
 * also wires click handlers that call back into ContentDetailNewActivity. Delete and like requests
 * go through ApiEngine and are handled on RxTransformer-composed observers. The pid and imgsUrls
 * fields are shared by every row and hold whatever the most recent click wrote. A successful
 * delete posts EventRefreshContent, and a successful like updates the bean so the next bind shows
 * the new state.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.adapter;

import android.content.Context;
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

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.event.EventRefreshContent;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyReplyBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MySubBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder.ContentDetailMyReplyVH;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

/**
 * Adapter delegate for MyReplyBean rows, rendered through ContentDetailMyReplyVH; it keeps the
 * activity so handlers can start screens and invoke its reply callbacks.
 */
public class ContentDetailNewMyReplyDelegate extends ClickableAdapterDelegate<MyReplyBean, ContentDetailMyReplyVH> {
    /**
     * 帖子回复的自己的评论回复
     */
    private ContentDetailNewActivity mContentDetailActivity;
    /**
     * Reply id written by the click handlers just before each activity callback; one field serves
     * every bound row, so it always holds the last clicked reply's id.
     */
    private String pid;
    /**
     * Attachment list of the last reply whose nested-reply area was clicked, passed to
     * onReplyItemClick together with pid.
     */
    private List<String> imgsUrls;

    /**
     * The activity serves as Glide's lifecycle owner, the Context for dialogs and spans, and the
     * receiver of every reply callback.
     */
    public ContentDetailNewMyReplyDelegate(ContentDetailNewActivity ContentDetailActivity) {
        mContentDetailActivity = ContentDetailActivity;
    }

    @Override
    public ContentDetailMyReplyVH onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_activity_content_reply_my_item, parent, false);
        return new ContentDetailMyReplyVH(itemView);
    }

    @Override
    public boolean onItemLongClick(View view, MyReplyBean item, int position) {
        return true;
    }

    @Override
    public void onItemClick(View view, final MyReplyBean item, int position) {
        // Stores the clicked reply id, then forwards fans, pid, message and attachments; the pid
        // is passed twice, as the second and the fifth argument.
        pid = item.getPid();
        Log.w("zzj","position===>"+position);
        mContentDetailActivity.onReplyItemLongClick(item.getFans(),pid,item.getMessage(),item.getAttach(),item.getPid());
    }

    @Override
    public void onBindViewHolder(final ContentDetailMyReplyVH holder, final int position, final MyReplyBean dataBean) {
        super.onBindViewHolder(holder, position, dataBean);

        // Only the first row shows the section title and divider, so they appear once above the
        // whole group; later rows hide them with GONE because recycled holders may still have them
        // visible.
        if (position == 0) {
            holder.tv_my_reply_title.setVisibility(View.VISIBLE);
            holder.v_my_line.setVisibility(View.VISIBLE);
        } else {
            holder.tv_my_reply_title.setVisibility(View.GONE);
            holder.v_my_line.setVisibility(View.GONE);
        }

        final ImageView mIvUserIcon = holder.mIvUserIcon;
        // Circle-cropped avatar with default_tx as placeholder and as error image;
        // DiskCacheStrategy.NONE means Glide never writes these images to disk cache.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(mContentDetailActivity)
                .load(dataBean.getAvatar())
                .apply(options)
                .into(mIvUserIcon);

        // When the bean marks the commenter as author, SpanUtils builds the name plus a trailing
        // space and then 作者 in orange, 12sp and underlined, and create() applies the result to
        // mTvUserName; otherwise the plain author name is set.
        if("1".equals(dataBean.getIsAuthor())){
            SpanUtils.with(holder.mTvUserName)
                    .append(dataBean.getAuthor()+" ")
                    .append("作者")
                    .setForegroundColor(Color.parseColor("#fb6628"))
                    .setFontSize(ConvertUtils.sp2px(12f))
                    .setUnderline()
                    .create();

        }else{
            holder.mTvUserName.setText(dataBean.getAuthor());
        }

        // An authorid of "0" marks an anonymous commenter; it hides badges here, makes the fans
        // label invisible and turns name and avatar clicks into a toast.
        final String authorid = dataBean.getAuthorid();

        if (!"0".equals(authorid)) {
            // The string switch requires getGrouptitle() to be non-null for non-anonymous authors.
            // Lv1 to Lv6 show a text badge on textview_bg_yellow and Lv7 to Lv9 on
            // textview_bg_gules; titled ranks hide the text badge and show image badges instead,
            // and unknown titles hide all three views.
            switch (dataBean.getGrouptitle()) {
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

                // 荣誉会员 and 贵 宾 both show only the vip_honorary_member image, with the icon badge
                // hidden.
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
                // 贵宾 without the space gets a different pair of images than 贵 宾: the vip_title
                // badge plus the vip_v icon.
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

                // The four moderator titles share one case and one set of moderator images.
                case "版主":
                case "版 主":
                case "首席版主":
                case "大区版主":
                    holder.tv_head_user_grade.setVisibility(View.GONE);

                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                    break;
                case "发言人":

                    holder.tv_head_user_grade.setVisibility(View.GONE);

                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                    break;

                // Every badge view is set explicitly in every branch because the holder is
                // recycled and could still show the previous row's badge.
                default:
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;

            }

        } else {
            holder.tv_head_user_grade.setVisibility(View.GONE);
            holder.iv_head_user_grade.setVisibility(View.GONE);
            holder.iv_head_user_icon_grade.setVisibility(View.GONE);
        }


        // Stick, isedit and isDel flags only show their views when equal to "1"; any other value,
        // including null, hides them.
        if ("1".equals(dataBean.getStick())) {
            holder.iv_reply_item_roof_placement.setVisibility(View.VISIBLE);
        } else {
            holder.iv_reply_item_roof_placement.setVisibility(View.GONE);
        }

        if ("1".equals(dataBean.getIsedit())) {
            holder.tv_reply_item_edit.setVisibility(View.VISIBLE);
        } else {
            holder.tv_reply_item_edit.setVisibility(View.GONE);
        }

        if ("1".equals(dataBean.getIsDel())) {
            holder.tv_reply_item_delete.setVisibility(View.VISIBLE);
        } else {
            holder.tv_reply_item_delete.setVisibility(View.GONE);
        }


        // The fans label is INVISIBLE rather than GONE for anonymous authors, so it keeps its
        // space in the layout.
        holder.tv_head_user_fans.setText("粉丝 " + dataBean.getFans());
        if ("0".equals(authorid)) {
            holder.tv_head_user_fans.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_head_user_fans.setVisibility(View.VISIBLE);
        }

        // Empty or null messages hide the text view. Otherwise the message passes through
        // FormatContentUtils, then emoji spans are sized to the view's text size, and
        // LinkMovementMethod lets clickable spans in it respond to taps.
        if (TextUtils.isEmpty(dataBean.getMessage())) {
            holder.mTvUserReplyContent.setVisibility(View.GONE);
        } else {
            holder.mTvUserReplyContent.setVisibility(View.VISIBLE);
            Spannable spannable = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, FormatContentUtils.getFormatContent(dataBean.getMessage()), (int) holder.mTvUserReplyContent.getTextSize());
            holder.mTvUserReplyContent.setText(spannable, TextView.BufferType.SPANNABLE);
            holder.mTvUserReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Tapping the text runs the same activity callback as tapping the row in onItemClick, so
        // both paths lead to the same handling.
        holder.mTvUserReplyContent.setOnClickListener(v -> {
            pid = dataBean.getPid();
            Log.w("zzj","position===>"+position);
            mContentDetailActivity.onReplyItemLongClick(dataBean.getFans(),pid,dataBean.getMessage(),dataBean.getAttach(),dataBean.getPid());
        });


        holder.mTvReplyTime.setText(dataBean.getDateline());

        List<ImageInfo> imageInfo = new ArrayList<>();

        // getAttach() must be non-null, since size() is called on it directly.
        List<String> url = dataBean.getAttach();

        if (url.size() > 0) {
            holder.mNineGridViewUserImgs.setVisibility(View.VISIBLE);
            // Each attachment URL is the thumbnail as is. The big image URL drops everything from
            // the first '?' on, for example "p/a.jpg?w=200" gives "p/a.jpg", so the preview loads
            // the unparameterised file.
            for (String str : url) {
                /*
                注意
                传过来的数据如果是缩略图概率路径和大图路径一样的图，则剪切掉多余参数
                 */
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(str);
                String bigImageUrl;
                if (str.contains("?")) {
                    bigImageUrl = str.substring(0, str.indexOf("?"));
                } else {
                    bigImageUrl = str;
                }
                info.setBigImageUrl(bigImageUrl);
                info.getImageViewHeight();
                info.getImageViewWidth();
                imageInfo.add(info);
            }
            NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContentDetailActivity, imageInfo);
            // A lone image is drawn square at 60% of the screen width; with a 1080 px wide screen
            // that is 648 px.
            holder.mNineGridViewUserImgs.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
            holder.mNineGridViewUserImgs.setSingleImageRatio(1);
            holder.mNineGridViewUserImgs.setAdapter(nineGridViewClickAdapter);
        } else {
            holder.mNineGridViewUserImgs.setVisibility(View.GONE);
        }

        // The reply-count view and the nested-reply container both store pid and the attachment
        // list in the shared fields and then call onReplyItemClick.
        holder.mTvReplyMessageNum.setOnClickListener(v -> {
            pid = dataBean.getPid();
            imgsUrls = dataBean.getAttach();
            mContentDetailActivity.onReplyItemClick(dataBean.getFans(),pid, imgsUrls);
        });

        holder.mllUserReplyContent.setOnClickListener(v -> {
            pid = dataBean.getPid();
            imgsUrls = dataBean.getAttach();
            mContentDetailActivity.onReplyItemClick(dataBean.getFans(),pid, imgsUrls);
        });

        List<MySubBean> sub = dataBean.getSub();
        String num = dataBean.getReplies();
        // replies must hold a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on anything else, and getSub() must be non-null.
        int replyNum = Integer.parseInt(num);
        /*
        (1)当有楼中楼时候 ，当楼中楼条数大于1时候显示前两条
        (2)当楼中楼条数为1时候 显示一条
        (3)当无楼中楼 隐藏当前整体布局
         */
        if (replyNum >= 2 && sub.size() >= 2) {
            holder.mllUserReplyContent.setVisibility(View.VISIBLE);
            holder.mTvReplyOne.setVisibility(View.VISIBLE);
            holder.tv_reply_item_three.setVisibility(View.VISIBLE);
            holder.mTvReplyMore.setVisibility(View.VISIBLE);
            String message;
            String author = sub.get(0).getAuthor();
            String isAuthor = sub.get(0).getIsAuthor();
            String isSubMessage = sub.get(0).getMessage();
            boolean iiIsAuthor = "1".equals(isAuthor);
            // A sub with status "1" shows only the author name with a popup. iiIsAuthor is forced
            // false because the 作者 span indices would point past the end of a message that holds
            // only the name.
            if ("1".equals(sub.get(0).getStatus())) {
                holder.coupon_popup1.setVisibility(View.VISIBLE);
                message = author;
                iiIsAuthor = false;
            } else {
              if (iiIsAuthor){
                  message = author+" 作者："+isSubMessage;
              }else{
                  message = author+"："+isSubMessage;
              }

                holder.coupon_popup1.setVisibility(View.GONE);
            }

            Spannable spannable = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, message, (int) holder.mTvReplyOne.getTextSize());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannable);
            //作者名变色
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, author.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (iiIsAuthor){
                // In "name 作者：text" the space sits at author.length() and 作者 fills the next two
                // characters. For author "Tom" the span runs from 4 to 6, exclusive at 6, coloring
                // and underlining exactly 作者.
                int startIndex = author.length() + 1;
                int endIndex = author.length() + 3;
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6628")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12f)),startIndex,endIndex,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new UnderlineSpan(),startIndex,endIndex,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
           holder.mTvReplyOne.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);


            // The second sub repeats the first one's formatting but writes to tv_reply_item_three
            // and uses coupon_popup2 for the status "1" case. Its emoji size is read from
            // mTvReplyOne.
            author = sub.get(1).getAuthor();
            isAuthor = sub.get(1).getIsAuthor();
            isSubMessage = sub.get(1).getMessage();
            iiIsAuthor = "1".equals(isAuthor);
            if ("1".equals(sub.get(1).getStatus())) {
                holder.coupon_popup2.setVisibility(View.VISIBLE);
                message = author;
                iiIsAuthor = false;
            } else {
                if (iiIsAuthor){
                    message = author+" 作者："+isSubMessage;
                }else{
                    message = author+"："+isSubMessage;
                }

                holder.coupon_popup2.setVisibility(View.GONE);
            }
            spannable = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, message, (int) holder.mTvReplyOne.getTextSize());
            spannableStringBuilder = new SpannableStringBuilder(spannable);
            //作者名变色
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, author.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (iiIsAuthor){
                int startIndex = author.length() + 1;
                int endIndex = author.length() + 3;
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6628")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12f)),startIndex,endIndex,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new UnderlineSpan(),startIndex,endIndex,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.tv_reply_item_three.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

            holder.mTvReplyMore.setText("共有" + replyNum + "条回复");
        } else if (sub.size() == 1) {
            holder.mllUserReplyContent.setVisibility(View.VISIBLE);
            holder.mTvReplyOne.setVisibility(View.VISIBLE);
            holder.tv_reply_item_three.setVisibility(View.GONE);
            holder.mTvReplyMore.setVisibility(View.GONE);
            holder.coupon_popup1.setVisibility(View.GONE);
            holder.coupon_popup2.setVisibility(View.GONE);

            String message;
            String author = sub.get(0).getAuthor();
            String isAuthor = sub.get(0).getIsAuthor();
            String isSubMessage = sub.get(0).getMessage();
            boolean iiIsAuthor = "1".equals(isAuthor);
            if ("1".equals(sub.get(0).getStatus())) {
                holder.coupon_popup3.setVisibility(View.VISIBLE);
                message = author;
                iiIsAuthor = false;
            } else {
                if (iiIsAuthor){
                    message = author+" 作者："+isSubMessage;
                }else{
                    message = author+"："+isSubMessage;
                }
                holder.coupon_popup3.setVisibility(View.GONE);
            }

            Spannable spannable = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, message, (int) holder.mTvReplyOne.getTextSize());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannable);//作者名变色
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#17acf6")), 0, author.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (iiIsAuthor){
                int startIndex = author.length() + 1;
                int endIndex = author.length() + 3;
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fb6628")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12f)),startIndex,endIndex,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new UnderlineSpan(),startIndex,endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.mTvReplyOne.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        } else {
            // No nested replies to show: the container and its text views are hidden.
            holder.mllUserReplyContent.setVisibility(View.GONE);
            holder.mTvReplyOne.setVisibility(View.GONE);
            holder.mTvReplyTwo.setVisibility(View.GONE);
            holder.tv_reply_item_three.setVisibility(View.GONE);
            holder.coupon_popup.setVisibility(View.GONE);
            holder.coupon_popup3.setVisibility(View.GONE);
            holder.coupon_popup3.setVisibility(View.GONE);
        }
        String liketimes = dataBean.getLiketimes();
        // likestatus must be non-null and liketimes numeric. Any likestatus other than "0" renders
        // as liked.
        holder.mLikeView.setLike(!dataBean.getLikestatus().equals("0"), Integer.parseInt(liketimes));

        // The listener sends "add" when the user likes and "del" when the user cancels; postZan
        // then either commits the change to the bean or restores the view.
        holder.mLikeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onClickLikeListener() {
                postZan("add", dataBean, holder.mLikeView);
            }

            @Override
            public void onCancelLikeListener() {
                postZan("del", dataBean, holder.mLikeView);
            }
        });


        final TextView mTvUserName = holder.mTvUserName;
        // Name and avatar share the same rule: anonymous authors get a toast, others open
        // MerchantHomePageActivity with the authorid as the "uid" extra.
        mTvUserName.setOnClickListener(v -> {
            if ("0".equals(authorid)) {
                ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mContentDetailActivity, MerchantHomePageActivity.class);
                intent.putExtra("uid", authorid);
                mContentDetailActivity.startActivity(intent);

            }
        });


        holder.mIvUserIcon.setOnClickListener(v -> {

            if ("0".equals(authorid)) {
                ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mContentDetailActivity, MerchantHomePageActivity.class);
                intent.putExtra("uid", authorid);
                mContentDetailActivity.startActivity(intent);
            }
        });

        holder.tv_reply_item_edit.setOnClickListener(v -> {
            // The attachment list is copied into a new ArrayList, so the activity receives its own
            // list typed as ArrayList.
            ArrayList<String> attachList = new ArrayList<>(dataBean.getAttach());
            mContentDetailActivity.replyItemEdit(dataBean.getTid(), dataBean.getPid(), dataBean.getMessage(), attachList);
        });

        holder.tv_reply_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion always goes through the confirmation dialog in doDelete, never straight
                // to the request.
                doDelete(mContentDetailActivity,dataBean.getPid());

            }
        });


        // This runs after the text and image blocks so it can override their visibility. Status
        // "1" or "3" hides the content and images and shows the shield notice; any other status
        // hides the notice, which recycled holders need.
        if (("1".equals(dataBean.getStatus())) || ("3".equals(dataBean.getStatus()))) {
            holder.mTvUserReplyContent.setVisibility(View.GONE);
            holder.mNineGridViewUserImgs.setVisibility(View.GONE);
            holder.coupon_popup.setVisibility(View.VISIBLE);
            holder.tv_shield_text.setText("该回复已被管理员屏蔽");
        } else {
            holder.coupon_popup.setVisibility(View.GONE);
        }
    }


    /**
     * Shows a confirmation dialog whose onLeftClick callback sends the delete request for this
     * pid; onRightClick does nothing, so that choice only dismisses the dialog.
     */
    private void doDelete(final Context context, final String pid) {
        JavaBean javaBean = new JavaBean("",
                "回复删除后不可恢复，是否删除", "确定",
                "取消");
        CustomDialog customDialog = new CustomDialog(context, javaBean);

        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String s) {
                // The token and expiry values are derived from the pid, turned into the base
                // parameter map, and then pid and level "1" are added.
                String[] urlParams = TokenParamsUtils.getTokenAndExpreByAnyId(pid);
                Map<String, String> params = ParamsUtils.getParams(urlParams);
                params.put("pid", pid);
                params.put("level", "1");

                ApiEngine.getInstance().getApiService().postReplyDelete(params)
                        .compose(RxTransformer.transform())
                        .subscribe(new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                // Only errnum E00000 counts as success, and it posts
                                // EventRefreshContent so EventBus subscribers reload the post. The
                                // server's errmsg is toasted for success and error codes alike.
                                if ("E00000".equals(baseResponse.getErrnum())) {
                                    //刷新当前帖子
                                    EventBus.getDefault().post(new EventRefreshContent());
                                }

                                ToastUtils.showShort(baseResponse.getErrmsg());
                            }

                            @Override
                            public void onFailure(String msg) {
                                // Transport or observer-level failures just toast the message;
                                // nothing local has changed, so nothing needs restoring.
                                ToastUtils.showShort(msg);
                            }
                        });

            }

            @Override
            public void onRightClick(String s) {

            }
        });
        customDialog.show();
    }


    /**
     * The LikeView has already toggled itself when this runs. On success the bean is updated to
     * match the view; on failure the view is reset from the bean, whose count has not changed.
     */
    private void postZan(String op, MyReplyBean dataBean, LikeView likeView) {
        Map<String, String> map = new HashMap<>();
        // Request map for the like endpoint: op is "add" or "del", type "rid" targets a reply, and
        // tid and pid identify the post and the reply.
        map.put("token", "");
        map.put("op", op);
        map.put("type", "rid");
        map.put("tid", dataBean.getTid());
        map.put("pid", dataBean.getPid());

        ApiEngine.getInstance().getApiService().getZan(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean attentionStatusBean) {
                        String errmsg = attentionStatusBean.getErrmsg();
                        boolean isDeleted = "del".equals(op);
                        // On E00000 the bean takes the new status and its count moves by one. For
                        // example "7" becomes "8" on add and "6" on del. The view is not touched
                        // because it already shows the new state.
                        if ("E00000".equals(attentionStatusBean.getErrnum())) {
                            if (isDeleted) {
                                dataBean.setLikestatus("0");
                                //点赞数减一
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) - 1));
                            } else {
                                dataBean.setLikestatus("1");
                                //点赞数加一
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) + 1));
                            }
                        } else {
                            // A rejected "del" puts the view back to liked and a rejected "add"
                            // back to not liked, both with the stored count, and then the server
                            // message is toasted.
                            if (isDeleted) {
                                likeView.setLike(true, Integer.parseInt(dataBean.getLiketimes()));

                            } else {
                                likeView.setLike(false, Integer.parseInt(dataBean.getLiketimes()));
                            }
                            ToastUtils.showShort(errmsg);
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        // On transport failure the view is set to not liked with the stored count,
                        // the same for add and del, after the error is toasted.
                        ToastUtils.showShort(msg);
                        likeView.setLike(false, Integer.parseInt(dataBean.getLiketimes()));
                    }
                });
    }


}
