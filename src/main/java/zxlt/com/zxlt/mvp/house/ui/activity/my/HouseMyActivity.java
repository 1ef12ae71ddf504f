/*
 * Lists the user's houses in five status tabs, each with a count badge, and refreshes them when a
 * house is published or changed. initData fetches the summary counts. On its first success it
 * builds the five HouseMyFragment pages, the adapter and the tabs; once hasOperate is set, later
 * successes only redraw the badges. Refreshes come from the EventBus event or from a fragment's
 * onOperate callback, and both refresh every page, set hasOperate and fetch the counts again.
 * getShelfNum caches the shelf data that shelfNumTips reads.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.event.EventPublishHouseSuccess;
import zxlt.com.zxlt.mvp.house.bean.MyInfoBean;
import zxlt.com.zxlt.mvp.house.bean.ShelfNumBean;
import zxlt.com.zxlt.mvp.house.ui.fragment.my.HouseMyFragment;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

public class HouseMyActivity extends AppCompatActivity implements HouseMyFragment.OnOperateListener{

    @BindView(R.id.tabLayout_house_my_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager_house_my_activity)
    ViewPager mViewpager;
    private List<HouseMyFragment> mFragmentList = new ArrayList<>();
    /**
     * Fixed at five slots. Its length also sets the adapter's page count, the offscreen limit and
     * the range of the badge-styling loop.
     */
    private String[] titles = new String[5];
    /**
     * Set by the first refresh and never cleared. It stops initData from building the tabs a
     * second time, and it makes leaving the screen post the refresh event.
     */
    private boolean hasOperate;
    /**
     * Null until the first successful getShelfNum response; shelfNumTips reads it.
     */
    private ShelfNumBean.DataBean mShelfNumBean;//上架数信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_my);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        ButterKnife.bind(this);
        // Registered before any request is made, so a publish event that arrives during loading is
        // still received. The unregister in onDestroy pairs with this call.
        EventBus.getDefault().register(this);
        initData();
        getShelfNum();
    }

    private void initData() {
        String[] params = TokenParamsUtils.getTokenAndExpreByUid();
        ApiEngine.getInstance().getApiService()
                .getMyInfoData(params[0], params[1])
                .compose(RxTransformer.<MyInfoBean>transform())
                .subscribe(new BaseObserver<MyInfoBean>() {
                    @Override
                    public void onSuccess(MyInfoBean bean) {
                        MyInfoBean.DataBean myInfo = bean.getData();
                        // Building the tabs again would add five more fragments to mFragmentList,
                        // so once tabs exist a response only refreshes the badges.
                        if(hasOperate){
                            initTabLayoutMsg(myInfo);
                        } else {
                            // Tab positions and the type strings passed to the fragments differ:
                            // tabs 0 to 4 use types "0", "1", "4", "2", "3", so tab 2 loads type
                            // "4".
                            titles[0] = "全部";
                            mFragmentList.add(HouseMyFragment.newInstance("0",""));
                            titles[1] = "已上架";
                            mFragmentList.add(HouseMyFragment.newInstance("1",""));
                            titles[2] = "未上架";
                            mFragmentList.add(HouseMyFragment.newInstance("4",""));
                            titles[3] = "审核中";
                            mFragmentList.add(HouseMyFragment.newInstance("2",""));
                            titles[4] = "待完善";
                            mFragmentList.add(HouseMyFragment.newInstance("3",""));
                            // The adapter is created only after all five fragments are in the
                            // list, because getItem reads mFragmentList at the same positions as
                            // titles.
                            HousePagerAdapter adapter = new HousePagerAdapter(getSupportFragmentManager());
                            mViewpager.setAdapter(adapter);
                            mTabLayout.setViewPager(mViewpager, titles);
                            // A limit of five keeps every page retained, not only the pages next
                            // to the current one.
                            mViewpager.setOffscreenPageLimit(titles.length);
                            initTabLayoutMsg(myInfo);
                        }
                    }

                    @Override
                    public void onFailure(String errormsg) {

                    }
                });
    }


    /**
     * TabLayout设置角标
     */
    private void initTabLayoutMsg(MyInfoBean.DataBean myInfo) {
        // The first tab's badge shows the sum of the four status counts. For example, up 2, down
        // 1, check 0 and perfect 3 give 6 on tab 0, and tab 3 gets no badge because zero counts
        // are skipped.
        int msgCount  = myInfo.getUp() + myInfo.getDown() + myInfo.getCheck() + myInfo.getPerfect();
        if(msgCount != 0 ){
            mTabLayout.showMsg(0, msgCount);
        }
        if(myInfo.getUp() != 0 ){
            mTabLayout.showMsg(1, myInfo.getUp());
        }
        if(myInfo.getDown() != 0){
            mTabLayout.showMsg(2, myInfo.getDown());
        }
        if(myInfo.getCheck() != 0){
            mTabLayout.showMsg(3, myInfo.getCheck());
        }
        if(myInfo.getPerfect() != 0){
            mTabLayout.showMsg(4, myInfo.getPerfect());
        }
        // Every tab's badge gets the same margin and colour, whether or not a count was shown; a
        // null getMsgView result is skipped.
        for (int i = 0; i < titles.length; i++) {
            mTabLayout.setMsgMargin(i, 0, 10);
            MsgView msgView = mTabLayout.getMsgView(i);
            if (msgView != null) {
                msgView.setBackgroundColor(Color.parseColor("#6b8db3"));
            }
        }
        // Fetches the shelf data again each time the badges are drawn, so on first load it is
        // requested both from onCreate and from here.
        getShelfNum();
    }


    @OnClick({R.id.iv_back_house_my_activity, R.id.tv_customer_service_house_my_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_house_my_activity:
                // Takes the same path as the system back key, so both ways out post the refresh
                // event when needed.
                doRefreshAndFinish();
                break;
            case R.id.tv_customer_service_house_my_activity:
                ActivityUtils.startActivity(CustomerServiceActivity.class);
                break;
        }
    }

    /**
     * EventBus接收发布房源成功的消息，再次拉取数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishHouseSuccess(EventPublishHouseSuccess event) {
        // Refreshes every page and then fetches the counts again; because hasOperate is now true,
        // initData only updates the badges.
        for (HouseMyFragment operateFragment : mFragmentList) {
            operateFragment.doRefresh();
        }
        hasOperate = true;//标记已执行过操作
        initData();//重新拉取主界面数据
    }

    @Override
    public void onBackPressed() {
        doRefreshAndFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void doRefreshAndFinish() {
        // Other listeners are told to refresh only if something changed while this screen was
        // open; finish runs in either case.
        if (hasOperate) {
            //发送刷新消息
            EventBus.getDefault().post(new EventPublishHouseSuccess());
        }
        finish();
    }

    @Override
    public void onOperate() {
        // Same steps as onPublishHouseSuccess, but a fragment triggers them through
        // OnOperateListener instead of the event bus.
        for (HouseMyFragment operateFragment : mFragmentList) {
            operateFragment.doRefresh();
        }
        hasOperate = true;//标记已执行过操作
        initData();//重新拉取主界面数据
    }

    class HousePagerAdapter extends FragmentPagerAdapter {

        public HousePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Always five. getItem relies on mFragmentList holding as many entries, which holds
            // because initData creates the adapter only after filling the list.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * 获取用户已上架数
     */
    private void getShelfNum() {
        String[] params = TokenParamsUtils.getTokenAndExpreByUid();
        ApiEngine.getInstance().getApiService()
                .getShelfNum(params[0], params[1], "0")
                .compose(RxTransformer.<ShelfNumBean>transform())
                .subscribe(new BaseObserver<ShelfNumBean>() {
                    @Override
                    public void onSuccess(ShelfNumBean bean) {
                        // Only errnum "E00000" updates the cache; any other code shows the
                        // server's errmsg as a toast and keeps the earlier value.
                        if (bean.getErrnum().equals("E00000")) {
                            mShelfNumBean = bean.getData();
                        } else {
                            ToastUtils.showShort(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String errormsg) {

                    }
                });
    }

    /**
     * 上架提示弹框
     * @return true（有提示）
     */
    public boolean shelfNumTips() {
        // Any shelf number other than 1 shows the server's warning text in a dialog and returns
        // true. Both listener methods are empty, so the dialog only informs the user.
        if (mShelfNumBean.getShelfNum() != 1) {
            JavaBean javaBean = new JavaBean("", mShelfNumBean.getShelfWaring(), "确定", "");
            CustomDialog customDialog = new CustomDialog(this, javaBean);
            customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener()  {
                @Override
                public void onRightClick(String text) {

                }

                @Override
                public void onLeftClick(String text) {

                }
            });
            customDialog.show();
            return true;
        }
        return false;
    }
}
