/*
 * Shows a pull-to-refresh V list fetched from the server, and opens the merchant home page for the
 * tapped entry. initData(Bundle) wires the adapter, layout manager and divider onto the bound
 * RecyclerView, starts the first load, then registers the refresh listener. Every load, first or
 * pulled, goes through the private initData(). That method builds request params, posts the V list
 * request, and replaces the adapter data only on the code "E00000". Success and failure both stop
 * the refresh indicator, so a pull never stays open.
 */
package zxlt.com.zxlt.mvp.ui.activity.hot;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseFragmentNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.decoration.DividerItemDecoration;
import zxlt.com.zxlt.mvp.ui.activity.hot.adapter.VListAdapter;
import zxlt.com.zxlt.mvp.ui.activity.hot.bean.VListBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class VListFragment extends BaseFragmentNew implements BGAOnRVItemClickListener, OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate. They stay null when no arguments were set.
     */
    private String mParam1;
    private String mParam2;
    @BindView(R.id.rv_v_list)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout_v_list)
    RefreshLayout mRefreshLayout;
    private VListAdapter mAdapter;

    public VListFragment() {
    }

    /**
     * The values are stored as fragment arguments, so they outlive the framework recreating the
     * fragment and are read back in onCreate.
     */
    public static VListFragment newInstance(String param1, String param2) {
        VListFragment fragment = new VListFragment();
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
        // The adapter is created before the first load below, because that load's success callback
        // calls setData on it.
        mAdapter = new VListAdapter(mRv);
        mAdapter.setOnRVItemClickListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        initData();
        // The listener is registered only after the first request is sent and the list is wired.
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_vlist;
    }

    private void initData() {
        String[] tokenAndExpreByCid = TokenParamsUtils.getTokenAndExpreByCid("");
        Map<String, String> params = ParamsUtils.getParams(tokenAndExpreByCid);
        ApiEngine.getInstance()
                .getApiService()
                .postVList(params)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<VListBean>() {
                    @Override
                    public void onSuccess(VListBean bean) {
                        // Stops the indicator before the code check, so a rejected request also
                        // ends the refresh. A non-matching code leaves the current list in place
                        // without a message.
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
        Bundle bundle = new Bundle();
        // Puts the uid of the item at the tapped position into the bundle under "uid".
        // ActivityUtils then starts the merchant home page with it.
        bundle.putString("uid", mAdapter.getItem(position).getUid());
        ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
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
