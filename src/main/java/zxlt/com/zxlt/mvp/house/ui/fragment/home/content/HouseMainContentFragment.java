/*
 * Shows one paged list of houses for a type passed in the arguments; the same type decides which
 * detail screen a tapped row opens. The MVP presenter fetches a page, and the answer comes back
 * through bindHouseHomeData or, on failure, through loadFailed. A parent screen drives paging by
 * calling refreshData or loadMoreData with its RefreshLayout. The fields page, isRefresh and
 * refreshLayout are shared between those calls and the callbacks, so requests must go through them
 * for each answer to be handled correctly.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home.content;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.house.bean.HouseHomeDataBean;
import zxlt.com.zxlt.mvp.house.helper.HouseMainFragmentHelper;
import zxlt.com.zxlt.mvp.house.helper.adpter.HouseMainFragmentAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.NewHouseDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.rent.RentHouseActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold.ResoldHouseDetailActivity;

/**
 * Use the {@link HouseMainContentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HouseMainContentFragment extends BaseMvpFragment<HouseMainContentFragmentPresenter> implements HouseMainContentFragmentContract.HouseMainContentView {

    /**
     * Key under which newInstance stores the type that onCreate reads back.
     */
    private static final String ARG_PARAM1 = "type";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Expected to be "1", "2" or "3". It is sent with every request and picks the detail activity
     * on click.
     */
    private String mType;
    private String mParam2;
    @BindView(R.id.recycleView_hot_house_fragment)
    RecyclerView mRecycleViewHotHouseFragment;
    /**
     * One-based page number. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    /**
     * Tells the callbacks whether the pending answer replaces the list or is appended to it.
     */
    private boolean isRefresh = true;
    private HouseMainFragmentHelper mHelper;
    private HouseMainFragmentAdapter mAdapter;
    /**
     * Null until a parent calls refreshData or loadMoreData, so the first load from initData
     * finishes no indicator.
     */
    private RefreshLayout refreshLayout;

    public HouseMainContentFragment() {
        // Required empty public constructor
    }

    /**
     * @param type   Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HouseMainContentFragment.
     */
    public static HouseMainContentFragment newInstance(String type, String param2) {
        HouseMainContentFragment fragment = new HouseMainContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_hot_house;
    }

    @Override
    protected HouseMainContentFragmentPresenter createPresenter() {
        return new HouseMainContentFragmentPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The helper and adapter are created here, before the view exists, so initData only has to
        // attach them.
        mHelper = new HouseMainFragmentHelper();
        mAdapter = new HouseMainFragmentAdapter(mHelper);
        mAdapter.setOnItemClickListener((itemView, position, listDetailInfo) -> {
            Bundle bundle = new Bundle();
            String type = mType;
            // Each type opens its own detail screen, passing the row id as a string under its own
            // key. Any other type ignores the tap.
            switch (type) {
                case "1":
                    bundle.putString("newHouseId", "" + listDetailInfo.getId());
                    ActivityUtils.startActivity(bundle, NewHouseDetailActivity.class);
                    break;
                case "2":
                    bundle.putString("resoldHouseId", "" + listDetailInfo.getId());
                    ActivityUtils.startActivity(bundle, ResoldHouseDetailActivity.class);
                    break;
                case "3":
                    bundle.putString("rentHouseId", "" + listDetailInfo.getId());
                    ActivityUtils.startActivity(bundle, RentHouseActivity.class);
                    break;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecycleViewHotHouseFragment.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleViewHotHouseFragment.setAdapter(mAdapter);
        // The first request uses page 1 and the initial true of isRefresh, so its answer replaces
        // the module data. Placeholder rows are requested right after it.
        mPresenter.getHouseHomeData(mType, page + "");
        mHelper.notifyLoadingDataChanged(0, 4);
    }

    public void refreshData(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        page = 1;
        isRefresh = true;
        // Loading placeholders are requested again, as in initData, before page 1 is fetched.
        mHelper.notifyLoadingDataChanged(0, 4);
        mPresenter.getHouseHomeData(mType, page + "");
    }

    public void loadMoreData(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        page += 1;
        isRefresh = false;
        mPresenter.getHouseHomeData(mType, page + "");
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void bindHouseHomeData(HouseHomeDataBean houseHomeDataBean) {
        if (isRefresh) {
            if (refreshLayout != null) refreshLayout.finishRefresh();
            // A refresh replaces the module's data with the new page.
            mHelper.notifyModuleDataChanged(houseHomeDataBean.getData(), 0);
        } else {
            if (refreshLayout != null) refreshLayout.finishLoadMore();
            mHelper.addData(houseHomeDataBean.getData());
            // A page shorter than 10 items is treated as the last one. For example, 7 items are
            // appended and the toast is shown, but further load-more calls are still allowed.
            if (houseHomeDataBean.getData().size() < 10) {
                showMessage("没有更多数据");
            }
        }
    }

    @Override
    public void loadFailed() {
        // A failed page ends the pull and is asked for again by the next load-more.
        if (isRefresh) {
            if (refreshLayout != null) refreshLayout.finishRefresh();
        } else {
            // Going from 3 back to 2 means the next loadMoreData, which adds one first, requests
            // page 3 again. A failed refresh leaves page at 1.
            page -= 1;
            if (refreshLayout != null) refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
