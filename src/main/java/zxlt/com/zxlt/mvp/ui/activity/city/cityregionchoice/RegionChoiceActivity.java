/*
 * Shows the districts of one province and lets the user pick one. The static start() puts the
 * province id in the intent and remembers the calling CityChoiceActivity. initData builds the
 * list, wraps it for headers, hooks up the side index bar and asks the presenter to load data. The
 * presenter answers through setRegionData or showResult. A tap sends the item to the presenter,
 * and on a confirmed choice Confirm() opens the main screen and closes both picker screens.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.CityChoiceActivity;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.adapter.CityAdapter;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.CityBean;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.decoration.DividerItemDecoration;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.view.IndexBar;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.RegionItemBean;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class RegionChoiceActivity extends BaseMvpActivity<RegionChoicePresenter> implements RegionChoiceContract.RegionChoiceView, CityAdapter.OnItemClickListener {
    /**
     * Set by start() and read by Confirm() to close the screen that launched this one; it is
     * static and never cleared here, so it keeps the last caller until start() runs again.
     */
    private static CityChoiceActivity cityChoiceActivity;
    @BindView(R.id.iv_region_back)
    ImageView iv_region_back;
    @BindView(R.id.rv_city_choice)
    RecyclerView mRv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    private LinearLayoutManager mManager;
    /**
     * Filled only by setRegionData, so it is still null when initData builds the adapter;
     * onItemClick indexes this list directly with the clicked position.
     */
    private List<CityBean> mDatas;
    private CityAdapter mAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;

    @Override
    protected RegionChoicePresenter createPresenter() {
        return new RegionChoicePresenter(this);
    }

    /**
     * The id travels under the "province" extra, which initData reads back and hands to the
     * presenter.
     */
    public static void start(CityChoiceActivity mainActivity, String cid) {
        Intent intent = new Intent(mainActivity, RegionChoiceActivity.class);
        intent.putExtra("province", cid);
        cityChoiceActivity = mainActivity;
        mainActivity.startActivity(intent);
    }

    @Override
    public int initView(final Bundle savedInstanceState) {
        return R.layout.activity_region_choice_layout;    //布局ID
    }

    //data一般用来初始化布局参数和bundle参数
    @Override
    public void initData(Bundle savedInstanceState) {
        // Dark status bar icons on a white bar; the title layout gets a top margin so it is not
        // drawn under the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.rl_region_title)
                .init();
        String province = getIntent().getStringExtra("province");

        mManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(mManager);
        mAdapter = new CityAdapter(this, mDatas);
        mAdapter.setOnItemClickListener(this);
        // The RecyclerView gets the wrapper, not mAdapter, so header views can sit above the
        // items; change notifications must go to the wrapper.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter);
        mRv.setAdapter(mHeaderAdapter);
        // 1 = vertical orientation
        mRv.addItemDecoration(new DividerItemDecoration(this, 1));
        // The index bar shares mManager so picking a letter can move the same list the user sees.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        // Loads asynchronously; nothing is shown until the presenter calls setRegionData, or
        // showResult on an error.
        mPresenter.sendRegionChoice(province);
    }


    /****************************************************************************************************
                                       事件触发，通过ID加上注解，就不用在setOnClickListener了
     ***************************************************************************************************/
    @OnClick({
            R.id.iv_region_back
    })
    public void onViewClicked(View v) {

        if(v.getId() == R.id.iv_region_back) {
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showResult(String msg) {
        ToastUtilNew.showTextToast(this, msg);
    }


    @Override
    public void setRegionData(List<RegionItemBean> cityBeanList) {
        // A new list replaces the old one on every load, and the same instance is handed to the
        // index bar and the adapter, so positions in onItemClick match what is displayed.
        mDatas = new ArrayList<>();
        mDatas.clear();

        for (RegionItemBean itemBean : cityBeanList) {
            // Each server item becomes a CityBean built from its dist, district and dist_first
            // values, the form CityAdapter and IndexBar work with.
            CityBean cityBean = new CityBean(itemBean.getDist(),itemBean.getDistrict(),itemBean.getDist_first());
            mDatas.add(cityBean);
        }

        // The header count lets the index bar offset its positions by the wrapper's headers when
        // it jumps to a letter.
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())//设置HeaderView数量
                .invalidate();
        mAdapter.setDatas(mDatas);
        // Notifies the wrapper because it is the adapter attached to the RecyclerView.
        mHeaderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, View v) {
        // Sends the item's province value as the id and its city value as the name; the presenter
        // saves them and asks the server to confirm.
        mPresenter.sendConfirm(mDatas.get(position).getProvince(), mDatas.get(position).getCity());
    }

    @Override
    public void Confirm(String cityName) {
        // Runs only after the server accepts the choice; opens the main screen, then finishes the
        // launching list screen and this one so neither stays on the back stack.
        MainActivity.start(this, "MC1", cityName);
        if (cityChoiceActivity != null) {
            cityChoiceActivity.closeAct();
        }
        this.finish();
    }
}
