/*
 * Runs the reply requests for the view. Each public method gets an Observable from
 * DoubleReplyModel, composes it with RxTransformer, subscribes, and turns the server's errnum into
 * view calls. E00000 ends in returnResultToAct and E10000 ends in cleanAct. Any other code shows
 * the server's errmsg. The two image-reply methods reject text longer than 5000 characters before
 * any request is made, and they also show errmsg on the two known codes. The reward methods do
 * neither.
 */
package zxlt.com.zxlt.mvp.ui.activity.doublereply;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.ReplyBean;


public class DoubleReplyPresenter extends BasePresenter<DoubleReplyContract.DoubleReplyView,
        DoubleReplyContract.DoubleReplyModel> {

    /**
     * The presenter creates its own model here. The caller supplies only the view, which becomes
     * mView.
     */
    public DoubleReplyPresenter(DoubleReplyContract.DoubleReplyView view) {
        super(new DoubleReplyModel(), view);
    }

    public void sendEditContentReplyImg(String fid, String tid, String pid, String pfid,
                                        String company, String files) {
        // length() counts UTF-16 units, so exactly 5000 passes and 5001 shows the prompt and sends
        // nothing. A null company throws NullPointerException here.
        if (company.length() > 5000) {
            mView.showResult("请发帖5000字以下内容");
            return;
        }
        // This uses the overload of transform that takes the view, while the reward methods call
        // the no-argument overload.
        mModel.getEditContentReplyImg(fid, tid, pid, pfid, company, files)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ReplyBean>() {
                    @Override
                    public void onSuccess(ReplyBean replyBean) {
                        String s = replyBean.getErrnum();
                        String resultMsg = replyBean.getErrmsg();
                        // A switch on a String needs a non-null errnum. The reward methods compare
                        // with constant-first equals instead, so null falls to their else branch.
                        switch (s) {
                            case "E00000":
                                mView.showResult(resultMsg);
                                // On success the server message is shown first, then the view is
                                // told to hand its result back.
                                mView.returnResultToAct();


                                break;
                            case "E10000":
                                mView.showResult(resultMsg);
                                // E10000 shows the server message and then has the view clear
                                // itself via cleanAct.
                                mView.cleanAct();
                                break;
                            default:
                                mView.showResult(resultMsg);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }


    /**
     * The token argument is passed through to the model, which replaces it with one it computes
     * itself.
     */
    public void sendContentReplyImg(String token, String fid, String tid, String pfid, String company, String files) {
        if (company.length() > 5000) {
            mView.showResult("请发帖5000字以下内容");
            return;
        }

        mModel.getContentReplyImg(token, fid, tid, pfid, company, files)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ReplyBean>() {
                    @Override
                    public void onSuccess(ReplyBean replyBean) {

                        String s = replyBean.getErrnum();
                        String resultMsg = replyBean.getErrmsg();
                        switch (s) {
                            case "E00000":
                                mView.showResult(resultMsg);
                                mView.returnResultToAct();

                                break;
                            case "E10000":
                                mView.showResult(resultMsg);
                                mView.cleanAct();
                                break;
                            default:
                                mView.showResult(resultMsg);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Unlike the edit variant above, a request failure here is shown to the
                        // user as the message BaseObserver supplies.
                        mView.showResult(msg);
                    }
                });
    }

    /**
     * There is no length limit here. On E00000 or E10000 the view is called without showing the
     * server message.
     */
    public void postRewardAddReply(String tid, String pfid, String message, String isanonymous, String is_supplement, List<String> files) {
        mModel.postRewardAddReply(tid, pfid, message, isanonymous, is_supplement, files)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Because the constant comes first, a null errnum does not throw; it
                        // reaches the else branch and shows errmsg.
                        if ("E00000".equals(baseResponse.getErrnum())) {
                            mView.returnResultToAct();
                        } else if ("E10000".equals(baseResponse.getErrnum())) {
                            mView.cleanAct();
                        } else {
                            mView.showResult(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showResult(msg);
                    }
                });
    }

    /**
     * Handles the reply the same way as postRewardAddReply, but edits the existing reply named by
     * pid and sends no is_supplement.
     */
    public void postRewardAddReplyEdit(String tid, String pid, String pfid, String message, String isanonymous, List<String> files) {
        mModel.postRewardAddReplyEdit(tid, pid, pfid, message, isanonymous, files)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if ("E00000".equals(baseResponse.getErrnum())) {
                            mView.returnResultToAct();
                        } else if ("E10000".equals(baseResponse.getErrnum())) {
                            mView.cleanAct();
                        } else {
                            mView.showResult(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showResult(msg);
                    }
                });
    }
}
