package zxlt.com.zxlt.mvp.ui.fragment.systemmsg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.entity.MsgNumberBean;
import zxlt.com.zxlt.mvp.entity.RemoveUserDataEvent;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;
import zxlt.com.zxlt.mvp.event.EventRefreshSystemMessage;
import zxlt.com.zxlt.mvp.event.UserInfoBeanEvent;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.message.systemmsg.SystemMsgActivity;
import zxlt.com.zxlt.mvp.ui.activity.message.systemmsg.delete.DeleteSystemMsgActivity;
import zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragment;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

@SuppressLint("ValidFragment")
public class SystemMsgFragment extends BaseMvpFragment<SystemMsgPresenter> implements SystemMsgContract.SystemMsgView {


    @BindView(R.id.smart_refresh_view_msg)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview_system_message)
    RecyclerView mRecyclerview;



    SystemMsgListDataAdapter mSystemAdapter;
    List<SystemNotificationListBean.DataBean> mData;

    String token;
    boolean msgTag = false;
    int page = 1;
    @Override
    public int bindLayout() {
        return R.layout.layout_fragment_message_system;
    }
    private Handler mHandler;
    private Runnable mRunnable;
    private Handler handler = new Handler();
    // Resets paging state and reschedules itself every 10 seconds once posted
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                page = 1;
                isRefresh = true;
                handler.postDelayed(this, 10000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private MsgFragment msgFragment;

    public SystemMsgFragment() {
    }

    public SystemMsgFragment(MsgFragment msgFragment) {
        this.msgFragment = msgFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        setRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(this, 10 * 1000);
                if (MainActivity.needRefresh){
                    mPresenter.getMsgNumber();
                }
            }
        };
        mHandler.post(mRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        token = SharedPrefsUtil.getStringPreference(mActivity, "token");
        page = 1;
        isRefresh = true;
        mPresenter.getSystemMsg(token, page+"","");

    }


    private  void reload(){
        mSmartRefreshLayout.autoRefresh();
    }

    private void setRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout ->{
            showRefreshEvent();
            refreshLayout.finishRefresh(500);
        });

        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            isRefresh = false;
            mPresenter.getSystemMsg(token, page+"","1");
            refreshLayout.finishLoadMore(500);
        });

    }



    private void showRefreshEvent(){
        if (isVisible()){
            page = 1;
           isRefresh = true;
           mPresenter.getSystemMsg(token, page+"","1");
        }
    }

    private void initRecyclerView() {
        mData = new ArrayList<>();
        mSystemAdapter = new SystemMsgListDataAdapter(R.layout.layout_fragment_system_msg_ry_item,
                (ArrayList<SystemNotificationListBean.DataBean>) mData, SystemMsgFragment.this);
        mSystemAdapter.setOnItemClickListener((adapter, view, position) -> ryItemOnClick(view,position));
        mRecyclerview.setAdapter(mSystemAdapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerview.setHasFixedSize(true);
    }

    private void ryItemOnClick(View view, int position) {
        String dateline = mSystemAdapter.getData().get(position).getDateline();
        String message = mSystemAdapter.getData().get(position).getMessage();
        String id = mSystemAdapter.getData().get(position).getId();
        Intent intent = new Intent(mActivity,
                SystemMsgActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("dateline",dateline);
        intent.putExtra("message",message);
        mActivity.startActivity(intent);
    }

    public void toSystemMsgAct(String id,String dateline,String message) {
        Intent intent = new Intent(mActivity,
                SystemMsgActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("dateline",dateline);
        intent.putExtra("message",message);
        mActivity.startActivity(intent);
    }




    public void toDeleteSystemMsgAct(){
        Bundle bundle = new Bundle();
        bundle.putSerializable("msgDataList",( Serializable ) mSystemAdapter.getData());
        ActivityUtils.startActivity(bundle,DeleteSystemMsgActivity.class);
    }

    @Override
    public void showMessage(String message) {
        ToastUtilNew.showTextToast(mActivity,message);
    }
    private boolean isRefresh = true;
    @Override
    public void setDataToRecycleView(List<SystemNotificationListBean.DataBean> beanList) {
        if (mSystemAdapter == null){
            return;
        }
        if (isRefresh){
            mData = beanList;
            mSystemAdapter.replaceData(mData);
            setMsgTag(mData);

        }else {
           showLoadMore(beanList);
        }
        int size = mSystemAdapter.getData().size();

    }

    @Override
    public void setMsgNumber(MsgNumberBean.DataBean dataBean) {
      if (dataBean.getSys()  != 0){
          reload();
      }
    }

    private void showLoadMore( List<SystemNotificationListBean.DataBean> beanList ) {
        if ( beanList.size() > 0 ) {
            mData.addAll(beanList);
            mSystemAdapter.addData(beanList);
        } else {
            if ( mSystemAdapter.getData().size() != 0 ) {
                ToastUtilNew.showTextToast(mActivity, "没有更多数据");
            }
        }

        setMsgTag(mData);
    }

    private void setMsgTag(List<SystemNotificationListBean.DataBean> data) {
        for(SystemNotificationListBean.DataBean bean :data){
            String isnew = bean.getIsnew();
            if ("1".equals(isnew)){
                msgTag = true;
                break;
            }else {
                msgTag = false;
            }
        }
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.setSystemMsgTag(msgTag);
        }

        if (msgFragment != null) {
            msgFragment.setSystemTag(msgTag);
        }

    }

    @Override
    protected SystemMsgPresenter createPresenter() {
        return new SystemMsgPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 使用事件总线
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSystemMessage(EventRefreshSystemMessage message){
        showRefreshEvent();
    }

    /**
     * 用事件中的 token 重新加载第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(UserInfoBeanEvent userInfoBeanEvent){

        String token = userInfoBeanEvent.getToken();
        mPresenter.getSystemMsg(token, "1","");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveDataEventBus(RemoveUserDataEvent removeUserDataEvent){
        mData = new ArrayList<>();
        mSystemAdapter.replaceData((ArrayList<SystemNotificationListBean.DataBean>) mData);
    }

}
