/*
 * Shows one tab's paged list of group-buying items for parent id mParam1 and subcategory id
 * mParam2. initData sets up the list and requests page 1. Pull-to-refresh resets to page 1 and
 * replaces the rows, while load-more advances the page and appends. The shared isRefresh flag
 * tells bindGroupBuyingData which of the two the pending reply belongs to and which refresh
 * animation to finish. Tapping a row opens GoodsDetailsActivity with that item's tid.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.classify;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GroupBuyingHomeBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails.GoodsDetailsActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.home.GroupBuyingHomeContract;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.home.GroupBuyingHomePresenter;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;

public class GroupBuyingClassifyFragment extends BaseMvpFragment<GroupBuyingHomePresenter> implements GroupBuyingHomeContract.GroupBuyingHomeView,OnRefreshLoadMoreListener {


    @BindView(R.id.recycleView_group_buying_classify_fragment)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout_group_buying_classify_fragment)
    SmartRefreshLayout mRefreshLayout;
    private GroupBuyingClassifyAdapter mAdapter;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam1 holds the parent id, and mParam2 the subcategory id, or "0" for the all-items tab.
     */
    private String mParam1;
    private String mParam2;

    /**
     * 1-based page number; it and isRefresh are written by the refresh callbacks and read when the
     * reply arrives.
     */
    private int page = 1;
    private boolean isRefresh = true;

    /**
     * Android recreates fragments through this empty constructor and restores their arguments, so
     * parameters travel in the Bundle.
     */
    public GroupBuyingClassifyFragment() {
    }

    public static GroupBuyingClassifyFragment newInstance(String param1, String param2) {
        GroupBuyingClassifyFragment fragment = new GroupBuyingClassifyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null and are sent to the presenter as null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_group_buying_classify;
    }

    @Override
    protected GroupBuyingHomePresenter createPresenter() {
        return new GroupBuyingHomePresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Must run before the request, because bindGroupBuyingData uses mAdapter and
        // mRefreshLayout.
        initRecycleView();

        // The first load uses the default isRefresh true, so its result replaces rather than
        // appends.
        mPresenter.postGroupBuyingHome(mParam1,mParam2,page+"");


    }

    /**
     * 初始化 RecycleView
     */
    private void initRecycleView() {
        mAdapter = new GroupBuyingClassifyAdapter(mRecycleView);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter's header/footer wrapper is what the RecyclerView displays.
        mRecycleView.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        // Draws a 5dp #F5F5F5 gap between rows.
        BGADivider shapeDivider = BGADivider.newShapeDivider().setColor(Color.parseColor("#F5F5F5"), false).setSizeDp(5);
        mRecycleView.addItemDecoration(shapeDivider);

        mAdapter.setOnRVItemClickListener((group, view, position) -> {
            Bundle bundle=new Bundle();
            // position indexes the adapter's current data list, so the tid matches the tapped row.
            bundle.putString("tid",mAdapter.getData().get(position).getTid());
            ActivityUtils.startActivity(bundle,GoodsDetailsActivity.class);
        });
    }


    @Override
    public void bindClassifyData(TradeClassBean classBean) {

    }

    @Override
    public void bindGroupBuyingData(GroupBuyingHomeBean.DataBean dataBean) {

        // Example: after onLoadMore moved to page 2, isRefresh is false, so page 2's items are
        // appended after page 1's.
        if (isRefresh){
            mAdapter.setData(dataBean.getList());
            mRefreshLayout.finishRefresh();
        }else{
            mAdapter.addMoreData(dataBean.getList());
            // An appended page with fewer than 50 items is treated as the last; for instance, 20
            // items show the toast.
            if (dataBean.getList().size()<50){
                showMessage("没有更多数据");
            }
            mRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Set before the request so the reply is appended.
        isRefresh=false;
        page++;
        mPresenter.postGroupBuyingHome(mParam1,mParam2,page+"");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh=true;
        // Reset so the next load-more after a refresh requests page 2 again.
        page=1;
        mPresenter.postGroupBuyingHome(mParam1,mParam2,page+"");
    }
}
