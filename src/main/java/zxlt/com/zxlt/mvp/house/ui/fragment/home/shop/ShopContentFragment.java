/*
 * Shows a shop listing screen made of a category grid, a filter drop-down and a paged list with
 * pull-to-refresh and load-more. Every request goes through the presenter with the current page
 * and the accumulated filter map. The answer comes back in bindShopHomeData or loadFailed. The
 * isRefresh flag starts true and is then set by onRefresh, onLoadMore and onFilterDone; it decides
 * whether a result replaces the list or extends it. Taps on the grid or on a list row open other
 * screens, using values taken from the loaded data.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.event.EventPublishHouseSuccess;
import zxlt.com.zxlt.mvp.house.bean.ShopHomeBean;
import zxlt.com.zxlt.mvp.house.helper.BaseHelperAdapter;
import zxlt.com.zxlt.mvp.house.helper.HouseMainFragmentHelper;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.shop.ShopDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.DropDownMenu;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.adapter.DropMenuAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.view.OnFilterDoneListener;
import zxlt.com.zxlt.mvp.house.ui.activity.home.shoplist.ShopSubclassListActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.my.HouseMyActivity;
import zxlt.com.zxlt.mvp.house.ui.fragment.home.adapter.shop.ShopHomeNavAdapter;
import zxlt.com.zxlt.mvp.house.ui.fragment.home.adapter.shop.ShopListFragmentAdapter;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;

/**
 * 商铺-内容
 * Use the {@link ShopContentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShopContentFragment extends BaseMvpFragment<ShopContentFragmentPresenter> implements ShopContentFragmentContract.ShopContentView, OnRefreshLoadMoreListener, OnFilterDoneListener, AdapterView.OnItemClickListener, BaseHelperAdapter.OnItemClickListener<MultiTypeEntity> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private ShopHomeNavAdapter mNavAdapter;
    @BindView(R.id.gridView_shop_content_fragment)
    NoSlidingGridView mGridView;
    private ShopListFragmentAdapter mAdapter;
    private HouseMainFragmentHelper mHelper;
    @BindView(R.id.appbar_shop_content_fragment)
    AppBarLayout mAppbar;
    @BindView(R.id.recycleView_shop_content_fragment)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout_house_list_activity)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page number of the last request: reset to 1 by refresh and filtering, raised by each
     * load-more and lowered again when that load fails.
     */
    private int page = 1;
    /**
     * Filter values sent with every request; onFilterDone merges new values in, so keys from
     * earlier filters stay until a later filter overwrites them.
     */
    private Map<String, String> paramMap = new HashMap<>();
    private DropMenuAdapter menuAdapter;
    @BindView(R.id.dropDownMenu_shop_content_fragment)
    DropDownMenu mDropDownMenu;

    /**
     * Chooses the branch in bindShopHomeData and loadFailed; it starts true so the first load from
     * initData is handled as a refresh.
     */
    private boolean isRefresh = true;
    /**
     * Category list from the latest response; grid positions in onItemClick index into it, so it
     * must match what the nav adapter shows.
     */
    private List<ShopHomeBean.DataBean.ClassBean> mClassBeans;

    public ShopContentFragment() {
        // Required empty public constructor
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishHouseSuccess(EventPublishHouseSuccess event) {
        Log.i("devlog", "商铺 onPublishHouseSuccess: ");
        // autoRefresh goes through the listener set in initData, so onRefresh reloads page 1 with
        // the current filters.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ShopContentFragment.
     */
    public static ShopContentFragment newInstance(String param1, String param2) {
        ShopContentFragment fragment = new ShopContentFragment();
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

        // Helper and adapter are built here, before initData attaches the adapter to the
        // RecyclerView and feeds data through the helper.
        mHelper = new HouseMainFragmentHelper();
        mAdapter = new ShopListFragmentAdapter(mHelper);

    }

    @Override
    protected ShopContentFragmentPresenter createPresenter() {
        return new ShopContentFragmentPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_shop_content;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mNavAdapter = new ShopHomeNavAdapter(getActivity(), true);
        mGridView.setAdapter(mNavAdapter);
        mGridView.setOnItemClickListener(this);

        // First request is page 1 with an empty filter map; isRefresh is still true, so its answer
        // goes through the refresh branch.
        mPresenter.getShopHomeData(page + "", paramMap);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(mAdapter);
        mHelper.notifyLoadingDataChanged(0, 4);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void bindShopHomeData(ShopHomeBean bean) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();//结束刷新
            // The filter menu is built only from the first successful refresh, and later responses
            // do not change its options.
            if(menuAdapter==null){
                menuAdapter = new DropMenuAdapter(getActivity(), bean.getData().getSearchShow(),bean.getData().getSearchHide(), this);
                mDropDownMenu.setMenuAdapter(menuAdapter);
            }
            // Clearing before adding makes a refresh or filter result replace the list instead of
            // appending to it.
            mHelper.clear();
            mHelper.notifyModuleDataChanged(bean.getData().getList(), 0);
        } else {
            //结束加载
            mRefreshLayout.finishLoadMore();
            mHelper.addData(bean.getData().getList());
        }

        // Every response, whether refresh or load-more, replaces the grid data with the categories
        // it carries.
        List<ShopHomeBean.DataBean.ClassBean> classX = bean.getData().getClassX();
        mClassBeans = classX;
        mNavAdapter.setData(classX);
    }


    @Override
    public void loadFailed() {
        // A failed page ends the pull and is asked for again by the next load-more.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            page--;
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Clearing isRefresh makes the answer be appended; for example, after page 1 is shown this
        // asks for page 2.
        isRefresh = false;
        //请求加载更多
        page++;
        mPresenter.getShopHomeData(page + "", paramMap);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //请求刷新
        isRefresh = true;
        page = 1;
        mPresenter.getShopHomeData(page + "", paramMap);
    }

    @Override
    public void onFilterDone(int position, Map<String, String> params) {
        // Filtering restarts at page 1 as a refresh, so the filtered result replaces the current
        // list.
        page = 1;
        isRefresh = true;
        //收缩
        paramMap.putAll(params);

        // Only prints the new filter entries; nothing in this loop changes the request.
        Iterator iter = params.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            // 获取key
            String key = (String) entry.getKey();
            // 获取value
            String val = (String) entry.getValue();
            System.out.println("Key = " + key + ", Value = " + val);

        }


        mDropDownMenu.close();
        mPresenter.getShopHomeData(page + "", paramMap);


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // A subclass of "0" marks the special entry, which opens the personal screen when a token
        // is saved and the login screen when it is not; any other value is passed on as
        // subclassId, with the entry's info as the title.
        if ("0".equals(mClassBeans.get(position).getSubclass())) {
            //专题
            String stringPreference = SharedPrefsUtil.getStringPreference(getActivity(), "token");
            if (TextUtils.isEmpty(stringPreference)) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                ActivityUtils.startActivity(HouseMyActivity.class);
            }

        } else {
            //常规分类
            Bundle bundle = new Bundle();
            bundle.putString("subclassId", mClassBeans.get(position).getSubclass());
            bundle.putString("titleString", mClassBeans.get(position).getInfo());

            ActivityUtils.startActivity(bundle, ShopSubclassListActivity.class);
        }
    }

    @Override
    public void onItemClick(View view, int position, MultiTypeEntity multiTypeEntity) {
        Bundle bundle = new Bundle();
        // The row entity's id is turned into the shopId string for the detail screen.
        bundle.putString("shopId", "" + multiTypeEntity.getId());
        ActivityUtils.startActivity(bundle, ShopDetailActivity.class);
    }

}
