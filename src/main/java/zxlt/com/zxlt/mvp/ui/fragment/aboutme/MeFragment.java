/*
 * Shows the signed-in user's profile page: avatar, name, rank badge, gender icon, follow and fan
 * counts, signature, and four tabbed child pages in a ViewPager. initData builds the tabs and,
 * when a token is stored, asks MePresenter for version info, which returns through
 * saveVersionInfo. onStart and two EventBus handlers ask the presenter for the profile, and the
 * answer arrives in setUserInfo. Without a stored token, both initData and the settings button
 * open LoginActivity instead. setUserInfo stores followNum and fansNum, which are later passed to
 * FollowActivity. The redDotDisplayAndHide preference decides whether the new-version marker
 * beside settings may appear at all.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.UpdateUserInfo;
import zxlt.com.zxlt.mvp.entity.UserInfo;
import zxlt.com.zxlt.mvp.event.UserInfoBeanEvent;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.SettingActivity;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.collect.CollectFragment;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.personaldata.PersonalDataFragment;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.reply.ReplyFragment;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.subject.SubjectFragment;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.FollowActivity;
import zxlt.com.zxlt.mvp.uitls.AppUtil;
import zxlt.com.zxlt.mvp.uitls.ImageDisposeUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TabLayoutLineUtil;
import zxlt.com.zxlt.mvp.uitls.VersionUtil;

public class MeFragment extends BaseMvpFragment<MePresenter> implements MeContract.MeView {
    @BindView(R.id.iv_me_icon)
    ImageView mIvMeIcon;
    @BindView(R.id.tv_me_user_name_sex)
    TextView mTvMeUserNameSex;
    @BindView(R.id.tv_me_user_attention_num)
    TextView mTvMeUserAttentionNum;
    @BindView(R.id.tv_me_user_fans_num)
    TextView mTvMeUserFansNum;
    @BindView(R.id.tablayout_me)
    TabLayout mTablayoutMe;
    @BindView(R.id.viewpager_me)
    ViewPager mViewpagerMe;
    @BindView(R.id.btn_me_setting)
    Button mBtnMeSetting;
    @BindView(R.id.tv_setting_new_msg)
    TextView tv_setting_new_msg;
    @BindView(R.id.iv_me_user_name_examine)
    ImageView iv_me_user_name_examine;
    @BindView(R.id.tv_me_personalized_signature)
    TextView tv_me_personalized_signature;
    @BindView(R.id.meFragment_iv_man)
    ImageView meFragment_iv_man;
    @BindView(R.id.iv_me_sign_edit_img)
    ImageView iv_me_sign_edit_img;
    @BindView(R.id.tv_head_user_grade)
    public TextView tv_head_user_grade;
    @BindView(R.id.iv_head_user_grade)
    public ImageView iv_head_user_grade;
    @BindView(R.id.iv_head_user_icon_grade)
    public ImageView iv_head_user_icon_grade;

    /**
     * Follow count text from the last setUserInfo call. It is null until the first profile
     * response arrives, and onViewClicked passes it to FollowActivity.
     */
    private String followNum;
    private String fansNum;
    /**
     * Holds the signature last shown. It is set to the profile's signature, or to an empty string
     * when the profile has none, never to the placeholder greeting.
     */
    private String sightml = "";

    private MyMeAdapter myMeAdapter;


    @Override
    public int bindLayout() {
        return R.layout.layout_fragment_me;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    protected MePresenter createPresenter() {
        return new MePresenter(this);
    }

    /**
     * Routes taps by view id. The follow and fan counts open FollowActivity, with 0 for the follow
     * view and 1 for the fans view, plus the count text last loaded by setUserInfo.
     */
    @OnClick({2131230939, 2131233102, 2131233103, 2131233101, 2131231562})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_me_setting:
                if (TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(mActivity,"token"))){
                    //未登录
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }else {
                    //已登录
                    Intent intent = new Intent(mActivity, SettingActivity.class);
                    // Request code 1 sends the settings result back to onActivityResult, where
                    // edited avatar and name are applied.
                    startActivityForResult(intent, 1);
                }

                break;
            case R.id.tv_me_user_attention_num:
                FollowActivity.start(mActivity,0,followNum);
                break;
            case R.id.tv_me_user_fans_num:
                FollowActivity.start(mActivity,1,fansNum);
                break;
            default:
                break;

        }
    }

    /**
     * startActivityForResult回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent carries nothing to apply.
        if (null == data) {
            return;
        }

        // Applies edits returned from settings directly to the header without refetching. A
        // UserIcon bitmap is rounded before display, and only a non-empty UserName replaces the
        // name text. The request and result codes are not inspected, so any returning Intent with
        // these extras is applied.
        if (data.getExtras().getParcelable("UserIcon") != null) {
            Bitmap bitmap;
            bitmap = data.getExtras().getParcelable("UserIcon");
            bitmap = ImageDisposeUtil.toRoundCorner(bitmap);
            mIvMeIcon.setImageBitmap(bitmap);
        }
        if (!TextUtils.isEmpty(data.getExtras().getString("UserName"))) {
            mTvMeUserNameSex.setText(data.getExtras().getString("UserName"));
        }
        if (!TextUtils.isEmpty(data.getExtras().getString("Sex"))) {

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The child fragment manager makes the tab pages owned by this fragment rather than by the
        // activity.
        myMeAdapter = new MyMeAdapter(getChildFragmentManager());
        mViewpagerMe.setAdapter(myMeAdapter);
        // The indicator adjustment runs before setupWithViewPager, which creates the tabs from the
        // adapter's page titles.
        TabLayoutLineUtil.reflex(mTablayoutMe);
        mTablayoutMe.setupWithViewPager(mViewpagerMe);
        // With four pages, a limit of 3 on each side keeps every page alive while the user
        // switches tabs.
        mViewpagerMe.setOffscreenPageLimit(3);

        // The version check runs only when a token is stored. Otherwise the login screen opens as
        // soon as this fragment initialises.
        if (TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(mActivity,"token"))){
            //未登录
            Intent intent = new Intent(mActivity, LoginActivity.class);
            startActivity(intent);
        }else {
            //已登录
            String versionName = AppUtil.getVersionName(mActivity);
            // "android" is passed as the appType argument of the version request.
            mPresenter.getVersionInfo(versionName, "android");
        }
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
    public void setUserInfo(UserInfo.DataBean data) {
        // Glide crops the avatar to a circle and shows default_tx both while loading and on
        // failure. DiskCacheStrategy.NONE keeps the avatar out of Glide's disk cache, so it is
        // never read back from there.
        RequestOptions options = new RequestOptions();
        options.circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mActivity)
                .load(data.getAuthoravatar())
                .apply(options)
                .into(mIvMeIcon);
        mTvMeUserNameSex.setText(data.getUsername());

        // The rank name picks the badge. Lv1–Lv6 show a text label on textview_bg_yellow, and
        // Lv7–Lv9 show one on textview_bg_gules; in both cases the two image badges are hidden.
        // The named ranks hide the text and show an image title, and every named rank except 荣誉会员
        // and '贵 宾' also shows a small icon. Spaced and unspaced spellings are separate cases: '贵
        // 宾' gets the honorary badge, while '贵宾' gets vip_title and vip_v. Any other name hides
        // all three views. A null group name would throw NullPointerException, because a String
        // switch dereferences its value.
        switch (data.getGroupName()) {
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
            case "荣誉会员":
            case "贵 宾":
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
            default:
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
        }

        // Only gender '2' shows the woman icon, and every other value shows the man icon. Because
        // equals is called on the value, a null gender would throw.
        if (data.getGender().equals("2")) {
            meFragment_iv_man.setImageResource(R.drawable.woman);
        } else {
            meFragment_iv_man.setImageResource(R.drawable.man);
        }

        // The counts are kept as the received strings, so FollowActivity gets the same text the
        // labels show. For example, fans '12' displays as '粉丝 12' and is passed on as '12'.
        followNum = data.getFng();
        fansNum = data.getFans();
        mTvMeUserAttentionNum.setText("关注 " + followNum);
        mTvMeUserFansNum.setText("粉丝 " + fansNum);
        // An empty or null signature shows the fixed greeting but stores an empty string in
        // sightml.
        if (!TextUtils.isEmpty(data.getSightml())) {
            tv_me_personalized_signature.setText(data.getSightml());
            sightml = data.getSightml();
        } else {
            tv_me_personalized_signature.setText("欢迎来到我的空间~");
            sightml = "";
        }
        // Only sigverify '1' shows the examine icon. '0' and any other value hide it.
        switch (data.getSigverify()) {
            case "0":
                iv_me_user_name_examine.setVisibility(View.GONE);
                break;
            case "1":
                iv_me_user_name_examine.setVisibility(View.VISIBLE);
                break;
            default:
                iv_me_user_name_examine.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void saveVersionInfo(AppVersionBean.DataBean data) {
        int compare;
        if (data != null) {
            //注意这里的参数顺序
            compare = VersionUtil.compareVersions(AppUtil.getVersionName(mActivity), data.getLastversion());
        } else {
            //注意这里的参数顺序
            compare = VersionUtil.compareVersions(AppUtil.getVersionName(mActivity), AppUtil.getVersionName(mActivity));
        }
        // A false preference hides the marker whatever the version comparison returned.
        if (SharedPrefsUtil.getBooleanPreference(mActivity, "redDotDisplayAndHide", true)) {
            if (compare == 1) {
                tv_setting_new_msg.setVisibility(View.VISIBLE);
            } else {
                tv_setting_new_msg.setVisibility(View.GONE);
            }
        } else {
            tv_setting_new_msg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        String uid = SharedPrefsUtil.getStringPreference(mActivity, "uId");
        mPresenter.sendUserInfo("", uid);

        // Re-applies a preference that is now false, so the marker hides on return without waiting
        // for another version check. The null check covers the case where the view is not bound.
        if (!SharedPrefsUtil.getBooleanPreference(mActivity, "redDotDisplayAndHide", true)) {
            if (tv_setting_new_msg != null) {
                tv_setting_new_msg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void saveVersionInfoNew() {
        tv_setting_new_msg.setVisibility(View.GONE);
    }

    /**
     * EventBus delivers this on the main thread, so the presenter call and later view updates
     * start there. The token and uid come from the event rather than from shared preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(UserInfoBeanEvent userInfoBeanEvent) {
        String token = userInfoBeanEvent.getToken();
        String uid = userInfoBeanEvent.getUid();
        mPresenter.sendUserInfo(token, uid);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UpdateUserInfo updateUserInfo) {
        String token = SharedPrefsUtil.getStringPreference(mActivity, "token");
        String uid = SharedPrefsUtil.getStringPreference(mActivity, "uId");

        mPresenter.sendUserInfo(token, uid);
    }

    /**
     * Supplies the four tab pages. Both getCount and getPageTitle read the title array, so adding
     * a page needs a new title and a matching getItem case.
     */
    class MyMeAdapter extends FragmentPagerAdapter {
        String[] title = new String[]{"主题", "回复", "收藏", "个人资料"};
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
                    if (mSubjectFragment != null)
                        mSubjectFragment = new SubjectFragment();
                    return mSubjectFragment;
                case 1:
                    if (mReplyFragment != null)
                        mReplyFragment = new ReplyFragment();
                    return mReplyFragment;
                case 2:
                    if (mCollectFragment != null)
                        mCollectFragment = new CollectFragment();
                    return mCollectFragment;
                case 3:
                    if (mPersonalDataFragment != null)
                        mPersonalDataFragment = new PersonalDataFragment();
                    return mPersonalDataFragment;

                default:
                    if (mSubjectFragment != null)
                        mSubjectFragment = new SubjectFragment();
                    return mSubjectFragment;
            }
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
