/*
 * Shows one user's profile statistics and a paged list of comments about them, either as a reward
 * poster or as an order taker. The intent extras isReward and uid choose the title, the presenter
 * endpoint and the header labels. Every request goes through the presenter, and results come back
 * through bindData. There the isRefresh and page state decide whether the list is replaced or
 * extended. The header, with its rating filter, is built from the first refresh result. Filter
 * changes, pull-to-refresh and EventRewardDetailRefresh all restart at page 1.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.event.EventRewardDetailRefresh;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.PersonalDetailBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

/**
 * 描述: 个人详情
 */
public class PersonalDetailActivity extends BaseMvpActivity<PersonalDetailPresenter>
        implements PersonalDetailContract.PersonalDetailView, RadioGroup
        .OnCheckedChangeListener, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_title_personal_detail)
    TextView mTvTitle;
    @BindView(R.id.rv_invite_friends_personal_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_view_personal_detail)
    SmartRefreshLayout mSmartRefresh;

    private PersonalDetailAdapter mDetailAdapter;

    /**
     * Read once from the intent; false when the extra is absent, which gives the order-taker view.
     */
    private boolean isReward;
    /**
     * True means the next bindData replaces the list and refills the header, false means it
     * appends. Set before each request.
     */
    private boolean isRefresh = true;
    private String uid;
    /**
     * Starts at 1; reset to 1 on refresh or filter change and raised by one for each load-more.
     */
    private int page = 1;
    private String rating = "0";//0全部 1好评 2中评 3差评

    /**
     * All header views stay null until initHeader runs on the first refresh result; fillHeaderView
     * depends on them being set.
     */
    private TextView mTvName;
    private TextView mTvRatingsNumber;
    private TextView mTvSynthesizeGrade;
    private TextView mTvCommentNum;
    private SuperTextView mTvProcessing;
    private SuperTextView mTvComplete;
    private SuperTextView mTvFlee;
    private SuperTextView mTvPerfect;
    private SuperTextView mTvGood;
    private SuperTextView mTvBad;
    private SuperTextView mTvGrade1;
    private SuperTextView mTvGrade2;
    private SuperTextView mTvAttitude;
    private ImageView mIvHead;


    private RadioGroup mRg;
    private RadioButton mRbPerfect;
    private RadioButton mRbGood;
    private RadioButton mRbBad;


    @Override
    protected PersonalDetailPresenter createPresenter() {
        return new PersonalDetailPresenter(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * autoRefresh goes through onRefresh, so the reload starts again from page 1 with the current
     * rating filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSamllRoutineBack(EventRewardDetailRefresh event) {
        mSmartRefresh.autoRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).titleBarMarginTop(R.id.layout_title).init();

        getArgs();

        initRecycleView();
        if (isReward) {
            mTvTitle.setText("悬赏者详情");
            // The first request runs with isRefresh true and page 1, so its result builds the
            // header.
            mPresenter.postRewardPersonalDetail(uid, rating, page + "");
        } else {
            mTvTitle.setText("接单者详情");
            mPresenter.postRewardGrabDetail(uid, rating, page + "");
        }
    }

    private void getArgs() {
        Intent intent = getIntent();
        isReward = intent.getBooleanExtra("isReward", false);
        uid = intent.getStringExtra("uid");
    }

    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView gets the wrapper adapter that carries headers, so the header added
        // later by initHeader appears above the items.
        mDetailAdapter = new PersonalDetailAdapter(mRecyclerView, isReward);
        mRecyclerView.setAdapter(mDetailAdapter.getHeaderAndFooterAdapter());
        mRecyclerView.addItemDecoration(BGADivider.newShapeDivider().setColor(Color.parseColor("#eeeef0"), false).setSizeDp(5));
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
    }

    private void initHeader() {
        View headerView = View.inflate(this, R.layout.header_persoal_detail, null);
        // Full width and wrap-content height; without explicit params the inflated header, which
        // has no parent, would have no layout size.
        headerView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        mDetailAdapter.addHeaderView(headerView);

        // Tapping the avatar opens the home page of the same uid that this screen shows.
        headerView.findViewById(R.id.iv_head_header_personal_detail).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
        });

        findHeaderView(headerView);
    }

    private void findHeaderView(View headerView) {
        mIvHead = (ImageView) headerView.findViewById(R.id.iv_head_header_personal_detail);
        mTvName = (TextView) headerView.findViewById(R.id.tv_name_header_personal_detail);
        mTvComplete = (SuperTextView) headerView.findViewById(R.id.tv_complete_header_personal_detail);
        mTvProcessing = (SuperTextView) headerView.findViewById(R.id.tv_processing_header_personal_detail);
        mTvFlee = (SuperTextView) headerView.findViewById(R.id.tv_flee_header_personal_detail);
        mTvRatingsNumber = (TextView) headerView.findViewById(R.id.tv_ratings_number_header_personal_detail);
        mTvPerfect = (SuperTextView) headerView.findViewById(R.id.tv_perfect_header_personal_detail);
        mTvGood = (SuperTextView) headerView.findViewById(R.id.tv_good_header_personal_detail);
        mTvBad = (SuperTextView) headerView.findViewById(R.id.tv_bad_header_personal_detail);
        mTvSynthesizeGrade = (TextView) headerView.findViewById(R.id.tv_synthesize_grade_header_personal_detail);
        mTvGrade1 = (SuperTextView) headerView.findViewById(R.id.tv_grade1_header_personal_detail);
        mTvGrade2 = (SuperTextView) headerView.findViewById(R.id.tv_grade2_header_personal_detail);
        mTvAttitude = (SuperTextView) headerView.findViewById(R.id.tv_attitude_header_personal_detail);

        mTvCommentNum = (TextView) headerView.findViewById(R.id.tv_comment_num_goods_details_activity);
        // The rating filter sits in the header, so it only exists after the first refresh result
        // arrives.
        mRg = (RadioGroup) headerView.findViewById(R.id.rg_goods_details_activity);
        mRbPerfect = (RadioButton) headerView.findViewById(R.id.rb_perfect_goods_details_activity);
        mRbGood = (RadioButton) headerView.findViewById(R.id.rb_good_goods_details_activity);
        mRbBad = (RadioButton) headerView.findViewById(R.id.rb_bad_goods_details_activity);
        mRg.setOnCheckedChangeListener(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_personal_detail;
    }

    @OnClick({R.id.iv_back_personal_detail})
    public void onViewClicked() {
        finish();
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
    public void bindData(PersonalDetailBean.DataBean dataBean) {
        if (isRefresh) {
            // The header is added once; later refreshes only refill the same views.
            if (mDetailAdapter.getHeadersCount() == 0) {
                initHeader();
            }
            fillHeaderView(dataBean.getStatistics());
            mDetailAdapter.setData(dataBean.getResult());
            mSmartRefresh.finishRefresh();
        } else {
            // A page of fewer than 15 items is treated as the last one. For example, 15 items give
            // no toast, and if the next load returns 0 the toast appears. Items are still
            // appended, and load-more stays enabled.
            if (dataBean.getResult().size() < 15) {
                ToastUtils.showShort("没有更多数据");
            }
            mDetailAdapter.addMoreData(dataBean.getResult());
            mSmartRefresh.finishLoadMore();
        }
    }

    private void fillHeaderView(PersonalDetailBean.DataBean.StatisticsBean statistics) {
        GlideLoadPictureUtils.loadUserHead(this, statistics.getAvatar(), mIvHead);
        mTvName.setText(statistics.getUsername());
        mTvComplete.setText("已完成(" + statistics.getComplete() + ")");
        mTvProcessing.setText("进行中(" + statistics.getProcessing() + ")");
        mTvFlee.setText("撤单数(" + statistics.getFlee() + ")");

        // The total rating count is the sum of the three categories, for example 10 + 3 + 2 = 15.
        // It is used for both the total label and the comment count label.
        int i = statistics.getPerfecte() + statistics.getGood() + statistics.getBad();
        mTvRatingsNumber.setText("总评(" + i + ")");
        mTvPerfect.setText("好评(" + statistics.getPerfecte() + ")");
        mTvGood.setText("中评(" + statistics.getGood() + ")");
        mTvBad.setText("差评(" + statistics.getBad() + ")");
        mTvAttitude.setText("态度 " + statistics.getAttitude());

        //计算总评分   悬赏者：各项评分相加除以3   接单者： 各项评分相加除以3
        if (isReward) {
            mTvGrade1.setText("描述 " + statistics.getDescription());
            mTvGrade2.setText("费用 " + statistics.getFee());

            // The overall score is the mean of three scores shown to one decimal. For example, 4 +
            // 5 + 5 = 14, and 14 / 3 = 4.67, shown as "4.7".
            double v = statistics.getDescription() + statistics.getFee() + statistics.getAttitude();
            String format = String.format("%.1f", v / 3);
            mTvSynthesizeGrade.setText("综合评分 " + format);
        } else {
            mTvGrade1.setText("效率 " + statistics.getEfficiency());
            mTvGrade2.setText("质量 " + statistics.getQuality());

            double v = statistics.getEfficiency() + statistics.getQuality() + statistics.getAttitude();
            String format = String.format("%.1f", v / 3);
            mTvSynthesizeGrade.setText("综合评分 " + format);
        }

        mTvCommentNum.setText("用户点评(" + i + ")");
        mRbPerfect.setText("好评(" + statistics.getPerfecte() + ")");
        mRbGood.setText("中评(" + statistics.getGood() + ")");
        mRbBad.setText("差评(" + statistics.getBad() + ")");

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        isRefresh = true;
        page = 1;
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_all_goods_details_activity:
                rating = "0";
                break;
            case R.id.rb_bad_goods_details_activity:
                rating = "3";
                break;
            case R.id.rb_good_goods_details_activity:
                rating = "2";
                break;
            case R.id.rb_perfect_goods_details_activity:
                rating = "1";
                break;
        }
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request is sent, so the next result is appended.
        isRefresh = false;
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        getData();
    }

    /**
     * Chooses the same endpoint that initData chose and sends the current rating and page.
     */
    private void getData() {
        if (isReward) {
            mPresenter.postRewardPersonalDetail(uid, rating, page + "");
        } else {
            mPresenter.postRewardGrabDetail(uid, rating, page + "");
        }
    }

    @Override
    public void onBackPressed() {
        // If the video player handles the back press itself, the activity is not closed.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Videos are released only when a current player exists and it is not full screen. With no
        // current player, nothing is released.
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        // 2 is the full-screen mode; keep playing there
        if (jzvd != null && jzvd.currentScreen != 2) {
            Jzvd.releaseAllVideos();
        }
    }
}
