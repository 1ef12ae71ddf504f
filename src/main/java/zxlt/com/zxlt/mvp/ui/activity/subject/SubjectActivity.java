/*
 * Shows one forum board as a paged, four-column list and lets the user refresh, page, filter, sort
 * and publish into it. Start-up reads the board name and id from the intent, then chains presenter
 * callbacks in order: active list, then pinned rows, then categories, after which the header rows
 * are built. Headline pages arrive in setDataToRecycleView, which replaces the footer rows on
 * refresh and appends them on load-more. Most headline requests take their sort key and flag from
 * the board's code in MyApplication.plateNameAndID, and all of them share the page, typeId,
 * replayNew and time-range fields. setUpdateData handles category, sort, row-operation, detail and
 * like events by index, and the publish button checks login, phone binding and a server permit
 * before opening the editor.
 */
package zxlt.com.zxlt.mvp.ui.activity.subject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.kevin.delegationadapter.DelegationAdapter;
import com.kevin.delegationadapter.extras.span.SpanDelegationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.PublishPermitData;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.entity.ZXBeanFiltrateBean;
import zxlt.com.zxlt.mvp.entity.ZXLTNewBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.DraftBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.ShowContentContract001;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.ShowContentPresenter001;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter.AdAdapterDelegate001;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter.GroupBuyingAdapterDelegate001;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter.RewardAdapterDelegate001;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter.ShowActiveListAdapterDelegate001;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter.ShowBlankAdapterDelegate001;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter.ShowListAdapterDelegate001;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter.ShowNavigationAdapterDelegate;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter.ShowRoofPlacementAdapterDelegate001;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter.ShowTitleAdapterDelegate001;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.ActiveListBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.BlankParameters;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.NavigationBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.RoofPlacementItemBean;
import zxlt.com.zxlt.mvp.ui.fragment.showcontent.ShowContentEvent;
import zxlt.com.zxlt.mvp.ui.web.WebActivity;
import zxlt.com.zxlt.mvp.uitls.BindPhoneDialog;
import zxlt.com.zxlt.mvp.uitls.DeleteOssFiles;
import zxlt.com.zxlt.mvp.uitls.DensityUtil;
import zxlt.com.zxlt.mvp.uitls.LoadingDialog.LoadingDialog;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.UserOperationUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.recycleview.EndlessRecyclerOnScrollListener;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.recycler.GridSpacingItemDecoration;
import zxlt.com.zxlt.mvp.widget.videoplayer.AutoPlayVideoUtils;

/**
 * View side of the ShowContentContract001 contract. ShowContentPresenter001 calls back into the
 * set... methods below, and each callback starts the next request, so they run as a chain rather
 * than independently.
 */
public class SubjectActivity extends BaseMvpActivity<ShowContentPresenter001> implements ShowContentContract001.ShowContentView001 {

    /**
     * Title bar text, filled from the "name" intent extra in getArgs.
     */
    @BindView(R.id.tv_title_subject_activity)
    TextView mTvTitle;
    @BindView(R.id.recycle_view_show)
    RecyclerView recycle_view_show;
    @BindView(R.id.smart_refresh_view_show_content_two)
    SmartRefreshLayout smart_refresh_view_show_content_two;
    /**
     * Empty-state label. It is made visible only for the followed-users board, when a refresh
     * returns no rows.
     */
    @BindView(R.id.tv_null_data)
    TextView tv_null_data;

    /**
     * Holds three groups of items, each routed to one of the delegates registered in
     * initRecyclerView. Header items are the active list, a spacer and the pinned rows; data items
     * are the category cells, a spacer and the sort bar; footer items are the headline rows.
     */
    private DelegationAdapter mDelegationAdapter;

    private GridLayoutManager layoutManager;
    private ShowBlankAdapterDelegate001 showBlankAdapterDelegate001;
    private ShowActiveListAdapterDelegate001 activeListAdapterDelegate001;
    private ShowRoofPlacementAdapterDelegate001 roofPlacementAdapter;
    private ShowTitleAdapterDelegate001 showTitleAdapterDelegate001;
    private ShowNavigationAdapterDelegate showNavigationAdapterDelegate001;
    private ShowListAdapterDelegate001 showListAdapterDelegate001;
    private AdAdapterDelegate001 adAdapterDelegate001;

    /**
     * Category labels shown as selectable grid cells. The list is recreated empty in setInitData
     * and filled in setClassification, which puts the all-categories label first whenever this
     * board has categories.
     */
    private List<ZXLTNewBean> classInfoName;

    private RewardAdapterDelegate001 mRewardAdapterDelegate001;

    private GroupBuyingAdapterDelegate001 groupBuyingAdapterDelegate001;

    /**
     * Kept from setActiveListItem so that setAllData, or the followed-users branch, can place it
     * at the top of the header later in the chain.
     */
    private ActiveListBean activeListBean;

    /**
     * Set to this at the start of initData. initRecyclerView and the toast helpers read it, so it
     * must be assigned before they run.
     */
    private SubjectActivity mActivity;

    /**
     * Board name from the intent. It is the lookup key into MyApplication.plateNameAndID and into
     * forumClassInfoMap, and it is also compared with the followed-users label.
     */
    private String name;


    /**
     * fid is the board id from the intent. typeId "0" means all categories; any other value is a
     * type id looked up by label. replayNew is the sort key sent with each request and stays empty
     * until the first request picks a default.
     */
    private String fid, typeId = "0", replayNew = "";
    /**
     * 1-based page of headlines. It is reset to 1 on refresh, category change or sort change, and
     * raised by load-more.
     */
    private int page = 1;
    /**
     * Tells setDataToRecycleView whether the incoming page replaces the footer rows (true) or is
     * appended to them (false).
     */
    private boolean isRefresh = true;
    /**
     * Label of the selected category. An empty value is treated like the all-categories label when
     * the cells are rebuilt.
     */
    private String mCurrentTitle = "";

    private LoadingDialog loadingDialog;

    /**
     * Maps each board name to that board's category list. saveFiltrationInfo fills it from every
     * board in the classification response.
     */
    private Map<String, List<ZXBeanFiltrateBean.DataBean.ClassInFoBean>> forumClassInfoMap = new HashMap<>();
    /**
     * Maps each category label to its type id across all boards. When two boards use the same
     * label, the id from the board processed last wins.
     */
    private Map<String, String> forumMapTypeId = new HashMap<>();
    /**
     * Last page of headlines received. When it is null or empty, setInitData and setClassification
     * request headlines.
     */
    private List<ZXBean.DataBean> mData = new ArrayList<>();
    /**
     * Created on the first refreshed page and kept for the activity's life, so its onLoadMore and
     * the pull-up handler both work on the same page field.
     */
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;

    /**
     * Pinned rows shown after the active-list header. Its size is also the offset used to turn an
     * adapter position into a category index.
     */
    private List<RoofPlacementItemBean> roofPlacementList;

    /**
     * Time range from the last sort event. Every later refresh and page request sends it unchanged
     * until another sort event replaces it.
     */
    private String startTimeString = "";
    private String endTimeString = "";

    @Override
    protected ShowContentPresenter001 createPresenter() {
        return new ShowContentPresenter001(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_subject;
    }

    /**
     * Both branches return the field itself, so the result is null only when the binding has not
     * happened.
     */
    public RecyclerView getRecycle() {
        if (recycle_view_show != null) {
            return recycle_view_show;
        } else {
            return null;
        }
    }

    /**
     * Acts only when the list is scrolled away from the top; at the top nothing is scrolled,
     * refreshed or requested. The request is for page 1 with flag "1" and the current sort key,
     * category and time range.
     */
    public void goTopAndRefresh() {
        if (recycle_view_show == null) {
            return;
        }
        if (recycle_view_show.canScrollVertically(-1)) {
            recycle_view_show.scrollToPosition(0);
            smart_refresh_view_show_content_two.autoRefresh();
            mPresenter.sendHeadlines(fid, typeId, "1", replayNew, "1", startTimeString, endTimeString);
        }
    }

    /**
     * Creates the dialog on first use and shows it only when it is not already up, so repeated
     * calls during the start-up chain don't stack dialogs.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(SubjectActivity.this, "加载中...");
        }
        if (loadingDialog != null && !loadingDialog.isShowingNew()) {
            loadingDialog.show();
        }
    }

    /**
     * Called at the start of setDataToRecycleView. The dialog therefore stays up through the
     * start-up chain until the first headline page arrives.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowingNew()) {
            loadingDialog.close();
        }
    }

    /**
     * Order matters here. mActivity must be set before initRecyclerView uses it, and getArgs must
     * fill name and fid before setInitData, because every request switch looks up name.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mActivity = this;
        // Dark status-bar icons on a white bar, with the title layout pushed below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        initRecyclerView();
        initRefreshLayout();

        getArgs();

        setInitData(fid);
    }

    /**
     * Reads the board name and id from the launching intent. Either may be null if the extra is
     * missing, and name is later used as a switch key.
     */
    private void getArgs() {

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        fid = intent.getStringExtra("fid");

        mTvTitle.setText(name);

    }

    @Override
    public void showMessage(String message) {
        ToastUtilNew.showTextToast(mActivity, message);
    }

    /**
     * Requests headlines only when no page is held yet, and always requests the active list, which
     * starts the active list, pinned rows, categories chain. The category list is reset here so
     * setClassification starts from an empty list.
     */
    public void setInitData(String fid) {
        if (mData == null || mData.size() <= 0) {
            showLoading();
            reload();
        }
        classInfoName = new ArrayList<>();
        mPresenter.sendActiveList(fid);
    }

    /**
     * Four-column grid with 10 dp spacing. Every row type goes through the same adapter, which
     * picks a delegate for each item.
     */
    private void initRecyclerView() {
        mDelegationAdapter = new SpanDelegationAdapter();
        layoutManager = new GridLayoutManager(mActivity, 4);
        recycle_view_show.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(mActivity, 10), true));
        recycle_view_show.setLayoutManager(layoutManager);

        // Each delegate renders one kind of item, and all of them are registered with the adapter
        // below.
        showBlankAdapterDelegate001 = new ShowBlankAdapterDelegate001();
        activeListAdapterDelegate001 = new ShowActiveListAdapterDelegate001(mActivity);
        roofPlacementAdapter = new ShowRoofPlacementAdapterDelegate001(mActivity);
        showTitleAdapterDelegate001 = new ShowTitleAdapterDelegate001(mActivity, this);
        showNavigationAdapterDelegate001 = new ShowNavigationAdapterDelegate(mActivity, this);
        showListAdapterDelegate001 = new ShowListAdapterDelegate001(mActivity, this);
        adAdapterDelegate001 = new AdAdapterDelegate001();
        mRewardAdapterDelegate001 = new RewardAdapterDelegate001(mActivity, null);
        groupBuyingAdapterDelegate001 = new GroupBuyingAdapterDelegate001(mActivity);

        mDelegationAdapter.addDelegate(showBlankAdapterDelegate001);
        mDelegationAdapter.addDelegate(activeListAdapterDelegate001);
        mDelegationAdapter.addDelegate(roofPlacementAdapter);
        mDelegationAdapter.addDelegate(showTitleAdapterDelegate001);
        mDelegationAdapter.addDelegate(showNavigationAdapterDelegate001);
        mDelegationAdapter.addDelegate(showListAdapterDelegate001);
        mDelegationAdapter.addDelegate(adAdapterDelegate001);
        mDelegationAdapter.addDelegate(mRewardAdapterDelegate001);
        mDelegationAdapter.addDelegate(groupBuyingAdapterDelegate001);

        recycle_view_show.setAdapter(mDelegationAdapter);
        recycle_view_show.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A missing preference reads as 99, and any value other than 2 sets isAuto.
                    // The raw value is passed on as well, so the helper can tell an explicit
                    // choice from the unset case.
                    int autoPlay = SharedPrefsUtil.getIntegerPreference(mActivity, "auto_play", 99);
                    boolean isAuto = autoPlay != 2;//2为不自动播放
                    if (autoPlay == 99 && AutoPlayVideoUtils.isWifi) {
                        isAuto = true;//在wifi下自动播放
                    }
                    // Runs only after scrolling stops, and only the rows between the first and
                    // last visible positions are checked for a player view with the given id.
                    AutoPlayVideoUtils.onScrollPlayVideo(isAuto, autoPlay, recycle_view_show, layoutManager
                            .findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition(), R.id.JZ_videoPlayer);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Horizontal-only moves are ignored. On any vertical move, the visible position
                // range is handed to the helper for releasing players.
                if (dy != 0) {
                    AutoPlayVideoUtils.onScrollReleaseAllVideos(layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition(), 0.5f);
                }
            }
        });

        // Clears every category's selection, then selects the tapped cell. The index subtracts the
        // pinned rows and the two header items before them, the active list and the spacer.
        // Example: with 3 pinned rows, tapping adapter position 5 gives 5 - 3 - 2 = 0, the
        // all-categories cell. This relies on roofPlacementList having been set by
        // setDataToRoofPlacementItem.
        showTitleAdapterDelegate001.setOnItemClickListener((parent, position) -> {
            for (ZXLTNewBean classInfoBean : classInfoName) {
                classInfoBean.selected = false;
            }

            ZXLTNewBean activeNormalListBean = classInfoName.get(position - roofPlacementList.size() - 2);
            // The shared static is kept equal to the index of the selected cell.
            LocationBean.myGridLocationID = position - roofPlacementList.size() - 2;
            activeNormalListBean.selected = true;
            mCurrentTitle = activeNormalListBean.infoName;

            // Only redraws the selection; this listener sends no headline request.
            mDelegationAdapter.notifyDataSetChanged();
        });

    }

    private void initRefreshLayout() {
        smart_refresh_view_show_content_two.setOnRefreshListener(refreshLayout -> {
            // Closes the indicator after 500 ms whether or not the request has finished. The list
            // itself updates later, in setDataToRecycleView.
            refreshLayout.finishRefresh(500);
            showRefreshEvent();
        });

        smart_refresh_view_show_content_two.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(500);
            // Advances the page and copies the number to the endless scroll listener, so both
            // paging paths count from the same value.
            page++;
            if (mEndlessRecyclerOnScrollListener != null) {
                mEndlessRecyclerOnScrollListener.setCurrentPage(page);
            }
            // Marks the coming response as a page to append.
            isRefresh = false;
            // The board's code picks the request form. Code "-2" sends flag "1", mapping "reply"
            // to "hot" and keeping "dateline". Code "-1" always sends "hot" with flag "2". Any
            // other code sends flag "3" with "reply" as the default sort. Example: on a "-2" board
            // with replayNew "reply", page 3 is requested as "hot". The name must be a key in the
            // map, because switching on a null String throws NullPointerException.
            switch (MyApplication.plateNameAndID.get(name)) {
                case "-2":
                    if (!TextUtils.isEmpty(replayNew) && "reply".equals(replayNew)) {
                        replayNew = "hot";
                    } else if (!TextUtils.isEmpty(replayNew) && "dateline".equals(replayNew)) {
                        replayNew = "dateline";
                    } else {
                        replayNew = "hot";
                    }
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "1",
                            startTimeString, endTimeString);
                    break;
                case "-1":
                    mPresenter.sendHeadlines(fid, typeId, "" + page, "hot", "2",
                            startTimeString, endTimeString);
                    break;
                default:
                    // Only fills in a default; a sort key already chosen is kept for later pages.
                    if (TextUtils.isEmpty(replayNew)) {
                        replayNew = "reply";
                    }
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "3",
                            startTimeString, endTimeString);
                    break;
            }
        });
    }

    /**
     * Pull-down handler. It goes back to page 1 in replace mode, then sends the same per-board
     * request form as load-more.
     */
    private void showRefreshEvent() {
        isRefresh = true;
        page = 1;
        switch (MyApplication.plateNameAndID.get(name)) {
            case "-2":
                if (!TextUtils.isEmpty(replayNew) && "reply".equals(replayNew)) {
                    replayNew = "hot";
                } else if (!TextUtils.isEmpty(replayNew) && "dateline".equals(replayNew)) {
                    replayNew = "dateline";
                } else {
                    replayNew = "hot";
                }
                mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "1",
                        startTimeString, endTimeString);
                break;
            case "-1":
                mPresenter.sendHeadlines(fid, typeId, "" + page, "hot", "2",
                        startTimeString, endTimeString);
                break;
            default:
                if (TextUtils.isEmpty(replayNew)) {
                    replayNew = "reply";
                }
                mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "3",
                        startTimeString, endTimeString);
                break;
        }
    }

    /**
     * Sets both the activity's page and the endless listener's page to 1 after a refreshed page,
     * so later scroll loading continues from the first page. It is called only after the listener
     * exists.
     */
    private void initEndless() {
        page = 1;
        mEndlessRecyclerOnScrollListener.setCurrentPage(1);
        mEndlessRecyclerOnScrollListener.reset(15, true);
    }

    /**
     * Requests the current page with the board's request form, leaving page and isRefresh
     * unchanged. setInitData uses it on first load, when page is 1 and isRefresh is true, so the
     * response replaces the list.
     */
    public void reload() {
        switch (MyApplication.plateNameAndID.get(name)) {
            case "-2":
                if (!TextUtils.isEmpty(replayNew) && "reply".equals(replayNew)) {
                    replayNew = "hot";
                } else if (!TextUtils.isEmpty(replayNew) && "dateline".equals(replayNew)) {
                    replayNew = "dateline";
                } else {
                    replayNew = "hot";
                }
                mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "1",
                        startTimeString, endTimeString);
                break;
            case "-1":
                mPresenter.sendHeadlines(fid, typeId, "" + page, "hot", "2",
                        startTimeString, endTimeString);
                break;
            default:
                if (TextUtils.isEmpty(replayNew)) {
                    replayNew = "reply";
                }
                mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "3",
                        startTimeString, endTimeString);
                break;
        }
    }

    /**
     * Second step of the start-up chain. The "-2" and "-1" boards ask for the general pinned rows;
     * other boards ask for the pinned rows of this fid.
     */
    @Override
    public void setActiveListItem(ActiveListBean activeListBean) {
        this.activeListBean = activeListBean;
        if ("-2".equals(MyApplication.plateNameAndID.get(name)) || "-1".equals(MyApplication.plateNameAndID.get(name))) {
            mPresenter.sendRoofPlacement();
        } else {
            mPresenter.sendPlateRoofPlacement(fid);
        }
    }

    /**
     * Third step: stores the pinned rows and asks for categories. The old list is emptied before
     * the field is pointed at the new one.
     */
    @Override
    public void setDataToRoofPlacementItem(List<RoofPlacementItemBean> roofPlacement) {
        if (roofPlacementList != null && roofPlacementList.size() > 0) {
            roofPlacementList.clear();
        }
        this.roofPlacementList = roofPlacement;

        mPresenter.sendClassification();
    }

    /**
     * Last step of the chain. It records every board's categories, rebuilds the selectable cells
     * for this board, builds the header, and requests headlines if none have arrived.
     */
    @Override
    public void setClassification(List<ZXBeanFiltrateBean.DataBean> data) {
        saveFiltrationInfo(data);
        List<ZXBeanFiltrateBean.DataBean.ClassInFoBean> dataClassInfo = forumClassInfoMap.get(name);
        // Clears the old labels only when the response has categories for this board; otherwise
        // the previous cells stay as they were.
        if (dataClassInfo != null && dataClassInfo.size() > 0 && classInfoName != null && classInfoName.size() > 0) {
            classInfoName.clear();
        }

        if (dataClassInfo != null && dataClassInfo.size() > 0) {
            // The all-categories cell comes first and is selected when no category, or the
            // all-categories label, is current. Each other cell is selected only when its label
            // equals mCurrentTitle.
            classInfoName.add(new ZXLTNewBean("全部", mCurrentTitle.equals("") || mCurrentTitle.equals("全部")));
            for (int i = 0; i < dataClassInfo.size(); i++) {
                classInfoName.add(new ZXLTNewBean(dataClassInfo.get(i).getTypename(), dataClassInfo.get(i)
                        .getTypename().equals(mCurrentTitle)));
            }
        }

        //如果是全部，强制默认选中第一个
        if (typeId.equals("0")) {
            // When typeId is "0" this overrides the selection made above: cell 0 is selected and
            // mCurrentTitle becomes its label.
            if (classInfoName != null && classInfoName.size() > 0) {
                LocationBean.myGridLocationID = 0;
                for (ZXLTNewBean classInfoBean : classInfoName) {
                    classInfoBean.selected = false;
                }
                ZXLTNewBean activeNormalListBean = classInfoName.get(0);
                activeNormalListBean.selected = true;
                mCurrentTitle = activeNormalListBean.infoName;

                mDelegationAdapter.notifyDataSetChanged();
            }

        }
        // The followed-users board gets only the active list as its header; other boards get the
        // full header from setAllData.
        if ("关注".equals(name)) {
            mDelegationAdapter.setHeaderItem(activeListBean);
        } else {
            setAllData();
        }

        // Covers the case where the headline request from setInitData has not returned yet or
        // returned nothing. The current page is then requested again with the board's request
        // form.
        if (mData == null || mData.size() <= 0) {
            switch (MyApplication.plateNameAndID.get(name)) {
                case "-2":
                    if (!TextUtils.isEmpty(replayNew) && "reply".equals(replayNew)) {
                        replayNew = "hot";
                    } else if (!TextUtils.isEmpty(replayNew) && "dateline".equals(replayNew)) {
                        replayNew = "dateline";
                    } else {
                        replayNew = "hot";
                    }
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "1",
                            startTimeString, endTimeString);
                    break;
                case "-1":
                    mPresenter.sendHeadlines(fid, typeId, "" + page, "hot", "2",
                            startTimeString, endTimeString);
                    break;
                default:
                    if (TextUtils.isEmpty(replayNew)) {
                        replayNew = "reply";
                    }
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "3",
                            startTimeString, endTimeString);
                    break;
            }
        }
    }

    /**
     * Receives every headline page. In refresh mode it replaces the footer rows and resets paging;
     * otherwise it appends the rows and reports an empty page with a toast.
     */
    @Override
    public void setDataToRecycleView(List<ZXBean.DataBean> data) {
        hideLoading();
        // Keeps only the latest page, not the whole list, so after a load-more mData holds just
        // that page.
        mData = data;
        if (isRefresh) {
            mDelegationAdapter.setFooterItems(data);
            if ("关注".equals(name)) {
                // The empty-state hint applies only to the followed-users board; other boards show
                // an empty list without it.
                if (mData.size() == 0) {
                    recycle_view_show.setVisibility(View.GONE);
                    tv_null_data.setVisibility(View.VISIBLE);
                    tv_null_data.setText("关注的人发布动态在这里显示\n快去关注别人吧");
                } else {
                    recycle_view_show.setVisibility(View.VISIBLE);
                    tv_null_data.setVisibility(View.GONE);
                }
            }
            // The listener is added only once; later refreshes reuse it through initEndless.
            if (mEndlessRecyclerOnScrollListener == null) {
                mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore(int currentPage) {
                        // Takes the page number from the listener and switches to append mode,
                        // then builds the same per-board request as the pull-up handler.
                        page = currentPage;
                        isRefresh = false;
                        switch (MyApplication.plateNameAndID.get(name)) {
                            case "-2":
                                if (!TextUtils.isEmpty(replayNew) && "reply".equals(replayNew)) {
                                    replayNew = "hot";
                                } else if (!TextUtils.isEmpty(replayNew) && "dateline".equals(replayNew)) {
                                    replayNew = "dateline";
                                } else {
                                    replayNew = "hot";
                                }
                                mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "1",
                                        startTimeString, endTimeString);
                                break;
                            case "-1":
                                mPresenter.sendHeadlines(fid, typeId, "" + page, "hot", "2",
                                        startTimeString, endTimeString);
                                break;
                            default:
                                if (TextUtils.isEmpty(replayNew)) {
                                    replayNew = "reply";
                                }
                                mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "3",
                                        startTimeString, endTimeString);
                                break;
                        }
                    }
                };
                recycle_view_show.addOnScrollListener(mEndlessRecyclerOnScrollListener);
            }
            // Resets paging after every refreshed page, including the first.
            initEndless();
        } else {
            Log.i("yitu.......", "是否重复: " + "isLoadMore");
            mDelegationAdapter.addFooterItems(data);
            // Reports the end only when an appended page is empty. The empty page is still passed
            // to addFooterItems.
            if (data.size() == 0) {
                ToastUtilNew.showTextToast(mActivity, "没有更多数据");
            }
        }
    }

    /**
     * Goes over every board in the response, not only this one, so forumMapTypeId can resolve
     * labels from any board. Each board's classinfo list must be non-null, because the inner loop
     * iterates it.
     */
    private void saveFiltrationInfo(List<ZXBeanFiltrateBean.DataBean> data) {
        for (ZXBeanFiltrateBean.DataBean dataBean : data) {
            List<ZXBeanFiltrateBean.DataBean.ClassInFoBean> classInFoBeanList = dataBean.getClassinfo();
            // A repeated board name replaces the earlier list.
            forumClassInfoMap.put(dataBean.getName(), classInFoBeanList);
            for (ZXBeanFiltrateBean.DataBean.ClassInFoBean classInFoBeaner : classInFoBeanList) {
                forumMapTypeId.put(classInFoBeaner.getTypename(), classInFoBeaner.getTypeid());
            }
        }
    }

    /**
     * Rebuilds the header from scratch each time: active list, spacer, then pinned rows. The data
     * items that follow are the category cells, a spacer and the sort bar. The click listener's
     * offset of 2 depends on this header order.
     */
    private void setAllData() {
        mDelegationAdapter.clearHeader();
        mDelegationAdapter.addHeaderItem(activeListBean);
        mDelegationAdapter.addHeaderItem(new BlankParameters(5, 0xFFFFFF));
        mDelegationAdapter.addHeaderItems(roofPlacementList);
        mDelegationAdapter.setDataItems(classInfoName);
        mDelegationAdapter.addDataItem(new BlankParameters(5, 0xFFFFFF));
        // "-2" boards get a sort bar with two labels and an empty third; other boards get three
        // labels.
        if ("-2".equals(MyApplication.plateNameAndID.get(name))) {
            mDelegationAdapter.addDataItem(new NavigationBean(
                    "最新热门", "最新发布", ""));
        } else {
            mDelegationAdapter.addDataItem(new NavigationBean(
                    "最新回复", "最新发布", "最新热门"));
        }
    }

    /**
     * Handles actions raised from the list rows, chosen by event index. An index outside 1 to 6
     * does nothing.
     */
    public void setUpdateData(ShowContentEvent showContentEvent) {
        switch (showContentEvent.getIndex()) {
            case 1:    //切换分类
                isRefresh = true;
                page = 1;
                // Choosing the all-categories label resets typeId to "0". Any other label is
                // looked up in forumMapTypeId, which returns null for a label it does not hold.
                if ("全部".equals(showContentEvent.getCurrentIndex())) {
                    typeId = "0";
                } else {
                    typeId = forumMapTypeId.get(showContentEvent.getCurrentIndex());
                }

                if (TextUtils.isEmpty(replayNew)) {
                    replayNew = "reply";
                }
                // A category change sends flag "3" with the current sort key and time range,
                // starting again at page 1.
                mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "3",
                        startTimeString, endTimeString);
                break;

            case 2:    //切换排序方式及时间范围
                isRefresh = true;
                page = 1;
                // An empty subject falls back to "reply". On "-2" boards that value then becomes
                // "hot" through the mapping below.
                replayNew = showContentEvent.getSubject();
                if (TextUtils.isEmpty(replayNew)) {
                    replayNew = "reply";
                }
                Log.w("zzj", "showContentEvent.getSubject()===>" + showContentEvent.getSubject());
                if ("-2".equals(MyApplication.plateNameAndID.get(name))) {
                    if (!TextUtils.isEmpty(replayNew) && "reply".equals(replayNew)) {
                        replayNew = "hot";
                    } else if (!TextUtils.isEmpty(replayNew) && "dateline".equals(replayNew)) {
                        replayNew = "dateline";
                    } else {
                        replayNew = "hot";
                    }
                    // The range is stored before sending, so later refreshes and load-more pages
                    // keep the same range.
                    startTimeString = showContentEvent.getStart();
                    endTimeString = showContentEvent.getEnd();
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "1",
                            showContentEvent.getStart(), showContentEvent.getEnd());
                } else {
                    startTimeString = showContentEvent.getStart();
                    endTimeString = showContentEvent.getEnd();
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "3",
                            showContentEvent.getStart(), showContentEvent.getEnd());
                }
                break;

            case 3:
                // The local fid shadows the board-id field. The event's values are used only for
                // this operation, and the field is not changed.
                String pid = showContentEvent.getPid();
                String fid = showContentEvent.getFid();
                String tid = showContentEvent.getTid();
                String userId = showContentEvent.getUserId();
                Object dataItem = showContentEvent.getDataItem();
                // Requires a stored "uId" preference. Without it, a login-prompt toast is shown
                // and nothing is sent.
                if (TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(mActivity, "uId"))) {
                    ToastUtilNew.showTextToast(mActivity, "请登录");
                    return;
                }
                UserOperationUtil.UserOperation(mActivity, pid, fid, tid, userId, dataItem, "showContent");
                break;

            case 4:
                mPresenter.getUserStatus(showContentEvent.getOp(), showContentEvent.getUserId());
                break;

            case 5:
                // Opens the detail screen, passing the event's fid, tid and pid as string extras.
                Intent intent = new Intent(mActivity, ContentDetailNewActivity.class);
                intent.putExtra("fid", showContentEvent.getFid());
                intent.putExtra("tid", showContentEvent.getTid());
                intent.putExtra("pid", showContentEvent.getPid());
                startActivity(intent);
                break;

            case 6:
                // Passes "tid" as the target kind, together with the event's tid and pid.
                mPresenter.getZanStatus(showContentEvent.getOp(), "tid", showContentEvent.getTid(),
                        showContentEvent.getPid());
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        // 2 为全屏播放状态
        if (jzvd != null && jzvd.currentScreen != 2) {
            // When the current player is not in fullscreen, or there is no current player, every
            // player is released on pause.
            Jzvd.releaseAllVideos();
        }
    }

    /**
     * Releases players, drops the last page, and removes every scroll listener, including the
     * endless one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        if (mData != null) {
            mData.clear();
            mData = null;
        }
        if (recycle_view_show != null) {
            recycle_view_show.clearOnScrollListeners();
        }
    }

    /**
     * Back closes the screen. Publish passes three checks in order: a stored "token" (otherwise
     * the login screen opens), a "BindPhone" preference other than "BindFalse" (otherwise the
     * phone-binding dialog appears), and finally a permit request to the server.
     */
    @OnClick({R.id.iv_back_sign_board_activity, R.id.tv_publish_subject_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_sign_board_activity:
                finish();
                break;
            case R.id.tv_publish_subject_activity:
                if (TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(SubjectActivity.this, "token"))) {
                    startActivity(new Intent(SubjectActivity.this, LoginActivity.class));
                } else {
                    if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(SubjectActivity.this, "BindPhone"))) {
                        BindPhoneDialog.bindingPhont(this);
                    } else {
                        String uid = UidUtils.getUid();
                        String time = System.currentTimeMillis() + "";
                        // Drops the last three digits of the millisecond clock to get whole
                        // seconds, so a 13-digit value becomes 10 digits.
                        time = time.substring(0, time.length() - 3);

                        // Joins the uid, the fixed "11" and the seconds string, then encrypts the
                        // result. The same seconds string is also sent unencrypted as a separate
                        // argument.
                        String encryptString = AesEncryptionUtil.encrypt(uid + "11" + time);
                        //获取发送权限
                        ApiEngine.getInstance().getApiService()
                                .getPublishPermit(encryptString, time, "1", "1", "")
                                .compose(RxTransformer.transform())
                                .subscribe(new BaseObserver<PublishPermitData>() {
                                    @Override
                                    public void onSuccess(PublishPermitData data) {
                                        // Only "E00000" is treated as a valid answer; any other
                                        // code shows the server's error message.
                                        if (data.getErrnum().equals("E00000")) {
                                            // An allow value of 1 permits publishing. Any other
                                            // value shows the server's refusal message with a help
                                            // option.
                                            if (data.getData().getAllow() == 1) {
                                                //可以发布
                                                String draft = SPUtils.getInstance().getString("spDraft");
                                                if (!StringUtils.isEmpty(draft)) {
                                                    JavaBean javaBean = new JavaBean("", "您有未发布的草稿", "继续编辑", "放弃发布");
                                                    CustomDialog customDialog = new CustomDialog(SubjectActivity.this, javaBean);
                                                    customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                                        @Override
                                                        public void onLeftClick(String s) {
                                                            Bundle bundle = new Bundle();
                                                            bundle.putBoolean("isDraft", true);
                                                            ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                                                        }

                                                        @Override
                                                        public void onRightClick(String s) {
                                                            //删除草稿操作
                                                            Gson gson = new Gson();
                                                            DraftBean draftBean = gson.fromJson(draft, DraftBean.class);
                                                            List<PublishBean> draftBeanList = draftBean.getPublishBeans();
                                                            for (PublishBean publishBean : draftBeanList) {
                                                                switch (publishBean.getType()) {
                                                                    case 2:
                                                                        if (publishBean.getImg().startsWith("toutiaoforum")) {
                                                                            DeleteOssFiles.deletePictureOnOSS(publishBean.getImg());
                                                                        }
                                                                        break;
                                                                    case 3:
                                                                        DeleteOssFiles.deleteVideoOnOSS(publishBean.getVid(), "", draftBean.getType());
                                                                        break;
                                                                    default:

                                                                        break;
                                                                }
                                                            }
                                                            // An empty string marks "no draft", matching the
                                                            // isEmpty check before the dialog.
                                                            SPUtils.getInstance().put("spDraft", "");
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("plateName", name);
                                                            ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                                                        }
                                                    });
                                                    customDialog.show();
                                                } else {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("plateName", name);
                                                    ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                                                }
                                            } else {
                                                //不可以发布
                                                JavaBean finishEditBean = new JavaBean("", data.getData().getMessage()
                                                        , "查看帮助", "取消");
                                                CustomDialog customDialog = new CustomDialog(SubjectActivity.this, finishEditBean);
                                                customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                                    @Override
                                                    public void onLeftClick(String s) {
                                                        Bundle bundle = new Bundle();
                                                        // The help page address combines ApiHost.IP_UAT, a
                                                        // fixed path and the stored "cid" preference.
                                                        bundle.putString("url", ApiHost.IP_UAT + "/index/problem?app=1&cid=" + SPUtils.getInstance().getString("cid"));
                                                        ActivityUtils.startActivity(bundle, WebActivity.class);
                                                    }

                                                    @Override
                                                    public void onRightClick(String s) {

                                                    }
                                                });
                                                customDialog.show();
                                            }
                                        } else {
                                            ToastUtils.showShort(data.getErrmsg());
                                        }
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        ToastUtils.showShort(msg);
                                    }
                                });
                    }
                }
                break;
        }
    }
}
