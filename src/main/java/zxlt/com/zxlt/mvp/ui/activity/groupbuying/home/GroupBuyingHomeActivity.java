/*
 * Shows a two-column grid of group-buying goods under a horizontally scrolling category header,
 * with pull-to-refresh and load-more paging, and delegates requests to GroupBuyingHomePresenter.
 * initData asks for categories with pid "0". When they are bound, bindClassifyData requests the
 * first goods page and builds the header, so goods are requested only after categories arrive.
 * Goods come back through bindGroupBuyingData, which uses page and isRefresh to replace or append.
 * A scroll listener on the category strip slides a progress line in proportion to how far the
 * strip has moved.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GroupBuyingHomeBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.classify.GroupBuyingClassifyActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails.GoodsDetailsActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.my.MyGroupBuyingOrderActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.adapter.IndustryCategoryAdapter;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;
import zxlt.com.zxlt.mvp.uitls.DensityUtil;
import zxlt.com.zxlt.mvp.uitls.UidUtils;

/**
 * @description 团购首页
 */
public class GroupBuyingHomeActivity extends BaseMvpActivity<GroupBuyingHomePresenter>
        implements GroupBuyingHomeContract.GroupBuyingHomeView, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_group_buying_home_activity)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout_group_buying_home_activity)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title_group_buying_home_activity)
    TextView mTvTitle;

    /**
     * A 1-based page passed as the third argument of postGroupBuyingHome; in this activity the pid
     * and id arguments are always empty strings.
     */
    private int page = 1;
    private boolean isRefresh = true;
    /**
     * Running total of the category strip's horizontal scroll in pixels, summed from each
     * onScrolled dx.
     */
    private int endX = 0;
    private GroupBuyingHomeAdapter mAdapter;

    @Override
    protected GroupBuyingHomePresenter createPresenter() {
        return new GroupBuyingHomePresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_buying_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        mTvTitle.setText(getIntent().getStringExtra("title"));

        initRecycleView();

        mPresenter.postClassifyData("0");
    }

    private void initRecycleView() {
        mAdapter = new GroupBuyingHomeAdapter(mRecycleView);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecycleView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecycleView.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        mRecycleView.addItemDecoration(new RecycleGridDivider(DensityUtil.dip2px(this, 10)));
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("tid", mAdapter.getData().get(position).getTid());
            ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
        });
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void bindGroupBuyingData(GroupBuyingHomeBean.DataBean bean) {
        // On load-more, only an empty page triggers the notice; e.g. a page of 0 items adds
        // nothing and shows it, while a page of 3 items is appended silently.
        if (isRefresh) {
            mAdapter.setData(bean.getList());
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addMoreData(bean.getList());
            if (bean.getList().size() == 0) {
                ToastUtils.showShort("没有更多数据");
            }
        }
    }

    @Override
    public void bindClassifyData(TradeClassBean bean) {
        // The first goods request uses the current page, which is 1 when reached from initData,
        // and it is issued before the header is built.
        mPresenter.postGroupBuyingHome("", "", page + "");
        addHeader(bean);
    }

    @OnClick({R.id.iv_back_group_buying_home_activity, R.id.iv_my_group_buying_home_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_group_buying_home_activity:
                finish();
                break;
            case R.id.iv_my_group_buying_home_activity: // 个人-订单页
                if (UidUtils.isLogin()) {
                    ActivityUtils.startActivity(MyGroupBuyingOrderActivity.class);
                } else {
                    ToastUtils.showShort("请先登录");
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, so "p" carries the next page; e.g. 1 becomes 2.
        page++;
        isRefresh = false;
        mPresenter.postGroupBuyingHome("", "", page + "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        mPresenter.postGroupBuyingHome("", "", page + "");
    }

    /**
     * Builds the category header from the yellow-page header layout, hiding its search box and one
     * other view, and fills a two-row horizontal grid with the categories. Each call adds another
     * header view to mAdapter.
     */
    private void addHeader(TradeClassBean bean) {
        View headerView = View.inflate(this, R.layout.header_yellow_page_category, null);
        RecyclerView categoryRecycler = headerView.findViewById(R.id.recycleView_header_yellow_page);
        headerView.findViewById(R.id.view_header_yellow_page).setVisibility(View.GONE);
        View progressLine = headerView.findViewById(R.id.line_progress_header_yellow_page);
        View backgroundLine = headerView.findViewById(R.id.line_background_header_yellow_page);

        SuperTextView searchTextView = headerView.findViewById(R.id.searchView_header_yellow_page);
        searchTextView.setVisibility(View.GONE);

        // Two rows laid out horizontally; e.g. 10 categories make a strip 5 columns wide.
        categoryRecycler.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, false));
        IndustryCategoryAdapter adapter = new IndustryCategoryAdapter(categoryRecycler);
        categoryRecycler.setAdapter(adapter);

        List<TradeClassBean.DataBean> data = bean.getData();
        // With fewer than 11 categories, the progress line and its track are hidden; e.g. 10 items
        // hide them and 11 show them.
        if (data.size() < 11) {
            backgroundLine.setVisibility(View.GONE);
            progressLine.setVisibility(View.GONE);
        }

        adapter.setData(data);
        mAdapter.addHeaderView(headerView);
        initRecycleViewListener(categoryRecycler, progressLine);
        adapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Entries whose id is "-1" ignore taps; the others open GroupBuyingClassifyActivity
            // with their id as "pid" and their name as "title".
            if ("-1".equals(data.get(position).getId())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("pid", data.get(position).getId());
            bundle.putString("title", data.get(position).getName());
            ActivityUtils.startActivity(bundle, GroupBuyingClassifyActivity.class);
        });
    }

    private void initRecycleViewListener(RecyclerView recyclerView, View line) {
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 可滑动的最大距离
                float maxRangeX = recyclerView.computeHorizontalScrollRange() + ScreenUtils.getScreenDensity() * 10 + 5;
                // The distance the strip can travel; e.g. 1535 minus a 1080-pixel screen width
                // gives 455.
                float maxX = maxRangeX - ScreenUtils.getScreenWidth();

                // 当前recycleview移动的距离
                endX += dx;

                // 设置进度线位置
                float progress = endX / maxX;
                // The line can move through its parent's width minus its own; e.g. 100 - 40 = 60,
                // so a progress of 0.2 shifts it 12 pixels.
                int lineMaxRange = ((ViewGroup) line.getParent()).getWidth() - line.getWidth();
                line.setTranslationX(lineMaxRange * progress);
            }
        });
    }

}
