/*
 * Shows a user's home page, adding merchant sections when the loaded profile has company type "1"
 * or "2". initData reads the uid and tabIndex extras and attaches listeners that need only those
 * values. onResume asks the presenter for the profile each time. setUserDetail then fills every
 * view, decides isMerchant, builds the tab pager once and, for merchants, starts a one-shot AMap
 * fix whose callback computes a distance. The add-intro, add-service and publish taps first
 * request a publish permit with a signed timestamp, then handle a saved draft, open the publishing
 * screen, or show the server's refusal message. Follow state is kept in the mutual field and
 * changed by doAttention after a server call.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.PublishPermitData;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.map.MapDetailsActivity;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails.GoodsDetailsActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodslist.GoodsListActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.manager.GoodsManagerOrderActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.adapter.GoodsAdapter;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.adapter.MerchantHomeCategoryAdapter;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.adapter.MerchantHomeServicesAdapter;
import zxlt.com.zxlt.mvp.ui.activity.merchant.serve.ServicesActivity;
import zxlt.com.zxlt.mvp.ui.activity.message.friendmsg.FriendMsgActivity;
import zxlt.com.zxlt.mvp.ui.activity.personalspace.visitor.VisitorListActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.DraftBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.activity.setting.modifysign.ModifySignActivity;
import zxlt.com.zxlt.mvp.ui.activity.userfollow.UserFollowFansActivity;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.collect.CollectFragment;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.personaldata.PersonalDataFragment;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.reply.ReplyFragment;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.subject.SubjectFragment;
import zxlt.com.zxlt.mvp.ui.web.WebActivity;
import zxlt.com.zxlt.mvp.uitls.CommonUtils;
import zxlt.com.zxlt.mvp.uitls.DeleteOssFiles;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.popupindow.PopupMenuUtil001;
import zxlt.com.zxlt.mvp.widget.textview.FoldTextView;

/**
 * Acts as the MerchantHomePageContract.HomePageView for MerchantHomePagePresenter and as the AMap
 * location listener. The layout comes from initView, and views are bound through the ButterKnife
 * annotations below.
 */
public class MerchantHomePageActivity extends BaseMvpActivity<MerchantHomePagePresenter> implements MerchantHomePageContract.HomePageView,
        AMapLocationListener{
    @BindView(R.id.iv_background_home_page_activity)
    ImageView mIvBackground;
    @BindView(R.id.tv_name_personal_activity)
    TextView mTvNamePersonalActivity;
    @BindView(R.id.iv_sex_personal_space_activity)
    ImageView mIvSex;
    @BindView(R.id.iv_sign_state_personal_activity)
    ImageView mIvSignStatePersonalActivity;
    @BindView(R.id.tv_sign_personal_activity)
    TextView mTvSignPersonalActivity;
    @BindView(R.id.iv_sign_personal_activity)
    ImageView mIvSignPersonalActivity;
    @BindView(R.id.tv_follow_personal_activity)
    TextView mTvFollowPersonalActivity;
    @BindView(R.id.tv_fans_personal_activity)
    TextView mTvFansPersonalActivity;
    @BindView(R.id.tv_friends_personal_activity)
    TextView mTvFriends;
    @BindView(R.id.bt_send_msg_personal_activity)
    Button mBtSendMsg;
    @BindView(R.id.bt_attention_personal_activity)
    Button mBtAttention;
    @BindView(R.id.tabs_personal_activity)
    SlidingTabLayout mTabsPersonalActivity;
    @BindView(R.id.viewpager_personal_activity)
    ViewPager mViewpagerPersonalActivity;
    @BindView(R.id.appbar_house_detail)
    AppBarLayout mAppbar;
    @BindView(R.id.toolbar_house_detail)
    Toolbar mToolbar;
    @BindView(R.id.title_house_detail)
    TextView mTvTitleHouse;
    @BindView(R.id.layout_operate_personal_activity)
    LinearLayout mLayoutOperate;
    @BindView(R.id.tv_publish_home_page_activity)
    SuperTextView mTvPublish;
    @BindView(R.id.iv_head_personal_activity)
    ImageView mIvHeadPersonalActivity;
    @BindView(R.id.layout_merchant_home_page_activity)
    LinearLayout mLayoutMerchant;
    @BindView(R.id.tv_home_page_activity)
    FoldTextView mTvIntro;
    @BindView(R.id.tv_intro_number_home_page_activity)
    SuperTextView mTvIntroNumber;
    @BindView(R.id.gridView_category_home_page_activity)
    NoSlidingGridView mGridViewCategory;
    @BindView(R.id.tv_address_home_page_activity)
    TextView mTvAddress;
    @BindView(R.id.tv_distance_merchant_home_page_activity)
    TextView mTvDistance;
    @BindView(R.id.layout_services_home_page_activity)
    LinearLayout mLayoutServices;
    @BindView(R.id.gridView_services_home_page_activity)
    NoSlidingGridView mGridViewServices;
    @BindView(R.id.tv_services_number_home_page_activity)
    SuperTextView mTvServicesNumber;
    @BindView(R.id.tv_sign_personal_space_activity)
    TextView mTvSign;
    @BindView(R.id.tv_order_manage_home_page_activity)
    SuperTextView mTvOrderManager;
    @BindView(R.id.listView_goods_home_page_activity)
    NoSlidingListView mListViewGoods;
    @BindView(R.id.layout_goods_home_page_activity)
    LinearLayout mLayoutGoods;
    @BindView(R.id.tv_goods_num_home_page_activity)
    TextView mTvGoodsNum;
    @BindView(R.id.layout_month_visitor_merchant_home_page_activity)
    LinearLayout mLayoutMonthVisitor;
    @BindView(R.id.tv_month_visitor_merchant_home_page_activity)
    TextView mTvMonthVisitor;
    @BindView(R.id.layout_yesterday_visitor_merchant_home_page_activity)
    LinearLayout mLayoutYesterdayVisitor;
    @BindView(R.id.tv_yesterday_visitor_merchant_home_page_activity)
    TextView mTvYesterdayVisitor;
    @BindView(R.id.layout_today_visitor_merchant_home_page_activity)
    LinearLayout mLayoutTodayVisitor;
    @BindView(R.id.tv_today_visitor_merchant_home_page_activity)
    TextView mTvTodayVisitor;
    @BindView(R.id.iv_head_user_grade)
    ImageView iv_head_user_grade;//显示的会员等级
    @BindView(R.id.tv_grade_personal_activity)
    TextView tv_head_user_grade;//显示的会员等级
    @BindView(R.id.iv_head_user_icon_grade)
    ImageView iv_head_user_icon_grade;//会员等级图标
    @BindView(R.id.view_friends_line_personal_activity)
    View mViewFriendsLine;

    /**
     * Shared evaluator that blends the toolbar title colour from fully transparent (0) towards
     * opaque white as the app bar collapses; see initBar.
     */
    private ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    /**
     * Uid of the profile being shown, taken from the "uid" intent extra. It is the target of the
     * requests and screens opened from here and is not necessarily the signed-in user.
     */
    String uid;
    /**
     * Read from shared preferences in initData and passed to the presenter on every resume.
     */
    String token;
    /**
     * Assigned only when the visitor pager is built in initFriendSpace.
     */
    private MyShowUserAdapter myShowUserAdapter;
    private int tabIndex;//初始选中的页
    /**
     * True when uid matches UidUtils.getUid(). It unlocks the friends counter, the add entries for
     * intro and services and their count badges, and it shifts the tab index passed to
     * UserFollowFansActivity.
     */
    private boolean isMyself;
    private String fngNum;//关注数
    private String fansNum;//粉丝数
    /**
     * Starts empty, so UserFollowFansActivity receives "" on another user's page, because only the
     * owner branch of setUserDetail fills it.
     */
    private String friendNum = "";//好友数
    /**
     * Decided in setUserDetail from the company type. Until the first profile arrives it is false,
     * so the options menu and the scroll listener behave as for a plain user.
     */
    private boolean isMerchant;//是否是商家

    /**
     * Changed locally by doAttention after each successful follow call, so the next tap uses the
     * new state without reloading the profile.
     */
    String mutual;//0:已关注  1:相互关注  2:已关注您  -1:未关注
    private UserDetailBean mUserDetailBean;
    private UserDetailBean.DataBean dataBean;
    /**
     * Tid of the merchant summary. It is left empty when there is no summary, which makes the
     * intro taps in initListener and onViewClicked return without opening anything.
     */
    private String mTid = "";
    /**
     * Merchant coordinates from the company info, kept as strings. The map tap parses them with
     * Double.valueOf, so they must be numeric when the address is tapped.
     */
    private String mLongitude;
    private String mLatitude;
    private String mAddress;
    private String mDetailed_address;
    private String mPhone;
    /**
     * Created at the first menu tap on a merchant page with the profile held at that moment, then
     * reused on later taps.
     */
    private MerchantMorePopup mMerchantMorePopup;
    /**
     * Tab titles read by both pager adapters for the page count and the labels. They are filled
     * only once, so later profile refreshes keep the first tab set.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected MerchantHomePagePresenter createPresenter() {
        return new MerchantHomePagePresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_page;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void login() {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose menu_more item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.toolbar_menu_house_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_more) {
            // Both branches read mUserDetailBean, so this expects setUserDetail to have run first.
            if (isMerchant) {//是商家
                if (mMerchantMorePopup != null) {
                    mMerchantMorePopup.showPopupWindow();
                } else {
                    mMerchantMorePopup = new MerchantMorePopup(this, mUserDetailBean);
                    mMerchantMorePopup.showPopupWindow();
                }
            } else {//不是商家
                // Non-merchants share their page through ShareWeiXinUtil.ShareFriends. The first
                // argument joins a fixed prefix with the current millis, so each share gets its
                // own value. The title appends 的主页 to the username, and the signature and share
                // URL come from the profile data.
                ShareWeiXinUtil.ShareFriends(this,
                        "share_app_123456" + System.currentTimeMillis(),
                        mUserDetailBean.getData().getUsername()+"的主页",
                        mUserDetailBean.getData().getSightml(),
                        mUserDetailBean.getData().getShareUrl(),
                        "",
                        true);
            }

        }
        // Every item also goes to the superclass, including the up button, which the toolbar
        // navigation listener in initBar handles as well.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Status bar styling is applied to the toolbar before that toolbar becomes the action bar.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar_house_detail)
                .statusBarDarkFont(false)
                .init();
        // Must come before initBar, which reads getSupportActionBar and would otherwise skip the
        // up-button setup.
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("");
        initBar();
        // Initial tab, 0 by default; it is applied only when the pager is first built in
        // setUserDetail.
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        uid = getIntent().getStringExtra("uid");
        // Requires the "uid" extra; without it uid is null and this equals call fails.
        isMyself = uid.equals(UidUtils.getUid());

        token = SharedPrefsUtil.getStringPreference(this, "token");

        // These listeners only read fields at tap time, so they can be attached before the profile
        // has loaded.
        initListener();
    }

    /**
     * Attaches click handlers for views whose actions need nothing from the profile beyond uid or
     * mTid.
     */
    private void initListener() {
        //服务
        findViewById(R.id.tv2_home_page_activity).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            ActivityUtils.startActivity(bundle, ServicesActivity.class);
        });
        // Opens the summary detail only after setUserDetail has stored a tid; before that, or when
        // there is no summary, the tap does nothing.
        findViewById(R.id.tv1_home_page_activity).setOnClickListener(view -> {
            if(StringUtils.isEmpty(mTid))
                return;
            MerchantDetailActivity.start(MerchantHomePageActivity.this,
                    mTid,
                    UidUtils.getUid(),"","",true);
        });
        //最近访客
        Bundle bundle = new Bundle();
        // The three visitor rows share one Bundle. Each click rewrites both uid and type before
        // starting VisitorListActivity, so the tapped row's type always wins. Types 3, 2 and 1
        // belong to the month, yesterday and today rows.
        mLayoutMonthVisitor.setOnClickListener(view -> {
            bundle.putString("uid", uid);
            bundle.putString("type", "3");
            ActivityUtils.startActivity(bundle, VisitorListActivity.class);
        });
        mLayoutYesterdayVisitor.setOnClickListener(view -> {
            bundle.putString("uid", uid);
            bundle.putString("type", "2");
            ActivityUtils.startActivity(bundle, VisitorListActivity.class);
        });
        mLayoutTodayVisitor.setOnClickListener(view -> {
            bundle.putString("uid", uid);
            bundle.putString("type", "1");
            ActivityUtils.startActivity(bundle, VisitorListActivity.class);
        });
    }

    /**
     * Rebuilt by initLocation on each merchant profile load and destroyed in onDestroy.
     */
    public AMapLocationClient mlocationClient;//声明AMapLocationClient类对象
    //定位参数
    public AMapLocationClientOption mLocationOption = null;
    /**
     * The viewer's last fixed coordinates as strings. They stay empty until the first successful
     * fix, so the distance check in setUserDetail is skipped on the first load.
     */
    private String longitude = "";
    private String latitude = "";
    private void initLocation() {
        // setUserDetail runs on every resume, so any earlier client is destroyed before a new one
        // is created. This keeps only one client alive.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);

        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocation(true);

        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // AMap reports error code 0 for a usable fix. Other codes are only logged, and the address
        // text stays as it was.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                // Stored as strings so they can be checked with StringUtils.isEmpty alongside the
                // merchant's string coordinates.
                longitude = String.valueOf(amapLocation.getLongitude());
                latitude = String.valueOf(amapLocation.getLatitude());
                Log.i("altdevtag", "longitude: "+longitude);
                Log.i("altdevtag", "latitude: "+latitude);
                // A distance needs both the merchant's and the viewer's coordinates.
                // CommonUtils.getDistance takes longitude before latitude for each point.
                if (!StringUtils.isEmpty(mLatitude)
                        && !StringUtils.isEmpty(mLongitude)
                        && !StringUtils.isEmpty(latitude)
                        && !StringUtils.isEmpty(longitude)) {
                    String distance = CommonUtils.getDistance(mLongitude, mLatitude, longitude, latitude);
                    // Appends the distance to the detailed address in the address view. The check
                    // in setUserDetail instead writes it into the separate distance view.
                    mTvAddress.setText(mDetailed_address + distance);
                }
            } else {
                //ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("altdevtag", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile each time the screen returns to the foreground, so counts, signature
        // and intro edits made on other screens show up. The presenter passes the result to
        // setUserDetail.
        mPresenter.sendUserDetail(token, uid);
    }

    @Override
    protected void onDestroy() {
        // Releases the AMap client before the activity ends. The field is nulled so a later
        // initLocation starts fresh.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Sets up another user's space: three pages from MyShowUserAdapter, the publish button hidden,
     * and the follow and message row shown.
     */
    private void initFriendSpace() {
        myShowUserAdapter = new MyShowUserAdapter(getSupportFragmentManager());
        mViewpagerPersonalActivity.setAdapter(myShowUserAdapter);
        mTabsPersonalActivity.setViewPager(mViewpagerPersonalActivity);
        // With three pages, a limit of 2 keeps every page alive while swiping in either direction.
        mViewpagerPersonalActivity.setOffscreenPageLimit(2);
        mTvPublish.setVisibility(View.GONE);
        mLayoutOperate.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the owner's space: four pages from MyMeAdapter, the publish button shown, and the
     * follow and message row hidden.
     */
    private void initOwnSpace() {
        MyMeAdapter myMeAdapter = new MyMeAdapter(getSupportFragmentManager());
        mViewpagerPersonalActivity.setAdapter(myMeAdapter);
        mTabsPersonalActivity.setViewPager(mViewpagerPersonalActivity);
        // With four pages, a limit of 3 keeps all of them in memory.
        mViewpagerPersonalActivity.setOffscreenPageLimit(3);
        mTvPublish.setVisibility(View.VISIBLE);
        mLayoutOperate.setVisibility(View.GONE);
    }

    private void initBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        // On merchant pages the title fades in over the first third of the scroll range. For
        // example, a range of 300 gives a height of 100, and an offset of -50 gives alpha 0.5;
        // past 100 the listener returns early and the last colour stays. On other pages the whole
        // range is used, so an offset of -150 out of 300 gives 0.5.
        mAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {//verticalOffset判断界面滑动的距离
            if(isMerchant) {
                // This is integer division, so a scroll range below 3 makes height 0. Every offset
                // then passes the check below and the listener returns.
                int height = appBarLayout.getTotalScrollRange() / 3;
                if (Math.abs(verticalOffset) >= height) {
                    return;
                }
                float alpha = Math.abs(verticalOffset * 1.0f / height);
                mTvTitleHouse.setTextColor((int) mArgbEvaluator.evaluate(alpha, 0, 0xFFFFFFFF));
            } else {
                float alpha = Math.abs(verticalOffset * 1.0f / appBarLayout.getTotalScrollRange());
                mTvTitleHouse.setTextColor((int) mArgbEvaluator.evaluate(alpha, 0, 0xFFFFFFFF));
            }
        });

        // The toolbar's up arrow closes the screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Called by the presenter with the loaded profile on every resume. Each call rewrites the
     * views from that data, while the tab pager is built only on the first call.
     */
    @Override
    public void setUserDetail(UserDetailBean userDetailBean) {
        mUserDetailBean = userDetailBean;
        dataBean = userDetailBean.getData();
        //好友
        if (isMyself) {
            mTvFriends.setVisibility(View.VISIBLE);
            mViewFriendsLine.setVisibility(View.VISIBLE);
            friendNum = dataBean.getFriendNum();
            mTvFriends.setText("好友 " + dataBean.getFriendNum());
        }

        //背景图
        if(!StringUtils.isEmpty(dataBean.getAppimg())) {
            GlideLoadPictureUtils.loadPicture(this, dataBean.getAppimg(),
                    mIvBackground);
        }
        // The avatar is cropped to a circle, with the default picture shown while loading and on
        // error, and disk caching is turned off for it.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this)
                .load(dataBean.getAuthoravatar())
                .apply(requestOptions).into(mIvHeadPersonalActivity);
        String gender = dataBean.getGender();
        String groupName = dataBean.getGroupName();
        // Chooses the grade badge from the group name. Lv1–Lv6 and Lv7–Lv9 show the name as text
        // on two different backgrounds, the named ranks show image badges (some with a second
        // icon), and any other name hides all three badge views. Matching is exact, including the
        // two spellings that differ only by a space.
        switch (groupName) {
            case "Lv1":
            case "Lv2":
            case "Lv3":
            case "Lv4":
            case "Lv5":
            case "Lv6":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_head_user_grade.setText(groupName);
                tv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv7":
            case "Lv8":
            case "Lv9":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                tv_head_user_grade.setText(groupName);
                tv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "荣誉会员":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            case "贵宾":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                break;
            case "贵 宾":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            case "发言人":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                break;
            case "V商家":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                break;
            case "首席版主":
            case "版 主":
            case "版主":
            case "大区版主":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                break;
            default:
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
        }
        // The name goes into both the header and the collapsing toolbar title, which the offset
        // listener in initBar fades in.
        mTvNamePersonalActivity.setText(dataBean.getUsername());
        mTvTitleHouse.setText(dataBean.getUsername());
        fngNum = dataBean.getFng();
        fansNum = dataBean.getFans();
        mTvFollowPersonalActivity.setText("关注 " + fngNum);
        mTvFansPersonalActivity.setText("粉丝 " + fansNum);
        mutual = dataBean.getMutual();
        // Sets the button label from the codes in the mutual field comment; any unknown code gets
        // the plain follow label.
        switch (mutual) {
            case "0":
                mBtAttention.setText("已关注");
                break;
            case "1":
                mBtAttention.setText("相互关注");
                break;
            case "2":
                mBtAttention.setText("+已关注您");
                break;
            case "-1":
            default:
                mBtAttention.setText("+关注");
                break;
        }
        // Gender "2" selects the female icon and every other value the male one; merchant pages
        // hide the icon further down.
        if (gender.equals("2")) {
            mIvSex.setImageResource(R.drawable.woman);
        } else {
            mIvSex.setImageResource(R.drawable.man);
        }

        // Merchant status comes from the company type on the response root, not from the user
        // data, and is recomputed on every refresh.
        isMerchant = "1".equals(mUserDetailBean.getCompanyType())
                || "2".equals(mUserDetailBean.getCompanyType());
        // Merchants show the company poster in the signature line. Others show their signature, or
        // a hint when it is empty.
        if(isMerchant) {
            mTvSign.setText(mUserDetailBean.getCompanyInfo().getPoster());

        } else {
            if(!StringUtils.isEmpty(dataBean.getSightml()))
                mTvSign.setText(dataBean.getSightml());
            else
                mTvSign.setHint("欢迎来到我的空间~");
        }

        if(isMerchant) {
            //订单
            if(!StringUtils.isEmpty(mUserDetailBean.getOrderNum())
                && Integer.valueOf(mUserDetailBean.getOrderNum()) > 0) {
                mTvOrderManager.setVisibility(View.VISIBLE);
                mTvOrderManager.setText("订单管理  (" + mUserDetailBean.getOrderNum() + ")");
                mTvOrderManager.setOnClickListener(view -> ActivityUtils.startActivity(GoodsManagerOrderActivity.class));
            } else {
                mTvOrderManager.setVisibility(View.GONE);
            }

            //团购
            findViewById(R.id.tv_goods_all_home_page_activity).setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                ActivityUtils.startActivity(bundle, GoodsListActivity.class);
            });

            // The group-buying list needs both a non-empty commodity list and a positive commodity
            // count. Each item opens GoodsDetailsActivity with the tid looked up by position in
            // the adapter's own data.
            if(mUserDetailBean.getCommodity().size() > 0
                    && Integer.valueOf(mUserDetailBean.getCommodityNum()) > 0) {
                mLayoutGoods.setVisibility(View.VISIBLE);
                mTvGoodsNum.setText("团购  (" + mUserDetailBean.getCommodityNum() + ")");
                GoodsAdapter adapter = new GoodsAdapter(this);
                mListViewGoods.setAdapter(adapter);
                adapter.setData(mUserDetailBean.getCommodity());
                mListViewGoods.setOnItemClickListener((adapterView, view, i, l) -> {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("tid", adapter.getData().get(i).getTid());
                    ActivityUtils.startActivity(bundle1, GoodsDetailsActivity.class);
                });
            } else {
                mLayoutGoods.setVisibility(View.GONE);
            }

            //商家简介 产品服务等
            mIvSex.setVisibility(View.GONE);
            // Merchant pages swap the gender icon for the merchant block with intro, categories,
            // address and services.
            mLayoutMerchant.setVisibility(View.VISIBLE);
            //商家简介
            UserDetailBean.SummaryBean summary = mUserDetailBean.getSummary();
            UserDetailBean.CompanyInfoBean companyInfo = mUserDetailBean.getCompanyInfo();
            // Coordinates and phone are copied into fields used by the location callback, the map
            // tap and the dial button.
            mLongitude = companyInfo.getLongitude();
            mLatitude = companyInfo.getLatitude();
            //电话
            mPhone = companyInfo.getPhone();
            // With no summary, or an empty message, mTid is cleared and the intro reads as empty.
            // Only the owner also gets a clickable add link.
            if(ObjectUtils.isEmpty(summary) || StringUtils.isEmpty(summary.getMessage())){
                mTid = "";
                SpanUtils spanUtils = SpanUtils.with(mTvIntro)
                        .append("暂无简介  ");
                if(isMyself) {
                    spanUtils.append("添加")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.zx_blue_title_color))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // Starts the add-intro flow. The timestamp drops the last
                                    // three digits of the millis string, so 1700000000123 becomes
                                    // 1700000000. The signed text is uid + gtype + operate +
                                    // timestamp, so uid 42 gives 42211700000000. gtype "2" is used
                                    // here, "3" for services and "1" for the publish button.
                                    String uid = UidUtils.getUid();
                                    String time = System.currentTimeMillis() + "";
                                    String timestampStr2 = time.substring(0, time.length() - 3);
                                    String operate = "1";
                                    String gtype = "2";
                                    String param = uid + gtype + operate + timestampStr2;
                                    String sign = AesEncryptionUtil.encrypt(param);
                                    ApiEngine.getInstance().getApiService()
                                            .getPublishPermit(sign, timestampStr2, operate, gtype, "")
                                            .compose(RxTransformer.transform())
                                            .subscribe(new BaseObserver<PublishPermitData>() {
                                                @Override
                                                public void onSuccess(PublishPermitData publishPermitData) {
                                                    // Only an errnum of E00000 continues to the permit
                                                    // check; any other value shows errmsg as a toast.
                                                    if (publishPermitData.getErrnum().equals("E00000")) {
                                                        // When allow is 1, a draft saved under spDraft is
                                                        // offered first; with no draft the intro editor
                                                        // opens straight away.
                                                        if (publishPermitData.getData().getAllow() == 1) {//1:允许
                                                            String draft = SPUtils.getInstance().getString("spDraft");
                                                            if (!StringUtils.isEmpty(draft)) {
                                                                JavaBean javaBean = new JavaBean("", "您有未发布的草稿", "继续编辑", "放弃发布");
                                                                CustomDialog customDialog = new CustomDialog(MerchantHomePageActivity.this, javaBean);
                                                                customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                                                    @Override
                                                                    public void onLeftClick(String lastCursor) {
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putBoolean("isDraft", true);
                                                                        ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                                                                    }

                                                                    @Override
                                                                    public void onRightClick(String lastCursor) {
                                                                        // Discarding parses the saved draft JSON and deletes
                                                                        // its uploaded files through DeleteOssFiles. Images
                                                                        // are deleted only when the path starts with
                                                                        // toutiaoforum, and every video is deleted. It then
                                                                        // clears spDraft and opens the intro editor.
                                                                        Gson gson = new Gson();
                                                                        DraftBean fromJson = gson.fromJson(draft, DraftBean.class);
                                                                        for (PublishBean bean : fromJson.getPublishBeans()) {
                                                                            switch (bean.getType()) {
                                                                                case 2://图片
                                                                                    if (bean.getImg().startsWith("toutiaoforum")) {
                                                                                        DeleteOssFiles.deletePictureOnOSS(bean.getImg());
                                                                                    }
                                                                                    break;
                                                                                case 3://视频
                                                                                    DeleteOssFiles.deleteVideoOnOSS(bean.getVid(), "", fromJson.getType());
                                                                                    break;
                                                                                default:
                                                                                    break;
                                                                            }
                                                                        }
                                                                        SPUtils.getInstance().put("spDraft", "");
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putBoolean("isIntro", true);
                                                                        bundle.putString("type", "summary");
                                                                        ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                                                                    }
                                                                });
                                                                customDialog.show();
                                                            } else {
                                                                Bundle bundle = new Bundle();
                                                                bundle.putBoolean("isIntro", true);
                                                                bundle.putString("type", "summary");
                                                                ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                                                            }
                                                        } else {
                                                            // A refusal shows the server's message. The help
                                                            // button opens the problem page in WebActivity with
                                                            // the cid stored in SPUtils, and cancel only closes
                                                            // the dialog.
                                                            JavaBean javaBean = new JavaBean("", publishPermitData.getData().getMessage(), "查看帮助", "取消");
                                                            CustomDialog customDialog = new CustomDialog(MerchantHomePageActivity.this, javaBean);
                                                            customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                                                @Override
                                                                public void onLeftClick(String lastCursor) {//左边弹窗：查看帮助
                                                                    Bundle bundle = new Bundle();
                                                                    bundle.putString("url", ApiHost.IP_UAT + "/index/problem?app=1&cid=" + SPUtils.getInstance().getString("cid"));
                                                                    ActivityUtils.startActivity(bundle, WebActivity.class);
                                                                }

                                                                @Override
                                                                public void onRightClick(String lastCursor) {//右边弹窗：取消
                                                                }
                                                            });
                                                            customDialog.show();
                                                        }
                                                    } else {
                                                        ToastUtils.showShort(publishPermitData.getErrmsg());
                                                    }
                                                }

                                                @Override
                                                public void onFailure(String msg) {
                                                    // A failed request is reported as a toast with the
                                                    // message handed over by BaseObserver.
                                                    ToastUtils.showShort(msg);
                                                }
                                            });
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    // Sets the link colour. Because super is not called,
                                    // ClickableSpan's default link styling is not applied.
                                    ds.setColor(ContextCompat.getColor(MerchantHomePageActivity.this, R.color.alivc_blue));
                                }
                            });
                }
                // create() writes the built span text into mTvIntro.
                spanUtils.create();
            } else {
                // Newlines are stripped from the intro before display, and the stored tid enables
                // opening the summary detail.
                mTid = summary.getTid();
                Log.i("devtag", "mTid: "+mTid);
                mTvIntro.setText(summary.getMessage().replace("\n", ""));
            }

            // The category grid starts with a synthetic entry whose id and pid are "-1", named
            // after the stored cityName, followed by the merchant's trade categories.
            List<UserDetailBean.TradeBean> trade = new ArrayList<>();
            UserDetailBean.TradeBean tradeBean = new UserDetailBean.TradeBean();
            tradeBean.setId("-1");
            tradeBean.setPid("-1");
            tradeBean.setName(SPUtils.getInstance().getString("cityName")+"黄页");
            trade.add(tradeBean);
            trade.addAll(mUserDetailBean.getTrade());
            MerchantHomeCategoryAdapter categoryAdapter = new MerchantHomeCategoryAdapter(this);
            mGridViewCategory.setAdapter(categoryAdapter);
            categoryAdapter.setData(trade);
            //地址
            mAddress = companyInfo.getAddress();
            mDetailed_address = companyInfo.getDetailed_address();
            // Without a detailed address the address view is disabled and shows a placeholder.
            if(!StringUtils.isEmpty(mDetailed_address)) {
                mTvAddress.setText(mDetailed_address);
            } else {
                mTvAddress.setEnabled(false);
                mTvAddress.setText("地址暂未填写");
            }
            // Starts a one-shot fix whose result arrives later in onLocationChanged. The check
            // below uses coordinates from an earlier fix, so on the first load they are empty and
            // no distance is written here.
            initLocation();
            if (!StringUtils.isEmpty(mLatitude)
                    && !StringUtils.isEmpty(mLongitude)
                    && !StringUtils.isEmpty(latitude)
                    && !StringUtils.isEmpty(longitude)){
                String distance = CommonUtils.getDistance(mLongitude, mLatitude, longitude, latitude);
                mTvDistance.setText(distance);
            }
            // Only the owner sees the count badges. The intro total is skipped when it is absent
            // or "0", and the services total when it is "0".
            if(isMyself) {
                if (summary != null && !StringUtils.isEmpty(summary.getTotal())
                        && !summary.getTotal().equals("0")) {
                    mTvIntroNumber.setVisibility(View.VISIBLE);
                    mTvIntroNumber.setText(summary.getTotal());
                }
                if (!mUserDetailBean.getIntroductionTotal().equals("0")) {
                    mTvServicesNumber.setVisibility(View.VISIBLE);
                    mTvServicesNumber.setText(mUserDetailBean.getIntroductionTotal());
                }
            }

            //服务
            List<UserDetailBean.IntroductionBean> introduction = mUserDetailBean.getIntroduction() != null
                    ? mUserDetailBean.getIntroduction() : new ArrayList<>();
            // The services list falls back to an empty list when the profile has none. An owner
            // with fewer than three entries gets an extra entry with tid "-1", which the click
            // handler treats as the add button. Visitors with no services get the whole section
            // hidden.
            MerchantHomeServicesAdapter servicesAdapter = new MerchantHomeServicesAdapter(this);
            mGridViewServices.setAdapter(servicesAdapter);
            if(isMyself && (ObjectUtils.isEmpty(introduction) || introduction.size() < 3)) {
                introduction.add(new UserDetailBean.IntroductionBean("-1", "添加关于我们","-1"));
                servicesAdapter.setData(introduction);
            } else if (!isMyself && (ObjectUtils.isEmpty(introduction)
                    || introduction.size() == 0)) {
                mLayoutServices.setVisibility(View.GONE);
            } else {
                servicesAdapter.setData(introduction);
            }
            // Taps read from the same list given to the adapter, so positions line up with the
            // appended entry. The "-1" entry starts the permit flow with gtype "3"; others open
            // MerchantDetailActivity for their tid.
            mGridViewServices.setOnItemClickListener((adapterView, view, i, l) -> {
                if("-1".equals(introduction.get(i).getTid())) {
                    String uid = UidUtils.getUid();
                    String time = System.currentTimeMillis() + "";
                    // Signed the same way as the intro flow: the seconds string from the millis,
                    // then uid, gtype, operate and timestamp joined before AES encryption.
                    String timestampStr2 = time.substring(0, time.length() - 3);
                    String operate = "1";
                    String gtype = "3";
                    String param = uid + gtype + operate + timestampStr2;
                    String sign = AesEncryptionUtil.encrypt(param);
                    ApiEngine.getInstance().getApiService()
                            .getPublishPermit(sign, timestampStr2, operate, gtype, "")
                            .compose(RxTransformer.transform())
                            .subscribe(new BaseObserver<PublishPermitData>() {
                                @Override
                                public void onSuccess(PublishPermitData publishPermitData) {
                                    if (publishPermitData.getErrnum().equals("E00000")) {
                                        if (publishPermitData.getData().getAllow() == 1) {//1:允许
                                            // When allowed, a saved draft is offered first.
                                            // Continuing resumes it; discarding deletes its
                                            // uploaded files, clears spDraft and opens the editor
                                            // with isIntro false and type introduction.
                                            String draft = SPUtils.getInstance().getString("spDraft");
                                            if (!StringUtils.isEmpty(draft)) {
                                                JavaBean javaBean = new JavaBean("", "您有未发布的草稿", "继续编辑", "放弃发布");
                                                CustomDialog customDialog = new CustomDialog(MerchantHomePageActivity.this, javaBean);
                                                customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                                    @Override
                                                    public void onLeftClick(String lastCursor) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putBoolean("isDraft", true);
                                                        ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                                                    }

                                                    @Override
                                                    public void onRightClick(String lastCursor) {
                                                        Gson gson = new Gson();
                                                        DraftBean fromJson = gson.fromJson(draft, DraftBean.class);
                                                        for (PublishBean bean : fromJson.getPublishBeans()) {
                                                            switch (bean.getType()) {
                                                                case 2://图片
                                                                    if (bean.getImg().startsWith("toutiaoforum")) {
                                                                        DeleteOssFiles.deletePictureOnOSS(bean.getImg());
                                                                    }
                                                                    break;
                                                                case 3://视频
                                                                    DeleteOssFiles.deleteVideoOnOSS(bean.getVid(), "", fromJson.getType());
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                        SPUtils.getInstance().put("spDraft", "");
                                                        Bundle bundle = new Bundle();
                                                        bundle.putBoolean("isIntro", false);
                                                        bundle.putString("type", "introduction");
                                                        ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                                                    }
                                                });
                                                customDialog.show();
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putBoolean("isIntro", false);
                                                bundle.putString("type", "introduction");
                                                ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                                            }
                                        } else {
                                            // A refusal works as in the intro flow: help opens the
                                            // problem page with the stored cid, and cancel does
                                            // nothing.
                                            JavaBean javaBean = new JavaBean("", publishPermitData.getData().getMessage(), "查看帮助", "取消");
                                            CustomDialog customDialog = new CustomDialog(MerchantHomePageActivity.this, javaBean);
                                            customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                                @Override
                                                public void onLeftClick(String lastCursor) {//左边弹窗：查看帮助
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("url", ApiHost.IP_UAT + "/index/problem?app=1&cid=" + SPUtils.getInstance().getString("cid"));
                                                    ActivityUtils.startActivity(bundle, WebActivity.class);
                                                }

                                                @Override
                                                public void onRightClick(String lastCursor) {//右边弹窗：取消
                                                }
                                            });
                                            customDialog.show();
                                        }
                                    } else {
                                        ToastUtils.showShort(publishPermitData.getErrmsg());
                                    }
                                }

                                @Override
                                public void onFailure(String msg) {
                                    ToastUtils.showShort(msg);
                                }
                            });
                } else {
                    MerchantDetailActivity.start(MerchantHomePageActivity.this,
                            introduction.get(i).getTid(),
                            UidUtils.getUid(),"","",false);
                }
            });

            //商家背景图
            if(!StringUtils.isEmpty(companyInfo.getAppimg())) {
                // The company background replaces the user background loaded earlier, but only
                // when one is set.
                GlideLoadPictureUtils.loadPicture(this, companyInfo.getAppimg(), mIvBackground);
            }
        } //是否是商家

        // The pager is built only for the first profile; uId from SharedPrefsUtil is the signed-in
        // id. An empty uId or another user's id gives three tabs and the visitor pager. A match
        // gives four tabs, including the collect tab, plus the owner pager and a publish label.
        // The first tab's name depends on isMerchant.
        if(titles.size() == 0) {
            String uId = SharedPrefsUtil.getStringPreference(this, "uId");
            if (StringUtils.isEmpty(uId)) {
                if(isMerchant)
                    titles.add("动态");
                else
                    titles.add("主题");
                titles.add("回复");
                titles.add("账号信息");
                initFriendSpace();
            } else if (uId.equals(uid)) {
                if(isMerchant) {
                    titles.add("动态");
                    mTvPublish.setText("发布动态");
                } else {
                    titles.add("主题");
                    mTvPublish.setText("发布主题");
                }
                titles.add("回复");
                titles.add("收藏");
                titles.add("账号信息");
                initOwnSpace();
            } else {
                if(isMerchant)
                    titles.add("动态");
                else
                    titles.add("主题");
                titles.add("回复");
                titles.add("账号信息");
                initFriendSpace();
            }
            // Sets both the pager and the tab strip so they agree on the starting page.
            mViewpagerPersonalActivity.setCurrentItem(tabIndex);
            mTabsPersonalActivity.setCurrentTab(tabIndex);
        }

        //最近访客
        UserDetailBean.VisitBean visit = mUserDetailBean.getVisit();
        mTvMonthVisitor.setText(visit.getMonthNum());
        mTvTodayVisitor.setText(visit.getTodayNum());
        mTvYesterdayVisitor.setText(visit.getYesterdayNum());
    }

    @OnClick({R.id.iv_back_personal_activity, R.id.bt_attention_personal_activity,
            R.id.bt_send_msg_personal_activity, R.id.tv_follow_personal_activity,
            R.id.tv_fans_personal_activity, R.id.tv_intro_number_home_page_activity,
            R.id.tv_home_page_activity, R.id.tv_address_home_page_activity,
            R.id.tv_distance_merchant_home_page_activity, R.id.tv_services_all_home_page_activity,
            R.id.tv_services_number_home_page_activity, R.id.tv_friends_personal_activity,
            R.id.tv_publish_home_page_activity, R.id.iv_phone_home_page_activity,
            R.id.iv_sign_personal_space_activity, R.id.iv_title_back_personal_activity})
    public void onViewClicked(View view) {
        // One bundle per click, filled only by the branches that start another screen with it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_title_back_personal_activity:
            case R.id.iv_back_personal_activity:
                finish();
                break;
            case R.id.bt_attention_personal_activity:
                // An empty uId means nobody is signed in, so the tap opens LoginActivity instead.
                String s = SharedPrefsUtil.getStringPreference(MerchantHomePageActivity.this, "uId");
                if(TextUtils.isEmpty(s)) startActivity(new Intent(MerchantHomePageActivity.this, LoginActivity.class));
                else {
                    JavaBean javaBean = new JavaBean("", "是否取消关注", "确定","取消");
                    CustomDialog customDialog = new CustomDialog(MerchantHomePageActivity.this, javaBean);
                    // Following oneself is refused with a toast. States -1 and 2 follow at once,
                    // while 0 and 1 ask for confirmation in the dialog built above before
                    // unfollowing. A null mutual maps to "" and does nothing.
                    if (!s.equals(uid)) {
                        switch (mutual == null ? "" : mutual) {
                            case "-1":
                                doAttention("-1", mBtAttention, mTvFansPersonalActivity,"已关注");
                                break;
                            case "0":
                                customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                    @Override
                                    public void onLeftClick(String lastCursor) {
                                        doAttention("0", mBtAttention, mTvFansPersonalActivity,"+关注");

                                    }

                                    @Override
                                    public void onRightClick(String lastCursor) {

                                    }
                                });
                                customDialog.show();
                                break;
                            case "1":
                                customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                    @Override
                                    public void onLeftClick(String lastCursor) {
                                        doAttention("1", mBtAttention, mTvFansPersonalActivity,"+已关注您");
                                    }

                                    @Override
                                    public void onRightClick(String lastCursor) {

                                    }
                                });
                                customDialog.show();
                                break;
                            case "2":
                                doAttention("2", mBtAttention, mTvFansPersonalActivity,"相互关注");
                                break;
                            default:
                                break;
                        }
                    } else {
                        ToastUtilNew.showTextToast(MerchantHomePageActivity.this, "不能关注自己");
                    }
                }
                break;
            case R.id.bt_send_msg_personal_activity:
                Intent intent = new Intent(this, FriendMsgActivity.class);
                intent.putExtra("touid", uid);
                // The chat screen gets the target uid and the displayed name as its title.
                intent.putExtra("title", mTvNamePersonalActivity.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.tv_follow_personal_activity:
                // Tab index passed to UserFollowFansActivity: the owner opens follows at 1 and
                // fans at 2, while others open them at 0 and 1. Friends always open at 0.
                if(isMyself)
                    UserFollowFansActivity.start(this, 1, uid,
                            fngNum, fansNum, friendNum);
                else
                    UserFollowFansActivity.start(this, 0, uid,
                        fngNum, fansNum, friendNum);
                break;
            case R.id.tv_fans_personal_activity:
                if(isMyself)
                    UserFollowFansActivity.start(this, 2, uid,
                            fngNum, fansNum, friendNum);
                else
                    UserFollowFansActivity.start(this, 1, uid,
                            fngNum, fansNum, friendNum);
                break;
            case R.id.tv_friends_personal_activity:
                UserFollowFansActivity.start(this, 0, uid,
                        fngNum, fansNum, friendNum);
                break;
            case R.id.tv_home_page_activity:
            case R.id.tv_intro_number_home_page_activity:
                // Same guard as the intro listener: without a tid no detail screen opens.
                if(StringUtils.isEmpty(mTid))
                    return;
                MerchantDetailActivity.start(MerchantHomePageActivity.this,
                        mTid,
                        UidUtils.getUid(),"","",true);
                break;
            case R.id.tv_address_home_page_activity:
            case R.id.tv_distance_merchant_home_page_activity:
                bundle.putString("address", mDetailed_address);
                bundle.putString("title", mAddress);
                // The map centre is parsed from the merchant's string coordinates. The detailed
                // address becomes the body and the plain address the title.
                bundle.putParcelable("center", new LatLng(Double.valueOf(mLatitude), Double.valueOf(mLongitude)));
                ActivityUtils.startActivity(bundle, MapDetailsActivity.class);
                break;
            case R.id.tv_services_number_home_page_activity:
            case R.id.tv_services_all_home_page_activity:
                bundle.putString("uid", uid);
                ActivityUtils.startActivity(bundle, ServicesActivity.class);
                break;
            case R.id.tv_publish_home_page_activity://发布
                // Publish flow with gtype "1", signed the same way as the intro and services
                // flows. Once allowed, and after offering any saved draft, it shows the
                // PopupMenuUtil001 menu anchored on the publish button.
                String uid = UidUtils.getUid();
                String time = System.currentTimeMillis() + "";
                String timestampStr2 = time.substring(0, time.length() - 3);
                String operate = "1";
                String gtype = "1";
                String param = uid + gtype + operate + timestampStr2;
                String sign = AesEncryptionUtil.encrypt(param);
                ApiEngine.getInstance().getApiService()
                        .getPublishPermit(sign, timestampStr2, operate, gtype, "")
                        .compose(RxTransformer.transform())
                        .subscribe(new BaseObserver<PublishPermitData>() {
                            @Override
                            public void onSuccess(PublishPermitData publishPermitData) {
                                if (publishPermitData.getErrnum().equals("E00000")) {
                                    if (publishPermitData.getData().getAllow() == 1) {//1:允许
                                        String draft = SPUtils.getInstance().getString("spDraft");
                                        if (!StringUtils.isEmpty(draft)) {
                                            JavaBean javaBean = new JavaBean("", "您有未发布的草稿", "继续编辑", "放弃发布");
                                            CustomDialog customDialog = new CustomDialog(MerchantHomePageActivity.this, javaBean);
                                            customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                                @Override
                                                public void onLeftClick(String lastCursor) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putBoolean("isDraft", true);
                                                    ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                                                }

                                                @Override
                                                public void onRightClick(String lastCursor) {
                                                    // Discarding the draft deletes its uploaded images
                                                    // and videos and clears spDraft, then shows the
                                                    // publish menu as for a fresh post.
                                                    Gson gson = new Gson();
                                                    DraftBean fromJson = gson.fromJson(draft, DraftBean.class);
                                                    for (PublishBean bean : fromJson.getPublishBeans()) {
                                                        switch (bean.getType()) {
                                                            case 2://图片
                                                                if (bean.getImg().startsWith("toutiaoforum")) {
                                                                    DeleteOssFiles.deletePictureOnOSS(bean.getImg());
                                                                }
                                                                break;
                                                            case 3://视频
                                                                DeleteOssFiles.deleteVideoOnOSS(bean.getVid(), "", fromJson.getType());
                                                                break;
                                                            default:
                                                                break;
                                                        }
                                                    }
                                                    SPUtils.getInstance().put("spDraft", "");
                                                    PopupMenuUtil001.getInstance().show(MerchantHomePageActivity.this, mTvPublish);
                                                }
                                            });
                                            customDialog.show();
                                        } else {
                                            PopupMenuUtil001.getInstance().show(MerchantHomePageActivity.this, mTvPublish);
                                        }
                                    } else {
                                        // A refusal shows the server message. Help opens the
                                        // problem page with the stored cid, and cancel only closes
                                        // the dialog.
                                        JavaBean javaBean = new JavaBean("", publishPermitData.getData().getMessage(), "查看帮助", "取消");
                                        CustomDialog customDialog = new CustomDialog(MerchantHomePageActivity.this, javaBean);
                                        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                            @Override
                                            public void onLeftClick(String lastCursor) {//左边弹窗：查看帮助
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url", ApiHost.IP_UAT + "/index/problem?app=1&cid=" + SPUtils.getInstance().getString("cid"));
                                                ActivityUtils.startActivity(bundle, WebActivity.class);
                                            }

                                            @Override
                                            public void onRightClick(String lastCursor) {//右边弹窗：取消
                                            }
                                        });
                                        customDialog.show();
                                    }
                                } else {
                                    ToastUtils.showShort(publishPermitData.getErrmsg());
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtils.showShort(msg);
                            }
                        });
                break;
            case R.id.iv_phone_home_page_activity://联系电话
                // Dials the merchant phone copied from the company info in setUserDetail.
                PhoneUtils.dial(mPhone);
                break;
            case R.id.iv_sign_personal_space_activity:
                // Passes the current signature text to ModifySignActivity; the edited value
                // appears when onResume reloads the profile.
                ModifySignActivity.start(this, mTvSign.getText().toString());
                break;
        }
    }

    /**
     * type 当前关注状态，"-1"、"2" 时添加关注，其余取消关注
     * 成功后更新按钮文字、粉丝数和关注状态
     */
    private void doAttention(String type, Button mBtnUserAttention, TextView mTvUserFans, String btnTextString) {
        String temp;
        // -1 (not following) and 2 (followed by them) send add; 0 and 1 send del.
        if ("-1".equals(type) || "2".equals(type)) {
            temp = "add";
        } else {
            temp = "del";
        }
        // The request map carries an empty token, the op and the shown profile's uid as fuid.
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("op", temp);
        map.put("fuid", uid);
        ApiEngine.getInstance().getApiService().getUserStatus(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean attentionStatusBean) {
                        if ("E00000".equals(attentionStatusBean.getErrnum())) {
                            mBtnUserAttention.setText(btnTextString);
                            if ("-1".equals(type) || "2".equals(type)) {
                                // The fan count is parsed back from the label: "粉丝 12" split on
                                // the space gives "12", so an add shows 13 and a delete shows 11.
                                // The label must keep the format set in setUserDetail.
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) + 1));
                            } else {
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) - 1));
                            }
                            // Moves to the state after the change: -1 to 0, 0 to -1, 1 to 2 and 2
                            // to 1. These match the button labels passed in by onViewClicked.
                            switch (type) {
                                case "-1":
                                    mutual = "0";
                                    break;
                                case "0":
                                    mutual = "-1";
                                    break;
                                case "1":
                                    mutual = "2";
                                    break;
                                case "2":
                                    mutual = "1";
                                    break;
                                default:
                                    break;
                            }
                        }
                        // The server message is toasted whether or not errnum matched, while
                        // request failures show nothing.
                        ToastUtilNew.showTextToast(MerchantHomePageActivity.this, attentionStatusBean.getErrmsg());
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // While the publish menu from PopupMenuUtil001 is open, back runs its close action instead
        // of leaving the screen.
        if (PopupMenuUtil001.getInstance().isShowing()) {
            PopupMenuUtil001.getInstance().rlClickAction();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Owner pager adapter. Its page count and labels come from titles, which the owner branch of
     * setUserDetail fills with four entries.
     */
    class MyMeAdapter extends FragmentPagerAdapter {
        String[] title = new String[]{
                "主题", "回复", "收藏", "个人资料"
        };
        SubjectFragment mSubjectFragment = new SubjectFragment();
        ReplyFragment mReplyFragment = new ReplyFragment();
        CollectFragment mCollectFragment = new CollectFragment();
        PersonalDataFragment mPersonalDataFragment = new PersonalDataFragment();

        public MyMeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Each field starts non-null, so every call replaces it with a new fragment.
                    // Positions past 3 get a subject fragment.
                    if (mSubjectFragment != null) {
                        mSubjectFragment = new SubjectFragment();
                    }
                    return mSubjectFragment;
                case 1:
                    if (mReplyFragment != null) {
                        mReplyFragment = new ReplyFragment();
                    }
                    return mReplyFragment;
                case 2:
                    if (mCollectFragment != null) {
                        mCollectFragment = new CollectFragment();
                    }
                    return mCollectFragment;
                case 3:
                    if (mPersonalDataFragment != null) {
                        mPersonalDataFragment = new PersonalDataFragment();
                    }
                    return mPersonalDataFragment;
                default:
                    if (mSubjectFragment != null) {
                        mSubjectFragment = new SubjectFragment();
                    }
                    return mSubjectFragment;
            }
        }

        @Override
        public int getCount() {
            // The count follows titles, so it has to match the four positions handled in getItem.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * 他人空间
     */
    class MyShowUserAdapter extends FragmentPagerAdapter {

        String[] title = new String[]{
                "主题", "回复", "个人资料"
        };
        /**
         * Visitor pager adapter. Each page is a new fragment that receives the shown uid as its
         * "uid" argument, and the visitor branch of setUserDetail fills titles with three entries.
         */
        SubjectFragment mSubjectFragment;
        ReplyFragment mReplyFragment;
        PersonalDataFragment mPersonalDataFragment;

        public MyShowUserAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    mSubjectFragment = new SubjectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", uid);
                    mSubjectFragment.setArguments(bundle);
                    return mSubjectFragment;
                case 1:
                    mReplyFragment = new ReplyFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("uid", uid);
                    mReplyFragment.setArguments(bundle1);
                    return mReplyFragment;
                case 2:
                    mPersonalDataFragment = new PersonalDataFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("uid", uid);
                    mPersonalDataFragment.setArguments(bundle3);
                    return mPersonalDataFragment;
                // Any other position returns the subject fragment last created at position 0.
                default:
                    return mSubjectFragment;
            }
        }

        @Override
        public int getCount() {
            // Follows titles, which must line up with the three positions handled in getItem.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
