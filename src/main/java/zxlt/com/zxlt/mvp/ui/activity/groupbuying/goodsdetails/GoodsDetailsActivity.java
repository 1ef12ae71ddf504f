/*
 * Shows a group-buying goods detail screen. initData reads the goods id "tid" from the intent and
 * asks the presenter for details, and the presenter answers through bindGoodsDetailsData, which
 * fills the banner, prices, comment block, merchant block and detail list. A three-label
 * SlidingTabLayout works as an in-page navigator: picking a tab scrolls the
 * ConsecutiveScrollerLayout to a section, sticky-child changes move the tab back, and scroll
 * position fades the tab bar in and out. Fields filled during binding (mImg, uid, mPhoneNumber,
 * mShareurl) are read later by the click handlers, so those actions depend on the details having
 * arrived.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.event.EventRewardDetailRefresh;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype.HouseTypePicturePreviewActivity;
import zxlt.com.zxlt.mvp.house.widget.DetailBanner;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsDetailsBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.comment.GoodsCommentActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.comment.GoodsCommentAdapter;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.pay.GoodsOrderActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.preview.PreviewAdapter;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.widget.ImageLoader.GlideImageLoader;

/**
 * Implements the presenter's view contract so request results come back here, and OnBannerListener
 * so that banner taps reach OnBannerClick.
 */
public class GoodsDetailsActivity extends BaseMvpActivity<GoodsDetailsPresenter> implements GoodsDetailsContract.GoodsDetailsView, OnBannerListener {

    @BindView(R.id.iv_head_goods_details_activity)
    ImageView mIvHead;
    @BindView(R.id.banner_house_type_detail_activity)
    DetailBanner mBanner;
    @BindView(R.id.tv_title_goods_details_activity)
    TextView mTvTitle;
    @BindView(R.id.tv_price_goods_details_activity)
    TextView mTvPrice;
    @BindView(R.id.tv_price1_goods_details_activity)
    TextView mTvPrice1;
    @BindView(R.id.tv_original_price_goods_details_activity)
    TextView mTvOriginalPrice;
    @BindView(R.id.tv_sales_goods_details_activity)
    TextView mTvSales;
    @BindView(R.id.tv_subtitle_goods_details_activity)
    TextView mTvSubtitle;
    @BindView(R.id.tv_send_goods_details_activity)
    TextView mTvSend;
    @BindView(R.id.tv_reach_store_goods_details_activity)
    TextView mTvReachStore;
    @BindView(R.id.tv_inventory_goods_details_activity)
    TextView mTvInventory;
    @BindView(R.id.tv_deadline_goods_details_activity)
    TextView mTvDeadline;
    @BindView(R.id.tv_comment_num_goods_details_activity)
    TextView mTvCommentNum;
    @BindView(R.id.rb_all_goods_details_activity)
    SuperTextView mRbAll;
    @BindView(R.id.rb_perfect_goods_details_activity)
    SuperTextView mRbPerfect;
    @BindView(R.id.rb_good_goods_details_activity)
    SuperTextView mRbGood;
    @BindView(R.id.rb_bad_goods_details_activity)
    SuperTextView mRbBad;
    @BindView(R.id.rv_comment_goods_details_activity)
    RecyclerView mRvComment;
    @BindView(R.id.cl_comment_goods_details_activity)
    ConstraintLayout mClComment;
    @BindView(R.id.tv_nickname_goods_details_activity)
    TextView mTvNickname;
    @BindView(R.id.tv_address_goods_details_activity)
    TextView mTvAddress;
    @BindView(R.id.iv_call_goods_details_activity)
    ImageView mIvCall;
    @BindView(R.id.tabLayout_goods_detail_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_goods_detail_activity)
    ViewPager mVp;
    @BindView(R.id.ll_detail_goods_details_activity)
    LinearLayout mLlDetail;
    @BindView(R.id.rv_details_goods_details_activity)
    RecyclerView mRvDetails;
    @BindView(R.id.layout_bottom_goods_details_activity)
    LinearLayout mLayoutBottom;
    @BindView(R.id.scrollerLayout_goods_details_activity)
    ConsecutiveScrollerLayout mScrollerLayout;

    /**
     * Tab labels. Their count sets how many pager fragments initNav creates, and indices 0 to 2
     * match the switch cases in the tab and sticky listeners.
     */
    private String[] navStrings = new String[]{"商品", "点评", "详情"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * True when the intent carries "isFromWelcome"; defaults to false. Makes both back paths open
     * MainActivity instead of just finishing.
     */
    private boolean isFromWelcome;
    /**
     * Goods id from the intent, or null when the extra is absent. It is sent with every detail
     * request and passed on to the order and comment screens.
     */
    private String tid;
    /**
     * Banner image URLs. This stays null until bindGoodsDetailsData runs, which is why the share
     * click checks it first.
     */
    private List<String> mImg;
    /**
     * Author id from the details, sent to the merchant home page when the merchant block is
     * tapped.
     */
    private String uid;
    private String mPhoneNumber;
    private String mShareurl;

    @Override
    protected GoodsDetailsPresenter createPresenter() {
        return new GoodsDetailsPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Makes the status bar text dark and adds top margin to layout_title so the title bar sits
        // below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBarMarginTop(R.id.layout_title).init();
        isFromWelcome = getIntent().getBooleanExtra("isFromWelcome", false);
        tid = getIntent().getStringExtra("tid");
        // Starts the detail request; the data arrives later in bindGoodsDetailsData, so views keep
        // their layout defaults until then.
        mPresenter.postGoodsDetails(tid);
        mBanner.setOnBannerListener(this);
        initNav();
    }

    /**
     * Wires the tab bar, the pager and the scroller together so that each of them can move the
     * other two.
     */
    private void initNav() {
        // Creates one fragment per label so the ViewPager has the same number of pages as the tab
        // bar.
        for (String navString : navStrings) {
            mFragments.add(new NavBlankFragment());
        }
        mTabLayout.setViewPager(mVp, navStrings, this, mFragments);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.i("yitu", "onTabSelect: " + position);
                // Each case keeps the tab and the pager in step, then scrolls to the matching
                // section: 0 to the very top, 1 to the comment block, 2 to the detail block.
                switch (position) {
                    case 0:
                        mTabLayout.setCurrentTab(0);
                        mVp.setCurrentItem(0);
                        mScrollerLayout.scrollTo(0, 0);
                        break;
                    case 1:
                        mTabLayout.setCurrentTab(1);
                        mVp.setCurrentItem(1);
                        mScrollerLayout.scrollToChild(mClComment);
                        break;
                    case 2:
                        mTabLayout.setCurrentTab(2);
                        mVp.setCurrentItem(2);
                        mScrollerLayout.scrollToChild(mLlDetail);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The number of children currently stuck picks the tab: none gives tab 0, one gives tab 1,
        // two gives tab 2. Larger counts leave the tab as it is.
        mScrollerLayout.setOnPermanentStickyChangeListener(childStickyList -> {
            Log.i("yitu", "onStickyChange: " + childStickyList.size());
            switch (childStickyList.size()) {
                case 0:
                    mTabLayout.setCurrentTab(0);
                    mVp.setCurrentItem(0);
                    break;
                case 1:
                    mTabLayout.setCurrentTab(1);
                    mVp.setCurrentItem(1);
                    break;
                case 2:
                    mTabLayout.setCurrentTab(2);
                    mVp.setCurrentItem(2);
                    break;
                default:
                    break;
            }
        });

        // Fade the tab bar in over the first 200dp of scrolling
        mScrollerLayout.setOnVerticalScrollChangeListener((scrollView, scrollY, oldScrollY, scrollState) -> {
            // 200dp in pixels; this is the scroll distance over which the tab bar goes from
            // invisible to opaque.
            int height = ConvertUtils.dp2px(200);
            // At or above the top, the tab bar is hidden and every colour on it is made fully
            // transparent.
            if (scrollY <= 0) {
                mTabLayout.setVisibility(View.GONE);
                mTabLayout.setBackgroundColor(Color.argb(0, 242, 242, 242));
                mTabLayout.setTextSelectColor(Color.argb(0, 254, 131, 23));
                mTabLayout.setTextUnselectColor(Color.argb(0, 117, 118, 118));
                mTabLayout.setIndicatorColor(Color.argb(0, 254, 131, 23));
            } else if (scrollY > 0 && scrollY <= height) {
                mTabLayout.setVisibility(View.VISIBLE);
                float scale = (float) scrollY / height;
                float alpha = (255 * scale);
                mTabLayout.setBackgroundColor(Color.argb((int) alpha, 242, 242, 242));
                mTabLayout.setTextSelectColor(Color.argb((int) alpha, 254, 131, 23));
                mTabLayout.setTextUnselectColor(Color.argb((int) alpha, 117, 118, 118));
                mTabLayout.setIndicatorColor(Color.argb((int) alpha, 254, 131, 23));
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                mTabLayout.setBackgroundColor(Color.argb(255, 242, 242, 242));
                mTabLayout.setTextSelectColor(Color.argb(255, 254, 131, 23));
                mTabLayout.setTextUnselectColor(Color.argb(255, 117, 118, 118));
                mTabLayout.setIndicatorColor(Color.argb(255, 254, 131, 23));
            }
            // This runs after the colour branches and overrides them. When scrolling has stopped
            // (state 0) and the layout reports it is at the top, the bar is hidden and made
            // transparent again.
            boolean scrollTop = mScrollerLayout.isScrollTop();
            if (scrollState == 0 && scrollTop) {
                mTabLayout.setVisibility(View.GONE);
                mTabLayout.setBackgroundColor(Color.argb(0, 242, 242, 242));
                mTabLayout.setTextSelectColor(Color.argb(0, 254, 131, 23));
                mTabLayout.setTextUnselectColor(Color.argb(0, 117, 118, 118));
                mTabLayout.setIndicatorColor(Color.argb(0, 254, 131, 23));
            }
        });
    }

    /**
     * Reloads the details for the same tid on the main thread whenever a refresh event is posted.
     * Binding then runs again on the existing views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailRefresh(EventRewardDetailRefresh eventRewardDetailRefresh) {
        mPresenter.postGoodsDetails(tid);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);

    }

    /**
     * Shows a dialog with only the message and the "关闭" (close) button label. The right-button
     * callback finishes the activity, and the left callback does nothing.
     */
    @Override
    public void showSoldOutDialog(String msg) {
        JavaBean javaBean = new JavaBean(
                "",
                msg,
                "",
                "关闭");
        CustomDialog customDialog = new CustomDialog(this, javaBean);
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String msg) {
            }

            @Override
            public void onRightClick(String phone) {
                finish();
            }
        });
        customDialog.show();
    }

    @Override
    public void bindGoodsDetailsData(GoodsDetailsBean.DataBean dataBean) {
        mImg = dataBean.getImg();
        initBanner(mImg);
        initView(dataBean);

    }

    /**
     * Fills the page from one details object. This overload is separate from initView(Bundle),
     * which only returns the layout id.
     */
    private void initView(GoodsDetailsBean.DataBean dataBean) {
        uid = dataBean.getAuthorid();
        mTvPrice.setText(dataBean.getPurchase_price());
        mTvPrice1.setText(dataBean.getPurchase_price());
        mTvOriginalPrice.setText(dataBean.getPrice());
        // The strike-through marks this as the original price next to the purchase price shown
        // twice above.
        mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvSales.setText(dataBean.getSales());
        mTvTitle.setText(dataBean.getSubject());
        mTvSubtitle.setText(dataBean.getAd_slogan());
        // Visibility changes only when mode_type has exactly one entry: "1" shows the delivery
        // label, any other value shows the in-store label. With zero or several entries, both
        // views keep their layout defaults.
        List<String> modeType = dataBean.getMode_type();
        if (modeType.size() == 1) {
            if ("1".equals(modeType.get(0))) {
                mTvSend.setVisibility(View.VISIBLE);
                mTvReachStore.setVisibility(View.GONE);
            } else {
                mTvSend.setVisibility(View.GONE);
                mTvReachStore.setVisibility(View.VISIBLE);
            }
        }
        mTvInventory.setText(dataBean.getInventory());
        mTvDeadline.setText(dataBean.getShelf_end());
        // The rating counts are joined into the labels exactly as the server returns them.
        mTvCommentNum.setText("用户点评(" + dataBean.getRatingNum() + ")");
        mRbPerfect.setText("好评(" + dataBean.getRating().getPerfect() + ")");
        mRbGood.setText("中评(" + dataBean.getRating().getGood() + ")");
        mRbBad.setText("差评(" + dataBean.getRating().getBad() + ")");
        // The comment list gets a 1dp divider inset 15dp on each side, and a new adapter holding
        // the evaluations from this response.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvComment.addItemDecoration(BGADivider.newShapeDivider().setColor(Color.parseColor("#eeeef0"), false).setMarginLeftDp(15).setMarginRightDp(15).setSizeDp(1));
        mRvComment.setLayoutManager(layoutManager);
        GoodsCommentAdapter adapter = new GoodsCommentAdapter(mRvComment);
        mRvComment.setAdapter(adapter);
        adapter.setData(dataBean.getEvaluate());
        GlideLoadPictureUtils.loadUserHead(this, dataBean.getAvatar(), mIvHead);
        mTvNickname.setText(dataBean.getAuthor());
        mTvAddress.setText(dataBean.getAddress());
        mPhoneNumber = dataBean.getPhone();
        // The detail section reuses the publish preview adapter, built from the message list
        // returned with the goods.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        mRvDetails.setLayoutManager(layoutManager1);
        List<PublishBean> message = dataBean.getMessage();
        PreviewAdapter adapter1 = new PreviewAdapter(mRvDetails, message);
        mRvDetails.setAdapter(adapter1);
        adapter1.setData(message);

        // The bottom bar shows only when is_show equals "1". Any other value, including null,
        // hides it.
        if (("1").equals(dataBean.getIs_show())) {
            mLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            mLayoutBottom.setVisibility(View.GONE);

        }
        mShareurl = dataBean.getShareurl();
    }


    /**
     * Loads images through Glide and starts the banner. Style 2 is passed straight to the banner
     * library.
     */
    private void initBanner(List<String> imgs) {
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(imgs);
        mBanner.setBannerStyle(2);
        mBanner.start();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * One handler for all clickable views. A fresh Bundle is built per click and filled only by
     * the branch that starts another screen.
     */
    @OnClick({R.id.iv_back_goods_details_activity, R.id.iv_more_goods_details_activity, R.id.rb_all_goods_details_activity, R.id.rb_perfect_goods_details_activity, R.id.rb_good_goods_details_activity, R.id.rb_bad_goods_details_activity, R.id.tv_buy_goods_details_activity, R.id.tv_more_comment_goods_details_activity, R.id.cl_goods_details_activity, R.id.iv_call_goods_details_activity})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Buying needs a logged-in user. Otherwise a toast asks the user to log in, the login
            // screen opens, and no order screen is started.
            case R.id.tv_buy_goods_details_activity:
                if (!UidUtils.isLogin()) {
                    ToastUtils.showShort("请先登录");
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                bundle.putString("tid", tid);
                ActivityUtils.startActivity(bundle, GoodsOrderActivity.class);
                break;
            case R.id.iv_back_goods_details_activity:
                // Same rule as onBackPressed: when opened from the welcome flow, open MainActivity
                // before finishing so the user does not leave the app.
                if (isFromWelcome) {
                    ActivityUtils.startActivity(MainActivity.class);
                    finish();
                    return;
                }
                finish();
                break;
            case R.id.iv_more_goods_details_activity:
                // Sharing does nothing until details have loaded. The text joins the subtitle with
                // the original and group prices read back from the views, and uses the first image
                // or an empty string when the list is empty.
                if (mImg == null) {
                    break;
                }
                ShareWeiXinUtil.ShareGroupBuying(this,
                        tid, mTvTitle.getText().toString().trim(), mTvSubtitle.getText().toString().trim() + "【原价:" + mTvOriginalPrice.getText().toString() + "  团购价:" + mTvPrice.getText().toString() + "】", mShareurl, mImg.size() == 0 ? "" : mImg.get(0));
                break;
            // "More comments" falls through to "all", so both open the comment list with rating
            // "0". Perfect, good and bad ratings send "1", "2" and "3".
            case R.id.tv_more_comment_goods_details_activity:
            case R.id.rb_all_goods_details_activity:
                bundle.putString("rating", "0");
                bundle.putString("tid", tid);
                ActivityUtils.startActivity(bundle, GoodsCommentActivity.class);
                break;
            case R.id.rb_perfect_goods_details_activity:
                bundle.putString("rating", "1");
                bundle.putString("tid", tid);
                ActivityUtils.startActivity(bundle, GoodsCommentActivity.class);
                break;
            case R.id.rb_good_goods_details_activity:
                bundle.putString("rating", "2");
                bundle.putString("tid", tid);
                ActivityUtils.startActivity(bundle, GoodsCommentActivity.class);
                break;
            case R.id.rb_bad_goods_details_activity:
                bundle.putString("rating", "3");
                bundle.putString("tid", tid);
                ActivityUtils.startActivity(bundle, GoodsCommentActivity.class);
                break;
            case R.id.cl_goods_details_activity:
                // Sends the author id saved during binding; it is null if the merchant block is
                // tapped before the details arrive.
                bundle.putString("uid", uid);
                ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
                break;
            case R.id.iv_call_goods_details_activity:
                // Dials the phone number saved from the details; before binding this value is
                // still null.
                PhoneUtils.dial(mPhoneNumber);
                break;
            default:
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putStringArrayList("imgLists", (ArrayList<String>) mImg);
        ActivityUtils.startActivity(bundle, HouseTypePicturePreviewActivity.class);
    }

    @Override
    public void onBackPressed() {
        // If the video player handles the back press itself, nothing else happens for that press.
        if (Jzvd.backPress()) {
            return;
        }
        if (isFromWelcome) {
            ActivityUtils.startActivity(MainActivity.class);
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen releases all videos unless the current player reports screen value 2,
        // in which case playback is left alone.
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        if (jzvd != null && jzvd.currentScreen != 2) {
            Jzvd.releaseAllVideos();
        }
    }
}
