/*
 * Loads the user's withdrawal records into a vertical list that supports pull-to-refresh and
 * pull-up-to-load. initData(Bundle) sets up the status bar, the gesture listeners, the list and
 * the adapter, then asks for page 1. Every later request also goes through initData(int, boolean),
 * which sends an AES token built from the stored user id and the current time in seconds, together
 * with that time and the page number. A refresh replaces the list and chooses between the list and
 * the no-data text. A load-more appends to the list, and finishFailedLoad steps the shared page
 * field back when that load fails.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.withdrawrecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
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
import zxlt.com.zxlt.mvp.entity.WithdrawRecordBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter.WithdrawalRecordAdapter;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class WithdrawRecordActivity extends BaseActivityNew {

    @BindView(R.id.rv_withdraw_record_activity)
    RecyclerView mRvWithdrawRecord;
    @BindView(R.id.smart_refresh_view_withdraw_record_activity)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_no_data_withdraw_record_activity)
    TextView mTvNoData;
    /**
     * One-based number of the last page asked for. A refresh resets it to 1, and a load-more
     * raises it before the request is sent.
     */
    private int page = 1;
    private WithdrawalRecordAdapter mAdapter;
    /**
     * Mirrors what the adapter shows. A refresh makes it the response's own list, and a load-more
     * appends to it.
     */
    private List<WithdrawRecordBean.DataBean.RecordBean> mRecordBeans;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        // Dark status-bar icons on white, with a top margin on the title bar so it sits below the
        // status bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).titleBarMarginTop(R.id.relativeLayout2).init();

        setRefresh();
        mRecordBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvWithdrawRecord.setLayoutManager(linearLayoutManager);
        mRvWithdrawRecord.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new WithdrawalRecordAdapter(mRvWithdrawRecord);
        mRvWithdrawRecord.setAdapter(mAdapter);
        // The first load runs in refresh mode, so an empty first page shows the no-data text.
        initData(page, true);

    }

    private void setRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData(page, true);
        });
        // The field is advanced before the request. A failed load steps it back, so the next
        // attempt asks for the same page again.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> initData(++page, false));
    }

    /**
     * The page parameter shadows the field. The callbacks below use this captured value, so
     * finishFailedLoad can compare it with whatever the field holds when the reply arrives.
     */
    private void initData(int page, boolean isRefresh) {
        String uId;
        String id = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        // A missing or empty stored id falls back to "0", so the token can still be built.
        if (TextUtils.isEmpty(id)) {
            uId = "0";
        } else {
            uId = id;
        }
        // The millisecond count is kept as text so its last three digits can be cut off, e.g.
        // 1234567890123 gives "1234567890".
        String currentTime = System.currentTimeMillis() + "";
        // seconds since the epoch
        String timeStamp = currentTime.substring(0, currentTime.length() - 3);
        // The same timeStamp string goes into the token and into the request, so both carry one
        // reading of the clock.
        String encData = AesEncryptionUtil.encrypt(uId + timeStamp);
        ApiEngine.getInstance().getApiService().getWithdrawalRecordData(encData, timeStamp, page + "").compose(RxTransformer.transform()).subscribe(new BaseObserver<WithdrawRecordBean>() {
            @Override
            public void onSuccess(WithdrawRecordBean withdrawRecordBean) {
                String errnum = withdrawRecordBean.getErrnum();
                String errmsg = withdrawRecordBean.getErrmsg();
                // Any errnum other than "E00000" counts as a failure: its errmsg is shown as a
                // toast and the spinner is stopped, as for a network error.
                if (!errnum.equals("E00000")) {
                    ToastUtilNew.showTextToast(WithdrawRecordActivity.this, errmsg);
                    finishFailedLoad(page, isRefresh);
                } else {
                    if (isRefresh) {
                        // An empty first page hides the refresh layout and shows the no-data text
                        // in its place.
                        if (ObjectUtils.isEmpty(withdrawRecordBean.getData().getRecord()) || withdrawRecordBean.getData().getRecord().size() == 0) {
                            mTvNoData.setVisibility(View.VISIBLE);
                            mSmartRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mTvNoData.setVisibility(View.GONE);
                            mSmartRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        mSmartRefreshLayout.finishRefresh();
                        // Clearing first empties the list object this field held before it is
                        // pointed at the new response list.
                        mRecordBeans.clear();
                        mRecordBeans = withdrawRecordBean.getData().getRecord();
                        mAdapter.setData(mRecordBeans);
                    } else {
                        mSmartRefreshLayout.finishLoadMore();
                        // An empty page ends with a toast. The page is not stepped back here, so
                        // another pull-up asks for the next number.
                        if (withdrawRecordBean.getData().getRecord().size() == 0) {
                            ToastUtils.showShort("没有更多数据");
                            return;
                        }
                        // The same page is appended both to the mirror and to the adapter, which
                        // keeps the two in step.
                        mRecordBeans.addAll(withdrawRecordBean.getData().getRecord());
                        mAdapter.addMoreData(withdrawRecordBean.getData().getRecord());

                    }
                }
            }

            @Override
            public void onFailure(String msg) {

                // On failure the matching spinner stops. The shown list stays as it was.
                finishFailedLoad(page, isRefresh);

            }
        });
    }

    /**
     * Stops the matching spinner; a failed load-more steps the page back, so the next pull-up
     * asks for the same page again.
     */
    private void finishFailedLoad(int page, boolean isRefresh) {
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
            // The page is stepped back only if no later request has moved the field. If page 3
            // fails while the field still holds 3, the field becomes 2. If a refresh has reset it
            // to 1 in the meantime, it stays 1.
            if (this.page == page) {
                this.page--;
            }
        }
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.iv_back_withdraw_record_activity)
    public void onViewClicked() {
        finish();
    }
}
