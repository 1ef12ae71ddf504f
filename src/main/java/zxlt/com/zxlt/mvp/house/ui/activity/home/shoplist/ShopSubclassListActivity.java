/*
 * Shows a paged, filterable list of shops for one subclass id received in the launching intent,
 * and is where publishing into that subclass starts. Every load goes through the presenter with
 * the shared page counter and paramMap. Pull-to-refresh, filter changes and the first load in
 * initData start from page 1, while load-more advances the page. The isRefresh flag, set just
 * before a request, decides when the result arrives in bindShopSubclassListData whether the list
 * is replaced or appended. The publish button checks for a stored token, then fetches the shelf
 * count before opening the publish page, and a publish-success event marks hasOperate so that
 * leaving re-posts that event.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.shoplist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.event.EventPublishHouseSuccess;
import zxlt.com.zxlt.mvp.house.bean.ShelfNumBean;
import zxlt.com.zxlt.mvp.house.bean.ShopSubclassBean;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.shop.ShopDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.DropDownMenu;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.adapter.DropMenuAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.view.OnFilterDoneListener;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.shop.ShopPublishActivity;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

public class ShopSubclassListActivity extends BaseMvpActivity<ShopSubclassListPresenter> implements
        ShopSubclassListContract.ShopDetailsView, OnRefreshLoadMoreListener, BGAOnRVItemClickListener,OnFilterDoneListener {


    @BindView(R.id.tv_title_shop_subclass_list_activity)
    TextView mTvTitle;
    @BindView(R.id.recycleView_shop_subclass_list_activity)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout_house_list_activity)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.dropDownMenu_shop_subclass_list_activity)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.tv_publish_shop_subclass_list_activity)
    TextView mTvPublish;

    /**
     * Title from the intent extra "titleString"; shown in the header and passed on as "info" to
     * the publish page.
     */
    private String mTitleString;
    private ShopSubclassListAdapter mAdapter;
    /**
     * Subclass id from the intent extra "subclassId"; sent with every list request and passed as
     * "typeId" to the publish page.
     */
    private String mSubclass;
    /**
     * Page number starting at 1 and sent as a string; reset to 1 on refresh and filter changes,
     * incremented on load-more.
     */
    private int page = 1;
    /**
     * Read when a response arrives: true replaces the adapter data, false appends to it. It starts
     * true so the initial load replaces.
     */
    private boolean isRefresh = true;
    /**
     * Filter parameters gathered from the drop-down menu; sent unchanged with every page request.
     */
    private Map<String, String> paramMap = new HashMap<>();
    /**
     * Created once from the first replacing response, so later responses do not rebuild the menu
     * options.
     */
    private DropMenuAdapter menuAdapter;
    /**
     * Last shelf-count data stored by getShelfNum; null until that request succeeds with errnum
     * "E00000".
     */
    private ShelfNumBean.DataBean mShelfNumBean;
    /**
     * Set once a publish-success event arrives while this screen is alive; makes leaving re-post
     * the event.
     */
    private boolean hasOperate;

    @Override
    protected ShopSubclassListPresenter createPresenter() {
        return new ShopSubclassListPresenter(this);
    }

    /**
     * Runs on the main thread because it touches the refresh layout; autoRefresh starts a
     * pull-refresh, which reaches onRefresh and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishHouseSuccess(EventPublishHouseSuccess eventPublish) {
        mRefreshLayout.autoRefresh();
        hasOperate = true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(R.id.layout_title_shop_subclass_list_activity)
                .init();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mTitleString = getIntent().getStringExtra("titleString");
        mTvTitle.setText(mTitleString);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShopSubclassListAdapter(mRecycleView);
        mRecycleView.setAdapter(mAdapter);
        mSubclass = getIntent().getStringExtra("subclassId");
        // Initial load with page 1 and an empty filter map; isRefresh is still true, so the result
        // replaces the list and builds the filter menu.
        mPresenter.getHouseHomeData(mSubclass, page + "", paramMap);
        mAdapter.setOnRVItemClickListener(this);
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void bindShopSubclassListData(ShopSubclassBean model) {
        // This branch also covers the initial load and filter reloads, which set isRefresh to true
        // without any pull gesture.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            // The menu comes only from the first replacing response; searchShow and searchHide
            // lists in later responses are ignored.
            if (menuAdapter == null) {
                menuAdapter = new DropMenuAdapter(this, model.getData().getSearchShow(), model.getData().getSearchHide(), this);
                mDropDownMenu.setMenuAdapter(menuAdapter);
            }
            mAdapter.setData(model.getData().getList());
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addMoreData(model.getData().getList());
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shop_subclass_list;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // isRefresh must be false before the request so the response is appended; for example, at
        // page 2 a pull-up requests page 3 and its items go to addMoreData.
        isRefresh = false;
        page++;
        mPresenter.getHouseHomeData(mSubclass, page + "", paramMap);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Returning to page 1 means the next load-more asks for page 2 again, whatever page had
        // been reached.
        isRefresh = true;
        page = 1;
        mPresenter.getHouseHomeData(mSubclass, page + "", paramMap);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Bundle bundle = new Bundle();
        // The tapped item's id goes to the detail screen under the key "shopId".
        bundle.putString("shopId", mAdapter.getItem(position).getId());
        ActivityUtils.startActivity(bundle,ShopDetailActivity.class);
    }

    @Override
    public void onFilterDone(int position, Map<String, String> positionTitle) {
        // A filter change restarts from page 1 in replace mode, so previously loaded pages are
        // dropped from the list.
        page = 1;
        isRefresh = true;
        // putAll merges: a key from an earlier selection stays in paramMap unless the new map has
        // the same key; for example, {a=1} followed by {b=2} sends both a and b.
        paramMap.putAll(positionTitle);
        for (Map.Entry<String, String> entry : positionTitle.entrySet()) {
            System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
        }
        mDropDownMenu.close();
        mPresenter.getHouseHomeData(mSubclass, page + "", paramMap);
    }

    @OnClick({R.id.iv_back_shop_subclass_list_activity, R.id.tv_publish_shop_subclass_list_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_shop_subclass_list_activity:
                doRefreshAndFinish();
                break;
            case R.id.tv_publish_shop_subclass_list_activity:
                // Without a stored token the login screen opens and no shelf-count request is
                // made.
                if (TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(this, "token"))){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                //判断是否有发布权限
                getShelfNum();
                break;
        }
    }
    /**
     * 根据上架数量判断能否进入发布页
     */
    private void getPublishPermission(){
        // If no shelf-count data is stored, the check is skipped and the publish page opens. Only
        // a shelf count of exactly 0 stops it and shows the server's warning text.
        if (!ObjectUtils.isEmpty(mShelfNumBean)) {
            if (mShelfNumBean.getShelfNum() == 0) {
                shelfNumTips(mShelfNumBean.getShelfWaring());
                return;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("typeId",mSubclass);
        bundle.putString("info",mTitleString);
        //分类 1 和 3 使用模板 1，其余使用模板 2
        String template = "1".equals(mSubclass) || "3".equals(mSubclass)?"1":"2";
        bundle.putString("template",template);
        ActivityUtils.startActivity(bundle, ShopPublishActivity.class);
    }
    /**
     * 判断是否有发布权限
     */
    private void getShelfNum(){
        // The request is asynchronous; the publish page can open only from onSuccess, after
        // mShelfNumBean has been stored, so getPublishPermission sees the fresh value.
        String[] content = TokenParamsUtils.getTokenAndExpreByUid();
        ApiEngine.getInstance().getApiService()
                .getShelfNum(content[0], content[1], "1")
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<ShelfNumBean>() {
                    @Override
                    public void onSuccess(ShelfNumBean shelfNumBean) {
                        // Only errnum "E00000" stores the data and continues. Any other code shows
                        // the server message, and a failed request shows nothing, so the tap has
                        // no visible effect.
                        if (shelfNumBean.getErrnum().equals("E00000")) {
                            mShelfNumBean = shelfNumBean.getData();
                            getPublishPermission();
                        } else {
                            ToastUtils.showShort(shelfNumBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }
    /**
     * 没有上架权限tips
     */
    private void shelfNumTips(String info) {
        // The dialog carries only the message and one button label. Both button callbacks below
        // are empty, so this code takes no action on a click.
        JavaBean javaBean = new JavaBean("", info, "确定", "");
        CustomDialog dialog = new CustomDialog(this, javaBean);
        dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onRightClick(String timeMillis) {

            }

            @Override
            public void onLeftClick(String timeMillis) {

            }
        });
        dialog.show();
    }
    @Override
    public void onBackPressed() {
        // System back uses the same path as the back icon, so the publish-success event is
        // forwarded either way.
        doRefreshAndFinish();
    }

    /**
     * 刷新主页列表
     */
    private void doRefreshAndFinish() {
        // Posts only if a publish succeeded while this screen was open, so other subscribers hear
        // of it again on exit; otherwise the screen just finishes.
        if (hasOperate) {
            EventBus.getDefault().post(new EventPublishHouseSuccess());
        }
        finish();
    }
}
