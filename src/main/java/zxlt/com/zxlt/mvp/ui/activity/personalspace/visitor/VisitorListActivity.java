/*
 * Shows a paged list of visitors for one user and period, with pull to refresh and load more.
 * initData reads the period type and uid from the intent, sets the title, builds the adapter and
 * then loads page 1. getData signs each request with the uid and a timestamp in seconds, then
 * either replaces the list and the totals line or appends a page, depending on isRefresh.
 * onRefresh and onLoadMore set page and isRefresh before calling getData, and tapping a row opens
 * that visitor's home page.
 */
package zxlt.com.zxlt.mvp.ui.activity.personalspace.visitor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.merchant.bean.VisitorBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class VisitorListActivity extends BaseActivityNew implements OnRefreshLoadMoreListener {


    @BindView(R.id.tv_title_visitor_list_activity)
    TextView        mTvTitle;
    @BindView(R.id.recycleView_visitor_list_activity)
    RecyclerView    mRecycleView;
    @BindView(R.id.smart_refresh_visitor_list_activity)
    SmartRefreshLayout mRefreshLayout;

    private VisitorAdapter  mAdapter;
    private String type ;
    private String uid;
    /**
     * page counts from 1, and isRefresh tells the shared response handler which indicator to
     * finish and whether to replace or append rows.
     */
    private int page = 1;
    private boolean isRefresh = true;
    @BindView(R.id.tv_message_visitor_list_activity)
    TextView mTvMessage;

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置头部局部
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        //获取数据
        getArgs();
        //初始化recycleview
        initRecycleView();
        // Runs last because it needs uid and type from getArgs and the adapter built in
        // initRecycleView.
        getData();
    }

    private void initRecycleView() {
        mAdapter = new VisitorAdapter(mRecycleView);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView gets the wrapper from getHeaderAndFooterAdapter, not the row adapter
        // itself, so header or footer views can sit around the rows.
        mRecycleView.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        mRecycleView.addItemDecoration(BGADivider.newShapeDivider()
                .setColor(Color.parseColor("#eeeef0"),false).setSizeDp(1));
        // position indexes the adapter's data list, and the visitor's vuid is passed to the home
        // page under the key uid.
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid",mAdapter.getData().get(position).getVuid());
            ActivityUtils.startActivity(bundle,MerchantHomePageActivity.class);
        });
    }

    private void getArgs() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        uid = intent.getStringExtra("uid");
        // type "1", "2" and "3" pick the today, yesterday and 30-day titles; any other value keeps
        // the layout's title, and type is still sent to the server.
        switch (type){
            case "1":
                mTvTitle.setText("今日访客");
                break;
            case "2":
                mTvTitle.setText("昨日访客");
                break;
            case "3":
                mTvTitle.setText("30日访客");
                break;
        }
    }

    private void getData() {
        String timestemp = System.currentTimeMillis() + "";
        // Dropping the last three characters turns milliseconds into whole seconds, so a 13-digit
        // millisecond string keeps its first 10 digits.
        timestemp = timestemp.substring(0, timestemp.length() - 3);
        String unCrypt = uid + timestemp;
        // The sign is the AES encryption of uid followed by that seconds value, and the same
        // timestamp is sent alongside it.
        final String sign = AesEncryptionUtil.encrypt(unCrypt);
        ApiEngine.getInstance().getApiService().getVisitorUser(sign, timestemp, uid,type, page+"")
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<VisitorBean>() {
                    @Override
                    public void onSuccess(VisitorBean bean) {
                        if ("E00000".equals(bean.getErrnum())){
                            VisitorBean.DataBean data = bean.getData();
                            // A refresh replaces the list and rewrites the line showing the total
                            // visitor count and the logged-in user count, while load more only
                            // appends.
                            if (isRefresh){
                                mRefreshLayout.finishRefresh();
                                mAdapter.setData(data.getVisit());
                                mTvMessage.setText("访客"+data.getTotal()+"(登录用户"+data.getUserNum()+")");
                            }else{
                                mRefreshLayout.finishLoadMore();
                                mAdapter.addMoreData(data.getVisit());
                                // An empty page on load more only toasts that there is no more
                                // data.
                                if (bean.getData().getVisit().size() == 0){
                                    ToastUtils.showShort("没有更多数据");
                                }
                            }
                        }else{
                            ToastUtils.showShort(bean.getErrmsg());
                            // An error code still finishes whichever indicator is spinning.
                            if (isRefresh){
                                mRefreshLayout.finishRefresh();
                            }else{
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        if (isRefresh){
                            mRefreshLayout.finishRefresh();
                        }else{
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_visitor_list;
    }


    @OnClick(R.id.iv_back_visitor_list_activity)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // page is raised before the request, so getData asks for the next page.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // A refresh starts over from page 1.
        page = 1 ;
        getData();
    }

}
