/*
 * Lists the user's sign-board award records page by page, with pull-to-refresh and load-more.
 * initData sets up the listeners, layout manager and adapter, then loads page 1. The private
 * initData(int, boolean) sends a signed request straight to the API service and, depending on the
 * refresh flag, either replaces the list or appends a page. The page field holds the last
 * requested page and is shared by both listeners.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.signboard;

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
import zxlt.com.zxlt.mvp.entity.SignBoardBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class SignBoardRecordActivity extends BaseActivityNew {

	@BindView (R.id.rv_sign_board_record_activity)
	RecyclerView mRecyclerView;
	@BindView (R.id.smart_refresh_view_sign_board_record_activity)
	SmartRefreshLayout mSmartRefreshLayout;
	private SignBoardRecordAdapter mAdapter;
	/**
	 * Last page requested: reset to 1 by refresh and advanced by load-more before its request.
	 */
	private int page = 1;
	/**
	 * Rows held by the screen; replaced on refresh and extended on load-more.
	 */
	private List<SignBoardBean.DataBean.ReportLogBean> mRecordBeans;

	@Override
	public void initData(Bundle savedInstanceState) {
		ImmersionBar.with(this)
				.statusBarDarkFont(true, 0.2f)
				.statusBarColor(R.color.white)
				.titleBarMarginTop(R.id.relativeLayout2)
				.init();
		// 下拉刷新控件加载
		setRefresh();
		mRecordBeans = new ArrayList<>();
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(manager);
		mAdapter = new SignBoardRecordAdapter(mRecyclerView);
		mRecyclerView.setAdapter(mAdapter);
		// 请求数据
		initData(page, true);
	}

	private void setRefresh() {
		mSmartRefreshLayout.setOnRefreshListener((refreshlayout)-> {
			// Refresh always restarts at page 1 and asks for the list to be replaced.
			page = 1;
			initData(1, true);
		});
		mSmartRefreshLayout.setOnLoadMoreListener((refreshLayout)->{
			// Incremented first, so after page 1 the first load-more asks for page 2.
			page++;
			initData(page, false);
		});
	}

	/**
	 * The page parameter shadows the field; callers pass the value they want requested.
	 */
	private void initData(int page, boolean refresh) {
		// 请求数据
		String uId = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
		if (TextUtils.isEmpty(uId)) {
			// With no stored uid, the token is built from "0" instead.
			uId = "0";
		}
		String stamp = "" + System.currentTimeMillis();
		// Same seconds timestamp as the model uses: the millisecond string minus its last three
		// digits.
		String timeStamp = stamp.substring(0, stamp.length() - 3);
		String base = uId + timeStamp;
		final String token = AesEncryptionUtil.encrypt(base);
		ApiEngine.getInstance().getApiService().getSignBoardData(token, timeStamp, "" + page).compose(RxTransformer.transform())
				.subscribe(new BaseObserver<SignBoardBean>() {
					@Override
					public void onSuccess(SignBoardBean signBoardBean) {
						String errnum = signBoardBean.getErrnum();
						String errmsg = signBoardBean.getErrmsg();
						if (errnum.equals("E00000")) {
							if (refresh) {
								mSmartRefreshLayout.finishRefresh();
								// The list is cleared, then the field points at the new response's
								// log list, which the adapter receives whole.
								mRecordBeans.clear();
								mRecordBeans = signBoardBean.getData().getReportLog();
								mAdapter.setData(mRecordBeans);
							} else {
								mSmartRefreshLayout.finishLoadMore();
								// An empty page only shows the no-more-data toast and leaves the
								// list unchanged.
								if (signBoardBean.getData().getReportLog().size() == 0) {
									ToastUtils.showShort("没有更多数据");
								} else {
									// Appended to both the field and the adapter so that they hold
									// the same rows.
									mRecordBeans.addAll(signBoardBean.getData().getReportLog());
									mAdapter.addMoreData(signBoardBean.getData().getReportLog());
								}
							}
						} else {
							// Each outcome, including this error branch and onFailure below,
							// finishes whichever indicator started the request, so the spinner
							// stops.
							if (refresh) {
								mSmartRefreshLayout.finishRefresh();
							} else {
								mSmartRefreshLayout.finishLoadMore();
							}
							ToastUtilNew.showTextToast(SignBoardRecordActivity.this, errmsg);
						}
					}

					@Override
					public void onFailure(String msg) {
						if (refresh) {
							mSmartRefreshLayout.finishRefresh();
						} else {
							mSmartRefreshLayout.finishLoadMore();
						}
					}
				});
	}

	@OnClick (R.id.iv_back_sign_board_record_activity)
	public void onViewClicked() {
		finish();
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_sign_board_record;
	}
}
