/*
 * Displays one thread's detail page and lets the user react to it. initData takes the ids from the
 * launch Intent and asks the presenter for the thread. The answer arrives in setViewData, which
 * fills the title bar, author row, body (plain or "mei" block layout), vote, mentions,
 * supplements, reward and signup blocks. It then rebuilds a two-page pager: page 0 is a reply list
 * and page 1 a thumb-up list. Likes, follows and deletion call ApiEngine directly, while votes,
 * reports, replies and signups go through the presenter, and its refreshData and voteSuccess
 * callbacks reload the thread; the isVoted flag makes the reload after a vote redraw only the vote
 * block.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.PublishPermitData;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.event.EventRefreshContent;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.ReplyDialogActivity;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.adapter.AdmirePersonGridViewAdapter;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.adapter.SupplementContentAdapter;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.admirepersonlist.AdmirePersonActivity;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.LikeItemBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.adapter.ContentDetailPagerAdapter;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.adapter.ContentDetailVoteAdapter;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragment;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.thumbup.ThumbUpListFragment;
import zxlt.com.zxlt.mvp.ui.activity.discuss.DiscussActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.AtBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.VoteBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.preview.PreviewAdapter;
import zxlt.com.zxlt.mvp.ui.activity.replyimgs.ReplyImgActivityNew;
import zxlt.com.zxlt.mvp.ui.activity.subject.SubjectActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.ui.web.WebActivity;
import zxlt.com.zxlt.mvp.uitls.BindPhoneDialog;
import zxlt.com.zxlt.mvp.uitls.DoubleClickListener;
import zxlt.com.zxlt.mvp.uitls.EditTextLengthHelper;
import zxlt.com.zxlt.mvp.uitls.EmojiFilter;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.LevelIconUtils;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.button.LikeViewContent;
import zxlt.com.zxlt.mvp.widget.dialog.AlertDialog;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;
import zxlt.com.zxlt.mvp.widget.viewpager.ConsecutiveViewPager;

/**
 * 描述：   帖子详情
 */
public class ContentDetailNewActivity extends BaseMvpActivity<ContentDetailNewPresenter> implements ContentDetailNewContract.ContentDetailNewView {

    /**
     * Outer scroller holding header, body and the reply/like pager; the title double-tap resets it
     * to the top and the reply targets in onViewClicked scroll it to mLlCommentNav.
     */
    @BindView(R.id.scroll_layout_detail_activity)
    ConsecutiveScrollerLayout mScrollLayout;
    @BindView(R.id.layout_title)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.tv_share_content_detail)
    TextView mTvShare;
    @BindView(R.id.nineGridView_detail_activity)
    NineGridView mNineGridView;
    @BindView(R.id.JZ_videoPlayer_detail_activity)
    CustomVideoPlayer mJZVideoPlayer;
    @BindView(R.id.iv_head_detail_activity)
    ImageView mIvHead;
    @BindView(R.id.tv_username_detail_activity)
    TextView mTvUsername;
    @BindView(R.id.iv_head_grade_detail_activity)
    ImageView mIvHeadGrade;
    @BindView(R.id.bt_attention_detail_activity)
    Button mBtAttention;
    @BindView(R.id.iv_username_grade_detail_activity)
    ImageView mIvUsernameGrade;
    @BindView(R.id.tv_grade_detail_activity)
    TextView mTvGrade;
    @BindView(R.id.tv_fans_detail_activity)
    TextView mTvFans;
    @BindView(R.id.tv_reply_number_detail_activity)
    SuperTextView mTvReplyNumber;
    @BindView(R.id.tv_delete_function_detail_activity)
    TextView mTvDeleteFunction;
    @BindView(R.id.tv_edit_detail_activity)
    SuperTextView mTvEdit;
    @BindView(R.id.ll_block_detail_activity)
    LinearLayout mLlBlock;
    @BindView(R.id.tv_shield_detail_activity)
    TextView mTvShield;
    @BindView(R.id.rl_head_detail_activity)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_title_detail_activity)
    TextView mTvTitle;
    @BindView(R.id.tv_title1_detail_activity)
    TextView mTvTitle1;
    @BindView(R.id.tv_date_detail_activity)
    TextView mTvDate;
    @BindView(R.id.tv_page_views_detail_activity)
    TextView mTvPageViews;
    @BindView(R.id.tv_replies_detail_activity)
    TextView mTvReplies;
    @BindView(R.id.tv_plate_detail_activity)
    TextView mTvPlate;
    /**
     * Visibility badge whose text and visibility fillTitle sets from WhoLooksKey.
     */
    @BindView(R.id.tv_who_detail_activity)
    SuperTextView mTvWho;
    @BindView(R.id.ll_old_content_detail_activity)
    LinearLayout mLlOldContent;
    @BindView(R.id.tv_content_detail_activity)
    TextView mTvContent;
    @BindView(R.id.recycleView_mei_detail_activity)
    RecyclerView mRecycleViewMei;
    @BindView(R.id.ll_video_detail_activity)
    LinearLayout mLlVideo;
    @BindView(R.id.rl_image_and_video_detail_activity)
    RelativeLayout mRlImageAndVideo;
    @BindView(R.id.ll_vote_detail_activity)
    LinearLayout mLlVote;
    @BindView(R.id.tv_vote_content_detail_activity)
    TextView mTvVoteContent;
    @BindView(R.id.rv_vote_detail_activity)
    RecyclerView mRvVote;
    @BindView(R.id.tv_voted_detail_activity)
    TextView mTvVoted;
    @BindView(R.id.tv_vote_detail_activity)
    SuperTextView mTvVote;
    @BindView(R.id.ll_shop_content_detail)
    LinearLayout mLlShop;
    @BindView(R.id.tv_will_num_shop_content_detail)
    TextView mTvWillNumShop;
    @BindView(R.id.tv_apply_shop_content_detail)
    SuperTextView mTvApplyShop;
    @BindView(R.id.lv_replenish_content_detail)
    NoSlidingListView mLvReplenish;
    @BindView(R.id.tv_replenish_function_detail_activity)
    SuperTextView mTvReplenishFunction;
    @BindView(R.id.tv_at_content_detail)
    TextView mTvAt;
    @BindView(R.id.tv_award_jd_detail_activity)
    TextView mTvAwardJd;
    @BindView(R.id.ll_award_jd_detail_activity)
    LinearLayout mLlAwardJd;
    @BindView(R.id.gv_admire_person_content_detail)
    NoSlidingGridView mGvAdmirePerson;
    @BindView(R.id.tv_admire_more_content_detail)
    TextView mTvAdmireMore;
    @BindView(R.id.iv_admire_content_detail)
    ImageView mIvAdmire;
    @BindView(R.id.tv_admire_number_content_detail)
    TextView mTvAdmireNumber;
    @BindView(R.id.ll_admire_content_detail)
    LinearLayout mLlAdmire;
    @BindView(R.id.ll_comment_nav_detail_activity)
    LinearLayout mLlCommentNav;
    @BindView(R.id.layout_bottom_detail_activity)
    LinearLayout mLayoutBottom;
    @BindView(R.id.iv_reply_detail_activity)
    ImageView mIvReply;
    @BindView(R.id.tv_reply_detail_activity)
    SuperTextView mTvReply;
    @BindView(R.id.layout_reply_detail_activity)
    RelativeLayout mLayoutReply;
    /**
     * Bottom-bar like button; its listener in fillTitle posts add/del without changing the pager
     * page.
     */
    @BindView(R.id.likeView_detail_activity)
    LikeView mLikeView;
    @BindView(R.id.layout_like_click_detail_activity)
    RelativeLayout mLayoutLikeClick;
    @BindView(R.id.tv_message_content_detail)
    TextView mTvMessage;
    @BindView(R.id.ll_header_detail_activity)
    LinearLayout mLlHeader;
    /**
     * Exactly one of these two underlines is made visible, matching the pager page that a tab or
     * like action selects.
     */
    @BindView(R.id.view_reply_line_content_detail)
    View mViewReplyLine;
    @BindView(R.id.view_like_line_content_detail)
    View mViewLikeLine;
    /**
     * Pull-to-refresh reloads the thread; load-more is forwarded to the reply fragment by
     * initRefreshListener.
     */
    @BindView(R.id.refresh_layout_detail_activity)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_share_detail_activity)
    RelativeLayout mLayoutShare;
    @BindView(R.id.ll_personal_title_detail_activity)
    LinearLayout mLlPersonalTitle;
    @BindView(R.id.iv_head_title_detail_activity)
    ImageView mIvHeadTitle;
    @BindView(R.id.tv_attention_detail_activity)
    SuperTextView mTvAttention;
    /**
     * Like button beside the reply/like tabs; unlike mLikeView, its listener also moves the pager
     * to the like page.
     */
    @BindView(R.id.likeView_zan)
    LikeViewContent mLikeViewZan;
    @BindView(R.id.ll_edit_detail_activity)
    LinearLayout mLlEdit;
    /**
     * Pager of exactly two fragments: index 0 reply list, index 1 thumb-up list. Casts in
     * initRefreshListener and postZan rely on this order.
     */
    @BindView(R.id.vp_content_detail)
    ConsecutiveViewPager mVp;


    /**
     * Request code for ReplyDialogActivity; onActivityResult handles it only together with
     * RESULT_OK, and returns before hiding the keyboard.
     */
    private static final int REQUEST_REPLY_CONTENT = 100;
    /**
     * Request code for ReplyImgActivityNew, and the result code it answers with, checked in
     * onActivityResult.
     */
    static final int RETU_IMAGE_RESULT = 99;
    /**
     * Rebuilt on every full setViewData. Other code casts getItem(0) to ReplyListFragment and
     * getItem(1) to ThumbUpListFragment, so the list built in setViewData must stay reply first,
     * thumb-up second.
     */
    private ContentDetailPagerAdapter mPagerAdapter;
    /**
     * Latest thread returned by the presenter, set in setViewData. It is null until the first
     * load; most click handlers, postZan and setLikeState read it directly, so they assume a load
     * has completed. doAttention and setLikeState mutate it so the screen stays in step without a
     * reload.
     */
    private DetailBean mDetailBean;
    /**
     * Created by fillVoteView; once non-null, a true isVoted makes setViewData redraw only the
     * vote block.
     */
    private ContentDetailVoteAdapter mContentDetailVoteAdapter;
    /**
     * Mirrors the current like state. Being static, one value is shared by every instance of this
     * activity; fillTitle and setLikeState write it, the close button and onBackPressed reset it
     * to false, and fillTitle passes it as the initial state of mLikeViewZan's listener.
     */
    public static boolean isLiked= false;
    /**
     * isMei is true for any thread_type other than "0" and gates the edit button. isVoted is set
     * by voteSuccess and cleared on pull-to-refresh or load-more; while true, every setViewData
     * only redraws the vote.
     */
    private boolean isMei, isVoted;
    /**
     * Unsent reply draft. It is handed to ReplyDialogActivity, replaced by whatever that screen
     * returns, passed to the image reply screen by addReply, and cleared only after a direct text
     * send.
     */
    private String replyContent = "";
    /**
     * Sort key passed as the second argument of every sendContentDetail call here; nothing in this
     * class changes it.
     */
    private String orderNew = "timeup";
    /**
     * Key of the vote option last tapped. Empty means nothing is picked, and the vote button then
     * shows a prompt instead of posting.
     */
    private String voteKey = "";
    /**
     * Copied from the thread in setViewData. Status empty or "0" hides the signup block, "1" is
     * open, "2" already signed up and "3" ended; fillShopping and showShoppingDialog both branch
     * on these values.
     */
    private String shoppingNum;
    private String shoppingStatus;
    /**
     * Signup form opened by showShoppingDialog for status "1"; kept so refreshData can dismiss it.
     */
    private Dialog shoppingDialog;
    /**
     * Start as the launch extras, then setViewData and fillTitle overwrite them with the ids from
     * the server, so later requests use the server's values.
     */
    private String tid, fid, pid;
    /**
     * Fallback cover for the video thumbnail, used only when the attachment JSON yields an empty
     * CoverURL.
     */
    private String videoPlayPathNew;

    /**
     * Launches the page without the welcome flag, so getData reads isFromWelcome as false and
     * closing simply finishes the activity.
     */
    public static void start(Context context,
                             String tid, String pid,
                             String uid, String fid,
                             String videoPlayPathNew) {
        Intent starter = new Intent(context, ContentDetailNewActivity.class);
        starter.putExtra("tid", tid);
        starter.putExtra("pid", pid);
        starter.putExtra("uid", uid);
        starter.putExtra("fid", fid);
        starter.putExtra("videoPlayPathNew", videoPlayPathNew);
        context.startActivity(starter);
    }

    /**
     * Value of the "onlyUid" preference read in getData; passed to ShareWeiXinUtil when sharing.
     */
    private String onlyuId1;

    /**
     * Same launch as the other start, plus isFromWelcome. When true, the close button and the back
     * key open MainActivity before finishing.
     */
    public static void start(Context context, String tid, String pid, String uid, String fid, String videoPlayPathNew, boolean isFromWelcome) {
        Intent starter = new Intent(context, ContentDetailNewActivity.class);
        starter.putExtra("tid", tid);
        starter.putExtra("pid", pid);
        starter.putExtra("uid", uid);
        starter.putExtra("fid", fid);
        starter.putExtra("videoPlayPathNew", videoPlayPathNew);
        starter.putExtra("isFromWelcome", isFromWelcome);
        context.startActivity(starter);
    }

    private boolean isFromWelcome;

    /**
     * This activity is passed as the presenter's view. The contract callbacks it implements below
     * include setViewData, refreshData and voteSuccess, each of which leads to a redraw or a
     * reload.
     */
    @Override
    protected ContentDetailNewPresenter createPresenter() {
        return new ContentDetailNewPresenter(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 刷新当前Content内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentRefresh(EventRefreshContent event) {
        // Runs on the main thread per the annotation and reloads with the current tid. isVoted is
        // left as it is, so after a successful vote this reload also takes the vote-only path in
        // setViewData.
        mPresenter.sendContentDetail("", orderNew, tid);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getData must run first because it fills tid, which the request below needs.
        getData();
        mPresenter.sendContentDetail("", orderNew, tid);
        // Has no body in this class.
        initReplyLikeListener();
        //双击标题栏回到顶部
        findViewById(R.id.layout_title).setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                mScrollLayout.scrollTo(0,0);
            }
        });
    }

    private void initReplyLikeListener() {

    }


    /**
     * Called at the start of every setViewData, so the listener is set again on each load and the
     * new one replaces the old.
     */
    private void initRefreshListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Cleared so that the next setViewData takes the full path instead of the
                // vote-only one.
                isVoted = false;
                // Load-more is forwarded only while the reply page (index 0) is showing; on the
                // thumb-up page nothing is called here.
                if (mVp.getCurrentItem() == 0) {
                    // Any exception from the cast or the fragment call is caught and only printed.
                    try {
                        ((ReplyListFragment) mPagerAdapter.getItem(mVp.getCurrentItem())).onLoadMore(mRefreshLayout);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isVoted = false;
                // Pull-to-refresh reloads the whole thread; setViewData then calls finishRefresh.
                mPresenter.sendContentDetail("", orderNew, tid);
            }
        });
    }

    /**
     * Reads the launch extras. A missing string extra gives null and a missing isFromWelcome gives
     * false.
     */
    private void getData() {
        Intent intent = getIntent();
        tid = intent.getStringExtra("tid");
        fid = intent.getStringExtra("fid");
        pid = intent.getStringExtra("pid");
        videoPlayPathNew = intent.getStringExtra("videoPlayPathNew");
        isFromWelcome = intent.getBooleanExtra("isFromWelcome", false);
        onlyuId1 = SharedPrefsUtil.getStringPreference(this, "onlyUid");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Presenter messages are shown as short toasts; showShoppingDialog reuses this for its form
     * validation messages.
     */
    @Override
    public void showResult(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void setReplyData(List<ReplyMoreBean> replyData) {

    }

    @Override
    public void setContentZanData(List<LikeItemBean> replyData) {

    }

    /**
     * Presenter callback with the loaded thread. Only the first element is used, so the list must
     * be non-empty. After adopting the server tid it either redraws the vote block alone or fills
     * every section and rebuilds the pager.
     */
    @Override
    public void setViewData(List<DetailBean> dataBeans) {
        initRefreshListener();
        // Stops the refresh header whether or not this load came from a pull.
        mRefreshLayout.finishRefresh();
        mDetailBean = dataBeans.get(0);
        this.tid = mDetailBean.getTid();
        // Vote-only path: isVoted comes from voteSuccess, and this return skips the title, body,
        // other blocks and pager, refreshing only vote counts and choices.
        if (isVoted && mContentDetailVoteAdapter != null) {
            fillVoteView();
            return;
        }

        String threadType = mDetailBean.getThread_type();
        // fillTitle runs before the status check and also sets fid and pid, which the fragments
        // created at the end of this method receive.
        fillTitle(mDetailBean);

        shoppingStatus = mDetailBean.getShoppingStatus();
        shoppingNum = mDetailBean.getShoppingNum();
        // 判断帖子是否为被屏蔽
        if ("1".equals(mDetailBean.getStatus()) || "3".equals(mDetailBean.getStatus())) {
            // Status "1" or "3" shows the block notice and skips body, vote and mentions. Status
            // "3" also gets the warning suffix in fillTitle, so such a thread is both tagged and
            // hidden; any other status shows the body.
            mLlBlock.setVisibility(View.VISIBLE);
            mTvShield.setText("该主题已被管理员屏蔽,仅有权限的管理员可见");
        } else {

            // thread_type "0" is the plain formatted message with attachments; any other value,
            // including null, is drawn as a list of "mei" blocks.
            if ("0".equals(threadType)) {
                isMei = false;
                fillContentOld(mDetailBean);
            } else {
                isMei = true;
                fillContentMei(mDetailBean);
            }
            // 填充投票
            if (StringUtils.isEmpty(mDetailBean.getIsVote()) || "0".equals(mDetailBean.getIsVote())) {
                // IsVote empty or "0" hides the vote block; any other value shows it, and
                // fillVoteView treats "2" as closed.
                mLlVote.setVisibility(View.GONE);
            } else {
                mLlVote.setVisibility(View.VISIBLE);
                fillVoteView();
            }
            fillAtView();
        }
        // These four run for blocked threads too, so supplements, rewards and signup stay visible
        // even when the body is hidden.
        fillReplenish(mDetailBean);
        fillAwardJd(mDetailBean);
        fillAdmire(mDetailBean);
        fillShopping();
        // Fresh fragments and adapter on every full load. The reply list gets tid and pid; the
        // thumb-up list gets tid and an empty second argument.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ReplyListFragment.newInstance(this.tid, this.pid));
        fragmentList.add(ThumbUpListFragment.newInstance(this.tid, ""));
        mPagerAdapter = new ContentDetailPagerAdapter(getSupportFragmentManager(), fragmentList);
        mVp.setAdapter(mPagerAdapter);
    }

    /**
     * Builds the "author mentioned" line from getCallUser: a prefix, then each username as a
     * clickable blue span that opens MerchantHomePageActivity with that user's uid, joined by "、".
     * With users A and B the text is the prefix, "A", "、", "B"; the last name is the only one
     * without a separator. A null or empty list hides the view.
     */
    private void fillAtView() {

        List<AtBean> atBeanList = mDetailBean.getCallUser();
        if (ObjectUtils.isEmpty(atBeanList) || atBeanList.size() == 0) {
            mTvAt.setVisibility(View.GONE);
        } else {
            mTvAt.setVisibility(View.VISIBLE);
            SpanUtils span = SpanUtils.with(mTvAt).append("作者@了：");
            for (int i = 0; atBeanList.size() > i; i++) {
                // Copy of i captured by the click span, because the loop variable itself is not
                // effectively final.
                int finalI = i;
                if (i + 1 == atBeanList.size()) {
                    span.append(atBeanList.get(finalI).getUsername())
                            .setForegroundColor(ContextCompat.getColor(this, R.color.zx_blue_title_color))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("uid", atBeanList.get(finalI).getUid());
                                    ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    // Overriding updateDrawState without calling super sets only
                                    // the color, so the span draws without the default link
                                    // underline.
                                    ds.setColor(ContextCompat.getColor(ContentDetailNewActivity.this, R.color.alivc_blue));
                                }
                            });
                } else {
                    span.append(atBeanList.get(finalI).getUsername())
                            .setForegroundColor(ContextCompat.getColor(this, R.color.zx_blue_title_color))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("uid", atBeanList.get(finalI).getUid());
                                    ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    ds.setColor(ContextCompat.getColor(ContentDetailNewActivity.this, R.color.alivc_blue));
                                }
                            })
                            .append("、");
                }
            }
            // Applies the built text to mTvAt.
            span.create();
        }
    }

    /**
     * 填充投票
     */
    private void fillVoteView() {
        // Voting counts as closed when IsVote is "2" or VoteStatus is "1". Closed hides the vote
        // button and is passed to the adapter.
        boolean voteStatus = "2".equals(mDetailBean.getIsVote()) || "1".equals(mDetailBean.getVoteStatus());
        if (voteStatus) {
            mTvVote.setVisibility(View.GONE);
        } else {
            mTvVote.setVisibility(View.VISIBLE);
        }
        mTvVoteContent.setText(mDetailBean.getVoteTitle());
        // Shows the total, e.g. VoteTotal "15" gives "已投15票" after the single-choice label.
        mTvVoted.setText("单选     已投" + mDetailBean.getVoteTotal() + "票");
        mRvVote.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter replaces the old one on each call, so the highlight comes only from the
        // clicked flags stored on the VoteBeans; voteKey is not touched here.
        mContentDetailVoteAdapter = new ContentDetailVoteAdapter(mRvVote, voteStatus);
        mRvVote.setAdapter(mContentDetailVoteAdapter);
        mContentDetailVoteAdapter.setData(mDetailBean.getVote());
        // Single choice: every option is unclicked, then the tapped one is marked and its key
        // stored. Tapping position 1 of three options leaves the flags as false, true, false with
        // voteKey set to option 1's key; setData then redraws.
        mContentDetailVoteAdapter.setOnRVItemClickListener((self, view, position) -> {
            for (int i = 0; i < mDetailBean.getVote().size(); i++) {
                VoteBean voteBean = mDetailBean.getVote().get(i);
                voteBean.setClicked(false);
                if (i == position) {
                    voteBean.setClicked(true);
                    voteKey = voteBean.getVoteKey();
                }
            }
            mContentDetailVoteAdapter.setData(mDetailBean.getVote());
        });
    }

    /**
     * 填充报名活动的状态
     */
    private void fillShopping() {
        if (StringUtils.isEmpty(shoppingStatus) || "0".equals(shoppingStatus)) {
            mLlShop.setVisibility(View.GONE);
        } else {
            mLlShop.setVisibility(View.VISIBLE);
            // "1" and "2" both leave the button enabled, so tapping at "2" leads to the cancel
            // prompt in showShoppingDialog. "3" greys the button out and disables it. Any other
            // non-zero status shows the block with the button's previous style.
            switch (shoppingStatus) {
                case "1": //可报名
                    mTvApplyShop.setShaderStartColor(ContextCompat.getColor(this, R.color.zx_blue_title_color));
                    mTvApplyShop.setShaderEndColor(ContextCompat.getColor(this, R.color.zx_blue_title_color));
                    mTvApplyShop.setText("我要报名");
                    mTvApplyShop.setEnabled(true);
                    mTvApplyShop.setClickable(true);
                    break;
                case "2": //已报名
                    mTvApplyShop.setShaderStartColor(ContextCompat.getColor(this, R.color.zx_blue_title_color));
                    mTvApplyShop.setShaderEndColor(ContextCompat.getColor(this, R.color.zx_blue_title_color));
                    mTvApplyShop.setText("您已报名");
                    mTvApplyShop.setEnabled(true);
                    mTvApplyShop.setClickable(true);
                    break;
                case "3": //已结束
                    mTvApplyShop.setShaderStartColor(ContextCompat.getColor(this, R.color.gray_bfbfbf));
                    mTvApplyShop.setShaderEndColor(ContextCompat.getColor(this, R.color.gray_bfbfbf));
                    mTvApplyShop.setText("活动已结束");
                    mTvApplyShop.setEnabled(false);
                    mTvApplyShop.setClickable(false);
                    break;
                default:
                    break;
            }
            // Count line: shoppingNum "8" reads "已有 8 人报名" with the 8 in blue.
            SpanUtils.with(mTvWillNumShop)
                    .append("已有 ").append(shoppingNum)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.zx_blue_title_color))
                    .append(" 人报名")
                    .create();
        }
    }

    /**
     * 填充标题
     */
    private void fillTitle(DetailBean dataBean) {

        // The server ids replace those from the launch Intent; fid and pid are then used by
        // replies, reports and the reply fragment.
        fid = dataBean.getFid();
        pid = dataBean.getPid();
        // Newlines become spaces, then suffixes are appended: status "2" or "3" adds the warning
        // tag and closed "1" the closed tag. "A\nB" with status "3" and closed "1" becomes "A B
        // [警告] [关闭]".
        String subject = dataBean.getSubject().replace("\n", " ");
        if ("2".equals(dataBean.getStatus()) || "3".equals(dataBean.getStatus())) {
            subject = subject + " [警告]";
        }
        if ("1".equals(dataBean.getClosed())) {
            subject = subject + " [关闭]";
        }
        // Emoji codes are turned into image spans scaled to the title's text size.
        Spannable spanSubject = SpannableMaker.buildEmotionSpannable(this, subject, (int) mTvTitle.getTextSize());
        mTvTitle.setText(spanSubject);
        // mTvTitle1 gets the raw subject, without newline replacement, emoji spans or tags.
        mTvTitle1.setText(dataBean.getSubject());
        mTvPlate.setText(dataBean.getForumname());
        mTvDate.setText(dataBean.getDateline());
        mTvPageViews.setText("阅读 " + dataBean.getViews());
        mTvReplies.setText("回复 " + dataBean.getReplies());
        GlideLoadPictureUtils.loadUserHead(this, dataBean.getAuthoravatar(), mIvHead);
        GlideLoadPictureUtils.loadUserHead(this, dataBean.getAuthoravatar(), mIvHeadTitle);
        mTvUsername.setText(dataBean.getAuthor());
        LevelIconUtils.initIcon(dataBean.getAuthorid(), dataBean.getGrouptitle(), mTvGrade, mIvUsernameGrade, mIvHeadGrade);
        // Author id "0" marks an anonymous post. The fan count becomes INVISIBLE (keeping its
        // space), and fillFocusView hides both follow views.
        if ("0".equals(dataBean.getAuthorid())) {
            mTvFans.setVisibility(View.INVISIBLE);
        } else {
            mTvFans.setVisibility(View.VISIBLE);
            mTvFans.setText("粉丝 " + dataBean.getFans());
        }
        // mDetailBean is the same object as dataBean here, because setViewData assigns it before
        // calling fillTitle.
        fillFocusView(mDetailBean, mBtAttention);
        fillFocusView(mDetailBean, mTvAttention);
        mTvShare.setText(mDetailBean.getSharetimes());
        mTvMessage.setText(mDetailBean.getReplies());
        // Any likestatus other than "0" counts as liked. liketimes must parse as an int, or
        // parseInt throws NumberFormatException.
        isLiked = !mDetailBean.getLikestatus().equals("0");
        mLikeView.setLike(!mDetailBean.getLikestatus().equals("0"),
                Integer.parseInt(mDetailBean.getLiketimes()));
        mLikeViewZan.setLike(!mDetailBean.getLikestatus().equals("0"),
                Integer.parseInt(mDetailBean.getLiketimes()));
        mTvReplyNumber.setText(dataBean.getReplies());
        // Tab-area like view: a like posts "add" and switches to the like page. An unlike posts
        // "del" only if the like page was already showing; otherwise it just switches to that page
        // without a request.
        mLikeViewZan.setOnLikeListener(new LikeViewContent.OnLikeListener() {
            @Override
            public void onClickLikeListener() {
                mVp.setCurrentItem(1);
                mViewReplyLine.setVisibility(View.GONE);
                mViewLikeLine.setVisibility(View.VISIBLE);
                postZan("add");
            }

            @Override
            public void onCancelLikeListener() {
                Log.i("ContentDetail", "onCancelLikeListener:0 ");
                if (mVp.getCurrentItem() == 1){
                    postZan("del");
                }
                mVp.setCurrentItem(1);
                mViewReplyLine.setVisibility(View.GONE);
                mViewLikeLine.setVisibility(View.VISIBLE);
            }
        }, isLiked);
        // Bottom-bar like view: posts directly with no page change; postZan puts the view back if
        // the server rejects the change.
        mLikeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onClickLikeListener() {
                Log.i("ContentDetail", "onClickLikeListener:1 ");

                postZan("add");
            }

            @Override
            public void onCancelLikeListener() {
                postZan("del");
            }
        });

        // 筛选编辑按钮
        if ("1".equals(mDetailBean.getIsedit())) {
            // IsEdit and IsDel must be exactly "1" to show these buttons; onViewClicked acts on
            // edit only for mei threads.
            mTvEdit.setVisibility(View.VISIBLE);
        } else {
            mTvEdit.setVisibility(View.GONE);
        }
        // 筛选删除按钮
        if ("1".equals(mDetailBean.getIsDel())) {
            mTvDeleteFunction.setVisibility(View.VISIBLE);
        } else {
            mTvDeleteFunction.setVisibility(View.GONE);
        }
        // 局部可见，0可见，1粉丝可见，2仅自己可见
        switch (mDetailBean.getWhoLooksKey()) {
            // WhoLooksKey "0" hides the badge, "1" shows the fans-only label and "2" the private
            // label. Other values leave the badge as it was, and a null key would throw in this
            // String switch.
            case "0":
                mTvWho.setVisibility(View.GONE);
                break;
            case "1":
                mTvWho.setVisibility(View.VISIBLE);
                mTvWho.setText("限粉丝");
                break;
            case "2":
                mTvWho.setVisibility(View.VISIBLE);
                mTvWho.setText("私密");
                break;
            default:
                break;
        }
    }

    /**
     * 填充是否关注
     */
    private void fillFocusView(DetailBean dataBean, TextView button) {
        if ("0".equals(dataBean.getAuthorid())) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            switch (dataBean.getMutual()) {
                case "0":// 已关注
                    button.setText("已关注");
                    button.setTextColor(ContextCompat.getColor(this, R.color.text_new_select));
                    button.setBackground(ContextCompat.getDrawable(this, R.drawable.border_bg_ff6600_5dp));
                    break;
                case "1":// 相互关注
                    button.setText("相互关注");
                    button.setTextColor(ContextCompat.getColor(this, R.color.text_new_select));
                    button.setBackground(ContextCompat.getDrawable(this, R.drawable.border_bg_ff6600_5dp));
                    break;
                case "2":// 已关注您
                    button.setText("+已关注您");
                    button.setTextColor(ContextCompat.getColor(this, R.color.color_17acf6));
                    button.setBackground(ContextCompat.getDrawable(this, R.drawable.border_bg_17acf6_5dp));
                    break;
                default:// 加关注
                    button.setText("+关注");
                    button.setTextColor(ContextCompat.getColor(this, R.color.color_17acf6));
                    button.setBackground(ContextCompat.getDrawable(this, R.drawable.border_bg_17acf6_5dp));
                    break;
            }
        }
    }

    /**
     * xml 旧版帖子
     */
    private void fillContentOld(DetailBean dataBean) {
        // Plain thread body: the formatted message with emoji spans, then either a nine-grid of
        // image attachments or, when attachtype is "2", a video player.
        mLlOldContent.setVisibility(View.VISIBLE);
        String content = FormatContentUtils.getFormatContent(dataBean.getMessage());
        Spannable span = SpannableMaker.buildEmotionSpannable(this, content, (int) mTvContent.getTextSize());
        mTvContent.setText(span, TextView.BufferType.SPANNABLE);
        // 点击跳转超链接， 否则系统默认不能跳转
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // getAttach must not return null here; an empty list hides the grid.
        List<String> attach = dataBean.getAttach();
        List<ImageInfo> imageInfo = new ArrayList<>();
        if (attach.size() > 0 && !attach.isEmpty()) {
            for (String item : attach) {
                mNineGridView.setVisibility(View.VISIBLE);
                mJZVideoPlayer.setVisibility(View.GONE);
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(item);
                // The thumbnail keeps the full URL, while the large image drops everything from
                // the first "?", so ".../a.jpg?w=200" opens large as ".../a.jpg".
                if (item.contains("?")) {
                    info.setBigImageUrl(item.substring(0, item.indexOf("?")));
                } else {
                    info.setBigImageUrl(item);
                }
                info.getImageViewHeight();
                info.getImageViewWidth();
                imageInfo.add(info);
            }
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(this, imageInfo);
            // A lone image is drawn at 60% of screen width with a 1:1 ratio; a 1080 px wide screen
            // gives 648 px.
            mNineGridView.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
            mNineGridView.setSingleImageRatio(1.0f);
            mNineGridView.setAdapter(adapter);
        } else {
            mNineGridView.setVisibility(View.GONE);
        }
        // The video block runs after the image loop, so attachtype "2" hides the grid even if
        // attach also held entries.
        if ("2".equals(mDetailBean.getAttachtype())) {
            mNineGridView.setVisibility(View.GONE);
            mJZVideoPlayer.setVisibility(View.VISIBLE);
            // attachvideo is serialized again with Gson and read back with org.json so its fields
            // can be read by name: Width, Height, CoverURL, and PlayAuth, which is used as the
            // play URL. A missing key throws at that read, leaving it and the later fields at 0 or
            // "".
            String attachVideoJson = new Gson().toJson(mDetailBean.getAttachvideo());
            String videoUrl = "";
            String imageUrl = "";
            int width = 0;
            int height = 0;
            try {
                JSONObject jsonObject = new JSONObject(attachVideoJson);
                width = jsonObject.getInt("Width");
                height = jsonObject.getInt("Height");
                imageUrl = jsonObject.getString("CoverURL");
                videoUrl = jsonObject.getString("PlayAuth");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 按视频宽高比重设播放器的宽高
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mJZVideoPlayer.getLayoutParams();
            // Unknown size or landscape video gets full width minus 20 dp at 96:54; portrait gets
            // 3/5 of the width at 3:4. On a 1080 px screen at density 3, landscape is 1020 x 573
            // (1020*54/96 = 573.75, truncated) and portrait 648 x 864. The player's parent must be
            // a LinearLayout for the cast above.
            if (width == 0 || height == 0 || width > height) {
                int width1 = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
                int height1 = width1 * 54 / 96;
                params.width = width1;
                params.height = height1;
                mJZVideoPlayer.setVideoOrientation(0);
            } else {
                int width1 = ScreenUtils.getScreenWidth() * 3 / 5;
                int height1 = width1 * 4 / 3;
                params.width = width1;
                params.height = height1;
                mJZVideoPlayer.setVideoOrientation(1);
            }
            mJZVideoPlayer.setLayoutParams(params);
            // The source map has one entry with an empty key. The URL first goes through the
            // application's proxy, and the source is set to loop.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            String proxyUrl = MyApplication.getProxy(this).getProxyUrl(videoUrl);
            linkedHashMap.put("", proxyUrl);
            JZDataSource jzDataSource = new JZDataSource(linkedHashMap, mDetailBean.getSubject());
            jzDataSource.looping = true;
            jzDataSource.headerMap.put("key", "value");
            mJZVideoPlayer.setUp(jzDataSource, 1);
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop());
            // Cover image: CoverURL, or videoPlayPathNew when CoverURL is empty. It is cached on
            // disk and center-cropped into the player's thumbnail view.
            Glide.with(mJZVideoPlayer.getContext()).load(TextUtils.isEmpty(imageUrl) ? videoPlayPathNew : imageUrl).apply(requestOptions).into(mJZVideoPlayer.thumbImageView);
        }
    }

    /**
     * 美化帖子
     */
    private void fillContentMei(DetailBean dataBean) {
        // "Mei" threads are drawn as a vertical list of PublishBean blocks through PreviewAdapter.
        mRecycleViewMei.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycleViewMei.setLayoutManager(layoutManager);
        List<PublishBean> publishBeans = dataBean.getMei();
        PreviewAdapter adapter = new PreviewAdapter(mRecycleViewMei, publishBeans);
        mRecycleViewMei.setAdapter(adapter);
        adapter.setData(publishBeans);
    }

    /**
     * 填充追帖
     */
    private void fillReplenish(DetailBean dataBean) {
        // The add-supplement button shows only when there are no supplements yet and
        // SupplementShow is "1"; one existing supplement already hides it. Its screen answers with
        // RETU_IMAGE_RESULT, which reloads the thread in onActivityResult.
        if ((ObjectUtils.isEmpty(dataBean.getSupplement()) || dataBean.getSupplement().size() == 0) && "1".equals(dataBean.getSupplementShow())) {
            mTvReplenishFunction.setVisibility(View.VISIBLE);
        } else {
            mTvReplenishFunction.setVisibility(View.GONE);
        }
        mTvReplenishFunction.setOnClickListener(v -> ReplyImgActivityNew.startForResult(ContentDetailNewActivity.this, dataBean.getForumname(), dataBean.getFid(), dataBean.getTid(), dataBean.getPid(), "1", RETU_IMAGE_RESULT));
        // The list adapter receives the forum name, fid and SupplementShow along with the entries.
        SupplementContentAdapter adapter = new SupplementContentAdapter(this, dataBean.getForumname(), dataBean.getFid(), dataBean.getSupplementShow());
        mLvReplenish.setAdapter(adapter);
        adapter.setData(dataBean.getSupplement());
    }

    /**
     * 填充每日爆料
     */
    private void fillAwardJd(DetailBean dataBean) {
        // Hidden when BeanNum is empty or "0". BeanNum "50" with amout "0.5" reads as the award
        // text, "50" in orange, then "金豆(0.5元)".
        if (StringUtils.isEmpty(dataBean.getBeanNum()) || "0".equals(dataBean.getBeanNum())) {
            mLlAwardJd.setVisibility(View.GONE);
        } else {
            mLlAwardJd.setVisibility(View.VISIBLE);
            SpanUtils.with(mTvAwardJd)
                    .append("本主题已获每日爆料奖励")
                    .append(dataBean.getBeanNum())
                    .setForegroundColor(ContextCompat.getColor(this, R.color.text_color_fe9c00))
                    .append("金豆")
                    .append("(" + dataBean.getAmout() + "元)")
                    .create();
        }
    }

    /**
     * 填充打赏
     */
    private void fillAdmire(DetailBean dataBean) {
        // The reward block is shown only when RewardImg is non-empty; getReward and getRewardList
        // are then assumed non-null.
        if (StringUtils.isEmpty(dataBean.getRewardImg())) {
            mLlAdmire.setVisibility(View.GONE);
        } else {
            mLlAdmire.setVisibility(View.VISIBLE);
            // Total 0 shows an invitation. Otherwise total 12 with 0 visitors reads "12人进入过打赏厅",
            // and with 3 visitors "12人（含3游客）进入过打赏厅".
            if (dataBean.getReward().getTotal() == 0) {
                mTvAdmireNumber.setText("还没有人进入打赏厅，快来打赏吧");
            } else {
                if (dataBean.getReward().getVisitorNum() == 0) {
                    SpanUtils.with(mTvAdmireNumber)
                            .append(dataBean.getReward().getTotal() + "")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.color_orange_copy))
                            .append("人进入过打赏厅")
                            .create();
                } else {
                    SpanUtils.with(mTvAdmireNumber)
                            .append(dataBean.getReward().getTotal() + "")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.color_orange_copy))
                            .append("人（含" + dataBean.getReward().getVisitorNum() + "游客）进入过打赏厅")
                            .create();
                }
            }
            AdmirePersonGridViewAdapter adapter = new AdmirePersonGridViewAdapter(this);
            mGvAdmirePerson.setAdapter(adapter);
            // Positions index getRewardList directly; this matches because the grid shows at most
            // the first 14 entries in order.
            mGvAdmirePerson.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(ContentDetailNewActivity.this, MerchantHomePageActivity.class);
                intent.putExtra("uid", dataBean.getRewardList().get(position).getReward_uid());
                startActivity(intent);
            });
            // More than 14 supporters shows the first 14 plus the "more" link: 20 entries show 14,
            // while exactly 14 show all with no link.
            if (dataBean.getRewardList().size() > 14) {
                adapter.setData(dataBean.getRewardList().subList(0, 14));
                mTvAdmireMore.setVisibility(View.VISIBLE);
            } else {
                adapter.setData(dataBean.getRewardList());
                mTvAdmireMore.setVisibility(View.GONE);
            }
            mIvAdmire.setOnClickListener(v -> {
                Log.i("ContentDetail", "onViewClicked: admire");
                // Opens the reward page of a WeChat mini program through the open SDK, passing the
                // stored uid ("0" when absent) and the thread id in the path query.
                IWXAPI api = WXAPIFactory.createWXAPI(ContentDetailNewActivity.this, Configuration.WX_APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = Configuration.WX_MINI_ID;  // 填小程序原始id
                String uid = SharedPrefsUtil.getStringPreference(ContentDetailNewActivity.this, "uId");
                req.path = "pages/admire/admire?uid=" + (StringUtils.isEmpty(uid) ? "0" : uid)
                        + "&tid=" + mDetailBean.getTid(); // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            });
            // "More" opens the full supporter list for this thread.
            mTvAdmireMore.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("tid", dataBean.getTid());
                ActivityUtils.startActivity(bundle, AdmirePersonActivity.class);
            });
        }
    }

    /**
     * 回复的长按事件
     */
    public void onReplyItemLongClick(String fans, String pid, String replyContent, List<String> imgs, String cid) {

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.layout_dialog_content_detail_reply)
                .formBottom(true)
                .fullWidth()
                .show();
        Button mBtnTwo = dialog.findViewById(R.id.btn_content_reply_two);
        Button mBtnCopy = dialog.findViewById(R.id.btn_content_reply_copy);
        Button mBtnReport = dialog.findViewById(R.id.btn_content_reply_report);
        Button mBtnCancel = dialog.findViewById(R.id.btn_content_reply_cancel);
        mBtnTwo.setOnClickListener(v -> {
            // A closed thread ("1") gets a notice and the sheet closes without opening the reply
            // screen.
            if (mDetailBean != null && "1".equals(mDetailBean.getClosed())) {
                ToastUtilNew.showTextToast(ContentDetailNewActivity.this, "该主题已被管理员关闭，暂时不接受新回复");
                dialog.dismiss();
                return;
            }
            Intent dialogIntent = new Intent(ContentDetailNewActivity.this, DiscussActivity.class);
            dialogIntent.putExtra("fans", fans);
            dialogIntent.putExtra("tid", tid);
            dialogIntent.putExtra("pid", pid);
            dialogIntent.putExtra("fid", fid);
            // imgs must be an ArrayList instance, or the cast throws ClassCastException.
            dialogIntent.putStringArrayListExtra("imgs", (ArrayList<String>) imgs);
            startActivity(dialogIntent);
            dialog.dismiss();
        });
        mBtnCopy.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // TextUtils.isEmpty also covers null, so a null reply copies an empty string; the
            // clipboard is skipped if the service is unavailable.
            ClipData clipData = ClipData.newPlainText("Label", TextUtils.isEmpty(replyContent) ? "" : replyContent);
            if (cmb != null) {
                cmb.setPrimaryClip(clipData);
            }
            dialog.dismiss();
            ToastUtilNew.showTextToast(ContentDetailNewActivity.this, "复制成功");
        });
        mBtnReport.setOnClickListener(v -> {
            // cid goes in as replyReportDialog's pid argument.
            replyReportDialog(fid, cid);
            dialog.dismiss();
        });
        mBtnCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Report form: the trimmed text, possibly empty, is sent through the presenter with the fid
     * and reply id. The dialog closes and the success toast appears at once, before the presenter
     * answers.
     */
    private void replyReportDialog(String fid, String pid) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.layout_dialog_head_item_close_report)
                .fullWidth()
                .show();
        Button mReportConfirm = dialog.getView(R.id.btn_report_confirm);
        Button mReplyCancel = dialog.getView(R.id.btn_reply_cancel);
        EditText mReportContent = dialog.getView(R.id.et_report_content);
        mReportConfirm.setOnClickListener(v -> {
            final String contentReport = mReportContent.getText().toString().trim();
            mPresenter.sendReplyReport("", pid, fid, contentReport);
            dialog.dismiss();
            ToastUtilNew.showTextToast(ContentDetailNewActivity.this, "举报成功");
        });
        mReplyCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 回复的点击事件
     */
    public void onReplyItemClick(String fans, String pid, List<String> imgs) {
        // Opens the reply thread screen. Unlike the long-press path it does not check the closed
        // state itself; it passes it as "closed" ("" when no thread is loaded).
        Intent intent = new Intent(ContentDetailNewActivity.this, DiscussActivity.class);
        intent.putExtra("fans", fans);
        intent.putExtra("tid", tid);
        intent.putExtra("pid", pid);
        intent.putExtra("fid", fid);
        intent.putExtra("closed", mDetailBean != null ? mDetailBean.getClosed() : "");
        intent.putStringArrayListExtra("imgs", (ArrayList<String>) imgs);
        startActivity(intent);
    }

    /**
     * 回复编辑
     */
    public void replyItemEdit(String fid, String pid, String title, ArrayList<String> imgs) {
        // The activity's fid field fills the third argument and this method's fid parameter the
        // fourth; they can hold different values. The result code RETU_IMAGE_RESULT reloads the
        // thread.
        ReplyImgActivityNew.startForResult(this, mDetailBean.getForumname(), this.fid, fid, pid, title, imgs, "edit", RETU_IMAGE_RESULT);
    }

    /**
     * 关注
     */
    private void doAttention(String status, DetailBean dataBean, TextView mTvUserFans, final String mReplyTitle) {
        // Status "-1" (not following) or "2" (followed by the author) sends "add"; "0" or "1"
        // sends "del". On E00000 the button shows mReplyTitle, the fan count moves by one and the
        // cached mutual value advances: -1 to 0, 0 to -1, 1 to 2, 2 to 1. The server message is
        // toasted for success and error codes; network failures are silent.
        String op = "-1".equals(status) || "2".equals(status) ? "add" : "del";
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        params.put("op", op);
        params.put("fuid", dataBean.getAuthorid());
        ApiEngine.getInstance().getApiService().getUserStatus(params)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean data) {
                        if ("E00000".equals(data.getErrnum())) {
                            // Only mBtAttention is restyled; mTvAttention in the title bar keeps
                            // its old text until the next full load.
                            mBtAttention.setText(mReplyTitle);
                            if ("-1".equals(status) || "2".equals(status)) {
                                mBtAttention.setTextColor(ContextCompat.getColor(ContentDetailNewActivity.this, R.color.text_new_select));
                                mBtAttention.setBackground(ContextCompat.getDrawable(ContentDetailNewActivity.this, R.drawable.border_bg_ff6600_5dp));

                                // The count is parsed from the "粉丝 N" text set in fillTitle: "粉丝
                                // 41" splits to "41" and becomes "粉丝 42". Changing that label
                                // format breaks this parse.
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) + 1));
                            } else {
                                mBtAttention.setTextColor(ContextCompat.getColor(ContentDetailNewActivity.this, R.color.color_17acf6));
                                mBtAttention.setBackground(ContextCompat.getDrawable(ContentDetailNewActivity.this, R.drawable.border_bg_17acf6_5dp));
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) - 1));
                            }
                            switch (status) {
                                case "-1":
                                    dataBean.setMutual("0");
                                    break;
                                case "0":
                                    dataBean.setMutual("-1");
                                    break;
                                case "1":
                                    dataBean.setMutual("2");
                                    break;
                                case "2":
                                    dataBean.setMutual("1");
                                    break;
                                default:
                                    break;
                            }
                        }
                        ToastUtilNew.showTextToast(ContentDetailNewActivity.this, data.getErrmsg());
                    }

                    @Override
                    public void onFailure(String e) {
                    }
                });
    }

    /**
     * 点赞
     *
     * @param op    add表示添加，del表示删除
     */
    private void postZan(String op) {
        // Posts a thread like ("add") or unlike ("del") for the loaded tid and pid. A rejected
        // "del" puts both views back to liked and a rejected "add" back to unliked, both with the
        // unchanged count. A network failure sets both views to unliked.
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        params.put("op", op);
        params.put("type", "tid");
        params.put("tid", mDetailBean.getTid());
        params.put("pid", mDetailBean.getPid());
        ApiEngine.getInstance().getApiService().getZan(params)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean data) {
                        String errmsg = data.getErrmsg();
                        boolean isDel = "del".equals(op);
                        if ("E00000".equals(data.getErrnum())) {
                            // On success the cached thread and both views take the new state, and
                            // the like list reloads; getItem(1) must be the ThumbUpListFragment
                            // per the list order in setViewData.
                            setLikeState(op);
                            ((ThumbUpListFragment)mPagerAdapter.getItem(1)).onRefresh();
                        } else {
                            //之前是Del显示为红色，则恢复为红色
                            if (isDel) {
                                mLikeView.setLike(true, Integer.parseInt(mDetailBean.getLiketimes()));
                                mLikeViewZan.setLike(true, Integer.parseInt(mDetailBean.getLiketimes()));
                            }
                            //如果不为del恢复原样即可
                            else {
                                mLikeView.setLike(false, Integer.parseInt(mDetailBean.getLiketimes()));
                                mLikeViewZan.setLike(false, Integer.parseInt(mDetailBean.getLiketimes()));
                            }
                            ToastUtils.showShort(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShort(message);
                        mLikeView.setLike(false, Integer.parseInt(mDetailBean.getLiketimes()));
                        mLikeViewZan.setLike(false, Integer.parseInt(mDetailBean.getLiketimes()));
                    }

                });
    }

    /**
     * 设置点赞
     */
    public void setLikeState(String op) {
        // Applies a confirmed like change to the cached thread and both views: "del" on liketimes
        // "8" gives status "0" and "7"; "add" gives "1" and "9". liketimes must be numeric.
        if ("del".equals(op)) {
            isLiked = false;
            mDetailBean.setLikestatus("0");
            mDetailBean.setLiketimes(String.valueOf(Integer.parseInt(mDetailBean.getLiketimes()) - 1));

        } else {
            isLiked = true;
            mDetailBean.setLikestatus("1");
            mDetailBean.setLiketimes(String.valueOf(Integer.parseInt(mDetailBean.getLiketimes()) + 1));
        }
        mLikeView.setLike(!mDetailBean.getLikestatus().equals("0"),
                Integer.parseInt(mDetailBean.getLiketimes()));
        mLikeViewZan.setLike(!mDetailBean.getLikestatus().equals("0"),
                Integer.parseInt(mDetailBean.getLiketimes()));

    }

    @Override
    public void refreshData() {
        // Closes the signup form if one was opened, then reloads so fillShopping shows the new
        // status.
        if (shoppingDialog != null) {
            shoppingDialog.dismiss();
        }
        mPresenter.sendContentDetail("", orderNew, tid);
    }

    @Override
    public void login() {
        // Opens the login screen when the presenter asks for it.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void voteSuccess() {
        // Flags the reload so that setViewData redraws only the vote block with the new totals.
        isVoted = true;
        mPresenter.sendContentDetail("", orderNew, tid);
    }

    /**
     * Butter Knife binds this one handler to each listed view id; the switch below routes by R.id
     * constants.
     */
    @OnClick({2131231463, 2131233242, 2131233578, 2131231903, 2131231624, 2131233320, 2131231519, 2131233560,
            2131230901, 2131232935, 2131233319, 2131232899, 2131231381, 2131232706, 2131233405, 2131233112, 2131233323,
            2131231603, 2131233338, 2131231759, 2131231728, 2131231777, 2131231899, 2131231886, 2131232716})
    public void onViewClicked(View view) {
        // One-element list holding the current thread, used only by the share call.
        List<DetailBean> dataBeans = new ArrayList<>();
        dataBeans.add(mDetailBean);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_close_detail_activity:
                // Closing clears the static like flag and hides the keyboard; a page opened with
                // isFromWelcome opens MainActivity before finishing.
                isLiked = false;
                SoftKeyboardUtil.hideSoftKeyboard(this);
                if (isFromWelcome) {
                    ActivityUtils.startActivity(MainActivity.class);
                    finish();
                    return;
                }
                finish();
                break;
            case R.id.bt_attention_detail_activity: // 关注
                // Requires a stored "uId" preference (otherwise login opens) and blocks following
                // oneself. "-1" and "2" follow at once; "0" and "1" ask first, and only the
                // dialog's left button unfollows. The dialog is built for every case but shown
                // only for those two.
                String uId = SharedPrefsUtil.getStringPreference(ContentDetailNewActivity.this, "uId");
                if (TextUtils.isEmpty(uId)) {
                    startActivity(new Intent(ContentDetailNewActivity.this, LoginActivity.class));
                    return;
                }
                if (mDetailBean.getAuthorid().equals(uId)) {
                    ToastUtilNew.showTextToast(this, "不能关注自己");
                    return;
                }
                JavaBean javaBean = new JavaBean("", "是否取消关注", "确定", "取消");
                CustomDialog mFollwonUpDialog = new CustomDialog(this, javaBean);
                switch (mDetailBean.getMutual()) {
                    case "-1":// 加关注
                        doAttention("-1", mDetailBean, mTvFans, "已关注");
                        break;
                    case "0":// 已关注，确认后取消
                        mFollwonUpDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                            @Override
                            public void onLeftClick(String str) {
                                doAttention("0", mDetailBean, mTvFans, "+关注");
                            }

                            @Override
                            public void onRightClick(String str) {

                            }
                        });
                        mFollwonUpDialog.show();
                        break;
                    case "1":// 相互关注，确认后取消
                        mFollwonUpDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                            @Override
                            public void onLeftClick(String str) {
                                doAttention("1", mDetailBean, mTvFans, "+已关注您");
                            }

                            @Override
                            public void onRightClick(String str) {

                            }
                        });
                        mFollwonUpDialog.show();
                        break;
                    case "2":// 已关注您，回关
                        doAttention("2", mDetailBean, mTvFans, "相互关注");
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_head_detail_activity:
            case R.id.tv_username_detail_activity: // 个人主页
                // Author id "0" is anonymous, so a notice is shown instead of a profile page.
                if ("0".equals(mDetailBean.getAuthorid())) {
                    ToastUtilNew.showTextToast(this, "匿名用户");
                } else {
                    Intent intent = new Intent(ContentDetailNewActivity.this, MerchantHomePageActivity.class);
                    intent.putExtra("uid", mDetailBean.getAuthorid());
                    startActivity(intent);
                }
                break;
            case R.id.iv_share_detail_activity:
            case R.id.layout_share_detail_activity:
            case R.id.ll_share_content_detail:
                // Share passes the thread fields, the stored onlyUid, the current uid, the
                // one-element thread list and the current pid and fid.
                ShareWeiXinUtil.ShareFriends(this, mDetailBean.getTid(), mDetailBean.getSubject(), mDetailBean.getMessage(), mDetailBean.getShareurl(), mDetailBean.getShareImg(), onlyuId1, UidUtils.getUid(), dataBeans, pid, fid);
                break;
            case R.id.tv_vote_detail_activity: // 投票
                // Needs an option chosen in fillVoteView's click listener first.
                if (StringUtils.isEmpty(voteKey)) {
                    ToastUtils.showShort("请选择其中一项");
                } else {
                    mPresenter.postVoteAdd(tid, voteKey);
                }
                break;
            case R.id.tv_edit_detail_activity: // 编辑
                // Only mei threads are edited here. The bundle carries the post's fields for
                // NewPublishActivity, and the block, vote and mention lists are cast to
                // Serializable, so those list objects must implement it.
                if (isMei) {
                    bundle.putString("tid", mDetailBean.getTid());
                    bundle.putString("pid", mDetailBean.getPid());
                    bundle.putBoolean("isEdit", true);
                    bundle.putString("plateName", mDetailBean.getForumname());
                    bundle.putString("subject", mDetailBean.getSubject());
                    bundle.putString("typeid", mDetailBean.getTypeid());
                    bundle.putString("typeName", mDetailBean.getTypename());
                    bundle.putString("isanonymous", mDetailBean.getAnonymous());
                    bundle.putString("whoLooks", mDetailBean.getWhoLooksKey());
                    bundle.putSerializable("publishBeanList", (Serializable) mDetailBean.getMei());
                    bundle.putString("mContentVote", mDetailBean.getVoteTitle());
                    bundle.putSerializable("mVoteBeans", (Serializable) mDetailBean.getVote());
                    bundle.putSerializable("atBeanList", (Serializable) mDetailBean.getCallUser());
                    ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                }
                break;
            case R.id.tv_delete_function_detail_activity:
                doDeleteSubject();
                break;
            case R.id.tv_plate_detail_activity: // 板块
                bundle.putString("name", mDetailBean.getForumname());
                bundle.putString("fid", mDetailBean.getFid());
                ActivityUtils.startActivity(bundle, SubjectActivity.class);
                break;
            // Reply icons and counts switch to page 0, show its underline and scroll the outer
            // layout to the tab row.
            case R.id.iv_reply_detail_activity:
            case R.id.layout_reply_detail_activity:
            case R.id.tv_reply_number_detail_activity:
            case R.id.tv_replies_detail_activity: // 回复
                mVp.setCurrentItem(0);
                mViewReplyLine.setVisibility(View.VISIBLE);
                mViewLikeLine.setVisibility(View.GONE);
                mScrollLayout.scrollToChild(mLlCommentNav);
                break;
            // The reply tab also re-enables load-more but does not scroll.
            case R.id.ll_replies_content_detail:{
                mRefreshLayout.setEnableLoadMore(true);
                mVp.setCurrentItem(0);
                mViewReplyLine.setVisibility(View.VISIBLE);
                mViewLikeLine.setVisibility(View.GONE);
                break;}

            case R.id.tv_reply_detail_activity: // 回复
                // Checks run in order: login, then phone binding ("BindFalse" opens the bind
                // prompt), then the closed state. Only then does the reply dialog open with the
                // saved draft and no transition animation, answering to REQUEST_REPLY_CONTENT.
                String BindPhone = SharedPrefsUtil.getStringPreference(this, "BindPhone");
                if (!UidUtils.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if ("BindFalse".equals(BindPhone)) {
                    BindPhoneDialog.bindingPhont(this);
                } else {
                    if (mDetailBean != null && "1".equals(mDetailBean.getClosed())) {
                        ToastUtilNew.showTextToast(this, "该主题已被管理员关闭，暂时不接受新回复");
                        SoftKeyboardUtil.hideSoftKeyboard(this);
                        return;
                    }
                    bundle = new Bundle();
                    bundle.putString("replyContent", replyContent);
                    ActivityUtils.startActivityForResult(bundle, this, ReplyDialogActivity.class, REQUEST_REPLY_CONTENT, 0, 0);
                }
                break;
            case R.id.tv_apply_shop_content_detail: // 报名
                // Signup needs login; showShoppingDialog then branches on shoppingStatus.
                if (!UidUtils.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    showShoppingDialog();
                }
                break;
            case R.id.tv_replenish_function_detail_activity: // 追帖
                // Same launch as the listener fillReplenish sets on this button.
                ReplyImgActivityNew.startForResult(this, mDetailBean.getForumname(), mDetailBean.getFid(), mDetailBean.getTid(), mDetailBean.getPid(), "1", RETU_IMAGE_RESULT);
                break;
            default:
                break;
        }
    }

    /**
     * 报名活动
     */
    private void showShoppingDialog() {
        // Signup actions by status: "2" confirms cancellation through the presenter, "3" only
        // toasts, "1" opens the form. A null status would throw in this String switch;
        // fillShopping hides the block in that case.
        String content = "";
        switch (shoppingStatus) {
            case "2":
                JavaBean javaBean = new JavaBean("", "是否取消报名", "确定", "取消");
                CustomDialog cannelFollwonUpDialog = new CustomDialog(this, javaBean);
                cannelFollwonUpDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                    @Override
                    public void onLeftClick(String str) {
                        mPresenter.postShoppingCancel(tid);
                    }

                    @Override
                    public void onRightClick(String str) {

                    }
                });
                cannelFollwonUpDialog.show();
                break;
            case "3":
                content = "活动已结束";
                ToastUtils.showShort(content);
                break;
            case "1":
                shoppingDialog = new Dialog(this, R.style.dialog);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_shopping_reply, null);
                // The form is sized to screen width minus 20 dp by full screen height; tapping
                // outside or pressing back closes it.
                int width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20);
                int height = ScreenUtils.getScreenHeight();
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
                shoppingDialog.setContentView(dialogView, lp);
                shoppingDialog.setCanceledOnTouchOutside(true);
                shoppingDialog.setCancelable(true);
                shoppingDialog.show();
                EditText etUserName = dialogView.findViewById(R.id.et_user_name_shopping);
                EditText etPhone = dialogView.findViewById(R.id.et_phone_shopping);
                EditText etMessage = dialogView.findViewById(R.id.et_remark_shopping);
                // The name input rejects emoji and gets EditTextLengthHelper's length filter with
                // 16.
                etUserName.setFilters(new InputFilter[]{new EmojiFilter(), EditTextLengthHelper.getInstance().lengthResult(16)});
                dialogView.findViewById(R.id.tv_submit_shopping).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name must be non-empty and the phone must pass
                        // RegexUtils.isMobileSimple. The form stays open after submit until
                        // refreshData dismisses it.
                        String userName = etUserName.getText().toString().trim();
                        if (StringUtils.isEmpty(userName)) {
                            showResult("请填写称呼");
                            return;
                        }
                        String phone = etPhone.getText().toString().trim();
                        if (!RegexUtils.isMobileSimple(phone)) {
                            showResult("请检查输入的手机号是否正确");
                            return;
                        }
                        final String message = etMessage.getText().toString().trim();
                        mPresenter.postShoppingApply(tid, userName, phone, message);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 删除主题
     */
    private void doDeleteSubject() {
        // Confirmed deletion: the parameters come from a tid-based token helper plus the tid, and
        // on E00000 the page finishes. The server message is toasted either way.
        JavaBean javaBean = new JavaBean("", "帖子删除后不可恢复，是否删除", "确定", "取消");
        CustomDialog cannelFollwonUpDialog = new CustomDialog(this, javaBean);
        cannelFollwonUpDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String str) {
                Map<String, String> parameters = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(mDetailBean.getTid()));
                parameters.put("tid", mDetailBean.getTid());
                ApiEngine.getInstance().getApiService().postSubjectDelete(parameters)
                        .compose(RxTransformer.transform())
                        .subscribe(new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse model) {
                                if ("E00000".equals(model.getErrnum())) {
                                    finish();
                                }
                                ToastUtils.showShort(model.getErrmsg());
                            }

                            @Override
                            public void onFailure(String message) {
                                ToastUtils.showShort(message);
                            }
                        });
            }

            @Override
            public void onRightClick(String str) {

            }
        });
        cannelFollwonUpDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        // Two result paths. REQUEST_REPLY_CONTENT with RESULT_OK: isBack true keeps the returned
        // draft and does nothing else; isSend true posts the formatted text at once and clears the
        // draft; otherwise addReply opens the image reply screen with the draft. Any result code
        // RETU_IMAGE_RESULT, whatever the request code, reloads the thread.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_REPLY_CONTENT) {
            // With RESULT_OK the returned Intent is assumed non-null.
            boolean isBack = intent.getBooleanExtra("isBack", false);
            boolean isSend = intent.getBooleanExtra("isSend", false);
            replyContent = intent.getStringExtra("replyContent");
            if (!isBack) {
                if (isSend) {
                    String content = FormatContentUtils.getFormatContent(replyContent);
                    setAddReply(content);
                    replyContent = "";
                } else {
                    addReply();
                }
            }
            return;
        } else if (resultCode == RETU_IMAGE_RESULT) {
            mPresenter.sendContentDetail("", orderNew, tid);

        }
        // Reached for every result except the reply-dialog path, which returned above.
        SoftKeyboardUtil.hideSoftKeyboard(this);
    }

    private void setAddReply(String content) {
        // Posts a text-only reply through the presenter, or sends the user to login.
        if (UidUtils.isLogin()) {
            mPresenter.sendAddReply("", fid, tid, content, "");
            SoftKeyboardUtil.hideSoftKeyboard(this);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private void addReply() {
        // Asks the server whether the user may reply before opening the image reply screen. Login,
        // phone binding and the closed state are checked first, in the same order as the reply
        // button.
        String BindPhone = SharedPrefsUtil.getStringPreference(this, "BindPhone");
        if (!UidUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if ("BindFalse".equals(BindPhone)) {
            BindPhoneDialog.bindingPhont(this);
        } else {
            if (mDetailBean != null && "1".equals(mDetailBean.getClosed())) {
                ToastUtilNew.showTextToast(this, "该主题已被管理员关闭，暂时不接受新回复");
                return;
            }
            final String userId = UidUtils.getUid();
            String addSpaceTimeStampString = System.currentTimeMillis() + "";
            // Seconds string made by dropping the last three digits of the millisecond time:
            // "1234567890123" becomes "1234567890". It is joined after the uid and "12", and the
            // result is AES-encrypted into the token; the seconds string is also sent alongside.
            String timestampString = addSpaceTimeStampString.substring(0, addSpaceTimeStampString.length() - 3);
            String src1 = userId + "12" + timestampString;
            String token = AesEncryptionUtil.encrypt(src1);
            ApiEngine.getInstance().getApiService().getPublishPermit(token, timestampString, "2", "1", tid)
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<PublishPermitData>() {
                        @Override
                        public void onSuccess(PublishPermitData data) {
                            if (data.getErrnum().equals("E00000")) {
                                // Allow 1 opens the image reply screen with the current draft.
                                // Otherwise the server's message is shown with a button that opens
                                // the help web page built from ApiHost.IP_UAT and the stored
                                // "cid".
                                if (data.getData().getAllow() == 1) {
                                    ReplyImgActivityNew.startForResult(ContentDetailNewActivity.this,
                                            mDetailBean.getForumname(), fid, tid, replyContent, RETU_IMAGE_RESULT);
                                } else {
                                    JavaBean javaBean = new JavaBean("", data.getData().getMessage(), "查看帮助", "取消");
                                    final CustomDialog mCustomDialog = new CustomDialog(ContentDetailNewActivity.this, javaBean);
                                    mCustomDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                        @Override
                                        public void onLeftClick(String str) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", ApiHost.IP_UAT + "/index/problem?app=1&cid=" + SPUtils.getInstance().getString("cid"));
                                            ActivityUtils.startActivity(bundle, WebActivity.class);
                                        }

                                        @Override
                                        public void onRightClick(String str) {
                                        }
                                    });
                                    mCustomDialog.show();
                                }
                            } else {
                                ToastUtils.showShort(data.getErrmsg());
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtils.showShort(message);
                        }
                    });
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource for this screen.
        return R.layout.activity_content_detail_new;
    }

    @Override
    public void onBackPressed() {
        // Same exit behaviour as the close button: clears isLiked, and a page opened with
        // isFromWelcome opens MainActivity and finishes instead of the default back action.
        isLiked = false;
        if (isFromWelcome) {
            ActivityUtils.startActivity(MainActivity.class);
            finish();
            return;
        }
        super.onBackPressed();
    }
}
