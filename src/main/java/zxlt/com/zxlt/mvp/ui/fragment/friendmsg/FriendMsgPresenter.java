/*
 * Subscribes to each FriendMsgModel request through RxTransformer.transform(mView) and turns the
 * responses into view calls. A payload reaches the view only when errnum equals "E00000"; other
 * codes show errmsg, except in the count request, which drops them. Failures are silent for the
 * list and the count but shown for delete, so a failed page load leaves the list unchanged.
 * Deleting does not reload the list; what follows a success is left to bindDeleteSuccess.
 */
package zxlt.com.zxlt.mvp.ui.fragment.friendmsg;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.FriendMsgNotificationListBean;
import zxlt.com.zxlt.mvp.entity.MsgNumberBean;

/**
 * 私信列表：分页加载、未读数量和删除会话。只有 E00000 算成功。
 */
public class FriendMsgPresenter extends BasePresenter<FriendMsgContract.FriendView, FriendMsgContract.FriendModel> {

    /**
     * Creates its own FriendMsgModel, so this constructor gives no way to supply a different
     * model.
     */
    public FriendMsgPresenter(FriendMsgContract.FriendView view) {
        super(new FriendMsgModel(), view);
    }

    public void getFriendMsg(String token, String page) {
        mModel.getFriendMessage(token, page)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<FriendMsgNotificationListBean>() {
                    @Override
                    public void onSuccess(FriendMsgNotificationListBean data) {
                        // Putting the constant on the left keeps a null errnum on the error branch
                        // instead of throwing.
                        if ("E00000".equals(data.getErrnum())) {
                            mView.setDataToRecycleView(data.getData());
                        } else {
                            mView.showMessage(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    public void getMsgNumber() {
        mModel.getMsgNumber()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<MsgNumberBean>() {
                    @Override
                    public void onSuccess(MsgNumberBean data) {
                        // Codes other than success are dropped without a message, so the view
                        // keeps whatever count it last received.
                        if ("E00000".equals(data.getErrnum())) {
                            mView.setMsgNumber(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    public void postPrivateDel(String plid) {
        mModel.postPrivateDel(plid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if ("E00000".equals(response.getErrnum())) {
                            mView.bindDeleteSuccess();
                        } else {
                            mView.showMessage(response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }
}
