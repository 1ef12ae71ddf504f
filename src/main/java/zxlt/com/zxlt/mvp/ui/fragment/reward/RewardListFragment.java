/*
 * Shows one paged list of rewards, filtered by the two arguments given to newInstance and by an
 * optional category id. initData wires up the adapter and the refresh and load-more listener, then
 * makes the first request. onRefresh, onLoadMore, refreshData and getClassifyData each set the
 * shared page and isRefresh fields before calling getRewardList, and the reply reads those fields
 * when it arrives. A refresh reply replaces the list and a load-more reply is appended. When the
 * host is RewardHomeActivity, the fragment also stops that activity's refresh layout and may fill
 * its marquee. Tapping an eligible row opens RewardDetailActivity with the row's tid.
 */
package zxlt.com.zxlt.mvp.ui.fragment.reward;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseFragmentNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.reward.RewardHomeActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

/**
 * 描述：带有列表的fragment-- 所有悬赏
 */
public class RewardListFragment extends BaseFragmentNew implements OnRefreshLoadMoreListener, BGAOnRVItemClickListener {

    /**
     * Bundle keys for the two arguments: param1 is sent as "order" and param2 as "pid" in every
     * request.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.recycleView_reward_fragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout_reward_fragment)
    SmartRefreshLayout mRefreshLayout;

    private RewardListAdapter mAdapter;

    /**
     * Pages count from 1; refresh, refreshData and getClassifyData reset to 1, and load more adds
     * one before each request.
     */
    private int page = 1;
    /**
     * Chooses whether a reply replaces or appends the list and which finish call ends the spinner.
     * It must be set before getRewardList is called.
     */
    private boolean isRefresh = true;
    /**
     * Sent as the "id" parameter. It stays empty until getClassifyData stores a value, which is
     * then kept for every later refresh and load more.
     */
    private String id = "";

    public RewardListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the argument Bundle, and onCreate reads them back from there.
     */
    public static RewardListFragment newInstance(String param1, String param2) {
        RewardListFragment fragment = new RewardListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the empty constructor has no arguments, so both params stay null
        // and go into the request map as null values.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter and listener must exist before getRewardList runs, because the reply calls
        // both mAdapter and mRefreshLayout. The RecyclerView gets the header-and-footer wrapper,
        // not the adapter itself.
        mAdapter = new RewardListAdapter(mRecyclerView);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter.getHeaderAndFooterAdapter());

        //获取数据
        getRewardList();

        //点击事件
        mAdapter.setOnRVItemClickListener(this);
    }

    private void getRewardList() {

        Map<String, String> mapParams = new HashMap<>();
        String[] mvTokenExpre;
        // Index 0 of the returned array is sent as the token and index 1 as expre.
        mvTokenExpre = TokenParamsUtils.getTokenAndExpreByCid("");
        mapParams.put("expre", mvTokenExpre[1]);
        mapParams.put("token", mvTokenExpre[0]);
        mapParams.put("order", mParam1);
        mapParams.put("page", page + "");
        mapParams.put("pid", mParam2);
        mapParams.put("id", id);
        // The map is posted as it is right now, so page, isRefresh and id must already hold the
        // values wanted for this call.
        ApiEngine.getInstance().getApiService().postRewardList(mapParams)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<RewardListBean>() {
                    @Override
                    public void onSuccess(RewardListBean rewardListBean) {

                        // Only "E00000" counts as success; any other errnum fails as onFailure
                        // does and leaves the list unchanged.
                        if ("E00000".equals(rewardListBean.getErrnum())) {

                            if (isRefresh) {

                                // The marquee is filled only on a refresh reply, only when the
                                // host is RewardHomeActivity, and only when order is "0".
                                if ((getContext() instanceof RewardHomeActivity) && ("0".equals(mParam1))) {
                                    initMarqueenView(rewardListBean);
                                }

                                // The host activity has its own refresh layout, which is stopped
                                // here along with this fragment's layout.
                                if (getContext() instanceof RewardHomeActivity) {
                                    ((RewardHomeActivity) getContext()).mRefreshLayout.setRefreshing(false);
                                }
                                //刷新
                                mRefreshLayout.finishRefresh();
                                // setData replaces all rows with the new page, while addMoreData
                                // below appends to the rows already shown.
                                mAdapter.setData(rewardListBean.getData().getList());
                            } else {
                                //加载更多
                                mRefreshLayout.finishLoadMore();
                                mAdapter.addMoreData(rewardListBean.getData().getList());
                            }

                        } else {
                            onFailure(rewardListBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShort(message);
                        // The pull ends, and a failed page is asked for again by the next load more.
                        if (isRefresh) {
                            if (getContext() instanceof RewardHomeActivity) {
                                ((RewardHomeActivity) getContext()).mRefreshLayout.setRefreshing(false);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                            // Undoes the increment from onLoadMore. For example, if loading page 3
                            // fails, page drops back to 2.
                            page--;
                        }
                    }
                });
    }

    private void initMarqueenView(RewardListBean rewardListBean) {

        // The cast relies on the caller having checked that the host is RewardHomeActivity.
        RewardHomeActivity context = (RewardHomeActivity) getContext();

        List<String> info = new ArrayList<>();

        RewardListBean.DataBean.ProcessingBean processingBean = rewardListBean.getData().getProcessing();
        RewardListBean.DataBean.OverBean overBean = rewardListBean.getData().getOver();

        // Each line joins a label, the count, the total amount and its unit with fixed runs of
        // spaces. One line is for the processing group and one for the over group.
        info.add("   " + "进行中" + "   "+ processingBean.getTotal() + "         总金额   " + processingBean.getMoney() + " " + processingBean.getUnit());
        info.add("   " + "已完成" + "   "+ overBean.getTotal() + "         总金额   " + overBean.getMoney() + " " + overBean.getUnit());

        context.mMarqueeView.startWithList(info);
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Marks the reply as an append, then moves to the next page; for example, page 1 becomes
        // 2.
        isRefresh = false;
        page++;
        getRewardList();
    }

    /**
     * 下拉刷新第一页
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Returns to page 1, so the reply replaces the list.
        isRefresh = true;
        page = 1;
        getRewardList();
    }

    /**
     * Starts the new category from page 1, so its answer replaces the list.
     */
    public void getClassifyData(String id) {

        this.id = id;
        isRefresh = true;
        page = 1;
        getRewardList();
    }

    /**
     * Does the same as onRefresh but can be called from outside, and keeps the current id.
     */
    public void refreshData() {

        isRefresh = true;
        page = 1;
        getRewardList();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_reward_list;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

        // Rows with verify "2" show a toast and go no further. Rows with displayorder "4" or "7"
        // are ignored without any message. Every other row opens the detail screen.
        if ("2".equals(mAdapter.getItem(position).getVerify())) {

            ToastUtils.showShort("此订单已被撤销");
            return;
        }
        if ("4".equals(mAdapter.getItem(position).getDisplayorder()) || ("7".equals(mAdapter.getItem(position).getDisplayorder()))) {
            //已结算  结算中

            return;
        }


        Bundle bundle = new Bundle();
        // The detail screen receives only the row's tid, under the key "tid".
        bundle.putString("tid", mAdapter.getItem(position).getTid());
        ActivityUtils.startActivity(bundle, RewardDetailActivity.class);
    }
}
