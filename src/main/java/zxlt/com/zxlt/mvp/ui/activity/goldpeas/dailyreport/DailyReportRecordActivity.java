/*
 * Paged list of every reward record, with pull-to-refresh and load-more, fetched straight through
 * ApiEngine without a presenter. page holds the last requested page number: a refresh resets it to
 * 1 and replaces the list, and a load-more increments it and appends. Each request is signed like
 * the presenter-based screen, from the user id and the current time in seconds. Every response
 * path ends the spinner that started it, chosen by the isRefresh flag.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.dailyreport;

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
import zxlt.com.zxlt.mvp.entity.DailyReportRewardBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class DailyReportRecordActivity extends BaseActivityNew {

    @BindView(R.id.rv_daily_report_record_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_view_daily_report_record_activity)
    SmartRefreshLayout mSmartRefreshLayout;
    private int page = 1;
    private DailyReportRecordAdapter mAdapter;
    private List<DailyReportRewardBean.DataBean> mRecordBeans;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.relativeLayout2)
                .init();

        // Listeners are set before the first load, so pull and load-more gestures work as soon as
        // the list appears.
        setRefresh();

        mRecordBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new DailyReportRecordAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        // The first load goes through the refresh path, so it replaces the list and ends the
        // refresh spinner.
        initData(page, true);
    }

    private void setRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes later load-more calls start again from page 2.
            page = 1;
            initData(page, true);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Pre-increment: with page at 1 this requests page "2" and leaves page at 2 whatever
            // the response is.
            initData(++page, false);
        });
    }


    /**
     * pageNumber and isRefresh are captured by the observer, so each response is applied to the
     * request type that sent it even if another request starts meanwhile.
     */
    private void initData(final int pageNumber, final boolean isRefresh) {
        String uId = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        if (TextUtils.isEmpty(uId)){
            // A missing stored id is signed as "0".
            uId = "0";
        }
        String timeSecond = System.currentTimeMillis() + "";
        // Dropping the last three digits of the millisecond time gives whole seconds, for example
        // "12345678" becomes "12345".
        timeSecond = timeSecond.substring(0, timeSecond.length() - 3);
        String signature = AesEncryptionUtil.encrypt(uId + timeSecond);
        ApiEngine.getInstance().getApiService().getDailyReportData(signature, timeSecond, pageNumber + "")
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<DailyReportRewardBean>() {
                    @Override
                    public void onSuccess(DailyReportRewardBean recordBean) {
                        String msg = recordBean.getErrmsg();
                        String code = recordBean.getErrnum();
                        // On a non-success code the message is shown and only the matching spinner
                        // is ended; the list is left unchanged.
                        if (!code.equals("E00000")) {
                            ToastUtilNew.showTextToast(DailyReportRecordActivity.this, msg);
                            if (isRefresh) {
                                mSmartRefreshLayout.finishRefresh();
                            } else {
                                mSmartRefreshLayout.finishLoadMore();
                            }
                            return;
                        }
                        if (isRefresh) {
                            mSmartRefreshLayout.finishRefresh();
                            mRecordBeans.clear();
                            // The old list is emptied first, then the field points to the
                            // response's own list, which is handed to the adapter.
                            mRecordBeans = recordBean.getData();
                            mAdapter.setData(mRecordBeans);
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                            // An empty load-more page shows a "no more data" toast and adds
                            // nothing, but page keeps its incremented value.
                            if (recordBean.getData().size() == 0) {
                                ToastUtils.showShort("没有更多数据");
                                return;
                            }
                            // The field list and the adapter are both extended by the same page.
                            mRecordBeans.addAll(recordBean.getData());
                            mAdapter.addMoreData(recordBean.getData());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // On failure the list is untouched; only the spinner started by this
                        // request is ended.
                        if (isRefresh) {
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                });

    }

    @OnClick(R.id.iv_back_daily_report_record_activity)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_daily_report_record;
    }
}
