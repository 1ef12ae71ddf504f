/*
 * Connects the discussion screen to YellowDiscussModel. Each public method asks the model for an
 * Observable, applies RxTransformer.transform with the view, and subscribes a BaseObserver.
 * Responses count as successful only when errnum equals "E00000", and the outcome reaches the view
 * through replyResult, setUserDiscussInfo, setListDataLoad or showResult. onFailure is empty in
 * every subscription, so transport errors produce no view callback.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.Replylistbean;
import zxlt.com.zxlt.mvp.entity.ReplylistbeanNew;
import zxlt.com.zxlt.mvp.entity.Response;

public class YellowDiscussPresenter extends BasePresenter<YellowDiscussContract.DiscussView, YellowDiscussContract.DiscussModel> {
    /**
     * The presenter always builds its own YellowDiscussModel, so BasePresenter's mModel and mView
     * are both set before any method runs.
     */
    public YellowDiscussPresenter(YellowDiscussContract.DiscussView view) {
        super(new YellowDiscussModel(), view);
    }

    //获取评论内容列表
    public void getDiscussInfo(String loginToken,String tid, String pid, String order, String page, String company) {
        // Loads the first data set: on success the whole DataBean goes to setUserDiscussInfo, and
        // otherwise the server's errmsg is shown.
        mModel.getReplyList(loginToken,tid, pid, order, page, company).compose(RxTransformer.<Replylistbean>transform(mView))
                .subscribe(new BaseObserver<Replylistbean>() {
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onSuccess(Replylistbean replylistbean) {
                        String errnum = replylistbean.getErrnum();
                        String errmsg = replylistbean.getErrmsg();
                        // errnum.equals needs a non-null errnum, and any code other than "E00000"
                        // falls into the error branch.
                        if (errnum.equals("E00000")) {
                            Replylistbean.DataBean data = replylistbean.getData();
                            mView.setUserDiscussInfo(data);
                        } else {
                            mView.showResult(errmsg);
                        }
                    }
                });
    }

    //回复内容的添加
    public void addPostReplys(String loginToken, String fid, String tid, String pfid, String message, String company) {
        // message must be non-null. length counts UTF-16 chars, so 5000 chars passes and 5001 is
        // stopped with a notice before any request is made.
        int length = message.length();
        if (length > 5000) {
            mView.showResult("请发布5000字以下内容");
        } else {
            mModel.getContentReply(loginToken, fid, tid, pfid, message, company).compose(RxTransformer.<ReplyBean>transform(mView))
                    .subscribe(new BaseObserver<ReplyBean>() {
                        @Override
                        public void onFailure(String msg) {
                        }

                        @Override
                        public void onSuccess(ReplyBean replyBean) {
                            String errnum = replyBean.getErrnum();
                            String errmsg = replyBean.getErrmsg();
                            // On success replyResult is called first, then the server's message is
                            // shown; on failure only the message is shown.
                            if (errnum.equals("E00000")) {
                                mView.replyResult();
                                mView.showResult(errmsg);
                            } else {
                                mView.showResult(errmsg);
                            }
                        }
                    });
        }
    }

    // 点赞操作
    public void getZanStatus(String loginToken,String op, String type, String tid, String pid, String company) {
        // Sends a like request; no branch calls the view, so the screen gets no feedback from this
        // request.
        mModel.getZanStatus(loginToken, op, type, tid, pid, company).compose(RxTransformer.<AttentionStatusBean>transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                               @Override
                               public void onFailure(String msg) {

                               }

                               @Override
                               public void onSuccess(AttentionStatusBean attentionStatusBean) {
                                   String errnum = attentionStatusBean.getErrnum();
                                   String errmsg = attentionStatusBean.getErrmsg();
                                   if (errnum.equals("E00000")) {
                                       //点赞成功，无需处理
                                   }
                               }
                           }
                );
    }

    // 加载评论列表
    public void getDiscussInfoLoad(String loginToken,String tid, String pid, String order, String page, String company) {

        // Loads more items through getReplyListNew, so it uses the same parameters as
        // getDiscussInfo but delivers a list to setListDataLoad.
        mModel.getReplyListNew(loginToken,tid, pid, order, page, company).compose(RxTransformer.<ReplylistbeanNew>transform(mView))
                .subscribe(new BaseObserver<ReplylistbeanNew>() {
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onSuccess(ReplylistbeanNew replylistbean) {
                        String errnum = replylistbean.getErrnum();
                        String errmsg = replylistbean.getErrmsg();
                        if (errnum.equals("E00000")) {
                            List<ReplylistbeanNew.DataBeanNew1> data = replylistbean.getData();
                            // A null or empty page counts as the end of the list: the view gets
                            // the "没有太多数据" notice instead of an empty list.
                            if (data != null && data.size() > 0) {
                                mView.setListDataLoad(replylistbean.getData());
                            } else {
                                mView.showResult("没有太多数据");
                            }
                        } else {
                            mView.showResult(errmsg);
                        }
                    }
                });
    }

    //  获取举报信息
    public void sendReplyReport(String loginToken, String pid, String fid, String message) {
        // The transform call leaves its type argument to inference, unlike the other methods, and
        // the observer type fixes it to Response.
        mModel.getReplyReport(loginToken, pid, fid, message).compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        String errmsg = response.getErrmsg();
                        String errnum = response.getErrnum();
                        // Both branches do the same thing: the server's errmsg is shown whether or
                        // not the report succeeded.
                        if (errnum.equals("E00000")) {
                            mView.showResult(errmsg);
                        } else {
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
}
