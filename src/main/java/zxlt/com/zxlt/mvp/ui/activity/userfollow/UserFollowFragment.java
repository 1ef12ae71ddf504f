/*
 * Shows one paged list of users for a given user id: follows, fans or friends, chosen by the type
 * argument. initData reads the arguments and the token, installs the pull-to-refresh and load-more
 * listeners, and asks the presenter for page 1. Each listener sends the same request with its own
 * page number. The presenter replies through setFollowDataToListView, which replaces or appends
 * rows depending on isLoadMore. Tapping a row's follow button either marks the row followed at
 * once and asks the presenter to add the follow, or opens a sheet to remove it.
 */
package zxlt.com.zxlt.mvp.ui.activity.userfollow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.FollowContract;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.FollowPresenter;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.adapter.FollowAdapter;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.adapter.FollowDataBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.widget.dialog.AlertDialog;

public class UserFollowFragment extends BaseMvpFragment<FollowPresenter> implements FollowContract.FollowView {

    @BindView(R.id.listview_view_filter)
    ListView mRecycleViewShow;

    @BindView(R.id.smart_refresh_follow_view_filter)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.iv_follow_num)
    TextView followNum;

    /**
     * Set by the two listeners just before each request, so the next reply knows whether to append
     * or replace.
     */
    private boolean isLoadMore;
    private FollowAdapter followAdapter;
    private String token;
    /**
     * Shared with the adapter, which renders it. It is changed in place and the adapter notified,
     * never replaced.
     */
    private List<FollowDataBean> followBeanList = new ArrayList<>();
    /**
     * The 1-based page number sent with each request.
     */
    private int page = 1;
    private String num;

    public UserFollowFragment() {
    }

    /**
     * t chooses the list: 0 is follows, 1 is fans, and any other value is friends. num is only
     * shown as the header count. They are kept in the arguments, so a page the system recreates
     * gets them back.
     */
    public UserFollowFragment(int t, String uid, String num) {
        Bundle args = new Bundle();
        args.putInt("type", t);
        args.putString("uid", uid);
        args.putString("num", num);
        setArguments(args);
    }

    /**
     * Read from the arguments in initData.
     */
    private int type = 0; // 0)我的(别人)关注。1)我的(别人)粉丝。2)我的(别人)好友
    private String uid;

    @Override
    public int bindLayout() {
        return R.layout.fragment_user_follow;
    }

    @Override
    protected FollowPresenter createPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        uid = getArguments().getString("uid");
        num = getArguments().getString("num");
        // The token read here goes with every list request and follow change.
        token = SharedPrefsUtil.getStringPreference(getContext(), "token");
        // Must come before reload, so the refresh listener is installed when the refresh starts.
        initRefreshLayout();
        reload();

        // The adapter gets followBeanList itself, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        followAdapter = new FollowAdapter(getContext(), followBeanList, R.layout.follow_item_layout);
        mRecycleViewShow.setAdapter(followAdapter);
        if (type == 0) {
            followNum.setText("关注数 " + num);
            // type picks the list name sent to the presenter: 0 gives "fng", 1 gives "fans", and
            // any other value gives "friend". The same mapping is repeated in both listeners.
            mPresenter.sendFollowInfo(token, "fng", "time", uid, "", page + "");
        } else if (type == 1) {
            followNum.setText("粉丝数 " + num);
            mPresenter.sendFollowInfo(token, "fans", "time", uid, "", page + "");
        } else {
            followNum.setText("好友数 " + num);
            mPresenter.sendFollowInfo(token, "friend", "time", uid, "", page + "");
        }
    }


    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The header closes 500 ms later whether or not the reply has come.
            refreshLayout.finishRefresh(500);
            // A refresh always restarts at page 1 and marks the coming reply as a replacement.
            page = 1;
            isLoadMore = false;
            if (type == 0) {
                mPresenter.sendFollowInfo(token, "fng", "time", uid, "", page + "");
            } else if (type == 1) {
                mPresenter.sendFollowInfo(token, "fans", "time", uid, "", page + "");
            } else {
                mPresenter.sendFollowInfo(token, "friend", "time", uid, "", page + "");
            }


        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(500);
            // page goes up before the request, so from page 1 the first load-more asks for page 2.
            page++;
            isLoadMore = true;
            if (type == 0) {
                mPresenter.sendFollowInfo(token, "fng", "time", uid, "", page + "");
            } else if (type == 1) {
                mPresenter.sendFollowInfo(token, "fans", "time", uid, "", page + "");
            } else {
                mPresenter.sendFollowInfo(token, "friend", "time", uid, "", page + "");
            }
        });
    }


    public void reload() {
        mSmartRefreshLayout.autoRefresh();
    }


    @Override
    public void setFollowDataToListView(List<FollowDataBean> followDataBeanList) {

        if (!isLoadMore) {
            // Example: page 1 brings 10 rows, and a load-more adds page 2's 10 for 20 in all. A
            // pull-to-refresh then clears the list and leaves only page 1's rows.
            followBeanList.clear();
        }
        followBeanList.addAll(followDataBeanList);
        initListView();


    }

    private void initListView() {
        followAdapter.notifyDataSetChanged();
        // The listener is set again on every delivery, replacing the previous one.
        followAdapter.setListener(new FollowAdapter.OnViewClickListener() {
            @Override
            public void onIconClick(String url) {
                Intent intent = new Intent(getContext(), MerchantHomePageActivity.class);
                // The url passed in is sent as the uid extra of the page to open.
                intent.putExtra("uid", url);
                startActivity(intent);
            }

            @Override
            public void onFollowClick(FollowDataBean followDataBean) {
                // A mutual of "0" or "1" counts as followed, so the tap offers to unfollow; any
                // other value is treated as not followed.
                if (followDataBean.getMutual().equals("0") || followDataBean.getMutual().equals("1")) {
                    cancelFollowDialog(followDataBean);
                } else {
                    // The row shows as followed at once, before the presenter reports back.
                    followDataBean.setMutual("0");
                    followAdapter.notifyDataSetChanged();
                    mPresenter.getUserStatus(token, "add", followDataBean.getFuid());
                }
            }
        });
    }

    private void cancelFollowDialog(FollowDataBean followDataBean) {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setContentView(R.layout.layout_dialog_head_item_close)
                .formBottom(true)
                .fullWidth()
                .show();
        Button mBtnNoInterest = (Button) alertDialog.getView(R.id.btn_no_interest);
        Button mBtnShield = (Button) alertDialog.getView(R.id.btn_shield);
        Button mBtnReport = (Button) alertDialog.getView(R.id.btn_report);
        Button mBtnCancel = (Button) alertDialog.getView(R.id.btn_cancel);

        // The sheet layout has four buttons: two are hidden, and the report button is relabelled
        // as the unfollow action.
        mBtnNoInterest.setVisibility(View.GONE);
        mBtnShield.setVisibility(View.GONE);
        mBtnReport.setText("取消关注");

        mBtnReport.setOnClickListener(view -> {
            // "2" shows the row as not followed, the state in which the next tap follows again.
            followDataBean.setMutual("2");
            followAdapter.notifyDataSetChanged();
            mPresenter.getUserStatus(token, "del", followDataBean.getFuid());
            alertDialog.dismiss();
        });

        mBtnCancel.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }
}
