/*
 * Shows the share-article reward screen: a ticker of recent rewards, the user's remaining lottery
 * chances, and up to five of the user's own reward records. initData starts three presenter
 * requests, and the presenter answers each one by calling bindScrollData, bindLotteryChanceData,
 * bindShareArticleData, hideScrollView or showMessage. The ticker's click handler reads
 * mScrollDataBean, which bindScrollData stores, so a tapped ticker item maps to the bean at the
 * same index. Each EventLottery post reruns the same three requests so all three areas are
 * reloaded.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.sharearticle;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.LotteryChanceBean;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;
import zxlt.com.zxlt.mvp.entity.ShareArticleBean;
import zxlt.com.zxlt.mvp.event.EventLottery;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter.ShareArticleRewardAdapter;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.GoldPeasDialogUtils;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.marqueenview.MarqueeView;

public class ShareArticleActivity extends BaseMvpActivity<ShareArticlePresenter> implements ShareArticleContract.ShareArticleView {

    /**
     * Container of the ticker, hidden as a whole when the scroll request answers E01000.
     */
    @BindView(R.id.layout_scroll_share_article_activity)
    LinearLayout mLayoutScroll;

    @BindView(R.id.marqueeView_share_article_activity)
    MarqueeView mMarquee;

    @BindView(R.id.tv_chance_share_article_activity)
    TextView mTvChance;
    @BindView(R.id.listView_record_share_article_activity)
    NoSlidingListView mListViewRecord;
    @BindView(R.id.tv_no_record_share_article_activity)
    TextView mTvNoRecord;
    /**
     * Adapter behind the short record list; bindShareArticleData hands it at most five records.
     */
    private ShareArticleRewardAdapter mShareArticleRewardAdapter;
    /**
     * Server list behind the ticker; ticker line i is built from element i, which the click
     * handler relies on when it indexes this list by position.
     */
    private List<ScrollDataBean.DataBean> mScrollDataBean;

    @Override
    protected ShareArticlePresenter createPresenter() {
        return new ShareArticlePresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_share_article;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Dark status bar icons on a white bar, with layout_title given a top margin so the title
        // sits below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).titleBarMarginTop(R.id.layout_title).init();
        mPresenter.getLotteryChance();
        mPresenter.getScrollData();
        mPresenter.getShareArticleReward();
        mShareArticleRewardAdapter = new ShareArticleRewardAdapter(this);
        mListViewRecord.setAdapter(mShareArticleRewardAdapter);
        // A tap opens MerchantHomePageActivity with the tapped item's uid under the key "uid";
        // this needs bindScrollData to have stored mScrollDataBean first.
        mMarquee.setOnItemClickListener((position, textView) -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", mScrollDataBean.get(position).getUid());
            ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public void bindScrollData(List<ScrollDataBean.DataBean> data) {

        // Stored so the ticker click handler can look up the bean behind a tapped line.
        mScrollDataBean = data;
        List<String> info = new ArrayList<>();
        for (ScrollDataBean.DataBean bean : data) {
            String name = bean.getAuthor();
            // Names longer than three characters are cut to their first two characters plus "...",
            // so a five-character name shows two characters and "...", while a three-character
            // name is kept whole.
            if (name.length() > 3) {
                name = name.substring(0, 2) + "...";
            }
            // Each line reads name, the sharing text, the bean count with 金豆, two tabs, then the
            // date.
            info.add(name + "分享文章获得" + bean.getBean_num() + "金豆" + "\t" + "\t" + bean.getDateline());
        }
        mMarquee.startWithList(info);
    }

    @Override
    public void bindLotteryChanceData(LotteryChanceBean.DataBean data) {

        // num arrives as a string and is parsed here; any count above zero gets the clickable
        // prompt, and zero or less shows the not-yet-shared text instead.
        if (Integer.valueOf(data.getNum()) > 0) {
            // The count text keeps the default colour, while "点此抽奖" is blue and clickable; tapping
            // it opens the lottery dialog with "6".
            SpanUtils.with(mTvChance).append("您还剩" + data.getNum() + "抽奖机会，").append("点此抽奖").setForegroundColor(ContextCompat.getColor(this, R.color.alivc_blue)).setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    GoldPeasDialogUtils.showLotteryDialog(ShareArticleActivity.this, "6");
                }

                @Override
                public void updateDrawState(TextPaint ds) {

                    ds.setColor(ContextCompat.getColor(ShareArticleActivity.this, R.color.alivc_blue));
                }
            }).create();
        } else {
            mTvChance.setText("您今日还未成功分享文章");
        }
    }

    @Override
    public void bindShareArticleData(ShareArticleBean data) {

        // Both views are made visible first because an earlier call, made before an EventLottery
        // refresh, may have hidden either one.
        mTvNoRecord.setVisibility(View.VISIBLE);
        mListViewRecord.setVisibility(View.VISIBLE);
        // Three cases: no records shows the empty text and hides the list; more than five turns
        // the text into a blue "查看更多" link to ShareArticleRecordActivity; one to five hides the
        // text.
        if (data.getData().size() == 0) {
            mTvNoRecord.setText("暂无奖励记录");
            mListViewRecord.setVisibility(View.GONE);
        } else if (data.getData().size() > 5) {
            mTvNoRecord.setText("查看更多");
            mTvNoRecord.setTextColor(ContextCompat.getColor(this, R.color.alivc_blue));
            mTvNoRecord.setOnClickListener(v -> ActivityUtils.startActivity(ShareArticleRecordActivity.class));
        } else {
            mTvNoRecord.setVisibility(View.GONE);
        }
        //更新数据
        if (data.getData().size() > 5) {
            mShareArticleRewardAdapter.setData(data.getData().subList(0, 5));
        } else {
            mShareArticleRewardAdapter.setData(data.getData());
        }
    }

    @OnClick(R.id.iv_back_share_article_activity)
    public void onViewClicked() {

        finish();
    }

    /**
     * 是否使用eventbus
     *
     * @return
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread and repeats the three requests from initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLottery(EventLottery eventLottery) {

        mPresenter.getLotteryChance();
        mPresenter.getScrollData();
        mPresenter.getShareArticleReward();
    }
}
