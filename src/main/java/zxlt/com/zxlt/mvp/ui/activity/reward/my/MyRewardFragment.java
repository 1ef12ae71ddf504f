/*
 * Shows one reward list filtered by an order value, with pull-to-refresh and load-more paging.
 * newInstance stores the order in the arguments, onCreate reads it back, and initData attaches the
 * adapter and loads the first page. onRefresh and onLoadMore set page and isRefresh before calling
 * getRewardList, and the response handler reads isRefresh to decide whether to replace or append
 * the rows and which loading indicator to stop. Tapping a row opens its detail page unless the
 * row's verify value is "2".
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseFragmentNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.reward.adapter.MyRewardAdapter;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.MyRewardListBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class MyRewardFragment extends BaseFragmentNew implements OnRefreshLoadMoreListener, BGAOnRVItemClickListener {

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Order filter sent with every list request; stays null if the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;

    @BindView(R.id.recycleView_my_reward_fragment)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout_my_reward_fragment)
    SmartRefreshLayout mRefreshLayout;
    private MyRewardAdapter mAdapter;
    /**
     * 1-based page number sent as "p"; reset to 1 on refresh and raised by one on each load-more.
     */
    private int page = 1;
    /**
     * Tells the response handler whether the current request was a refresh, which replaces the
     * rows, or a load-more, which appends them.
     */
    private boolean isRefresh = true;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyRewardFragment.
     */
    public static MyRewardFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle rather than fields so the framework can restore them when it
        // recreates the fragment.
        MyRewardFragment fragment = new MyRewardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against a fragment created without newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load below runs with page 1 and isRefresh true, so its rows replace the empty
        // list; the views must already be bound when this runs.
        mAdapter = new MyRewardAdapter(mRecycleView);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The RecyclerView gets the adapter's header-and-footer wrapper, not the adapter itself.
        mRecycleView.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        //  获取列表
        getRewardList();
        mAdapter.setOnRVItemClickListener(this);
    }

    /**
     * 获取奖励列表
     */
    private void getRewardList() {
        Map<String, String> map = new HashMap<>();
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        map.put("expre", tokenAndExpreByUid[1]);
        map.put("token", tokenAndExpreByUid[0]);
        map.put("order", mParam1);
        // The page goes as a string; e.g. two load-mores from the start send "3".
        map.put("p", page + "");
        ApiEngine.getInstance().getApiService().postMyReward(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<MyRewardListBean>() {
                    @Override
                    public void onSuccess(MyRewardListBean myRewardListBean) {
                        if ("E00000".equals(myRewardListBean.getErrnum())) {
                            // isRefresh is read when the response arrives, so it reflects the most
                            // recent onRefresh or onLoadMore call.
                            if (isRefresh) {
                                mRefreshLayout.finishRefresh();
                                mAdapter.setData(myRewardListBean.getData().getResult());
                            } else {
                                mRefreshLayout.finishLoadMore();
                                mAdapter.addMoreData(myRewardListBean.getData().getResult());
                            }
                        } else {
                            // The indicator must still be stopped on an error code, otherwise the
                            // refresh or load-more spinner stays visible.
                            finishLoading();
                            ToastUtils.showShort(myRewardListBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        finishLoading();
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    private void finishLoading() {
        // Stops whichever indicator matches the request kind, without touching the list.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Switches to append mode and asks for the next page.
        isRefresh = false;
        page++;
        getRewardList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Returns to the first page so the response replaces the whole list.
        isRefresh = true;
        page = 1;
        getRewardList();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // A verify value of "2" shows a toast in place of the detail page; any other value opens
        // RewardDetailActivity with the row's tid.
        if ("2".equals(mAdapter.getItem(position).getVerify())) {
            ToastUtils.showShort("此订单已被撤销");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("tid", mAdapter.getItem(position).getTid());
            ActivityUtils.startActivity(bundle, RewardDetailActivity.class);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my_reward;
    }
}
