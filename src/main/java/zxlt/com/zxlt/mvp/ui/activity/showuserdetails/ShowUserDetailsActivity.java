/*
 * Shows a user's profile page: avatar, grade badge, name, gender icon, follow and fan counts, and,
 * for other users, buttons to message and follow them. initData compares the intent's "uid" with
 * the stored "uId" preference to choose the own-space or friend-space pager layout. It then asks
 * the presenter for the user's details, which arrive through setUserDetail. setUserDetail fills
 * the header and sets the shared mutual field. A click on the follow button reads mutual to decide
 * whether doAttention follows or unfollows. A successful request rewrites the button label,
 * changes the fan count in its text and moves mutual to the new relation code, so the next click
 * acts on the new state.
 */
package zxlt.com.zxlt.mvp.ui.activity.showuserdetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.tabs.TabLayout;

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
import zxlt.com.zxlt.mvp.ui.activity.userfollow.UserFollowFansActivity;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.collect.CollectFragment;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.personaldata.PersonalDataFragment;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.reply.ReplyFragment;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.subject.SubjectFragment;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TabLayoutLineUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/**
 * 查看用户的空间
 */
public class ShowUserDetailsActivity extends BaseMvpActivity<ShowUserPresenter> implements ShowUserContract.ShowUserView {
    @BindView(R.id.iv_user_detail_back)
    ImageView mIvUserDetailBack;
    /**
     * Avatar view that setUserDetail fills through Glide.
     */
    @BindView(R.id.iv_me_icon)
    ImageView mIvMeIcon;
    /**
     * setUserDetail shows either the text badge alone or one or both of these image badges,
     * depending on the group name.
     */
    @BindView(R.id.iv_head_user_grade)
    public ImageView iv_head_user_grade;
    @BindView(R.id.iv_head_user_icon_grade)
    public ImageView iv_head_user_icon_grade;
    @BindView(R.id.tv_head_user_grade)
    public TextView tv_head_user_grade;

    /**
     * Holds the user name only; the gender is shown by the icon view below.
     */
    @BindView(R.id.tv_me_user_name_sex)
    TextView mTvUserDetailNameSex;
    @BindView(R.id.meFragment_iv_man)
    ImageView meFragment_iv_man;

    @BindView(R.id.tv_user_detail_attention_num)
    TextView mTvUserDetailAttentionNum;
    @BindView(R.id.tv_user_detail_fans_num)
    TextView mTvUserDetailFansNum;
    /**
     * Despite its id, this button opens the private message screen for the viewed user; the button
     * below handles following.
     */
    @BindView(R.id.btn_user_detail_attention)
    Button mBtnUserDetailAttention;
    /**
     * Follow button; setUserDetail sets its label from mutual, and each successful follow request
     * replaces it.
     */
    @BindView(R.id.btn_user_detail_collect)
    Button mBtnUserDetailCollect;

    @BindView(R.id.tablayout_user_detail)
    TabLayout mTablayoutUserDetail;
    /**
     * initData chooses this pager's adapter: four tabs for the signed-in user's own space, three
     * for anyone else.
     */
    @BindView(R.id.viewpager_user_detail)
    ViewPager mViewpagerUserDetail;
    /**
     * 预览他人信息
     */
    private MyShowUserAdapter myShowUserAdapter;
    /**
     * Id of the user being shown, taken from the intent extra "uid". It is sent as fuid in follow
     * requests and passed to the message screen, the follow lists and the friend-space fragments.
     */
    String uid;
    /**
     * Read from the "token" preference and passed to the presenter's detail request.
     */
    String token;
    /**
     * Relation code from the detail response: "0" following, "1" mutual, "2" followed by them; any
     * other value is labelled as not following. doAttention rewrites it after a successful
     * request.
     */
    String mutual;
    /**
     * Raw follow and fan counts from the detail response, forwarded to the follow list screen;
     * both stay null until setUserDetail runs.
     */
    private String fngNum, fansNum;
    /**
     * Row holding the message and follow buttons; only friend mode shows it.
     */
    @BindView(R.id.layout_handle)
    LinearLayout mLayoutHandle;
    @BindView(R.id.view_line)
    View mViewLine;

    @Override
    protected ShowUserPresenter createPresenter() {
        return new ShowUserPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_activity_show_user_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        int position = intent.getIntExtra("position", 0);
        // The token is read here but used only in the detail request at the end of this method.
        token = SharedPrefsUtil.getStringPreference(this, "token");
        // The stored "uId" is the signed-in user's id; an empty value counts as signed out and
        // always gets the friend layout.
        String uId = SharedPrefsUtil.getStringPreference(this, "uId");
        if (StringUtils.isEmpty(uId)) {//用户没有登陆，采用好友模式
            initFriendSpace();
        } else {
            // uId is known to be non-empty here, so a missing "uid" extra makes equals return
            // false and falls through to friend mode.
            if (uId.equals(uid)) {//证明是自己，采用自己的模式
                initOwnSpace();
            } else {//否则，是别人跳转，采用好友模式
                initFriendSpace();
            }
        }
        // The request is sent in both modes; setUserDetail is the view callback that renders the
        // details, so a follow click that comes before it finds mutual still null.
        mPresenter.sendUserDetail(token, uid);
    }

    /**
     * 模拟自己
     */
    private void initOwnSpace() {
        // Own-space mode hides the message and follow row and its divider line.
        mLayoutHandle.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
        MyMeAdapter myMeAdapter = new MyMeAdapter(getSupportFragmentManager());
        // The adapter is set before setupWithViewPager so the tab layout builds its tabs from the
        // adapter's page titles.
        mViewpagerUserDetail.setAdapter(myMeAdapter);
        TabLayoutLineUtil.reflex(mTablayoutUserDetail);
        mTablayoutUserDetail.setupWithViewPager(mViewpagerUserDetail);
        // A limit of 3 with four pages keeps every own-space page alive once created, so switching
        // tabs does not rebuild them.
        mViewpagerUserDetail.setOffscreenPageLimit(3);
    }

    /**
     * 模拟他人
     */
    private void initFriendSpace() {
        // Friend mode shows the message and follow row that own-space mode hides.
        mLayoutHandle.setVisibility(View.VISIBLE);
        mViewLine.setVisibility(View.VISIBLE);
        myShowUserAdapter = new MyShowUserAdapter(getSupportFragmentManager());
        mViewpagerUserDetail.setAdapter(myShowUserAdapter);
        TabLayoutLineUtil.reflex(mTablayoutUserDetail);
        mTablayoutUserDetail.setupWithViewPager(mViewpagerUserDetail);
        // A limit of 2 with three pages likewise keeps every friend-space page in memory.
        mViewpagerUserDetail.setOffscreenPageLimit(2);
    }

    /**
     * Handles the back arrow, the message and follow buttons, and the two count labels, which open
     * the follow lists.
     */
    @OnClick({R.id.iv_user_detail_back, R.id.btn_user_detail_attention, R.id.btn_user_detail_collect
            , R.id.tv_user_detail_attention_num, R.id.tv_user_detail_fans_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_detail_back:
                finish();
                break;
            case R.id.btn_user_detail_attention://发私信
                Intent intent = new Intent(this, FriendMsgActivity.class);
                // touid carries the viewed user's id to the chat screen.
                intent.putExtra("touid", uid);
                startActivity(intent);
                break;
            case R.id.btn_user_detail_collect://关注/取消关注
                // Despite its name, this local holds the signed-in user's id from the "uId"
                // preference and shadows the token field; an empty value sends the user to the
                // login screen instead.
                String token = SharedPrefsUtil.getStringPreference(this, "uId");
                if (TextUtils.isEmpty(token)) {
                    Intent intent2 = new Intent(ShowUserDetailsActivity.this, LoginActivity.class);
                    startActivity(intent2);
                    return;
                }
                //提示框对象
                JavaBean javaBean = new JavaBean("", "是否取消关注", "确定", "取消");
                // The confirmation dialog is built before the checks but shown only for the
                // unfollow cases "0" and "1"; following never asks for confirmation.
                CustomDialog customDialog = new CustomDialog(this, javaBean);
                // When the signed-in id equals the viewed id, the follow is refused with a toast.
                if (token.equals(uid)) {
                    ToastUtilNew.showTextToast(ShowUserDetailsActivity.this, "不能关注自己");
                } else {
                    // mutual is set only in setUserDetail; before the detail response arrives it
                    // is null and the click does nothing. Any value other than the four cases does nothing
                    // on click, even though setUserDetail labels such values "+关注".
                    switch (mutual == null ? "" : mutual) {
                        case "0"://已关注
                            //去取消关注
                            customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                @Override
                                public void onLeftClick(String string) {
                                    // Unfollow from "0": on success the label becomes "+关注" and
                                    // mutual becomes "-1".
                                    doAttention("0", mBtnUserDetailCollect, mTvUserDetailFansNum, "+关注");
                                }

                                @Override
                                public void onRightClick(String string) {

                                }
                            });
                            customDialog.show();
                            break;
                        case "1"://相互关注
                            //去取消关注
                            customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                @Override
                                public void onLeftClick(String string) {
                                    // Unfollow from "1": the other user still follows, so on
                                    // success the label becomes "+已关注您" and mutual becomes "2".
                                    doAttention("1", mBtnUserDetailCollect, mTvUserDetailFansNum, "+已关注您");
                                }

                                @Override
                                public void onRightClick(String string) {

                                }
                            });
                            customDialog.show();
                            break;
                        case "2"://已关注您
                            //关注Ta
                            doAttention("2", mBtnUserDetailCollect, mTvUserDetailFansNum, "相互关注");
                            break;
                        case "-1"://未关注
                            //关注Ta
                            doAttention("-1", mBtnUserDetailCollect, mTvUserDetailFansNum, "已关注");
                            break;
                    }
                }
                break;
            case R.id.tv_user_detail_attention_num://关注的人
                // Tab index 0 opens the following list and 1 the fans list; the counts passed are
                // the raw strings from setUserDetail, null if it has not run yet.
                UserFollowFansActivity.start(this, 0, uid, fngNum, fansNum);
                break;
            case R.id.tv_user_detail_fans_num://粉丝
                UserFollowFansActivity.start(this, 1, uid, fngNum, fansNum);
                break;
        }
    }

    /**
     * 直接执行关注操作
     *
     * @param type 当前的关注状态
     */
    private void doAttention(final String type, final Button mBtnUserAttention,
                             final TextView mTvUserFans, final String btnTextString) {
        // The op comes from the current state: "-1" and "2" mean the user does not follow yet,
        // giving "add"; "0" and "1" mean they do, giving "del". For example, type "2" sends "add".
        String op;
        if ("-1".equals(type) || "2".equals(type)) {
            op = "add";
        } else {
            op = "del";
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("op", op);
        // fuid names the viewed user as the target of the follow change.
        map.put("fuid", uid);
        ApiEngine.getInstance().getApiService().getUserStatus(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean attentionStatusBean) {
                        // Only the "E00000" result code changes the button, the fan count and
                        // mutual; any other code leaves them unchanged.
                        if ("E00000".equals(attentionStatusBean.getErrnum())) {
                            mBtnUserAttention.setText(btnTextString);
                            if ("-1".equals(type) || "2".equals(type)) {
                                // The fan count is re-read from its label, which setUserDetail
                                // writes as "粉丝 " plus the number. For "粉丝 12" the split gives
                                // "12", so a follow shows "粉丝 13". A label with no numeric second
                                // part would make parseInt throw.
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) + 1));
                            } else {
                                // An unfollow lowers the displayed count by one, so "粉丝 13"
                                // becomes "粉丝 12".
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) - 1));
                            }
                            // The new mutual matches the label just set, so the button text and
                            // the state the next click reads stay in step.
                            switch (type) {
                                case "-1"://未关注，去关注
                                    mutual = "0";
                                    break;
                                case "0"://已关注，去取消关注
                                    mutual = "-1";
                                    break;
                                case "1"://相互关注，去取消关注
                                    mutual = "2";
                                    break;
                                case "2"://已关注您，去相互关注
                                    mutual = "1";
                                    break;
                            }
                        }
                        // The server message is shown for every response that reaches onSuccess,
                        // whether or not the code was "E00000".
                        ToastUtilNew.showTextToast(ShowUserDetailsActivity.this, attentionStatusBean.getErrmsg());
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                });
    }

    @Override
    public void showMessage(String message) {
        // showMessage and showResult both just show the given text as a toast.
        ToastUtilNew.showTextToast(this, message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showResult(String message) {
        ToastUtilNew.showTextToast(this, message);
    }

    @Override
    public void setUserDetail(UserDetailBean.DataBean dataBean) {
        //渲染
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // The avatar is cropped to a circle, shows the default image while loading or on error,
        // and skips the disk cache, so it is fetched again each time the page loads.
        Glide.with(this).load(dataBean.getAuthoravatar()).apply(options).into(mIvMeIcon);
        // "Lv1" to "Lv9" show the text badge and hide both image badges; Lv1 to Lv6 use one
        // background and Lv7 to Lv9 another. Named titles hide the text and show a title image,
        // most of them with a matching icon. Switching on a String needs a non-null group name.
        switch (dataBean.getGroupName()) {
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
            // "贵 宾" with a space shares the honorary-member image with no icon, while "贵宾" without
            // the space gets the VIP title and icon.
            case "贵 宾":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                // The icon badge stays hidden here and gets no background.
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            case "贵宾":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                break;
            case "V商家":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                break;
            // All four moderator spellings share one title image and one icon.
            case "版 主":
            case "版主":
            case "首席版主":
            case "大区版主":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                break;
            case "发言人":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                break;
            // Any other group name hides all three badge views, so a badge from an earlier call
            // does not stay visible.
            default:
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
        }

        mTvUserDetailNameSex.setText(dataBean.getUsername());
        // Gender "2" shows the woman icon and any other value shows the man icon; getGender must
        // not return null here.
        if (dataBean.getGender().equals("2")) {
            meFragment_iv_man.setImageResource(R.drawable.woman);
        } else {
            meFragment_iv_man.setImageResource(R.drawable.man);
        }
        // Kept raw for the follow list screen; the fan label built below is the text that
        // doAttention later parses.
        fngNum = dataBean.getFng();
        fansNum = dataBean.getFans();
        mTvUserDetailAttentionNum.setText("关注 " + fngNum);
        mTvUserDetailFansNum.setText("粉丝 " + fansNum);
        //0 已关注 1 相互关注 2 已关注您 其他 未关注
        mutual = dataBean.getMutual();
        switch (mutual) {
            case "0"://已关注
                mBtnUserDetailCollect.setText("已关注");
                break;
            case "1"://相互关注
                mBtnUserDetailCollect.setText("相互关注");
                break;
            case "2"://已关注您
                mBtnUserDetailCollect.setText("+已关注您");
                break;
            // Every code other than "0", "1" and "2" gets this label, but the click handler acts
            // only on "-1" among them.
            default://未关注
                mBtnUserDetailCollect.setText("+关注");
                break;
        }
    }

    @Override
    public void login() {
        //跳转到登陆
        Intent intent = new Intent(ShowUserDetailsActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 预览自己的活动
     */
    class MyMeAdapter extends FragmentPagerAdapter {
        //自己的
        SubjectFragment mSubjectFragment = new SubjectFragment();
        ReplyFragment mReplyFragment = new ReplyFragment();
        CollectFragment mCollectFragment = new CollectFragment();
        PersonalDataFragment mPersonalDataFragment = new PersonalDataFragment();

        /**
         * Fragments from this adapter get no "uid" argument, unlike those of the friend-space
         * adapter.
         */
        public MyMeAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The number of titles sets getCount, so only pages 0 to 3 are requested.
         */
        String[] title = {"主题", "回复", "收藏", "个人资料"};

        /**
         * Every field starts non-null and is only ever replaced by a new fragment, so each
         * branch's null check passes and every call returns a fresh instance. FragmentPagerAdapter
         * calls getItem only when a page's fragment is not already in the fragment manager.
         */
        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            switch (i) {
                case 0:
                    if (mSubjectFragment != null) {
                        mSubjectFragment = new SubjectFragment();
                    }
                    fragment = mSubjectFragment;
                    break;
                case 1:
                    if (mReplyFragment != null) {
                        mReplyFragment = new ReplyFragment();
                    }
                    fragment = mReplyFragment;
                    break;
                case 2:
                    if (mCollectFragment != null) {
                        mCollectFragment = new CollectFragment();
                    }
                    fragment = mCollectFragment;
                    break;
                case 3:
                    if (mPersonalDataFragment != null) {
                        mPersonalDataFragment = new PersonalDataFragment();
                    }
                    fragment = mPersonalDataFragment;
                    break;
                // Any index above 3 falls back to the subject page.
                default:
                    if (mSubjectFragment != null) {
                        mSubjectFragment = new SubjectFragment();
                    }
                    fragment = mSubjectFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        //重写getPageTitle方法
        @Override
        public CharSequence getPageTitle(int position) {
            // The title array is indexed directly, so the position must be below getCount.
            return title[position];
        }

    }

    /**
     * 预览他人的活动
     */
    class MyShowUserAdapter extends FragmentPagerAdapter {

        /**
         * Each field holds the latest fragment created for its page; all start null.
         */
        SubjectFragment mSubjectFragment;
        ReplyFragment mReplyFragment;
        PersonalDataFragment mPersonalDataFragment;

        public MyShowUserAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Same titles as the own space without the collect tab, giving three pages.
         */
        String[] title = {"主题", "回复", "个人资料"};

        @Override
        public Fragment getItem(int i) {
            // Starting from mSubjectFragment means an index outside 0 to 2 returns the last
            // subject page created, or null if none exists yet.
            Fragment fragment = mSubjectFragment;
            switch (i) {
                case 0:
                    // Each friend-space fragment is created fresh and given the viewed user's id
                    // under the argument key "uid".
                    mSubjectFragment = new SubjectFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("uid", uid);
                    mSubjectFragment.setArguments(bundle1);
                    fragment = mSubjectFragment;
                    break;
                case 1:
                    mReplyFragment = new ReplyFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("uid", uid);
                    mReplyFragment.setArguments(bundle2);
                    fragment = mReplyFragment;
                    break;
                case 2:
                    mPersonalDataFragment = new PersonalDataFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("uid", uid);
                    mPersonalDataFragment.setArguments(bundle3);
                    fragment = mPersonalDataFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        //重写getPageTitle方法
        @Override
        public CharSequence getPageTitle(int position) {
            // As in the own-space adapter, the position must be below the title count.
            return title[position];
        }
    }


}
