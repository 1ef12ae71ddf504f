/*
 * Binds one reply row of a discussion detail list: it inflates the row layout, fills the avatar,
 * name, time, emoji content, like count, grade badge and edit/delete buttons, and hides blocked
 * replies. Taps are sent back to the owning DiscussActivity through its onReplyItemLongClick,
 * ReplyZanStatus and doubleReplyItemEdit methods, or open the author's home page. Deleting goes
 * through a confirmation dialog and then a network request; on the success code the activity is
 * told to refresh and an EventRefreshContent is posted on the default EventBus. The pid field is
 * shared by all rows and holds only the last clicked reply.
 */
package zxlt.com.zxlt.mvp.ui.activity.discuss;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.ReplyListBeanNewItem;
import zxlt.com.zxlt.mvp.event.EventRefreshContent;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

// 讨论详情回复Adapter
public class DiscussListDataDelegate extends ClickableAdapterDelegate<ReplyListBeanNewItem, DiscussListDataAdapterVH> {

    /**
     * The owning activity serves as Context for Glide, resources, dialogs and intents, and as the
     * target of every row callback.
     */
    private DiscussActivity discussActivity;
    /**
     * Overwritten by the row click and the content-text click. One field serves every row, so it
     * only ever holds the latest tapped reply.
     */
    String pid;

    public DiscussListDataDelegate(DiscussActivity context) {
        this.discussActivity = context;
    }

    @Override
    public DiscussListDataAdapterVH onCreateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still lets the layout params of the XML root apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_activity_discuss_ry_item, viewGroup, false);
        DiscussListDataAdapterVH vh = new DiscussListDataAdapterVH(view);

        return vh;
    }

    @Override
    public boolean onItemLongClick(View clickedView, ReplyListBeanNewItem data, int position) {
        // Returning true consumes the long press, so no other handler reacts to it and nothing
        // else happens.
        return true;
    }

    @Override
    public void onItemClick(View clickedView, ReplyListBeanNewItem data, int position) {
        ReplyListBeanNewItem mReplyListBeanItem = data;
        pid = mReplyListBeanItem.getPid();
        // A plain tap on the row goes to the activity's onReplyItemLongClick with the reply's pid
        // and item. Tapping the content text at 103 takes the same path.
        discussActivity.onReplyItemLongClick(pid, data);
    }

    @Override
    public void onBindViewHolder(DiscussListDataAdapterVH vh, int position, ReplyListBeanNewItem data) {
        //1.抽取data
        super.onBindViewHolder(vh, position, data);
        // The item is bound once per bind call, and every lambda below captures it. A recycled row
        // therefore gets fresh listeners that point at the new item.
        ReplyListBeanNewItem subBean = data;
        //2.数据赋值
        //2.1 处理头像
        RequestOptions options2 = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The avatar is circle-cropped, and default_tx is shown both while loading and when the
        // URL fails or is missing. DiskCacheStrategy.NONE skips Glide's disk cache, so each bind
        // loads the avatar again unless it is still held in memory.
        Glide.with(discussActivity).load(subBean.getAvatar()).apply(options2).into(vh.mIvDiscussReplyUserIcon);
        //2.2 处理作者标签
        if ("1".equals(subBean.getIsAuthor())) {
            // Only isAuthor "1" appends an orange, 12sp, underlined "作者" tag after the name. Any
            // other value, null included, takes the plain-name branch.
            SpanUtils.with(vh.mTvDiscussReplyUserName)
                    .append(subBean.getAuthor() + " ")
                    .append("作者")
                    .setForegroundColor(Color.parseColor("#fb6628"))
                    .setFontSize(ConvertUtils.sp2px(12))
                    .setUnderline()
                    .create();
        } else {
            vh.mTvDiscussReplyUserName.setText(subBean.getAuthor());
        }
        //2.3 用户回复时间
        vh.mTvDiscussReplyUserTime.setText(subBean.getDateline());
        //2.4 显示回复内容（Emoji处理+点击事件处理）
        String str = subBean.getMessage();
        // The content's current text size, in pixels truncated to int, is passed so that what the
        // builder inserts can be sized to the line.
        Spannable span = SpannableMaker.buildEmotionSpannable(discussActivity, str, (int) vh.mTvDiscussReplyUserContent.getTextSize());
        vh.mTvDiscussReplyUserContent.setText(span, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod, clickable spans inside the text would render but not react
        // to taps.
        vh.mTvDiscussReplyUserContent.setMovementMethod(LinkMovementMethod.getInstance());
        vh.mTvDiscussReplyUserContent.setOnClickListener(view -> {
            pid = subBean.getPid();
            discussActivity.onReplyItemLongClick(pid, subBean);
        });

        //2.5 评论点赞数显示
        vh.mTvDiscussReplyUserZanNum.setText(subBean.getLiketimes());

        //2.6 等级处理
        if(!"0".equals(subBean.getAuthorid())){
        // Reached only for non-anonymous authors, since authorid "0" marks anonymity (see 262). A
        // switch on a null String throws NullPointerException, so every non-anonymous reply needs
        // a group title. Each branch sets the visibility of all three badge views, so a recycled
        // row never keeps the previous reply's badge.
        switch (subBean.getGrouptitle()) {
            // "贵宾" shows the VIP title image together with the small V icon.
            case "贵宾":
                vh.tv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                vh.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                break;
            // "贵 宾" with a space is a separate key from "贵宾". Like "荣誉会员", it shows the
            // honorary-member image without the V icon.
            case "贵 宾":
                vh.tv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            case "荣誉会员":
                vh.tv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            // Lv1 to Lv6 show a text badge on the yellow background, and Lv7 to Lv9 use the gules
            // background. The text is set explicitly because a recycled view may still hold
            // another level.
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

            // Spokesman, merchant and moderator titles each pair a title image with a matching V
            // icon.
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
            // The four moderator spellings fall through to one shared branch.
            case "首席版主":
            case "大区版主":
            case "版主":
            case "版 主":
                vh.tv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                vh.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                break;
            default:
                // An unknown title shows no badge at all.
                vh.tv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
        }
        }else{
            // Anonymous replies never show a grade badge, whatever their group title is.
            vh.tv_head_user_grade.setVisibility(View.GONE);
            vh.iv_head_user_grade.setVisibility(View.GONE);
            vh.iv_head_user_icon_grade.setVisibility(View.GONE);
        }
        //2.7 点赞状态处理
        //判断是否已经点过赞(如果点过赞则显示实心图片，否则显示样式)	给用户点赞，点过赞后再次点赞为取消点赞
        if (subBean.getLikestatus() == 1) {
            Drawable like = discussActivity.getResources().getDrawable(R.drawable.btn_thumbup_selected);
            // The icon is drawn left of the count, at its intrinsic size.
            vh.mTvDiscussReplyUserZanNum.setCompoundDrawablesWithIntrinsicBounds(like, null, null, null);
        } else {
            Drawable like = discussActivity.getResources().getDrawable(R.drawable.btn_thumbup);
            vh.mTvDiscussReplyUserZanNum.setCompoundDrawablesWithIntrinsicBounds(like, null, null, null);
        }
        //2.8 编辑按钮
        if("1".equals(subBean.getIsedit())){
            // GONE rather than INVISIBLE, so a hidden button takes no space in the row.
            vh.tv_discuss_item_edit.setVisibility(View.VISIBLE);
        }else{
            vh.tv_discuss_item_edit.setVisibility(View.GONE);
        }

        if("1".equals(subBean.getIsDel())){
            vh.tv_discuss_item_delete.setVisibility(View.VISIBLE);
        }else{
            vh.tv_discuss_item_delete.setVisibility(View.GONE);
        }

        // The listener is attached on every bind, even when the button is hidden. A GONE view
        // receives no taps.
        vh.tv_discuss_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion asks for confirmation first; nothing is sent until the dialog's button
                // is pressed.
                doDelete(discussActivity, subBean.getPid());
            }
        });
        //2.9 点击头像跳转用户详情页面
        vh.mIvDiscussReplyUserIcon.setOnClickListener(v -> {
            // Anonymous authors (authorid "0") only get a toast and no profile page opens.
            if ("0".equals(subBean.getAuthorid())) {
                ToastUtilNew.showTextToast(discussActivity, "匿名用户");
            } else {
                // The author's uid and the adapter position captured at this bind are passed to
                // the profile page. The position can be stale if the list changes later without a
                // rebind.
                Intent intent = new Intent(discussActivity, MerchantHomePageActivity.class);
                intent.putExtra("uid", subBean.getAuthorid());
                intent.putExtra("position", position);
                discussActivity.startActivity(intent);
            }
        });
        // Tapping the name behaves exactly like tapping the avatar.
        vh.mTvDiscussReplyUserName.setOnClickListener(v -> {
            if ("0".equals(subBean.getAuthorid())) {
                ToastUtilNew.showTextToast(discussActivity, "匿名用户");
            } else {
                Intent intent = new Intent(discussActivity, MerchantHomePageActivity.class);
                intent.putExtra("uid", subBean.getAuthorid());
                intent.putExtra("position", position);
                discussActivity.startActivity(intent);
            }
        });
        //2.10 点赞事件处理
        //判断是否已经点过赞(如果点过赞则显示实心图片，否则显示样式)	给用户点赞，点过赞后再次点赞为取消点赞
        final boolean[] atServerState = {true};
        // Like toggle. atServerState is a one-element array so the lambda can flip it, and it is
        // recreated as true on every bind, so a rebind forgets local clicks. The shown count
        // always comes from the bound liketimes, never from the current text. With liketimes "5"
        // and likestatus 0, clicks show 6, 5, 6. With likestatus 1 they show 4, 5, 4.
        // ReplyZanStatus gets the flag before it flips, so true means this click moves away from
        // the server state.
        vh.mTvDiscussReplyUserZanNum.setOnClickListener(v -> {
            //获取评论点赞数
            String likeTimes = subBean.getLiketimes();
            // Status and count are read from the bound item on each click rather than from the
            // view, so the values are the ones the server sent.
            int likestatus = subBean.getLikestatus();
            String pid = subBean.getPid();
            if (likestatus == 0) {
                //未点赞：第一次点击数量加一，再次点击恢复原数量
                if (atServerState[0]) {
                    Drawable like = discussActivity.getResources().getDrawable(R.drawable.btn_thumbup_selected);
                    vh.mTvDiscussReplyUserZanNum.setCompoundDrawablesWithIntrinsicBounds(like, null, null, null);
                    // Integer.parseInt throws NumberFormatException when liketimes is null or not
                    // a plain integer, so the server must send a numeric string.
                    vh.mTvDiscussReplyUserZanNum.setText(Integer.parseInt(likeTimes) + 1 + "");
                    discussActivity.ReplyZanStatus(atServerState[0], likestatus, pid);
                    atServerState[0] = false;
                } else {
                    Drawable like = discussActivity.getResources().getDrawable(R.drawable.btn_thumbup);
                    // Returning to the server state shows the original count unchanged. It does
                    // not subtract one from the displayed value.
                    vh.mTvDiscussReplyUserZanNum.setCompoundDrawablesWithIntrinsicBounds(like, null, null, null);
                    vh.mTvDiscussReplyUserZanNum.setText(Integer.parseInt(likeTimes) + "");
                    discussActivity.ReplyZanStatus(atServerState[0], likestatus, pid);
                    atServerState[0] = true;
                }
            } else {
                //已点赞：第一次点击数量减一，再次点击恢复原数量
                if (atServerState[0]) {
                    Drawable like = discussActivity.getResources().getDrawable(R.drawable.btn_thumbup);
                    vh.mTvDiscussReplyUserZanNum.setCompoundDrawablesWithIntrinsicBounds(like, null, null, null);
                    vh.mTvDiscussReplyUserZanNum.setText(Integer.parseInt(likeTimes) - 1 + "");
                    discussActivity.ReplyZanStatus(atServerState[0], likestatus, pid);
                    atServerState[0] = false;
                } else {
                    Drawable like = discussActivity.getResources().getDrawable(R.drawable.btn_thumbup_selected);
                    vh.mTvDiscussReplyUserZanNum.setCompoundDrawablesWithIntrinsicBounds(like, null, null, null);
                    vh.mTvDiscussReplyUserZanNum.setText(Integer.parseInt(likeTimes) + "");
                    discussActivity.ReplyZanStatus(atServerState[0], likestatus, pid);
                    atServerState[0] = true;
                }
            }
        });
        //编辑
        vh.tv_discuss_item_edit.setOnClickListener(view -> {
            // The raw message is passed, not the emoji spannable, together with the reply's pid
            // and pfid.
            discussActivity.doubleReplyItemEdit(subBean.getPid(), subBean.getPfid(), subBean.getMessage());
        });


        // Runs last, so it overrides the content visibility for blocked replies. Status "1" or "3"
        // hides the text and shows the blocked notice, and any other value, null included, shows
        // the text. Both branches set both views, so recycled rows are reset.
        if ("1".equals(subBean.getStatus()) || "3".equals(subBean.getStatus())) {
            vh.mTvDiscussReplyUserContent.setVisibility(View.GONE);
            vh.coupon_popup.setVisibility(View.VISIBLE);
            vh.tv_shield_text.setText("该回复已被管理员屏蔽");
        } else {
            vh.mTvDiscussReplyUserContent.setVisibility(View.VISIBLE);
            vh.coupon_popup.setVisibility(View.GONE);
        }
    }

    /**
     * 删除评论接口
     */
    private void doDelete(DiscussActivity context, String pid) {
        // 删除确认对话框
        JavaBean javaBean = new JavaBean("", "回复删除后不可恢复，是否删除", "确定", "取消");
        // The dialog has an empty title, a warning that deletion can't be undone, and
        // confirm/cancel labels.
        CustomDialog customDialog = new CustomDialog(context, javaBean);
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String result) {
                // Token parameters are derived from the pid. Then pid and level "2" are added to
                // the request map.
                Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(pid));
                params.put("pid", pid);
                params.put("level", "2");
                // The request is composed with the shared transformer before subscribing, and the
                // result arrives in the BaseObserver callbacks below.
                ApiEngine.getInstance().getApiService()
                        .postReplyDelete(params)
                        .compose(RxTransformer.transform())
                        .subscribe(new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                // Only errnum "E00000" triggers the refresh. The server's errmsg
                                // is toasted on every response that reaches onSuccess, successful
                                // or not.
                                if ("E00000".equals(baseResponse.getErrnum())) {
                                    // The activity is asked to refresh, and EventRefreshContent
                                    // goes to any other subscriber registered on the default bus.
                                    context.showRefreshEvent();
                                    EventBus.getDefault().post(new EventRefreshContent());
                                }
                                ToastUtils.showShort(baseResponse.getErrmsg());

                            }

                            @Override
                            public void onFailure(String e) {
                                // Transport or parsing failures show the message string passed to
                                // onFailure.
                                ToastUtils.showShort(e);
                            }
                        });
            }

            // The other button does nothing here.
            @Override
            public void onRightClick(String result) {
            }
        });
        // The dialog is only shown here. The request is sent only from onLeftClick.
        customDialog.show();
    }

}
