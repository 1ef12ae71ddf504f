/*
 * Shows the gold-bean sign-in board: a marquee of other users' lottery wins, a grid of sign-in
 * report cells, an explanation text and up to five of the user's own award records. initData
 * styles the status bar, asks the presenter for scroll data and page "1" of the board, then sets
 * up both adapters. The presenter answers through bindScrollData, hideScrollView,
 * bindSignBoardData or showMessage. An EventLottery post reloads the board, and a grid click opens
 * the lottery dialog only while hasChance is set.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.signboard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;
import zxlt.com.zxlt.mvp.entity.SignBoardBean;
import zxlt.com.zxlt.mvp.event.EventLottery;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter.InnerAwardRecordAdapter;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter.SignBoardAdapter;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.GoldPeasDialogUtils;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.marqueenview.MarqueeView;

public class SignBoardActivity extends BaseMvpActivity<SignBoardPresenter> implements SignBoardContract.SignBoardView {
	
	private SignBoardAdapter mSignBoardAdapter;
	/**
	 * Set by bindSignBoardData when any report entry has show equal to "2", and read by the grid
	 * click listener.
	 */
	private boolean hasChance;
	private InnerAwardRecordAdapter mAwardRecordAdapter;
	/**
	 * Kept from bindScrollData so a marquee click position can be mapped back to the entry whose
	 * uid opens the merchant page.
	 */
	private List<ScrollDataBean.DataBean> mScrollDataBean;

	@BindView (R.id.gridView_sign_board_activity)
	NoSlidingGridView mGridView;
	@BindView (R.id.tv_explain_sign_board_activity)
	TextView mTvExplain;
	@BindView (R.id.tv_no_record_sign_board_activity)
	TextView mTvNoRecord;
	@BindView (R.id.listView_record_sign_board_activity)
	NoSlidingListView mListViewRecord;
	@BindView (R.id.marqueeView)
	MarqueeView mMarqueeView;
	@BindView (R.id.layout_scroll_sign_board_activity)
	LinearLayout mLayoutScroll;

	@Override
	protected SignBoardPresenter createPresenter() {
		return new SignBoardPresenter(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		ImmersionBar.with(this)
				.statusBarDarkFont(true, 0.2f)
				.statusBarColor(R.color.white)
				.titleBarMarginTop(R.id.layout_title)
				.init();
		mPresenter.getScrollData();
		mPresenter.getSignBoardData("1");
		mSignBoardAdapter = new SignBoardAdapter(this);
		mGridView.setAdapter(mSignBoardAdapter);
		mAwardRecordAdapter = new InnerAwardRecordAdapter(this);
		mListViewRecord.setAdapter(mAwardRecordAdapter);
		// The marquee strings are built one per entry, in the same order as mScrollDataBean, so
		// position indexes that list directly.
		mMarqueeView.setOnItemClickListener((position, textView)->{
			Bundle bundle = new Bundle();
			bundle.putString("uid", mScrollDataBean.get(position).getUid());
			ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
		});
	}

	@Override
	public void showMessage(String message) {
		ToastUtils.showShort(message);
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_sign_board;
	}

	@OnClick (R.id.iv_back_sign_board_activity)
	public void onViewClicked() {
		finish();
	}

	@Override
	public boolean useEventBus() {
		return true;
	}

	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onLottery(EventLottery eventLottery) {
		mPresenter.getSignBoardData("1");
	}

	@Override
	public void hideScrollView() {
		mLayoutScroll.setVisibility(View.GONE);
	}

	@Override
	public void bindScrollData(List<ScrollDataBean.DataBean> data) {
		mScrollDataBean = data;
		List<String> marqueeData = new ArrayList<>();
		for (ScrollDataBean.DataBean dataBean : data) {
			String author = dataBean.getAuthor();
			// Names longer than three characters keep their first two plus an ellipsis, so "ABCDE"
			// becomes "AB..."; a three-character name is left whole.
			if (author.length() > 3) {
				author = author.substring(0, 2).concat("...");
			}
			// Each line joins the shortened name, the bean count and the date, with two tabs
			// before the date.
			String newData = author + "签到抽奖获得" + dataBean.getBean_num() + "金豆" + "\t\t" + dataBean.getDateline();
			marqueeData.add(newData);
		}
		mMarqueeView.startWithList(marqueeData);
	}

	@Override
	public void bindSignBoardData(SignBoardBean.DataBean data) {
		mSignBoardAdapter.setData(data.getInfo().getReport());
		mTvExplain.setText(data.getInfo().getLogin_day());
		// Reset before the scan so that a board with no show value of "2" clears a chance left
		// over from an earlier load.
		hasChance = false;
		for (SignBoardBean.DataBean.InfoBean.ReportBean reportBeen : data.getInfo().getReport()) {
			if ("2".equals(reportBeen.getShow())) {
				hasChance = true;
			}
		}
		// The listener is replaced on each bind and reads the field rather than a captured copy,
		// so a click uses the latest flag; with no chance a click does nothing.
		mGridView.setOnItemClickListener((adapterView, view, position, id)->{
			// 判断是否有机会
			if (hasChance) {
				// 有机会抽奖
				GoldPeasDialogUtils.showLotteryDialog(this, "2");
			}
		});
		// 设置记录板
		mListViewRecord.setVisibility(View.VISIBLE);
		// Zero logs hide the list and show the no-record message; more than five turn the text
		// into a blue link to SignBoardRecordActivity; one to five hide the text view.
		if (data.getReportLog().size() == 0) {
			// 无记录
			mTvNoRecord.setText("暂无奖励记录");
			mListViewRecord.setVisibility(View.GONE);
		} else if (data.getReportLog().size() > 5) {
			// 有更多
			mTvNoRecord.setText("查看更多");
			mTvNoRecord.setTextColor(ContextCompat.getColor(this, R.color.alivc_blue));
			mTvNoRecord.setOnClickListener((view)->ActivityUtils.startActivity(SignBoardRecordActivity.class));
		} else {
			mTvNoRecord.setVisibility(View.GONE);
		}
		if (data.getReportLog().size() > 5) {
			// Only the first five logs are shown here, so eight logs give indexes 0 to 4; subList
			// is a view over the response's list.
			mAwardRecordAdapter.setData(data.getReportLog().subList(0, 5));
		} else {
			mAwardRecordAdapter.setData(data.getReportLog());
		}
	}
}
