/*
 * Shows paged forum search results for a keyword passed in the "searchTxt" extra, and lets the
 * user change the keyword, the sort order or the page. Every request goes through
 * mPresenter.sendSearchForum with the current searchTxt, page and order, and results come back
 * through saveForumData. The fields page and isRefresh are shared state. Pull-to-refresh, the
 * keyboard search key and the sort tabs reset them to page 1 and replace mode, while load-more
 * moves to the next page and switches to append mode. Tapping a row opens the detail screen for
 * that post.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchforum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.SearchForum;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class SearchForumActivity extends BaseMvpActivity<SearchForumPresenter> implements SearchForumContract.SearchForumView, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.iv_search_back)
    ImageView mIvSearchBack;
    @BindView(R.id.et_search_forum)
    EditText mEtSearchForum;
    @BindView(R.id.smart_refresh_view_search_forum)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view_search_forum)
    RecyclerView mRecyclerViewSearchForum;
    SearchForumAdapter mAdapter;
    /**
     * Starts as the adapter's backing list, but saveForumData later points it at the page just
     * received, so its size tells whether that page was empty.
     */
    List<SearchForum.DataBean>   mdata;
    String  searchTxt;  //搜索内容
    /**
     * Read in saveForumData when a response arrives, so it must be set before each request is
     * sent.
     */
    boolean isRefresh =true;  //是刷新还是加载更多
    /**
     * Pages start at 1 and are sent as a decimal string, e.g. page 2 becomes "2".
     */
    int page= 1;  //页数
    /**
     * Either "views" or "dateline", set by the radio group; "views" is used for the first request.
     */
    private String order ="views"; //排序规则

    @BindView(R.id.rg_search)
    RadioGroup mRgSearch;

    @Override
    public int initView(Bundle bundle) {
        return R.layout.layout_activity_search_invitation;
    }

    @Override
    public void initData(Bundle bundle) {
        // The keyword is put back into the search box before the list is built, because
        // initRecyclerView sends the first request with searchTxt.
        ImmersionBar.with(this).
                statusBarDarkFont(true, 0.2f).
                statusBarColor(R.color.white).
                titleBarMarginTop(R.id.rl_search_invitation_title).
                init();
        // If the extra is missing, getStringExtra returns null and that null is passed to the
        // first request.
        searchTxt =getIntent().getStringExtra("searchTxt");
        mEtSearchForum.setText(searchTxt);
        initRecyclerView();
        initRefreshLayout();
        mRgSearch.setOnCheckedChangeListener(this);
    }

    /***
     * 下拉刷新的
     */
    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            showRefreshEvent();  //刷新
            // Ends the spinner 500 ms later, whether or not the response has arrived.
            refreshLayout.finishRefresh(500);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: the first load uses page 1; two load-more swipes then send pages 2 and 3,
            // and each result is appended when it arrives.
            page++;    //页码加1
            isRefresh=false;   //加载时
            mPresenter.sendSearchForum(searchTxt, page+"",order);
            refreshLayout.finishLoadMore(500);
        });
    }

    /***
     * 刷新执行事件
     */
    private void showRefreshEvent() {
        page=1;
        isRefresh=true;   //刷新时
        mPresenter.sendSearchForum(searchTxt,page+"",order);

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mdata = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerViewSearchForum.setLayoutManager(layoutManager);
        // At this point the adapter is built on the same list instance as mdata.
        mAdapter = new SearchForumAdapter(R.layout.layout_fragment_search_forum_ry_item, mdata);
        //条目点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ryItemOnClick(view, position);
        });
        mRecyclerViewSearchForum.setAdapter(mAdapter);
        // Tells RecyclerView that adapter changes never resize the list view itself.
        mRecyclerViewSearchForum.setHasFixedSize(true);
        setSearchEdittext();
        // First request: page 1, order "views", keyword from the intent; mPresenter must already
        // exist when initData runs.
        mPresenter.sendSearchForum(searchTxt,page+"",order);
    }
    /**
     * RecyclerView条目的点击事件
     */
    private void ryItemOnClick(View view, int position) {

        Intent  intent =new Intent(SearchForumActivity.this, ContentDetailNewActivity.class);
        // After load-more the adapter's data holds every loaded page, so position maps straight to
        // the tapped row.
        intent.putExtra("fid", mAdapter.getData().get(position).getFid());
        intent.putExtra("tid", mAdapter.getData().get(position).getTid());
        startActivity(intent);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showResult(String errmsg) {
        ToastUtilNew.showTextToast(SearchForumActivity.this, errmsg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void saveForumData(List<SearchForum.DataBean> data) {
        if (mAdapter == null) {
            return;
        }
        // From here on mdata refers to the page just received, not to the adapter's list.
        this.mdata=data;
        // A late reply to an earlier request is handled in whatever mode the most recent request
        // set.
        if (isRefresh) {
            mAdapter.replaceData(data);  //刷新的
        } else { //加载更多的
            showLoadMore(data);
        }
        mAdapter.getData().size();

    }

    /**
     * Example: a page of 10 rows is appended; an empty page while rows are already shown gives a
     * "no more data" toast; an empty page on an empty list does nothing.
     */
    private void showLoadMore(List<SearchForum.DataBean> data) {
        //因为请求的数据为list 所以应该判断它的长度
        //判断源数组长度
        if (mdata.size() > 0) {
            mAdapter.addData(data);
        } else if (mAdapter.getData().size() != 0) {
            ToastUtilNew.showTextToast(SearchForumActivity.this, "没有更多数据");
        }
    }

    @Override
    protected SearchForumPresenter createPresenter() {
        return new SearchForumPresenter(this);
    }


    @OnClick(R.id.iv_search_back)
    public void onViewClicked() {
        SoftKeyboardUtil.hideSoftKeyboard(SearchForumActivity.this);
        finish();
    }

    /**
     * 设置软键盘里的搜索键
     */
    private void setSearchEdittext() {
        mEtSearchForum.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is handled; returning false for other actions leaves them
            // to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { //按下搜索键
                searchTxt=mEtSearchForum.getText().toString().trim();
                // Blank or whitespace-only input shows a prompt and sends no request, but the
                // action is still consumed.
                if (TextUtils.isEmpty(searchTxt)) {  //关键字为空
                    ToastUtilNew.showTextToast(SearchForumActivity.this,"请输入要搜索的内容");
                    return true ;
                }
                // A new keyword restarts paging at page 1 in replace mode and keeps the current
                // sort order.
                isRefresh = true;   //刷新时
                page=1;
                mPresenter.sendSearchForum(searchTxt,page+"",order);
                SoftKeyboardUtil.hideSoftKeyboard(SearchForumActivity.this);
                return true;
            }
            return false;
        });

    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
          // An id that matches neither button keeps the previous order but still sends a new
          // request.
          int  resid = group.getCheckedRadioButtonId();
          switch (resid){
              case R.id.rb_hot_search:
                   order ="views";
                  break;
              case R.id.rb_newest_search:
                  order ="dateline";
                  break;
          }
        // Changing the sort restarts at page 1, so the newly ordered results replace the list
        // instead of being appended.
        page =1;
        isRefresh =true;
        mPresenter.sendSearchForum(searchTxt,page+"",order);
    }
}
