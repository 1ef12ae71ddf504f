/*
 * Shows one reward post: a header row built from the detail response, then either a sortable,
 * paged reply list or the list of users who liked it, with a bottom bar for reply, like and share.
 * Every load starts with getRewardDetail. bindRewardDetail stores mDataBean, sets the header, then
 * requests page 1 of replies or the like list, depending on isCommentLine. bindRewardReply
 * rebuilds the list on page 1 and appends on later pages. Like, pay, share and the bottom like
 * sync read the cached mDataBean, so they do nothing until the first detail response has arrived.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;
import com.kevin.delegationadapter.DelegationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.event.EventRewardDetailRefresh;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.adapter.ContentDetailLikeTitleIndex;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.LikeItemBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyReplyBean;
import zxlt.com.zxlt.mvp.ui.activity.discuss.DiscussActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.replyimgs.ReplyImgActivityNew;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardDetailBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPayBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardReplyBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.adapter.RewardDetailLikeIndex;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.adapter.RewardDetailListDataDelegate;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.adapter.RewardDetailMyReplyDelegate;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.adapter.RewardDetailNavigationDelegate;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.adapter.RewardDetailTitleMeiDelegate;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.NavigationBean;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.dialog.AlertDialog;

/**
 * 悬赏详情：头部（赏金、接单人、按钮状态由 RewardDetailTitleMeiDelegate 处理），排序栏，回复列表或点赞列表，
 * 底部回复/点赞/分享栏。needPay 为 true（刚发布）时详情加载后直接发起支付。
 * 回复、补充、编辑都在 ReplyImgActivityNew 完成，返回结果码 99 后刷新。
 */
public class RewardDetailActivity extends BaseMvpActivity<RewardDetailPresenter> implements RewardDetailContract.RewardDetailView {

    TextView mTvOneNew;
    ImageView mImOneNew;
    LinearLayout mLlOneNewLayout;
    TextView mTvOneLow;
    ImageView mImOneLow;
    LinearLayout mLlOneLowLayout;
    TextView mTvOneHot;
    ImageView mImOneHot;
    LinearLayout mLlOneHotLayout;
    RelativeLayout mReplyOrderLayout;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshView;
    SuperTextView mTvReplyNumber;
    RelativeLayout mLayoutReplyRewardDetailActivity;
    LikeView mLikeView;

    /**
     * Passed as the request code when opening ReplyImgActivityNew. onActivityResult compares it
     * with the result code, so a reload happens only when the reply screen returns 99 as its
     * result.
     */
    private static final int REQUEST_REPLY = 99;

    private String tid;
    private boolean isFromWelcome;
    private boolean needPay;
    private RewardDetailBean.DataBean mDataBean;
    private DelegationAdapter mDelegationAdapter;
    private RewardDetailTitleMeiDelegate mTitleDelegate;
    private RewardDetailNavigationDelegate mNavigationDelegate;
    private LinearLayoutManager mLayoutManager;
    /**
     * Sort key sent with every reply request. It starts as timeup and only sendOrder replaces it.
     */
    private String orderNew = "timeup";
    /**
     * 1-based page of the reply list. bindRewardReply treats page 1 as a full rebuild, so every
     * path that reloads from the top resets it to 1 before requesting.
     */
    private int page = 1;
    /** true：下面显示回复列表；false：显示点赞列表 */
    private boolean isCommentLine = true;

    @Override
    protected RewardDetailPresenter createPresenter() {
        return new RewardDetailPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reward_detail;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        tid = intent.getStringExtra("tid");
        isFromWelcome = intent.getBooleanExtra("isFromWelcome", false);
        needPay = intent.getBooleanExtra("needPay", false);
        // Stays hidden until the in-list sort bar scrolls away; the scroll listener below toggles
        // it.
        mReplyOrderLayout.setVisibility(View.GONE);

        mTitleDelegate = new RewardDetailTitleMeiDelegate(this);
        mNavigationDelegate = new RewardDetailNavigationDelegate(this);
        // The header row is set separately through setHeaderItems. The data items below it are the
        // sort bar and replies, or the like title and like entries, each drawn by one of the
        // delegates registered here.
        mDelegationAdapter = new DelegationAdapter();
        mDelegationAdapter.addDelegate(mTitleDelegate);
        mDelegationAdapter.addDelegate(mNavigationDelegate);
        mDelegationAdapter.addDelegate(new RewardDetailListDataDelegate(this));
        mDelegationAdapter.addDelegate(new RewardDetailMyReplyDelegate(this));
        mDelegationAdapter.addDelegate(new RewardDetailLikeIndex(this, this));
        mDelegationAdapter.addDelegate(new ContentDetailLikeTitleIndex());
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mDelegationAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 列表里的排序栏（第 1 项）滚出屏幕后显示顶部悬浮的排序栏
                boolean showBar = isCommentLine && mLayoutManager.findFirstVisibleItemPosition() > 1;
                mReplyOrderLayout.setVisibility(showBar ? View.VISIBLE : View.GONE);
            }
        });

        mSmartRefreshView.setOnRefreshListener(refreshLayout -> {
            // The indicator closes after 500 ms whatever the response. page is reset so that the
            // reply page requested from bindRewardDetail rebuilds the list.
            refreshLayout.finishRefresh(500);
            page = 1;
            mPresenter.getRewardDetail(tid);
        });
        mSmartRefreshView.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(500);
            // 点赞列表不分页
            if (isCommentLine) {
                // page is raised before the request, so bindRewardReply sees a value above 1 and
                // appends instead of rebuilding.
                page++;
                mPresenter.getRewardReply(tid, orderNew, page + "");
            }
        });

        // The first tap sends add and the next sends del. postLike then decides the final shown
        // state from the server answer.
        mLikeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onClickLikeListener() {
                postLike("add");
            }

            @Override
            public void onCancelLikeListener() {
                postLike("del");
            }
        });

        // First load. Replies or likes are requested only after the detail arrives in
        // bindRewardDetail.
        mPresenter.getRewardDetail(tid);
    }

    /**
     * Dispatches by view id. Reply opens ReplyImgActivityNew only when logged in, and otherwise
     * opens LoginActivity. The like area forwards to mLikeView.performClick, so it goes through
     * the same like listener. Share does nothing until mDataBean is loaded.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close_reward_detail_activity) {
            // When the screen was opened with isFromWelcome, MainActivity is started before
            // finishing; onBackPressed does the same.
            if (isFromWelcome) {
                ActivityUtils.startActivity(MainActivity.class);
            }
            finish();
        } else if (id == R.id.ll_one_new_layout) {
            // The floating bar highlights the chosen option itself, then passes the same choice on
            // to mNavigationDelegate.
            setOrderLayout(mTvOneNew, mImOneNew);
            mNavigationDelegate.newClick();
        } else if (id == R.id.ll_one_low_layout) {
            setOrderLayout(mTvOneLow, mImOneLow);
            mNavigationDelegate.lowClick();
        } else if (id == R.id.ll_one_hot_layout) {
            setOrderLayout(mTvOneHot, mImOneHot);
            mNavigationDelegate.hotClick();
        } else if (id == R.id.layout_reply_reward_detail_activity || id == R.id.tv_reply_reward_detail_activity) {
            if (!UidUtils.isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            ReplyImgActivityNew.startForResult(this, "", "", tid, "", "0", true, REQUEST_REPLY);
        } else if (id == R.id.iv_reply_reward_detail_activity) {
            setCommentLine();
        } else if (id == R.id.layout_like_click_reward_detail_activity) {
            mLikeView.performClick();
        } else if (id == R.id.iv_share_reward_detail_activity || id == R.id.layout_share_reward_detail_activity) {
            if (mDataBean != null) {
                ShareWeiXinUtil.ShareFriends(this, tid, mDataBean.getThread().getSubject(), "",
                        mDataBean.getThread().getShareurl(), "");
            }
        }
    }

    /**
     * Colours the matching text as selected and selects its image, and resets the other two.
     * Matching is by reference, so the argument must be one of mTvOneNew, mTvOneLow or mTvOneHot,
     * or nothing is highlighted.
     */
    private void setOrderLayout(TextView selectedText, ImageView selectedImage) {
        TextView[] texts = {mTvOneNew, mTvOneLow, mTvOneHot};
        ImageView[] images = {mImOneNew, mImOneLow, mImOneHot};
        for (int i = 0; i < texts.length; i++) {
            boolean selected = texts[i] == selectedText;
            texts[i].setTextColor(getResources().getColor(selected ? R.color.text_new_select : R.color.text_low_select));
            images[i].setSelected(images[i] == selectedImage);
        }
    }

    /** 排序栏切换排序，重新加载第一页回复 */
    public void sendOrder(String order) {
        // Resetting page and forcing isCommentLine makes bindRewardReply rebuild the list in the
        // new order instead of appending.
        orderNew = order;
        page = 1;
        isCommentLine = true;
        mPresenter.getRewardReply(tid, orderNew, "1");
    }

    /** 头部"评论"：显示回复列表 */
    public void setCommentLine() {
        isCommentLine = true;
        page = 1;
        mPresenter.getRewardReply(tid, orderNew, "1");
    }

    /** 头部"赞"：把头部以下换成点赞用户列表 */
    public void setZanLine() {
        // The list is cleared here because setContentZanData only appends. The header stays, since
        // it is held apart through setHeaderItems.
        isCommentLine = false;
        mReplyOrderLayout.setVisibility(View.GONE);
        mDelegationAdapter.clearData();
        mDelegationAdapter.clearFooter();
        mPresenter.sendContentZan(tid);
    }

    public void scrollToReply() {
        // Position 1 is the in-list sort bar, right after the header. Once it is at the top, the
        // floating copy would duplicate it, so it is hidden.
        mLayoutManager.scrollToPositionWithOffset(1, 0);
        mReplyOrderLayout.setVisibility(View.GONE);
    }

    /** 头部点赞成功后同步底部的点赞按钮（此时头部数据还是点赞前的） */
    public void setLikeState(String op) {
        if (mDataBean != null) {
            boolean add = "add".equals(op);
            // liketimes must be a numeric string, or parseInt throws. For example, liketimes 5
            // with op add gives setLike(true, 6), and with op del gives setLike(false, 4).
            int times = Integer.parseInt(mDataBean.getThread().getLiketimes()) + (add ? 1 : -1);
            mLikeView.setLike(add, times);
        }
    }

    private void postLike(String op) {
        if (mDataBean == null) {
            return;
        }
        // Index 0 is sent as token and index 1 as expre.
        String[] strs = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> params = new HashMap<>();
        params.put("token", strs[0]);
        params.put("expre", strs[1]);
        params.put("op", op);
        params.put("tid", tid);
        ApiEngine.getInstance().getApiService().postRewardLike(params)
                .compose(RxTransformer.<BaseResponse>transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if ("E00000".equals(response.getErrnum())) {
                            // 更新头部的数据和点赞按钮，底部按钮跟随新的次数
                            mTitleDelegate.setLikeState(op);
                        } else {
                            ToastUtilNew.showTextToast(RewardDetailActivity.this, response.getErrmsg());
                        }
                        // Runs on error codes too. It resets the bottom button from mDataBean's
                        // likestatus and liketimes, so a rejected toggle shows the stored state
                        // again.
                        showLike();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On a network failure only a toast is shown; the bottom button keeps the
                        // state the tap gave it.
                        ToastUtilNew.showTextToast(RewardDetailActivity.this, msg);
                    }
                });
    }

    private void showLike() {
        // Any likestatus other than 0 counts as liked. mDataBean must be set; bindRewardDetail
        // sets it just before calling, and postLike returns early without it.
        mLikeView.setLike(!"0".equals(mDataBean.getThread().getLikestatus()),
                Integer.parseInt(mDataBean.getThread().getLiketimes()));
    }

    /** 发布者支付赏金（按钮状态 "4"） */
    public void pay() {
        if (mDataBean != null) {
            // Sends the post's own money amount. The signed parameters come back in
            // bindRewardPayData.
            mPresenter.postRewardPay(tid, "0", mDataBean.getThread().getMoney());
        }
    }

    public void onReplyItemLongClick(String fans, String pid, ReplyMoreBean item) {
        showReplyDialog(fans, pid, item.getMessage(), item.getAttach());
    }

    public void onMyReplyItemLongClick(String fans, String pid, MyReplyBean item) {
        showReplyDialog(fans, pid, item.getMessage(), item.getAttach());
    }

    /** 回复的操作框：回复该楼层（进入讨论页）、复制内容 */
    private void showReplyDialog(String fans, String pid, String message, List<String> attach) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.layout_dialog_content_detail_reply)
                .formBottom(true)
                .fullWidth()
                .show();
        // Report is hidden, so the dialog offers only reply, copy and cancel.
        Button reply = (Button) dialog.findViewById(R.id.btn_content_reply_two);
        Button copy = (Button) dialog.findViewById(R.id.btn_content_reply_copy);
        Button report = (Button) dialog.findViewById(R.id.btn_content_reply_report);
        Button cancel = (Button) dialog.findViewById(R.id.btn_content_reply_cancel);
        report.setVisibility(View.GONE);
        reply.setOnClickListener(v -> {
            Intent intent = new Intent(this, DiscussActivity.class);
            intent.putExtra("fans", fans);
            intent.putExtra("tid", tid);
            intent.putExtra("pid", pid);
            intent.putExtra("isReward", true);
            // putStringArrayListExtra needs an ArrayList, so attach is copied into one. A null
            // attach becomes an empty list, so the imgs extra is always present.
            intent.putStringArrayListExtra("imgs", attach == null ? new ArrayList<>() : new ArrayList<>(attach));
            startActivity(intent);
            dialog.dismiss();
        });
        copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // A null or empty message is copied as an empty string.
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", TextUtils.isEmpty(message) ? "" : message));
            }
            dialog.dismiss();
            ToastUtilNew.showTextToast(this, "复制成功");
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /** 编辑自己的回复 */
    public void replyItemEdit(String tid, String pid, String message, ArrayList<String> imgs) {
        // The tid parameter shadows the field. The edit screen gets the given pid, text and
        // images, and a result of 99 reloads the detail.
        ReplyImgActivityNew.startForResult(this, "", "", tid, pid, message, imgs, "edit", "0", true, REQUEST_REPLY);
    }

    @Override
    public void bindRewardDetail(RewardDetailBean.DataBean data) {
        mDataBean = data;
        showLike();
        mTvReplyNumber.setText(data.getThread().getReplies());
        // The header is replaced with a one-item list on every load, so refreshes never stack
        // headers.
        mDelegationAdapter.setHeaderItems(Collections.singletonList(data));
        // isCommentLine picks what to reload under the header. For example, a pull-to-refresh
        // while likes are shown reloads the likes, not the replies.
        if (isCommentLine) {
            page = 1;
            mPresenter.getRewardReply(tid, orderNew, "1");
        } else {
            setZanLine();
        }
        // needPay is cleared before paying, so later reloads (refresh, EventRewardDetailRefresh,
        // onActivityResult) do not start the payment again.
        if (needPay) {
            needPay = false;
            pay();
        }
    }

    @Override
    public void bindRewardReply(RewardReplyBean.DataBean data) {
        List<ReplyMoreBean> replies = data.getList();
        // page alone decides between rebuilding and appending, so callers must set it to 1 before
        // asking for the first page.
        if (page == 1) {
            // 第一页：重建排序栏和回复
            mDelegationAdapter.clearData();
            mDelegationAdapter.clearFooter();
            // The sort bar is always the first data item, which the scroll listener and
            // scrollToReply rely on being position 1.
            NavigationBean navigation = new NavigationBean("最早", "最新", "热门");
            navigation.setTid(tid);
            navigation.setTotal(data.getTotal());
            mDelegationAdapter.addDataItem(navigation);
            if (replies != null) {
                mDelegationAdapter.addDataItems(replies);
            }
        } else if (replies == null || replies.isEmpty()) {
            ToastUtilNew.showTextToast(this, "没有更多数据");
        } else {
            mDelegationAdapter.addDataItems(replies);
        }
    }

    @Override
    public void setContentZanData(List<LikeItemBean> datas) {
        List<String> title = new ArrayList<>();
        // One String item goes in ahead of the like entries, adding one extra row before them.
        // Nothing is cleared here, because setZanLine already cleared the list.
        title.add("1111");
        mDelegationAdapter.addDataItems(title);
        mDelegationAdapter.addDataItems(datas);
    }

    @Override
    public void bindRewardAddReply() {
        // After a reply is added, replies reload from page 1 in the current order.
        setCommentLine();
    }

    @Override
    public void bindRewardPayData(RewardPayBean.DataBean data) {
        // Each field is copied one to one from the server response; only appId comes from
        // Configuration.
        PayReq request = new PayReq();
        request.appId = Configuration.WX_APP_ID;
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackageX();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        // sendReq hands the request to WeChat through the IWXAPI instance held in MyApplication.
        MyApplication.mIWXAPI.sendReq(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardDetailRefresh(EventRewardDetailRefresh event) {
        mPresenter.getRewardDetail(tid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code. isCommentLine is forced on, so the reload
        // shows replies, including the new or edited one.
        if (resultCode == REQUEST_REPLY) {
            isCommentLine = true;
            mPresenter.getRewardDetail(tid);
        }
    }

    @Override
    public void onBackPressed() {
        if (isFromWelcome) {
            ActivityUtils.startActivity(MainActivity.class);
        }
        super.onBackPressed();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtilNew.showTextToast(this, msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
