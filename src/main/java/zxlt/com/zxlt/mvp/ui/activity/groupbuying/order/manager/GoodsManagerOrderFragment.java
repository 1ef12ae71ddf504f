/*
 * Shows one user's order list, a page at a time, with pull-to-refresh and load-more, and fetches
 * every page through GoodsManagerOrderPresenter. The type and uid arguments from newInstance are
 * sent with every request, along with the current settlement filter and page number. When type is
 * "2", a radio-group header is added that swaps the settlement filter and reloads from page 1.
 * Each request sets isRefresh before it is sent, and bindGroupBuyingOrderData reads that flag to
 * either replace or append the rows. showMessage also ends both refresh indicators, so an error or
 * empty-page notice always stops the spinner.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.manager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsManagerListBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.detail.GoodsOrderDetailActivity;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link GoodsManagerOrderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GoodsManagerOrderFragment extends BaseMvpFragment<GoodsManagerOrderPresenter> implements GoodsManagerOrderContract.GoodsManagerOrderView, OnRefreshLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String type;
    /**
     * Sent with every request. It stays "0" unless the header radio group picks another value,
     * which happens only when type is "2".
     */
    private String settlement = "0";

    /**
     * True only when the type argument is "2". It decides whether initHeader runs, and it is also
     * handed to the adapter.
     */
    private boolean isConsumed;

    private String uid;

    private GoodsManagerOrderAdapter mAdapter;

    /**
     * The last page number whose data has been bound. Refresh and filter changes reset it to 1,
     * and a load-more response bumps it by one.
     */
    private int page = 1;
    /**
     * Tells bindGroupBuyingOrderData whether the next response replaces the list (true) or is
     * appended to it (false).
     */
    private boolean isRefresh = true;

    @BindView(R.id.recycleView_goods_manager_fragment)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout_goods_manager_fragment)
    SmartRefreshLayout mRefreshLayout;

    public GoodsManagerOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 type
     * @param param2 uid
     * @return A new instance of fragment GoodsManagerOrderFragment.
     */
    public static GoodsManagerOrderFragment newInstance(String param1, String param2) {
        GoodsManagerOrderFragment fragment = new GoodsManagerOrderFragment();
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
            type = getArguments().getString(ARG_PARAM1);
            uid = getArguments().getString(ARG_PARAM2);
            isConsumed = "2".equals(type);
        }
    }

    @Override
    protected GoodsManagerOrderPresenter createPresenter() {
        return new GoodsManagerOrderPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load uses page 1 while isRefresh still holds its initial true, so the response
        // replaces the adapter's data.
        mPresenter.postGoodsManagerOrderList(type, "", settlement, uid, "" + page);
        initRecycleView();
    }

    private void initRecycleView() {
        mAdapter = new GoodsManagerOrderAdapter(mRecycleView, isConsumed);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header-and-footer wrapper is installed so that a view added by initHeader appears
        // above the rows.
        mRecycleView.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        mRecycleView.addItemDecoration(BGADivider.newShapeDivider()
                .setColor(Color.parseColor("#F5F5F5"), false)
                .setSizeDp(5)
        );

        // Opens the detail screen, passing the tapped row's oid under the key "oid".
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("oid", mAdapter.getItem(position).getOid());
            ActivityUtils.startActivity(bundle, GoodsOrderDetailActivity.class);
        });

        if (isConsumed) {
            initHeader();
        }
    }

    private void initHeader() {
        // The view is inflated without a parent, so layout params are set explicitly: -1 is
        // MATCH_PARENT for width and -2 is WRAP_CONTENT for height.
        View view = View.inflate(getActivity(), R.layout.header_goods_manager_order, null);
        RadioGroup radioGroup = view.findViewById(R.id.rg_header_goods_manager);
        view.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));

        mAdapter.addHeaderView(view);

        // A filter change resets to page 1 in refresh mode, so the response replaces the list. A
        // checked id matching none of the three cases leaves settlement unchanged but still
        // reloads.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            page = 1;
            isRefresh = true;
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_all_header_goods_manager:
                    settlement = "0";
                    break;
                case R.id.rb_for_the_header_goods_manager:
                    settlement = "1";
                    break;
                case R.id.rb_clsd_header_goods_manager:
                    settlement = "2";
                    break;
            }
            mPresenter.postGoodsManagerOrderList(type, "", settlement, uid, "" + page);
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_goods_manager_order;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Used both for errors from the presenter and for the end-of-list notice, so it closes
        // both indicators whichever request was pending.
        ToastUtils.showLong(message);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void bindGroupBuyingOrderData(GoodsManagerListBean goodsManagerListBean) {
        if (isRefresh) {
            mAdapter.setData(goodsManagerListBean.getData());
            mRefreshLayout.finishRefresh();
        } else {
            // page advances only once data arrives, so a failed load-more leaves page unchanged
            // and the next attempt asks for the same page again.
            page++;
            mAdapter.addMoreData(goodsManagerListBean.getData());
            // A page with fewer than 50 rows counts as the last one: 50 rows give no notice, while
            // 30 rows show the toast and still append.
            if (goodsManagerListBean.getData().size() < 50) {
                showMessage("没有更多数据");
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The next page is requested and page is advanced only when its data arrives, so the
        // first load-more after a refresh asks for page 2.
        mPresenter.postGoodsManagerOrderList(type, "", settlement, uid, "" + (page + 1));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts at page 1 in replace mode with the current settlement filter kept.
        isRefresh = true;
        page = 1;
        mPresenter.postGoodsManagerOrderList(type, "", settlement, uid, "" + page);
    }
}
