/*
 * Shows a three-column grid of users matching a search text, fetched one page at a time through
 * SearchUserPresenter. The first query comes from the launching intent's "searchTxt" extra. The
 * keyboard search action, pull-to-refresh and load-more each send the current text and page to the
 * presenter. Each of them first sets isRefresh, which tells setUserData whether to replace the
 * list or append to it. Tapping an avatar or a name opens MerchantHomePageActivity with that
 * user's uid.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchuser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.SearchUser;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/**
 * 搜索好友界面
 */
public class SearchUserActivity extends BaseMvpActivity<SearchUserPresenter> implements SearchUserContract.SearchUserView {

    @BindView(R.id.iv_search_back)
    ImageView mIvSearchBack;
    @BindView(R.id.et_search_user)
    EditText mEtSearchUser;
    @BindView(R.id.smart_refresh_view_search)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view_search_user)
    RecyclerView mRecyclerViewSearchUser;

    /**
     * Query used by every request; set from the intent at start and replaced by the trimmed field
     * text on each keyboard search.
     */
    String                  searchTxt;
    /**
     * Set just before each request: true means the next result replaces the list, false means it
     * is appended.
     */
    boolean                 isRefresh = true;
    /**
     * One-based page number, sent as a string; reset to 1 by refresh and new searches, and raised
     * by one on each load-more.
     */
    int                     page      = 1;
    SearchUserAdapter       mAdapter;
    /**
     * Starts as the adapter's backing list, but setUserData reassigns it to the latest page
     * received, so later it holds only that page.
     */
    List<SearchUser.DataBean> mdata;

    @Override
    protected SearchUserPresenter createPresenter() {
        return new SearchUserPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_activity_search_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Dark status bar icons on a white bar, with the title layout pushed below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.rl_search_user_title)
                .init();
        Intent intent = getIntent();
        searchTxt = intent.getStringExtra("searchTxt");
        mEtSearchUser.setText(searchTxt);
        // initRecyclerView must run first: it creates mAdapter, which setUserData needs, and it
        // sends the first request.
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Refresh restarts at page 1; the spinner closes after 500 ms whether or not the response
        // has arrived.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            showRefreshEvent();
            refreshLayout.finishRefresh(500);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request, so the first load-more asks for page 2.
            page++;
            isRefresh = false;
            mPresenter.sendSearchUser(searchTxt, page + "");
            refreshLayout.finishLoadMore(500);
        });
    }

    private void showRefreshEvent() {
        page = 1;
        isRefresh = true;
        mPresenter.sendSearchUser(searchTxt, page + "");
    }

    private void initRecyclerView() {
        mdata = new ArrayList();
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerViewSearchUser.setLayoutManager(manager);
        mAdapter = new SearchUserAdapter(R.layout.layout_fragment_search_user_ry_item, mdata);
        mRecyclerViewSearchUser.setAdapter(mAdapter);
        mRecyclerViewSearchUser.setHasFixedSize(true);
        // Only clicks on the child views the adapter registered reach this listener.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ryItemClickOnClick(view, position);
        });
        setSearchEdittext();
        // First request, for page 1; searchTxt is null here if the intent carried no "searchTxt"
        // extra.
        mPresenter.sendSearchUser(searchTxt, page + "");
    }

    /**
     * The avatar and the name both open the same screen with the uid at that position in the
     * adapter's data; clicks on any other view id do nothing.
     */
    private void ryItemClickOnClick(View view, int position) {
        Intent intent1 = new Intent(this, MerchantHomePageActivity.class);
        switch (view.getId()) {
            case R.id.iv_search_forum_user_icon:
                intent1.putExtra("uid", mAdapter.getData().get(position).getUid());
                startActivity(intent1);
                break;
            case R.id.tv_search_forum_user_name:
                intent1.putExtra("uid", mAdapter.getData().get(position).getUid());
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void showResult(String returnMsg) {
        ToastUtilNew.showTextToast(this, returnMsg);
    }

    @Override
    public void setUserData(List<SearchUser.DataBean> data) {
        // Results that arrive before the adapter exists are dropped.
        if (mAdapter == null) {
            return;
        }
        mdata = data;
        if (isRefresh) {
            mAdapter.replaceData(data);
        } else {
            showLoadMore(data);
        }
    }

    /**
     * A non-empty page is appended to the list. An empty page shows a "no more data" toast, but
     * only when the list already has items, so an empty list stays silent.
     */
    private void showLoadMore(List<SearchUser.DataBean> data) {
        if (mdata.size() > 0) {
            mAdapter.addData(data);
        } else {
            if (mAdapter.getData().size() != 0) {
                ToastUtilNew.showTextToast(this, "没有更多数据");
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_search_back)
    public void onViewClicked() {
        // The keyboard is hidden before the screen closes.
        SoftKeyboardUtil.hideSoftKeyboard(this);
        finish();
    }

    private void setSearchEdittext() {
        mEtSearchUser.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key takes the trimmed text. Blank input only shows a prompt and
                    // hides the keyboard, with no request. Otherwise page is reset to 1 and
                    // refresh mode is set, so the results replace the list.
                    searchTxt = mEtSearchUser.getText().toString().trim();
                    if (TextUtils.isEmpty(searchTxt)) {
                        ToastUtilNew.showTextToast(SearchUserActivity.this, "请输入要搜索的内容");
                        SoftKeyboardUtil.hideSoftKeyboard(mActivity);
                        return true;
                    }
                    isRefresh = true;
                    page = 1;
                    mPresenter.sendSearchUser(searchTxt, page + "");
                    SoftKeyboardUtil.hideSoftKeyboard(SearchUserActivity.this);
                    return true;
                }
                // Any other editor action returns false, so the default handling still applies.
                return false;
            }
        });
    }
}
