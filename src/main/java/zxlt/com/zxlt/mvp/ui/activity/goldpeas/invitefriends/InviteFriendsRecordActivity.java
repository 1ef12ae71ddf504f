/*
 * Shows the user's invite reward records in a paged list with pull-to-refresh. initData(Bundle)
 * sets up the status bar, the refresh listeners and the adapter, then loads page 1. A refresh
 * resets the page to 1 and replaces the list; a load-more increments the page and appends to it.
 * The private initData(int, boolean) overload requests one page directly through ApiEngine. Its
 * boolean tells each callback whether to end a refresh or a load-more.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.invitefriends;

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
import zxlt.com.zxlt.mvp.entity.InviteRewardBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class InviteFriendsRecordActivity extends BaseActivityNew {
  @BindView(R.id.rv_invite_friends_record_activity)
  RecyclerView mRecyclerView;
  @BindView(R.id.smart_refresh_view_invite_friends_record_activity)
  SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Page counter shared by both listeners; it starts at 1 and every refresh resets it to 1.
   */
  private int page = 1;
  private InviteFriendsRecordAdapter mAdapter;
  private List<InviteRewardBean.DataBean> mRecordBeans;

  @Override public int initView(Bundle savedInstanceState) {
    return R.layout.activity_invite_friends_record;
  }

  @Override public void initData(Bundle savedInstanceState) {
    ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
        .statusBarColor(R.color.white)
        .titleBarMarginTop(R.id.relativeLayout2)
        .init();
    setRefresh();
    mRecordBeans = new ArrayList<>();
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(RecyclerView.VERTICAL);
    mRecyclerView.setLayoutManager(manager);
    mAdapter = new InviteFriendsRecordAdapter(mRecyclerView);
    mRecyclerView.setAdapter(mAdapter);
    // The adapter must exist before this first load, because the success callback hands the data
    // to mAdapter.
    initData(page, true);
  }

  private void setRefresh() {
    // 刷新
    mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
      page = 1;
      initData(page, true);
    });
    mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
      page++;
      initData(page, false);
    });  }

  /**
   * The page parameter shadows the field. Callers pass the field's current value, so the request
   * uses the page the listener just set.
   */
  private void initData(int page, boolean falg) {
    String uid = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
    if (TextUtils.isEmpty(uid)) {
      // A missing stored uid is sent as "0", so the token is still built from a uid string.
      uid = "0";
    }
    String timeMillis = System.currentTimeMillis() + "";
    String time = timeMillis.substring(0, timeMillis.length() - 3);
    String token = AesEncryptionUtil.encrypt(uid + time);
    // This is the same endpoint the model calls, except that the third argument here carries the
    // page number instead of a fixed "1".
    ApiEngine.getInstance().getApiService().getInviteRewardData(token, time, page + "")
        .compose(RxTransformer.transform()).subscribe(new BaseObserver<InviteRewardBean>() {
      @Override public void onSuccess(InviteRewardBean result) {
        String error_num = result.getErrnum();
        String errmsg = result.getErrmsg();
        if (error_num.equals("E00000")) {
          // A refresh replaces the list with the response's own list. mRecordBeans then refers to
          // that list, and later load-more pages are appended to it.
          if (falg) {
            mSmartRefreshLayout.finishRefresh();
            mRecordBeans.clear();
            mRecordBeans = result.getData();
            mAdapter.setData(mRecordBeans);
          } else {
            mSmartRefreshLayout.finishLoadMore();
            // An empty page ends the load-more with a toast and leaves both the list and the
            // adapter unchanged.
            if (result.getData().size() == 0) {
              ToastUtils.showShort("没有更多数据");
              return;
            }
            mRecordBeans.addAll(result.getData());
            mAdapter.addMoreData(result.getData());
          }
        } else {
          // Error responses, like failures below, still end the refresh or load-more that started
          // this request, so the indicator stops on these outcomes too.
          if (falg) {
            mSmartRefreshLayout.finishRefresh();
          } else {
            mSmartRefreshLayout.finishLoadMore();
          }
          ToastUtilNew.showTextToast(InviteFriendsRecordActivity.this, errmsg);
        }
      }

      @Override public void onFailure(String e) {
        if (falg) {
          mSmartRefreshLayout.finishRefresh();
        } else {
          mSmartRefreshLayout.finishLoadMore();
        }
      }
    });
  }

  @OnClick({ R.id.iv_back_daily_report_record_activity})
  public void onViewClicked() {
    finish();
  }
}
