/*
 * Shows a paged, filterable list of comments for the item named by the "tid" extra, with a header
 * of radio buttons that filter by rating. Startup reads the extras and builds the list and header,
 * and the first load then starts. Refresh, load-more, filter changes and an incoming refresh event
 * all go through getData. Its callback uses the shared page, rating and isRefresh fields to decide
 * whether results replace or extend the list. Video playback in the list is released on pause and
 * gets first claim on the back key.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.comment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.event.EventRewardDetailRefresh;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsCommentListBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

/**
 * description : 商品评论
 **/
public class GoodsCommentActivity extends BaseActivityNew implements OnRefreshLoadMoreListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_back_goods_comment_activity)
    ImageView mIvBackGoodsCommentActivity;

    @BindView(R.id.rv_goods_comment_activity)
    RecyclerView mRecyclerView;

    @BindView(R.id.smart_refresh_view_goods_comment_activity)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Tells the response callback whether the pending request replaces the list and the header
     * counts (true) or appends a page (false).
     */
    private boolean isRefresh = true;
    /**
     * One-based page number sent as "p". It is reset to 1 on refresh and on a filter change,
     * raised by load-more, and lowered again if that load fails.
     */
    private int page = 1;
    private GoodsCommentAdapter mDetailAdapter;
    private RadioGroup mRg;
    private RadioButton mRbAll;
    private RadioButton mRbPerfect;
    private RadioButton mRbGood;
    private RadioButton mRbBad;
    /**
     * Rating filter sent to the server: "0" means all, and "1" to "3" match the three rating
     * buttons, as in both switches below.
     */
    private String rating = "0";
    private String tid;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSamllRoutineBack(EventRewardDetailRefresh eventRewardDetailRefresh) {
        // autoRefresh reaches onRefresh through the listener set in initRecycleView, so the list
        // reloads from page 1 with the current filter.
        mSmartRefresh.autoRefresh();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        // getArgs must run first because initHeader switches on rating and getData sends tid.
        getArgs();
        initRecycleView();
    }

    private void getArgs() {
        Intent intent = getIntent();
        tid = intent.getStringExtra("tid");
        rating = intent.getStringExtra("rating");
    }

    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDetailAdapter = new GoodsCommentAdapter(mRecyclerView);
        // The wrapping adapter is the one installed, which is what lets the header added in
        // initHeader appear above the comments.
        mRecyclerView.setAdapter(mDetailAdapter.getHeaderAndFooterAdapter());
        mRecyclerView.addItemDecoration(BGADivider.newShapeDivider()
                .setColor(Color.parseColor("#eeeef0"), false)
                .setSizeDp(5));
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        initHeader();
    }

    private void initHeader() {
        View mHeaderView = View.inflate(this, R.layout.header_goods_comment, null);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        mHeaderView.setLayoutParams(layoutParams);
        mDetailAdapter.addHeaderView(mHeaderView);
        mRg = mHeaderView.findViewById(R.id.rg_goods_details_activity);
        mRbAll = mHeaderView.findViewById(R.id.rb_all_goods_details_activity);
        mRbPerfect = mHeaderView.findViewById(R.id.rb_perfect_goods_details_activity);
        mRbGood = mHeaderView.findViewById(R.id.rb_good_goods_details_activity);
        mRbBad = mHeaderView.findViewById(R.id.rb_bad_goods_details_activity);
        // The listener is set before the switch so that checking a button there fires
        // onCheckedChanged, which does the first load for ratings "1" to "3". Only "0" calls
        // getData directly, and any other value starts no load until the user refreshes or picks a
        // filter.
        mRg.setOnCheckedChangeListener(this);
        switch (rating) {
            case "0"://全部
                getData();
                break;
            case "1"://好评
                mRbPerfect.setChecked(true);
                break;
            case "2"://中评
                mRbGood.setChecked(true);
                break;
            case "3"://差评
                mRbBad.setChecked(true);
                break;
        }
    }

    @OnClick({R.id.iv_back_goods_comment_activity})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page is advanced before the request, and finishOnError lowers it if the request
        // fails. For example, a failed load of page 3 leaves page at 2, so the next load-more asks
        // for 3 again.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any filter change restarts at page 1 in refresh mode, so the new results replace the old
        // list instead of being appended to it.
        isRefresh = true;
        page = 1;
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_all_goods_details_activity://全部
                rating = "0";
                break;
            case R.id.rb_perfect_goods_details_activity://好评
                rating = "1";
                break;
            case R.id.rb_good_goods_details_activity://中评
                rating = "2";
                break;
            case R.id.rb_bad_goods_details_activity://差评
                rating = "3";
                break;
        }
        getData();
    }

    private void getData() {
        // Token parameters derived from tid form the base map. Then tid, rating and the page, as a
        // string, are added.
        Map params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(tid));
        params.put("tid", tid);
        params.put("rating", rating);
        params.put("p", "" + page);
        ApiEngine.getInstance()
                .getApiService()
                .postGoodsCommentList(params)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<GoodsCommentListBean>() {

                    @Override
                    public void onSuccess(GoodsCommentListBean goodsCommentListBean) {
                        // Any errnum other than "E00000" counts as a failure: the server message
                        // is shown and the indicator is stopped just as for a network failure.
                        if (!"E00000".equals(goodsCommentListBean.getErrnum())) {
                            ToastUtils.showShort(goodsCommentListBean.getErrmsg());
                            finishOnError();
                            return;
                        }
                        if (isRefresh) {
                            // On refresh the list is replaced and the three filter labels are
                            // rewritten with counts, e.g. a perfect count of 12 gives "好评(12)".
                            mDetailAdapter.setData(goodsCommentListBean.getData()
                                    .getResult());
                            GoodsCommentListBean.DataBean.RatingBean ratingBean = goodsCommentListBean.getData()
                                    .getRating();
                            mRbPerfect.setText("好评(" + ratingBean.getPerfect() + ")");
                            mRbGood.setText("中评(" + ratingBean.getGood() + ")");
                            mRbBad.setText("差评(" + ratingBean.getBad() + ")");
                            mSmartRefresh.finishRefresh();
                        } else {
                            // A page with fewer than 15 items shows the no-more toast, but those
                            // items are still appended.
                            if (goodsCommentListBean.getData()
                                    .getResult()
                                    .size() < 15) {
                                ToastUtils.showShort("没有更多了~");
                            }
                            mDetailAdapter.addMoreData(goodsCommentListBean.getData()
                                    .getResult());
                            mSmartRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShort(message);
                        finishOnError();
                    }
                });
    }

    /**
     * Stops whichever indicator the failed request started. For load-more it also undoes page++ so
     * the same page is asked for next time.
     */
    private void finishOnError() {
        if (isRefresh) {
            mSmartRefresh.finishRefresh();
        } else {
            page--;
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player takes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        // 非全屏播放时释放所有视频
        if (jzvd != null && jzvd.currentScreen != 2) {
            Jzvd.releaseAllVideos();
        }
    }
}
