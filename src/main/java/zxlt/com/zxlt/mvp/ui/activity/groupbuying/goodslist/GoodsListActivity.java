/*
 * Shows a paged, pull-to-refresh list of goods for the uid passed in the launching intent, and
 * opens a details screen when a row is tapped. initData reads the uid, sets up the list and
 * fetches page 1. onRefresh and onLoadMore reset or advance page and isRefresh, then call getData
 * again. The response callback reads isRefresh to decide whether the data replaces or extends the
 * adapter and which refresh-layout animation to end, so both fields must be set before each
 * request.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodslist;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsListBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails.GoodsDetailsActivity;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

/**
 * @description 商品列表
 */
public class GoodsListActivity extends BaseActivityNew implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycleView_goods_list_activity)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout_goods_list_activity)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Taken once from the intent extra "uid"; it derives the token parameters and is also sent as
     * the "uid" field of every request.
     */
    private String uid;
    /**
     * Read when the response arrives, not when the request starts, so it reflects whichever
     * refresh or load-more began last.
     */
    private boolean isRefresh = true;
    private int page = 1;
    private GoodsListAdapter mAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        uid = getIntent().getStringExtra("uid");

        initRecycleView();

        getData();
    }

    private void initRecycleView() {
        mAdapter = new GoodsListAdapter(mRecycleView);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        mRecycleView.addItemDecoration(BGADivider.newShapeDivider()
                .setColor(Color.parseColor("#F5F5F5"), false)
                .setSizeDp(5));
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Bundle bundle = new Bundle();
            // The tapped row's tid, under the key "tid", is the only value passed to the details
            // screen.
            bundle.putString("tid", mAdapter.getData().get(position).getTid());
            ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
        });
    }

    private void getData() {
        // The map starts from token parameters derived from uid; uid and the page as a decimal
        // string (e.g. "3") are then added to it.
        Map<String, String> map = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(uid));
        map.put("uid", uid);
        map.put("p", page + "");

        ApiEngine.getInstance()
                .getApiService()
                .postGoodsList(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<GoodsListBean>() {
                    @Override
                    public void onSuccess(GoodsListBean goodsListBean) {
                        // Only an errnum of "E00000" counts as success; any other value shows
                        // errmsg and just ends the running animation, leaving the list and page as
                        // they were.
                        if ("E00000".equals(goodsListBean.getErrnum())) {
                            if (isRefresh) {
                                mAdapter.setData(goodsListBean.getData());
                                mRefreshLayout.finishRefresh();
                            } else {
                                mRefreshLayout.finishLoadMore();
                                // A load-more page with fewer than 50 items is taken as the last
                                // one and a notice is shown, but its items are still appended;
                                // e.g. 12 items give the notice and 12 new rows.
                                if (goodsListBean.getData().size() < 50) {
                                    ToastUtils.showShort("没有更多了~");
                                }
                                mAdapter.addMoreData(goodsListBean.getData());
                            }
                        } else {
                            ToastUtils.showShort(goodsListBean.getErrmsg());
                            if (isRefresh) {
                                mRefreshLayout.finishRefresh();
                            } else {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShort(message);
                        if (isRefresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                            // Undoes the increment made in onLoadMore, so the next load-more asks
                            // for the same page again.
                            page--;
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back_goods_list_activity)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Both fields change before getData so the callback appends instead of replacing; e.g.
        // page 2 becomes 3 and "p" is sent as "3".
        isRefresh = false;
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1 in replace mode, so the next successful response overwrites everything
        // loaded so far.
        isRefresh = true;
        page = 1;
        getData();
    }
}
