/*
 * Shows a paged, pull-to-refresh list of the user's group-buying orders of one type. The fragment
 * asks the presenter for a page, the presenter gets it from the model and hands the result back
 * through bindGroupBuyingOrderData or showMessage. The fields isRefresh, page and isComment are
 * shared by every request path: initial load, refresh, load-more, the filter header and the
 * event-bus refresh. Tapping an order opens its detail screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.event.EventRewardDetailRefresh;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.MyGroupBuyingOrderBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.detail.GoodsOrderDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPayBean;

/**
 * Use the {@link MyGroupBuyingOrderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyGroupBuyingOrderFragment extends BaseMvpFragment<MyGroupBuyingOrderPresenter> implements MyGroupBuyingOrderContract.MyGroupBuyingView, OnRefreshLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Decides whether the next response replaces the list (true) or is appended to it (false), so
     * set it before each request is sent.
     */
    private boolean isRefresh = true;
    /**
     * One-based page number, sent as a string.
     */
    private int page = 1;
    /**
     * Stays empty unless the type is "3", in which case it starts at "0" and the header radio
     * buttons change it.
     */
    private String isComment = "";

    private MyGroupBuyingOrderAdapter mAdapter;


    @BindView(R.id.recycleView_group_buying_classify_fragment)
    RecyclerView mRecycleView;

    @BindView(R.id.refreshLayout_group_buying_classify_fragment)
    SmartRefreshLayout mRefreshLayout;


    public MyGroupBuyingOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyGroupBuyingOrderFragment.
     */
    public static MyGroupBuyingOrderFragment newInstance(String param1, String param2) {
        MyGroupBuyingOrderFragment fragment = new MyGroupBuyingOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the public constructor is used directly, and mParam1 then
        // stays null and is sent as the order type.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }



    @Override
    protected MyGroupBuyingOrderPresenter createPresenter() {
        return new MyGroupBuyingOrderPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my_group_buying_order;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initRecycleView();
        // initRecycleView must run first: it creates the adapter that the response is bound to and
        // sets isComment for type "3" before this first request.
        mPresenter.postMyGroupBuyingOrderList(mParam1, isComment, page + "");
    }

    private void initRecycleView() {
        mAdapter = new MyGroupBuyingOrderAdapter(mRecycleView,this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header-and-footer wrapper is what the RecyclerView shows, so the header added in
        // initHeader appears above the orders.
        mRecycleView.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        mRecycleView.addItemDecoration(
                BGADivider.newShapeDivider().
                        setColor(Color.parseColor("#F5F5F5"), false).
                        setSizeDp(5));

        mAdapter.setOnRVItemClickListener((parent, itemView, position) ->{
            Bundle bundle = new Bundle();
            // The detail screen gets the order id and is told the viewer is the customer.
            bundle.putString("oid", mAdapter.getItem(position).getOid());
            bundle.putBoolean("isCustomer", true);
            ActivityUtils.startActivity(bundle, GoodsOrderDetailActivity.class);
        });
        // Only type "3" gets the filter header and a non-empty comment filter.
        if ("3".equals(mParam1)) {
            isComment = "0";
            initHeader();
        }
    }

    private void initHeader() {
        View view = View.inflate(getActivity(), R.layout.header_goods_manager_order, null);
        RadioGroup radioGroup = view.findViewById(R.id.rg_header_goods_manager);
        RadioButton rbForThe = view.findViewById(R.id.rb_for_the_header_goods_manager);
        RadioButton rbClsd = view.findViewById(R.id.rb_clsd_header_goods_manager);
        rbForThe.setText("待确认");
        rbClsd.setText("已确认");

        view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));

        mAdapter.addHeaderView(view);
        // Any change of checked button restarts from page 1 in replace mode; for example, checking
        // the third button sends is_comment "2" with p "1".
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            page = 1;
            isRefresh = true;
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_all_header_goods_manager:
                    isComment = "0";
                    break;
                case R.id.rb_for_the_header_goods_manager:
                    isComment = "1";
                    break;
                case R.id.rb_clsd_header_goods_manager:
                    isComment = "2";
                    break;

            }
            mPresenter.postMyGroupBuyingOrderList(mParam1, isComment, page + "");

        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(EventRewardDetailRefresh m) {
        // autoRefresh runs the refresh listener, so onRefresh reloads page 1 with the current
        // filter after the event arrives.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The presenter also routes request errors here, so both refresh and load-more indicators are
     * stopped and none keeps spinning after a failure.
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void bindGroupBuyingOrderData(MyGroupBuyingOrderBean data) {
        // isRefresh was set by whichever action sent the request, so a refresh or filter change
        // replaces the rows and a load-more appends them.
        if (isRefresh) {
            mAdapter.setData(data.getData());
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addMoreData(data.getData());
            // A page with fewer than 50 items is treated as the last page; for example, 30 items
            // on page 3 shows the toast, which also finishes load-more.
            if (data.getData().size() < 50) {
                showMessage("没有更多数据");
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void bindGoodsPay(RewardPayBean.DataBean data) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so from page 1 this asks for "2".
        isRefresh = false;
        page++;
        mPresenter.postMyGroupBuyingOrderList(mParam1, isComment, page + "");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        mPresenter.postMyGroupBuyingOrderList(mParam1, isComment, page + "");
    }
}
