/*
 * Shows one paged list of the user's houses for one category and runs the actions on each house.
 * initData sets up HouseMyAdapter and requests page 1; pull-to-refresh resets to page 1 and
 * load-more advances the page, and both set isRefresh so bindMyHouseListData knows whether to
 * replace or append. Button taps go through onItemChildClick, which stores the tapped row in item,
 * confirms through a dialog or date popup where needed, then calls the presenter. Success
 * callbacks leave the list alone and notify the host activity through OnOperateListener.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.house.bean.MyHouseBean;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.rent.RentHouseActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold.ResoldHouseDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.shop.ShopDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.my.HouseMyActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.DatePublishPopup;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.rent.RentPublishActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.resold.ResoldPublishActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.shop.ShopPublishActivity;
import zxlt.com.zxlt.mvp.uitls.DateUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

public class HouseMyFragment extends BaseMvpFragment<HouseMyFragmentPresenter> implements HouseMyFragmentContract.HouseMyFragmentView, BGAOnRVItemClickListener, OnRefreshListener, OnLoadMoreListener, BGAOnItemChildClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam1 is passed as the first argument of every list request, so it selects what this
     * fragment lists; it comes from newInstance and stays null if no arguments were set.
     */
    private String mParam1;
    private String mParam2;
    /**
     * page and isRefresh are the paging state: page is the 1-based page last requested, and
     * isRefresh tells bindMyHouseListData whether that request was a reload (true) or a load-more
     * (false).
     */
    private int page = 1;
    private HouseMyAdapter mAdapter;
    private boolean isRefresh = true;

    @BindView(R.id.recycleView_my_house_fragment)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefresh_my_house_fragment)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.tv_no_data_my_house_fragment)
    TextView mTvNoData;

    private TimePickerView mTimePickerView;
    private String sEndDate;
    /**
     * Row whose button was tapped last; the dialog and popup callbacks read this field when the
     * user confirms, so they act on the most recently tapped row.
     */
    private MyHouseBean.DataBean item;
    private DatePublishPopup mDatePublishPopup;


    public HouseMyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this mFragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of mFragment HouseMyFragment.
     */
    public static HouseMyFragment newInstance(String param1, String param2) {
        HouseMyFragment fragment = new HouseMyFragment();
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
    public int bindLayout() {
        return R.layout.fragment_house_my;
    }

    @Override
    protected HouseMyFragmentPresenter createPresenter() {
        return new HouseMyFragmentPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new HouseMyAdapter(mRecycleView);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This first request is made before the listeners are attached; isRefresh starts true, so
        // its response takes the replace branch.
        mPresenter.getMyHouseList(mParam1, "" + page);
        mAdapter.setOnRVItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);

        //初始化默认的上架截止日期
        initEndDate();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 默认截止日期为三个月后
     */
    private void initEndDate() {
        Calendar instanceEndDate = Calendar.getInstance();
        Date now = new Date();
        Calendar instance = Calendar.getInstance();
        instance.setTime(now);
        // Calendar is lenient by default, so a month past December rolls into the next year and a
        // day past the month end rolls forward: on 30 November, month 10 + 3 = 13 becomes February
        // of the next year, and day 30 of that February spills into early March.
        instanceEndDate.set(instance.get(Calendar.YEAR), (instance.get(Calendar.MONTH) + 3), instance.get(Calendar.DAY_OF_MONTH));
        sEndDate = DateUtils.date2YearMonthDayString(instanceEndDate.getTime());

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void bindMyHouseListData(MyHouseBean myHouseBean) {

        // A reload with no items hides the SmartRefreshLayout and shows the no-data text; a reload
        // with items replaces the adapter data and re-enables load-more, which an earlier short
        // page may have turned off.
        if (isRefresh) {
            //如果没有数据，显示没有数据文字
            if (myHouseBean.getData().size() == 0) {
                mTvNoData.setVisibility(View.VISIBLE);
                mSmartRefresh.setVisibility(View.GONE);
            } else {
                mTvNoData.setVisibility(View.GONE);
                mSmartRefresh.setVisibility(View.VISIBLE);
                mAdapter.setData(myHouseBean.getData());
                mSmartRefresh.finishRefresh();
                mSmartRefresh.setEnableLoadMore(true);
            }

        } else {
            mAdapter.addMoreData(myHouseBean.getData());
            mSmartRefresh.finishLoadMore();
            // A page with fewer than 10 items is taken as the last one: the user is told there is
            // no more data and load-more stays disabled until a reload with items.
            if (myHouseBean.getData().size() < 10) {
                showMessage("没有更多数据了~");
                mSmartRefresh.setEnableLoadMore(false);
            }
        }
    }

    /**
     * These operation callbacks only forward to the host activity; the list is not changed here,
     * and doRefresh is public so a caller can reload it from page 1.
     */
    @Override
    public void refreshSuccess() {
        mOperateListener.onOperate();
    }

    @Override
    public void putawaySuccess() {
        mOperateListener.onOperate();
    }

    @Override
    public void soldOutSuccess() {
        mOperateListener.onOperate();
    }

    @Override
    public void deleteSuccess() {
        mOperateListener.onOperate();
    }

    @Override
    public void needPayDialog(String message) {
        // The host is notified before the dialog is built; the dialog has a single confirm label
        // and both of its callbacks are empty.
        mOperateListener.onOperate();
        JavaBean javaBean = new JavaBean("", message, "确定", "");
        CustomDialog dialog = new CustomDialog(getActivity(), javaBean);
        dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String clickType) {

            }

            @Override
            public void onRightClick(String clickType) {

            }
        });
        dialog.show();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

        Bundle bundle = new Bundle();
        MyHouseBean.DataBean item = mAdapter.getItem(position);
        // The house type picks the detail screen: "2" opens the resold-house detail, "3" the rent
        // detail, and any other value the shop detail, each with its own Bundle key for the id. A
        // null type throws here.
        if (item.getType().equals("2")) {
            bundle.putString("resoldHouseId", item.getId());
            ActivityUtils.startActivity(bundle, ResoldHouseDetailActivity.class);
        } else if (item.getType().equals("3")) {
            bundle.putString("rentHouseId", item.getId());
            ActivityUtils.startActivity(bundle, RentHouseActivity.class);
        } else {
            bundle.putString("shopId", item.getId());
            ActivityUtils.startActivity(bundle, ShopDetailActivity.class);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        doRefresh();
    }

    /**
     * page is reset before the request, so a following load-more asks for page 2.
     */
    public void doRefresh() {
        page = 1;
        isRefresh = true;
        mPresenter.getMyHouseList(mParam1, "" + page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Set before the request so the response is appended instead of replacing the list.
        isRefresh = false;
        page++;
        mPresenter.getMyHouseList(mParam1, "" + page);
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        item = mAdapter.getItem(position);
        switch (childView.getId()) {
            case R.id.tv_delete_item_my_house:
                JavaBean javaBean = new JavaBean("", "确认删除此房源吗", "取消", "确定");
                CustomDialog dialog = new CustomDialog(getActivity(), javaBean);
                dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                    @Override
                    public void onLeftClick(String clickType) {

                    }

                    @Override
                    public void onRightClick(String clickType) {
                        // Only the right-hand button, labelled confirm, sends the request; the
                        // left cancel button leaves the house untouched.
                        mPresenter.postDeleteHouse(item.getId(), item.getType());
                    }
                });
                dialog.show();
                break;
            case R.id.tv_down_item_my_house:
                JavaBean javaBeanDown = new JavaBean("", "确认下架此房源吗", "取消", "确定");
                CustomDialog dialogDown = new CustomDialog(getActivity(), javaBeanDown);
                dialogDown.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                    @Override
                    public void onLeftClick(String clickType) {

                    }

                    @Override
                    public void onRightClick(String clickType) {
                        mPresenter.postSoldOutHouse(item.getId(), item.getType());
                    }
                });
                dialogDown.show();
                break;
            // The cast requires the fragment to be hosted by HouseMyActivity; when shelfNumTips
            // returns true, editing stops for every type except "3". Otherwise the publish screen
            // for the type opens with isEdit true and the id under a type-specific key.
            case R.id.tv_edit_item_my_house:
                //如果超过了今天已上架总数，提示，并且退出
                if (((HouseMyActivity) getActivity()).shelfNumTips()) {
                    //类型为3时仍可编辑
                    if ("3".equals(item.getType())) {
                    } else {
                        return;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", true);
                if (item.getType().equals("2")) {
                    bundle.putString("resoldHouseId", item.getId());
                    ActivityUtils.startActivity(bundle, ResoldPublishActivity.class);
                } else if (item.getType().equals("3")) {
                    bundle.putString("rendHouseId", item.getId());
                    ActivityUtils.startActivity(bundle, RentPublishActivity.class);
                } else {
                    bundle.putString("shopHouseId", item.getId());
                    ActivityUtils.startActivity(bundle, ShopPublishActivity.class);
                }
                break;
            // Refresh sends its request at once, with no confirmation.
            case R.id.tv_refresh_item_my_house:
                //刷新
                //调用刷新接口
                mPresenter.postRefreshHouse(item.getId(), item.getType());
                break;
            case R.id.tv_up_item_my_house:
                //如果超过了今天已上架总数，提示，并且退出
                if (((HouseMyActivity) getActivity()).shelfNumTips()) return;
                // The same HouseMyActivity check applies here with no type exemption. The date
                // listener is attached only when the popup is first created; because it reads the
                // item field when a date is chosen, later taps on other rows still list the row
                // tapped last. The chosen date overwrites sEndDate.
                if (mDatePublishPopup != null) {
                    mDatePublishPopup.showPopupWindow();
                } else {
                    mDatePublishPopup = new DatePublishPopup(getActivity());
                    mDatePublishPopup.showPopupWindow();
                    mDatePublishPopup.setDateCheckListener((String date) -> {
                        sEndDate = date;
                        //发送上架请求接口
                        mPresenter.postPutawayHouse(item.getId(), item.getType(), sEndDate);
                    });
                }
                break;
        }
    }

    /**
     * Implemented by the host activity so that it is told when a house operation has finished.
     */
    public interface OnOperateListener {
        void onOperate();
    }

    public OnOperateListener mOperateListener;

    /**
     * The activity is cast before super.onAttach; if it does not implement OnOperateListener, the
     * ClassCastException is caught and printed and mOperateListener stays null.
     */
    @Override
    public void onAttach(Activity activity) {
        try {
            mOperateListener = (OnOperateListener) activity;
        } catch (Exception e) {
            e.printStackTrace();

        }

        super.onAttach(activity);
    }
}
