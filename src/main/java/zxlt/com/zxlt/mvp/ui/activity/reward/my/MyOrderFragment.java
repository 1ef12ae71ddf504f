/*
 * Lists one category of the user's orders in a pull-to-refresh list. The order code arrives
 * through fragment arguments, and each request sends it with the token, expiry and current page
 * number. The page and isRefresh fields are shared between the refresh and load-more callbacks and
 * the response handler. The response handler uses isRefresh to decide whether to replace or append
 * the adapter's data. Tapping a row opens the order's detail, except for orders whose verify value
 * is "2".
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.my;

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

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseFragmentNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.reward.adapter.MyOrderAdapter;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.MyOrderListBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class MyOrderFragment extends BaseFragmentNew
        implements OnRefreshLoadMoreListener, BGAOnRVItemClickListener {
    @BindView(R.id.recycleView_my_order_fragment)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout_my_order_fragment)
    SmartRefreshLayout mRefreshLayout;

    /**
     * These keys tie newInstance to onCreate, so both must use the same strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private MyOrderAdapter mAdapter;

    /**
     * page counts from 1 and is reset on refresh. isRefresh tells the response handler which
     * refresh-layout animation to finish and whether to replace or append rows.
     */
    private int page = 1;
    private boolean isRefresh = true;

    public MyOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Values are passed through arguments, not fields, so they are restored when the system
     * recreates the fragment.
     */
    public static MyOrderFragment newInstance(String param1, String param2) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();

        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 stays null, and the request then sends a null order value.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * 绑定布局文件
     */
    @Override
    public int bindLayout() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new MyOrderAdapter(mRecycleView);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The RecyclerView gets the adapter's header-and-footer wrapper, not the adapter itself.
        mRecycleView.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        getRewardList();
        mAdapter.setOnRVItemClickListener(this);
    }

    private void getRewardList() {
        Map<String,String> params=new HashMap<>();
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        params.put("expre",tokenAndExpreByUid[1]);
        params.put("token",tokenAndExpreByUid[0]);
        params.put("order",mParam1);
        // The page number is sent as a string under key "p". For example, after two load-mores it
        // is "3".
        params.put("p",page+"");
        ApiEngine.getInstance().getApiService().postMyOrder(params)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<MyOrderListBean>() {
                    @Override
                    public void onSuccess(MyOrderListBean bean) {
                        if ("E00000".equals(bean.getErrnum())){
                            // On refresh the list is replaced with the response. On load-more the
                            // rows are appended after the existing ones.
                            if (isRefresh) {
                                mRefreshLayout.finishRefresh();
                                mAdapter.setData(bean.getData().getResult());
                            }else {
                                mRefreshLayout.finishLoadMore();
                                mAdapter.addMoreData(bean.getData().getResult());
                            }
                        }else {
                            // Both finish calls are made because the handler does not track which
                            // gesture started the request. Finishing an animation that is not
                            // running has no visible effect.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            ToastUtils.showShort(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the request asks for the next page. For
        // example, page 1 becomes 2.
        isRefresh = false;
        page++;
        getRewardList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // A refresh goes back to page 1, so the next load-more asks for page 2.
        page = 1;
        getRewardList();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // A verify value of "2" stops navigation and shows a toast instead. Any other value opens
        // RewardDetailActivity with the row's tid.
        if ("2".equals(mAdapter.getItem(position).getVerify())){
            ToastUtils.showShort("此订单已被撤销");
            return;
        }
        Bundle bundle=new Bundle();
        bundle.putString("tid",mAdapter.getItem(position).getTid());
        ActivityUtils.startActivity(bundle,RewardDetailActivity.class);
    }
}
