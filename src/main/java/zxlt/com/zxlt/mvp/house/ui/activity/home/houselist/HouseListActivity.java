/*
 * Shows a paged list of houses of one kind, narrowed by a drop-down filter menu, and opens the
 * matching detail or publish screen. initData reads the kind and the title from the launching
 * Intent and asks the presenter for page 1. The presenter calls back bindHouseListData, which
 * either replaces the list or appends to it, depending on the isRefresh flag. That flag is set by
 * whichever path made the request: refresh, load more or filter done. page, isRefresh and paramMap
 * are shared by these three paths, so each path sets them before it calls the presenter. The
 * publish button first checks for a saved token, then fetches the shelf count before the publish
 * screen may open.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.event.EventPublishHouseSuccess;
import zxlt.com.zxlt.mvp.house.bean.HouseListBean;
import zxlt.com.zxlt.mvp.house.bean.ShelfNumBean;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.NewHouseDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.rent.RentHouseActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold.ResoldHouseDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.DropDownMenu;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.adapter.DropMenuAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.adapter.HouseListAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.view.OnFilterDoneListener;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.rent.RentPublishActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.resold.ResoldPublishActivity;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

public class HouseListActivity extends BaseMvpActivity<HouseListPresenter> implements HouseListContract.HouseListView, OnFilterDoneListener, OnRefreshLoadMoreListener, BGAOnRVItemClickListener {

    @BindView(R.id.tv_title_house_list_activity)
    TextView mTvTitle;
    @BindView(R.id.recycleView_house_list_activity)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout_house_list_activity)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.dropDownMenu_house_list_activity)
    DropDownMenu mDropDownMenu;

    /**
     * Page number sent with the next request: reset to 1 on refresh and on filter, and incremented
     * on load more.
     */
    private int page = 1;
    /**
     * Tells bindHouseListData whether the incoming result replaces the list (true) or is appended
     * to it (false), so every request path sets it before calling the presenter.
     */
    private boolean isRefresh = true;
    /**
     * Filter parameters sent with every request. onFilterDone merges into this map, so a key set
     * by an earlier filter stays until a later filter overwrites it.
     */
    private Map<String, String> paramMap = new HashMap<>();
    /**
     * Created once, from the first refresh result's search options, so later refreshes do not
     * rebuild the menu.
     */
    private DropMenuAdapter menuAdapter;
    /**
     * House kind from the Intent, defaulting to 1. The item-click switch sends 1, 2 and 3 to the
     * new, resold and rent detail screens.
     */
    private int mHouseType;
    private HouseListAdapter mAdapter;
    /**
     * Shelf data from the last successful getShelfNum call; stays null until then.
     */
    private ShelfNumBean.DataBean mShelfNumBean;


    @BindView(R.id.layout_title_house_list_activity)
    RelativeLayout mLayout;
    @BindView(R.id.tv_publish_house_list_activity)
    TextView mTvPublish;


    @Override
    protected HouseListPresenter createPresenter() {
        return new HouseListPresenter(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread after a publish succeeds. autoRefresh fires onRefresh, which reloads
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishHouseSuccess(EventPublishHouseSuccess eventPublishHouseSuccess) {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_house_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Dark status-bar icons, plus a top margin on the title layout so it sits below the status
        // bar.
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).titleBarMarginTop(mLayout).init();

        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mTvTitle.setText(getIntent().getStringExtra("houseTitle"));

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HouseListAdapter(mRecycleView);
        mRecycleView.setAdapter(mAdapter);

        mHouseType = getIntent().getIntExtra("houseType", 1);
        // Only kinds 2 and 3 show the publish button, matching the two cases getPublishPermission
        // can open.
        if (mHouseType == 2 || mHouseType == 3) {
            mTvPublish.setVisibility(View.VISIBLE);
        } else {
            mTvPublish.setVisibility(View.GONE);
        }
        // The first load uses page 1, isRefresh true and an empty filter map, so its result fills
        // the list and builds the filter menu.
        mPresenter.getHouseListData("" + mHouseType, "" + page, paramMap);
        mAdapter.setOnRVItemClickListener(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void bindHouseListData(HouseListBean houseListBean) {
        // A refresh result ends the pull-to-refresh animation, and a load-more result ends the
        // load-more animation instead. Either way the animation stops only when a successful reply
        // reaches this method.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            // The menu adapter is built only from the first refresh's search options, with this
            // activity as its filter-done listener.
            if (menuAdapter == null) {
                menuAdapter = new DropMenuAdapter(this, houseListBean.getData().getSearchShow(), houseListBean.getData().getSearchHide(), this);
                mDropDownMenu.setMenuAdapter(menuAdapter);
            }
            // setData replaces the rows, while addMoreData below appends the next page after the
            // current rows.
            mAdapter.setData(houseListBean.getData().getList());
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addMoreData(houseListBean.getData().getList());
        }
    }

    /**
     * 筛选界面点击确定返回方法
     *
     * @param tabPosition
     * @param paramMap
     */
    @Override
    public void onFilterDone(int tabPosition, Map<String, String> paramMap) {
        // A new filter starts again from page 1 and replaces the shown list. For example, choosing
        // {a=1} and then {b=2} sends {a=1, b=2}.
        page = 1;
        isRefresh = true;
        this.paramMap.putAll(paramMap);
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
        }
        // The menu is closed before the reload is requested.
        mDropDownMenu.close();
        mPresenter.getHouseListData("" + mHouseType, "" + page, this.paramMap);
    }

    /**
     * 上拉加载
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Asks for the next page and appends it. After page 1 and two load-mores, page is 3.
        isRefresh = false;
        page++;
        mPresenter.getHouseListData("" + mHouseType, "" + page, paramMap);
    }

    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh keeps the current filters but goes back to page 1 and replaces the list.
        page = 1;
        isRefresh = true;
        mPresenter.getHouseListData("" + mHouseType, "" + page, paramMap);
    }

    /**
     * recycleView item click
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Log.i("HouseListTag", "onItemChildClick: ");
        Bundle bundle = new Bundle();
        // The clicked row's id is passed to the detail screen under a key that depends on the
        // house kind. Kinds other than 1 to 3 open nothing.
        String id = mAdapter.getItem(position).getId();
        switch (mHouseType) {
            case 1:
                // newHouseDetail
                bundle.putString("newHouseId", id);
                ActivityUtils.startActivity(bundle, NewHouseDetailActivity.class);
                break;
            case 2:
                //resoldHouse
                bundle.putString("resoldHouseId", id);
                ActivityUtils.startActivity(bundle, ResoldHouseDetailActivity.class);
                break;
            case 3:
                //rentHouse
                bundle.putString("rentHouseId", id);
                ActivityUtils.startActivity(bundle, RentHouseActivity.class);
                break;
        }
    }

    @OnClick({R.id.iv_back_house_list_activity, R.id.tv_publish_house_list_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_house_list_activity:
                finish();
                break;
            case R.id.tv_publish_house_list_activity:
                // Without a saved token the user is sent to login. Otherwise the shelf count is
                // fetched, and its callback decides whether publishing may start.
                if (TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(this, "token"))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    getShelfNum();
                }
                break;
        }

    }

    private void getPublishPermission() {
        // A shelf count of zero shows the warning dialog and stops here. If no shelf data is held,
        // the publish screen opens directly.
        if (!ObjectUtils.isEmpty(mShelfNumBean)) {
            if (mShelfNumBean.getShelfNum() == 0) {
                shelfNumTips(mShelfNumBean.getShelfWaring());
                return;
            }
        }
        // Only kinds 2 and 3 have a publish screen, so other kinds do nothing here.
        switch (mHouseType) {
            case 2:
                ActivityUtils.startActivity(ResoldPublishActivity.class);
                break;
            case 3:
                ActivityUtils.startActivity(RentPublishActivity.class);
                break;
        }
    }

    private void getShelfNum() {
        String[] tokenAndExpreByCid = TokenParamsUtils.getTokenAndExpreByUid();
        // The first two elements of the helper's array are sent as the first two arguments of the
        // call, with a fixed "1" as the third.
        ApiEngine.getInstance().getApiService().getShelfNum(tokenAndExpreByCid[0], tokenAndExpreByCid[1], "1")
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<ShelfNumBean>() {
                    @Override
                    public void onSuccess(ShelfNumBean shelfNumBean) {
                        // With errnum "E00000" the data is stored and the permission check runs.
                        // Any other errnum shows the server's message, and a failure leaves the
                        // screen unchanged.
                        if (shelfNumBean.getErrnum().equals("E00000")) {
                            mShelfNumBean = shelfNumBean.getData();
                            getPublishPermission();
                        } else {
                            ToastUtils.showShort(shelfNumBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                });
    }

    private void shelfNumTips(String data) {
        // The dialog content holds the server's warning text and a confirm label. Both button
        // callbacks do nothing, so the dialog only informs the user.
        JavaBean javaBean = new JavaBean("",data,"确定","");

        CustomDialog customDialog = new CustomDialog(HouseListActivity.this, javaBean);

        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onRightClick(String s) {

            }

            @Override
            public void onLeftClick(String s) {

            }
        });
        customDialog.show();
    }
}
