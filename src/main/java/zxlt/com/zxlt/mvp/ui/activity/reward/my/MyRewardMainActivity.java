/*
 * Shows two short lists, the user's rewards and the user's orders, both filled from one request,
 * and routes taps to detail and full-list screens. initData attaches one adapter per list, sends
 * the request, then makes this activity the item-click listener of both lists. The response's xs
 * list fills the reward adapter and its jd list fills the order adapter. Item taps check the
 * verify flag before opening RewardDetailActivity, and the title-bar views either close the screen
 * or open the full reward or order lists.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.reward.adapter.MyRewardMainAdapter;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.MyRewardMainBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;

/**
 * Acts as the click listener of both lists; onItemClick tells them apart by the list's view id.
 */
public class MyRewardMainActivity extends BaseActivityNew implements AdapterView.OnItemClickListener {


    @BindView(R.id.lv_my_reward_main_activity)
    NoSlidingListView mLvMyReward;
    @BindView(R.id.lv_order_reward_main_activity)
    NoSlidingListView mLvMyOrder;

    /**
     * Both lists use the same adapter class, but each gets its own instance so its items stay
     * separate.
     */
    private MyRewardMainAdapter mMyRewardAdapter;
    private MyRewardMainAdapter mMyOrderAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).titleBarMarginTop(R.id.layout_title).init();

        mMyRewardAdapter = new MyRewardMainAdapter(this);
        mLvMyReward.setAdapter(mMyRewardAdapter);

        mMyOrderAdapter = new MyRewardMainAdapter(this);
        mLvMyOrder.setAdapter(mMyOrderAdapter);

        getData();

        mLvMyReward.setOnItemClickListener(this);
        mLvMyOrder.setOnItemClickListener(this);

    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The array holds the token at index 0 and the expre value at index 1; both are sent as
        // form fields of the request.
        String[] strings = TokenParamsUtils.getTokenAndExpreByUid();
        map.put("token", strings[0]);
        map.put("expre", strings[1]);
        ApiEngine.getInstance().getApiService().postMyRewardMain(map).compose(RxTransformer.transform()).subscribe(new BaseObserver<MyRewardMainBean>() {
            @Override
            public void onSuccess(MyRewardMainBean myRewardMainBean) {
                // Only errnum "E00000" fills the lists. Any other code shows errmsg, and the lists
                // keep whatever they showed before.
                if ("E00000".equals(myRewardMainBean.getErrnum())) {
                    mMyRewardAdapter.setData(myRewardMainBean.getData().getXs());
                    mMyOrderAdapter.setData(myRewardMainBean.getData().getJd());
                } else {
                    ToastUtils.showShort(myRewardMainBean.getErrmsg());
                }
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showShort(e);
            }
        });

    }


    /**
     * Listens on the back arrow and the two header rows. Each row opens the full screen for its
     * list without passing any extras.
     */
    @OnClick({R.id.iv_back_reward_main_activity, R.id.ll_my_reward_main_activity, R.id.ll_order_reward_main_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_reward_main_activity:
                finish();
                break;
            case R.id.ll_my_reward_main_activity:
                ActivityUtils.startActivity(MyRewardActivity.class);
                break;
            case R.id.ll_order_reward_main_activity:
                ActivityUtils.startActivity(MyOrderActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String tid;
        String verify;
        // Any list other than mLvMyReward is taken to be the order list, so this relies on the two
        // lists having different ids.
        if (parent.getId() == mLvMyReward.getId()) {
            tid = mMyRewardAdapter.getItem(position).getTid();
            verify = mMyRewardAdapter.getItem(position).getVerify();
        } else {
            tid = mMyOrderAdapter.getItem(position).getTid();
            verify = mMyOrderAdapter.getItem(position).getVerify();
        }
        // The constant is on the left, so a null verify does not throw and the detail screen still
        // opens.
        if ("2".equals(verify)) {
            //订单被撤销
            ToastUtils.showShort("此订单已被撤销");
            return;
        }

        // Only the tid goes to the detail screen, stored under the key "tid".
        Bundle bundle = new Bundle();
        bundle.putString("tid",tid);
        ActivityUtils.startActivity(bundle,RewardDetailActivity.class);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_reward_main;
    }
}
