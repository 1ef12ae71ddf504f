/*
 * Invite-friends screen driven by InviteFriendsPresenter. initData starts the scroll,
 * lottery-chance and reward-record requests, and the presenter answers through the bind and hide
 * methods. Friends data is requested only from the lottery-chance callback. That callback resets
 * mLevelBeans to one built entry, and bindInviteFriendsData then appends the server levels and
 * gives the list to the bole grid. The invite code from the friends data is used by both copy and
 * share. An EventLottery refreshes the chance and record data, which repeats the whole chain.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.invitefriends;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.InviteFriendsBean;
import zxlt.com.zxlt.mvp.entity.InviteRewardBean;
import zxlt.com.zxlt.mvp.entity.LotteryChanceBean;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;
import zxlt.com.zxlt.mvp.event.EventLottery;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter.InviteFriendsBoleAdapter;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter.InviteFriendsInfoAdapter;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter.InviteFriendsRewardRecordAdapter;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.marqueenview.MarqueeView;

public class InviteFriendsActivity extends BaseMvpActivity<InviteFriendsPresenter> implements InviteFriendsContract
        .InviteFriendsView {


    @BindView(R.id.marqueeView_invite_friends_activity)
    MarqueeView mMarqueeView;
    @BindView(R.id.tv_word_invite_friends_activity)
    TextView mTvWord;
    @BindView(R.id.layout_scroll_invite_friends_activity)
    LinearLayout mLayoutScroll;
    @BindView(R.id.tv_none_invite_friends_activity)
    TextView mTvNone;
    @BindView(R.id.tv_no_record_invite_friends_activity)
    TextView mTvNoRecord;
    @BindView(R.id.tv_copy_code_invite_friends_activity)
    TextView mTvCopyCode;

    @BindView(R.id.gridView_bole_invite_friends_activity)
    NoSlidingGridView mGridViewBole;
    @BindView(R.id.gridView_invite_friends_activity)
    NoSlidingGridView mGridViewInviteFriends;
    @BindView(R.id.listView_record_invite_friends_activity)
    NoSlidingListView mListViewRecord;


    private InviteFriendsBoleAdapter mFriendsBoleAdapter;
    private InviteFriendsInfoAdapter mInviteFriendsInfoAdapter;
    private InviteFriendsRewardRecordAdapter mInviteFriendsRewardRecordAdapter;

    /**
     * Set from the "inviteWord" intent extra and shown as-is.
     */
    private String inviteWord = "";

    /**
     * Kept so that a marquee position can be mapped back to the uid of the matching scroll entry.
     */
    private List<ScrollDataBean.DataBean> mScrollDataBean;
    /**
     * List shared by bindLotteryChanceData, which resets it, and bindInviteFriendsData, which
     * extends it.
     */
    private List<InviteFriendsBean.DataBean.InfoBean.LevelBean> mLevelBeans;
    /**
     * Stays null until bindInviteFriendsData runs; copy and share both read it.
     */
    private String inviteCode;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected InviteFriendsPresenter createPresenter() {
        return new InviteFriendsPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        inviteWord = getIntent().getStringExtra("inviteWord");
        mTvWord.setText(inviteWord);
        // Friends data is not requested here; bindLotteryChanceData asks for it once the chance
        // result arrives.
        mPresenter.getScrollData();
        mPresenter.getLotteryChance();

        mPresenter.getInviteRewardRecordData();

        mLevelBeans = new ArrayList<>();
        mFriendsBoleAdapter = new InviteFriendsBoleAdapter(this);
        mGridViewBole.setAdapter(mFriendsBoleAdapter);
        //一起开心的小伙伴
        mInviteFriendsInfoAdapter = new InviteFriendsInfoAdapter(this);
        mGridViewInviteFriends.setAdapter(mInviteFriendsInfoAdapter);

        //邀请奖励记录
        mInviteFriendsRewardRecordAdapter = new InviteFriendsRewardRecordAdapter(this);
        mListViewRecord.setAdapter(mInviteFriendsRewardRecordAdapter);

        // Messages were built from mScrollDataBean in order, so a marquee position indexes the
        // same entry and yields its uid.
        mMarqueeView.setOnItemClickListener((position, textView) -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", mScrollDataBean.get(position).getUid());
            ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
        });
    }

    @OnClick({R.id.iv_back_invite_friends_activity, R.id.tv_copy_code_invite_friends_activity,
            R.id.tv_friend_invite_friends_activity, R.id.tv_invite_friends_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_invite_friends_activity:
                finish();
                break;
            case R.id.tv_copy_code_invite_friends_activity:
                // Copies the current invite code to the clipboard as plain text.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("simple text", inviteCode);
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("复制成功，发送给你的好友吧");
                break;
            case R.id.tv_invite_friends_activity:
                String url, title, content;

                // IS_ZXLT is checked before IS_DTM; otherwise the city variant reads "cityName"
                // from SPUtils, defaulting to empty. Every link ends with the invite code as its
                // invitecode query value.
                if (Configuration.IS_ZXLT) {
                    url = "http://bbs.forum-one.example/appdown/zx.html?invitecode=" + inviteCode;
                    title = "推荐装下钟祥论坛APP";
                    content = "挺好用的，第一时间了解钟祥事，安装简单，点进去十几秒就装好啦";
                } else if (Configuration.IS_DTM) {
                    url = "http://bbs.forum-two.example/appdown/tm.html?invitecode=" + inviteCode;
                    title = "推荐装下大天门APP";
                    content = "挺好用的，第一时间了解天门事，安装简单，点进去十几秒就装好啦";
                } else {
                    url = "http://www.city-app.example/appdown/mei.html?invitecode=" + inviteCode;
                    content = "快下载手城，轻松关注" + SPUtils.getInstance().getString("cityName", "") + "本地新鲜事，免费抢8元现金红包！";
                    title = "快来抢8元现金红包";
                }

                // Appending the current milliseconds gives each share its own transaction string.
                ShareWeiXinUtil.ShareFriends(this, "share_app_123456" + System.currentTimeMillis(), title, content, url,
                        "", true);
                break;
            default:
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String mag) {
        ToastUtils.showShort(mag);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideScrollView() {
        mLayoutScroll.setVisibility(View.GONE);
    }

    @Override
    public void bindScrollData(List<ScrollDataBean.DataBean> result) {
        // Stored before the size check, so the click mapping always matches the latest result.
        mScrollDataBean = result;
        // An empty list hides the scroll area and leaves the marquee unstarted.
        if (result.size() == 0) {
            mLayoutScroll.setVisibility(View.GONE);
            return;
        }
        List<String> messages = new ArrayList<>();
        for (ScrollDataBean.DataBean bean : result) {
            String author = bean.getAuthor();
            if (author.length() > 3) {
                author = author.substring(0, 2) + "...";
            }
            // small_type "10" uses the friend-upgrade wording; any other value uses the invite
            // wording. Authors are shortened the same way as on the install screen.
            if (bean.getSmall_type().equals("10")) {
                messages.add(author + "好友升级获得" + bean.getBean_num()
                        + "金豆\t\t" + bean.getDateline());
            } else {
                messages.add(author + "成功邀请好友获得" + bean.getBean_num()
                        + "金豆\t\t" + bean.getDateline());
            }
        }
        mMarqueeView.startWithList(messages);
    }


    @Override
    public void bindLotteryChanceData(LotteryChanceBean.DataBean data) {
        // This is the only place friends data is fetched, so the level grid always follows a
        // lottery-chance result.
        mPresenter.getInviteFriendsData();

        //add一条邀请成功的数据
        InviteFriendsBean.DataBean.InfoBean.LevelBean levelBean = new InviteFriendsBean.DataBean.InfoBean.LevelBean();
        // The built entry carries reward "800" and the label as its groupid. hasChance is set only
        // when num parses above zero.
        levelBean.setInvite_reward_bean("800");
        levelBean.setGroupid("邀请成功");
        if (Integer.valueOf(data.getNum()) > 0) {
            levelBean.setHasChance(true);
        }
        // Clearing first keeps refreshes from stacking entries: each round leaves [built entry]
        // here, then [built entry, L1..Ln] after the friends data arrives.
        mLevelBeans.clear();
        mLevelBeans.add(levelBean);

    }

    @Override
    public void bindInviteFriendsData(InviteFriendsBean.DataBean dataBean) {
        // The empty-friends text shows only when the friend list has no entries.
        if (dataBean.getFriend().size() == 0) {
            mTvNone.setVisibility(View.VISIBLE);
        } else {
            mTvNone.setVisibility(View.GONE);
        }

        // Saved for the copy and share buttons.
        inviteCode = dataBean.getInfo().getCode();

        mTvCopyCode.setText("我的邀请码：" + dataBean.getInfo().getCode() + "（点击复制）");

        mLevelBeans.addAll(dataBean.getInfo().getLevel());
        mFriendsBoleAdapter.setData(mLevelBeans);
        mInviteFriendsInfoAdapter.setData(dataBean.getFriend());

        // The listener reads the friend list from this call's dataBean, so after a refresh it uses
        // the newest list.
        mGridViewInviteFriends.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", dataBean.getFriend().get(position).getUid());
            ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
        });
    }

    @Override
    public void bindInviteRewardRecordData(InviteRewardBean dataBean) {
        // Both views are made visible first because an earlier call may have hidden them. With 0
        // records, the label reads the no-record text and the list hides. With more than 5, the
        // label becomes a blue link to InviteFriendsRecordActivity. With 1 to 5, only the label
        // hides.
        mListViewRecord.setVisibility(View.VISIBLE);
        mTvNoRecord.setVisibility(View.VISIBLE);
        if (dataBean.getData().size() == 0) {
            mTvNoRecord.setText("暂无奖励记录");
            mListViewRecord.setVisibility(View.GONE);
        } else if (dataBean.getData().size() > 5) {
            mTvNoRecord.setText("查看更多");
            mTvNoRecord.setTextColor(ContextCompat.getColor(this, R.color.alivc_blue));
            mTvNoRecord.setOnClickListener((v) -> {
                ActivityUtils.startActivity(InviteFriendsRecordActivity.class);
            });
        } else {
            mTvNoRecord.setVisibility(View.GONE);
        }

        // More than five records shows just the first five, e.g. 8 records give subList(0, 5).
        if (dataBean.getData().size() > 5) {
            mInviteFriendsRewardRecordAdapter.setData(dataBean.getData().subList(0, 5));
        } else {
            mInviteFriendsRewardRecordAdapter.setData(dataBean.getData());
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread. Re-requesting the lottery chance also refetches friends data
     * through bindLotteryChanceData, along with the reward records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLottery(EventLottery o) {
        mPresenter.getLotteryChance();
        mPresenter.getInviteRewardRecordData();
    }
}
