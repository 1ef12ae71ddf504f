/*
 * Pages through the user's share-article reward records in a RecyclerView with pull-to-refresh and
 * pull-up load-more. Unlike the main screen, it calls the api service directly, signing each
 * request from the uid and the time in seconds as ShareArticleModel does. page holds the last
 * requested page: refresh resets it to 1, load-more increments it before the request, and a failed
 * load-more rolls it back. A refresh replaces the list, and a load-more appends to it.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.sharearticle;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.ShareArticleBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class ShareArticleRecordActivity extends BaseActivityNew {

    @BindView(R.id.smart_refresh_view_share_article_record_activity)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.rv_share_article_record_activity)
    RecyclerView mRecyclerView;
    private ShareArticleRecordAdapter mAdapter;
    /**
     * 1-based page number; advanced before a load-more request and stepped back if that request
     * fails.
     */
    private int page = 1;
    /**
     * Records shown so far; replaced on refresh and appended to on load-more.
     */
    private List<ShareArticleBean.DataBean> mRecordBeans;

    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_share_article_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).titleBarMarginTop(R.id.relativeLayout2).init();
        // The listeners are registered before the first load so pull gestures work as soon as the
        // screen shows.
        setRefresh();
        mRecordBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ShareArticleRecordAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // The first page is loaded as a refresh, so it replaces the empty list.
        initData(page, true);
    }

    @OnClick(R.id.iv_back_share_article_record_activity)
    public void onViewClicked() {

        finish();
    }

    /**
     * 设置刷新与加载更多监听
     */
    private void setRefresh() {

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {

            page = 1;
            initData(page, true);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {

            // Pre-increment: with page 1 loaded, the first pull-up asks for page 2 and leaves page
            // at 2; if page 3 later fails, page drops back to 2 so the next pull-up asks for 3
            // again.
            initData(++page, false);
        });
    }

    private void initData(int currentPage, boolean isRefresh) {

        // A missing or empty uid falls back to "0", so the signed plaintext still has a uid part.
        String uid = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }
        String timestamp = System.currentTimeMillis() + "";
        // Milliseconds with the last three digits removed, giving whole seconds as in
        // ShareArticleModel.
        String sign = timestamp.substring(0, timestamp.length() - 3);
        String data1 = uid + sign;
        String sign1 = AesEncryptionUtil.encrypt(data1);
        // The third argument carries the requested page, where ShareArticleModel always sends "1".
        ApiEngine.getInstance().getApiService().getShareArticleData(sign1, sign, currentPage + "").compose(RxTransformer.transform()).subscribe(new BaseObserver<ShareArticleBean>() {
            @Override
            public void onSuccess(ShareArticleBean data) {
                String errnum = data.getErrnum();
                String errmsg = data.getErrmsg();
                // Any code other than E00000 shows errmsg and stops whichever spinner this request
                // started.
                if (!errnum.equals("E00000")) {
                    ToastUtilNew.showTextToast(ShareArticleRecordActivity.this, errmsg);
                    if (isRefresh) { //下拉刷新
                        mSmartRefreshLayout.finishRefresh();
                    } else { //上拉加载更多
                        mSmartRefreshLayout.finishLoadMore();
                        // The page was not loaded, so the next pull-up asks for it again.
                        page--;
                    }
                } else {
                    if (isRefresh) { //下拉刷新
                        mSmartRefreshLayout.finishRefresh();
                        // The old list is emptied and then replaced by the response's list, so
                        // later load-more pages are added to the response's list.
                        mRecordBeans.clear();
                        mRecordBeans = data.getData();
                        mAdapter.setData(mRecordBeans);
                    } else { //上拉加载更多
                        mSmartRefreshLayout.finishLoadMore();
                        // An empty load-more page only shows a no-more-data toast and leaves the
                        // list unchanged.
                        if (data.getData().size() == 0) {
                            ToastUtils.showShort("没有更多数据");
                        } else {
                            // The local list and the adapter both receive the new page so they
                            // stay the same length.
                            mRecordBeans.addAll(data.getData());
                            mAdapter.addMoreData(data.getData());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

                // A network failure stops the matching spinner without showing a toast.
                if (isRefresh) { //下拉刷新
                    mSmartRefreshLayout.finishRefresh();
                } else { //上拉加载更多
                    mSmartRefreshLayout.finishLoadMore();
                    // The page was not loaded, so the next pull-up asks for it again.
                    page--;
                }
            }
        });
    }
}
