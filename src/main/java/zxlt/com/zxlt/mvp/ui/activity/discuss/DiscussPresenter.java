/*
 * Drives the discussion screen by pairing each public method with one DiscussModel request. The
 * Observable is passed through an RxTransformer and subscribed with a BaseObserver, which maps the
 * response's errnum/errmsg pair to calls on the view. An errnum of E00000 means success, and most
 * other codes pass errmsg to showResult. The constructor creates the model and hands it to
 * BasePresenter together with the view, and the methods then reach them through mModel and mView.
 */
package zxlt.com.zxlt.mvp.ui.activity.discuss;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.Replylistbean;
import zxlt.com.zxlt.mvp.entity.ReplylistbeanNew;
import zxlt.com.zxlt.mvp.entity.Response;

/**
 * 帖子详情的帖子--》
 * 发布的回帖列表
 * 回复的内容列表
 */
public class DiscussPresenter extends BasePresenter<DiscussContract.DiscussView, DiscussContract.DiscussModel> {

    public DiscussPresenter(DiscussContract.DiscussView view) {
        // A new DiscussModel is created for every presenter.
        super(new DiscussModel(), view);
    }

    public void getDiscussInfo(String loginToken, String tid, String pid, String o, String p) {
        mModel.getReplyList( loginToken,  tid,  pid,  o,  p)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<Replylistbean>() {
                    @Override
                    public void onSuccess(Replylistbean baean) {
                        String errnum = baean.getErrnum();
                        String errmsg = baean.getErrmsg();
                        // The comparison is made on errnum itself, so a null errnum would throw
                        // here instead of reaching the else branch.
                        if (errnum.equals("E00000")) {
                            Replylistbean.DataBean dataBean = baean.getData();
                            // Only the data part of the response is handed to the view, not the
                            // error fields.
                            mView.setUserDiscussInfo(dataBean);
                        } else {
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    /**
     * Loads the reward reply list. Its result goes to the same setUserDiscussInfo view method as
     * getDiscussInfo, so the view cannot tell which request produced it.
     */
    public void getRewardReplyList(String loginToken, String tid, String pid, String order, String p) {
        mModel.getRewardReplyList(loginToken, tid, pid, order, p)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<Replylistbean>() {
                    @Override
                    public void onSuccess(Replylistbean baean) {
                        String errnum = baean.getErrnum();
                        String errmsg = baean.getErrmsg();
                        if (errnum.equals("E00000")) {
                            Replylistbean.DataBean dataBean = baean.getData();
                            mView.setUserDiscussInfo(dataBean);
                        } else {
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }


    public void addPostReplys(String loginToken, String fid, String tid, String pfid, String message) {
        // The length check runs before any request is made. A message of exactly 5000 UTF-16 chars
        // is still sent, while 5001 is rejected locally with a message.
        if (message.length() > 5000) {
            mView.showResult("请发布5000字以下内容");
            return;
        }
        mModel.getContentReply(loginToken, fid, tid, pfid, message)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ReplyBean>() {
                    @Override
                    public void onSuccess(ReplyBean baseResponse) {
                        String errnum = baseResponse.getErrnum();
                        String errmsg = baseResponse.getErrmsg();
                        if (errnum.equals("E00000")) {
                            // On success, replyResult is called first and the server's errmsg is
                            // then shown, so the user sees a message on both outcomes.
                            mView.replyResult();
                            mView.showResult(errmsg);
                        } else {
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    //赞同不赞同
    public void getZanStatus(String loginToken, String op, String type, String tid, String pid) {
        // The view is not updated in either branch, so this call only sends the like or dislike
        // request.
        mModel.getZanStatus(loginToken, op, type, tid, pid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean baseResponse) {
                        String errnum = baseResponse.getErrnum();
                        String errmsg = baseResponse.getErrmsg();
                        if (errnum.equals("E00000")) {
                        } else {
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    //获取回复列表
    public void getDiscussInfoLoad(String loginToken, String tid, String pid, String o, String p) {
        // Loads a further page of replies into the list through setListDataLoad, using the
        // ReplylistbeanNew response.
        mModel.getReplyListNew( loginToken,  tid,  pid,  o,  p)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ReplylistbeanNew>() {
                    @Override
                    public void onSuccess(ReplylistbeanNew baean) {
                        String errnum = baean.getErrnum();
                        String errmsg = baean.getErrmsg();
                        if (errnum.equals("E00000")) {

                            // A null or empty data list is treated as the end of the data. The
                            // view then gets a message instead of setListDataLoad, so it is never
                            // handed an empty page.
                            if (baean.getData() != null && baean.getData().size() > 0) {

                                mView.setListDataLoad(baean.getData());
                            } else {

                                mView.showResult("没有太多数据");
                            }

                        } else {

                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    //举报
    public void sendReplyReport(String loginToken, String pid, String fid, String message) {
        mModel.getReplyReport(loginToken, pid, fid, message)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSuccess(Response baean) {

                        String errmsg = baean.getErrmsg();
                        // Both branches show the server's errmsg, so success and failure reach the
                        // user only through that text.
                        if (baean.getErrnum().equals("E00000")) {
                            mView.showResult(errmsg);
                        } else {
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    public void postRewardAddReply(String tid, String pfid, String message, String isanonymous, String is_supplement, List<String> picList) {
        // The no-argument transform() is used here instead of transform(mView). The explicit type
        // argument keeps the stream typed as BaseResponse.
        mModel.postRewardAddReply(tid, pfid, message, isanonymous, is_supplement, picList)
                .compose(RxTransformer.<BaseResponse>transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The constant is on the left, so a null errnum falls into the else branch
                        // instead of throwing.
                        if ("E00000".equals(response.getErrnum())) {
                            mView.replyResult();
                        } else {
                            mView.showResult(response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Unlike the other requests, a failure here shows the error string to the
                        // user.
                        mView.showResult(error);
                    }
                });
    }
}
