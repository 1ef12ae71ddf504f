/*
 * Shows the signed-in user's collected posts in a pull-to-refresh list that pages through the
 * presenter, and lets each row be uncollected, followed or unfollowed, shared or opened. Every
 * load calls mPresenter.sendUserCollect with a page number. Just before each call, isRefresh is
 * set; when the presenter answers through setUserCollect, that flag decides whether the list is
 * replaced or appended to. Row child clicks send uncollect and follow requests straight to the API
 * service and update that row in place. EventBus events reload the list, remove a row or clear it,
 * and inline videos start on scroll idle and are released when the fragment leaves view.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.collect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.api.ApiServices;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.CollectBean;
import zxlt.com.zxlt.mvp.entity.CollectStatusBean;
import zxlt.com.zxlt.mvp.entity.RemoveUserDataEvent;
import zxlt.com.zxlt.mvp.event.UserCollectEvent;
import zxlt.com.zxlt.mvp.event.UserInfoBeanEvent;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.recycleview.EndlessRecyclerOnScrollListener;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.videoplayer.AutoPlayVideoUtils;

/**
 * View half of CollectContract; the presenter built in createPresenter calls back into
 * setUserCollect and showMessage.
 */
public class CollectFragment extends BaseMvpFragment<CollectPresenter> implements CollectContract.CollectView {

    @BindView(R.id.smart_refresh_view_head)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_home_head_content)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_null_data)
    TextView tv_null_data;

    /**
     * Set before every request: true makes setUserCollect replace the list with the response,
     * false makes it append the response as a further page.
     */
    private boolean isRefresh = true;
    private String userUid;
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    /**
     * True when the endless scroll listener started the load, false for a pull-up gesture; an
     * empty page then shows the no-more-data toast only for the gesture.
     */
    private boolean isAutoLoading;
    private LinearLayoutManager layoutManager;
    boolean isCheckStatus = true;

    CollectListDataAdapter mCollectAdapter;
    String token;
    @Override
    public int bindLayout() {
        return R.layout.layout_fragment_home_head_rynew;
    }

    /**
     * Backing list handed to the adapter; it is swapped for the response on refresh, grown in
     * showLoadMore, and cleared and nulled in onDestroy.
     */
    List<CollectBean.DataBean> mdata;

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();

        setRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uid and token are reread on every start, so a login change is picked up. It requests
        // page 1 and replaces the list.
        userUid = SharedPrefsUtil.getStringPreference(mActivity, "uId");
        token = SharedPrefsUtil.getStringPreference(mActivity, "token");
        page = 1;
        isRefresh = true;
        mPresenter.sendUserCollect(token, page+"", userUid);
    }

    /**
     * Page number sent to the presenter as a string; 1 means a fresh load. Pull-up increments it
     * and the endless listener overwrites it with its own count.
     */
    int page = 1;

    private void reload() {
        mSmartRefreshLayout.autoRefresh();
    }

    private void setRefresh() {
        // Pull-down reloads page 1, but only while the fragment is visible; the spinner is closed
        // after 500 ms whether or not the response has arrived.
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            showRefreshEvent();
            refreshlayout.finishRefresh(500);
        });

        // Pull-up asks for the next page and pushes the new number into the endless listener, so
        // the gesture and auto-loading share one counter; e.g. page 2 becomes 3 in both places.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            isRefresh = false;
            if (mEndlessRecyclerOnScrollListener != null) {
                mEndlessRecyclerOnScrollListener.setCurrentPage(page);
            }
            // Marks this load as user-driven, so an empty page shows the no-more-data toast.
            isAutoLoading = false;
            mPresenter.sendUserCollect(token, page+"", userUid);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void showRefreshEvent() {
        // A hidden fragment ignores the refresh, so no request is sent for it.
        if (isVisible()) {
            page = 1;
            isRefresh = true;
            mPresenter.sendUserCollect(token, page+"", userUid);
        }
    }

    private void initRecyclerView() {
        mdata = new ArrayList<>();
        // The adapter is given mdata itself, so later changes go through the adapter's replaceData
        // and addData calls.
        mCollectAdapter = new CollectListDataAdapter(R.layout.layout_fragment_home_list_collect_data_item, mdata, mActivity);
        mCollectAdapter.setOnItemClickListener((adapter, view, position) -> ryItemOnClick(view, position));
        mCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> ryItemClickOnClick(view, position));
        mRecyclerview.setAdapter(mCollectAdapter);
        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setHasFixedSize(true);
        // Playback follows scrolling: it starts when scrolling stops and is released while the
        // list moves vertically.
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    /********************* 当RecyclerView滑动停止时，调用自动播放视频 *********************/
                    int autoPlayConfig = SharedPrefsUtil.getIntegerPreference(mActivity, "auto_play", 99);
                    // 99 (not set) and 2 disable auto play
                    boolean autoPlay = autoPlayConfig != 99 && autoPlayConfig != 2;
                    // The first and last visible positions limit the check to rows on screen, and
                    // R.id.JZ_videoPlayer is the player view looked up in each row.
                    AutoPlayVideoUtils.onScrollPlayVideo(autoPlay, autoPlayConfig,
                            mRecyclerview, layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition(), R.id.JZ_videoPlayer);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) { //只有在上下滚动时才去执行onScrollRelease
                    // Releases players in rows leaving the visible range; .5f is passed on to
                    // AutoPlayVideoUtils as its threshold.
                    AutoPlayVideoUtils.onScrollReleaseAllVideos(layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition(), .5f);
                }
            }
        });
    }


    /**
     * Handles clicks on child views inside a row. Before dispatching on the clicked view id, it
     * reads that row's bean and its on-screen follow button and fan-count views.
     */
    private void ryItemClickOnClick(View view, int position) {
        CollectBean.DataBean mAttentionBean = mCollectAdapter.getData().get(position);
        Button mBtnUserAttention = (Button) mCollectAdapter.getViewByPosition(position, R.id.btn_head_user_attention);
        //个人id
        String useruid = SharedPrefsUtil.getStringPreference(mActivity, "uId");
        String pid = mAttentionBean.getPid();
        String fid = mAttentionBean.getFid();
        String useruid2 = mAttentionBean.getAuthorid();
        String tid = mAttentionBean.getTid();
        String subject = mAttentionBean.getSubject();
        String message = mAttentionBean.getMessage();
        List<String> attach = mAttentionBean.getAttach();
        String shareurl = mAttentionBean.getShareurl();
        TextView mTvUserFans = (TextView) mCollectAdapter.getViewByPosition(position, R.id.tv_head_user_fans);
        switch (view.getId()) {
            //取消收藏
            case R.id.iv_head_user_close:
                // Checks the token field that onStart loaded; with no token, a login prompt is
                // shown and no dialog opens.
                if (TextUtils.isEmpty(token)) {
                    ToastUtilNew.showTextToast(mActivity, "请登录");
                    return;
                }
                // The dialog's left button (confirm) sends the "del" request for this post's tid;
                // the right button does nothing.
                JavaBean javaBean = new JavaBean("", "您确定要取消这条收藏吗", "确定", "取消");
                CustomDialog dialog = new CustomDialog(view.getContext(), javaBean);
                dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                    @Override
                    public void onLeftClick(String msg) {
                        collectFavact(tid, "del", position);
                    }

                    @Override
                    public void onRightClick(String msg) {

                    }
                });
                dialog.show();
                break;
            case R.id.iv_head_user_icon:
                // An author id of "0" shows an anonymous-user toast instead of opening a home
                // page.
                if ("0".equals(mAttentionBean.getAuthorid())) {
                    ToastUtilNew.showTextToast(mActivity,"匿名用户");
                } else {
                    Intent intent = new Intent(mActivity, MerchantHomePageActivity.class);
                    intent.putExtra("uid", mAttentionBean.getAuthorid());
                    mActivity.startActivity(intent);
                }
                break;
            case R.id.btn_head_user_attention:
                // Comparing the stored uid with the author id blocks following yourself.
                if (!useruid.equals(useruid2)) {//!=自己
                    JavaBean javaBean1 = new JavaBean("", "是否取消关注", "确定", "取消");
                    CustomDialog customDialog = new CustomDialog(getActivity(), javaBean1);
                    String s = mAttentionBean.getMutual();
                    // Mutual "0" and "1" ask for confirmation and then unfollow; "2" and "-1"
                    // follow at once; any other value does nothing.
                    switch (s) {
                        case "0":
                            customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                @Override
                                public void onLeftClick(String msg) {
                                    doAttention("0", mBtnUserAttention, mAttentionBean, mTvUserFans, "+关注");
                                }

                                @Override
                                public void onRightClick(String msg) {

                                }
                            });
                            customDialog.show();
                            break;
                        case "1":
                            customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                @Override
                                public void onLeftClick(String msg) {
                                    doAttention("1", mBtnUserAttention, mAttentionBean, mTvUserFans, "+已关注您");
                                }
                                @Override
                                public void onRightClick(String msg) {

                                }
                            });
                            customDialog.show();
                            break;
                        case "2":
                            doAttention("2", mBtnUserAttention, mAttentionBean, mTvUserFans, "相互关注");
                            break;
                        case "-1":
                            doAttention("-1", mBtnUserAttention, mAttentionBean, mTvUserFans, "已关注");
                            break;
                    }
                } else {
                    ToastUtilNew.showTextToast(mActivity, "不能关注自己");
                }
                break;
            case R.id.rl_ry_share_num:
                String attachImage = "";
                // Shares with the first attached image, or with an empty image string when the
                // post has none.
                if (attach.size() > 0) {
                    attachImage = attach.get(0);
                }
                ShareWeiXinUtil.ShareFriends(mActivity, tid, subject, message, shareurl, attachImage, pid, fid);
                break;
            case R.id.rl_ry_read_num:
                // The toast only shows the stored view count; no request is sent.
                ToastUtilNew.showTextToast(mActivity, "点击阅读" + mCollectAdapter.getData().get(position).getViews());
                break;
            case R.id.rl_ry_comment_num:
                Intent intent3 = new Intent(mActivity, ContentDetailNewActivity.class);
                intent3.putExtra("fid", mAttentionBean.getFid());
                intent3.putExtra("tid", mAttentionBean.getTid());
                intent3.putExtra("pid", mAttentionBean.getPid());
                startActivity(intent3);
                break;
        }
    }

    /**
     * 取消收藏
     */
    private void collectFavact(String tid, String action, int position) {
        // Uncollects the post by tid. Token and expiry come from TokenParamsUtils, not from the
        // token field. On success the row at the clicked position is removed; otherwise the server
        // message is toasted.
        ApiServices apiService = ApiEngine.getInstance().getApiService();
        Map<String, String> maps = new HashMap<>();
        String[] tokenandexpre = TokenParamsUtils.getTokenAndExpreByUid();
        maps.put("token", tokenandexpre[0]);
        maps.put("expre", tokenandexpre[1]);
        maps.put("op", action);
        maps.put("tid", tid);
        apiService.getCollectStatus(maps)
                .compose(RxTransformer.<CollectStatusBean>transform())
                .subscribe(new BaseObserver<CollectStatusBean>() {
                    @Override
                    public void onSuccess(CollectStatusBean collectStatusBean) {
                        String errmsg1 = collectStatusBean.getErrmsg();
                        String errnum = collectStatusBean.getErrnum();
                        // "E00000" is the success code that this request and the follow request
                        // both check.
                        if (errnum.equals("E00000")) {
                            ToastUtils.showShort("取消收藏成功");
                            mCollectAdapter.remove(position);
                        } else {
                            ToastUtils.showShort(errmsg1);
                        }

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    //点击关注
    private void doAttention(String s, Button mBtnUserAttention, CollectBean.DataBean mAttentionBean, TextView mTvUserFans, String str) {
        // Maps the row's mutual state to the request: "-1" and "2" send "add", every other value
        // sends "del".
        String op = "";
        if ("-1".equals(s) || "2".equals(s)) {
            op = "add";
        } else {
            op = "del";
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("op", op);
        map.put("fuid", mAttentionBean.getAuthorid());
        ApiEngine.getInstance().getApiService().getUserStatus(map)
                .compose(RxTransformer.<AttentionStatusBean>transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        // Only a success updates the button, fan count and bean; the server
                        // message is toasted in either case.
                        if ("E00000".equals(bean.getErrnum())) {
                            mBtnUserAttention.setText(str);
                            if ("-1".equals(s) || "2".equals(s)) {
                                // After a follow, the button uses the orange style and the fan
                                // count goes up by one; after an unfollow, it uses the blue style
                                // and the count goes down by one.
                                mBtnUserAttention.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_new_select));
                                mBtnUserAttention.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_bg_ff6600_5dp));
                                // Takes the number after the first space in text like "粉丝 12" and
                                // writes back "粉丝 13".
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) + 1));
                            } else {
                                mBtnUserAttention.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_17acf6));
                                mBtnUserAttention.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_bg_17acf6_5dp));
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) - 1));
                            }

                            // Stores the new state so the next click takes the opposite branch:
                            // "-1" becomes "0", "0" becomes "-1", "1" becomes "2", and "2" becomes
                            // "1".
                            switch (s) {
                                case "-1":
                                    mAttentionBean.setMutual("0");
                                    break;
                                case "0":
                                    mAttentionBean.setMutual("-1");
                                    break;
                                case "1":
                                    mAttentionBean.setMutual("2");
                                    break;
                                case "2":
                                    mAttentionBean.setMutual("1");
                                    break;
                            }
                        }
                        ToastUtilNew.showTextToast(getActivity(), bean.getErrmsg());
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }


    //跳转到文章
    private void ryItemOnClick(View view, int position) {
        // The position is checked against the adapter's current size before it is used.
        if (mCollectAdapter.getData().size() > 0 && mCollectAdapter.getData().size() > position) {
            CollectBean.DataBean mAttentionBean = mCollectAdapter.getData().get(position);
            Intent intent3 = new Intent(mActivity, ContentDetailNewActivity.class);
            intent3.putExtra("fid", mAttentionBean.getFid());
            intent3.putExtra("tid", mAttentionBean.getTid());
            intent3.putExtra("pid", mAttentionBean.getPid());
            startActivity(intent3);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtilNew.showTextToast(mActivity, message);
    }

    /**
     * Presenter callback for every page request. The endless listener is created lazily on the
     * first response, and its onLoadMore sets isAutoLoading before it requests.
     */
    @Override
    public void setUserCollect(List<CollectBean.DataBean> data) {
        if (mEndlessRecyclerOnScrollListener == null) {
            mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    page = currentPage;
                    isRefresh = false;
                    isAutoLoading = true;
                    mPresenter.sendUserCollect(token, page + "", userUid);
                }
            };
        }

        // Nothing is drawn if the adapter has not been created yet.
        if (mCollectAdapter == null) return;
        if (isRefresh == true) {
            this.mdata = data;
            // A refresh resets the endless listener back to page 1 so auto-loading starts over.
            mEndlessRecyclerOnScrollListener.setCurrentPage(1);
            mEndlessRecyclerOnScrollListener.reset(15, true);
            mCollectAdapter.replaceData(mdata);
            // An empty first page hides the list and shows the placeholder text instead.
            if (mdata.size() == 0) {
                mRecyclerview.setVisibility(View.GONE);
                tv_null_data.setVisibility(View.VISIBLE);
            } else {
                mRecyclerview.setVisibility(View.VISIBLE);
                tv_null_data.setVisibility(View.GONE);
            }
        } else {
            showLoadMore(data);
        }
    }

    /**
     * Appends only when the list already has rows, so a later page that follows an empty first
     * page is dropped. An empty page from a pull-up shows a toast; from auto-loading it is silent.
     */
    private void showLoadMore(List<CollectBean.DataBean> loadData) {
        if (loadData.size() == 0) {
            if (!isAutoLoading) {
                ToastUtilNew.showTextToast(mActivity, "没有更多数据");
            }
        }
        if (mdata.size() > 0) {
            mdata.addAll(loadData);
            mCollectAdapter.addData(loadData);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    public boolean useEventBus() {
        // Makes the base class register this fragment, so the three @Subscribe methods below
        // receive their events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(UserInfoBeanEvent userInfoBeanEvent) {
        // This uses the token carried by the event, not the stored field, and reloads page 1,
        // which replaces the list.
        String token = userInfoBeanEvent.getToken();
        page = 1;
        isRefresh = true;
        mPresenter.sendUserCollect(token, page + "", userUid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveItemEventBus(UserCollectEvent userCollectEvent) {
        //移除帖子
        CollectBean.DataBean dataItem = (CollectBean.DataBean) userCollectEvent.getDataItem();
        // Removes the row whose bean equals the event's item, then redraws the whole list.
        mCollectAdapter.getData().remove(dataItem);
        mCollectAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveDataEventBus(RemoveUserDataEvent removeUserDataEvent) {
        //清除数据
        mdata = new ArrayList<>();
        // Replaces the adapter data with the new empty list, which also empties the screen.
        mCollectAdapter.replaceData(mdata);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
            // Releases players only when one exists and its currentScreen is not 2; a player in
            // that state keeps playing.
            if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                Jzvd.releaseAllVideos();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same release rule as setUserVisibleHint, applied when the fragment pauses.
        Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
        if (currentJzvd != null && currentJzvd.currentScreen != 2) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy every player is released, with no check on its screen state.
        Jzvd.releaseAllVideos();
        if (mdata != null) {
            mdata.clear();
            mdata = null;
        }
        if (null != mRecyclerview) {
            // Drops the auto-play scroll listener, which holds this fragment and its layout
            // manager.
            mRecyclerview.clearOnScrollListeners();
        }

    }
}
