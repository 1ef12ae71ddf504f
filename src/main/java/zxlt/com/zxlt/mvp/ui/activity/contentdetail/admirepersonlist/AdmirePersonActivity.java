/*
 * Shows a paged list of people for the item whose id arrives in the "tid" intent extra. onCreate
 * binds the views, wires the pull-to-refresh and load-more listeners, sets up the list and loads
 * page 1. initData sends a request signed with the current time in seconds. It then either
 * replaces the rows (refresh) or appends them (load-more), and finishes the matching indicator in
 * each callback path. The page counter is shared by the listeners and the failure callback. The
 * local list must match the adapter row for row, because taps index into it.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.admirepersonlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AdmirePersonListBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.AdmirePersonMoreRvAdapter;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/**
 * 赞赏的人列表
 */
public class AdmirePersonActivity extends AppCompatActivity {

    @BindView(R.id.smart_refresh_view_admire_activity)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_admire_person_activity)
    RecyclerView mRvAdmirePerson;
    private AdmirePersonMoreRvAdapter adapter;
    /**
     * Last page number requested, starting at 1. Refresh resets it to 1, load-more raises it
     * before sending, and a failed load-more lowers it again.
     */
    private int page = 1;
    private String tid;

    /**
     * The tap listener reads the reward uid at the adapter position from this list. For that
     * reason, refresh replaces it with the new page, and load-more appends the same page it gives
     * the adapter.
     */
    private List<AdmirePersonListBean.DataBean> mPersonListBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admire_person);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Read once here; every request and its signature reuse this value.
        tid = intent.getStringExtra("tid");

        setRefresh();
        mPersonListBeans = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvAdmirePerson.setLayoutManager(manager);
        mRvAdmirePerson.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new AdmirePersonMoreRvAdapter(mRvAdmirePerson);
        mRvAdmirePerson.setAdapter(adapter);

        // Opens the merchant home page for the tapped row, passing that row's reward uid as the
        // "uid" extra.
        adapter.setOnRVItemClickListener((group, view, position) -> {
            Intent intent1 = new Intent(AdmirePersonActivity.this, MerchantHomePageActivity.class);
            intent1.putExtra("uid", mPersonListBeans.get(position).getReward_uid());
            startActivity(intent1);
        });

        // The first load goes through the refresh path, so it finishes the refresh indicator and
        // replaces the list.
        initData(page, true);
    }

    private void initData(int pageNum, boolean isRefresh) {
        String uid = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        if (TextUtils.isEmpty(uid)) {
        }
        // 秒级时间戳
        String ctTime = System.currentTimeMillis() + "";
        // Dropping the last three digits turns the millisecond timestamp into whole seconds, e.g.
        // "5000" becomes "5"; the time is sent as this string.
        String substring = ctTime.substring(0, ctTime.length() - 3);
        // The signature encrypts tid followed by the same seconds string that is sent, so both
        // must come from this one reading of the clock.
        String s = AesEncryptionUtil.encrypt(tid + substring);
        // The page number goes out as a decimal string, and RxTransformer.transform() is applied
        // before subscribing.
        ApiEngine.getInstance().getApiService().getAdmirePersonList(tid, substring, s, pageNum + "")
                .compose(RxTransformer.transform()).
                subscribe(new BaseObserver<AdmirePersonListBean>() {
                    @Override
                    public void onSuccess(AdmirePersonListBean bean) {
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();
                        // Any code other than "E00000" counts as a server error: its message is
                        // shown as a toast, the indicator for this request is finished, and the
                        // rows stay untouched.
                        if (!errnum.equals("E00000")) {
                            ToastUtilNew.showTextToast(AdmirePersonActivity.this, errmsg);
                            if (isRefresh) {
                                mSmartRefreshLayout.finishRefresh();
                            } else {
                                mSmartRefreshLayout.finishLoadMore();
                            }
                            return;
                        }
                        // On refresh the new page replaces both the list and the adapter data, so
                        // rows from earlier loads disappear.
                        if (isRefresh) {
                            mSmartRefreshLayout.finishRefresh();
                            mPersonListBeans.clear();
                            mPersonListBeans = bean.getData();
                            adapter.setData(mPersonListBeans);
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                            // An empty page marks the end of the list: a toast says there is no
                            // more data and nothing is appended.
                            if (bean.getData().size() == 0){
                                ToastUtils.showShort("没有更多数据");
                                return;
                            }
                            mPersonListBeans.addAll(bean.getData());
                            adapter.addMoreData(bean.getData());
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure, the indicator for this kind of request is finished, and a
                        // failed load-more gives its page back. The existing data stays as it was.
                        if (isRefresh) {
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                            // The check keeps a newer value: if a refresh reset page to 1 while
                            // this request ran, page is not lowered. E.g. loading page 3 fails
                            // with page still 3, so page becomes 2 and the next load-more asks for
                            // page 3 again.
                            if (page == pageNum) {
                                page = pageNum - 1;
                            }
                        }
                    }
                });
    }

    private void setRefresh() {
        // Pull-to-refresh restarts from page 1 and replaces all rows.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData(page, true);
        });
        // Load-more advances page before the request, so page names the page in flight; e.g. after
        // page 2 it sends 3.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            initData(page, false);
        });
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.iv_back_admire_person_activity)
    public void onViewClicked() {
        finish();
    }
}
