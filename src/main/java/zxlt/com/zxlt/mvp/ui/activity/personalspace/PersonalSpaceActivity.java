/*
 * Shows one user's profile page: a collapsing header with avatar, signature, gender, rank badge
 * and follow/fan counts, over a tabbed pager of that user's posts, replies and profile data.
 * initData compares the stored login "uId" with the "uid" from the intent. A match builds a
 * four-tab "own space" with no follow or message buttons; anything else builds a three-tab "friend
 * space" whose fragments receive the uid. It then asks the presenter for user details, which
 * setUserDetail puts into the header. The follow button reads and updates the shared mutual code
 * through doAttention, which calls the follow API and, on success, adjusts the button text, fan
 * count and mutual.
 */
package zxlt.com.zxlt.mvp.ui.activity.personalspace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.message.friendmsg.FriendMsgActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.modifysign.ModifySignActivity;
import zxlt.com.zxlt.mvp.ui.activity.userfollow.UserFollowFansActivity;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.collect.CollectFragment;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.personaldata.PersonalDataFragment;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.reply.ReplyFragment;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.subject.SubjectFragment;
import zxlt.com.zxlt.mvp.uitls.AppBarStateChangeListener;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class PersonalSpaceActivity extends BaseMvpActivity<PersonalSpacePresenter> implements PersonalSpaceContract.PersonalSpaceView {
    private String TAG = "yituwing";
    @BindView(R.id.toolbar_personal_activity)
    CollapsingToolbarLayout mToolbarPersonalActivity;
    @BindView(R.id.layout_sign_personal_space_activity)
    LinearLayout mLayoutSign;
    @BindView(R.id.iv_head_personal_activity)
    ImageView mIvHeadPersonalActivity;
    @BindView(R.id.iv_sign_personal_activity)
    ImageView mIvSignPersonalActivity;
    @BindView(R.id.iv_sex_personal_space_activity)
    ImageView mIvSex;
    @BindView(R.id.tv_name_personal_activity)
    TextView mTvNamePersonalActivity;
    @BindView(R.id.iv_sign_state_personal_activity)
    ImageView mIvSignStatePersonalActivity;
    /**
     * Each of these three badge fields is bound to the view id shown above it: tv_head_user_grade
     * holds the text rank badge, iv_head_user_grade holds the id iv_head_user_icon_grade, and
     * iv_head_user_icon_grade holds the id iv_head_user_grade.
     */
    @BindView(R.id.tv_grade_personal_activity)
    TextView tv_head_user_grade;
    @BindView(R.id.iv_head_user_icon_grade)
    ImageView iv_head_user_grade;
    @BindView(R.id.iv_head_user_grade)
    ImageView iv_head_user_icon_grade;
    @BindView(R.id.tv_sign_personal_activity)
    TextView mTvSignPersonalActivity;
    @BindView(R.id.bt_attention_personal_activity)
    Button mBtAttentionPersonalActivity;
    @BindView(R.id.tv_sign_personal_space_activity)
    TextView mTvSign;
    @BindView(R.id.tv_follow_personal_activity)
    TextView mTvFollowPersonalActivity;
    @BindView(R.id.tv_fans_personal_activity)
    TextView mTvFansPersonalActivity;
    @BindView(R.id.layout_operate_personal_activity)
    LinearLayout mLayoutOperatePersonalActivity;
    @BindView(R.id.tabs_personal_activity)
    SlidingTabLayout mTabsPersonalActivity;
    @BindView(R.id.viewpager_personal_activity)
    ViewPager mViewpagerPersonalActivity;
    @BindView(R.id.appbar_personal_activity)
    AppBarLayout mAppbarPersonalActivity;
    @BindView(R.id.iv_title_back_personal_activity)
    ImageView mIvTitleBackPersonalActivity;
    @BindView(R.id.tv_title_name_personal_activity)
    TextView mTvTitleNamePersonalActivity;
    @BindView(R.id.rl_title_personal_activity)
    RelativeLayout mRlTitlePersonalActivity;
    @BindView(R.id.bt_send_msg_personal_activity)
    Button mBtSendMsgPersonalActivity;
    /**
     * token comes from shared preferences and is sent with the detail request. uid is the id of
     * the profile being shown, taken from the intent. mutual is the relation code from the detail
     * response ("0", "1", "2", or anything else for not following); the follow button's click
     * handling switches on it, and doAttention changes it after each successful follow or
     * unfollow.
     */
    String token;
    String uid;
    String mutual;
    /**
     * Starting tab from the "tabIndex" extra, defaulting to 0; applied to the pager once its
     * adapter is set.
     */
    private int tabIndex;
    /**
     * Kept only for the friend layout; the own-space adapter lives in a local variable.
     */
    private MyShowUserAdapter myShowUserAdapter;
    /**
     * Follow and fan counts as strings from the detail response, passed on to the follow/fans list
     * screen.
     */
    private String fngNum;
    private String fansNum;


    /**
     * Wires the presenter to this activity as its view, so presenter results come back through the
     * contract callbacks below.
     */
    @Override
    protected PersonalSpacePresenter createPresenter() {
        return new PersonalSpacePresenter(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_personal_space;
    }

    /**
     * Order matters: the adapter must be set by initOwnSpace or initFriendSpace before
     * setCurrentItem, or the pager has no pages to select. ViewPager clamps an out-of-range index,
     * so tabIndex 3 on the three-page friend layout selects page 2.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        uid = getIntent().getStringExtra("uid");
        // An empty or missing stored "uId" means nobody is logged in, so the page is always shown
        // as someone else's space, even if the intent uid is empty too.
        token = SharedPrefsUtil.getStringPreference(this, "token");
        String uId = SharedPrefsUtil.getStringPreference(this, "uId");
        if (StringUtils.isEmpty(uId)) {
            initFriendSpace();
        } else {
            if (uId.equals(uid)) {

                initOwnSpace();
            } else {
                initFriendSpace();
            }
        }
        // Detail loading starts after the layout choice, so the header fields are filled in
        // afterwards, whichever layout was picked.
        mPresenter.sendUserDetail(token, uid);
        // The compact title bar shows only when the app bar is fully collapsed; expanded and both
        // in-between states hide it, so the name appears once, in the header or in the title bar.
        AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener();
        appBarStateChangeListener.setOnStateChangedListener(new AppBarStateChangeListener.OnStateChangedListener() {
            @Override
            public void onExpanded() {
                Log.i(TAG, "onExpanded: =");
                mRlTitlePersonalActivity.setVisibility(View.GONE);
            }

            @Override
            public void onCollapsed() {
                Log.i(TAG, "onCollapsed: =");
                mRlTitlePersonalActivity.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInternediate() {

            }

            @Override
            public void onInternediateFromExpand() {
                Log.i(TAG, "onInternediateFromExpand: =");
                mRlTitlePersonalActivity.setVisibility(View.GONE);
            }

            @Override
            public void onInternediateFromCollapsed() {
                Log.i(TAG, "onInternediateFromCollapsed: =");
                mRlTitlePersonalActivity.setVisibility(View.GONE);
            }
        });
        mAppbarPersonalActivity.addOnOffsetChangedListener(appBarStateChangeListener);
        mViewpagerPersonalActivity.setCurrentItem(tabIndex);
        mTabsPersonalActivity.setCurrentTab(tabIndex);
    }

    /**
     * Friend layout: shows the follow and message buttons and uses the three-tab adapter, whose
     * fragments get the profile uid. An offscreen limit of 2 keeps all three pages alive, because
     * the limit equals the page count minus one.
     */
    private void initFriendSpace() {
        mLayoutOperatePersonalActivity.setVisibility(View.VISIBLE);
        myShowUserAdapter = new MyShowUserAdapter(getSupportFragmentManager());
        mViewpagerPersonalActivity.setAdapter(myShowUserAdapter);
        mTabsPersonalActivity.setViewPager(mViewpagerPersonalActivity);
        mViewpagerPersonalActivity.setOffscreenPageLimit(2);

    }

    /**
     * Own layout: hides the follow and message buttons and uses the four-tab adapter. An offscreen
     * limit of 3 likewise keeps all four pages in memory.
     */
    private void initOwnSpace() {
        mLayoutOperatePersonalActivity.setVisibility(View.GONE);
        MyMeAdapter myAdapter = new MyMeAdapter(getSupportFragmentManager());
        mViewpagerPersonalActivity.setAdapter(myAdapter);
        mTabsPersonalActivity.setViewPager(mViewpagerPersonalActivity);
        mViewpagerPersonalActivity.setOffscreenPageLimit(3);
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void login() {

    }

    /**
     * Fills the header from one detail record. The avatar loads round-cropped with the default
     * image as placeholder and on error. DiskCacheStrategy.NONE stores nothing on disk, so a
     * changed avatar is fetched again rather than read from a stale disk copy.
     */
    @Override
    public void setUserDetail(UserDetailBean.DataBean data) {
        RequestOptions sRedOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(this)
                .load(data.getAuthoravatar())
                .apply(sRedOptions)
                .into(mIvHeadPersonalActivity);

        // A non-empty signature makes its row visible and sets the text. When it is empty, only a
        // hint is set and the row's visibility is left as the layout declares it. Because getText
        // then returns an empty string, the signature editor opens blank.
        if (!StringUtils.isEmpty(data.getSightml())) {
            mLayoutSign.setVisibility(View.VISIBLE);
            mTvSign.setText(data.getSightml());
        } else {
            mTvSign.setHint("欢迎来到我的空间~");
        }

        // Only gender "2" gets the woman icon; every other value, including "0", shows the man
        // icon.
        if (data.getGender().equals("2")) {
            mIvSex.setImageResource(R.drawable.woman);
        } else {
            mIvSex.setImageResource(R.drawable.man);
        }

        // groupName picks the rank badge. "Lv1" to "Lv6" show the text badge on the yellow
        // background and "Lv7" to "Lv9" on the gules one, with both image badges hidden. Named
        // groups hide the text badge and show a title image, some with the second icon.
        switch (data.getGroupName()) {
            //普通用户
            case "Lv1":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_head_user_grade.setText("Lv1");
                tv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv2":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_head_user_grade.setText("Lv2");
                tv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv3":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_head_user_grade.setText("Lv3");
                tv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv4":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_head_user_grade.setText("Lv4");
                tv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv5":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_head_user_grade.setText("Lv5");
                tv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv6":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_head_user_grade.setText("Lv6");
                tv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv7":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                tv_head_user_grade.setText("Lv7");
                tv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv8":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                tv_head_user_grade.setText("Lv8");
                tv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv9":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                tv_head_user_grade.setText("Lv9");
                tv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            //荣誉会员
            case "荣誉会员":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            //贵宾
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
            //发言人
            case "发言人":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                break;
            //商家
            case "V商家":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                break;
            //版主  大区版主  首席版主
            case "版主":
            case "版 主":
            case "首席版主":
            case "大区版主":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                break;
            // Any unlisted group, including an empty string, hides all three badge views.
            default:
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
        }


        mTvNamePersonalActivity.setText(data.getUsername());
        mTvTitleNamePersonalActivity.setText(data.getUsername());
        // The fan label keeps the exact form "粉丝 " plus a number, because doAttention later splits
        // it on the space and parses the second part.
        fngNum = data.getFng();
        fansNum = data.getFans();
        mTvFollowPersonalActivity.setText("关注 " + fngNum);
        mTvFansPersonalActivity.setText("粉丝 " + fansNum);

        // The assignment stores the response code in the field while switching on it, so the
        // button label and the later click handling always agree. Example: "2" shows "+已关注您", and
        // a click then follows back without asking to confirm.
        switch (mutual = data.getMutual()) {
            case "1":
                mBtAttentionPersonalActivity.setText("相互关注");
                break;
            case "0":
                mBtAttentionPersonalActivity.setText("已关注");
                break;
            case "2":
                mBtAttentionPersonalActivity.setText("+已关注您");
                break;
            default:
                mBtAttentionPersonalActivity.setText("+关注");
                break;
        }

    }


    /**
     * Both back arrows, the one in the header and the one in the collapsed title bar, simply
     * finish the activity. The remaining cases open related screens or handle following.
     */
    @OnClick({R.id.iv_back_personal_activity, R.id.iv_sign_personal_activity, R.id.iv_sign_personal_space_activity, R.id.tv_follow_personal_activity, R.id.tv_fans_personal_activity, R.id.iv_title_back_personal_activity, R.id.bt_send_msg_personal_activity, R.id.bt_attention_personal_activity, R.id.iv_sign_state_personal_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_personal_activity:
                finish();
                break;
            case R.id.bt_attention_personal_activity:
                // Checked on each click instead of cached, so a login made in another screen takes
                // effect without reopening this page. With no login the user is sent to
                // LoginActivity and nothing else happens.
                String Uid = SharedPrefsUtil.getStringPreference(this, "uId");
                if (TextUtils.isEmpty(Uid)) {
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    startActivity(loginIntent);
                    return;
                }
                // Built before the self check but only shown on the "0" and "1" branches. Both
                // remove a follow, which matches the unfollow prompt.
                JavaBean javaBean = new JavaBean("", "是否取消关注", "确定", "取消");
                CustomDialog customDialog = new CustomDialog(PersonalSpaceActivity.this, javaBean);

                // A logged-in user viewing their own uid gets a toast and no request is sent.
                if (Uid.equals(uid)) {
                    ToastUtilNew.showTextToast(PersonalSpaceActivity.this, "不能关注自己");
                } else {

                    // String.valueOf turns a null mutual, before details have arrived, into
                    // "null", which falls to the default branch and does nothing.
                    switch (String.valueOf(mutual)) {
                        case "0":
                            // Unfollow needs confirmation: only the dialog's left button calls
                            // doAttention. Here "0" becomes "-1" with the button reset to "+关注".
                            customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                @Override
                                public void onLeftClick(String content) {
                                    doAttention("0", mBtAttentionPersonalActivity, mTvFansPersonalActivity, "+关注");
                                }

                                @Override
                                public void onRightClick(String message) {

                                }
                            });
                            customDialog.show();
                            break;
                        case "1":
                            customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                @Override
                                public void onLeftClick(String content) {
                                    doAttention("1", mBtAttentionPersonalActivity, mTvFansPersonalActivity, "+已关注您");
                                }

                                @Override
                                public void onRightClick(String message) {

                                }
                            });
                            customDialog.show();
                            break;
                        // "2" and "-1" follow at once with no dialog. "2" (they follow you)
                        // becomes mutual "1", and "-1" becomes "0".
                        case "2":
                            doAttention("2", mBtAttentionPersonalActivity, mTvFansPersonalActivity, "相互关注");
                            break;
                        case "-1":
                            doAttention("-1", mBtAttentionPersonalActivity, mTvFansPersonalActivity, "已关注");
                            break;
                        // Unknown codes are ignored. The detail switch labels any code other than
                        // "0", "1" or "2" as "+关注", but only an exact "-1" is acted on here.
                        default:
                            break;
                    }


                }

                break;
            case R.id.iv_sign_personal_space_activity:
                // Passes the signature text currently shown, which is an empty string when only
                // the hint is set.
                ModifySignActivity.start(PersonalSpaceActivity.this, mTvSign.getText().toString());
                break;
            case R.id.tv_follow_personal_activity:
                // The second argument selects the list: 0 for follows here, 1 for fans below. Both
                // counts are passed either way. They are the values from the last detail load and
                // are not changed by doAttention.
                UserFollowFansActivity.start(PersonalSpaceActivity.this, 0, uid, fngNum, fansNum);
                break;
            case R.id.tv_fans_personal_activity:
                UserFollowFansActivity.start(PersonalSpaceActivity.this, 1, uid, fngNum, fansNum);
                break;
            case R.id.iv_title_back_personal_activity:

                finish();
                break;
            case R.id.bt_send_msg_personal_activity:
                // Opens the chat screen for the profile's user, using the "touid" extra.
                Intent intent = new Intent(this, FriendMsgActivity.class);
                intent.putExtra("touid", uid);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Pager for the logged-in user's own space, with four tabs in title order. Its fragments get
     * no arguments, unlike MyShowUserAdapter's.
     */
    class MyMeAdapter extends FragmentPagerAdapter {
        String[] title = {"主题", "回复", "收藏", "个人资料"};

        /**
         * These eager instances are replaced inside getItem before they are returned, because each
         * field is non-null when checked.
         */
        SubjectFragment mSubjectFragment = new SubjectFragment();
        ReplyFragment mReplyFragment = new ReplyFragment();
        CollectFragment mCollectFragment = new CollectFragment();
        PersonalDataFragment mPersonalDataFragment = new PersonalDataFragment();

        public MyMeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        /**
         * FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment yet for
         * that position. Each call here returns a new instance and stores it in the matching
         * field. Positions outside 0 to 3 fall back to a new subject page.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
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
    }

    /**
     * Pager for another user's space with three tabs; each page's fragment is given the profile
     * uid under the key "uid".
     */
    class MyShowUserAdapter extends FragmentPagerAdapter {
        String[] title = {"主题", "回复", "个人资料"};

        SubjectFragment mSubjectFragment;
        ReplyFragment mReplyFragment;
        PersonalDataFragment mPersonalDataFragment;

        public MyShowUserAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        /**
         * A new fragment and Bundle are created per call. The uid is read from the outer activity
         * at that moment, so it must already be set, which initData does before choosing this
         * adapter.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    mSubjectFragment = new SubjectFragment();
                    Bundle b1 = new Bundle();
                    b1.putString("uid", uid);
                    mSubjectFragment.setArguments(b1);
                    return mSubjectFragment;
                case 1:
                    mReplyFragment = new ReplyFragment();
                    Bundle b2 = new Bundle();
                    b2.putString("uid", uid);
                    mReplyFragment.setArguments(b2);
                    return mReplyFragment;
                case 2:
                    mPersonalDataFragment = new PersonalDataFragment();
                    Bundle b3 = new Bundle();
                    b3.putString("uid", uid);
                    mPersonalDataFragment.setArguments(b3);
                    return mPersonalDataFragment;

                // Positions outside 0 to 2 return whatever subject fragment was last created,
                // without making a new one.
                default:
                    return mSubjectFragment;

            }
        }
    }

    /**
     * Mutual is the relation code before the change, and BtnTextString is the button label to show
     * once the server accepts it. All visible state changes wait for the response: nothing is
     * updated before onSuccess.
     */
    private void doAttention(final String Mutual, final Button mBtnUserAttention, final TextView mTvUserFans, final String BtnTextString) {
        String op;
        // "-1" (not following) and "2" (they follow you) send op "add"; every other code, in
        // practice "0" and "1", sends "del".
        if (("-1").equals(Mutual) || ("2").equals(Mutual)) {
            op = "add";
        } else {
            op = "del";
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("op", op);
        map.put("fuid", uid);
        // fuid is the profile's uid from the field, not a parameter, so this always acts on the
        // user currently shown.
        ApiEngine.getInstance().getApiService()
                .getUserStatus(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean attentionStatusBean) {
                        // Only errnum "E00000" counts as success. Any other code leaves the
                        // button, count and mutual unchanged, though the server message is still
                        // shown as a toast.
                        if ("E00000".equals(attentionStatusBean.getErrnum())) {
                            mBtnUserAttention.setText(BtnTextString);
                            // The fan count is parsed from the label itself, not from fansNum.
                            // Example: after a "del", "粉丝 12" splits into "粉丝" and "12" and
                            // becomes "粉丝 11". After an "add" it becomes "粉丝 13".
                            if (!("-1".equals(Mutual)) && !("2".equals(Mutual))) {
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) - 1));
                            } else {
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) + 1));
                            }

                            // Each successful call flips the code between a followed and an
                            // unfollowed pair: "-1" and "0" swap, and "2" and "1" swap. The next
                            // click then offers the opposite action.
                            switch (Mutual) {
                                case "-1":
                                    mutual = "0";
                                    break;
                                case "0":
                                    mutual = "-1";
                                    break;
                                case "2":
                                    mutual = "1";
                                    break;
                                case "1":
                                    mutual = "2";
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Runs for every response that reaches onSuccess, so the user sees the
                        // server's message on both success and rejection.
                        ToastUtilNew.showTextToast(PersonalSpaceActivity.this, attentionStatusBean.getErrmsg());
                    }

                    // Transport failures are not reported; the button and counts stay as they
                    // were.
                    @Override
                    public void onFailure(String msg) {


                    }
                });
    }


}
