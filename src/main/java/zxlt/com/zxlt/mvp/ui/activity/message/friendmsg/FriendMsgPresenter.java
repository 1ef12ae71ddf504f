/*
 * Connects the friend-message screen to its model. Each public method starts one model request,
 * passes the stream through RxTransformer.transform(mView), and reports the outcome to the view.
 * Server replies carry an errnum code, and only "E00000" counts as success; any other code has its
 * errmsg shown through showResult. Network failures are ignored when loading or replying, but are
 * shown for the blacklist call.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.friendmsg;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.MsgFriendContentBean;
import zxlt.com.zxlt.mvp.entity.MsgFriendReplyBean;

public class FriendMsgPresenter extends BasePresenter<FriendMsgContract.FriendMsgView, FriendMsgContract.FriendMsgModel> {

    /**
     * The model is always a new FriendMsgModel; only the view comes from the caller.
     */
    public FriendMsgPresenter(FriendMsgContract.FriendMsgView view) {
        super(new FriendMsgModel(), view);
    }


    /**
     * 获取好友消息详情
     *
     * @param token
     * @param touid
     * @param page
     */
    public void getMessageInfo(String token, String touid, String page) {
        // Loads one page of the conversation with touid. On code E00000 the whole data list goes
        // to setDataToView; otherwise only errmsg is shown.
        mModel.getCheckFriendMsg(token, touid, page)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<MsgFriendContentBean>() {
                    @Override
                    public void onSuccess(MsgFriendContentBean bean) {
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();
                        if (errnum.equals("E00000")) {
                            List<MsgFriendContentBean.DataBean> data = bean.getData();
                            mView.setDataToView(data);
                        } else {
                            mView.showResult(errmsg);
                        }
                    }


                    // Nothing is passed to the view here, so the screen keeps whatever it already
                    // shows.
                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    /**
     * 发送消息回复
     *
     * @param token
     * @param touid
     * @param message
     */
    public void sendMsgReply(String token, String touid, String message) {
        mModel.getReplyFriendMsg(token, touid, message)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<MsgFriendReplyBean>() {
                    @Override
                    public void onSuccess(MsgFriendReplyBean bean) {
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();
                        // On success saveNewMsgData runs before showResult, so the view stores the
                        // sent message first; both outcomes end by showing the server's errmsg.
                        if (errnum.equals("E00000")) {
                            mView.saveNewMsgData();
                            mView.showResult(errmsg);
                        } else {
                            mView.showResult(errmsg);
                        }
                    }


                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    /**
     * errnum is not checked here: the server's errmsg is shown whatever it says, and on failure
     * the failure message is shown too.
     */
    public void postBlacklistAdd(String uid){
        mModel.postBlacklistAdd(uid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        mView.showResult(bean.getErrmsg());
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showResult(message);
                    }
                });
    }



}
