/*
 * Shows a paged, searchable list of the users the current user follows (type 0) or of their fans
 * (type 1), and lets the user follow or unfollow each entry. Every request goes through the
 * presenter's sendFollowInfo with a mode ("fng" or "fans"), a sort ("time" or "fs"), the stored
 * token and uid, the search text and a page number. Results come back through
 * setFollowDataToListView, which replaces or extends the list depending on isLoadMore. The fields
 * page, isLoadMore and searchTxt, and sortTime's selected state, are shared by all request paths;
 * each path except load-more first resets page to 1 and isLoadMore to false.
 */
package zxlt.com.zxlt.mvp.ui.fragment.mfollow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.adapter.FollowAdapter;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.adapter.FollowDataBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.dialog.AlertDialog;
import zxlt.com.zxlt.mvp.widget.edittext.ClearEditTexts;

public class FollowActivity extends BaseMvpActivity<FollowPresenter> implements FollowContract.FollowView {
    @BindView(R.id.iv_follow_titlename)
    TextView titleName;
    @BindView(R.id.iv_follow_num)
    TextView followNum;
    @BindView(R.id.iv_follow_time_layout)
    LinearLayout iv_follow_time_layout;
    @BindView(R.id.iv_sort_time)
    ImageView sortTime;
    @BindView(R.id.iv_follow_hot_layout)
    LinearLayout iv_follow_hot_layout;
    @BindView(R.id.iv_sort_hot)
    ImageView sortHot;
    @BindView(R.id.listview_view_filter)
    ListView listview_view_filter;
    @BindView(R.id.et_searh_view_new)
    ClearEditTexts mSearhViewNew;
    @BindView(R.id.iv_follow_search)
    ImageView iv_follow_search;
    @BindView(R.id.smart_refresh_follow_view_filter)
    SmartRefreshLayout mSmartRefreshLayout;
    private List<FollowDataBean> followBeanList=new ArrayList<>();
    private FollowAdapter followAdapter;
    private String token, uid, searchTxt;
    /**
     * page starts at 1. type 0 selects followed users, and any other value selects fans.
     */
    private int page = 1, type = 0;
    private String fansNum;//type=0时传入的是关注数；type=1时传入的是粉丝数

    /**
     * True only while the latest request was a load-more, which tells setFollowDataToListView to
     * append instead of replace.
     */
    private boolean isLoadMore;

    /**
     * Opens this screen, putting type in the "TYPE" extra and the count shown in the header in
     * "fans".
     */
    public static void start(Context context, int type, String fansNum) {
        Intent intent = new Intent(context, FollowActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("fans", fansNum);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_activity_follow;
    }

    @Override
    protected FollowPresenter createPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).titleBarMarginTop(R.id.layout_title).init();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "TYPE" extra defaults to 0, the followed-users list.
            type = intent.getIntExtra("TYPE", 0);
            fansNum = intent.getStringExtra("fans");
        }
        token = SharedPrefsUtil.getStringPreference(this, "token");
        uid = SharedPrefsUtil.getStringPreference(this, "uId");

        if (type == 0) {
            titleName.setText("我的关注");
            followNum.setText("关注数 " + fansNum);
        } else {
            titleName.setText("我的粉丝");
            followNum.setText("粉丝数 " + fansNum);
        }
        // The refresh listener reads this selection to choose the sort, so the first load is
        // sorted by time.
        sortTime.setSelected(true);
        // Must run before reload, because autoRefresh fires the refresh listener installed here,
        // and that listener sends the first page-1 request.
        initRefreshLayout();
        reload();
        followAdapter = new FollowAdapter(this, followBeanList, R.layout.follow_item_layout);
        listview_view_filter.setAdapter(followAdapter);

        setClearEdittextListener();

        setSearchEdittext();
    }

    /**
     * When the search box is cleared, this requests by time with an empty keyword, starting
     * again at page 1.
     */
    private void setClearEdittextListener() {
        mSearhViewNew.setOnClearTextListenet(() -> {
            searchTxt = "";
            page = 1;
            isLoadMore = false;
            if (type == 0) {
                mPresenter.sendFollowInfo(token, "fng", "time", uid, searchTxt, page + "");
            } else {
                mPresenter.sendFollowInfo(token, "fans", "time", uid, searchTxt, page + "");
            }
        });
    }

    private void setSearchEdittext() {
        mSearhViewNew.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled here. An empty keyword shows a toast
            // and sends nothing. Returning true consumes the action in both cases, while other
            // actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchTxt = mSearhViewNew.getText().toString().trim();
                if (TextUtils.isEmpty(searchTxt)) {
                    ToastUtilNew.showTextToast(FollowActivity.this, "请输入搜索关键字");
                    return true;
                }

                page = 1;
                isLoadMore = false;
                // A search always asks for the time sort, whatever sort tab is selected, and
                // restarts at page 1 so the reply replaces the list.
                mPresenter.sendFollowInfo(token, type == 0 ? "fng" : "fans", "time", uid, searchTxt, page + "");
                SoftKeyboardUtil.hideSoftKeyboard(FollowActivity.this);
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.iv_follow_back, R.id.iv_follow_time_layout, R.id.iv_follow_hot_layout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_follow_back:
                SoftKeyboardUtil.hideSoftKeyboard(this);
                onBackPressed();
                break;
            // Choosing a sort tab sets the selected state of both icons, which later refresh and
            // load-more requests read, and then reloads page 1 with the current search text.
            case R.id.iv_follow_time_layout:
                page = 1;
                isLoadMore = false;
                sortTime.setSelected(true);
                sortHot.setSelected(false);
                searchTxt = mSearhViewNew.getText().toString().trim();
                if (TextUtils.isEmpty(searchTxt)) {
                    searchTxt = "";
                }
                if (type == 0) {
                    mPresenter.sendFollowInfo(token, "fng", "time", uid, searchTxt, page + "");
                } else {
                    mPresenter.sendFollowInfo(token, "fans", "time", uid, searchTxt, page + "");
                }
                break;
            case R.id.iv_follow_hot_layout:
                page = 1;
                isLoadMore = false;
                sortTime.setSelected(false);
                sortHot.setSelected(true);
                searchTxt = mSearhViewNew.getText().toString().trim();
                if (TextUtils.isEmpty(searchTxt)) {
                    searchTxt = "";
                }
                if (type == 0) {
                    // "fs" is the hot sort; the mode still follows type.
                    mPresenter.sendFollowInfo(token, "fng", "fs", uid, searchTxt, page + "");
                } else {
                    mPresenter.sendFollowInfo(token, "fans", "fs", uid, searchTxt, page + "");
                }
                break;
        }
    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // The spinner is closed after 500 ms, whenever the reply arrives.
            refreshlayout.finishRefresh(500);
            page = 1;
            isLoadMore = false;
            searchTxt = mSearhViewNew.getText().toString().trim();
            if (TextUtils.isEmpty(searchTxt)) {
                searchTxt = "";
            }
            // Repeats the current sort: "time" if sortTime is selected, otherwise "fs".
            if (sortTime.isSelected()) {
                if (type == 0) {
                    mPresenter.sendFollowInfo(token, "fng", "time", uid, searchTxt, page + "");
                } else {
                    mPresenter.sendFollowInfo(token, "fans", "time", uid, searchTxt, page + "");
                }
            } else {
                if (type == 0) {
                    mPresenter.sendFollowInfo(token, "fng", "fs", uid, searchTxt, page + "");
                } else {
                    mPresenter.sendFollowInfo(token, "fans", "fs", uid, searchTxt, page + "");
                }
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.finishLoadMore(500);
            // Each load-more advances page by one. For example, after a refresh page is 1, so the
            // next load-more asks for page 2 and its reply is appended, giving 20 rows if each
            // page holds 10.
            page++;
            isLoadMore = true;
            searchTxt = mSearhViewNew.getText().toString().trim();
            if (TextUtils.isEmpty(searchTxt)) {
                searchTxt = "";
            }
            if (sortTime.isSelected()) {
                if (type == 0) {
                    mPresenter.sendFollowInfo(token, "fng", "time", uid, searchTxt, page + "");
                } else {
                    mPresenter.sendFollowInfo(token, "fans", "time", uid, searchTxt, page + "");
                }
            } else {
                if (type == 0) {
                    mPresenter.sendFollowInfo(token, "fng", "fs", uid, searchTxt, page + "");
                } else {
                    mPresenter.sendFollowInfo(token, "fans", "fs", uid, searchTxt, page + "");
                }
            }
        });
    }

    /**
     * Runs the refresh listener through the layout, so a reload is a page-1 request that uses the
     * current sort and search text.
     */
    public void reload() {
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtilNew.showTextToast(FollowActivity.this, message);
    }

    @Override
    public void setFollowDataToListView(List<FollowDataBean> fbList) {
        // A page-1 reply replaces every row, while a load-more reply is added after the existing
        // rows.
        if (!isLoadMore) {
            followBeanList.clear();
        }
        followBeanList.addAll(fbList);
        initListView();
    }

    private void initListView() {
        followAdapter.notifyDataSetChanged();
        // Runs on every data delivery, so the same click handling is set again each time.
        followAdapter.setListener(new FollowAdapter.OnViewClickListener() {
            @Override
            public void onIconClick(String fuid) {
                // Tapping an avatar opens MerchantHomePageActivity and passes the entry's fuid as
                // "uid".
                Intent intent = new Intent(FollowActivity.this, MerchantHomePageActivity.class);
                intent.putExtra("uid", fuid);
                startActivity(intent);
            }

            @Override
            public void onFollowClick(FollowDataBean followBean) {
                // mutual values come in pairs. "1" and "0" count as followed, so tapping them asks
                // to unfollow. "-1" is followed again as "0", and any other value, such as "2", is
                // followed again as "1". The row changes at once, before the "add" request
                // answers.
                if ("1".equals(followBean.getMutual()) || "0".equals(followBean.getMutual())) {
                    cancelFollowDialog(followBean);
                } else if ("-1".equals(followBean.getMutual())) {
                    followBean.setMutual("0");
                    mPresenter.getUserStatus(token, "add", followBean.getFuid());
                    followAdapter.notifyDataSetChanged();
                } else {
                    followBean.setMutual("1");
                    mPresenter.getUserStatus(token, "add", followBean.getFuid());
                    followAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void cancelFollowDialog(FollowDataBean followBean) {
        // Reuses a bottom, full-width dialog layout with four buttons. Two are hidden and the
        // report button is relabelled as unfollow, which leaves only unfollow and cancel.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.layout_dialog_head_item_close)
                .formBottom(true)
                .fullWidth()
                .show();

        Button btnNoInterest = (Button) dialog.getView(R.id.btn_no_interest);
        Button btnShield = (Button) dialog.getView(R.id.btn_shield);
        Button btnRreport = (Button) dialog.getView(R.id.btn_report);
        Button btnCancel = (Button) dialog.getView(R.id.btn_cancel);
        btnNoInterest.setVisibility(View.GONE);
        btnShield.setVisibility(View.GONE);
        btnRreport.setText("取消关注");
        // The dialog opens only for "1" or "0". Unfollowing maps "1" to "2" and "0" to "-1", the
        // values onFollowClick turns back into "1" and "0". The row changes before the "del"
        // request is sent.
        btnRreport.setOnClickListener(v -> {
            if ("1".equals(followBean.getMutual())) {
                followBean.setMutual("2");
            } else {
                followBean.setMutual("-1");
            }
            followAdapter.notifyDataSetChanged();
            mPresenter.getUserStatus(token, "del", followBean.getFuid());
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());
    }


}
