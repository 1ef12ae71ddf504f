/*
 * Shows one forum section's feed as a four-column grid of mixed row types, and handles paging,
 * sorting, category filtering and inline video playback for it. After setInitData supplies the
 * section name and id, the presenter callbacks form a chain: active list, then pinned items, then
 * classification tabs. Each callback sends the next request, and setAllData then lays these out as
 * header and data rows. Pages of posts arrive in setDataToRecycleView and become footer rows,
 * replacing the old ones when isRefresh is true and appended otherwise. The section id looked up
 * in MyApplication.plateNameAndID picks the request mode: "-2" sends mode "1" with sort "hot" or
 * "dateline", "-1" sends mode "2" with "hot", and any other id sends mode "3".
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.kevin.delegationadapter.DelegationAdapter;
import com.kevin.delegationadapter.extras.span.SpanDelegationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.entity.ZXBeanFiltrateBean;
import zxlt.com.zxlt.mvp.entity.ZXLTNewBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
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
import zxlt.com.zxlt.mvp.uitls.DensityUtil;
import zxlt.com.zxlt.mvp.uitls.LoadingDialog.LoadingDialog;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.UserOperationUtil;
import zxlt.com.zxlt.mvp.uitls.recycleview.EndlessRecyclerOnScrollListener;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.recycler.GridSpacingItemDecoration;
import zxlt.com.zxlt.mvp.widget.videoplayer.AutoPlayVideoUtils;

/**
 * The view side of ShowContentContract001. The presenter made in createPresenter answers each
 * request through the matching set* callback below, and setUpdateData handles ShowContentEvent
 * actions by their index.
 */
public class ShowContentFragment001 extends BaseMvpFragment<ShowContentPresenter001> implements ShowContentContract001.ShowContentView001 {

    @BindView(R.id.recycle_view_show)
    RecyclerView recycle_view_show;
    @BindView(R.id.smart_refresh_view_show_content_two)
    SmartRefreshLayout smart_refresh_view_show_content_two;
    @BindView(R.id.tv_null_data)
    TextView tv_null_data;

    private LoadingDialog loadingDialog;

    /**
     * Stays "0" until a category tab other than "全部" is picked in setUpdateData. setClassification
     * also uses "0" as its signal to force the first tab back to selected.
     */
    private String typeId = "0";//分类ID，"0"为全部
    /**
     * Sort key sent with every request. The "-2" section only ever sends "hot" or "dateline", and
     * other sections fall back to "reply" when it is empty.
     */
    private String replayNew = "";//最新回复最新发布
    private String fid;//板块ID
    /**
     * Page number sent as a string. Refreshes reset it to 1, the load-more listener increments it,
     * and the endless scroll listener overwrites it.
     */
    private int page = 1;
    /**
     * True makes the next result replace the footer rows and reset endless paging; false makes it
     * append.
     */
    private boolean isRefresh = true;//是否是下拉刷新
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    private String name;  //栏目名称
    /**
     * Name of the selected category tab. When the tabs are rebuilt it is matched against type
     * names so the selection is kept.
     */
    private String mCurrentTitle = "";
    /**
     * Forum name mapped to that forum's categories, filled by saveFiltrationInfo and read with the
     * current section name.
     */
    private Map<String, List<ZXBeanFiltrateBean.DataBean.ClassInFoBean>> forumClassInfoMap = new HashMap<>();
    /**
     * Category type name mapped to type id across every forum. If two forums share a name, the
     * later one overwrites the earlier.
     */
    private Map<String, String> forumMapTypeId = new HashMap<>();
    /**
     * Holds only the most recent page received, not every row shown. Its emptiness decides whether
     * setInitData and setClassification request posts.
     */
    private List<ZXBean.DataBean> mData = new ArrayList<>();
    private GridLayoutManager layoutManager;
    private ShowRoofPlacementAdapterDelegate001 roofPlacementAdapter;
    private ShowTitleAdapterDelegate001 showTitleAdapterDelegate001;
    private ShowNavigationAdapterDelegate showNavigationAdapterDelegate001;
    private ShowListAdapterDelegate001 showListAdapterDelegate001;
    private AdAdapterDelegate001 adAdapterDelegate001;
    private RewardAdapterDelegate001 mRewardAdapterDelegate001;
    private GroupBuyingAdapterDelegate001 groupBuyingAdapterDelegate001;
    private DelegationAdapter mDelegationAdapter;
    private ShowBlankAdapterDelegate001 showBlankAdapterDelegate001;
    private ShowActiveListAdapterDelegate001 activeListAdapterDelegate001;
    /**
     * Category tabs, with "全部" first and then the forum's categories. setInitData creates the
     * list; setClassification fills it and the title click handler indexes it.
     */
    private List<ZXLTNewBean> classInfoName = null;
    /**
     * Time range from the last sort event. It starts empty and is sent with every later request
     * until another event replaces it.
     */
    private String startTimeString = "";
    private String endTimeString = "";

    //获取RecycleView
    public RecyclerView getRecycle() {
        if (recycle_view_show != null) {
            return recycle_view_show;
        }
        return null;
    }

    //置顶并刷新
    public void goTopAndRefresh() {
        if (recycle_view_show != null) {
            if (recycle_view_show.canScrollVertically(-1)) {
                recycle_view_show.scrollToPosition(0);
                // Only acts when the list is not already at the top. autoRefresh calls the refresh
                // listener, which asks for page 1 in the forum's own mode.
                smart_refresh_view_show_content_two.autoRefresh();
            }
        }
    }

    @Override
    protected ShowContentPresenter001 createPresenter() {
        return new ShowContentPresenter001(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_activity_show_content_two;
    }

    @Override
    public void showLoading() {
        // The dialog is created once, and only after the fragment has an activity. Without one,
        // and with no earlier dialog, nothing is shown.
        if (getActivity() != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity(), "加载中...");
            }
        }
        if (loadingDialog != null) {
            // The isShowingNew check keeps repeated calls from showing the dialog twice.
            if (!loadingDialog.isShowingNew()) loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowingNew()) loadingDialog.close();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter and refresh listeners are created here. setAllData and setDataToRecycleView
        // both depend on mDelegationAdapter existing.
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void showMessage(String message) {
        ToastUtilNew.showTextToast(mActivity, message);
    }

    /**
     * FragmentPagerAdapter需要初始化参数
     * @param name 板块名称
     * @param fid 板块ID
     */
    public void setInitData(String name,
            String fid) {
        this.name = name;
        this.fid = fid;

        // With no presenter no request can be sent, so the whole app is relaunched and none of the
        // later steps run.
        if (mPresenter == null) {
            restartApplication();
            return;
        }

        //   如果mData有数据，则不请求数据
        if (mData == null || mData.size() <= 0) {
            showLoading();
            reload();
        }
        // A fresh tab list is made for each call because setClassification fills it later in the
        // chain that sendActiveList starts.
        classInfoName = new ArrayList<>();
        mPresenter.sendActiveList(fid);
    }

    private void restartApplication() {
        AppUtils.relaunchApp(true);
    }

    /**
     * 初始化RecycleView
     */
    private void initRecyclerView() {
        mDelegationAdapter = new SpanDelegationAdapter();
        // Four spans per row, matching the column count given to GridSpacingItemDecoration with
        // 10dp spacing.
        layoutManager = new GridLayoutManager(mActivity, 4);
        recycle_view_show.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(mActivity, 10), true));
        recycle_view_show.setLayoutManager(layoutManager);
        //占位
        showBlankAdapterDelegate001 = new ShowBlankAdapterDelegate001();
        //活动
        activeListAdapterDelegate001 = new ShowActiveListAdapterDelegate001(mActivity);
        //头部布局
        roofPlacementAdapter = new ShowRoofPlacementAdapterDelegate001(mActivity);
        //页签
        showTitleAdapterDelegate001 = new ShowTitleAdapterDelegate001(mActivity, this);
        //子页签
        showNavigationAdapterDelegate001 = new ShowNavigationAdapterDelegate(mActivity, this);
        //列表
        showListAdapterDelegate001 = new ShowListAdapterDelegate001(mActivity, this);
        //广告
        adAdapterDelegate001 = new AdAdapterDelegate001();
        //红包
        mRewardAdapterDelegate001 = new RewardAdapterDelegate001(mActivity, this);
        //拼团
        groupBuyingAdapterDelegate001 = new GroupBuyingAdapterDelegate001(mActivity);
        //占位
        mDelegationAdapter.addDelegate(showBlankAdapterDelegate001);
        //活动
        mDelegationAdapter.addDelegate(activeListAdapterDelegate001);
        //头部布局
        mDelegationAdapter.addDelegate(roofPlacementAdapter);
        //页签
        mDelegationAdapter.addDelegate(showTitleAdapterDelegate001);
        //子页签
        mDelegationAdapter.addDelegate(showNavigationAdapterDelegate001);
        //列表
        mDelegationAdapter.addDelegate(showListAdapterDelegate001);
        //广告
        mDelegationAdapter.addDelegate(adAdapterDelegate001);
        //红包
        mDelegationAdapter.addDelegate(mRewardAdapterDelegate001);
        //拼团
        mDelegationAdapter.addDelegate(groupBuyingAdapterDelegate001);

        recycle_view_show.setAdapter(mDelegationAdapter);

        // Scroll handling for the inline videos: playback is decided when scrolling stops, and
        // release is checked while it moves.
        recycle_view_show.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 99 is the default returned when "auto_play" has never been stored.
                    int autoPlay = SharedPrefsUtil.getIntegerPreference(mActivity, "auto_play", 99);
                    //未设置(99)或设置为2时不自动播放当前视频
                    boolean isPalyCurrent;
                    // Both 99 and 2 turn off playing the current video; any other value, for
                    // example 1, turns it on. The raw value is also passed on to
                    // AutoPlayVideoUtils.
                    if (autoPlay == 99) {
                        isPalyCurrent = false;
                    } else if (autoPlay == 2) {
                        isPalyCurrent = false;
                    } else isPalyCurrent = true;
                    AutoPlayVideoUtils.onScrollPlayVideo(isPalyCurrent, autoPlay, recycle_view_show,
                            layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition(),
                            R.id.JZ_videoPlayer);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement triggers the check, which passes the visible range and a
                // 0.5 fraction to onScrollReleaseAllVideos.
                if (dy != 0) {
                    AutoPlayVideoUtils.onScrollReleaseAllVideos(layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition(), 0.5f);
                }
            }
        });
        showTitleAdapterDelegate001.setOnItemClickListener((itemView, position) -> {
            // Every tab is deselected first so that exactly one ends up selected.
            for (ZXLTNewBean itemBean: classInfoName) {
                itemBean.selected = false;
            }
            // setAllData puts the active item, one blank row and every pinned item ahead of the
            // tabs, so the tab index is position minus pinned count minus 2. For example, with 3
            // pinned items, position 5 gives index 0, the "全部" tab.
            ZXLTNewBean classInfoBean = classInfoName.get(position - roofPlacementList.size() - 2);
            LocationBean.myGridLocationID = position - roofPlacementList.size() - 2;
            classInfoBean.selected = true;
            mCurrentTitle = classInfoBean.infoName;
            //分类条目点击事件，进行刷新数据
            mDelegationAdapter.notifyDataSetChanged();
        });
    }

    private void initRefreshLayout() {
        smart_refresh_view_show_content_two.setOnRefreshListener(refreshlayout -> {
            // The spinner is closed after 500 ms whatever happens; showRefreshEvent then asks for
            // page 1.
            refreshlayout.finishRefresh(500);
            showRefreshEvent();
        });
        smart_refresh_view_show_content_two.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.finishLoadMore(500);
            // The page is incremented and copied into the endless listener, so both paging paths
            // continue from the same number.
            page += 1;
            if (mEndlessRecyclerOnScrollListener != null)
                mEndlessRecyclerOnScrollListener.setCurrentPage(page);

            isRefresh = false;
            // Uses the same section-to-mode choice as the other request paths. For example, a "-2"
            // section whose replayNew is "reply" sends "hot" in mode "1".
            switch (MyApplication.plateNameAndID.get(name)) {
                //最新热门
                case "-2":
                    // The "-2" section keeps "dateline" and maps "reply", empty or any other value
                    // to "hot".
                    if (!TextUtils.isEmpty(replayNew) && "reply".equals(replayNew)) {
                        replayNew = "hot";
                    } else if (!TextUtils.isEmpty(replayNew) && "dateline".equals(replayNew)) {
                        replayNew = "dateline";
                    } else replayNew = "hot";
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "1", startTimeString, endTimeString);
                    break;
                case "-1":
                    mPresenter.sendHeadlines(fid, typeId, "" + page, "hot", "2", startTimeString, endTimeString);
                    break;
                //其他
                default:
                    // Sections other than "-2" and "-1" default to "reply" when no sort has been
                    // chosen.
                    if (TextUtils.isEmpty(replayNew)) {
                        replayNew = "reply";
                    }
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "3", startTimeString, endTimeString);
                    break;
            }
        });
    }

    /**
     * 显示刷新事件
     */
    private void showRefreshEvent() {
        // Refresh only runs while the fragment is visible; a hidden fragment leaves page and
        // isRefresh unchanged.
        if (this.isVisible()) {
            page = 1;
            isRefresh = true;
            switch (MyApplication.plateNameAndID.get(name)) {
                case "-2":
                    if (!TextUtils.isEmpty(replayNew) && "reply".equals(replayNew)) {
                        replayNew = "hot";
                    } else if (!TextUtils.isEmpty(replayNew) && "dateline".equals(replayNew)) {
                        replayNew = "dateline";
                    } else replayNew = "hot";
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "1", startTimeString, endTimeString);
                    break;
                case "-1":
                    mPresenter.sendHeadlines(fid, typeId, "" + page, "hot", "2", startTimeString, endTimeString);
                    break;
                default:
                    if (TextUtils.isEmpty(replayNew)) {
                        replayNew = "reply";
                    }
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "3", startTimeString, endTimeString);
                    break;
            }
        }
    }

    /**
     * 初始化刷新Endless
     */
    private void initEndless() {
        // Runs after each page-1 result so that endless scrolling counts again from page 1. The
        // listener's reset receives 15 and true.
        page = 1;
        mEndlessRecyclerOnScrollListener.setCurrentPage(1);
        mEndlessRecyclerOnScrollListener.reset(15, true);
    }

    //重新加载
    public void reload() {
        // Unlike showRefreshEvent, this does not reset page; it requests whatever page currently
        // holds.
        String plateId = MyApplication.plateNameAndID.get(name);
        switch (plateId) {
            case "-2":
                if (!TextUtils.isEmpty(replayNew) && "reply".equals(replayNew)) {
                    replayNew = "hot";
                } else if (!TextUtils.isEmpty(replayNew) && "dateline".equals(replayNew)) {
                        replayNew = "dateline";
                } else replayNew = "hot";
                // Any exception from sending the request is printed and swallowed, so the caller
                // continues.
                try {
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "1", startTimeString, endTimeString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "-1":
                try {
                    mPresenter.sendHeadlines(fid, typeId, "" + page, "hot", "2", startTimeString, endTimeString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (TextUtils.isEmpty(replayNew)) {
                    replayNew = "reply";
                }
                try {
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "3", startTimeString, endTimeString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    private ActiveListBean activeListBean;
    @Override
    public void setActiveListItem(ActiveListBean activeListBean) {
        // Kept for setAllData and for the "关注" header, both of which run later in
        // setClassification.
        this.activeListBean = activeListBean;
        String plateId = MyApplication.plateNameAndID.get(name);
        // The "-2" and "-1" sections load the general pinned list; other sections load pinned
        // items for their own fid.
        if ("-2".equals(plateId) || "-1".equals(plateId)) {
            //load headView
            mPresenter.sendRoofPlacement();
        } else {
            mPresenter.sendPlateRoofPlacement(fid);
        }
    }

    private List<RoofPlacementItemBean> roofPlacementList;
    @Override
    public void setDataToRoofPlacementItem(List<RoofPlacementItemBean> list) {
        // The previous list is emptied before the new one replaces it.
        if (roofPlacementList != null && roofPlacementList.size() > 0) {
            roofPlacementList.clear();
        }
        roofPlacementList = list;
        //获取筛选分类列表
        mPresenter.sendClassification();
    }

    /**
     * 设置分类过滤标签的数据
     *
     * @param list
     */
    @Override
    public void setClassification(List<ZXBeanFiltrateBean.DataBean> list) {

        // Saved first so that the forumClassInfoMap lookup below, and later the typeId lookups in
        // setUpdateData, see this response.
        saveFiltrationInfo(list);

        //获取标题过滤分类
        List<ZXBeanFiltrateBean.DataBean.ClassInFoBean> list2 = forumClassInfoMap.get(name);
        //添加“全部”
        if (list2 != null && list2.size() > 0) {
            if (classInfoName != null && classInfoName.size() > 0) {
                classInfoName.clear();
            }
            // "全部" is selected when no title has been chosen yet or when it is "全部"; each other
            // tab is selected when its type name equals mCurrentTitle. For example, with
            // mCurrentTitle "" only "全部" is selected.
            classInfoName.add(new ZXLTNewBean("全部", mCurrentTitle.equals("") || mCurrentTitle.equals("全部")));
            for (ZXBeanFiltrateBean.DataBean.ClassInFoBean itemBean: list2) {
                classInfoName.add(new ZXLTNewBean(itemBean.getTypename(), itemBean.getTypename().equals(mCurrentTitle)));
            }
        }
        // While no category filter is active, the first tab is forced to be selected and the
        // shared grid position is reset to 0, overriding the matching done above.
        if (typeId.equals("0")) {
            if (classInfoName != null && classInfoName.size() > 0) {
                LocationBean.myGridLocationID = 0;
                for (ZXLTNewBean itemBean: classInfoName) {
                    itemBean.selected = false;
                }
                ZXLTNewBean classInfoBean = classInfoName.get(0);
                classInfoBean.selected = true;
                mCurrentTitle = classInfoBean.infoName;

                mDelegationAdapter.notifyDataSetChanged();
            }
        }
        // The "关注" section shows only the active item as its header, with no pinned, tab or sort
        // rows.
        if ("关注".equals(name)) {
            mDelegationAdapter.setHeaderItem(activeListBean);
        } else {
            setAllData();
        }
        // A page is requested here only if no posts have arrived yet; if setInitData's request
        // already returned, its rows are kept.
        if (mData == null || mData.size() <= 0) {
            switch (MyApplication.plateNameAndID.get(name)) {
                case "-2":
                    if (!TextUtils.isEmpty(replayNew) && "reply".equals(replayNew)) {
                        replayNew = "hot";
                    } else if (!TextUtils.isEmpty(replayNew) && "dateline".equals(replayNew)) {
                        replayNew = "dateline";
                    } else replayNew = "hot";
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "1", startTimeString, endTimeString);
                    break;
                case "-1":
                    mPresenter.sendHeadlines(fid, typeId, "" + page, "hot", "2", startTimeString, endTimeString);
                    break;
                default:
                    if (TextUtils.isEmpty(replayNew)) {
                        replayNew = "reply";
                    }
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "3", startTimeString, endTimeString);
                    break;
            }
        }
    }

    /**
     * 存储分类过滤信息
     *
     * @param list
     */
    private void saveFiltrationInfo(List<ZXBeanFiltrateBean.DataBean> list) {
        //存储分类过滤信息
        for (ZXBeanFiltrateBean.DataBean dataBean : list) {
            //分类过滤
            List<ZXBeanFiltrateBean.DataBean.ClassInFoBean> classInfoName = dataBean.getClassinfo();
            // Keyed by forum name, which is the same name that setInitData stores and
            // setClassification looks up.
            forumClassInfoMap.put(dataBean.getName(), classInfoName);
            for (ZXBeanFiltrateBean.DataBean.ClassInFoBean classInfo : classInfoName) {
                // Type ids from every forum go into one map, so setUpdateData can resolve a tab
                // name without knowing the forum.
                forumMapTypeId.put(classInfo.getTypename(), classInfo.getTypeid());
            }
        }
    }

    /**
     * 设置头部（活动、置顶）和分类、子页签数据
     */
    private void setAllData() {
        // The header is cleared first so that repeated calls do not stack duplicate rows.
        mDelegationAdapter.clearHeader();
        mDelegationAdapter.addHeaderItem(activeListBean);
        // A spacer row is built from BlankParameters; the same kind of row separates the tabs from
        // the sort row below.
        mDelegationAdapter.addHeaderItem(new BlankParameters(5, 0xFFFFFF));
        mDelegationAdapter.addHeaderItems(roofPlacementList);
        // Resulting order: header rows are the active item, a spacer and the pinned items; data
        // rows are the tabs, a spacer and the sort navigation. The tab click offset in
        // initRecyclerView depends on this order.
        mDelegationAdapter.setDataItems(classInfoName);
        mDelegationAdapter.addDataItem(new BlankParameters(5, 0xFFFFFF));
        // The "-2" section gets two sort labels with an empty third; all other sections get three.
        if ("-2".equals(MyApplication.plateNameAndID.get(name))) {
            mDelegationAdapter.addDataItem(new NavigationBean("最新热门", "最新发布", ""));
        } else {
            mDelegationAdapter.addDataItem(new NavigationBean("最新回复", "最新发布", "最新热门"));
        }
    }

    /**
     * 设置列表数据，下拉刷新时替换，加载更多时追加
     *
     * @param
     */
    @Override
    public void setDataToRecycleView(final List<ZXBean.DataBean> mData) {
        hideLoading();
        // The field is replaced by this batch, so it holds only the latest page and not the full
        // list.
        this.mData = mData;
        if (isRefresh) {
            mDelegationAdapter.setFooterItems(mData);
            if ("关注".equals(name)) {
                // In the "关注" section an empty first page hides the list and shows a hint in its
                // place; any non-empty page shows the list again.
                if (this.mData.size() == 0) {
                    recycle_view_show.setVisibility(View.GONE);
                    tv_null_data.setVisibility(View.VISIBLE);
                    tv_null_data.setText("关注的人发布动态在这里显示\n快去关注别人吧");
                } else {
                    recycle_view_show.setVisibility(View.VISIBLE);
                    tv_null_data.setVisibility(View.GONE);
                }
            }
            // The endless listener is created and attached only on the first page-1 result; later
            // refreshes reuse it.
            if (mEndlessRecyclerOnScrollListener == null) {
                mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore(int currentPage) {
                        // The page number comes from the listener's own count, and the result is
                        // appended because isRefresh is false.
                        page = currentPage;
                        isRefresh = false;
                        String plateId = MyApplication.plateNameAndID.get(name);
                        switch (plateId) {
                            //最新热门
                            case "-2":
                                if (!TextUtils.isEmpty(replayNew) && "reply".equals(replayNew)) {
                                    replayNew = "hot";
                                } else if (!TextUtils.isEmpty(replayNew) && "dateline".equals(replayNew)) {
                                    replayNew = "dateline";
                                } else replayNew = "hot";
                                mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "1", startTimeString, endTimeString);
                                break;
                            case "-1":
                                mPresenter.sendHeadlines(fid, typeId, "" + page, "hot", "2", startTimeString, endTimeString);
                                break;
                            default:
                                //其他板块
                                if (TextUtils.isEmpty(replayNew)) {
                                    replayNew = "reply";
                                }
                                mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "3", startTimeString, endTimeString);
                                break;
                        }
                    }
                };
                recycle_view_show.addOnScrollListener(mEndlessRecyclerOnScrollListener);
            }
            // Every page-1 result resets paging, including the result that created the listener.
            initEndless();
        } else {
            Log.i("yitu.......", "是否重复: isLoadMore");
            // Load-more results are appended. An empty batch adds nothing and shows a "no more
            // data" toast.
            mDelegationAdapter.addFooterItems(mData);
            if (mData.size() == 0) {
                ToastUtilNew.showTextToast(mActivity, "没有更多数据");
            }
        }
    }

    /**
     * 根据选择的页签设置底部数据
     */
    public void setUpdateData(ShowContentEvent showContentEvent) {
        // Index 1 is a category tab, 2 a sort or time range, 3 comment or like, 4 follow, 5 open
        // the post, 6 vote, 7 reward detail. Other indexes do nothing.
        switch (showContentEvent.getIndex()) {
            //设置点击分类进行的数据集合
            case 1:
                // Changing category restarts from page 1, and the result replaces the list.
                isRefresh = true;
                page = 1;
                if ("全部".equals(showContentEvent.getCurrentIndex())) {
                    typeId = "0";
                } else {
                    // The tab name is looked up in forumMapTypeId; a name not in the map gives a
                    // null typeId.
                    typeId = forumMapTypeId.get(showContentEvent.getCurrentIndex());
                }
                if (TextUtils.isEmpty(replayNew)) {
                    replayNew = "reply";
                }
                // Always sends mode "3", even for the "-2" and "-1" sections.
                mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "3", startTimeString, endTimeString);
                break;
            //最新回复和最新发布
            case 2:
                isRefresh = true;
                page = 1;
                // The sort key comes from the event, and an empty one becomes "reply".
                replayNew = showContentEvent.getSubject();
                if (TextUtils.isEmpty(replayNew)) {
                    replayNew = "reply";
                }
                Log.w("zzj", "showContentEvent.getSubject()===>" + showContentEvent.getSubject());
                // The "-2" section maps the key again; for example, an event subject "reply" is
                // sent as "hot" and "dateline" stays "dateline".
                if ("-2".equals(MyApplication.plateNameAndID.get(name))) {
                    if (!TextUtils.isEmpty(replayNew) && "reply".equals(replayNew)) {
                        replayNew = "hot";
                    } else if (!TextUtils.isEmpty(replayNew) && "dateline".equals(replayNew)) {
                        replayNew = "dateline";
                    } else replayNew = "hot";
                    // The range is saved so that later refreshes and pages send the same start and
                    // end.
                    startTimeString = showContentEvent.getStart();
                    endTimeString = showContentEvent.getEnd();
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "1", showContentEvent.getStart(), showContentEvent.getEnd());
                } else {
                    startTimeString = showContentEvent.getStart();
                    endTimeString = showContentEvent.getEnd();
                    mPresenter.sendHeadlines(fid, typeId, "" + page, replayNew, "3", showContentEvent.getStart(), showContentEvent.getEnd());
                }
                break;
            //设置评论和赞
            case 3:
                String pid = showContentEvent.getPid();
                // This local fid hides the field; the operation uses the event's forum id, not the
                // section's.
                String fid = showContentEvent.getFid();
                String tid = showContentEvent.getTid();
                String userId = showContentEvent.getUserId();
                Object dataItem = showContentEvent.getDataItem();
                // With no stored "uId" the user is asked to log in and no operation is sent.
                if (TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(mActivity, "uId"))) {
                    ToastUtilNew.showTextToast(mActivity, "请登录");
                    return;
                }
                UserOperationUtil.UserOperation(mActivity, pid, fid, tid, userId, dataItem, "showContent");
                break;
            //关注和取消关注
            case 4:
                // The follow or unfollow choice is carried by the event's op, together with the
                // target user id.
                mPresenter.getUserStatus(showContentEvent.getOp(), showContentEvent.getUserId());
                break;
            case 5:
                //跳转到帖子详情
                Intent intent = new Intent(mActivity, ContentDetailNewActivity.class);
                intent.putExtra("fid", showContentEvent.getFid());
                intent.putExtra("tid", showContentEvent.getTid());
                intent.putExtra("pid", showContentEvent.getPid());
                startActivity(intent);
                break;
            // Sends a vote whose target kind is the literal "tid", along with the event's op, tid
            // and pid.
            case 6:
                //贴子和评论提交赞或踩
                mPresenter.getZanStatus(showContentEvent.getOp(), "tid",
                        showContentEvent.getTid(), showContentEvent.getPid());
                break;
            case 7:
                String tid1 = showContentEvent.getTid();
                // Opens the reward detail screen with only the post tid in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("tid", tid1);
                ActivityUtils.startActivity(bundle, RewardDetailActivity.class);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is hidden, videos are released unless the current player is fullscreen, so
        // fullscreen playback continues across page switches.
        if (!isVisibleToUser) {
            Jzvd jzvd = JzvdMgr.getCurrentJzvd();
            if (jzvd != null && jzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                Jzvd.releaseAllVideos();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        // Uses the same fullscreen exception as setUserVisibleHint, so pausing while fullscreen
        // leaves playback running.
        if (jzvd != null && jzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video unconditionally, empties the held page, and removes all scroll
        // listeners, including the endless one.
        Jzvd.releaseAllVideos();
        if (mData != null) {
            mData.clear();
            mData = null;
        }
        if (recycle_view_show != null)
            recycle_view_show.clearOnScrollListeners();
    }


}
