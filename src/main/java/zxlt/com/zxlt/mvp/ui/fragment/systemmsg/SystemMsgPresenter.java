/*
 * Fetches system messages and the unread count through SystemMsgModel and hands the results to the
 * view. Each request is run through RxTransformer.transform with the view, and the server's errnum
 * decides the outcome. "E00000" delivers data; other codes either show errmsg or, for the list's
 * "E00001", change nothing.
 */
package zxlt.com.zxlt.mvp.ui.fragment.systemmsg;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.MsgNumberBean;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;

public class SystemMsgPresenter extends BasePresenter<SystemMsgContract.SystemMsgView,
        SystemMsgContract.SystemMsgModel> {
    public SystemMsgPresenter(SystemMsgContract.SystemMsgView view) {
        super(new SystemMsgModel(), view);
    }

    public void getSystemMsg(String accessToken, String p, String is_all) {
        mModel.getSystemMessage(accessToken, p, is_all)
                .compose(RxTransformer.transform(mView))//线程调度
                .subscribe(new BaseObserver<SystemNotificationListBean>() {
                    @Override
                    public void onSuccess(SystemNotificationListBean data) {
                        String errnum = data.getErrnum();
                        String errmsg = data.getErrmsg();
                        // For example, errnum "E00002" falls through to the last branch, and its
                        // errmsg is shown to the user.
                        if (errnum.equals("E00000")) {
                            List<SystemNotificationListBean.DataBean> d = data.getData();
                            mView.setDataToRecycleView(d);
                        } else if (errnum.equals("E00001")) {//系统消息
                        } else {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    public void getMsgNumber() {
        mModel.getMsgNumber()
                .compose(RxTransformer.transform(mView))//线程调度
                .subscribe(new BaseObserver<MsgNumberBean>() {
                    @Override
                    public void onSuccess(MsgNumberBean data) {
                        // Any code other than "E00000" leaves the displayed count unchanged and
                        // shows nothing.
                        if ("E00000".equals(data.getErrnum())) {
                            mView.setMsgNumber(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

}
