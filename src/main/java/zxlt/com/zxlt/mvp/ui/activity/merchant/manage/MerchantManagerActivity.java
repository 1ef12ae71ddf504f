/*
 * Management screen with two tabs of first-level and second-level replies in a ViewPager. The tid,
 * type and two reply counts are read from the launching Intent. Both fragments are built from the
 * same tid and type, and the counts show as tab badges. Leaving by the back icon or the back key
 * posts an EventChoice on the default EventBus before finishing.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;

/**
 * 管理界面
 */
public class MerchantManagerActivity extends BaseActivityNew {
    @BindView(R.id.tabLayout_merchant_manager_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager_merchant_manager_activity)
    ViewPager mViewpager;
    private MerchantManagerAdapter mAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Its length sets both the pager's page count and the offscreen limit, so it must match the
     * number of fragments added.
     */
    private String[] titles = {"一级回复","二级回复"};
    private String parentNumber,childNumber,tid,type;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_merchant_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        // Must run before the fragments are created, because they take tid and type as arguments.
        getArgs();
        mFragmentList.add(Level1ReplyFragment.newInstance(tid,type));
        mFragmentList.add(Level2ReplyFragment.newInstance(tid,type));
        mAdapter=new MerchantManagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewpager,titles);
        // A limit of 2 with two pages keeps both fragments alive, so switching tabs does not
        // reload them.
        mViewpager.setOffscreenPageLimit(titles.length);
        initTabLayoutMsg();
    }

    private void getArgs() {
        Intent intent = getIntent();
        parentNumber = intent.getStringExtra("parentNumber");
        childNumber = intent.getStringExtra("childNumber");
        tid = intent.getStringExtra("tid");
        type = intent.getStringExtra("type");
    }

    private void initTabLayoutMsg() {
        // Counts arrive as decimal strings, and "0" means no badge. A parentNumber of "5" shows 5
        // on the first tab.
        if (!parentNumber.equals("0")){
            mTabLayout.showMsg(0,Integer.parseInt(parentNumber));
            mTabLayout.setMsgMargin(0,0,10);
        }
        if (!childNumber.equals("0")){
            mTabLayout.showMsg(1,Integer.parseInt(childNumber));
            mTabLayout.setMsgMargin(1,0,10);
        }

    }

    @OnClick(R.id.iv_back_merchant_manager_activity)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back_merchant_manager_activity){
            EventBus.getDefault().post(new EventChoice());
            finish();
        }
    }

    /**
     * The back key posts the same event as the back icon and finishes directly, without calling
     * super.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new EventChoice());
        finish();
    }

    class MerchantManagerAdapter extends FragmentPagerAdapter{

        public MerchantManagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragments built in initData in tab order, so index 0 is first-level
            // replies and index 1 is second-level replies.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
