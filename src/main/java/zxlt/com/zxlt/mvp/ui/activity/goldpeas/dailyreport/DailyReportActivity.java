/*
 * Screen showing a scrolling ticker of recent gold-bean rewards above the first five entries of
 * the user's reward record. initData asks the presenter for both lists; the presenter answers
 * through bindScrollData or hideScrollView for the ticker and bindDailyReportData for the record
 * list. The ticker rows are kept in mScrollDataBean so a clicked marquee position can be mapped
 * back to its topic id. When there are more than five records, the text under the list becomes a
 * link to DailyReportRecordActivity.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.dailyreport;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.DailyReportRewardBean;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter.DailyReportAdapter;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.marqueenview.MarqueeView;

public class DailyReportActivity extends BaseMvpActivity<DailyReportPresenter> implements DailyReportContract.DailyReportView {
    @BindView(R.id.marqueeView_daily_report_activity)
    MarqueeView mMarqueeView;
    @BindView(R.id.layout_scroll_daily_report_activity)
    RelativeLayout mLayoutScroll;
    @BindView(R.id.listView_record_daily_report_activity)
    NoSlidingListView mListViewRecord;
    @BindView(R.id.tv_no_record_daily_report_activity)
    TextView mTvNoRecord;

    /**
     * Holds the ticker rows in the same order as the strings given to the marquee, so a marquee
     * position is also an index into this list.
     */
    private List<ScrollDataBean.DataBean> mScrollDataBean;

    @Override
    protected DailyReportPresenter createPresenter() {
        return new DailyReportPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_daily_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        mPresenter.getScrollData();
        // Only page "1" is requested here; the full paged history is loaded by
        // DailyReportRecordActivity.
        mPresenter.getDailyReportData("1");

        // bindDailyReportData writes into this adapter, so it has to be assigned before that
        // callback runs.
        mReportAdapter = new DailyReportAdapter(this);
        mListViewRecord.setAdapter(mReportAdapter);

        mMarqueeView.setOnItemClickListener((position, textView) -> {
            // The position is used directly as an index into mScrollDataBean, and the detail
            // screen is opened with the topic id and empty strings for the remaining arguments.
            ContentDetailNewActivity.start(DailyReportActivity.this,  mScrollDataBean.get(position).getTid(), "", "", "", "");
        });
    }

    @OnClick(R.id.iv_back_daily_report_activity)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void hideScrollView() {
        mLayoutScroll.setVisibility(View.GONE);
    }

    @Override
    public void bindScrollData(List<ScrollDataBean.DataBean> rows) {
        mScrollDataBean = rows;
        List<String> list = new ArrayList<>();
        for (ScrollDataBean.DataBean data : rows) {
            String author = data.getAuthor();
            String subject = data.getSubject();
            // 文字过长时截断主题和作者
            if ((author + "发布主题" + subject + "获得" + data.getBean_num() + "金豆" + "\t\t" + data.getDateline()).length() > 27) {
               if (subject.length()>4){
                   subject = data.getSubject().substring(0, 3) + "...";
               }
                if (author.length()>3){
                    author = data.getAuthor().substring(0, 2) + "...";
                }
            }
            list.add(author + "发布主题" + subject + "获得" + data.getBean_num() + "金豆" + "\t\t" + data.getDateline());
        }
        mMarqueeView.startWithList(list);
    }

    private DailyReportAdapter mReportAdapter;

    @Override
    public void bindDailyReportData(DailyReportRewardBean reportBean) {
        // Three cases: no records shows the empty text and hides the list; more than five turns
        // the same text into a blue "view more" link; one to five hides the text.
        if (reportBean.getData().size() == 0) {
            mTvNoRecord.setText("暂无奖励记录");
            mListViewRecord.setVisibility(View.GONE);
        } else if (reportBean.getData().size() > 5) {
            mTvNoRecord.setText("查看更多");
            mTvNoRecord.setTextColor(ContextCompat.getColor(this, R.color.alivc_blue));
            mTvNoRecord.setOnClickListener(view -> ActivityUtils.startActivity(DailyReportRecordActivity.class));
        } else {
            mTvNoRecord.setVisibility(View.GONE);
        }
        if (reportBean.getData().size() > 5) {
            // subList gives a view of the first five entries, matching the "view more" link shown
            // above.
            mReportAdapter.setData(reportBean.getData().subList(0, 5));
        } else {
            mReportAdapter.setData(reportBean.getData());
        }
    }
}
