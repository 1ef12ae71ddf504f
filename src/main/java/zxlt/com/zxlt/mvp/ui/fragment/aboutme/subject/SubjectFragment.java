/*
 * Shows a paged list of one user's subject posts, with a date filter, inline video playback,
 * follow and unfollow, sharing and links to post details. Every fetch goes through
 * mPresenter.sendUserSubject with the shared token, uid, page and date strings, and the results
 * come back through setUserSubject. There the isRefresh flag decides whether the list is replaced
 * or appended to. A header inside the adapter holds two linked radio groups and two date-picker
 * buttons; each filter choice rewrites startDateString and endDateString and restarts at page 1.
 * Pull-to-refresh, SmartRefresh load-more and an endless scroll listener share the page counter,
 * and video players are released on pause, when hidden and on destroy.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.subject;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.TimeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.RemoveUserDataEvent;
import zxlt.com.zxlt.mvp.entity.UserSubjectBean;
import zxlt.com.zxlt.mvp.event.UserInfoBeanEvent;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.uitls.DateUtils;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.recycleview.EndlessRecyclerOnScrollListener;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.videoplayer.AutoPlayVideoUtils;

public class SubjectFragment extends BaseMvpFragment<SubjectPresenter> implements SubjectContract.SubjectView {

    @BindView(R.id.recycler_home_head_content)
    RecyclerView mRecyclerview;
    @BindView(R.id.smart_refresh_view_head)
    RefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_null_data)
    TextView tv_null_data;
    /**
     * Adapter for the post rows; the header view added in initHeaderView sits at adapter position
     * 0, so data index n is layout position n + 1.
     */
    SubjectListDataAdapter mSubjectAdapter;
    /**
     * List last handed to the adapter; setUserSubject points it at each new result page, and
     * onRemoveDataEventBus and onDestroy replace or clear it.
     */
    List<UserSubjectBean.DataBean> mdata;
    /**
     * Created lazily on the first result in setUserSubject, so it is null until data has arrived;
     * the load-more listener checks for null before syncing its page.
     */
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    private LinearLayoutManager linearLayoutManager;
    private boolean isRefresh = true;//是否是下拉刷新, true 表示是下拉刷新.
    /**
     * True only when a load-more came from the endless scroll listener; showLoadMore then skips
     * the "no more data" toast for an empty page.
     */
    private boolean isAutoLoading;
    String uid, token;
    boolean isCheckStatus = true;

    /**
     * 1-based page number, sent to the presenter as a string; reset to 1 on every refresh, filter
     * change or new login.
     */
    int page = 1;
    private RadioGroup mRgShowNavigation;
    private RadioButton mRbNewest;
    private RadioButton mRbYesterday;
    private RadioButton mRbBeforeYesterday;
    private RadioButton mRbMore;
    private LinearLayout mLayoutSelectShowNavigation;
    private RadioGroup mRgTime;
    private RadioButton mRbTimeYesterday;
    private RadioButton mRbTimeBeforeYesterday;
    private RadioButton mRbTimeThreeDaysAgo;
    private RadioButton mRbTimePlaceHolder;
    private Button mBtDateFrom;
    private Button mBtDateTo;
    /**
     * True while the date selection panel is visible; hideNavigationLayout uses it to decide
     * whether to hide and reset.
     */
    private boolean isNavigationShow;
    /**
     * The three preset time buttons that can carry the check drawable; the placeholder button is
     * left out, so clearing loops never touch it.
     */
    private List<RadioButton> mTimeRadioButtons;
    /**
     * Check mark drawn left of the selected preset; its bounds are set once in initHeaderView
     * because setCompoundDrawables draws a drawable at its own bounds.
     */
    private Drawable mLeftDrawable;
    //开始时间对应接口字段
    private String startDateString = "";

    //结束时间字段
    private String endDateString = "";

    //升降序字段
    private String orderString;

    /**
     * Dates picked with the two picker buttons; getDate fetches only once both are non-null, and
     * clearSelectDateButtonStatus sets both back to null.
     */
    private Date mStartDate;
    private Date mEndDate;

    /**
     * Appended to a day string to make the start or end of that whole day, as the server range
     * fields expect.
     */
    private static final String START_TIME_000000 = " 00:00:00";
    private static final String END_TIME_235959 = " 23:59:59";
    /**
     * Largest allowed span in days between the picked start and end dates, checked in getDate.
     */
    private static final int DAY_365 = 365;


    @Override
    protected SubjectPresenter createPresenter() {
        return new SubjectPresenter(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        setRefresh();

    }


    @Override
    public void onStart() {
        super.onStart();
        // Credentials are reread on every start, so a login or logout in between is picked up
        // before the fetch.
        token = SharedPrefsUtil.getStringPreference(mActivity, "token");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A uid passed in the arguments shows that user's posts; with no arguments the stored
            // "uId" of the current user is used.
            uid = bundle.getString("uid");
        } else {
            uid = SharedPrefsUtil.getStringPreference(mActivity, "uId");
        }
        page = 1;
        isRefresh = true;
        // Refetches page 1 on each start with the current date strings, so an active filter
        // survives leaving and returning.
        mPresenter.sendUserSubject(token, uid, page + "", startDateString, endDateString);
    }

    /**
     * 刷新数据
     */
    private void reload() {
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * 下拉刷新,上接加载更多
     */
    private void setRefresh() {
        // Pull-to-refresh reloads page 1 through showRefreshEvent, which only acts while the
        // fragment is visible.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //刷新
            showRefreshEvent();
            // The spinner is closed after 500 ms regardless of when the response arrives; the list
            // is updated later in setUserSubject.
            refreshLayout.finishRefresh(500);
        });
        // Manual load-more: the next page is fetched and appended, because isRefresh is false.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //加載更多
            page++;
            // Keeps the endless scroll listener on the same page number, so a later
            // scroll-triggered load does not ask for a page already loaded.
            if (mEndlessRecyclerOnScrollListener != null) {
                mEndlessRecyclerOnScrollListener.setCurrentPage(page);
            }
            isRefresh = false;
            // Marks this load as manual, so an empty result shows the "no more data" toast.
            isAutoLoading = false;
            mPresenter.sendUserSubject(token, uid, page + "", startDateString, endDateString);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void showRefreshEvent() {
        // A refresh on a hidden fragment is ignored; onStart fetches fresh data when it comes
        // back.
        if (isVisible()) {
            page = 1;
            isRefresh = true;
            mPresenter.sendUserSubject(token, uid, page + "", startDateString, endDateString);
        }
    }

    private void initRecyclerView() {
        mdata = new ArrayList<>();
        mSubjectAdapter = new SubjectListDataAdapter(R.layout.layout_fragment_home_list_data_item, mdata, mActivity);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        // Row taps open the post detail; child views inside a row (follow, read, comment, share)
        // are handled by ryItemClickOnClick.
        mSubjectAdapter.setOnItemClickListener((adapter, view, position) -> ryItemOnClick(view,position));
        mSubjectAdapter.setOnItemChildClickListener((adapter, view, position) -> ryItemClickOnClick(view, position));
        mRecyclerview.setAdapter(mSubjectAdapter);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setHasFixedSize(true);


        initHeaderView();

        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当无滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Auto-play setting with 99 as the default when nothing is stored; playback on
                    // idle is enabled only when the value is neither 99 nor 2.
                    int autoPlay = SharedPrefsUtil.getIntegerPreference(mActivity, "auto_play", 99);
                    // Once scrolling stops, the visible range and the player view id are passed on
                    // so a player in view can be started.
                    AutoPlayVideoUtils.onScrollPlayVideo(autoPlay != 99 && autoPlay != 2, autoPlay, mRecyclerview,
                            linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition(), R.id.JZ_videoPlayer);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical movement hands the visible range and a 0.5F threshold to
                // onScrollReleaseAllVideos, so players scrolled out of view can be stopped.
                if (dy != 0) {
                    AutoPlayVideoUtils.onScrollReleaseAllVideos(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition(), 0.5F);
                }
            }
        });
    }

    private void initHeaderView() {

        View headerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_subject_fragment_header, mRecyclerview, false);
        // The header becomes part of the adapter, so child-click positions given by the adapter
        // must be shifted by one when looking up row views.
        mSubjectAdapter.addHeaderView(headerView);
        mRecyclerview.setAdapter(mSubjectAdapter);

        mRgShowNavigation = headerView.findViewById(R.id.rg_show_navigation_item_subject);
        mRbNewest = headerView.findViewById(R.id.rb_newest_show_navigation_item_subject);
        mRbYesterday = headerView.findViewById(R.id.rb_yesterday_show_navigation_item_subject);
        mRbBeforeYesterday = headerView.findViewById(R.id.rb_before_yesterday_show_navigation_item_subject);
        mRbMore = headerView.findViewById(R.id.rb_more_show_navigation_item_subject);
        mLayoutSelectShowNavigation = headerView.findViewById(R.id.layout_select_show_navigation_item_subject);
        mRgTime = headerView.findViewById(R.id.rg_time_show_navigation_item_subject);
        mRbTimeYesterday = headerView.findViewById(R.id.rb_time_yesterday_show_navigation_item_subject);
        mRbTimeBeforeYesterday = headerView.findViewById(R.id.rb_time_before_yesterday_show_navigation_item_subject);
        mRbTimeThreeDaysAgo = headerView.findViewById(R.id.rb_time_three_days_ago_show_navigation_item_subject);
        mRbTimePlaceHolder = headerView.findViewById(R.id.rb_time_placeholder_show_navigation_item_subject);
        mBtDateFrom = headerView.findViewById(R.id.bt_date_from_show_navigation_item_subject);
        mBtDateTo = headerView.findViewById(R.id.bt_date_to_show_navigation_item_subject);

        // Only the three preset buttons go in this list; showRadioButtonDrawable and the clearing
        // loops walk it.
        mTimeRadioButtons = new ArrayList<>();
        mTimeRadioButtons.add(mRbTimeYesterday);
        mTimeRadioButtons.add(mRbTimeBeforeYesterday);
        mTimeRadioButtons.add(mRbTimeThreeDaysAgo);
        mLeftDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_checked);
        // Bounds must be set before the drawable is passed to setCompoundDrawables, or it would
        // draw with empty bounds.
        mLeftDrawable.setBounds(0, 0, mLeftDrawable.getMinimumWidth(), mLeftDrawable.getMinimumHeight());
        initHeaderListener();

    }

    /**
     * 导航监听事件
     */
    private void initHeaderListener() {
        // The top group and the time group drive each other: a preset in the top group checks the
        // matching time button, whose listener then sets the dates and fetches.
        mRgShowNavigation.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                //最新
                case R.id.rb_newest_show_navigation_item_subject:
                    // "Newest" closes the panel if it is open, drops the date filter and reloads
                    // page 1 with empty start and end strings.
                    hideNavigationLayout();
                    startDateString = "";
                    endDateString = "";
                    setUpdateDate(startDateString, endDateString);
                    break;
                //昨日
                case R.id.rb_yesterday_show_navigation_item_subject:
                    isNavigationShow = true;
                    mLayoutSelectShowNavigation.setVisibility(View.VISIBLE);
                    // Triggers the time group listener below, which sets yesterday's range and
                    // fetches; the top button it checks in return is already checked, so no second
                    // event fires.
                    mRbTimeYesterday.setChecked(true);
                    break;
                //前天
                case R.id.rb_before_yesterday_show_navigation_item_subject:
                    isNavigationShow = true;
                    mLayoutSelectShowNavigation.setVisibility(View.VISIBLE);
                    mRbTimeBeforeYesterday.setChecked(true);
                    break;
                //更多
                case R.id.rb_more_show_navigation_item_subject:
                    isNavigationShow = true;
                    mLayoutSelectShowNavigation.setVisibility(View.VISIBLE);
                    // "More" keeps a three-days-ago preset or a custom picked range, but resets
                    // the yesterday and day-before presets to the placeholder; it fetches nothing
                    // by itself.
                    if (mRbTimeYesterday.isChecked() || mRbTimeBeforeYesterday.isChecked()) {
                        clearStatus();
                    }
                    break;
            }
        });
        // Each preset clears any picked custom dates, moves the check drawable, builds a whole-day
        // range, fetches page 1 and syncs the top group.
        mRgTime.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                //昨日
                case R.id.rb_time_yesterday_show_navigation_item_subject:
                    clearSelectDateButtonStatus();
                    showRadioButtonDrawable(mTimeRadioButtons, mRbTimeYesterday);
                    // The start string is the day from getOldDate(-1) plus " 00:00:00" and the end
                    // the same day plus " 23:59:59", covering that whole day.
                    startDateString = DateUtils.getOldDate(-1) + START_TIME_000000;
                    endDateString = DateUtils.getOldDate(-1) + END_TIME_235959;
                    setUpdateDate(startDateString, endDateString);
                    mRbYesterday.setChecked(true);
                    break;
                //前天
                case R.id.rb_time_before_yesterday_show_navigation_item_subject:
                    clearSelectDateButtonStatus();
                    showRadioButtonDrawable(mTimeRadioButtons, mRbTimeBeforeYesterday);
                    startDateString = DateUtils.getOldDate(-2) + START_TIME_000000;
                    endDateString = DateUtils.getOldDate(-2) + END_TIME_235959;
                    setUpdateDate(startDateString, endDateString);
                    mRbBeforeYesterday.setChecked(true);
                    break;
                //三天前
                case R.id.rb_time_three_days_ago_show_navigation_item_subject:
                    clearSelectDateButtonStatus();
                    showRadioButtonDrawable(mTimeRadioButtons, mRbTimeThreeDaysAgo);
                    // Unlike the single-day presets, this range runs from the day given by
                    // getOldDate(-8) to the end of the day given by getOldDate(-3).
                    startDateString = DateUtils.getOldDate(-8) + START_TIME_000000;
                    endDateString = DateUtils.getOldDate(-3) + END_TIME_235959;
                    setUpdateDate(startDateString, endDateString);
                    // Shows the time panel's "three days ago" choice under the top group's "more"
                    // button.
                    mRbMore.setChecked(true);
                    break;
                // The placeholder button lands here, so checking it to clear the presets fetches
                // nothing.
                default:
                    break;
            }
        });
        //时间

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());
        Calendar minDate = Calendar.getInstance();
        // Calendar months start at 0, so month 0 is January; the pickers allow days from this
        // fixed first day up to today.
        minDate.set(2013, 0, 1);
        Calendar maxDate = Calendar.getInstance();
        maxDate.setTime(new Date());
        // Picking a start day styles the button, stores the start-of-day string and date, then
        // getDate checks whether a full valid range now exists.
        mBtDateFrom.setOnClickListener(view -> new TimePickerBuilder(getActivity(), (date, v) -> {
            mBtDateFrom.setText(DateUtils.date2YearMonthDayString(date));
            mBtDateFrom.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ff9148));
            mBtDateFrom.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_bg_ff9148));
            startDateString = DateUtils.date2YearMonthDayString(date) + START_TIME_000000;
            mStartDate = date;
            getDate();
        })
                .setDate(selectedDate)
                .setRangDate(minDate, maxDate)
                .build().show());
        // Same as the start picker, but fills the end-of-day string and mEndDate.
        mBtDateTo.setOnClickListener(view -> {
            new TimePickerBuilder(getActivity(), (date, v) -> {
                mBtDateTo.setText(DateUtils.date2YearMonthDayString(date));
                mBtDateTo.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ff9148));
                mBtDateTo.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_bg_ff9148));
                endDateString = DateUtils.date2YearMonthDayString(date) + END_TIME_235959;
                mEndDate = date;
                getDate();
            })
                    .setDate(selectedDate)
                    .setRangDate(minDate, maxDate)
                    .build().show();
        });

    }

    /**
     * Runs after either picker; with one date still missing it does nothing, so the user can pick
     * the two in any order.
     */
    private void getDate() {
        if (mStartDate != null && mEndDate != null) {
            // TimeUtils.getTimeSpan returns the first date minus the second in the given unit,
            // here days; an end five days before the start gives -5 and is rejected.
            if (TimeUtils.getTimeSpan(mEndDate, mStartDate, 1000 * 60 * 60 * 24) < 0) {
                ToastUtilNew.showTextToast(getActivity(), "起始时间应早于结束时间");
                return;
            }

            // Spans of up to 365 days pass; a 400-day span shows a toast and nothing is fetched.
            if (TimeUtils.getTimeSpan(mEndDate, mStartDate, 1000 * 60 * 60 * 24) > DAY_365) {
                ToastUtilNew.showTextToast(getActivity(), "最多可选12个月");
                return;
            }
            // Uses the string fields set by the pickers, so each is a whole day from 00:00:00 to
            // 23:59:59.
            setUpdateDate(startDateString, endDateString);
            // Checking the placeholder unchecks the presets without firing a fetch, and the
            // drawables are cleared so no preset looks selected over the custom range.
            mRbTimePlaceHolder.setChecked(true);
            for (RadioButton button : mTimeRadioButtons) {
                button.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Acts only when the panel is flagged as shown, so repeated "newest" taps do not reset the
     * panel again.
     */
    private void hideNavigationLayout() {
        if (isNavigationShow) {
            mLayoutSelectShowNavigation.setVisibility(View.GONE);
            clearStatus();
            isNavigationShow = false;
        }
    }

    /**
     * Puts the time panel back to its neutral look: picker buttons reset, placeholder checked, no
     * check drawable on any preset.
     */
    private void clearStatus() {
        clearSelectDateButtonStatus();
        mRbTimePlaceHolder.setChecked(true);
        for (RadioButton button : mTimeRadioButtons) {
            button.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Also nulls both picked dates, so getDate will not fetch until both are picked again.
     */
    private void clearSelectDateButtonStatus() {
        mBtDateFrom.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_757676));
        mBtDateFrom.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_bg_bababa));
        mBtDateFrom.setText("选择日期");
        mBtDateTo.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_757676));
        mBtDateTo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_bg_bababa));
        mBtDateTo.setText("选择日期");
        mStartDate = null;
        mEndDate = null;
    }

    /**
     * Matches by view id; the chosen button is checked and gets the left check drawable, every
     * other button in the list loses its drawable.
     */
    private void showRadioButtonDrawable(List<RadioButton> list, RadioButton button) {
        for (RadioButton radioButton : list) {
            if (button.getId() == radioButton.getId()) {
                button.setChecked(true);
                button.setCompoundDrawables(mLeftDrawable, null, null, null);
            } else {
                radioButton.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Any new date range restarts at page 1 with isRefresh true, so the result replaces the list
     * instead of being appended.
     */
    private void setUpdateDate(String beginTime, String endTime) {
        page = 1;
        isRefresh = true;
        mPresenter.sendUserSubject(token, uid, page + "", beginTime, endTime);
    }

    /**
     * position is the data index; dataBean and the row's follow button and fan count view are
     * looked up before the switch on the clicked child.
     */
    private void ryItemClickOnClick(View view, int position) {
        UserSubjectBean.DataBean dataBean = mSubjectAdapter.getData().get(position);
        int type;

        dataBean.getMutual();
        dataBean.getLikestatus();
        // getViewByPosition takes the layout position, which is one more than the data index
        // because of the header.
        Button mBtnUserAttention = (Button) mSubjectAdapter.getViewByPosition(position + 1, R.id.btn_head_user_attention);
        dataBean.getLiketimes();
        String tId = dataBean.getTid();
        String pid = dataBean.getPid();
        String fid = dataBean.getFid();
        dataBean.getForumname();
        String subject = dataBean.getSubject();
        String message = dataBean.getMessage();
        List<String> attach = dataBean.getAttach();
        String shareurl = dataBean.getShareurl();
        // Fan count text is expected as a label, a space and a number; doAttention parses the part
        // after the space.
        TextView mTvUserFans = (TextView) mSubjectAdapter.getViewByPosition(position + 1, R.id.tv_head_user_fans);
        switch (view.getId()) {
            case R.id.btn_head_user_attention:
                JavaBean bean = new JavaBean("", "是否取消关注", "确定", "取消");
                CustomDialog dialog = new CustomDialog(getActivity(), bean);
                String mutual = dataBean.getMutual();
                // Maps the mutual value to an action type: "0" gives 0, "1" gives 1, "2" gives 2,
                // "-1" gives 3, and anything else gives -1, which no case below handles, so
                // nothing happens.
                switch (mutual) {
                    //已关注对方
                    case "0":
                        type = 0;
                        break;
                    //相互关注
                    case "1":
                        type = 1;
                        break;
                    //已关注你
                    case "2":
                        type = 2;
                        break;
                    //未关注
                    case "-1":
                        type = 3;
                        break;
                    default:
                        type = -1;
                        break;
                }
                //type 0 表示自己取消关注  type1 表示相互关注,对方也取消关注  type 2 已关注自己  type 3 自己关注别人
                switch (type) {
                    // Types 0 and 1 remove a follow, so the user must confirm in the dialog first;
                    // the left button runs the request and the right button does nothing.
                    case 0:
                        dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                            @Override
                            public void onLeftClick(String note) {
                                doAttention("0", mBtnUserAttention, dataBean, mTvUserFans, "+关注");
                            }

                            @Override
                            public void onRightClick(String note) {

                            }
                        });
                        dialog.show();
                        break;
                    case 1:
                        dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                            @Override
                            public void onLeftClick(String note) {
                                doAttention("1", mBtnUserAttention, dataBean, mTvUserFans, "+已关注您");
                            }

                            @Override
                            public void onRightClick(String note) {

                            }
                        });
                        dialog.show();
                        break;
                    // Type 2 follows back right away with no dialog; on success the button reads
                    // "相互关注" and the mutual value becomes "1".
                    case 2:
                        doAttention("2", mBtnUserAttention, dataBean, mTvUserFans, "相互关注");
                        break;
                    // Type 3 follows right away; on success the mutual value "-1" becomes "0".
                    case 3:
                        doAttention("-1", mBtnUserAttention, dataBean, mTvUserFans, "已关注");
                        break;
                }

                break;
            case R.id.rl_ry_read_num:
                ToastUtilNew.showTextToast(mActivity, "点击阅读" + mSubjectAdapter.getData().get(position).getViews());
                break;
            case R.id.rl_ry_comment_num:

                Intent mIntent = new Intent(mActivity, ContentDetailNewActivity.class);
                mIntent.putExtra("fid", dataBean.getFid());
                mIntent.putExtra("tid", dataBean.getTid());
                mIntent.putExtra("pid", dataBean.getPid());
                startActivity(mIntent);

                break;
            case R.id.rl_ry_share_num:
                // Shares the first attached image, or an empty string when the post has no
                // attachments.
                String attachImage = "";
                if (attach.size() > 0) {
                    attachImage = attach.get(0);
                }
                ShareWeiXinUtil.ShareFriends(mActivity, tId, subject, message, shareurl, attachImage, pid, fid);//分享到微信朋友圈
                break;
        }
    }

    /**
     * type 0 表示自己取消关注  type1 表示相互关注,对方也取消关注  type 2 已关注自己  type 3 自己关注别人
     */
    private void doAttention(String type, Button mBtnUserAttention, UserSubjectBean.DataBean dataBean, TextView mTvUserFans, String btnTextString) {
        // Types "-1" and "2" add a follow and all others remove one; for example type "2" sends op
        // "add" and type "0" sends op "del".
        String op = "-1".equals(type) || "2".equals(type) ? "add" : "del";
        Map<String, String> map = new HashMap<>(16);
        map.put("token", "");
        map.put("op", op);
        map.put("fuid", dataBean.getAuthorid());
        ApiEngine.getInstance().getApiService().getUserStatus(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        // The button, fan count and mutual value change only when errnum is
                        // "E00000"; the server message is shown as a toast either way.
                        if ("E00000".equals(bean.getErrnum())) {
                            mBtnUserAttention.setText(btnTextString);
                            // A follow turns the button orange and raises the count by one; an
                            // unfollow turns it blue and lowers it.
                            if ("-1".equals(type) || "2".equals(type)) {
                                mBtnUserAttention.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_new_select));
                                mBtnUserAttention.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_bg_ff6600_5dp));
                                // Takes the text after the first space, so a count reading "粉丝 12"
                                // becomes "粉丝 13".
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) + 1));
                            } else {
                                mBtnUserAttention.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_17acf6));
                                mBtnUserAttention.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_bg_17acf6_5dp));
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) - 1));
                            }
                            // Updates the row's mutual value so the next tap picks the opposite
                            // action: -1 to 0, 0 to -1, 1 to 2, and 2 to 1.
                            switch (type) {
                                case "-1":
                                    dataBean.setMutual("0");
                                    break;
                                case "0":
                                    dataBean.setMutual("-1");
                                    break;
                                case "1":
                                    dataBean.setMutual("2");
                                    break;
                                case "2":
                                    dataBean.setMutual("1");
                                    break;
                            }
                        }
                        ToastUtilNew.showTextToast(getActivity(), bean.getErrmsg());
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    private void ryItemOnClick(View view, int position) {
        // The bounds check skips taps on positions with no data behind them, so the get below
        // cannot go out of range.
        if (mSubjectAdapter.getData().size() > 0 && mSubjectAdapter.getData().size() > position) {
            UserSubjectBean.DataBean info = mSubjectAdapter.getData().get(position);
            Intent mIntent = new Intent(mActivity, ContentDetailNewActivity.class);
            mIntent.putExtra("fid", info.getFid());
            mIntent.putExtra("tid", info.getTid());
            mIntent.putExtra("pid", info.getPid());
            // Unlike the comment-count click, this also passes the author id as "uid".
            mIntent.putExtra("uid", info.getAuthorid());
            startActivity(mIntent);
        }
    }


    @Override
    public void showMessage(String message) {
        // With no token, the server's empty-identifier error is shown as a prompt to log in
        // instead.
        if (TextUtils.isEmpty(token) && "被访问者的标识不能为空!".equals(message)) {
            message = "请先登录!";
        }
        ToastUtilNew.showTextToast(mActivity, message);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setUserSubject(List<UserSubjectBean.DataBean> dataBeans) {
        // The scroll listener is added only after the first result, so scroll-triggered paging
        // starts once a list exists.
        if (mEndlessRecyclerOnScrollListener == null) {
            //防重复添加
            mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    // Takes the page number counted by the scroll listener, keeping the field in
                    // step with it.
                    page = currentPage;
                    isRefresh = false;
                    isAutoLoading = true;
                    mPresenter.sendUserSubject(token, uid, page + "", startDateString, endDateString);
                }
            };
            mRecyclerview.addOnScrollListener(mEndlessRecyclerOnScrollListener);
        }
        // Stops here when the adapter does not exist yet; the scroll listener has already been
        // added above.
        if (mSubjectAdapter == null) {
            return;
        }

        // The field now refers to the page just received, so showLoadMore's size check is on the
        // new page too.
        this.mdata = dataBeans;

        if (isRefresh) {
            mEndlessRecyclerOnScrollListener.setCurrentPage(1);
            // A refresh also puts the scroll listener back to page 1, so later scroll loads count
            // again from the top.
            mEndlessRecyclerOnScrollListener.reset(15, true);
            mSubjectAdapter.replaceData(mdata);
            if (mdata.size() != 0) {
                mRecyclerview.setVisibility(View.VISIBLE);
                tv_null_data.setVisibility(View.GONE);
            }
        } else {
            // An empty page shows "no more data" only for a manual load-more, and only a non-empty
            // page is appended.
            showLoadMore(dataBeans);
        }
    }

    private void showLoadMore(List<UserSubjectBean.DataBean> mdata) {
        // The parameter hides the field here; this.mdata is the same list, as setUserSubject has
        // just assigned it.
        if (mdata.size() == 0 && !isAutoLoading) {
            ToastUtilNew.showTextToast(mActivity, "没有更多数据");
        }
        if (this.mdata.size() > 0) {
            mSubjectAdapter.addData(mdata);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_fragment_home_head_rynew;
    }


    /**
     * Runs on the main thread when a login event arrives: adopts the new token and uid and reloads
     * page 1 with an empty date range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(UserInfoBeanEvent userInfoBeanEvent) {
        token = userInfoBeanEvent.getToken();
        uid = userInfoBeanEvent.getUid();
        page = 1;
        isRefresh = true;
        mPresenter.sendUserSubject(token, uid, "1", "", "");
    }

    /**
     * Empties the list shown by the adapter when user data is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveDataEventBus(RemoveUserDataEvent removeUserDataEvent) {
        mdata = new ArrayList<>();
        mSubjectAdapter.replaceData(mdata);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming hidden releases players; becoming visible leaves playback as it is.
        if (!isVisibleToUser) {
            Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
            if (currentJzvd != null) {
                if (currentJzvd.currentScreen != 2) {
                    //全屏时不自动释放视频
                    Jzvd.releaseAllVideos();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same rule as setUserVisibleHint: pausing releases every player unless the current one
        // has currentScreen 2.
        Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
        if (currentJzvd != null) {
            if (currentJzvd.currentScreen != 2) {
                //全屏时不自动释放视频
                Jzvd.releaseAllVideos();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy every player is released whatever its screen mode, then the list is cleared
        // and dropped.
        Jzvd.releaseAllVideos();
        if (mdata != null) {
            mdata.clear();
            mdata = null;
        }
        if (mRecyclerview != null) {
            // Removes both scroll listeners, the auto-play one and the endless paging one.
            mRecyclerview.clearOnScrollListeners();
        }
    }

}
