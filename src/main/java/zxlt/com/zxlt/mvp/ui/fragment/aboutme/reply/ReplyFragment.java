/*
 * Shows a paged list of one user's replies, with a header radio group that picks reply level 1 or
 * 2, and handles follow, share and open actions on each row. Each fetch goes through the presenter
 * with token, uid, page and level, and the result comes back in setUserReply. That method replaces
 * the list when isRefresh is set and appends to it otherwise. Pull-to-refresh, the level buttons
 * and a user-change event reset page to 1 with isRefresh true, while pull-up and the endless
 * scroll listener advance page with isRefresh false. Scrolling drives video auto-play and release,
 * and hiding or pausing the fragment releases videos unless one is fullscreen.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.reply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.RemoveUserDataEvent;
import zxlt.com.zxlt.mvp.entity.UserReplyBean;
import zxlt.com.zxlt.mvp.entity.UserReplyEvent;
import zxlt.com.zxlt.mvp.event.UserInfoBeanEvent;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.UserOperationUtil;
import zxlt.com.zxlt.mvp.uitls.recycleview.EndlessRecyclerOnScrollListener;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.videoplayer.AutoPlayVideoUtils;

public class ReplyFragment extends BaseMvpFragment<ReplyPresenter> implements ReplyContract.ReplyView {

    @BindView(R.id.smart_refresh_view_head)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recycler_home_head_content)
    RecyclerView mRecyclerview;

    @BindView(R.id.tv_null_data)
    TextView tv_null_data;

    /**
     * True when the next setUserReply result should replace the list; false makes it append. Every
     * request site sets it before calling the presenter.
     */
    private boolean isRefresh = true;
    /**
     * True only for loads started by the endless scroll listener. showLoadMore then skips the
     * no-more-data toast on an empty page, which a pull-up load still shows.
     */
    private boolean isAutoLoading;
    /**
     * Page number, sent with each request as a string. Refresh paths reset it to 1, pull-up
     * increments it, and the scroll listener overwrites it with its own count.
     */
    int page = 1;
    ReplyListDataAdapter mReplyAdapter;
    /**
     * List backing the adapter. A refresh replaces it with the returned list, and load-more
     * appends to it alongside adapter.addData.
     */
    List<UserReplyBean.DataBean> mdata;

    boolean isCheckStatus = true;
    private LinearLayoutManager layoutManager;

    String uid;

    String token;

    String replyuid = "";

    @Override
    public int bindLayout() {
        return R.layout.layout_fragment_home_head_rynew;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read once here. Later changes arrive only through the UserInfoBeanEvent handler.
        token = SharedPrefsUtil.getStringPreference(mActivity, "token");

        // With arguments present, the uid comes from the "uid" key, so the list can belong to
        // another user. Without arguments it falls back to the stored own uid.
        Bundle bundle = getArguments();
        if (bundle != null) {
            uid = bundle.getString("uid");
        } else {
            uid = SharedPrefsUtil.getStringPreference(mActivity, "uId");
        }
        // The first page is requested before the adapter exists. setUserReply ignores any result
        // that arrives while the adapter is still null.
        mPresenter.sendUserReply(token, uid, page + "", level);
        initRecyclerView();
        setRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void reload() {
        mSmartRefreshLayout.autoRefresh();
    }

    private void setRefresh() {
        // Pull-down reloads page 1 through showRefreshEvent. The spinner closes after 500 ms
        // whether or not data has arrived.
        mSmartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            showRefreshEvent();
            refreshLayout.finishRefresh(500);
        });

        mSmartRefreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            // Pull-up advances the page and syncs the endless listener, so both load triggers
            // count from the same page. isRefresh false makes the result append.
            page++;
            if (mEndlessRecyclerOnScrollListener != null) {
                mEndlessRecyclerOnScrollListener.setCurrentPage(page);
            }
            isRefresh = false;
            isAutoLoading = false;
            mPresenter.sendUserReply(token, uid, page + "", level);
            refreshlayout.finishLoadMore(500);
        });
    }

    private void showRefreshEvent() {
        // Skipped while the fragment is not visible, so a pull or level change made then sends no
        // request.
        if (isVisible()) {
            page = 1;
            isRefresh = true;
            mPresenter.sendUserReply(token, uid, page + "", level);
        }
    }

    private void initRecyclerView() {
        mdata = new ArrayList<>();
        mReplyAdapter = new ReplyListDataAdapter(R.layout.layout_fragment_home_list_data_item, mdata, mActivity);
        mReplyAdapter.setOnItemClickListener((adapter, view, position) -> ryItemOnClick(view, position));
        mReplyAdapter.setOnItemChildClickListener((adapter, view, position) -> ryItemClickOnClick(view, position));
        mRecyclerview.setAdapter(mReplyAdapter);
        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setHasFixedSize(true);
        // The header is added as the first adapter row, so each data row sits one adapter position
        // after its index in getData().
        initHeaderView();

        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Auto-play is decided only when scrolling stops. The setting is read fresh each
                // time, so a change takes effect without a reload.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int videoFlag = SharedPrefsUtil.getIntegerPreference(mActivity, "auto_play", 99);
                    // 99 (unset) and 2 disable auto play
                    boolean autoPlayVideoFlag = videoFlag == 99 ? false : videoFlag == 2 ? false : true;
                    AutoPlayVideoUtils.onScrollPlayVideo(autoPlayVideoFlag, videoFlag, mRecyclerview, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition(), R.id.JZ_videoPlayer);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical movement releases videos across the visible positions; purely
                // horizontal scroll events are ignored.
                if (dy != 0) {
                    AutoPlayVideoUtils.onScrollReleaseAllVideos(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition(), 0.5f);
                }
            }
        });
    }

    //添加HeaderView
    private void initHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_reply_fragment_header, mRecyclerview, false);
        mReplyAdapter.addHeaderView(headerView);
        mRecyclerview.setAdapter(mReplyAdapter);

        mRgReplyLever = headerView.findViewById(R.id.rg_reply_fragment_header);
        mRbFirstLever = headerView.findViewById(R.id.rb_first_reply_fragment_header);
        mRbSecondLever = headerView.findViewById(R.id.rb_second_reply_fragment_header);
        //初始化HeaderView监听
        initHeaderListener();


    }

    //初始化HeaderView监听
    private void initHeaderListener() {
        mRgReplyLever.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Uses the group's checked id. Choosing a level resets to page 1 and replaces the
                // list with that level's replies.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_first_reply_fragment_header:
                        level = "1";
                        showRefreshEvent();
                        break;
                    case R.id.rb_second_reply_fragment_header:
                        level = "2";
                        showRefreshEvent();
                        break;
                }
            }
        });
    }

    private void ryItemClickOnClick(View view, int position) {
        UserReplyBean.DataBean attentionBean = mReplyAdapter.getData().get(position);
        String mutual = attentionBean.getMutual();
        String authorid = attentionBean.getAuthorid();
        String pid = attentionBean.getPid();
        String fid = attentionBean.getFid();
        String tid = attentionBean.getTid();
        String subject = attentionBean.getSubject();
        String message = attentionBean.getMessage();
        List<String> attach = attentionBean.getAttach();
        String shareurl = attentionBean.getShareurl();
        // position is a data index, but getViewByPosition takes an adapter position that counts
        // the header, hence position + 1.
        Button mBtnUserAttention = (Button) mReplyAdapter.getViewByPosition(position + 1, R.id.btn_head_user_attention);
        TextView mTvUserFans = (TextView) mReplyAdapter.getViewByPosition(position + 1, R.id.tv_head_user_fans);
        switch (view.getId()) {
            case R.id.iv_head_user_close:
                // Row operations need a login; an empty token only shows a login prompt.
                if (TextUtils.isEmpty(token)) {
                    ToastUtilNew.showTextToast(mActivity, "请登录");
                    return;
                }
                UserOperationUtil.UserOperation(mActivity, pid, fid, tid, authorid, attentionBean, "reply");
                break;

            case R.id.rl_ry_share_num:
                String shareimg = "";
                // The first attachment becomes the share image; with no attachments, an empty
                // string is passed.
                if (attach.size() > 0) {
                    shareimg = attach.get(0);
                }
                ShareWeiXinUtil.ShareFriends(mActivity, tid, subject, message, shareurl, shareimg, pid, fid);
                break;
            case R.id.rl_ry_read_num:
                ToastUtilNew.showTextToast(mActivity, "点击阅读" + mReplyAdapter.getData().get(position).getViews());
                break;
            case R.id.rl_ry_comment_num:
                Intent intent = new Intent(mActivity, ContentDetailNewActivity.class);
                intent.putExtra("fid", fid);
                intent.putExtra("tid", tid);
                intent.putExtra("pid", pid);
                startActivity(intent);
                break;
            case R.id.btn_head_user_attention:
                // The stored uid is compared with the author id, so a user cannot follow
                // themselves.
                if (!SharedPrefsUtil.getStringPreference(getActivity(), "uId").equals(authorid)) {
                    // One confirm dialog serves both unfollow cases. Its left button runs the
                    // unfollow, and the right button does nothing here.
                    JavaBean javaBean = new JavaBean("", "是否取消关注", "确定", "取消");
                    CustomDialog dialog = new CustomDialog(getActivity(), javaBean);
                    // mutual picks the action: "-1" and "2" follow at once, while "0" and "1"
                    // unfollow after confirmation. Any other value does nothing.
                    switch (mutual) {
                        case "-1":
                            doAttention("-1", mBtnUserAttention, attentionBean, mTvUserFans, "已关注");
                            break;
                        case "0":
                            dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                @Override
                                public void onLeftClick(String string) {
                                    doAttention("0", mBtnUserAttention, attentionBean, mTvUserFans, "+关注");
                                }

                                @Override
                                public void onRightClick(String string) {

                                }

                            });
                            dialog.show();

                            break;
                        case "1":

                            dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                @Override
                                public void onLeftClick(String string) {
                                    doAttention("1", mBtnUserAttention, attentionBean, mTvUserFans, "+已关注您");
                                }

                                @Override
                                public void onRightClick(String string) {

                                }

                            });
                            dialog.show();

                            break;
                        case "2":
                            doAttention("2", mBtnUserAttention, attentionBean, mTvUserFans, "相互关注");

                            break;
                    }
                } else {
                    ToastUtilNew.showTextToast(mActivity, "不能关注自己");
                }

                break;
            case R.id.iv_head_user_icon:

                if ("0".equals(mReplyAdapter.getData().get(position).getAuthorid())) {
                    ToastUtilNew.showTextToast(mActivity, "匿名用户");
                } else {
                    Intent intent1 = new Intent(mActivity, MerchantHomePageActivity.class);
                    intent1.putExtra("uid", mReplyAdapter.getData().get(position).getAuthorid());
                    mActivity.startActivity(intent1);
                }

                break;
            default:
                break;
        }
    }

    private void doAttention(String type, Button mBtnUserAttention, UserReplyBean.DataBean attentionBean, TextView mTvUserFans, String btnTextString) {
        // Types "-1" and "2" add a follow; "0" and "1" remove it.
        String op = "-1".equals(type) || "2".equals(type) ? "add" : "del";
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("op", op);
        map.put("fuid", attentionBean.getAuthorid());
        ApiEngine.getInstance().getApiService().getUserStatus(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {

                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        // Only errnum E00000 changes the button, count and bean. The server's
                        // message is shown in either case.
                        if ("E00000".equals(bean.getErrnum())) {
                            mBtnUserAttention.setText(btnTextString);
                            if ("-1".equals(type) || "2".equals(type)) {
                                mBtnUserAttention.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_new_select));
                                mBtnUserAttention.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_bg_ff6600_5dp));
                                // The fan count is parsed from text of the form label, space,
                                // number. For example, "粉丝 12" becomes "粉丝 13" here and "粉丝 11" in
                                // the unfollow branch. Text without a number after the first space
                                // throws.
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) + 1));
                            } else {
                                mBtnUserAttention.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_17acf6));
                                mBtnUserAttention.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_bg_17acf6_5dp));
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) - 1));
                            }
                            // Stores the new relation so the next tap takes the opposite action:
                            // "-1" becomes "0", "0" becomes "-1", "1" becomes "2", and "2" becomes
                            // "1".
                            switch (type) {
                                case "-1":
                                    attentionBean.setMutual("0");
                                    break;
                                case "0":
                                    attentionBean.setMutual("-1");
                                    break;
                                case "1":
                                    attentionBean.setMutual("2");
                                    break;
                                case "2":
                                    attentionBean.setMutual("1");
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

    /**
     * Created lazily by setUserReply after the first result arrives. It is null before that, which
     * the pull-up listener checks.
     */
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    private RadioButton mRbFirstLever, mRbSecondLever;
    private RadioGroup mRgReplyLever;
    /**
     * Reply level sent with every request. It starts at "1", and the header radio group switches
     * it between "1" and "2".
     */
    private String level = "1";

    private void ryItemOnClick(View view, int position) {
        // Checks that position falls inside the data list before opening the detail screen with
        // the row's fid, tid and pid.
        if (mReplyAdapter.getData().size() > 0 && mReplyAdapter.getData().size() > position) {
            UserReplyBean.DataBean attentionBean = mReplyAdapter.getData().get(position);
            Intent intent = new Intent(mActivity, ContentDetailNewActivity.class);
            intent.putExtra("fid", attentionBean.getFid());
            intent.putExtra("tid", attentionBean.getTid());
            intent.putExtra("pid", attentionBean.getPid());
            startActivity(intent);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtilNew.showTextToast(mActivity, message);
    }

    @Override
    public void setUserReply(List<UserReplyBean.DataBean> message) {
        // Scroll-based paging starts only once a first result has arrived, and the null check
        // keeps it to a single listener.
        if (mEndlessRecyclerOnScrollListener == null) {
            mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    page = currentPage;
                    isRefresh = false;
                    isAutoLoading = true;
                    mPresenter.sendUserReply(token, uid, page + "", level);
                }
            };
            mRecyclerview.addOnScrollListener(mEndlessRecyclerOnScrollListener);
        }
        if (mReplyAdapter == null) {
            return;
        }
        if (isRefresh) {
            // The returned list itself becomes mdata, so later appends go into it.
            mdata = message;
            // Keeps the scroll listener's page in step with the reset page after a refresh.
            mEndlessRecyclerOnScrollListener.setCurrentPage(1);
            mEndlessRecyclerOnScrollListener.reset(15, true);
            mReplyAdapter.replaceData(mdata);
            // An empty refreshed page hides the list and shows the empty-data text. Visibility
            // changes only on refresh, not on load-more.
            if (mdata.size() == 0) {
                mRecyclerview.setVisibility(View.GONE);
                tv_null_data.setVisibility(View.VISIBLE);
            } else {
                mRecyclerview.setVisibility(View.VISIBLE);
                tv_null_data.setVisibility(View.GONE);
            }
        } else {
            showLoadMore(message);
        }
    }

    private void showLoadMore(List<UserReplyBean.DataBean> message) {
        // An empty page from a pull-up shows a no-more-data toast; from the scroll listener it
        // stays silent.
        if (message.size() == 0 && !isAutoLoading) {
            ToastUtilNew.showTextToast(mActivity, "没有更多数据");
        }
        // Appends only when the list already has rows. After an empty refresh or a
        // RemoveUserDataEvent, loaded pages are not added until a refresh fills the list.
        if (mdata.size() > 0) {
            mdata.addAll(message);
            mReplyAdapter.addData(message);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected ReplyPresenter createPresenter() {
        return new ReplyPresenter(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(UserInfoBeanEvent userInfoBeanEvent) {
        // Reloads the new user's list from page 1, and the result replaces the list.
        this.token = userInfoBeanEvent.getToken();
        this.uid = userInfoBeanEvent.getUid();
        page = 1;
        isRefresh = true;
        mPresenter.sendUserReply(token, uid, page + "", level);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveItemEventBus(UserReplyEvent userReplyEvent) {
        // getDataItem carries the item itself, not an index. remove(Object) drops it by equality,
        // and the cast fails for any other type.
        UserReplyBean.DataBean dataItem = (UserReplyBean.DataBean) userReplyEvent.getDataItem();
        mReplyAdapter.getData().remove(dataItem);
        // The whole list is redrawn because only the item, not its index, is known.
        mReplyAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveDataEventBus(RemoveUserDataEvent userDataEvent) {
        // Empties the list by handing the adapter a fresh empty list. This also blocks load-more
        // appends until the next refresh.
        mdata = new ArrayList<>();
        mReplyAdapter.replaceData(mdata);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving view releases playing videos, except a fullscreen one, so playback does not go
        // on in a hidden page.
        if (isVisibleToUser == false) {
            Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
            // 2 = fullscreen
            if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                Jzvd.releaseAllVideos();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
        // Same rule as hiding: pausing releases videos unless one is fullscreen.
        if (currentJzvd != null && currentJzvd.currentScreen != 2) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy, every video is released, fullscreen or not. The scroll listeners are removed
        // so none fire for a finished fragment.
        Jzvd.releaseAllVideos();
        if (mdata != null) {
            mdata.clear();
            mdata = null;
        }
        if (mRecyclerview != null) {
            mRecyclerview.clearOnScrollListeners();
        }
    }
}
