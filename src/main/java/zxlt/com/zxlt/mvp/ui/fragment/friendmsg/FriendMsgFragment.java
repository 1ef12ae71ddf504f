/*
 * Shows the user's private conversations in a paged RecyclerView inside a SmartRefreshLayout, with
 * FriendMsgPresenter making the requests. Refresh requests set isRefresh true and a load-more sets
 * it false; setDataToRecycleView reads that flag when a response arrives to replace or append
 * rows, then recomputes the unread badge for MainActivity and the parent MsgFragment. While the
 * fragment is resumed, a Handler checks MainActivity.needRefresh every 10 seconds and asks for
 * message counts, and a non-zero private count reloads page 1. Event bus events reload the list
 * after login and clear it when user data is removed.
 */
package zxlt.com.zxlt.mvp.ui.fragment.friendmsg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.entity.FriendMsgNotificationListBean;
import zxlt.com.zxlt.mvp.entity.MsgNumberBean;
import zxlt.com.zxlt.mvp.entity.RemoveUserDataEvent;
import zxlt.com.zxlt.mvp.event.UserInfoBeanEvent;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.message.friendmsg.FriendMsgActivity;
import zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragment;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class FriendMsgFragment extends BaseMvpFragment<FriendMsgPresenter> implements FriendMsgContract.FriendView {

    List<FriendMsgNotificationListBean.DataBean> mData;
    /**
     * Page number counted from 1 and sent as a string. Load-more increments it, and the refresh
     * paths set it back to 1.
     */
    int page = 1;
    @BindView(R.id.recyclerview_friend_message)
    RecyclerView mRecyclerview;
    @BindView(R.id.smart_refresh_view_msg_friend)
    SmartRefreshLayout mSmartRefreshLayout;
    String token;
    FriendMsgListDataAdapter mFriendMsgAdapter;
    private MsgFragment msgFragment;
    private Handler mHandler;
    private Runnable mRunnable;

    public FriendMsgFragment() {
    }

    /**
     * The parent MsgFragment passed here also receives the friend badge state. With the
     * no-argument constructor it stays null, and only MainActivity is told.
     */
    public FriendMsgFragment(MsgFragment msgFragment) {
        this.msgFragment = msgFragment;
    }

    /**
     * Decides whether the next list response replaces the rows (true) or is appended (false). It
     * is read when the response arrives, so it reflects whichever request last set it.
     */
    private boolean isRefresh = true;
    private Handler handler = new Handler();

    @Override
    public int bindLayout() {
        return R.layout.layout_fragment_message_friend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter must exist before any response arrives, since setDataToRecycleView returns
        // early without one.
        initRefreshLayout();
        setRefresh();
        isRefresh = true;
        mPresenter.getFriendMsg(token, "1");
    }

    @Override
    public void onStart() {
        super.onStart();
        token = SharedPrefsUtil.getStringPreference(mActivity, "token");
        // Loads page 1 again as a refresh each time the fragment starts, using the token read just
        // before.
        page = 1;
        isRefresh = true;
        mPresenter.getFriendMsg(token, page + "");
    }


    /**
     * 每间隔10秒检查一次，需要刷新时获取消息数量
     */
    @Override
    public void onResume() {
        super.onResume();
        // A new Handler and Runnable are created on each resume. onPause removes this runnable,
        // which stops the loop while the fragment is not in the foreground.
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // The next run is scheduled before the check, so polling continues every 10
                // seconds whatever the flag says. The first run happens at once through post.
                mHandler.postDelayed(this, 10 * 1000);
                if (MainActivity.needRefresh){
                    Log.i("wingyitu", "刷新: ");
                    mPresenter.getMsgNumber();
                }
                }
        };
        mHandler.post(mRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null){
            mHandler.removeCallbacks(mRunnable);
        }
    }

    private void reload() {
        mSmartRefreshLayout.autoRefresh();
    }

    private void setRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            showRefreshEvent();
            // The spinner is closed after 500 ms, whether or not the reload has returned.
            refreshLayout.finishRefresh(500);
        });

        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // For example, after page 1 the first pull-up requests page 2 and marks its response
            // for appending.
            page++;
            isRefresh = false;
            mPresenter.getFriendMsg(token, page + "");
            refreshLayout.finishLoadMore(500);
        });
    }

    private void showRefreshEvent() {
        // A request is made only while the fragment is visible. Otherwise page and isRefresh stay
        // unchanged.
        if (isVisible()) {
            page = 1;
            isRefresh = true;
            mPresenter.getFriendMsg(token, page + "");
        }
    }

    private void initRefreshLayout() {
        mData = new ArrayList<>();
        mFriendMsgAdapter = new FriendMsgListDataAdapter(R.layout.layout_message_ry_item, mData, this);
        mFriendMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
            ryItemOnClick(view, position);
        });

        mRecyclerview.setAdapter(mFriendMsgAdapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerview.setHasFixedSize(true);
    }

    //跳转聊天
    private void ryItemOnClick(View view, int position) {
        // The tapped row's touid and user name open the chat screen as the extras touid and title.
        String touid = mFriendMsgAdapter.getData().get(position).getTouid();
        Intent intent = new Intent(mActivity, FriendMsgActivity.class);
        intent.putExtra("touid", touid);
        intent.putExtra("title", mFriendMsgAdapter.getData().get(position).getTousername());
        startActivity(intent);
    }

    /**
     * Asks for confirmation before deleting. Only the right-hand button sends the delete for the
     * row's plid; bindDeleteSuccess then reloads page 1 once the delete is reported as successful.
     */
    public void ryItemLongClick(FriendMsgNotificationListBean.DataBean dataBean) {
        JavaBean bean = new JavaBean("", "确认删除吗", "取消", "确定");
        CustomDialog dialog = new CustomDialog(getActivity(), bean);
        dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onRightClick(String text) {
                mPresenter.postPrivateDel(dataBean.getPlid());
            }

            @Override
            public void onLeftClick(String text) {

            }
        });
        dialog.show();
    }


    @Override
    protected FriendMsgPresenter createPresenter() {
        return new FriendMsgPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtilNew.showTextToast(mActivity, msg);
    }

    @Override
    public void setDataToRecycleView(List<FriendMsgNotificationListBean.DataBean> list) {
        if (mFriendMsgAdapter == null) {
            return;
        }
        // On refresh, the received list object itself becomes mData and the adapter's rows are
        // replaced. Otherwise the page goes to showLoadMore to be appended.
        if (isRefresh) {
            mData = list;
            mFriendMsgAdapter.replaceData(mData);
            setMsgTag(mData);
        } else {
            showLoadMore(list);
        }
        int size = mFriendMsgAdapter.getData().size();
    }

    @Override
    public void setMsgNumber(MsgNumberBean.DataBean dataBean) {
        // A non-zero count of new private messages reloads page 1 as a refresh. The page counter
        // is set back to 1.
        if (dataBean.getPrivateX() != 0){
            page = 1;
            isRefresh = true;
            mPresenter.getFriendMsg(token, 1 + "");
        }
    }

    @Override
    public void bindDeleteSuccess() {
        // A successful delete reloads from page 1 through the same path as pull-to-refresh, so it
        // is skipped while the fragment is not visible.
        showRefreshEvent();
    }

    private void showLoadMore(List<FriendMsgNotificationListBean.DataBean> list) {
        if (mData.size() > 0) {
            mData.addAll(list);
            mFriendMsgAdapter.addData(list);
        } else {
            int s = mFriendMsgAdapter.getData().size();
            if (s != 0){
                ToastUtilNew.showTextToast(mActivity, "没有更多数据");
            }
        }
        setMsgTag(mData);
    }

    boolean msgTag=false;
    /**
     * Sets msgTag true as soon as one row has isnew equal to 1; for rows with 0, 1, 0 the loop
     * stops at the second. An empty list leaves msgTag as it was.
     */
    private void setMsgTag(List<FriendMsgNotificationListBean.DataBean> list) {
        for (FriendMsgNotificationListBean.DataBean dataBean : list) {
            if ("1".equals(dataBean.getIsnew())){
                msgTag = true;
                break;
            } else {
                msgTag = false;
            }
        }
        // getActivity returns null once the fragment is detached, and then the MainActivity badge
        // is skipped.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null){
            activity.setFriendMsgTag(msgTag);
        }
        if (msgFragment != null){
            msgFragment.setFriendTag(msgTag);
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(UserInfoBeanEvent event) {
        // Reloads page 1 with the token carried by the event instead of the stored field.
        String token = event.getToken();
        mPresenter.getFriendMsg(token, "1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveDataEventBus(RemoveUserDataEvent event) {
        // A fresh empty list replaces the rows, so the screen shows nothing after user data is
        // removed.
        mData = new ArrayList<>();
        mFriendMsgAdapter.replaceData(mData);
    }


    Runnable runnable = new Runnable() {
        public void run() {
            try {
                page = 1;
                isRefresh = true;
                mPresenter.getFriendMsg(token, page + "");
                handler.postDelayed(this, 11 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
