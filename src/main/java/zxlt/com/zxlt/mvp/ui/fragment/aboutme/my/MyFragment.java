/*
 * Builds the personal-center screen: it switches between a signed-out and a signed-in layout,
 * fills the profile and gold-bean card from presenter callbacks, and routes taps to other screens.
 * initData wires the sign-board grid adapter and asks the presenter for server version info, while
 * onResume re-checks login, requests the WeChat binding state and refreshes the cache-size and
 * autoplay labels. The presenter answers through setMyInfo, saveVersionInfo and bindWeiXinData,
 * which store the follow and fan counts, the withdraw log, the binding state and the version data.
 * The click handlers later put these stored values into Bundles, so a tap made before a response
 * arrives passes nulls or stale values. EventBus events for login changes, profile updates and
 * lotteries each trigger a fresh profile request.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.BindWeiXinBean;
import zxlt.com.zxlt.mvp.entity.MyBean;
import zxlt.com.zxlt.mvp.entity.UpdateUserInfo;
import zxlt.com.zxlt.mvp.event.EventLottery;
import zxlt.com.zxlt.mvp.event.UserInfoBeanEvent;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.dailyreport.DailyReportActivity;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.installapp.InstallAppActivity;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.invitefriends.InviteFriendsActivity;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.mygoldpeas.MyGoldPeasActivity;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.sharearticle.ShareArticleActivity;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.signboard.SignBoardActivity;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.WithdrawalActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.PrivacyPolicyWebActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.VersionNumberActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.VideoAutoPlayActivity;
import zxlt.com.zxlt.mvp.ui.activity.settingnew.SettingMainActivity;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.FollowActivity;
import zxlt.com.zxlt.mvp.ui.web.WebActivity;
import zxlt.com.zxlt.mvp.uitls.AppUtil;
import zxlt.com.zxlt.mvp.uitls.BindPhoneDialog;
import zxlt.com.zxlt.mvp.uitls.CacheUtils;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.GoldPeasDialogUtils;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.VersionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;

public class MyFragment extends BaseMvpFragment<MyPresenter> implements MyContract.MyView {

    @BindView(R.id.iv_head_my_fragment)
    ImageView mIvHeadMyFragment;
    @BindView(R.id.tv_name_my_fragment)
    TextView mTvNameMyFragment;
    @BindView(R.id.tv_sign_my_fragment)
    TextView mTvSignMyFragment;
    @BindView(R.id.tv_subject_num_my_fragment)
    TextView mTvSubject;
    @BindView(R.id.tv_attention_my_fragment)
    TextView mTvAttention;
    @BindView(R.id.tv_fans_my_fragment)
    TextView mTvFans;
    @BindView(R.id.tv_total_jd_my_fragment)
    TextView mTvTotalJdMyFragment;
    @BindView(R.id.tv_today_jd_my_fragment)
    TextView mTvTodayJdMyFragment;
    @BindView(R.id.tv_today_obtain_jd_my_fragment)
    TextView mTvTodayObtainJdMyFragment;
    @BindView(R.id.tv_fact_my_fragment)
    TextView mTvFact;
    @BindView(R.id.tv_invitation_my_fragment)
    TextView mTvInvitation;
    @BindView(R.id.tv_share_article_my_fragment)
    TextView mTvShareArticle;
    @BindView(R.id.tv_install_app_jd_my_fragment)
    TextView mTvInstallAppJd;
    @BindView(R.id.tv_privacy_my_fragment)
    TextView mTvPrivacyMyFragment;
    @BindView(R.id.tv_share_app_my_fragment)
    TextView mTvShareAppMyFragment;
    @BindView(R.id.tv_faq_my_fragment)
    TextView mTvFaqMyFragment;
    @BindView(R.id.tv_reply_my_fragment)
    TextView mTvReplyMyFragment;
    @BindView(R.id.tv_subject_name_my_fragment)
    TextView mTvSubjectName;
    @BindView(R.id.tv_price_value_my_fragment)
    TextView mTvPriceValueMyFragment;
    @BindView(R.id.tv_show_version_my_fragment)
    TextView mTvShowVersion;
    @BindView(R.id.tv_info_my_fragment)
    TextView mTvInfoMyFragment;
    @BindView(R.id.tv_collect_my_fragment)
    TextView mTvCollectMyFragment;
    @BindView(R.id.tv_not_login_my_fragment)
    TextView mTvNotLoginMyFragment;
    @BindView(R.id.tv_cache_setting_activity)
    TextView mTvCache;
    @BindView(R.id.tv_setting_auto_play_content)
    TextView tv_setting_auto_play_content;
    @BindView(R.id.layout_subject_my_fragment)
    LinearLayout mLayoutSubjectMyFragment;
    @BindView(R.id.layout_fans_my_fragment)
    LinearLayout mLayoutFansMyFragment;
    @BindView(R.id.layout_attention_my_fragment)
    LinearLayout mLayoutAttentionMyFragment;
    @BindView(R.id.layout_sign_in_my_fragment)
    LinearLayout mLayoutSignInMyFragment;
    @BindView(R.id.layout_disclose_everyday_my_fragment)
    RelativeLayout mLayoutDiscloseEverydayMyFragment;
    @BindView(R.id.layout_invite_friends_my_fragment)
    RelativeLayout mLayoutInviteFriendsMyFragment;
    @BindView(R.id.layout_share_article_my_fragment)
    RelativeLayout mLayoutShareArticleMyFragment;
    @BindView(R.id.layout_share_app_my_fragment)
    RelativeLayout mLayoutShareAppMyFragment;
    @BindView(R.id.layout_version_num_my_fragment)
    RelativeLayout mLayoutVersionNumMyFragment;
    @BindView(R.id.layout_not_login_my_fragment)
    RelativeLayout mLayoutNotLoginMyFragment;
    @BindView(R.id.layout_login1_my_fragment)
    RelativeLayout mLayoutLogin1MyFragment;
    @BindView(R.id.layout_login2_my_fragment)
    LinearLayout mLayoutLogin2MyFragment;
    @BindView(R.id.layout_cash_rewards_my_fragment)
    LinearLayout mLayoutCashRewardsMyFragment;
    @BindView(R.id.iv_setting_my_fragment)
    ImageView mIvSettingMyFragment;
    @BindView(R.id.tv_version_my_fragment)
    TextView mTvVersion;
    @BindView(R.id.layout_reward_rule_my_fragment)
    RelativeLayout mLayoutRewardRule;
    @BindView(R.id.gridView_sign_board_my_fragment)
    NoSlidingGridView mGridViewSignBoard;
    Unbinder unbinder;

    /**
     * Created in initData and refilled by setMyInfo; it must exist before the first profile
     * response arrives, because setMyInfo calls setData on it without a null check.
     */
    private SignBoardGridViewAdapter mAdapter;
    /**
     * Stays null until saveVersionInfo runs, so tapping the version row before the version
     * response arrives hands null to VersionNumberActivity.start.
     */
    private AppVersionBean.DataBean versionBeanData;
    /**
     * Declared as ArrayList rather than List so it can go straight into Bundle.putSerializable. It
     * is rebuilt on each profile response that carries a gold-bean block, and it stays null if no
     * such response has come.
     */
    private ArrayList<MyBean.DataBean.GoldenBeanBean.WithdrawLogBean> mMyInfoWithdrawLog;
    /**
     * Count strings are kept from the last profile response so the fans and attention taps can
     * pass them on to FollowActivity.
     */
    private String followNum;
    private String fansNum;
    /**
     * Only true when the last WeChat binding response had both weixin and idcard equal to "1"; it
     * decides which extras the gold-bean taps send.
     */
    private boolean canWithdrawal;
    private String wxBindState;
    private String wxHeadImgUrl;
    private boolean isMerchant;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is attached here once; later profile responses only swap its data through
        // setData.
        mAdapter = new SignBoardGridViewAdapter(getActivity());
        mGridViewSignBoard.setAdapter(mAdapter);
        // The label shows the locally installed version, while the request below sends the local
        // version name with the platform string "android", and its reply arrives in
        // saveVersionInfo.
        mTvVersion.setText(AppUtils.getAppVersionName());
        //获取服务端的版本号
        mPresenter.getVersionInfo(AppUtil.getVersionName(getActivity()), "android");

        // SPUtils.getBoolean returns false when the key was never stored, so the reward-rule row
        // stays hidden until something writes "awardStatus" as true.
        boolean isEnable = SPUtils.getInstance().getBoolean("awardStatus");
        if (isEnable) {
            mLayoutRewardRule.setVisibility(View.VISIBLE);
        } else {
            mLayoutRewardRule.setVisibility(View.GONE);
        }
    }

    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter(this);
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, so a login or logout done elsewhere shows up here
        // without waiting for an event.
        super.onResume();
        loginFlag();
        // The binding request is skipped when signed out; canWithdrawal and the WeChat fields then
        // keep whatever the last signed-in response left in them.
        if (UidUtils.isLogin()) {
            //获取微信绑定信息
            mPresenter.getWeiXinBindInfo();
        }
        // Both label updates share one try block, so an exception while measuring the cache also
        // leaves the autoplay label unchanged. The autoplay label falls back to the default text
        // when no selection was saved.
        try {
            mTvCache.setText(CacheUtils.getTotalCacheSize(getActivity()));
            tv_setting_auto_play_content.setText(SPUtils.getInstance().getString("autoPlaySelect", "WIFI和移动流量"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loginFlag() {
        // Only the layout visibility is settled here. Filling the views is left to setMyInfo,
        // which runs when the profile request started below completes.
        boolean isLogin = UidUtils.isLogin();
        if (!isLogin) {
            // When signed out, all three layouts are set directly and no profile request is made.
            mLayoutNotLoginMyFragment.setVisibility(View.VISIBLE);
            mLayoutLogin1MyFragment.setVisibility(View.GONE);
            mLayoutLogin2MyFragment.setVisibility(View.GONE);
        } else {
            mLayoutNotLoginMyFragment.setVisibility(View.GONE);
            mLayoutLogin1MyFragment.setVisibility(View.VISIBLE);
            //获取个人中心信息
            mPresenter.getMyInfo();
            // The second card is hidden here only when IS_MC is false; otherwise its visibility is
            // left for setMyInfo to decide from whether the gold-bean block is present.
            if (!Configuration.IS_MC) {
                mLayoutLogin2MyFragment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 个人中心点击事件
     *
     * @param view
     */
    @OnClick({2131233178, 2131231618, 2131233418, 2131231531, 2131231629, 2131231783, 2131231687, 2131231715,
            2131231793, 2131233336, 2131232811, 2131233050, 2131231724, 2131231699, 2131231780, 2131231710, 2131231720,
            2131231776, 2131231775, 2131231732, 2131232967, 2131233266, 2131231761, 2131233401, 2131231798, 2131232330,
            2131232275})
    public void onViewClicked(View view) {
        // A single Bundle is created per tap and filled only by the case that matches; cases that
        // start an activity without extras simply ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //去系统设置界面
            case R.id.iv_setting_my_fragment:
                ActivityUtils.startActivity(SettingMainActivity.class);
                break;
            //跳转主题贴
            case R.id.layout_subject_my_fragment:
                // The subject, reply, collect and info taps all open the same homepage screen for
                // the current uid, and differ only in tabIndex: 0, 1, 2 and 3.
                bundle.putString("uid", UidUtils.getUid());
                bundle.putInt("tabIndex", 0);
                ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
                break;
            //跳转跟贴
            case R.id.tv_reply_my_fragment:
                bundle.putString("uid", UidUtils.getUid());
                bundle.putInt("tabIndex", 1);
                ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
                break;
            //粉丝
            case R.id.layout_fans_my_fragment:
                // TYPE 1 opens the fan list and TYPE 0 the follow list. Both send their count
                // under the same key "fans", using the value stored by setMyInfo.
                bundle.putInt("TYPE", 1);
                bundle.putString("fans", fansNum);
                ActivityUtils.startActivity(bundle, FollowActivity.class);
                break;
            //关注
            case R.id.layout_attention_my_fragment:
                bundle.putInt("TYPE", 0);
                bundle.putString("fans", followNum);
                ActivityUtils.startActivity(bundle, FollowActivity.class);
                break;
            //收藏
            case R.id.tv_collect_my_fragment:
                bundle.putString("uid", UidUtils.getUid());
                bundle.putInt("tabIndex", 2);
                ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
                break;
            //日报
            case R.id.layout_disclose_everyday_my_fragment:
                ActivityUtils.startActivity(DailyReportActivity.class);
                break;
            //签到
            case R.id.layout_sign_in_my_fragment:
                ActivityUtils.startActivity(SignBoardActivity.class);
                break;
            //信息
            case R.id.tv_info_my_fragment:
                bundle.putString("uid", UidUtils.getUid());
                bundle.putInt("tabIndex", 3);
                ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
                break;
            //隐私政策
            case R.id.tv_privacy_my_fragment:
                ActivityUtils.startActivity(PrivacyPolicyWebActivity.class);
                break;
            //版本
            case R.id.layout_version_num_my_fragment:
                VersionNumberActivity.start(getActivity(), versionBeanData);
                break;
            //去登录
            case R.id.tv_not_login_my_fragment:
                Log.i("pinewood", "onViewClicked: ");
                ActivityUtils.startActivity(LoginActivity.class);
                break;
            //常见问题
            case R.id.tv_faq_my_fragment:
                // The FAQ page address is built from the API host plus the "cid" stored in
                // SPUtils; if no cid was saved, the string after "cid=" comes from SPUtils'
                // default value.
                bundle.putString("url", ApiHost.IP_UAT + "/index/problem?app=1&cid=" + SPUtils.getInstance().getString("cid"));
                ActivityUtils.startActivity(bundle, WebActivity.class);
                break;
            //邀请好友
            case R.id.layout_invite_friends_my_fragment:
                // The invite text shown on the card, which setMyInfo filled from the gold-bean
                // response, is passed on as the invite word.
                bundle.putString("inviteWord",mTvInvitation.getText().toString());
                ActivityUtils.startActivity(bundle,InviteFriendsActivity.class);
                break;
            //分享文章
            case R.id.layout_share_article_my_fragment:
                ActivityUtils.startActivity(ShareArticleActivity.class);
                break;
            //安装APP
            case R.id.layout_share_app_my_fragment:
                ActivityUtils.startActivity(InstallAppActivity.class);
                break;
            //自动播放
            case R.id.rl_setting_auto_play:
                VideoAutoPlayActivity.startForResult(getActivity());
                break;
            //清除缓存
            case R.id.rl_clear_cache_setting_activity:
                // The dialog's content string is empty and only the message is set; the buttons
                // read cancel on the left and confirm on the right.
                String message = "缓存提升速度，空间够无须清";
                String content = "";
                JavaBean bean = new JavaBean(content, message, "取消", "确定");
                CustomDialog dialog = new CustomDialog(getActivity(), bean);
                dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                    @Override
                    public void onRightClick(String content) {
                        // The cache is cleared only on the right-hand confirm button. The label is
                        // then set to "0 KB" directly instead of being measured again, and the
                        // next onResume measures it.
                        CacheUtils.clearAllCache(getActivity());
                        mTvCache.setText("0 KB");
                    }

                    @Override
                    public void onLeftClick(String content) {

                    }
                });
                dialog.show();
                break;
            //app推广
            case R.id.tv_share_app_my_fragment:
                String title = "";
                String desc = "";
                String url = "";

                // IS_ZXLT is tested before IS_DTM, so if both flags were true the first branch
                // would win; the final branch covers every other build.
                if (Configuration.IS_ZXLT) {
                    title = "推荐装下蓝湖社区APP";
                    url = "http://bbs.forum-one.example/appdown/zx.html?isWechat=1";
                    desc = "挺好用的，第一时间了解钟祥事，安装简单，点进去十几秒就装好啦";
                } else if (Configuration.IS_DTM) {
                    title = "推荐装下青石APP";
                    url = "http://bbs.forum-two.example/appdown/tm.html?isWechat=1";
                    desc = "挺好用的，第一时间了解天门事，安装简单，点进去十几秒就装好啦";
                } else {
                    title = "推荐装下云桥APP";
                    url = "http://www.forum-three.example/appdown/mei.html?isWechat=1";
                    desc = "挺好用的，第一时间了解本地事，安装简单，点进去十几秒就装好啦";
                }
                // Adding the current time in milliseconds to the fixed prefix gives each share its
                // own id, so two shares made in the same session do not share one.
                String shareId = "share_app_123456" + System.currentTimeMillis();
                ShareWeiXinUtil.ShareFriends(getActivity(), shareId, title, desc, url, "", true);
                break;
            //跳转我的金豆
            case R.id.layout_jd_my_fragment:
                //是否实名认证，微信认证
                if (canWithdrawal) {
                    bundle.putBoolean("canWithdrawal", true);
                } else {
                    bundle.putString("wxBindState", wxBindState);
                    bundle.putString("wxHeadImgUrl", wxHeadImgUrl);
                }
                bundle.putSerializable("withdrawalMessages", mMyInfoWithdrawLog);
                ActivityUtils.startActivity(bundle, MyGoldPeasActivity.class);
                break;
            //今日金豆
            case R.id.layout_today_jd_my_fragment:
                //是否实名认证，微信认证
                if (canWithdrawal) {
                    bundle.putBoolean("canWithdrawal", true);
                } else {
                    bundle.putString("wxBindState", wxBindState);
                    bundle.putString("wxHeadImgUrl", wxHeadImgUrl);
                }
                bundle.putSerializable("withdrawalMessages", mMyInfoWithdrawLog);
                ActivityUtils.startActivity(bundle, MyGoldPeasActivity.class);
                break;
            //现金打赏
            case R.id.layout_cash_rewards_my_fragment:
                //未绑定手机时先提示绑定
                boolean isBindPhone = "BindFalse".equals(SharedPrefsUtil.getStringPreference(getActivity(), "BindPhone"));
                if (isBindPhone) {
                    BindPhoneDialog.bindingPhont(getActivity());
                    return;
                }
                // The withdrawal screen always gets the binding fields and the log, whatever the
                // value of canWithdrawal.
                bundle.putString("wxBindState", wxBindState);
                bundle.putString("wxHeadImgUrl", wxHeadImgUrl);
                bundle.putSerializable("withdrawalMessages", mMyInfoWithdrawLog);
                ActivityUtils.startActivity(bundle, WithdrawalActivity.class);
                break;
            case R.id.layout_reward_rule_my_fragment:
                // Built like the FAQ address but with the rule path; this row is only visible when
                // "awardStatus" was true in initData.
                bundle.putString("url", ApiHost.IP_UAT + "/app/rule?cid=" + SPUtils.getInstance().getString("cid"));
                ActivityUtils.startActivity(bundle, WebActivity.class);
                break;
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
        // Presenter messages are shown as short toasts; showLoading and hideLoading above do
        // nothing, so requests give no progress indicator.
        ToastUtils.showShort(message);
    }

    @Override
    public void setMyInfo(MyBean.DataBean data) {
        //先将签名文字清空
        mTvSignMyFragment.setText("");
        //是否是商家
        isMerchant = "1".equals(data.getType());
        if (isMerchant) {
            mTvSubjectName.setText("动态");
        } else {
            mTvSubjectName.setText("主题");
        }
        GlideLoadPictureUtils.loadUserHead(getActivity(), data.getAvatar(), mIvHeadMyFragment);
        mTvNameMyFragment.setText(data.getUsername());
        // The username is also written to shared preferences under "userName" for other screens to
        // read.
        SharedPrefsUtil.setStringPreference(getActivity(), "userName", data.getUsername());
        if (StringUtils.isEmpty(data.getSightml())) {
            mTvSignMyFragment.setHint("欢迎来到我的空间~");
        } else {
            mTvSignMyFragment.setText(data.getSightml());
        }
        mTvSubject.setText(data.getPostNum());

        followNum = data.getFollowing();
        mTvAttention.setText(data.getFollowing());
        fansNum = data.getFollower();
        mTvFans.setText(data.getFollower());

        MyBean.DataBean.GoldenBeanBean goldenBean = data.getGoldenBean();
        //判断是否有这个模块
        if (ObjectUtils.isEmpty(goldenBean)) {
            mLayoutLogin2MyFragment.setVisibility(View.GONE);
        } else {
            // A new list is built on each response so entries from an earlier response don't pile
            // up; an empty or missing log leaves it empty instead of null.
            mMyInfoWithdrawLog = new ArrayList<>();
            if (!ObjectUtils.isEmpty(goldenBean.getWithdrawLog())) {
                mMyInfoWithdrawLog.addAll(goldenBean.getWithdrawLog());
            }
            mLayoutLogin2MyFragment.setVisibility(View.VISIBLE);
            //金豆折合金额及总数
            mTvPriceValueMyFragment.setText("约" + (Double.valueOf(goldenBean.getAccount()) / 100) + "元");
            mTvTotalJdMyFragment.setText(goldenBean.getAccount());
            //今日金豆
            mTvTodayJdMyFragment.setText(goldenBean.getTotal());

            final String install_type = goldenBean.getInstall_type();
            // Each feature switch hides its entry only when it is exactly "0"; any other value,
            // null included, shows it.
            if ("0".equals(goldenBean.getSwitchX().getLogin())) {
                // 如果后台关闭每日签到功能，则在个人中心卡片上隐藏签到图标
                mLayoutSignInMyFragment.setVisibility(View.GONE);
            } else {
                mLayoutSignInMyFragment.setVisibility(View.VISIBLE);
                mAdapter.setData(goldenBean.getReport());
                mTvTodayObtainJdMyFragment.setText(goldenBean.getReportInfo());
                //签到点击
                mGridViewSignBoard.setOnItemClickListener((parent, view, position, id) -> {
                    List<MyBean.DataBean.GoldenBeanBean.ReportBean> report = goldenBean.getReport();
                    if (report.get(position).getShow().equals("2")) {
                        GoldPeasDialogUtils.showLotteryDialog(getContext(), "2");
                    } else {
                        ActivityUtils.startActivity(SignBoardActivity.class);
                    }
                });
            }
            if ("0".equals(goldenBean.getSwitchX().getPost_rating())) {
                //如果后台关闭披露日报功能，则在个人中心卡片上隐藏披露日报图标
                mLayoutDiscloseEverydayMyFragment.setVisibility(View.GONE);
            } else {
                mLayoutDiscloseEverydayMyFragment.setVisibility(View.VISIBLE);
                mTvFact.setText(goldenBean.getArtice());
            }
            if ("0".equals(goldenBean.getSwitchX().getInvite())) {
                //如果后台关闭邀请好友功能，则在个人中心卡片上隐藏邀请好友图标
                mLayoutInviteFriendsMyFragment.setVisibility(View.GONE);
            } else {
                mLayoutInviteFriendsMyFragment.setVisibility(View.VISIBLE);
                mTvInvitation.setText(goldenBean.getInvite());
            }
            if ("0".equals(goldenBean.getSwitchX().getShare_post())) {
                //如果后台关闭分享文章功能，则在个人中心卡片上隐藏分享文章图标
                mLayoutShareArticleMyFragment.setVisibility(View.GONE);
            } else {
                mLayoutShareArticleMyFragment.setVisibility(View.VISIBLE);
                mTvShareArticle.setText(goldenBean.getShare());
            }
            // install_type "0" hides the install entry outright. For "1" and for any other value,
            // the app_install switch still decides visibility; "1" shows the fixed lottery prompt
            // text, and other values show the server's install text.
            if ("0".equals(install_type)) {//0:关闭
                mLayoutShareAppMyFragment.setVisibility(View.GONE);
            } else if ("1".equals(install_type)) {
                if ("0".equals(goldenBean.getSwitchX().getApp_install())) {
                    //如果后台关闭安装APP功能，则在个人中心卡片上隐藏分享app图标
                    mLayoutShareAppMyFragment.setVisibility(View.GONE);
                } else {
                    mLayoutShareAppMyFragment.setVisibility(View.VISIBLE);
                    mTvInstallAppJd.setText("点击进入抽奖");
                }
            } else {
                if ("0".equals(goldenBean.getSwitchX().getApp_install())) {
                    //如果后台关闭安装APP功能，则在个人中心卡片上隐藏分享app图标
                    mLayoutShareAppMyFragment.setVisibility(View.GONE);
                } else {
                    mLayoutShareAppMyFragment.setVisibility(View.VISIBLE);
                    mTvInstallAppJd.setText(goldenBean.getInstall());
                }
            }
        }
    }

    @Override
    public void saveVersionInfo(AppVersionBean.DataBean data) {
        // The data is stored before the comparison so the version row can open its screen with it
        // even when no update hint is shown.
        this.versionBeanData = data;
        //本地版本与服务端版本比较结果为1时，显示新版本提示
        if (VersionUtil.compareVersions(AppUtil.getVersionName(getActivity()), data.getLastversion()) == 1) {
            mTvShowVersion.setVisibility(View.VISIBLE);
        } else {
            mTvShowVersion.setVisibility(View.GONE);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public boolean useEventBus() {
        // The @Subscribe methods below depend on this returning true so that the base fragment
        // registers for events.
        return true;
    }

    @Override
    public void bindWeiXinData(BindWeiXinBean.DataBean data) {
        // Both values are stored as received, so the gold-bean and withdrawal taps can forward
        // them even when verification is incomplete.
        wxBindState = data.getWeixin();
        wxHeadImgUrl = data.getHeadimgurl();
        // Withdrawal is enabled only when both the WeChat and ID-card flags equal "1"; a missing
        // value counts as not verified.
        if ("1".equals(data.getWeixin()) && "1".equals(data.getIdcard())) {
            canWithdrawal = true;
        } else {
            canWithdrawal = false;
        }
    }

    /**
     * 更新个人中心数据
     *
     * @param userInfoBeanEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(UserInfoBeanEvent userInfoBeanEvent) {
        //登录/退出
        loginFlag();
        // This is called whatever the login state, in addition to the call loginFlag already makes
        // when the user is signed in.
        mPresenter.getMyInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UpdateUserInfo updateUserInfo) {
        //登录/退出
        loginFlag();
        // Handled exactly like UserInfoBeanEvent: the layouts are re-checked, then the profile is
        // requested again.
        mPresenter.getMyInfo();
    }

    /**
     * 应用内抽奖
     *
     * @param lottery
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLottery(EventLottery lottery) {
        // A lottery only requests the profile again, so the bean totals and sign grid refresh
        // through setMyInfo.
        mPresenter.getMyInfo();
    }

    @OnClick({R.id.iv_head_my_fragment, R.id.tv_name_my_fragment})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            // Both the avatar and the name fall through to the same branch and open the homepage
            // at tab 0, the same target as the subject row.
            case R.id.iv_head_my_fragment:
            case R.id.tv_name_my_fragment:
                //个人主页
                Bundle bundle = new Bundle();
                bundle.putString("uid", UidUtils.getUid());
                bundle.putInt("tabIndex", 0);
                ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
                break;
            default:
                break;
        }
    }
}
