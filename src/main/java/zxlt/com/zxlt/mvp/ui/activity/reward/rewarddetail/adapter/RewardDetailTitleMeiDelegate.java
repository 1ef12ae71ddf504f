/*
 * Binds the header item of a reward-detail list: it fills one holder with the thread body, order
 * counts, receiver statistics, author badge and the share/comment/like bar, and wires each control
 * to dialogs, screens or network calls. onBindViewHolder keeps the bound item and its LikeView in
 * fields, so click handlers and the public setLikeState act on whatever item was bound last.
 * Action-button visibility comes from buttonStatus, userType and cancelOrder, applied in a fixed
 * order where later checks override earlier ones. Cancel and like requests go through ApiEngine
 * with a token/expre pair from TokenParamsUtils. A successful cancel posts an
 * EventRewardDetailRefresh on EventBus, and every bind writes the share parameters to
 * SharedPrefsUtil.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.event.EventRewardDetailRefresh;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.message.friendmsg.FriendMsgActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.preview.PreviewAdapter;
import zxlt.com.zxlt.mvp.ui.activity.replyimgs.ReplyImgActivityNew;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardDetailBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.comment.RewardCommentActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail.PersonalDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.publish.RewardPublishActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardRaisePricePopup;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.adapter.holder.RewardDetailTitleMeiVH;
import zxlt.com.zxlt.mvp.ui.activity.reward.takeorder.TakeOrderActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.BindPhoneDialog;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

/**
 * Adapter delegate that turns one RewardDetailBean.DataBean into the detail header, using
 * RewardDetailTitleMeiVH to hold the views of item_reward_detail_title.
 */
public class RewardDetailTitleMeiDelegate extends ClickableAdapterDelegate<RewardDetailBean.DataBean, RewardDetailTitleMeiVH> {

    /**
     * Typed as RewardDetailActivity so the delegate can call its pay, scrollToReply,
     * setCommentLine, setZanLine and setLikeState methods and start activities for result from it;
     * mContext holds the same object as a plain Context for inflaters, colours and dialogs.
     */
    private RewardDetailActivity mRewardDetailActivity;
    Context mContext;

    /**
     * Both fields end up pointing at the one activity passed in, so the delegate lives no longer
     * than that screen.
     */
    public RewardDetailTitleMeiDelegate(RewardDetailActivity context) {
        this.mRewardDetailActivity = context;
        this.mContext = context;
    }

    @Override
    public RewardDetailTitleMeiVH onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the returned item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reward_detail_title, parent, false);
        return new RewardDetailTitleMeiVH(itemView);
    }

    /**
     * Overwritten on every bind; the click lambdas read this field when clicked, not when bound,
     * so they see the latest bound item.
     */
    private RewardDetailBean.DataBean dataBean;
    private RewardReceivedAdapter mRewardReceivedAdapter;
    private RewardSupplementAdapter mSupplementContentAdapter;
    /**
     * Public and replaced by a new popup on each tap of the markup button, so it refers only to
     * the most recent popup.
     */
    public RewardRaisePricePopup mRaisePricePopup;
    /**
     * Set on every bind and used by setLikeState; it stays null until the first bind has run.
     */
    private LikeView likeView;
    /**
     * Starts empty and is overwritten only when the bound message list holds a type 2 entry, so a
     * thread with no such entry keeps the value left by an earlier bind.
     */
    private String imgUrlNew = "";

    @Override
    public void onBindViewHolder(final RewardDetailTitleMeiVH holder,
            final int position, final RewardDetailBean.DataBean item) {
        super.onBindViewHolder(holder, position, item);
        // Both the field and the item parameter refer to the same object here; handlers below mix
        // the two, with item captured at bind time and dataBean read later.
        dataBean = item;
        likeView = holder.mLikeView;
        //详情
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // A new layout manager and PreviewAdapter are created on each bind; the same list is
        // passed to the constructor and again to setData.
        holder.mRecyclerView.setLayoutManager(layoutManager);
        // messageLs must not be null: it is walked for the share image and later cast to
        // Serializable for the edit screen.
        List<PublishBean> messageLs = dataBean.getThread().getMessage();
        PreviewAdapter adapter = new PreviewAdapter(holder.mRecyclerView, messageLs);
        holder.mRecyclerView.setAdapter(adapter);
        adapter.setData(messageLs);
        // 分享图片
        for (int i = 0; i < messageLs.size(); i++) {
            PublishBean messageBean = messageLs.get(i);
            if (messageBean.getType() == 2) {
                imgUrlNew = messageBean.getImg();
                break;
            }
        }

        //接单人数刷新
        boolean cancelOrder = "1".equals(item.getGrabOrder().getShield());//1是由只发帖人看到接单人
        // total is compared as a string, so only the exact text "0" hides the count line; any
        // other value, including an empty one, shows it with that text.
        if ("0".equals(item.getGrabOrder().getTotal())) {
            holder.mTvnumReceived.setVisibility(View.GONE);
        } else {
            holder.mTvnumReceived.setVisibility(View.VISIBLE);
            holder.mTvnumReceived.setText("接单人数  " + item.getGrabOrder().getTotal());
        }
        if (cancelOrder) {
            holder.mTvOnlyAuthor.setVisibility(View.VISIBLE);
        } else {
            holder.mTvOnlyAuthor.setVisibility(View.GONE);
        }
        // A fresh adapter bound to the thread tid is built on each bind and filled with the
        // grab-order list.
        mRewardReceivedAdapter = new RewardReceivedAdapter(mContext, item.getThread().getTid());
        holder.mListViewReceived.setAdapter(mRewardReceivedAdapter);
        mRewardReceivedAdapter.setData(item.getGrabOrder().getList());

        // userType "1" marks the member case; only then can the delete and markup buttons appear.
        boolean isMember = "1".equals(dataBean.getUserType());

        // For a member, delete shows only when cancelOrder is "1" and markup only when markup is
        // "1"; for anyone else both stay hidden.
        if (isMember) {
            if ("1".equals(dataBean.getCancelOrder())) {
                holder.mTvDeleteFucntion.setVisibility(View.VISIBLE);
            } else {
                holder.mTvDeleteFucntion.setVisibility(View.GONE);
            }
            if ("1".equals(dataBean.getMarkup())) {
                holder.mTvMarkupDetailEdit.setVisibility(View.VISIBLE);
            } else {
                holder.mTvMarkupDetailEdit.setVisibility(View.GONE);
            }
        } else {
            holder.mTvMarkupDetailEdit.setVisibility(View.GONE);
            holder.mTvDeleteFucntion.setVisibility(View.GONE);
        }
        // Acts on buttonStatus read at click time: "1" checks phone binding, then either opens the
        // protocol dialog or asks to bind WeChat; "3" opens the comment screen; "4" hands payment
        // to the activity; any other status does nothing.
        holder.mTvHandle1.setOnClickListener(v -> {
            //左按钮
            if ("1".equals(dataBean.getButtonStatus())) {
                // A stored "BindPhone" value of "BindFalse" blocks taking the order and opens the
                // phone-binding dialog instead.
                if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(mContext, "BindPhone"))) {
                    BindPhoneDialog.bindingPhont(mContext);
                    return;
                }
                // WeChat value "1" lets the user go on to the protocol dialog; any other value
                // first asks them to bind WeChat for settlement.
                if ("1".equals(dataBean.getWeChat())) {
                    showProtocolDialog(item.getThread().getTid());
                } else {
                    JavaBean bean = new JavaBean("接单提示", "需要绑定微信用于结算", "确定", "取消");
                    final CustomDialog mCustomDialog = new CustomDialog(mContext, bean);
                    mCustomDialog.setOnCustomPositiveButtonListener(
                            new CustomDialog.CustomPositiveButtonListener() {
                                @Override
                                public void onLeftClick(String message) {
                                    // The auth request is sent only when the WeChat client is
                                    // installed; otherwise a toast tells the user it is missing.
                                    if (!MyApplication.mIWXAPI.isWXAppInstalled()) {
                                        ToastUtilNew.showTextToast(mContext, "您还未安装微信客户端");
                                        return;
                                    }
                                    final SendAuth.Req req = new SendAuth.Req();
                                    req.scope = "snsapi_userinfo"; //用于获取用户信息的 API 接口
                                    // The WeChat SDK echoes this state string back in the auth
                                    // response, which lets the response be matched to this binding
                                    // flow.
                                    req.state = "bind_wx_reward";
                                    MyApplication.mIWXAPI.sendReq(req);
                                }

                                @Override
                                public void onRightClick(String message) {
                                }
                            });
                    mCustomDialog.show();
                }
            } else if ("3".equals(dataBean.getButtonStatus())) {
                //去评价
                Bundle extras = new Bundle();
                // RewardCommentActivity receives the tid, the viewer's userType and a fixed type
                // of "1".
                extras.putString("tid", item.getThread().getTid());
                extras.putString("userType", item.getUserType());
                extras.putString("type", "1");
                ActivityUtils.startActivity(extras, RewardCommentActivity.class);
            } else if ("4".equals(dataBean.getButtonStatus())) {
                //去支付
                mRewardDetailActivity.pay();
            }
        });
        // The right button and the delete button below both open the same cancel dialog for this
        // item and send the same request; they differ only in the boolean passed.
        holder.mTvHandle2.setOnClickListener(v -> {
            // 右  取消接单
            cancelTakeOrder(item, false, item.getCancelInfo());
        });
        // Each tap builds a new raise-price popup for the thread tid and keeps it in the public
        // field.
        holder.mTvMarkupDetailEdit.setOnClickListener(v -> {
            //加价
            mRaisePricePopup = new RewardRaisePricePopup(mContext, item.getThread().getTid());
            mRaisePricePopup.showPopupWindow();
        });
        holder.mTvDeleteFucntion.setOnClickListener(v -> {
            // 删除
            cancelTakeOrder(item, true, item.getCancelInfo());
        });

        // Sets text and colours of the left button per status; a null buttonStatus would throw
        // NullPointerException here, since Java switches on a String by calling hashCode.
        switch (dataBean.getButtonStatus()) {
            case "0":// 已结束
                holder.mTvHandle1.setVisibility(View.GONE);
                holder.mTvHandle2.setVisibility(View.GONE);
                break;
            // Status "1" shows only the left button, in blue with white text.
            case "1":// 我要接单	蓝色
                holder.mTvHandle1.setVisibility(View.VISIBLE);
                holder.mTvHandle2.setVisibility(View.GONE);
                holder.mTvHandle1.setText("我要接单");
                holder.mTvHandle1.setShaderStartColor(
                        ContextCompat.getColor(mContext, R.color.zx_blue_title_color));
                holder.mTvHandle1.setShaderEndColor(
                        ContextCompat.getColor(mContext, R.color.zx_blue_title_color));
                holder.mTvHandle1.setTextColor(
                        ContextCompat.getColor(mContext, R.color.white));
                break;
            // Status "2" greys the left button; the right cancel button shows only when
            // cancelOrder is "2", though the block after this switch decides its final visibility.
            case "2":// 已接单 灰色
                holder.mTvHandle1.setVisibility(View.VISIBLE);
                holder.mTvHandle1.setText("已接单");
                holder.mTvHandle1.setShaderStartColor(
                        ContextCompat.getColor(mContext, R.color.color_e5e5e5));
                holder.mTvHandle1.setShaderEndColor(
                        ContextCompat.getColor(mContext, R.color.color_e5e5e5));
                holder.mTvHandle1.setTextColor(
                        ContextCompat.getColor(mContext, R.color.zx_gray_button_color));
                if ("2".equals(dataBean.getCancelOrder())) {
                    //只有2才显示
                    holder.mTvHandle2.setVisibility(View.VISIBLE);
                    holder.mTvHandle2.setText("取消接单");
                } else {
                    holder.mTvHandle2.setVisibility(View.GONE);
                }
                break;
            // Statuses "3" and "5" show the right button here, but the member check below can hide
            // it again.
            case "3":// 确认完成		蓝色
                holder.mTvHandle1.setVisibility(View.VISIBLE);
                holder.mTvHandle2.setVisibility(View.VISIBLE);
                holder.mTvHandle1.setText("确认完成");
                holder.mTvHandle1.setShaderStartColor(
                        ContextCompat.getColor(mContext, R.color.zx_blue_title_color));
                holder.mTvHandle1.setShaderEndColor(
                        ContextCompat.getColor(mContext, R.color.zx_blue_title_color));
                holder.mTvHandle1.setTextColor(
                        ContextCompat.getColor(mContext, R.color.white));
                break;
            case "4":// 支付	蓝色
                holder.mTvHandle1.setVisibility(View.VISIBLE);
                holder.mTvHandle2.setVisibility(View.GONE);
                holder.mTvHandle1.setText("支付");
                holder.mTvHandle1.setShaderStartColor(
                        ContextCompat.getColor(mContext, R.color.zx_blue_title_color));
                holder.mTvHandle1.setShaderEndColor(
                        ContextCompat.getColor(mContext, R.color.zx_blue_title_color));
                holder.mTvHandle1.setTextColor(
                        ContextCompat.getColor(mContext, R.color.white));
                break;
            case "5":// 接单审核中		   灰色
                holder.mTvHandle1.setVisibility(View.VISIBLE);
                holder.mTvHandle2.setVisibility(View.VISIBLE);
                holder.mTvHandle1.setText("接单审核中");
                holder.mTvHandle1.setShaderStartColor(
                        ContextCompat.getColor(mContext, R.color.color_e5e5e5));
                holder.mTvHandle1.setShaderEndColor(
                        ContextCompat.getColor(mContext, R.color.color_e5e5e5));
                holder.mTvHandle1.setTextColor(
                        ContextCompat.getColor(mContext, R.color.zx_gray_button_color));
                break;
            // An unknown status changes nothing, so the buttons keep whatever state the recycled
            // holder had.
            default:
                break;
        }
        // Runs after the switch and has the last word on the right button: members never see it,
        // and others see it only when cancelOrder is "2"; for example status "3" with cancelOrder
        // "0" ends hidden.
        if (isMember) {
            holder.mTvHandle2.setVisibility(View.GONE);
        } else {
            if ("2".equals(dataBean.getCancelOrder())) {
                //如果是2 取消接单
                holder.mTvHandle2.setVisibility(View.VISIBLE);
            } else {
                holder.mTvHandle2.setVisibility(View.GONE);
            }
        }

        //补充内容
        if (ObjectUtils.isEmpty(dataBean.getSupplement()) || dataBean.getSupplement().size() == 0) {
            if ("1".equals(dataBean.getSupplementShow())) {
                holder.mTvReplenishFunction.setVisibility(View.VISIBLE);
            } else {
                holder.mTvReplenishFunction.setVisibility(View.GONE);
            }
        } else {
            holder.mTvReplenishFunction.setVisibility(View.GONE);
        }
        // Starts the reply editor for result with request code 99, so the result is delivered to
        // the activity, not to this delegate.
        holder.mTvReplenishFunction.setOnClickListener(v -> {
            //补充回复内容 回复 编辑
            ReplyImgActivityNew.startForResult(mRewardDetailActivity, "", "",
                    dataBean.getThread().getTid(), "", "1", true, 99);
        });
        // Supplement rows get the tid and the supplementShow flag, and the list is handed over
        // even when it is empty.
        mSupplementContentAdapter = new RewardSupplementAdapter(mContext, "",
                dataBean.getThread().getTid(), dataBean.getSupplementShow());
        holder.mListViewReplenish.setAdapter(mSupplementContentAdapter);
        mSupplementContentAdapter.setData(dataBean.getSupplement());

        //用户
        dataBean.getThread().getMutual();
        dataBean.getThread().getLiketimes();
        dataBean.getThread().getLikestatus();
        // authorid "0" is treated as an anonymous author: it hides the fans count, skips the badge
        // and blocks opening a profile.
        final String authorid = dataBean.getThread().getAuthorid();
        dataBean.getThread().getFans();
        final String tid = dataBean.getThread().getTid();
        final String subject = dataBean.getThread().getSubject();
        final String shareurl = dataBean.getThread().getShareurl();

        ImageView mIvUserIcon = holder.mIvUserIcon;
        // The avatar is circle-cropped with the default picture as placeholder and error image,
        // and DiskCacheStrategy.NONE keeps Glide from writing it to the disk cache.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext)
                .load(dataBean.getThread().getAvatar())
                .apply(options)
                .into(mIvUserIcon);

        TextView mTvUserName = holder.mTvUserName;
        mTvUserName.setText(dataBean.getThread().getAuthor());
        TextView mTvUserTime = holder.mTvUserTime;
        mTvUserTime.setText(dataBean.getThread().getDateline());
        TextView mTvTypeName = holder.mTvTypeName;
        mTvTypeName.setText(dataBean.getThread().getType_name());
        TextView mTvUserReadNums = holder.mTvUserReadNums;
        mTvUserReadNums.setText("阅读 " + dataBean.getThread().getViews());
        TextView mTvUserReplyNums = holder.mTvUserReplyNums;
        mTvUserReplyNums.setText("回复 " + dataBean.getThread().getReplies());
        // Tapping the reply count asks the activity to scroll to the reply section.
        mTvUserReplyNums.setOnClickListener(view -> mRewardDetailActivity.scrollToReply());
        TextView mTvUserFans = holder.mTvUserFans;
        mTvUserFans.setText("粉丝 " + dataBean.getThread().getFans());
        // INVISIBLE rather than GONE keeps the fans slot's space in the layout for anonymous
        // authors.
        if ("0".equals(authorid)) {
            mTvUserFans.setVisibility(View.INVISIBLE);
        } else {
            mTvUserFans.setVisibility(View.VISIBLE);
        }
        // Not logged in leads to a toast and the login screen; writing to oneself is refused;
        // otherwise FriendMsgActivity opens with the author id and name.
        holder.mTvPrivateMessage.setOnClickListener(view -> {
            if (!UidUtils.isLogin()) {
                ToastUtils.showShort("请先登录");
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            if (UidUtils.getUid().equals(dataBean.getThread().getAuthorid())) {
                ToastUtils.showShort("不能给自己发私信");
                return;
            }
            Intent intent = new Intent(mContext, FriendMsgActivity.class);
            intent.putExtra("touid", dataBean.getThread().getAuthorid());
            intent.putExtra("title", dataBean.getThread().getAuthor());
            ActivityUtils.startActivity(intent);
        });

        TextView mTvUserTitle = holder.mTvUserTitle;
        // Newlines become spaces before emoji spans are built, and getTextSize returns pixels, so
        // emoji images are sized to the title text.
        String subject1 = dataBean.getThread().getSubject().replace("\n", " ");
        Log.i("wingyitu", "onBindViewHolder: " + subject1);
        Spannable title = SpannableMaker.buildEmotionSpannable(
                mContext,
                subject1,
                (int) mTvUserTitle.getTextSize());
        mTvUserTitle.setText(title);

        //悬赏
        TextView mTvPrice = holder.mTvPrice;
        // The money value is shown as returned, prefixed with the yuan sign, with no number
        // formatting.
        mTvPrice.setText("¥" + dataBean.getThread().getMoney());
        TextView mTvEnd = holder.mTvEnd;
        mTvEnd.setText("接单截止时间  " + dataBean.getThread().getEnd_time());
        TextView mTvOver = holder.mTvOver;
        mTvOver.setText("任务完成时间  " + dataBean.getThread().getOver_time());

        // The poster and receiver completion rows are hidden while their times are empty and
        // filled in once they are set.
        if (StringUtils.isEmpty(dataBean.getThread().getAward_time())) {
            holder.mTvRewardFinish.setVisibility(View.GONE);
        } else {
            holder.mTvRewardFinish.setVisibility(View.VISIBLE);
            holder.mTvRewardFinish.setText(
                    "悬赏者完成时间  " + dataBean.getThread().getAward_time());
        }
        if (StringUtils.isEmpty(dataBean.getThread().getReceiver_time())) {
            holder.mTvThose.setVisibility(View.GONE);
        } else {
            holder.mTvThose.setVisibility(View.VISIBLE);
            holder.mTvThose.setText(
                    "接单者完成时间  " + dataBean.getThread().getReceiver_time());
        }

        //接单统计
        RewardDetailBean.DataBean.StatisticsBean receiverStatistics = dataBean.getStatistics();
        TextView mTvComplete = holder.mTvComplete;
        mTvComplete.setText("已完成" + "(" + receiverStatistics.getComplete() + ")");
        TextView mTvProcessing = holder.mTvProcessing;
        mTvProcessing.setText("进行中" + "(" + receiverStatistics.getProcessing() + ")");
        TextView mTvFlee = holder.mTvFlee;
        mTvFlee.setText("撤单数" + "(" + receiverStatistics.getFlee() + ")");

        //评价统计
        int ratingsNums = receiverStatistics.getPerfecte()
                + receiverStatistics.getGood()
                + receiverStatistics.getBad();
        TextView mTvRatings = holder.mTvRatings;
        mTvRatings.setText("总评" + "(" + ratingsNums + ")");
        TextView mTvPerfect = holder.mTvPerfect;
        mTvPerfect.setText("好评" + "(" + receiverStatistics.getPerfecte() + ")");
        TextView mTvGood = holder.mTvGood;
        mTvGood.setText("中评" + "(" + receiverStatistics.getGood() + ")");
        TextView mTvBad = holder.mTvBad;
        mTvBad.setText("差评" + "(" + receiverStatistics.getBad() + ")");

        //综合评分
        Double synthesizeNums = (receiverStatistics.getDescription()
                + receiverStatistics.getFee()
                + receiverStatistics.getAttitude()) / 3.0;
        String synthesizeGrade = String.format("%.1f", synthesizeNums);
        TextView mTvSynthesizeGrade = holder.mTvSynthesizeGrade;
        mTvSynthesizeGrade.setText("综合评分 " + synthesizeGrade);
        TextView mTvDescription = holder.mTvDescription;
        mTvDescription.setText("描述 " + receiverStatistics.getDescription());
        TextView mTvFee = holder.mTvFee;
        mTvFee.setText("费用 " + receiverStatistics.getFee());
        TextView mTvAttitude = holder.mTvAttitude;
        mTvAttitude.setText("态度 " + receiverStatistics.getAttitude());

        //用户等级
        if (!"0".equals(authorid)) {
            String tittle = dataBean.getThread().getGrouptitle();
            switch (tittle) {
                // Lv1 to Lv6 use a yellow text badge and Lv7 to Lv9 a gules one; level badges
                // always hide both image badges.
                case "Lv1":
                    holder.tv_head_user_grade.setBackgroundResource(
                            R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv1");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;

                case "Lv2":
                    holder.tv_head_user_grade.setBackgroundResource(
                            R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv2");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;

                case "Lv3":
                    holder.tv_head_user_grade.setBackgroundResource(
                            R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv3");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;

                case "Lv4":
                    holder.tv_head_user_grade.setBackgroundResource(
                            R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv4");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;

                case "Lv5":
                    holder.tv_head_user_grade.setBackgroundResource(
                            R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv5");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv6":
                    holder.tv_head_user_grade.setBackgroundResource(
                            R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv6");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;

                case "Lv7":
                    holder.tv_head_user_grade.setBackgroundResource(
                            R.drawable.textview_bg_gules);
                    holder.tv_head_user_grade.setText("Lv7");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;

                case "Lv8":
                    holder.tv_head_user_grade.setBackgroundResource(
                            R.drawable.textview_bg_gules);
                    holder.tv_head_user_grade.setText("Lv8");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;

                case "Lv9":
                    holder.tv_head_user_grade.setBackgroundResource(
                            R.drawable.textview_bg_gules);
                    holder.tv_head_user_grade.setText("Lv9");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;

                // Titles from here on use image badges instead of text; some also show a second
                // small icon, and the variants with an inner space map to the same images as their
                // unspaced forms.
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
                case "发言人":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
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
                case "V商家":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                    break;
                // Any other title hides all three badge views, so stale badges from a recycled
                // holder never remain.
                default:
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
            }
        } else {
            holder.tv_head_user_grade.setVisibility(View.GONE);
            holder.iv_head_user_grade.setVisibility(View.GONE);
            holder.iv_head_user_icon_grade.setVisibility(View.GONE);
        }

        //转发 评论 赞
        holder.tv_content_share_text.setText(dataBean.getThread().getSharetimes());
        holder.tv_content_comment_text.setText(dataBean.getThread().getReplies());

        // The edit entry shows only when isedit is "1"; the click handler below is attached either
        // way.
        if ("1".equals(dataBean.getIsedit())) {
            // 编辑功能
            holder.tv_content_detail_edit.setVisibility(View.VISIBLE);
        } else {
            holder.tv_content_detail_edit.setVisibility(View.GONE);
        }
        holder.tv_content_detail_edit.setOnClickListener(view -> {
            // Opens the publish screen in edit mode prefilled with the thread fields; money may be
            // changed only while status is "4", and the cast throws ClassCastException if the list
            // type is not Serializable.
            Bundle extras = new Bundle();
            extras.putBoolean("isEdit", true);
            extras.putString("tid", dataBean.getThread().getTid());
            extras.putString("subject", dataBean.getThread().getSubject());
            extras.putString("pid", dataBean.getThread().getType_pid());
            extras.putString("id", dataBean.getThread().getType_id());
            extras.putString("name", dataBean.getThread().getType_name());
            extras.putString("end", dataBean.getThread().getEnd_time());
            extras.putString("over", dataBean.getThread().getOver_time());
            extras.putString("money", dataBean.getThread().getMoney());
            extras.putBoolean("canModifyMoney", "4".equals(dataBean.getButtonStatus()));
            extras.putSerializable("publishBeanList", (Serializable) messageLs);
            ActivityUtils.startActivity(extras, RewardPublishActivity.class);
        });
        // 分享参数
        SharedPrefsUtil.setStringPreference(mContext, "tidNew", tid);
        SharedPrefsUtil.setStringPreference(mContext, "subjectNew", subject);
        SharedPrefsUtil.setStringPreference(mContext, "messageNew", "");
        SharedPrefsUtil.setStringPreference(mContext, "shareurlNew", shareurl);
        SharedPrefsUtil.setStringPreference(mContext, "imgUrlNew", imgUrlNew);

        // On bind, the comment underline is shown and the like underline hidden.
        holder.v_content_comment_line.setVisibility(View.VISIBLE);
        holder.v_content_zan_line.setVisibility(View.INVISIBLE);
        // 分享
        holder.rl_content_share_num.setOnClickListener(view ->
                ShareWeiXinUtil.ShareFriends(mContext, tid, subject, "", shareurl, imgUrlNew)
        );
        // 评论
        holder.rl_content_comment_num.setOnClickListener(view -> {
            // Moves the underline to the comment tab locally and lets the activity switch its own
            // view to match.
            holder.v_content_comment_line.setVisibility(View.VISIBLE);
            holder.v_content_zan_line.setVisibility(View.INVISIBLE);
            mRewardDetailActivity.setCommentLine();
        });
        // 赞
        holder.mLikeView.setLike(!dataBean.getThread().getLikestatus().equals("0"), Integer.parseInt(
                dataBean.getThread().getLiketimes()));
        // Both callbacks move the underline to the like tab, send the add or del request and tell
        // the activity to show its like view; the LikeView has already changed its own state when
        // they run.
        holder.mLikeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onClickLikeListener() {
                holder.v_content_comment_line.setVisibility(View.INVISIBLE);
                holder.v_content_zan_line.setVisibility(View.VISIBLE);
                postZan("add", dataBean, holder.mLikeView);
                mRewardDetailActivity.setZanLine();
            }

            @Override
            public void onCancelLikeListener() {
                holder.v_content_comment_line.setVisibility(View.INVISIBLE);
                holder.v_content_zan_line.setVisibility(View.VISIBLE);
                postZan("del", dataBean, holder.mLikeView);
                mRewardDetailActivity.setZanLine();
            }
        });
        // Tapping the whole like row forwards to the LikeView, so its own listener handles the
        // toggle.
        holder.rlContentLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("yitu", "rlContentLike  onClick: ");
                holder.mLikeView.performClick();
            }
        });

        // 用户部分点击事件
        mIvUserIcon.setOnClickListener(v -> {
            // An anonymous author only gets a toast; otherwise the personal page opens with the
            // author id and the reward flag set.
            if ("0".equals(authorid)) {
                ToastUtilNew.showTextToast(mRewardDetailActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mRewardDetailActivity, PersonalDetailActivity.class);
                intent.putExtra("uid", authorid);
                intent.putExtra("isReward", true);
                mRewardDetailActivity.startActivity(intent);
            }
        });
        // Name and grade taps reuse the avatar's click, so all three follow the same anonymous
        // check.
        mTvUserName.setOnClickListener(v -> {
            mIvUserIcon.performClick();
        });
        holder.mLlGrade.setOnClickListener(v -> {
            mIvUserIcon.performClick();
        });

    }

    // 取消接单
    private void cancelTakeOrder(RewardDetailBean.DataBean item, boolean value, String info) {
        // Shows a confirm dialog with the server's cancel info as its message; confirming posts a
        // delete-order request for the thread, and the boolean argument plays no part in it.
        final JavaBean bean1 = new JavaBean("撤销订单",
                info,
                "确认撤单", "不撤单");
        CustomDialog dialog = new CustomDialog(mContext, bean1);
        dialog.setOnCustomPositiveButtonListener(
                new CustomDialog.CustomPositiveButtonListener() {

                    @Override
                    public void onLeftClick(String message) {
                        // Element 0 of the returned pair is sent as token and element 1 as expre,
                        // both derived from the thread tid.
                        String[] strs = TokenParamsUtils.getTokenAndExpreByAnyId(
                                item.getThread().getTid());
                        //post请求
                        Map<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("tid", item.getThread().getTid());
                        paramsMap.put("token", strs[0]);
                        paramsMap.put("expre", strs[1]);
                        ApiEngine.getInstance()
                                .getApiService()
                                .postRewardDeleteOrder(paramsMap)
                                .compose(RxTransformer.<BaseResponse>transform())
                                .subscribe(new BaseObserver<BaseResponse>() {
                                    @Override
                                    public void onSuccess(BaseResponse baseResponse) {
                                        // The refresh event is posted only for errnum E00000 or
                                        // E10000, but the server's message is shown as a toast for
                                        // every response.
                                        if ("E00000".equals(baseResponse.getErrnum())
                                                || "E10000".equals(baseResponse.getErrnum())) {
                                            // 刷新页面
                                            EventBus.getDefault()
                                                    .post(new EventRewardDetailRefresh());
                                        }
                                        ToastUtils.showShort(baseResponse.getErrmsg());

                                    }

                                    @Override
                                    public void onFailure(String errorMessage) {
                                        // A failed request only shows the error; nothing on screen
                                        // changes.
                                        ToastUtils.showShort(errorMessage);
                                    }
                                });
                    }

                    // Choosing not to cancel leaves the order as it is.
                    @Override
                    public void onRightClick(String message) {
                    }
                });
        dialog.show();
    }

    /**
     * Sends a like ("add") or unlike ("del") for the thread with a token pair from
     * getTokenAndExpreByUid; on errnum E00000 it tells the activity and updates the stored count
     * by one, for example "7" with del becomes "6" and likestatus "0"; on other errnums it resets
     * the LikeView to its state before the tap and shows the message.
     */
    private void postZan(final String operation, final RewardDetailBean.DataBean dataBean, final LikeView mLikeView) {
        String[] strs = TokenParamsUtils.getTokenAndExpreByUid();
        //post请求
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", strs[0]);
        paramsMap.put("expre", strs[1]);
        paramsMap.put("op", operation);
        paramsMap.put("tid", dataBean.getThread().getTid());
        ApiEngine.getInstance()
                .getApiService()
                .postRewardLike(paramsMap)
                .compose(RxTransformer.<BaseResponse>transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        String message = baseResponse.getErrmsg();
                        boolean isDel = "del".equals(operation);
                        // Only E00000 counts as success; the count stays a string, so it is
                        // parsed, adjusted by one and turned back into text.
                        if ("E00000".equals(baseResponse.getErrnum())) {
                            mRewardDetailActivity.setLikeState(operation);
                            if (isDel) {
                                dataBean.getThread().setLikestatus("0");
                                dataBean.getThread().setLiketimes(
                                        Integer.parseInt(dataBean.getThread().getLiketimes()) - 1
                                                + "");
                            } else {
                                dataBean.getThread().setLikestatus("1");
                                dataBean.getThread().setLiketimes(
                                        Integer.parseInt(dataBean.getThread().getLiketimes()) + 1
                                                + "");
                            }
                        } else {
                            // 赞失败
                            if (isDel) {
                                mLikeView.setLike(true, Integer.parseInt(
                                        dataBean.getThread().getLiketimes()));
                            } else {
                                mLikeView.setLike(false, Integer.parseInt(
                                        dataBean.getThread().getLiketimes()));

                            }
                            ToastUtils.showShort(message);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // On request failure the LikeView is shown as not liked whichever
                        // operation was sent.
                        ToastUtils.showShort(errorMessage);
                        mLikeView.setLike(false, Integer.parseInt(
                                dataBean.getThread().getLiketimes()));
                    }
                });
    }

    /**
     * Public entry for the activity: it applies the same plus or minus one to the last bound item,
     * for example "3" with add becomes "4" and status "1", then redraws likeView; calling it
     * before any bind throws because both fields are still null.
     */
    public void setLikeState(String operation) {
        if ("del".equals(operation)) {
            dataBean.getThread().setLikestatus("0");
            dataBean.getThread().setLiketimes(
                    Integer.parseInt(dataBean.getThread().getLiketimes()) - 1 + "");
        } else {
            dataBean.getThread().setLikestatus("1");
            dataBean.getThread().setLiketimes(
                    Integer.parseInt(dataBean.getThread().getLiketimes()) + 1 + "");
        }
        likeView.setLike(!dataBean.getThread().getLikestatus().equals("0"), Integer.parseInt(
                dataBean.getThread().getLiketimes()));
    }

    private void showProtocolDialog(String tid) {
        // Width is the screen width minus 40dp, for example 1080px at density 3 gives 1080 - 120 =
        // 960px; the dialog ignores outside taps and back, so only the close icon or a checked
        // confirm dismisses it.
        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_reward_protocol, null);
        int width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40);
        dialog.setContentView(
                view,
                new ViewGroup.LayoutParams(
                        width,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        // 初始化控件
        WebView mWebView = view.findViewById(R.id.web_dialog_reward_protocol);
        // The agreement page is loaded from the IP_UAT host in ApiHost.
        mWebView.loadUrl(ApiHost.IP_UAT + "/shang/jd/protocol");

        CheckBox mCheckBox = view.findViewById(R.id.cb_dialog_reward_protocol);

        view.findViewById(R.id.tv_confirm_dialog_reward_protocol).setOnClickListener(
                (v) -> {
                    // Confirm works only with the box ticked: it dismisses the dialog and opens
                    // TakeOrderActivity with the tid; otherwise a toast asks the user to read and
                    // accept the agreement first.
                    if (mCheckBox.isChecked()) {
                        dialog.dismiss();
                        Bundle extras = new Bundle();
                        extras.putString("tid", tid);
                        ActivityUtils.startActivity(extras, TakeOrderActivity.class);
                        return;
                    }
                    ToastUtils.showShort("请先阅读并同意服务协议");

                });
        view.findViewById(R.id.iv_close_dialog_reward_protocol).setOnClickListener(
                (v) -> {
                    // Closing dismisses the dialog without starting anything.
                    dialog.dismiss();
                });
    }
}
