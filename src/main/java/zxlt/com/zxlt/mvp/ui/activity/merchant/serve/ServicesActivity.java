/*
 * Shows a user's services in a three-column grid, loaded through ServicesPresenter on each resume
 * and on pull-to-refresh. When the uid passed in the intent matches the signed-in user, a
 * placeholder item with img "-1" is appended as an add button and a sort checkbox is shown.
 * Checking the box removes the placeholder and attaches drag reordering; unchecking it posts the
 * item ids in their new order, and the presenter's bindChangePositionSuccess callback puts the
 * placeholder back and turns dragging off. Tapping the placeholder checks publish permission with
 * the server before opening the publish screen, and tapping any other item opens its merchant
 * detail.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.serve;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.PublishPermitData;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.DraftBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.web.WebActivity;
import zxlt.com.zxlt.mvp.uitls.DeleteOssFiles;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

public class ServicesActivity extends BaseMvpActivity<ServicesPresenter> implements ServicesContract.ServicesView, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_number_navigation)
    SuperTextView mTvNumberNavigation;
    @BindView(R.id.cb_sort_services_activity)
    CheckBox mCbSortServicesActivity;
    @BindView(R.id.recycleView_services_activity)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout_services_activity)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_sort_tips_services_activity)
    TextView mTvSort;
    private ServicesAdapter mAdapter;
    /**
     * Ids collected in display order when sorting ends; cleared before each rebuild so it holds
     * only the latest order.
     */
    private List<String> orderList = new ArrayList<>();
    /**
     * Created anew each time sort mode is entered; bindChangePositionSuccess detaches it.
     */
    private ItemTouchHelper mItemTouchHelper;
    private String uid;
    /**
     * List last bound to the adapter, including the placeholder when one was appended; its size
     * decides which index is removed on entering sort mode.
     */
    private List<ServicesBean.DataBean.ListBean> mListBeans;
    /**
     * True when the intent's uid matches the signed-in user; set in getArgs and passed to the
     * adapter, so it must be set before initRecycleView.
     */
    private boolean isMyself;

    /**
     * 创建presenter
     */
    @Override
    protected ServicesPresenter createPresenter() {
        return new ServicesPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBarMarginTop(R.id.layout_title).init();
        // The order matters: getArgs sets uid and isMyself, initRecycleView builds mAdapter with
        // isMyself, and initListener registers on mAdapter, which would still be null if it ran
        // first.
        getArgs();
        initRecycleView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initData refreshes the grid whenever the screen comes
        // back to the front, for example after returning from the publish or detail screen.
        mPresenter.getYellowServices(uid);
    }

    private void initListener() {
        mCbSortServicesActivity.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (mListBeans != null) {
                    // The placeholder is the last entry, so with three services plus the add item
                    // the size is 4 and index 3 is removed, leaving only real services to drag.
                    mAdapter.removeItem(mListBeans.size() - 1);
                }
                mTvSort.setVisibility(View.VISIBLE);
                mCbSortServicesActivity.setText("完成");
                ItemDragCallback callback = new ItemDragCallback(mAdapter);
                mItemTouchHelper = new ItemTouchHelper(callback);
                mItemTouchHelper.attachToRecyclerView(mRecycleView);
            } else {
                // Leaving sort mode: the ids are read from the adapter's data, which moveItem has
                // reordered, so the first id is the item now shown first.
                orderList.clear();
                List<ServicesBean.DataBean.ListBean> list = mAdapter.getData();
                for (ServicesBean.DataBean.ListBean bean : list) {
                    Log.i("ServicesActivity", "onMove: " + bean.getSubject());
                    orderList.add(bean.getId());
                }
                mPresenter.postPositionServices(orderList);
            }
        });
        mAdapter.setOnRVItemClickListener((parent, view, position) -> {
            Log.i("ServicesActivity", "initListener: ");
            ServicesBean.DataBean.ListBean tempBean = mAdapter.getData().get(position);
            // The placeholder is recognised by its img of "-1", as set in bindServicesData and
            // bindChangePositionSuccess.
            if (tempBean.getImg().equals("-1")) {
                // 增加之前需要判断有没有发布权限,有权限才可以继续跳转发布
                String fromUid = UidUtils.getUid();
                String timestamp = System.currentTimeMillis() + "";
                // Dropping the last three digits turns the millisecond timestamp into whole
                // seconds, e.g. "1234567890123" becomes "1234567890"; the same seconds string is
                // sent along with the token.
                String expretime = timestamp.substring(0, timestamp.length() - 3);//去掉时间戳的后三位
                String fromToken = AesEncryptionUtil.encrypt(fromUid + "31" + expretime);//token
                ApiEngine.getInstance().getApiService().getPublishPermit(fromToken,expretime,"1","3","")
                        .compose(RxTransformer.transform())
                        .subscribe(new BaseObserver<PublishPermitData>() {
                            @Override
                            public void onSuccess(PublishPermitData bean) {
                                // Only errnum E00000 goes on to the permission check; any other
                                // value shows errmsg as a toast.
                                if (bean.getErrnum().equals("E00000")){
                                    if (bean.getData().getAllow()==1){
                                        String spDraft = SPUtils.getInstance().getString("spDraft");
                                        // A non-empty spDraft entry means an unpublished draft is
                                        // stored, so the user chooses between resuming it and
                                        // discarding it before a new introduction is started.
                                        if (!StringUtils.isEmpty(spDraft)){//有草稿
                                            JavaBean javaBean = new JavaBean("", "您有未发布的草稿", "继续编辑", "放弃发布");
                                            CustomDialog customDialog = new CustomDialog(ServicesActivity.this, javaBean);
                                            customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                                @Override
                                                public void onLeftClick(String msg) {

                                                    Bundle bundle = new Bundle();
                                                    bundle.putBoolean("isDraft",true);
                                                    ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                                                }

                                                @Override
                                                public void onRightClick(String msg) {

                                                    // Discarding parses the stored draft and deletes its
                                                    // uploaded media before clearing spDraft: image
                                                    // entries (type 2) only when the path starts with
                                                    // the given prefix, video entries (type 3) by video
                                                    // id together with the draft's type.
                                                    DraftBean draftBean = new Gson().fromJson(spDraft, DraftBean.class);
                                                    for (PublishBean bean1 : draftBean.getPublishBeans()) {
                                                        switch (bean1.getType()) {
                                                            case 2://图片
                                                                if(bean1.getImg().startsWith("toutiaoforum")){
                                                                    DeleteOssFiles.deletePictureOnOSS(bean1.getImg());
                                                                }

                                                                break;
                                                            case 3://视频
                                                                DeleteOssFiles.deleteVideoOnOSS(bean1.getVid(),"",draftBean.getType());
                                                                break;
                                                        }
                                                    }
                                                    // Clearing the entry means the next tap on the add
                                                    // item goes straight to a new publish screen without
                                                    // this dialog.
                                                    SPUtils.getInstance().put("spDraft","");
                                                    Bundle bundle = new Bundle();
                                                    bundle.putBoolean("isIntro",false);
                                                    bundle.putString("type","introduction");
                                                    ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                                                }
                                            });
                                            customDialog.show();
                                        }else{
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("isIntro",false);
                                            bundle.putString("type","introduction");
                                            ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                                        }
                                    }else{//不允许发布
                                        // When allow is not 1, the server's message is shown; the
                                        // left button opens a help page whose url carries the cid
                                        // stored in SPUtils, and the right button does nothing
                                        // further.
                                        JavaBean javaBean = new JavaBean("", bean.getData().getMessage(), "查看帮助", "取消");
                                        CustomDialog customDialog = new CustomDialog(ServicesActivity.this, javaBean);
                                        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                            @Override
                                            public void onLeftClick(String msg) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url", ApiHost.IP_UAT+"/index/problem?app=1&cid="+ SPUtils.getInstance().getString("cid"));
                                                ActivityUtils.startActivity(bundle, WebActivity.class);
                                            }

                                            @Override
                                            public void onRightClick(String msg) {

                                            }
                                        });
                                        customDialog.show();
                                    }
                                }else{
                                    ToastUtils.showShort(bean.getErrmsg());
                                }
                            }

                            @Override
                            public void onFailure(String msg) {

                                ToastUtils.showShort(msg);
                            }
                        });

            } else {
                // Any real service opens its merchant detail by tid, with the signed-in user's
                // uid.
                MerchantDetailActivity.start(this, tempBean.getTid(), UidUtils.getUid(), "", "",false);
            }
        });
    }

    private void getArgs() {
        uid = getIntent().getStringExtra("uid");
        // Comparing with the signed-in uid decides owner mode; only then is the sort checkbox made
        // visible, so other users' pages cannot enter sort mode.
        isMyself = UidUtils.getUid().equals(uid);
        if (isMyself) {
            mCbSortServicesActivity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化recycleview
     */
    private void initRecycleView() {
        mAdapter = new ServicesAdapter(mRecycleView, isMyself);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Three columns per row; the RecyclerView displays the adapter's header-and-footer wrapper
        // rather than the adapter itself.
        mRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycleView.setAdapter(mAdapter.getHeaderAndFooterAdapter());
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * 绑定服务列表数据，自己查看时在末尾追加一个添加按钮
     */
    @Override
    public void bindServicesData(ServicesBean servicesBean) {
        // The refresh indicator is stopped on each successful load, whether it came from
        // pull-to-refresh or from onResume.
        mRefreshLayout.finishRefresh();
        ServicesBean.DataBean dataBean = servicesBean.getData();
        // The badge shows the total only for the owner and only when the total, parsed as an
        // integer, is above 0.
        if (Integer.parseInt(dataBean.getTotal()) > 0 && isMyself) {
            mTvNumberNavigation.setVisibility(View.VISIBLE);
            mTvNumberNavigation.setText(dataBean.getTotal());
        }
        mListBeans = servicesBean.getData().getList();
        // No placeholder is appended while sort mode is on, so a refresh during sorting does not
        // put the add item among the draggable ones.
        if (isMyself && !mCbSortServicesActivity.isChecked()) {
            ServicesBean.DataBean.ListBean listBean = new ServicesBean.DataBean.ListBean();
            listBean.setImg("-1");
            listBean.setSubject("");
            mListBeans.add(listBean);
        }
        mAdapter.setData(mListBeans);
    }

    @Override
    public void bindChangePositionSuccess() {
        // Called after the order post whether it succeeded or failed, so the screen always leaves
        // sort mode: the placeholder goes back at the end, the hint is hidden and the label is
        // reset.
        ServicesBean.DataBean.ListBean listBean = new ServicesBean.DataBean.ListBean();
        listBean.setImg("-1");
        listBean.setSubject("");
        mAdapter.addLastItem(listBean);
        mTvSort.setVisibility(View.GONE);
        mCbSortServicesActivity.setText("排序");
        // recycleView 设置不支持长按拖动
        mItemTouchHelper.attachToRecyclerView(null);
    }

    @OnClick(R.id.iv_back_merchant_manager_activity)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the same uid; onLoadMore does nothing, so pulling up loads no
        // further items.
        mPresenter.getYellowServices(uid);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * 初始化view
     *
     * @param savedInstanceState
     * @return 返回一个布局
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_services;
    }
}
