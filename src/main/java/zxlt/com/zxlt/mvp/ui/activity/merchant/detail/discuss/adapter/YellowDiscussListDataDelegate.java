/*
 * Binds each reply row in a merchant discussion list into a recycled view holder, and routes the
 * row's taps back to the owning YellowDiscussActivity. onCreateViewHolder inflates the row layout,
 * and onBindViewHolder fills avatar, name, time, emoji text, like count, user badge, edit label
 * and blocked notice from a ReplyListBeanNewItem. Replies, edits, likes and the activity's choice
 * mode are handled by calling methods and reading the isShowChoice flag on that activity. Removing
 * a reply from the featured selection is the only network call made here: after a confirm dialog,
 * a hide request goes out and the row collapses on success. Every visibility that differs between
 * rows is set in both branches on each bind, so a recycled holder does not keep a previous row's
 * state.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.ReplyListBeanNewItem;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.discuss.DiscussListDataAdapterVH;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss.YellowDiscussActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class YellowDiscussListDataDelegate extends ClickableAdapterDelegate<ReplyListBeanNewItem, DiscussListDataAdapterVH> {

    /**
     * Owning screen, used as the Context for inflating dialogs, loading images, resources and
     * starting activities, and as the target of every reply, edit and like callback.
     */
    private YellowDiscussActivity discussActivity;
    /**
     * Pid of the row most recently tapped through onItemClick or the content text; it is
     * overwritten on each tap and is not read elsewhere in this delegate.
     */
    String pid;
    /**
     * Passed unchanged as the type argument of the hide-reply request.
     */
    String type;


    /**
     * Both arguments are kept for the life of the delegate; the activity must expose isShowChoice,
     * onReplyItemLongClick, ReplyZanStatus and doubleReplyItemEdit.
     */
    public YellowDiscussListDataDelegate(YellowDiscussActivity discussActivity, String type) {
        this.discussActivity = discussActivity;
        this.type = type;
    }

    @Override
    public DiscussListDataAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false, so the list itself attaches the row view; every holder
        // shares the single layout layout_activity_discuss_ry_item.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_activity_discuss_ry_item, parent, false);
        return new DiscussListDataAdapterVH(inflate);
    }

    @Override
    public boolean onItemLongClick(View view, ReplyListBeanNewItem data, int position) {
        // Returns true for every row and performs no other action on a long press.
        return true;
    }

    @Override
    public void onItemClick(View view, ReplyListBeanNewItem data, int position) {
        // A plain tap records the row's pid and hands both pid and row to the activity's
        // onReplyItemLongClick, the same path the content text's tap listener uses.
        pid = data.getPid();
        discussActivity.onReplyItemLongClick(pid, data);
    }

    @Override
    public void onBindViewHolder(DiscussListDataAdapterVH holder, int position, ReplyListBeanNewItem data) {
        super.onBindViewHolder(holder, position, data);
        TextView mTvCancelChoice = holder.mTvCancelChoice;
        // The container is made visible and tagged with the current row on every bind; a recycled
        // holder may have been collapsed by an earlier hide, and the tag is what the asynchronous
        // success callback compares against.
        holder.mLayoutContent.setVisibility(View.VISIBLE);
        holder.mLayoutContent.setTag(data);
        // The cancel-choice button and its listener are attached only while the activity's
        // isShowChoice flag is true at bind time.
        if (discussActivity.isShowChoice) {
            mTvCancelChoice.setVisibility(View.VISIBLE);
            mTvCancelChoice.setOnClickListener(view -> {
                // Builds the confirmation dialog; only the right-hand button's callback sends a
                // request, so the left button simply dismisses without effect.
                JavaBean javaBeans = new JavaBean("", "确认取消精选吗", "取消", "确定");
                CustomDialog mCustomDialog = new CustomDialog(discussActivity, javaBeans);
                mCustomDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                    @Override
                    public void onRightClick(String callResult) {
                        // The first two elements of the returned array become the first two
                        // arguments of the request, ahead of the row pid, this delegate's type and
                        // the literal "2".
                        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid("2");
                        // RxTransformer.transform is composed before subscribing, and BaseObserver
                        // then delivers the outcome to exactly one of onSuccess or onFailure.
                        ApiEngine.getInstance().getApiService().postHideReply(tokenAndExpreByUid[0], tokenAndExpreByUid[1], data.getPid(),type, "2").compose(RxTransformer.transform())
                                .subscribe(new BaseObserver<BaseResponse>() {
                                    @Override
                                    public void onSuccess(BaseResponse response) {

                                        // Only the errnum "E00000" counts as success; any other
                                        // code leaves the row visible.
                                        if (response.getErrnum().equals("E00000")
                                                && holder.mLayoutContent.getTag() == data) {
                                            // This hides the holder captured at bind time,
                                            // only while that holder still shows this row.
                                            holder.mLayoutContent.setVisibility(View.GONE);
                                        }
                                        // The server's errmsg is toasted whether or not the hide
                                        // succeeded.
                                        ToastUtils.showShort(response.getErrmsg());
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        // On failure the error text is shown and the row is left
                                        // untouched.
                                        ToastUtils.showShort(error);
                                    }
                                });

                    }

                    @Override
                    public void onLeftClick(String callcenterPhone) {

                    }
                });
                mCustomDialog.show();
            });
        }
        // Circular crop with default_tx as both placeholder and error image, and the disk cache
        // skipped, so a missing or failing avatar URL still shows the default picture.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(discussActivity).load(data.getAvatar()).apply(options).into(holder.mIvDiscussReplyUserIcon);
        holder.mTvDiscussReplyUserName.setText(data.getAuthor());
        holder.mTvDiscussReplyUserTime.setText(data.getDateline());
        String message = data.getMessage();
        // 这里注意应该使用 Spannable 类型不能使用 String
        Spannable smiledText = SpannableMaker.buildEmotionSpannable(discussActivity, message, (int) holder.mTvDiscussReplyUserContent.getTextSize());
        // SPANNABLE buffer plus LinkMovementMethod lets clickable spans inside the emoji-built
        // text respond to taps.
        holder.mTvDiscussReplyUserContent.setText(smiledText, TextView.BufferType.SPANNABLE);
        holder.mTvDiscussReplyUserContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A tap on the content text repeats the onItemClick path, recording the pid and notifying
        // the activity.
        holder.mTvDiscussReplyUserContent.setOnClickListener(view -> {
            pid = data.getPid();
            discussActivity.onReplyItemLongClick(pid, data);
        });
        // The like count is shown as the raw liketimes string; the like listener below later
        // parses it as an integer, so it must hold digits.
        holder.mTvDiscussReplyUserZanNum.setText(data.getLiketimes());

        // An authorid of "0" marks an anonymous author (the avatar listener toasts "匿名用户" for it),
        // and such rows get no badge at all.
        if (!"0".equals((data.getAuthorid()))) {
            // Lv1 to Lv6 get a yellow text badge and Lv7 to Lv9 the gules one; the titled groups
            // below swap the text badge for image badges.
            switch (data.getGrouptitle()) {
                case "Lv1":
                    // Every case sets the visibility of all three badge views, so switching
                    // between text and image badges on a recycled holder never leaves a stale one
                    // showing.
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
                // "荣誉会员" and the spaced "贵 宾" share the honorary image with no small icon, while
                // the unspaced "贵宾" in the next case gets vip_title plus the vip_v icon.
                case "荣誉会员":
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
                // Four moderator titles, including the spaced "版 主", map to the same moderator
                // image and icon.
                case "版主": case "版 主":
                case "首席版主": case "大区版主":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                    break;
                default:
                    // Any title not listed, for example an empty string, hides all three badge
                    // views.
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

        // Likestatus 1 shows the selected thumb; every other value shows the plain one.
        if (data.getLikestatus() == 1) {
            Drawable drawable = discussActivity.getResources().getDrawable(R.drawable.btn_thumbup_selected);
            holder.mTvDiscussReplyUserZanNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = discussActivity.getResources().getDrawable(R.drawable.btn_thumbup);
            holder.mTvDiscussReplyUserZanNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // The edit label appears only when isedit is exactly "1".
        if("1".equals(data.getIsedit())){
            holder.tv_discuss_item_edit.setVisibility(View.VISIBLE);
        }else {
            holder.tv_discuss_item_edit.setVisibility(View.GONE);
        }
        holder.mIvDiscussReplyUserIcon.setOnClickListener(view -> {
            // Anonymous authors only get a toast; otherwise the author's uid and the adapter
            // position captured at bind time are passed to MerchantHomePageActivity.
            if ("0".equals(data.getAuthorid())) {
                ToastUtilNew.showTextToast(discussActivity, "匿名用户");
            } else {
                Intent intent = new Intent(discussActivity, MerchantHomePageActivity.class);
                intent.putExtra("uid", data.getAuthorid());
                intent.putExtra("position", position);
                discussActivity.startActivity(intent);
            }
        });
        holder.mTvDiscussReplyUserName.setOnClickListener(view -> {
            // Same behaviour as the avatar tap, so name and avatar lead to the same page.
            if ("0".equals(data.getAuthorid())) {
                ToastUtilNew.showTextToast(discussActivity, "匿名用户");
            } else {
                Intent intent = new Intent(discussActivity, MerchantHomePageActivity.class);
                intent.putExtra("uid", data.getAuthorid());
                intent.putExtra("position", position);
                discussActivity.startActivity(intent);
            }
        });
        // 声明变量点赞
        boolean[] zanReplyTag = {true};


        // zanReplyTag is a one-element array so the lambda can flip it; it restarts at true on
        // every bind, while status and liketimes stay the bound server values, so taps alternate
        // between applying and undoing one like. For liketimes "5" and status 0: first tap shows 6
        // with the selected thumb and calls ReplyZanStatus(true, 0, pid); second tap shows 5 with
        // the plain thumb and calls ReplyZanStatus(false, 0, pid).
        holder.mTvDiscussReplyUserZanNum.setOnClickListener(v -> {
            String DiscuzMessageZan = data.getLiketimes();
            int status = data.getLikestatus();
            String pid = data.getPid();
            if (status == 0) {
                if (zanReplyTag[0]) {
                    Drawable drawable = discussActivity.getResources().getDrawable(R.drawable.btn_thumbup_selected);
                    holder.mTvDiscussReplyUserZanNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    holder.mTvDiscussReplyUserZanNum.setText("" + (Integer.parseInt(DiscuzMessageZan) + 1));
                    discussActivity.ReplyZanStatus(zanReplyTag[0], status, pid);
                    zanReplyTag[0] = false;
                } else {
                    Drawable drawable = discussActivity.getResources().getDrawable(R.drawable.btn_thumbup);
                    holder.mTvDiscussReplyUserZanNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    holder.mTvDiscussReplyUserZanNum.setText("" + Integer.parseInt(DiscuzMessageZan));
                    discussActivity.ReplyZanStatus(zanReplyTag[0], status, pid);
                    zanReplyTag[0] = true;
                }

            } else {
                // Already liked: with liketimes "5" and status 1, the first tap shows 4 and the
                // plain thumb, and the next tap restores 5 and the selected thumb; the activity
                // receives the flag value from before each flip.
                if (zanReplyTag[0]) {
                    Drawable drawable = discussActivity.getResources().getDrawable(R.drawable.btn_thumbup);
                    holder.mTvDiscussReplyUserZanNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    holder.mTvDiscussReplyUserZanNum.setText("" + (Integer.parseInt(DiscuzMessageZan) - 1));
                    discussActivity.ReplyZanStatus(zanReplyTag[0], status, pid);
                    zanReplyTag[0] = false;
                } else {
                    Drawable drawable = discussActivity.getResources().getDrawable(R.drawable.btn_thumbup_selected);
                    holder.mTvDiscussReplyUserZanNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    holder.mTvDiscussReplyUserZanNum.setText("" + Integer.parseInt(DiscuzMessageZan));
                    discussActivity.ReplyZanStatus(zanReplyTag[0], status, pid);
                    zanReplyTag[0] = true;
                }

            }
        });

        // The edit label hands the reply's pid, pfid and raw message text (not the emoji
        // spannable) to the activity.
        holder.tv_discuss_item_edit.setOnClickListener(view -> discussActivity.doubleReplyItemEdit(data.getPid(), data.getPfid(), data.getMessage()));
        // Status "1" or "3" hides the reply text and shows the blocked notice, whose text reads
        // that an administrator blocked the reply; both branches set both views so recycled
        // holders switch cleanly.
        if("1".equals(data.getStatus())||"3".equals(data.getStatus())){
            holder.mTvDiscussReplyUserContent.setVisibility(View.GONE);
            holder.coupon_popup.setVisibility(View.VISIBLE);
            holder.tv_shield_text.setText("该回复已被管理员屏蔽");
        }else {
            // The notice text is left as it was, since the popup holding it is hidden in this
            // branch.
            holder.mTvDiscussReplyUserContent.setVisibility(View.VISIBLE);
            holder.coupon_popup.setVisibility(View.GONE);
        }
    }
}
