/*
 * Shows a pull-to-refresh list of hot items fetched from the server, and opens a detail screen for
 * the tapped entry. initData(Bundle) wires the adapter, layout manager and divider onto the bound
 * RecyclerView, starts the first load, then registers the refresh listener. Every load, first or
 * pulled, goes through the private initData(). That method builds request params, posts the hot
 * list request, and replaces the adapter data when the code is "E00000". Success and failure both
 * stop the refresh indicator, so a pull is always closed.
 */
package zxlt.com.zxlt.mvp.ui.activity.hot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseFragmentNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.decoration.DividerItemDecoration;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.hot.adapter.HotListAdapter;
import zxlt.com.zxlt.mvp.ui.activity.hot.bean.HotListBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class HotListFragment extends BaseFragmentNew implements BGAOnRVItemClickListener, OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate. They stay null when the fragment was created without
     * arguments.
     */
    private String mParam1;
    private String mParam2;
    @BindView(R.id.rv_hot_list)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout_hot_list)
    RefreshLayout mRefreshLayout;
    private HotListAdapter mAdapter;

    public HotListFragment() {
    }

    /**
     * The values go into the argument Bundle rather than into fields, so they outlive the
     * framework recreating the fragment and are read back in onCreate.
     */
    public static HotListFragment newInstance(String param1, String param2) {
        HotListFragment fragment = new HotListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter must exist before the first load below, because that load's success callback
        // writes into it.
        mAdapter = new HotListAdapter(mRv);
        mAdapter.setOnRVItemClickListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        initData();
        // The listener is registered after the first request is sent, so pulls are only handled
        // once the list is fully wired.
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_hot_list;
    }

    private void initData() {
        String[] tokenAndExpreByCid = TokenParamsUtils.getTokenAndExpreByCid("");
        Map<String, String> params = ParamsUtils.getParams(tokenAndExpreByCid);
        ApiEngine.getInstance()
                .getApiService()
                .postHotList(params)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<HotListBean>() {
                    @Override
                    public void onSuccess(HotListBean bean) {
                        // Runs before the code check, so the indicator stops even when the server
                        // rejects the request. A non-matching code keeps the old list and shows no
                        // message.
                        mRefreshLayout.finishRefresh();
                        if ("E00000".equals(bean.getErrnum())) {
                            mAdapter.setData(bean.getData());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Intent intent = new Intent(mActivity, ContentDetailNewActivity.class);
        // Sends the tid of the item at the tapped position as the "tid" extra. The position
        // indexes the data last given to the adapter by setData.
        intent.putExtra("tid", mAdapter.getItem(position).getTid());
        startActivity(intent);
    }

    /**
     * Public reload hook that takes the same path as a pull gesture.
     */
    public void doRefresh() {
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        doRefresh();
    }
}
