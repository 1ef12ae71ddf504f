/*
 * Lets the user pick system messages from a list passed in the launching intent and delete them on
 * the server after a confirmation dialog. Checkbox changes from the adapter update a running
 * count, selectNum, and the select-all label. Tapping delete snapshots the selected items into
 * deleteData and joins their ids into one comma-separated string. The confirmed request removes
 * that snapshot from the adapter and recounts the selection. Leaving the screen by back or cancel
 * posts EventRefreshSystemMessage so subscribers can reload their list.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.systemmsg.delete;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildCheckedChangeListener;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;
import zxlt.com.zxlt.mvp.event.EventRefreshSystemMessage;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

public class DeleteSystemMsgActivity extends BaseActivityNew implements BGAOnItemChildCheckedChangeListener{

    @BindView(R.id.tv_selected_delete_msg)
    TextView mTvSelected;
    @BindView(R.id.tv_check_all_delete_msg)
    SuperTextView mTvCheckAll;
    @BindView(R.id.rv_delete_msg)
    RecyclerView mRv;
    /**
     * This is the list received from the intent. Its size is the "all selected" threshold used
     * when comparing with selectNum.
     */
    private List<SystemNotificationListBean.DataBean> data = new ArrayList<>();
    /**
     * These are the items chosen at the last delete tap. The server callback reads this list
     * later, which is why it is a field rather than a local.
     */
    private List<SystemNotificationListBean.DataBean> deleteData = new ArrayList<>();
    private DeleteSystemMsgAdapter mAdapter;
    /**
     * Kept in step incrementally by the checkbox callback and the select-all button, and
     * recomputed from the adapter after a successful delete.
     */
    private int selectNum = 0;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_delete_system_msg;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)//修改状态栏字体颜色
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        // The launcher must put a serializable list under "msgDataList". Its elements carry their
        // own selected flag, which the adapter reads when binding.
        data = (List<SystemNotificationListBean.DataBean>) getIntent().getSerializableExtra("msgDataList");

        mAdapter = new DeleteSystemMsgAdapter(mRv);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));

        mAdapter.setData(data);
        // The adapter registers the checkbox as a child view, so toggles arrive in
        // onItemChildCheckedChanged below.
        mAdapter.setOnItemChildCheckedChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        // The refresh event is posted before finish() so the previous screen reloads even if
        // nothing was deleted.
        EventBus.getDefault().post(new EventRefreshSystemMessage());
        finish();
    }

    @OnClick({R.id.tv_cancel_delete_msg, R.id.tv_check_all_delete_msg, R.id.tv_delete_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_delete_msg:
                EventBus.getDefault().post(new EventRefreshSystemMessage());

                finish();
                break;

            case R.id.tv_check_all_delete_msg:
                // The button's current text acts as the mode flag. While it reads "全选", a tap
                // selects everything; otherwise a tap clears everything.
                if ("全选".equals(mTvCheckAll.getText().toString())) {
                    for (SystemNotificationListBean.DataBean item : mAdapter.getData()) {
                        item.setSelected(true);
                    }
                    // The flags are set on the models, and notifyDataSetChanged rebinds every row
                    // so each checkbox reflects its flag.
                    mAdapter.notifyDataSetChanged();
                    mTvCheckAll.setText("取消全选");
                    selectNum = data.size();
                    mTvSelected.setText("已选中" + selectNum);
                } else {
                    for (SystemNotificationListBean.DataBean item : mAdapter.getData()) {
                        item.setSelected(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    mTvCheckAll.setText("全选");
                    selectNum = 0;
                    mTvSelected.setText("已选中" + selectNum);
                }
                break;

            case R.id.tv_delete_msg:
                //获取选中值
                deleteData.clear();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isSelected()) {
                        deleteData.add(mAdapter.getData().get(i));
                        builder.append(mAdapter.getData().get(i).getId() + ",");
                    }
                }
                // An empty builder means no item was selected, so the request is never sent.
                if (StringUtils.isEmpty(builder.toString())){
                    ToastUtils.showShort("请选择后删除");
                    return;
                }
                // The trailing comma is dropped. For example, selected ids 3 and 7 build "3,7,"
                // and send "3,7".
                doDelete(builder.toString().substring(0, builder.toString().length() - 1));
                break;
        }
    }

    /**
     * Nothing is sent until the user presses the dialog's right button. The left button only
     * dismisses the dialog.
     */
    private void doDelete(String ids) {
        JavaBean bean = new JavaBean("", "确认删除吗", "取消", "确定");
        CustomDialog dialog = new CustomDialog(this, bean);
        dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onRightClick(String content) {
                // The common token parameters are built first, and the joined ids are added under
                // "id".
                Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
                params.put("id", ids);
                ApiEngine.getInstance().getApiService().postSystemDel(params)
                        .compose(RxTransformer.transform())
                        .subscribe(new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                ToastUtils.showShort(baseResponse.getErrmsg());
                                // The server message is toasted whatever the result, but the list
                                // only changes when errnum is "E00000".
                                if ("E00000".equals(baseResponse.getErrnum())){
                                    for (SystemNotificationListBean.DataBean bean : deleteData){
                                        mAdapter.removeItem(bean);
                                    }
                                    deleteData.clear();
                                    selectNum = 0;
                                    // The count is rebuilt from the remaining items instead of
                                    // being adjusted, so it matches what is actually still
                                    // checked.
                                    for (SystemNotificationListBean.DataBean item : mAdapter.getData()) {
                                        if (item.isSelected()) {
                                            selectNum++;
                                        }
                                    }
                                    mTvSelected.setText("已选中" + selectNum);
                                    // A count of zero never shows the deselect label, even when
                                    // the comparison size is also zero.
                                    mTvCheckAll.setText(selectNum > 0 && selectNum == data.size() ? "取消全选" : "全选");
                                }
                            }

                            @Override
                            public void onFailure(String t) {

                            }
                        });
            }

            @Override
            public void onLeftClick(String content) {

            }
        });
        dialog.show();
    }

    @Override
    public void onItemChildCheckedChanged(ViewGroup parent, CompoundButton checkableView, int position, boolean isChecked) {
        if (!isChecked) {
            selectNum--;
            mTvCheckAll.setText("全选");
        } else {
            selectNum++;
        }
        mTvSelected.setText("已选中" + selectNum);
        if (selectNum == data.size()) {
            mTvCheckAll.setText("取消全选");
        }

        // The flag is written back to the model so that a recycled row, when rebound, shows the
        // right checkbox state.
        mAdapter.getItem(position).setSelected(isChecked);
    }
}
