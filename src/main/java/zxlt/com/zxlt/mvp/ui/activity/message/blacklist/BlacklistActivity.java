/*
 * Shows a paged blacklist of users and lets the user remove several of them at once. Loading
 * starts with page 1 in initData. Pull-to-refresh resets the page to 1 and load-more advances it,
 * and both set isRefresh so that bindBlacklist either replaces the adapter data or appends to it.
 * A long press switches the adapter into check mode and shows the delete and select buttons, and
 * checkbox changes write the selected flag into each row model. Delete gathers the selected rows
 * into deletePosition, asks for confirmation and sends their ids through the presenter; the rows
 * are removed only on a success reply.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.blacklist;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildCheckedChangeListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemLongClickListener;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.BlacklistBean;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.decoration.DividerItemDecoration;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

/**
 * @des 黑名单
 */
public class BlacklistActivity extends BaseMvpActivity<BlacklistPresenter> implements BlacklistContract.BlacklistView
        , BGAOnRVItemLongClickListener, OnRefreshLoadMoreListener, BGAOnItemChildCheckedChangeListener {

    @BindView(R.id.rv_blacklist)
    RecyclerView mRv;
    @BindView(R.id.smart_refresh_blacklist)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.tv_delete_blacklist)
    SuperTextView mTvDelete;
    @BindView(R.id.tv_select_blacklist)
    SuperTextView mTvSelect;

    private BlacklistAdapter mAdapter;
    /**
     * Page number sent to the server as a string; it starts at 1 and only onRefresh resets it.
     */
    private int page = 1;
    /**
     * Tells bindBlacklist whether a reply answers a refresh (replace the data) or a load-more
     * (append); it is set just before each request.
     */
    private boolean isRefresh = true;

    /**
     * Row models picked for the pending delete; bindDeleteSuccess removes exactly these from the
     * adapter and then empties the list.
     */
    private List<BlacklistBean.DataBean.ResultBean> deletePosition = new ArrayList<>();

    @Override
    protected BlacklistPresenter createPresenter() {
        return new BlacklistPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_blacklist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        mAdapter = new BlacklistAdapter(mRv);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new DividerItemDecoration(this, 1));
        // The first request uses page 1 with isRefresh still true, so its result replaces the
        // empty adapter data.
        mPresenter.postBlacklist(page + "");
        mAdapter.setOnRVItemLongClickListener(this);
        mAdapter.setOnItemChildCheckedChangeListener(this);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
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
    public void bindBlacklist(BlacklistBean blacklistBean) {
        if (isRefresh) {
            mAdapter.setData(blacklistBean.getData().getResult());
            mSmartRefresh.finishRefresh();
        } else {
            mSmartRefresh.finishLoadMore();
            // On load-more an empty page only shows a no-more toast, and the page stays advanced
            // by onLoadMore.
            if (blacklistBean.getData().getResult().size() == 0) {
                ToastUtils.showShort("没有更多了~");
            } else {
                mAdapter.addMoreData(blacklistBean.getData().getResult());
            }
        }

    }

    @Override
    public void bindDeleteSuccess() {
        for (BlacklistBean.DataBean.ResultBean resultBean : deletePosition) {
            mAdapter.removeItem(resultBean);
        }
        deletePosition.clear();
    }

    @Override
    public boolean onRVItemLongClick(ViewGroup viewGroup, View view, int i) {
        mAdapter.setCheckMode(true);
        // Full redraw so every visible row picks up the new check mode and shows its checkbox.
        mAdapter.notifyDataSetChanged();
        mTvDelete.setVisibility(View.VISIBLE);
        mTvSelect.setVisibility(View.VISIBLE);
        return true;
    }

    private void doDeleteBlack(String uid) {
        // Confirm dialog. Only the right button sends the delete; the left one closes without a
        // request and leaves deletePosition filled until the next delete press clears it.
        final JavaBean bean = new JavaBean("", "确认移除吗", "取消", "确定");
        CustomDialog dialog = new CustomDialog(this, bean);
        dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onRightClick(String content) {
                mPresenter.postBlacklistDel(uid);
            }

            @Override
            public void onLeftClick(String s) {
            }
        });
        dialog.show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        page++;
        mPresenter.postBlacklist(page + "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        mPresenter.postBlacklist(page + "");
    }

    @Override
    public void onItemChildCheckedChanged(ViewGroup viewGroup, CompoundButton compoundButton, int i, boolean b) {
        // Unchecking any row resets the toggle label to select-all, so the next toggle press
        // selects everything again; checking a row never changes the label.
        if (!b) {
            mTvSelect.setText("全选");
        }
        // The selection lives on the row model, not the view, and fillData and the delete loop
        // both read it there.
        mAdapter.getItem(i).setSelected(b);
    }

    @OnClick({R.id.iv_back_blacklist, R.id.tv_delete_blacklist, R.id.tv_select_blacklist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_blacklist:
                finish();
                break;
            case R.id.tv_delete_blacklist:
                // drop items collected by an earlier, cancelled or failed delete
                deletePosition.clear();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isSelected()) {
                        deletePosition.add(mAdapter.getData().get(i));
                        // Ids are joined with a trailing comma, so selected ids 3 and 7 give
                        // "3,7,".
                        stringBuilder.append(mAdapter.getData().get(i).getId() + ",");
                    }
                }
                // When nothing is selected the builder stays empty, so no dialog opens and no
                // request is sent.
                if (StringUtils.isEmpty(stringBuilder.toString())) {
                    ToastUtils.showShort("请选择后删除");
                } else {
                    // Drops the trailing comma, so "3,7," becomes "3,7", which is sent as a single
                    // id parameter.
                    doDeleteBlack(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                }
                break;
            case R.id.tv_select_blacklist:
                // The label doubles as the toggle state. Select-all marks every loaded row,
                // otherwise every row is cleared, and the label flips either way.
                if ("全选".equals(mTvSelect.getText().toString())) {
                    for (BlacklistBean.DataBean.ResultBean resultBean : mAdapter.getData()) {
                        resultBean.setSelected(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    mTvSelect.setText("取消全选");
                } else {
                    for (BlacklistBean.DataBean.ResultBean resultBean : mAdapter.getData()) {
                        resultBean.setSelected(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    mTvSelect.setText("全选");
                }
                break;
        }
    }
}
