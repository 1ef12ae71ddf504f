/*
 * Binds the head post of a merchant discussion list into one row: avatar, author, fan count, level
 * badge, emoji-parsed message, image grid, like button, sort toggle and shielded-content notice.
 * Taps are forwarded to the hosting YellowDiscussActivity: replies go to
 * onReplyTitleItemLongClick, avatar and name taps to setTitleOnClickListener, and sort choices to
 * setHot. Liking goes through postZan, which calls the like endpoint and then updates the bean's
 * like status and count on success, or resets the LikeView on an error. The fields pid and imgS
 * are shared and overwritten on each click or bind.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss.adapter;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import zxlt.com.zxlt.mvp.entity.Replylistbean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.discuss.DiscussTitleVH;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss.YellowDiscussActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

/**
 * Delegate for Replylistbean.DataBean items, shown through a DiscussTitleVH holder; every view
 * value comes from the bean passed to onBindViewHolder.
 */
public class YellowDiscussTitleDelegate extends ClickableAdapterDelegate<Replylistbean.DataBean, DiscussTitleVH> {

    private YellowDiscussActivity discussActivity;
    private String fans;
    /**
     * Replaced by the bound bean's image list on every bind, so the list given to the constructor
     * is only kept until the first bind.
     */
    List<String> imgS;
    /**
     * When true, the subject row is shown with the bean's subject text.
     */
    private boolean isFromMsg;
    /**
     * When true, each bind paints the sort toggle in its "timedown" look.
     */
    private boolean isTimeDown;
    /**
     * Chooses the company value sent with likes ("summary" when true, "introduction" when false)
     * and is passed on to MerchantDetailActivity.start.
     */
    private boolean isIntro;

    public YellowDiscussTitleDelegate(YellowDiscussActivity discussActivity, String fans, List<String> imgS, boolean isFromMsg, boolean isTimeDown, boolean isIntro) {
        this.discussActivity = discussActivity;
        this.fans = fans;
        this.imgS = imgS;
        this.isFromMsg = isFromMsg;
        this.isTimeDown = isTimeDown;
        this.isIntro = isIntro;
    }

    @Override
    public DiscussTitleVH onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_activity_discuss_new_new
                , parent, false);
        return new DiscussTitleVH(view);
    }

    @Override
    public void onItemClick(View holder, Replylistbean.DataBean bean, int position) {
        // A tap anywhere on the item records the post's pid and sends it to the same activity
        // handler as a tap on the message text.
        pid = bean.getPid();
        discussActivity.onReplyTitleItemLongClick(pid, bean);
    }


    @Override
    public boolean onItemLongClick(View holder, Replylistbean.DataBean bean, int position) {
        // Returning true consumes the long press, so it has no effect.
        return true;
    }

    /**
     * Pid of the last tapped post, written by both the item click and the content click before the
     * activity is called.
     */
    String pid;

    @Override
    public void onBindViewHolder(DiscussTitleVH holder, int position, Replylistbean.DataBean dataBean) {
        super.onBindViewHolder(holder, position, dataBean);
        // The subject text is set only in the visible branch, so a hidden row may still hold a
        // previous bean's subject.
        if (isFromMsg) {
            holder.mLayoutSubject.setVisibility(View.VISIBLE);
            holder.mTvSubject.setText(dataBean.getSubject());
        } else {
            holder.mLayoutSubject.setVisibility(View.GONE);
        }

        // The listener is attached even when the subject row is hidden; it opens the merchant
        // detail for this bean's tid with three empty strings and the isIntro flag.
        holder.mTvSubject.setOnClickListener((view) -> {
            MerchantDetailActivity.start(
                    discussActivity,
                    dataBean.getTid(),
                    "",
                    "",
                    "",
                    isIntro);
        });
        // The avatar is circle-cropped, uses the default avatar while loading and on error, and
        // skips Glide's disk cache.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(discussActivity)
                .load(dataBean.getAvatar())
                .apply(requestOptions)
                .into(holder.iv_discuss_reply_item_user_icon_new_new);
        holder.tv_discuss_reply_item_user_name_new_new.setText(dataBean.getAuthor());

        //粉丝
        holder.tv_head_user_fans.setText("粉丝 " + dataBean.getFans());
        //用户信息
        if ("0".equals(dataBean.getAuthorid())) {
            // INVISIBLE rather than GONE keeps the fan-count space in the layout for anonymous
            // authors, whose authorid is "0".
            holder.tv_head_user_fans.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_head_user_fans.setVisibility(View.VISIBLE);
        }

        //表情解析
        String message = dataBean.getMessage();
        // The content view's text size in pixels, cast to int, is passed so the emotion spans are
        // built at the size of the text.
        Spannable spannableMaker = SpannableMaker.buildEmotionSpannable(discussActivity, message, (int) holder.tv_discuss_reply_item_user_content_new_new.getTextSize());
        holder.tv_discuss_reply_item_user_content_new_new.setText(spannableMaker, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod lets clickable spans inside the message react to taps.
        holder.tv_discuss_reply_item_user_content_new_new.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tv_discuss_reply_item_user_content_new_new.setOnClickListener((view -> {
            pid = dataBean.getPid();
            discussActivity.onReplyTitleItemLongClick(pid, dataBean);

        }));
        //非匿名
        if (!"0".equals(dataBean.getAuthorid())) {
            // A switch on a String throws NullPointerException if getGrouptitle returns null.
            // Every branch sets the visibility of all three badge views, so a recycled holder
            // never keeps another row's badge. Lv1 to Lv6 get the yellow text background and Lv7
            // to Lv9 the gules one.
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
                // Image titles hide the text badge; only some of them also show the small icon,
                // whose background is set only when it is visible.
                case "荣誉会员":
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
                // The spaced "贵 宾" differs from "贵宾": it shows the honorary-member image and no
                // icon.
                case "贵 宾":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);

                    break;
                case "发言人":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                    break;
                case "V商家":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                    break;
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
                // Any title not listed, including an empty string, shows no badge at all.
                default:
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Anonymous authors get no badge whatever their group title is.
            holder.tv_head_user_grade.setVisibility(View.GONE);
            holder.iv_head_user_grade.setVisibility(View.GONE);
            holder.iv_head_user_icon_grade.setVisibility(View.GONE);

        }


        holder.tv_discuss_reply_item_time_new_new.setText(dataBean.getDateline());


        holder.tv_discuss_reply_item_message_new_new.setText(dataBean.getReplies());

        // If getImg returns null, the size() check throws; an empty list leaves the grid adapter
        // with no images.
        imgS = dataBean.getImg();
        List<ImageInfo> list = new ArrayList<>();

        if (imgS.size() > 0 && !imgS.isEmpty()) {
            for (String s : imgS) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(s);
                // The thumbnail keeps the full URL, while the large image drops everything from
                // the first "?". For example, "a.jpg?w=200" keeps "a.jpg?w=200" as the thumbnail
                // and uses "a.jpg" as the large image.
                if (s.contains("?")) {
                    int queryStart = s.indexOf("?");
                    s = s.substring(0, queryStart);
                    imageInfo.setBigImageUrl(s);
                } else {
                    imageInfo.setBigImageUrl(s);
                }
                imageInfo.getImageViewHeight();
                imageInfo.getImageViewWidth();
                list.add(imageInfo);
            }
        }

        // A new click adapter is built on every bind from the list above, so the grid always shows
        // the current bean's images.
        NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(discussActivity, list);
        // A single image is drawn square at 60% of the screen width; on a 1080 px wide screen that
        // is (int)(1080 * 0.6) = 648 px.
        holder.iv_discuss_reply_item_user_imgs_new_new.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
        holder.iv_discuss_reply_item_user_imgs_new_new.setSingleImageRatio(1.0f);
        holder.iv_discuss_reply_item_user_imgs_new_new.setAdapter(adapter);

        // The avatar and name taps pass 1 and 2 so the activity can tell the source apart;
        // anonymous authors get a toast instead.
        holder.iv_discuss_reply_item_user_icon_new_new.setOnClickListener((view) -> {

            if ("0".equals(dataBean.getAuthorid())) {
                ToastUtilNew.showTextToast(discussActivity, "匿名用户");
            } else {
                discussActivity.setTitleOnClickListener(1);
            }
        });
        holder.tv_discuss_reply_item_user_name_new_new.setOnClickListener((view) -> {

            if ("0".equals(dataBean.getAuthorid())) {
                ToastUtilNew.showTextToast(discussActivity, "匿名用户");
            } else {
                discussActivity.setTitleOnClickListener(2);
            }
        });

        String zanCount = dataBean.getLiketimes();
        // Integer.parseInt throws NumberFormatException if liketimes is null or not numeric. Any
        // nonzero likestatus is shown as liked.
        holder.mLikeView.setLike(dataBean.getLikestatus() != 0, Integer.parseInt(zanCount));
        holder.mLikeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onClickLikeListener() {
                // Both callbacks send the same company value; only op differs ("add" or "del").
                postZan("add", dataBean, holder.mLikeView, isIntro ? "summary" : "introduction");

            }

            @Override
            public void onCancelLikeListener() {
                postZan("del", dataBean, holder.mLikeView, isIntro ? "summary" : "introduction");
            }
        });


        // Choosing the "timeup" order highlights its label with the up-arrow image, dims the other
        // side and passes "timeup" to the activity.
        holder.ll_one_new_layout.setOnClickListener((view) -> {
            holder.tv_one_new.setTextColor(discussActivity.getResources().getColor(R.color.text_new_select));
            holder.im_one_new.setImageResource(R.drawable.one_new_up_yes);
            holder.tv_one_low.setTextColor(discussActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_low.setSelected(false);
            discussActivity.setHot("timeup");

        });

        // There is no else branch, so when isTimeDown is false the toggle keeps whatever colours
        // and selection the holder already had.
        if (isTimeDown) {
            holder.tv_one_new.setTextColor(discussActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_new.setImageResource(R.drawable.one_new_up_no);
            holder.tv_one_low.setTextColor(discussActivity.getResources().getColor(R.color.text_new_select));
            holder.im_one_low.setSelected(true);
        }

        // Mirror of the "timeup" handler: it highlights the "timedown" side and passes "timedown"
        // to setHot.
        holder.ll_one_low_layout.setOnClickListener((view) -> {
            holder.tv_one_new.setTextColor(discussActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_new.setImageResource(R.drawable.one_new_up_no);
            holder.tv_one_low.setTextColor(discussActivity.getResources().getColor(R.color.text_new_select));
            holder.im_one_low.setSelected(true);
            discussActivity.setHot("timedown");

        });

        // 状态为 1 或 3 时隐藏内容，显示屏蔽提示
        if ("1".equals(dataBean.getStatus()) || "3".equals(dataBean.getStatus())) {
            // The image grid is hidden along with the text; the else branch restores both and
            // hides the notice, because the holder may come from a shielded row.
            holder.tv_discuss_reply_item_user_content_new_new.setVisibility(View.GONE);
            holder.iv_discuss_reply_item_user_imgs_new_new.setVisibility(View.GONE);
            holder.coupon_popup.setVisibility(View.VISIBLE);
            holder.tv_shield_text.setText("该回复已被管理员屏蔽,仅有权限的管理员可见");
        } else {
            holder.tv_discuss_reply_item_user_content_new_new.setVisibility(View.VISIBLE);
            holder.iv_discuss_reply_item_user_imgs_new_new.setVisibility(View.VISIBLE);
            holder.coupon_popup.setVisibility(View.GONE);
        }

    }

    /**
     * 提交点赞信息
     *
     * @param op add/del
     */
    private void postZan(String op, Replylistbean.DataBean dataBean, LikeView likeView, String company) {
        Map<String, String> map = new HashMap<>();
        // The token helper returns an array whose slots 0 and 1 are sent as token and expre.
        String tks[] = TokenParamsUtils.getTokenAndExpreByUid();
        map.put("token", tks[0]);
        map.put("expre", tks[1]);
        map.put("op", op);
        // The like targets the thread: type is "tid", the bean's tid is sent and pid is left
        // empty.
        map.put("type", "tid");
        map.put("tid", dataBean.getTid());
        map.put("pid", "");
        map.put("company", company);
        // The result is handled in a BaseObserver, which splits it into onSuccess with the parsed
        // bean and onFailure with a message string.
        ApiEngine.getInstance().getApiService().getYellowZan(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean attentionStatusBean) {
                        String errmsg = attentionStatusBean.getErrmsg();
                        boolean cancel = "del".equals(op);
                        // Only errnum "E00000" counts as success. The bean is then updated so a
                        // later rebind shows the new state. For example, liketimes "5" becomes "6"
                        // after "add" and "4" after "del".
                        if ("E00000".equals(attentionStatusBean.getErrnum())) {
                            if (cancel) {
                                dataBean.setLikestatus(0);
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) - 1));
                            } else {
                                dataBean.setLikestatus(1);
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) + 1));
                            }
                        } else {
                            // On an error code the view is put back to its state before the tap: a
                            // failed "del" shows liked again and a failed "add" shows not liked,
                            // both with the bean's unchanged count, followed by the server
                            // message.
                            if (cancel) {
                                likeView.setLike(true, Integer.parseInt(dataBean.getLiketimes()));
                            } else {
                                likeView.setLike(false, Integer.parseInt(dataBean.getLiketimes()));
                            }
                            ToastUtils.showShort(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // On failure the view is set to not liked whatever the op was, using the
                        // bean's unchanged count.
                        ToastUtils.showShort(errorMsg);
                        likeView.setLike(false, Integer.parseInt(dataBean.getLiketimes()));
                    }
                });
    }
}
