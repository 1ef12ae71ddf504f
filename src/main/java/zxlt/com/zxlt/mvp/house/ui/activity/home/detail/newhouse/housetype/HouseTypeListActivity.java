/*
 * Lists the layouts of one new house, given by the "newHouseId" intent extra, and opens the detail
 * screen for the one the user taps. The base activity inflates the layout returned by initView and
 * then calls initData. initData sets up the RecyclerView and adapter and asks the presenter for
 * data. The presenter calls back into bindHouseTypeListData on success and showMessage on a server
 * error code. A tap passes the item's mark on as "typeMark".
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.house.bean.HouseTypeListBean;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.newhouse.housetype.HouseTypeListAdapter;

/**
 * 新房详情  -  户型列表
 *
 */
public class HouseTypeListActivity extends BaseMvpActivity<HouseTypeListPresenter> implements HouseTypeListContract.HouseTypeListView, BGAOnRVItemClickListener {
    @BindView(R.id.recycleView_house_type_list_activity)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_all_house_type_list_activity)
    TextView mTvAll;

    private HouseTypeListAdapter mAdapter;
    private String houseId;

    @Override
    protected HouseTypeListPresenter createPresenter() {
        // The presenter gets this view and builds its own HouseTypeListModel, so the activity
        // never touches the model.
        return new HouseTypeListPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_house_type_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        houseId = getIntent().getStringExtra("newHouseId");
        mAdapter = new HouseTypeListAdapter(mRecycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
        // The click listener is registered before the request starts, so items are clickable as
        // soon as they are bound.
        mAdapter.setOnRVItemClickListener(this);

        // mPresenter comes from createPresenter through the base class; the request uses the house
        // id read just above.
        mPresenter.getHouseTypeListData(houseId);
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void bindHouseTypeListData(HouseTypeListBean houseTypeListBean) {
        // The header shows the server's total count, for example "全部(5)", independently of how
        // many items the list holds.
        mTvAll.setText("全部(" + houseTypeListBean.getData().getNum() + ")");
        mAdapter.setData(houseTypeListBean.getData().getLayout());
    }

    @OnClick(R.id.iv_back_house_type_list_activity)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
        Bundle bundle = new Bundle();
        // The item's mark becomes the "typeMark" extra, which HouseTypeDetailActivity reads to
        // load that layout.
        bundle.putString("typeMark", mAdapter.getItem(i).getMark());
        ActivityUtils.startActivity(bundle, HouseTypeDetailActivity.class);
    }

}
