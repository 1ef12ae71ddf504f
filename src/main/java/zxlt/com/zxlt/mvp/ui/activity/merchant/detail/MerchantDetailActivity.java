/*
 * Shows one merchant post in a detail screen and handles its replies, likes, sorting, sharing,
 * reporting and deletion. The detail request goes out through the presenter with the token, the
 * current order, tid and type. The response comes back in setViewData, which fills one
 * DelegationAdapter: the detail as header rows, then a navigation row and the replies as data
 * rows. The shared flags isRefresh, isOrder, ZanLine, isReplyClick and isZanClick decide how each
 * response is applied, so every caller sets them before it sends a request. Likes, publish permits
 * and deletion call the API service directly, not through the presenter. getData must run before
 * initRecyclerView, because the delegates are built from type and videoPlayPathNew.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.kevin.delegationadapter.DelegationAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.EventEdit;
import zxlt.com.zxlt.mvp.entity.PublishPermitData;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.event.EventSmallRoutineBack;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.ReplyDialogActivity;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.adapter.ContentDetailLikeTitleIndex;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.LikeItemBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyReplyBean;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.dapter.YellowContentDetailLikeIndex;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.dapter.YellowContentDetailListDataDelegate;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.dapter.YellowContentDetailMeiTitleDelegate;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.dapter.YellowContentDetailNavigationDelegate;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.dapter.YellowContentDetailTitleDelegate;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss.YellowDiscussActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.reply.YellowReplyImgActivityNew;
import zxlt.com.zxlt.mvp.ui.activity.merchant.manage.EventChoice;
import zxlt.com.zxlt.mvp.ui.emoji.EmotionMainFragment;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.NavigationBean;
import zxlt.com.zxlt.mvp.ui.web.WebActivity;
import zxlt.com.zxlt.mvp.uitls.BindPhoneDialog;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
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
import zxlt.com.zxlt.mvp.widget.dialog.AlertDialog;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

/**
 * 功能：帖子详情页
 */

public class MerchantDetailActivity extends BaseMvpActivity<MerchantDetailPresenter> implements MerchantDetailContract.MerchantDetailView {
    /**
     * Face/keyboard toggle button: the face click shows the keyboard icon and opens the emoji
     * panel, and a tap on the input field restores the face icon.
     */
    @BindView(R.id.iv_detail_face)
    ImageView iv_detail_face;
    /**
     * Bottom reply field. The IME send action set in onStart posts its text straight through
     * setAddReply, with no picture.
     */
    @BindView(R.id.et_content_reply)
    EditText mEtContentReply;
    @BindView(R.id.iv_content_reply_add)
    ImageView mIvContentReplyAdd;
    @BindView(R.id.iv_content_detail_close)
    ImageView mIvContentDetailClose;
    /**
     * Pinned sort bar that overlays the list. Its three entries mirror the sort buttons in the
     * navigation row and are recolored by setNewOrderLayout, setLowOrderLayout and
     * setHotOrderLayout.
     */
    @BindView(R.id.tv_one_new)
    public TextView tv_one_new;
    @BindView(R.id.ll_one_new_layout)
    public LinearLayout ll_one_new_layout;
    @BindView(R.id.tv_one_low)
    public TextView tv_one_low;
    @BindView(R.id.ll_one_low_layout)
    public LinearLayout ll_one_low_layout;
    @BindView(R.id.im_one_new)
    public ImageView im_one_new;
    @BindView(R.id.im_one_low)
    public ImageView im_one_low;
    @BindView(R.id.tv_one_hot)
    public TextView tv_one_hot;
    @BindView(R.id.ll_one_hot_layout)
    public LinearLayout ll_one_hot_layout;
    @BindView(R.id.im_one_hot)
    public ImageView im_one_hot;
    /**
     * A single RecyclerView holds both the reply view and the like view. ZanLine decides which one
     * is currently loaded into it.
     */
    @BindView(R.id.recycler_view_content_detail)
    RecyclerView mRecyclerView;
    /**
     * Pull to refresh calls showRefreshEvent, and load more pages the replies only while ZanLine
     * is true.
     */
    @BindView(R.id.smart_refresh_view_content_detail_reply)
    RefreshLayout mSmartRefreshLayout;
    //工具条顶部距离，展示标题条距离
    @BindView(R.id.ry_content_detail_order)
    RelativeLayout mReplyOrderLayout;
    /**
     * The adapter's header rows hold the detail list. Its data rows hold either the navigation
     * item plus replies, or the marker string plus like entries.
     */
    DelegationAdapter mDelegationAdapter;
    private YellowContentDetailTitleDelegate contentDetailTitleDelegate;
    //评论头部title
    private ContentDetailLikeTitleIndex contentDetailLikeTitleIndex;
    //item头部
    private YellowContentDetailNavigationDelegate contentDeteilNavigationDelegate;
    // 评论列表
    private YellowContentDetailListDataDelegate contentDetailListDataDelegate;
    //喜欢列表
    private YellowContentDetailLikeIndex contentDetailLikeIndex;
    String android_id;
    private YellowContentDetailMeiTitleDelegate mContentDetailMeiTitleDelegate;

    /**
     * 是否美物详情
     */
    private boolean isMei;

    /**
     * Set from the detail's choice field being "1" on each full rebuild, and passed to the
     * navigation item as its manage flag.
     */
    public boolean isShowChoice;
    /**
     * Snapshot of the adapter's data row count taken in sendOrder. The isOrder branch of
     * setViewData uses it to know how many old rows to remove.
     */
    private int dataCount;
    /**
     * The detail list from the last response, null until the first one arrives. Element 0 supplies
     * closed, forumname, company, liketimes and likestatus to the handlers below.
     */
    private List<DetailBean> editdata;

    /**
     * 结果跳转
     */
    static final int RETU_IMAGE_RESULT = 99;
    /**
     * Either "summary" or "introduction", chosen in getData from isIntro. It is passed to every
     * presenter call and to two of the delegates.
     */
    private String type;
    /**
     * Request code for ReplyDialogActivity. onActivityResult matches it against requestCode,
     * whereas RETU_IMAGE_RESULT is matched against resultCode.
     */
    private static final int REQUEST_REPLY_CONTENT = 100;
    // 评论
    @BindView(R.id.layout_reply_detail_activity)
    RelativeLayout layoutReplyDetailActivity;
    /**
     * The reply button at the bottom opens ReplyDialogActivity with the current draft, after the
     * login, phone-binding and closed checks.
     */
    @BindView(R.id.tv_reply_detail_activity)
    SuperTextView tvReplyDetailActivity;
    // 分享
    @BindView(R.id.layout_share_detail_activity)
    RelativeLayout layoutShareDetailActivity;
    /**
     * A second share control. It calls ShareFriends with one extra trailing true argument compared
     * with the share layout.
     */
    @BindView(R.id.iv_share)
    ImageView iv_share;
    // 点赞
    @BindView(R.id.layout_like_click_detail_activity)
    RelativeLayout layoutLikeClickDetailActivity;
    /**
     * The like state shown here comes from likestatus and liketimes in setViewData. Toggling it
     * calls postZan with "add" or "del".
     */
    @BindView(R.id.likeView_detail_activity)
    LikeView likeViewDetailActivity;
    // 评论数字
    @BindView(R.id.tv_reply_number_detail_activity)
    SuperTextView tvReplyNumberDetailActivity;

    //表情框
    @BindView(R.id.rl_face_bottom_layout)
    RelativeLayout rl_face_bottom_layout;
    /**
     * Container that initEmotionMainFragment replaces with a fresh EmotionMainFragment.
     */
    @BindView(R.id.fl_emoji_detail)
    FrameLayout mFlEmojiDetail;
    @BindView(R.id.tv_face_bottom_send)
    TextView tv_face_bottom_send;

    /**
     * tid, fid and uid arrive as extras. Neither start method puts a "pid" extra, so after
     * launching through them pid stays empty until setViewData copies it from the response. fid
     * and tid are overwritten by each response.
     */
    private String pid, fid, tid, uid, onlyuId1;
    //用户key
    private String token;
    //是否点击评论
    private boolean isReplyClick;
    // 是否右下角评论点赞选中
    private boolean isZanClick;
    // 是否从欢迎页进入
    private boolean isFromWelcome;

    /**
     * Null until the face button is first used. onBackPressed only asks it about intercepting back
     * when it exists.
     */
    private EmotionMainFragment emotionMainFragment;
    /**
     * Draft text passed to ReplyDialogActivity and read back from its result. It is cleared after
     * a send, and otherwise forwarded to the image reply page.
     */
    private String replyContent = "";
    /**
     * True means the next detail response rebuilds the list. False means setReplyData may append a
     * page.
     */
    private boolean isRefresh = true;
    /**
     * Reply page number, reset to 1 on full reloads and incremented before each load-more request.
     */
    private int page = 1;
    private List<ReplyMoreBean> reply;
    private NavigationBean item;
    /**
     * Passed as "2" or "3" into the publish-permit signature and request, depending on isIntro.
     */
    private String merchantType;
    private String videoPlayPathNew;
    /**
     * Sort key sent with every detail and load-more request. sendOrder replaces it, and it keeps
     * its value across refreshes.
     */
    private String orderNew = "timeup";
    /**
     * When true, the next detail response swaps only the reply rows, keeping the navigation row.
     */
    private boolean isOrder = false;
    private LinearLayoutManager layoutManager;
    /**
     * True while the reply list is shown and false while the like list is shown. It steers
     * refresh, load more and the bottom reply button.
     */
    boolean ZanLine = true;
    private boolean isIntro;
    /**
     * Makes the first like response after setZanLine trigger one extra refresh.
     */
    private boolean First = true;
    /**
     * Threshold for the scroll listener. At 0, the pinned sort bar stays hidden while the first
     * visible position is 0 or 1.
     */
    private int myReplySize = 0;


    /**
     * Launches the screen without the welcome flag, so back and close simply finish it.
     */
    public static void start(Context context, String tid, String uid, String fid, String videoPlayPathNew, boolean isIntro) {
        Intent starter = new Intent(context, MerchantDetailActivity.class);
        starter.putExtra("tid", tid);
        starter.putExtra("uid", uid);
        starter.putExtra("fid", fid);
        starter.putExtra("isIntro", isIntro);
        starter.putExtra("videoPlayPathNew", videoPlayPathNew);
        context.startActivity(starter);
    }

    /**
     * Same launch, but with isFromWelcome. When it is true, back and close open MainActivity
     * before finishing.
     */
    public static void start(Context context, String tid, String uid, String fid, String videoPlayPathNew, boolean isIntro, boolean isFromWelcome) {
        Intent starter = new Intent(context, MerchantDetailActivity.class);
        starter.putExtra("tid", tid);
        starter.putExtra("uid", uid);
        starter.putExtra("fid", fid);
        starter.putExtra("isIntro", isIntro);
        starter.putExtra("videoPlayPathNew", videoPlayPathNew);
        starter.putExtra("isFromWelcome", isFromWelcome);
        context.startActivity(starter);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_merchant_detail;
    }

    @Override
    protected MerchantDetailPresenter createPresenter() {
        return new MerchantDetailPresenter(this);
    }

    /**
     * A choice change rebuilds the whole list with the current order. page is not reset here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChoice(EventChoice bean) {
        isOrder = false;
        isRefresh = true;
        mPresenter.sendContentDetail(token, orderNew, tid, type);
    }

    /**
     * Only isOrder is cleared, so this response rebuilds the list only if isRefresh is still true
     * from an earlier action. Otherwise it just updates the counters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSamllRoutineBack(EventSmallRoutineBack back) {
        isOrder = false;
        mPresenter.sendContentDetail(token, orderNew, tid, type);
    }


    /**
     * Editing finished: full rebuild starting again from reply page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditBack(EventEdit bean) {
        isOrder = false;
        isRefresh = true;
        page = 1;
        mPresenter.sendContentDetail(token, orderNew, tid, type);
    }


    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * getData must come before initRecyclerView, because the delegates are built with
     * videoPlayPathNew and type. token here is whatever the field holds at this point, since
     * onStart is where it is read from preferences.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        getData();
        initRefreshLayout();
        initRecyclerView();
        initEditTextFocus();
        //发送获取详情数据
        mPresenter.sendContentDetail(token, orderNew, tid, type);

    }

    /**
     * Reads the launch extras. isIntro picks type and merchantType together, so the two always
     * agree.
     */
    private void getData() {
        Intent intent = getIntent();
        tid = intent.getStringExtra("tid");
        fid = intent.getStringExtra("fid");
        pid = intent.getStringExtra("pid");
        uid = intent.getStringExtra("uid");
        isIntro = intent.getBooleanExtra("isIntro", false);
        Log.i("wingyitu", "getData: " + isIntro);
        if (isIntro) {
            //放入陈述
            type = "summary";
            merchantType = "2";
        } else {
            //放入介绍
            type = "introduction";
            merchantType = "3";
        }


        // isFromWelcome defaults to false when the plain start method is used.
        videoPlayPathNew = intent.getStringExtra("videoPlayPathNew");
        isFromWelcome = intent.getBooleanExtra("isFromWelcome", false);
        //获取用户uid
        onlyuId1 = SharedPrefsUtil.getStringPreference(this, "onlyUid");

        android_id = SharedPrefsUtil.getStringPreference(this, "android_id");

    }

    /**
     * 设置刷新上拉加载监听
     */
    private void initRefreshLayout() {
        //获取列表刷新
        mSmartRefreshLayout.setOnRefreshListener((refreshLayout -> {
            // The refresh spinner is closed after 500 ms regardless of when the response arrives.
            refreshLayout.finishRefresh(500);
            showRefreshEvent();
        }));
        /**
         * 列表加载更多
         */
        mSmartRefreshLayout.setOnLoadMoreListener((refreshLayout -> {
            // The like list has no paging, so in that mode load more only closes its footer.
            if (ZanLine) {
                //最新
                page++;
                // isRefresh is set to false so setReplyData appends this page rather than ignoring
                // it. page is already advanced, for example from 1 to 2, before the request goes
                // out.
                isRefresh = false;
                mPresenter.getLoadReplyMore(token, tid, pid, orderNew, page + "", type);
                refreshLayout.finishLoadMore(500);
            } else {
                //赞
                refreshLayout.finishLoadMore(500);
            }



        }));
    }

    /**
     * In reply mode this does a full rebuild from page 1. In like mode it clears the data rows and
     * footer, then requests the like list again.
     */
    private void showRefreshEvent() {
        if (ZanLine) {
            isRefresh = true;
            page = 1;
            isOrder = false;
            mPresenter.sendContentDetail(token, orderNew, tid, type);

        } else {
            if (mDelegationAdapter != null) {
                mDelegationAdapter.clearData();
                mDelegationAdapter.clearFooter();
            }
            mPresenter.sendContentZan(tid, type);
        }

    }

    /**
     * 自动刷新数据
     */
    public void reload() {
        // Triggers the refresh layout's own refresh, which ends up in showRefreshEvent through the
        // listener set above.
        mSmartRefreshLayout.autoRefresh();
    }




    /**
     * 设置自定义适配器布局
     */
    private void initRecyclerView() {

        //标题
        contentDetailTitleDelegate = new YellowContentDetailTitleDelegate(this, videoPlayPathNew);
        //标题头部
        mContentDetailMeiTitleDelegate = new YellowContentDetailMeiTitleDelegate(this, videoPlayPathNew);


        //导航
        contentDeteilNavigationDelegate = new YellowContentDetailNavigationDelegate(this, type);
        //内容列表
        contentDetailListDataDelegate = new YellowContentDetailListDataDelegate(this, type);

        //喜欢列表条目
        contentDetailLikeIndex = new YellowContentDetailLikeIndex(this, this);
        //顶部Title头部
        contentDetailLikeTitleIndex = new ContentDetailLikeTitleIndex();
        //适配器
        mDelegationAdapter = new DelegationAdapter();

        //设置适配器回复内容模块
        mDelegationAdapter.addDelegate(contentDetailTitleDelegate);

        // Both title delegates are registered. isMei decides which one postZan updates after a
        // successful like.
        mDelegationAdapter.addDelegate(mContentDetailMeiTitleDelegate);

        mDelegationAdapter.addDelegate(contentDeteilNavigationDelegate);
        //设置适配器列表内容
        mDelegationAdapter.addDelegate(contentDetailListDataDelegate);

        mDelegationAdapter.addDelegate(contentDetailLikeIndex);
        //设置适配器喜欢列表模块
        mDelegationAdapter.addDelegate(contentDetailLikeTitleIndex);

        //设置recyclerView布局
        layoutManager = new LinearLayoutManager(this);
        // layoutManager is kept in a field because scrollToReply and the like view scroll through
        // it by position.
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mDelegationAdapter);
        // Releases video playback when a row holding a player scrolls off screen, except in the
        // case the comment below names.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            // 滑动RecyclerView将列表里的视频滑出屏幕外时释放资源
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only rows whose layout contains JZ_videoPlayer are considered. Other rows detach
                // without any effect.
                CustomVideoPlayer videoPlayer = view.findViewById(R.id.JZ_videoPlayer);
                if (videoPlayer != null) {
                    Jzvd jzvd = JzvdMgr.getCurrentJzvd();
                    // 全屏播放时不释放
                    if (jzvd != null && jzvd.currentScreen != 2) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position of the first visible adapter row, headers included. The pinned sort bar
                // depends on it.
                int first = layoutManager.findFirstVisibleItemPosition();
                Log.i("first", "onChildViewDetachedFromWindow: " + first);
                // Example with myReplySize 0: first positions 0 and 1 hide the bar, and position 2
                // or later shows it. Position 1 is the row scrollToReply brings to the top.
                if (first <= myReplySize + 1) {

                    mReplyOrderLayout.setVisibility(View.GONE);
                } else {
                    mReplyOrderLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        //设置排序控制器
        dealOrderClick();
    }

    /**
     * Focus has to be requested before showSoftInput, because the input method only attaches to a
     * focused view.
     */
    private void initEmotionView() {
        //请求焦点
        mEtContentReply.setFocusable(true);
        mEtContentReply.setFocusableInTouchMode(true);
        mEtContentReply.requestFocus();
        //调起输入法
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtContentReply, 0);
    }

    /**
     * Scrolls so that position 1 sits at the top with offset 0, and hides the pinned bar to match
     * the scroll listener's rule. Any exception is printed and ignored.
     */
    public void scrollToReply() {
        Log.i("yitu", "scrollToReply: ");
        try {
            layoutManager.scrollToPositionWithOffset(1, 0);
            mReplyOrderLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Focusing the reply field without a token opens LoginActivity. The field itself stays
     * focused.
     */
    private void initEditTextFocus() {
        //设置添加回复EditText焦点监听
        mEtContentReply.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (TextUtils.isEmpty(token)) {
                    //需要登录
                    startActivity(new Intent(MerchantDetailActivity.this, LoginActivity.class));
                }
            }

        });
    }

    /**
     * The editor listener and token are set again on every start. Returning from LoginActivity
     * therefore picks up a new token.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //设置键盘发送事件
        mEtContentReply.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Whitespace-only input shows the prompt toast instead of posting. Non-empty text
                // is formatted by FormatContentUtils, and the field is cleared right after
                // posting.
                if (!TextUtils.isEmpty(mEtContentReply.getText().toString().trim())) {
                    setAddReply(FormatContentUtils.getFormatContent(mEtContentReply.getText().toString()));
                    mEtContentReply.setText("");
                } else {
                    ToastUtilNew.showTextToast(MerchantDetailActivity.this, "请输入回复内容");
                }
            }
            // Returning false leaves the IME action to the editor's default handling as well.
            return false;
        });

        // Falls back to the "uId" preference when no uid extra was given.
        if (TextUtils.isEmpty(uid)) {
            uid = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        }

        token = SharedPrefsUtil.getStringPreference(this, "token");
    }

    @Override
    public void showLoading() {
        //展示加载中 加载失败 加载中动画
    }

    @Override
    public void hideLoading() {
        //取消加载动画
    }

    /**
     * Every presenter error is shown as a short toast.
     */
    @Override
    public void showResult(String result) {
        //展示统一错误
        ToastUtils.showShort(result);
    }

    public Context getContext() {
        return this;
    }

    //问题数据
    @Override
    public void setViewData(List<DetailBean> listBeans) {
        // Expects a non-empty list, because get(0) throws on an empty one. pid is filled only when
        // still empty, while fid and tid always take the response's values.
        DetailBean detailBean = listBeans.get(0);
        String choice = detailBean.getChoice();
        if (TextUtils.isEmpty(pid)) {
            //获取pid
            pid = detailBean.getPid();
        }

        if (TextUtils.isEmpty(uid)) {
            //获取用户uid
            uid = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        }

        //获取板块fid
        fid = detailBean.getFid();

        //获取tid
        tid = detailBean.getTid();

        // The previous list is emptied before the field points at the new one.
        if (editdata != null) {
            editdata.clear();
        }
        //指定数组类型 数据集合 问题详情
        editdata = listBeans;

        //设置喜欢的状态， 是否喜欢
        likeViewDetailActivity.setLike(!editdata.get(0).getLikestatus().equals("0"),
                Integer.parseInt(editdata.get(0).getLiketimes()));
        //回复数量
        tvReplyNumberDetailActivity.setText(editdata.get(0).getReplies());
        // Thread type "1" marks the post as isMei, which picks the title delegate that postZan
        // updates.
        isMei = editdata.get(0).getThread_type().equals("1");

        // isRefresh rebuilds header, navigation row and replies, while isOrder only swaps the
        // replies. With both false, as after a sort change followed by onSamllRoutineBack, the
        // response only updates the like and reply counters.
        if (isRefresh) {
            // The rows below the header are built anew, so the old ones go first.
            mDelegationAdapter.clearData();

            //用于区分数据是新建的
            if (isReplyClick) {
                // On a comment-line switch, the list stays invisible until the delayed scroll
                // below. The jump to the replies is therefore not seen.
                mRecyclerView.setVisibility(View.INVISIBLE);
            }
            // The response list becomes the header rows. The navigation item and the replies
            // follow as data rows.
            mDelegationAdapter.setHeaderItems(listBeans);
            reply = detailBean.getReply();
            // Tab labels of the navigation row. The item also carries tid, the last reply, the
            // manage flag, the total and the unread counts.
            item = new NavigationBean("最早", "最新", "热门");
            item.setTid(detailBean.getTid());
            //设置最后一个回复
            item.setReplyBean(detailBean.getLastReply());
            // choice "1" turns on the manage option in the navigation row. Any other value turns
            // it off.
            isShowChoice = choice.equals("1");
            item.setManage(isShowChoice);
            item.setTotal(detailBean.getTotal());
            item.setChild_reply_unread(detailBean.getChild_reply_unread());
            item.setReply_unread(detailBean.getReply_unread());
            mDelegationAdapter.addDataItem(item);
            //加入回复
            mDelegationAdapter.addDataItems(reply);
            // The 300 ms delay gives the rebuilt rows time to lay out before scrollToReply
            // positions them. Only then is the list shown again.
            if (isReplyClick) {
                mRecyclerView.scrollToPosition(0);
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToReply();
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }, 300);

            } else if (isZanClick || isReplyClick) {
                // A bottom-button press in like mode sets isZanClick. Here that scrolls to the
                // replies immediately, without hiding the list.
                scrollToReply();
            }
        }
        // Example: the old data is the navigation row plus 20 replies, so dataCount is 21. New
        // replies are appended, dataCount becomes 20, and removing 20 rows from data position 1
        // drops exactly the old replies.
        if (isOrder) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            reply = detailBean.getReply();
            mDelegationAdapter.addDataItems(reply);
            dataCount--;
            // Removal comes after appending. The navigation row at data position 0 survives, and
            // only the old replies go.
            mDelegationAdapter.removeDataItemAt(1, dataCount);
            // Same hide, scroll to top, then delayed scrollToReply sequence as the comment-line
            // switch, so the reordered replies come into view.
            mRecyclerView.scrollToPosition(0);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToReply();
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }, 300);
        }
        //设置页面展示 第一次进来页面
        mReplyOrderLayout.setVisibility(View.GONE);

        // Both flags are reset after every detail response, so each one affects only the response
        // to the action that set it.
        isZanClick = false;
        isReplyClick = false;
    }

    //回复数据
    @Override
    public void setReplyData(List<ReplyMoreBean> listBeans) {
        // An empty page shows "no more data" whatever mode is active. A non-empty page is appended
        // only on the load-more path, where isRefresh is false.
        if (listBeans.size() > 0) {
            if (!isRefresh) {
                mDelegationAdapter.addDataItems(listBeans);
            }
        } else {
            ToastUtilNew.showTextToast(this, "没有更多数据");
        }
    }


    /**
     * Reload requested from the presenter. isRefresh and page keep their current values, so the
     * rebuild depends on the last action.
     */
    @Override
    public void refreshData() {
        isOrder = false;
        mPresenter.sendContentDetail(token, orderNew, tid, type);
    }

    @Override
    public void login() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Stores the new sort key and its request mode, and takes the row count that setViewData later
     * removes. A single data row means there are no replies to reorder, so no request is sent, but
     * orderNew is still kept for later reloads.
     */
    public void sendOrder(String order) {
        page = 1;
        orderNew = order;
        isRefresh = false;
        isOrder = true;

        dataCount = mDelegationAdapter.getDataCount();
        if (mDelegationAdapter.getDataCount() != 1) {
            mPresenter.sendContentDetail(token, orderNew, tid, type);
        }
    }

    /**
     * The "new" icon is shown by swapping its drawable, while the "low" and "hot" icons use
     * selected state.
     */
    public void setNewOrderLayout() {
        tv_one_new.setTextColor(getResources().getColor(R.color.text_new_select));
        im_one_new.setImageResource(R.drawable.one_new_up_yes);
        tv_one_low.setTextColor(getResources().getColor(R.color.text_low_select));
        im_one_low.setSelected(false);
        tv_one_hot.setTextColor(getResources().getColor(R.color.text_low_select));
        im_one_hot.setSelected(false);
    }

    /**
     * Highlights the "low" entry and unhighlights the others, mirroring setNewOrderLayout.
     */
    public void setLowOrderLayout() {
        tv_one_new.setTextColor(getResources().getColor(R.color.text_low_select));
        im_one_new.setImageResource(R.drawable.one_new_up_no);
        tv_one_low.setTextColor(getResources().getColor(R.color.text_new_select));
        im_one_low.setSelected(true);
        tv_one_hot.setTextColor(getResources().getColor(R.color.text_low_select));
        im_one_hot.setSelected(false);
    }

    /**
     * Highlights the "hot" entry. The actual request is made by the navigation delegate's
     * hotClick.
     */
    public void setHotOrderLayout() {
        tv_one_new.setTextColor(getResources().getColor(R.color.text_low_select));
        im_one_new.setImageResource(R.drawable.one_new_up_no);
        tv_one_low.setTextColor(getResources().getColor(R.color.text_low_select));
        im_one_low.setSelected(false);
        tv_one_hot.setTextColor(getResources().getColor(R.color.text_new_select));
        im_one_hot.setSelected(true);
    }

    /**
     * 处理本页面把3个排序按钮点击,子view排序也处理
     */
    private void dealOrderClick() {
        //最新
        ll_one_new_layout.setOnClickListener(v -> {
            setNewOrderLayout();
            contentDeteilNavigationDelegate.newClick();
        });
        //最早
        ll_one_low_layout.setOnClickListener(v -> {
            //设置排序选择动画
            setLowOrderLayout();
            contentDeteilNavigationDelegate.lowClick();
        });
        //热门
        ll_one_hot_layout.setOnClickListener(v -> {
            //热门
            setHotOrderLayout();
            contentDeteilNavigationDelegate.hotClick();
        });

        //点赞按钮
        likeViewDetailActivity.setOnLikeListener(new LikeView.OnLikeListener() {
            // Liking and unliking from the bottom bar go through postZan, not through the
            // presenter.
            @Override
            public void onClickLikeListener() {
                postZan("add", likeViewDetailActivity);
            }

            @Override
            public void onCancelLikeListener() {
                postZan("del", likeViewDetailActivity);
            }
        });
    }


    /**
     * Post-level like through the presenter: target kind "tid", with tid and the given uid.
     */
    public void titleZanOps(boolean isLike, String tid, String uid) {
        //点赞按钮
        if (isLike) {
            //调用点赞接口
            mPresenter.getZanStatus(token, "add", "tid", tid, uid, type);
        } else {
            //调用取消点赞接口
            mPresenter.getZanStatus(token, "del", "tid", tid, uid, type);
        }
    }

    /**
     * Reply-level like: target kind "rid", with the screen's tid and the reply's pid.
     */
    public void replyZanOps(boolean isLike, String pid) {
        if (isLike) {
            mPresenter.getZanStatus(token, "add", "rid", tid, pid, type);
        } else {
            mPresenter.getZanStatus(token, "del", "rid", tid, pid, type);
        }
    }

    /**
     * Requires a loaded detail, because editdata.get(0) supplies the forum name. The screen's fid
     * and the reply's fid are both passed on.
     */
    public void replyItemEdit(String tid, String fid, String pid, ArrayList<String> array) {
        //跳转编辑页面
        YellowReplyImgActivityNew.startForResult(this, editdata.get(0).getForumname(), this.fid, tid, fid, pid, array, "edit", RETU_IMAGE_RESULT, type);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When opened from the welcome page, back opens MainActivity before finishing. Otherwise
        // the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFromWelcome) {
                ActivityUtils.startActivity(MainActivity.class);
                finish();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_content_detail_close, R.id.et_content_reply, R.id.iv_content_reply_add, R.id.layout_reply_detail_activity, R.id.layout_share_detail_activity, R.id.iv_share, R.id.layout_like_click_detail_activity, R.id.tv_reply_detail_activity, R.id.iv_detail_face, R.id.tv_content_detail_title})
    public void onViewClicked(View view) {
        // Input, add, reply and face clicks all pass through the same three gates in order: login
        // token, phone binding, then the post's closed flag.
        switch (view.getId()) {
            case R.id.iv_content_detail_close:
                //点击关闭按钮
                SoftKeyboardUtil.hideSoftKeyboard(MerchantDetailActivity.this);

                if (isFromWelcome) {
                    ActivityUtils.startActivity(MainActivity.class);
                    finish();
                } else {
                    finish();
                }

                break;
            case R.id.et_content_reply:
                //点击输入框
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(MerchantDetailActivity.this, LoginActivity.class));
                } else {
                    if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(MerchantDetailActivity.this, "BindPhone"))) {
                        BindPhoneDialog.bindingPhont(MerchantDetailActivity.this);
                    } else {
                        if (editdata != null && "1".equals(editdata.get(0).getClosed())) {
                            ToastUtilNew.showTextToast(MerchantDetailActivity.this, "该主题已被管理员关闭，暂时不接受新回复");
                            SoftKeyboardUtil.hideSoftKeyboard(MerchantDetailActivity.this);
                        } else {
                            //设置光标显示
                            mEtContentReply.setCursorVisible(true);
                            // LocationBean.ExpressionOrKeyboard is set to true here and to false
                            // in the face branch, one for each input mode.
                            LocationBean.ExpressionOrKeyboard = true;
                            iv_detail_face.setImageResource(R.drawable.btn_face);
                            rl_face_bottom_layout.setVisibility(View.GONE);

                        }


                    }
                }
                break;
            case R.id.iv_content_reply_add:
                //点击加号
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(MerchantDetailActivity.this, LoginActivity.class));

                } else {
                    if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(MerchantDetailActivity.this, "BindPhone"))) {
                        BindPhoneDialog.bindingPhont(MerchantDetailActivity.this);
                    } else {
                        if (editdata != null && "1".equals(editdata.get(0).getClosed())) {
                            ToastUtilNew.showTextToast(MerchantDetailActivity.this, "该主题已被管理员关闭，暂时不接受新回复");
                        } else {
                            //用于判断是否可以回复
                            String uId = UidUtils.getUid();
                            String signTime = System.currentTimeMillis() + "";
                            // Turns the millisecond timestamp into seconds by dropping its last
                            // three digits. For example, "1234567890123" becomes "1234567890".
                            String signTimeNew = signTime.substring(0, signTime.length() - 3);
                            String type1 = "2";
                            // The signature encrypts uId, merchantType, type1 and the seconds,
                            // concatenated in that order. The request sends the same seconds and
                            // type values alongside it.
                            String sign = AesEncryptionUtil.encrypt(uId + merchantType + type1 + signTimeNew);
                            ApiEngine.getInstance().getApiService().getPublishPermit(sign, signTimeNew, type1, merchantType, tid)
                                    .compose(RxTransformer.transform())
                                    .subscribe(new BaseObserver<PublishPermitData>() {
                                        @Override
                                        public void onSuccess(PublishPermitData data) {

                                            // Only errnum E00000 with allow equal to 1 opens the
                                            // reply page. A refusal shows the server's message in
                                            // a dialog with a help link, and any other errnum
                                            // shows errmsg.
                                            if (data.getErrnum().equals("E00000")) {
                                                if (data.getData().getAllow() == 1) {
                                                    mEtContentReply.getText().toString().trim();
                                                    //设置跳转回帖页面
                                                    YellowReplyImgActivityNew.startForResult(MerchantDetailActivity.this, editdata.get(0).getForumname(), fid, tid, replyContent, RETU_IMAGE_RESULT, type);
                                                } else {
                                                    //弹出不允许回复弹框

                                                    JavaBean javaBean = new JavaBean("", data.getData().getMessage(), "查看帮助", "取消");
                                                    CustomDialog cd = new CustomDialog(MerchantDetailActivity.this, javaBean);
                                                    cd.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                                        @Override
                                                        public void onLeftClick(String leftButton) {
                                                            Bundle bundle = new Bundle();
                                                            // The help page URL is built from the API host, a
                                                            // fixed path and the "cid" preference.
                                                            bundle.putString("url", ApiHost.IP_UAT + "/index/problem?app=1" + "&cid=" + SPUtils.getInstance().getString("cid"));
                                                            ActivityUtils.startActivity(bundle, WebActivity.class);

                                                        }

                                                        @Override
                                                        public void onRightClick(String rightButton) {

                                                        }
                                                    });
                                                    cd.show();
                                                }


                                            } else {
                                                ToastUtils.showShort(data.getErrmsg());
                                            }
                                        }

                                        @Override
                                        public void onFailure(String e) {
                                            ToastUtils.showShort(e);
                                        }
                                    });
                        }


                    }
                }
                break;
            case R.id.layout_reply_detail_activity:
                //点赞回复评论按钮
                if (ZanLine) {
                    scrollToReply();
                } else {
                    //点赞回复评论
                    isZanClick = true;
                    setCommentLine();
                }

                break;
            case R.id.layout_share_detail_activity:
                //转发按钮
                ShareWeiXinUtil.ShareFriends(MerchantDetailActivity.this,
                        SharedPrefsUtil.getStringPreference(this, "tidNew"),
                        SharedPrefsUtil.getStringPreference(this, "subjectNew"),
                        SharedPrefsUtil.getStringPreference(this, "messageNew"),
                        SharedPrefsUtil.getStringPreference(this, "shareurlNew"),
                        SharedPrefsUtil.getStringPreference(this, "imgUrlNew"),
                        onlyuId1,
                        uid,
                        editdata,
                        pid,
                        fid
                );
                break;
            case R.id.iv_share:
                //转发按钮
                ShareWeiXinUtil.ShareFriends(MerchantDetailActivity.this,
                        SharedPrefsUtil.getStringPreference(this, "tidNew"),
                        SharedPrefsUtil.getStringPreference(this, "subjectNew"),
                        SharedPrefsUtil.getStringPreference(this, "messageNew"),
                        SharedPrefsUtil.getStringPreference(this, "shareurlNew"),
                        SharedPrefsUtil.getStringPreference(this, "imgUrlNew"),
                        onlyuId1,
                        uid,
                        editdata,
                        pid,
                        fid,
                        true
                );
                break;
            case R.id.layout_like_click_detail_activity:
                //点赞按钮
                likeViewDetailActivity.performClick();
                break;
            case R.id.tv_reply_detail_activity:
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(MerchantDetailActivity.this, LoginActivity.class));
                } else {
                    if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(MerchantDetailActivity.this, "BindPhone"))) {
                        BindPhoneDialog.bindingPhont(MerchantDetailActivity.this);
                    } else {
                        if (editdata != null && "1".equals(editdata.get(0).getClosed())) {
                            ToastUtilNew.showTextToast(MerchantDetailActivity.this, "该主题已被管理员关闭，暂时不接受新回复");
                            SoftKeyboardUtil.hideSoftKeyboard(MerchantDetailActivity.this);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("replyContent", replyContent);
                            // The draft travels to the dialog and comes back through
                            // onActivityResult under REQUEST_REPLY_CONTENT.
                            ActivityUtils.startActivityForResult(bundle, MerchantDetailActivity.this, ReplyDialogActivity.class, REQUEST_REPLY_CONTENT);
                        }
                    }
                }
                break;
            case R.id.iv_detail_face:
                //点击表情包
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(MerchantDetailActivity.this, LoginActivity.class));
                } else {
                    if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(MerchantDetailActivity.this, "BindPhone"))) {
                        BindPhoneDialog.bindingPhont(MerchantDetailActivity.this);
                    } else {
                        if (editdata != null && "1".equals(editdata.get(0).getClosed())) {
                            ToastUtilNew.showTextToast(MerchantDetailActivity.this, "该主题已被管理员关闭，暂时不接受新回复");
                        } else {
                            //隐藏其他布局的焦点
                            mEtContentReply.clearFocus();

                            //设置光标隐藏

                            mEtContentReply.setCursorVisible(false);

                            LocationBean.ExpressionOrKeyboard = false;
                            iv_detail_face.setImageResource(R.drawable.btn_keyboard);
                            rl_face_bottom_layout.setVisibility(View.VISIBLE);
                            // Each face click builds a new fragment and replaces the one in
                            // fl_emoji_detail.
                            initEmotionMainFragment();
                        }


                    }
                }
                break;
            case R.id.tv_content_detail_title:
                if (mRecyclerView != null) {
                    // canScrollVertically(-1) is true only when the list is not already at its
                    // top.
                    if (mRecyclerView.canScrollVertically(-1)) {
                        mRecyclerView.scrollToPosition(0);
                    }
                }
                break;
        }

    }

    //接口调用事件
    private void postZan(final String op, LikeView likeView) {
        // The post-level like uses type "tid" with an empty pid. company comes from editdata, so a
        // detail must already be loaded.
        Map<String, String> maps = new HashMap<>();
        String[] tokenAndExpre = TokenParamsUtils.getTokenAndExpreByUid();
        maps.put("token", tokenAndExpre[0]);
        maps.put("expre", tokenAndExpre[1]);
        maps.put("op", op);
        maps.put("type", "tid");
        maps.put("tid", tid);
        maps.put("pid", "");

        maps.put("company", editdata.get(0).getCompany());
        ApiEngine.getInstance().getApiService().getYellowZan(maps)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean authBean) {
                        // On success the new state goes to whichever title delegate matches isMei.
                        // A non-E00000 answer changes nothing.
                        if ("E00000".equals(authBean.getErrnum())) {
                            if (isMei) {
                                mContentDetailMeiTitleDelegate.setLikeState(op);
                            } else {
                                contentDetailTitleDelegate.setLikeState(op);
                            }
                        }

                    }

                    @Override
                    public void onFailure(String e) {
                        ToastUtils.showShort(e);
                        // On failure the bottom like view is reset to not-liked, with the loaded
                        // liketimes count.
                        likeView.setLike(false, Integer.parseInt(editdata.get(0).getLiketimes()));
                    }
                });
    }

    //点赞更换状态
    public void setLikeState(String op) {
        // Sets the bottom like view to liked only for "add". The number argument is fixed at 1
        // here, not taken from liketimes.
        likeViewDetailActivity.setLike(op.equals("add"), 1);

    }

    private void initEmotionMainFragment() {
        //构建传递参数
        Bundle bundle = new Bundle();
        //绑定主内容编辑框
        bundle.putBoolean("bind_to_edittext", true);
        //隐藏控件
        bundle.putBoolean("hide bar's editText and btn", true);
        //创建修改实例
        emotionMainFragment =
                (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        // Binds the panel to the reply field and the face button. A new EditText and TextView fill
        // the remaining slots, so the panel has no extra input or send view on screen.
        emotionMainFragment.bindToContentView(mEtContentReply, iv_detail_face, new EditText(this),
                rl_face_bottom_layout, new TextView(this));
        //将fragment替换成为自己的fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_emoji_detail, emotionMainFragment);
        // The back stack entry lets back pop the emoji panel.
        transaction.addToBackStack(null);
        //提交修改
        transaction.commit();
    }


    /**
     * 添加普通回复
     */
    private void setAddReply(String format) {
        // Plain replies are sent with an empty picture list. Picture replies go through
        // YellowReplyImgActivityNew.
        ArrayList<String> pictures = new ArrayList<>();
        if (!TextUtils.isEmpty(token)) {
            //不需要登录
            //可以发送发数据
            mPresenter.sendAddReply(token, fid, tid, format, pictures, type);
            SoftKeyboardUtil.hideSoftKeyboard(this);
        } else {
            //需要登录
            startActivity(new Intent(MerchantDetailActivity.this, LoginActivity.class));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The reply dialog result is matched by request code. A back close does nothing, a send
        // posts the text, and any other close hands the draft to the image reply flow.
        if (resultCode == RESULT_OK && requestCode == REQUEST_REPLY_CONTENT) {
            boolean isBackClick = data.getBooleanExtra("isBack", false);
            boolean isSendClick = data.getBooleanExtra("isSend", false);
            replyContent = data.getStringExtra("replyContent");
            if (!isBackClick) {
                if (isSendClick) {
                    setAddReply(FormatContentUtils.getFormatContent(replyContent));
                    replyContent = "";
                } else {
                    // The click repeats the add button's checks and permit request. The draft in
                    // replyContent is then passed to the image reply page.
                    mIvContentReplyAdd.performClick();
                }
            }
            // The return skips the keyboard hiding below for the reply dialog result.
            return;
        } else if (resultCode == RETU_IMAGE_RESULT) {
            //回复成功，刷新列表
            isOrder = false;
            isRefresh = true;
            page = 1;
            mPresenter.sendContentDetail(token, orderNew, tid, type);
            mEtContentReply.setText("");
        }
        SoftKeyboardUtil.hideSoftKeyboard(this);

    }


    /**
     * 点击回复评论item
     */
    public void onReplyItemClick(String position, String fans, List<String> array) {

        // The first argument goes under "fans" and the second under "pid". closed is sent as ""
        // when no detail has been loaded yet.
        Intent intent = new Intent(MerchantDetailActivity.this, YellowDiscussActivity.class);
        intent.putExtra("fans", position);
        intent.putExtra("tid", tid);//话题id
        intent.putExtra("pid", fans);//帖子id
        intent.putExtra("fid", fid);
        intent.putExtra("type", type);
        intent.putExtra("closed", editdata != null ? editdata.get(0).getClosed() : "");//1 锁定帖子
        intent.putStringArrayListExtra("imgs", (ArrayList<String>) array);
        startActivity(intent);


    }

    /**
     * 我的回复长按弹框
     */
    public void onMyReplyItemLongClick(String position, String pid, MyReplyBean myReplyBean) {
        // Bottom sheet offering reply, copy, report and cancel for one of the user's own replies.
        AlertDialog alertDialog = new AlertDialog.Builder(MerchantDetailActivity.this)
                .setContentView(R.layout.layout_dialog_content_detail_reply)
                .formBottom(true)
                .fullWidth()
                .show();
        Button visitMicroHomePage = (Button) alertDialog.findViewById(R.id.btn_content_reply_two);
        Button copy = (Button) alertDialog.findViewById(R.id.btn_content_reply_copy);

        Button report = (Button) alertDialog.findViewById(R.id.btn_content_reply_report);
        Button cancel = (Button) alertDialog.findViewById(R.id.btn_content_reply_cancel);
        // On a closed post this button only shows a toast and dismisses. Without loaded data it
        // goes straight on to the discussion page.
        visitMicroHomePage.setOnClickListener((view) -> {

            // 判断是关闭讨论
            if (editdata != null) {
                if ("1".equals(editdata.get(0).getClosed())) {
                    ToastUtilNew.showTextToast(MerchantDetailActivity.this, "该主题已被管理员关闭，暂时不接受新回复");
                    alertDialog.dismiss();
                    return;
                }
            }
            //回复楼层评论
            Intent intent = new Intent(MerchantDetailActivity.this, YellowDiscussActivity.class);
            intent.putExtra("fans", position);
            intent.putExtra("tid", tid);//话题id
            intent.putExtra("pid", pid);//帖子id
            intent.putExtra("fid", fid);
            intent.putExtra("type", type);
            intent.putStringArrayListExtra("imgs", (ArrayList<String>) myReplyBean.getAttach());
            startActivity(intent);
            alertDialog.dismiss();
        });

        copy.setOnClickListener((view) -> {
            // 复制回复内容
            String messages = myReplyBean.getMessage();
            ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            messages = TextUtils.isEmpty(messages) ? "" : messages;
            ClipData clipData = ClipData.newPlainText("Label", messages);
            if (null != c) {
                c.setPrimaryClip(clipData);
            }
            alertDialog.dismiss();
            ToastUtilNew.showTextToast(MerchantDetailActivity.this, "复制成功");
        });

        report.setOnClickListener((view) -> {
            // Reports the reply by the bean's own pid, not the pid argument, together with the
            // screen's fid.
            replyReportDialog(myReplyBean.getPid(), fid);
            alertDialog.dismiss();
        });

        cancel.setOnClickListener((view) -> {
            alertDialog.dismiss();
        });
    }


    /**
     * 点击回复长按弹框
     */
    public void onReplyItemLongClick(String sex, String id, ReplyMoreBean aboutUsBean) {
        // Same sheet as onMyReplyItemLongClick, for a reply from the general list. sex and id go
        // out under "fans" and "pid".
        AlertDialog alertDialog = new AlertDialog.Builder(MerchantDetailActivity.this)
                .setContentView(R.layout.layout_dialog_content_detail_reply)
                .formBottom(true)
                .fullWidth()
                .show();
        Button visitMicroHomePage = (Button) alertDialog.findViewById(R.id.btn_content_reply_two);
        Button copy = (Button) alertDialog.findViewById(R.id.btn_content_reply_copy);
        Button report = (Button) alertDialog.findViewById(R.id.btn_content_reply_report);
        Button cancel = (Button) alertDialog.findViewById(R.id.btn_content_reply_cancel);

        //回复楼层评论
        visitMicroHomePage.setOnClickListener((view) -> {
            // 判断是关闭讨论
            if (editdata != null) {
                if ("1".equals(editdata.get(0).getClosed())) {
                    ToastUtilNew.showTextToast(MerchantDetailActivity.this, "该主题已被管理员关闭，暂时不接受新回复");
                    alertDialog.dismiss();
                    return;
                }
            }
            Intent intent = new Intent(MerchantDetailActivity.this, YellowDiscussActivity.class);
            intent.putExtra("fans", sex);
            intent.putExtra("tid", tid);//话题id
            intent.putExtra("pid", id);//帖子id
            intent.putExtra("fid", fid);
            intent.putExtra("type", type);
            intent.putStringArrayListExtra("imgs", (ArrayList<String>) aboutUsBean.getAttach());

            startActivity(intent);
            alertDialog.dismiss();
        });

        copy.setOnClickListener((view) -> {
            // 复制回复内容
            String messages = aboutUsBean.getMessage();
            ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            messages = TextUtils.isEmpty(messages) ? "" : messages;
            ClipData clipData = ClipData.newPlainText("Label", messages);
            if (null != c) {
                c.setPrimaryClip(clipData);
            }
            alertDialog.dismiss();
            ToastUtilNew.showTextToast(MerchantDetailActivity.this, "复制成功");
        });
        report.setOnClickListener((view) -> {
            replyReportDialog(aboutUsBean.getPid(), fid);
            alertDialog.dismiss();
        });
        cancel.setOnClickListener((view) -> {
            alertDialog.dismiss();
        });
    }

    /**
     * 点击回复举报弹框
     */
    private void replyReportDialog(String pid, String fid) {
        // Report dialog: confirm sends the trimmed text, which may be empty, through the
        // presenter.
        AlertDialog reportDialog = new AlertDialog.Builder(MerchantDetailActivity.this)
                .setContentView(R.layout.layout_dialog_head_item_close_report)
                .fullWidth()
                .show();
        Button btnReportConfirm = (Button) reportDialog.getView(R.id.btn_report_confirm);
        Button btnReportCancel = (Button) reportDialog.getView(R.id.btn_reply_cancel);
        EditText etReportContent = (EditText) reportDialog.getView(R.id.et_report_content);

        //确认举报
        btnReportConfirm.setOnClickListener((view) -> {
            //输入的内容
            String content = etReportContent.getText().toString().trim();
            mPresenter.sendReplyReport(token, pid, fid, content);
            reportDialog.dismiss();
            // The "report succeeded" toast appears as soon as the request is sent, before any
            // response arrives.
            ToastUtilNew.showTextToast(MerchantDetailActivity.this, "举报成功");
        });

        btnReportCancel.setOnClickListener((view) ->
                reportDialog.dismiss());
    }

    @Override
    public void onBackPressed() {
        //视频全屏时先由播放器处理返回
        if (Jzvd.backPress()) {
            return;
        }
        if (emotionMainFragment != null) {
            //若拦截返回按钮事件,则回退键不能使用
            if (!emotionMainFragment.isInterceptBackPress()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onPause() {
        // Playback is released when the screen pauses, except in the full-screen case the comment
        // below names.
        super.onPause();
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        // 全屏播放时不释放
        if (jzvd != null && jzvd.currentScreen != 2) {
            Jzvd.releaseAllVideos();
        }
    }

    /**
     * Switches to the reply view. Clearing everything and setting isRefresh and isReplyClick makes
     * setViewData rebuild the list and scroll to the replies after its delay.
     */
    public void setCommentLine() {
        //标记为评论状态
        isReplyClick = true;
        //标记可以刷新
        isRefresh = true;
        ZanLine = true;
        isOrder = false;
        //清除所有数据
        mDelegationAdapter.clearAllData();
        //获取评论列表
        mPresenter.sendContentDetail(token, orderNew, tid, type);

    }


    /**
     * Switches to the like view. The data rows and footer are cleared while the header rows stay,
     * and the like list is requested.
     */
    public void setZanLine() {
        isRefresh = true;
        ZanLine = false;
        First = true;
        mDelegationAdapter.clearData();
        mDelegationAdapter.clearFooter();
        mPresenter.sendContentZan(tid, type);

    }

    /**
     * 点赞列表
     *
     * @param contentDetailLikeListBeans
     */
    @Override
    public void setContentZanData(List<LikeItemBean> contentDetailLikeListBeans) {
        // Trace after setZanLine: the first response appends the marker string and the likes.
        // First then triggers showRefreshEvent, which clears the rows and requests the likes
        // again. The second response appends again with First false, so the list ends with one
        // marker and one copy of the likes.
        isRefresh = true;
        List<String> list = new ArrayList<>();
        list.add("1111");
        mDelegationAdapter.addDataItems(list);
        mDelegationAdapter.addDataItems(contentDetailLikeListBeans);
        if (First) {
            showRefreshEvent();
            First = false;
        }

        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // After layout, scrolls to the last adapter row. Integer.MIN_VALUE as the offset
                // is passed on to the layout manager.
                layoutManager.scrollToPositionWithOffset(mDelegationAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mReplyOrderLayout.setVisibility(View.GONE);
            }
        });

    }

    public void doDeleteThis() {
        // Only the right-hand button deletes. The left one just closes the dialog.
        JavaBean javaBean = new JavaBean("", "确认删除吗", "取消", "确定");
        CustomDialog cd = new CustomDialog(MerchantDetailActivity.this, javaBean);
        cd.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String leftButton) {

            }

            @Override
            public void onRightClick(String rightButton) {
                String[] strings = TokenParamsUtils.getTokenAndExpreByUid();

                ApiEngine.getInstance().getApiService().postDeleteCompany(strings[0], strings[1], tid, type)
                        .compose(RxTransformer.transform())
                        .subscribe(new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                // The screen finishes only on E00000. The server's errmsg is shown
                                // in every case.
                                if (baseResponse.getErrnum().equals("E00000")) {
                                    finish();
                                }
                                ToastUtils.showShort(baseResponse.getErrmsg());
                            }

                            @Override
                            public void onFailure(String e) {
                                ToastUtils.showShort(e);
                            }
                        });
            }
        });
        cd.show();
    }
}
