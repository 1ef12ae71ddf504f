/*
 * Connects the reply view to ReplyModel. Each public method asks the model for an Observable,
 * applies RxTransformer.transform(mView) and subscribes with a BaseObserver. onSuccess reads
 * errnum and errmsg from the response bean, and onFailure passes BaseObserver's message to
 * showMessage. Only sendUserReply with "E00000" hands data to the view. Every other success path
 * either shows errmsg or, in getZanStatus, leaves the view untouched.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.reply;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.UserReplyBean;

public class ReplyPresenter extends BasePresenter<ReplyContract.ReplyView, ReplyContract.ReplyModel>{

    /**
     * Each presenter builds its own ReplyModel. BasePresenter stores the model and view as the
     * mModel and mView fields used below.
     */
    public ReplyPresenter(ReplyContract.ReplyView mView) {
        super(new ReplyModel(),mView);
    }

    /**
     * p is sent as the page number, so each call requests one page of the user's replies.
     */
    public void sendUserReply(String token, String uid, String p, String level) {
        mModel.getUserReplyData(token,uid,p,level)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<UserReplyBean>() {
                    @Override
                    public void onSuccess(UserReplyBean bean) {
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();
                        // "E00000" is the only code that delivers data; the bean's DataBean list
                        // goes to setUserReply unchanged.
                        if(errnum.equals("E00000")){
                            List<UserReplyBean.DataBean> data = bean.getData();
                            mView.setUserReply(data);
                        }else if(errnum.equals("E00001")){
                            mView.showMessage(errmsg);
                        } else if (errnum.equals("E00099")) {
                            mView.showMessage(errmsg);
                        } else {
                            mView.showMessage(errmsg);
                        }

                    }

                    @Override
                    public void onFailure(String message) {
                        // This covers failures reported by BaseObserver rather than by an errnum
                        // code.
                        mView.showMessage(message);
                    }
                });
    }

    /**
     * Sends the op/fuid status request; the view learns the outcome only through the server's
     * errmsg.
     */
    public void getUserStatus(String token, String op, String fuid) {
        mModel.getUserStatus(token,op,fuid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();
                        // Every code, success included, just shows errmsg, so the text the user
                        // sees comes from the server.
                        if(errnum.equals("E00000")){

                            mView.showMessage(errmsg);
                        } else if(errnum.equals("E00001")) {
                            mView.showMessage(errmsg);
                        } else {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showMessage(message);
                    }
                });
    }

    /**
     * Sends the op/type/tid/pid request through the model and subscribes like the other two
     * methods.
     */
    public void getZanStatus(String token, String op, String type, String tid, String pid) {
        mModel.getZanStatus(token,op,type,tid,pid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        // Success leaves the view untouched; only onFailure reaches the user.
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showMessage(message);
                    }
                });
    }

}
