/*
 * Fragment of entry points that shows or hides each entry from flags stored through SPUtils, then
 * routes taps to other activities. init reads the city name and the yellow-page, reward and
 * group-buying switches with false as the default, so an entry stays hidden until its flag has
 * been saved as true. Taps arrive through onViewClicked, which ButterKnife wires to four views.
 * The nearby entry depends on login and on a stored distance setting, while the reward and
 * group-buying entries pass their visible label on as the next screen's title.
 */
package zxlt.com.zxlt.mvp.ui.fragment.find;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseFragment;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.home.GroupBuyingHomeActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.nearby.NearbyFellowActivity;
import zxlt.com.zxlt.mvp.ui.activity.nearby.NearbyFellowTipsPopup;
import zxlt.com.zxlt.mvp.ui.activity.reward.RewardHomeActivity;
import zxlt.com.zxlt.mvp.ui.activity.yellow.YellowHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.UidUtils;

public class FindFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tv_yellow_page_find_fragment)
    SuperTextView mTvYellow;
    @BindView(R.id.tv_reward_find_fragment)
    SuperTextView mTvReward;
    @BindView(R.id.divider1_find_fragment)
    View mView1;
    @BindView(R.id.divider2_find_fragment)
    View mView2;
    @BindView(R.id.ll_group_buying_find_fragment)
    LinearLayout mLlGroupBuying;
    @BindView(R.id.tv_group_buying_find_fragment)
    SuperTextView mTvGroupBuying;
    private NearbyFellowTipsPopup mTipsPopup;

    private String mParam1;
    private String mParam2;

    /**
     * Builds the fragment with both strings stored in its argument Bundle, so they survive the
     * system recreating the fragment and are read back in onCreate.
     */
    public static FindFragment newInstance(String param1, String param2) {
        FindFragment fragment = new FindFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_find;
    }

    @Override
    protected void init() {
        String city = SPUtils.getInstance().getString("cityName");
        // The label is the stored city name followed by the yellow-page suffix, and it is set even
        // when the entry is hidden below.
        mTvYellow.setText(city + "黄页");
        boolean isYellowPageOpen = SPUtils.getInstance().getBoolean("spYellowPageOpen", false);
        // Each switch shows or hides its divider together with its entry, so no stray divider
        // remains when an entry is gone.
        if (isYellowPageOpen) {
            mTvYellow.setVisibility(View.VISIBLE);
            mView1.setVisibility(View.VISIBLE);
        } else {
            mTvYellow.setVisibility(View.GONE);
            mView1.setVisibility(View.GONE);
        }
        Log.i("wingyitu", "findFragment: ");
        boolean isRewardShow = SPUtils.getInstance().getBoolean("spRewardOpen", false);
        if (isRewardShow) {
            mTvReward.setVisibility(View.VISIBLE);
            mView2.setVisibility(View.VISIBLE);
            mTvReward.setText(SPUtils.getInstance().getString("spRewardInfo"));
        } else {
            mTvReward.setVisibility(View.GONE);
            mView2.setVisibility(View.GONE);
        }
        /*拼团推广位*/
        boolean isGroupBuyingOpen = SPUtils.getInstance().getBoolean("spGroupBuyingOpen", false);
        // Here the whole container is toggled rather than the text view alone, and its label comes
        // from spGroupBuyingInfo.
        if (isGroupBuyingOpen) {
            mLlGroupBuying.setVisibility(View.VISIBLE);
            mTvGroupBuying.setText(SPUtils.getInstance().getString("spGroupBuyingInfo"));
        } else {
            mLlGroupBuying.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_nearby_find_fragment, R.id.tv_reward_find_fragment, R.id.tv_yellow_page_find_fragment, R.id.tv_group_buying_find_fragment})
    public void onViewClicked(View view) {
        // One Bundle is made per tap, but only the reward and group-buying cases fill it and send
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_nearby_find_fragment:
                // Without a login the user gets a toast and the login screen, and nothing else in
                // this case runs.
                if (!UidUtils.isLogin()) {
                    ToastUtils.showShort("请先登录");
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (SPUtils.getInstance().getBoolean("spDistanceShow", false)) {
                    /*判断链接显示是否显示*/
                    ActivityUtils.startActivity(NearbyFellowActivity.class);
                } else {
                    // The tips popup is created on the first tap that needs it and reused
                    // afterwards. Its listener is set again on each showing and opens the nearby
                    // screen only when the switch reports checked.
                    if (mTipsPopup == null) {
                        mTipsPopup = new NearbyFellowTipsPopup(getActivity());
                    }
                    mTipsPopup.showPopupWindow();
                    mTipsPopup.setOnSwitchNearbyListener(isChecked -> {
                        if (isChecked) {
                            ActivityUtils.startActivity(NearbyFellowActivity.class);
                        }
                    });
                }
                break;
            case R.id.tv_reward_find_fragment:
                // The trimmed on-screen label, which init took from spRewardInfo, travels under
                // the key title.
                bundle.putString("title", mTvReward.getText().toString().trim());
                ActivityUtils.startActivity(bundle,RewardHomeActivity.class);
                break;
            case R.id.tv_yellow_page_find_fragment:
                ActivityUtils.startActivity(YellowHomePageActivity.class);
                break;
            case R.id.tv_group_buying_find_fragment:
                bundle.putString("title", mTvGroupBuying.getText().toString().trim());
                ActivityUtils.startActivity(bundle, GroupBuyingHomeActivity.class);
                break;

            default:
                break;
        }
    }
}
