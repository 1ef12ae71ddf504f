/*
 * Drives the content-detail screen. Each public method asks the model for one request, composes it
 * with RxTransformer bound to the view, and subscribes an observer that turns the response into
 * view calls. List responses go through BaseObservers, which needs the view to be an Activity. The
 * other responses go through BaseObserver and branch on the errnum code, where "E00000" marks
 * success. Server messages reach the user through showResult. The constructor pairs a fresh
 * ContentDetailNewModel with the given view through BasePresenter.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew;

import android.app.Activity;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObservers;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.entity.Response;
import zxlt.com.zxlt.mvp.http.HttpResponse;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.LikeItemBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyZanBean;

public class ContentDetailNewPresenter extends
        BasePresenter<ContentDetailNewContract.ContentDetailNewView, ContentDetailNewContract.ContentDetailNewModel> {

    /**
     * Each presenter gets its own model; the view passed here is what every callback below reports
     * to.
     */
    public ContentDetailNewPresenter(ContentDetailNewContract.ContentDetailNewView view) {
        super(new ContentDetailNewModel(), view);
    }

    public void sendContentDetail(String fid,String o, String tid) {
        mModel.getHomeContentData(fid,o, tid)
                .compose(RxTransformer.<HttpResponse<DetailBean>>transform(mView))
                .subscribe(new BaseObservers<DetailBean>((Activity) mView) {
                    @Override
                    public void onSuccess(List<DetailBean> list) {
                        mView.setViewData(list);
                    }
                });
    }

    public void getLoadReplyMore(String fid, String tid, String pid, String o, String p) {
        mModel.getUserLoadMore(fid, tid, pid, o, p)
                .compose(RxTransformer.<HttpResponse<ReplyMoreBean>>transform(mView))
                .subscribe(new BaseObservers<ReplyMoreBean>((Activity) mView) {
                    @Override
                    public void onSuccess(List<ReplyMoreBean> list) {
                        mView.setReplyData(list);
                    }
                });
    }

    public void sendAddReply(String token, String fid, String tid, String message, String files) {
        // The length is checked before any request, so message must be non-null. Text longer than
        // 5000 characters only gets a prompt and is never sent; exactly 5000 passes.
        if (message.length() > 5000) {
            mView.showResult("请发布5000字以下内容");
        } else {
            mModel.getReplyData(token, fid, tid, message, files)
                    .compose(RxTransformer.transform(mView))
                    .subscribe(new BaseObserver<ReplyBean>() {
                        @Override
                        public void onSuccess(ReplyBean list) {
                            String errnum = list.getErrnum();
                            String errmsg = list.getErrmsg();
                            // A switch on a String dereferences errnum, so errnum must be non-null
                            // here.
                            switch (errnum) {
                                case "E00000":
                                    //回复成功
                                    mView.refreshData();
                                    // The server message is shown after the refresh is requested;
                                    // every branch of this switch shows the message.
                                    mView.showResult(errmsg);
                                    break;
                                case "E00001":
                                    //未登录
                                    mView.showResult(errmsg);
                                    // The message is shown first, then the view is asked to open
                                    // login.
                                    mView.login();
                                    break;
                                // E10000 is handled the same way as any other code: the message is
                                // shown and nothing else changes.
                                case "E10000":
                                    mView.showResult(errmsg);
                                    break;
                                default:
                                    mView.showResult(errmsg);
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(String message) {

                        }
                    });
        }
    }

    public void getUserStatus(String token, String op, String fuid) {
        mModel.getUserStatus(token, op, fuid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean list) {
                        String errnum = list.getErrnum();
                        String errmsg = list.getErrmsg();
                        // Only E00001 changes anything, sending the user to login; errnum must be
                        // non-null for equals.
                        if (errnum.equals("E00000")) {

                        } else if (errnum.equals("E00001")) {
                            mView.login();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    /**
     * Package-private, so only callers in this package can start it.
     */
    void getZanStatus(String token, String op, String type, String tid, String pid, String fuid) {
        mModel.getZanStatus(token, op, type, tid, pid, fuid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean list) {
                        String errnum = list.getErrnum();
                        String errmsg = list.getErrmsg();
                        if (errnum.equals("E00000")) {

                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    public void sendReplyReport(String tid, String pid, String fid, String message) {
        mModel.getReplyReport(tid, pid, fid, message)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSuccess(Response list) {
                        String errmsg = list.getErrmsg();
                        String errnum = list.getErrnum();
                        // Both branches show the server message, so the outcome text reaches the
                        // user whether or not errnum is E00000.
                        if (errnum.equals("E00000")) {
                            //数据传输成功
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

    public void sendContentZan(String tid) {
        mModel.getContentZan(tid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<MyZanBean>() {
                    @Override
                    public void onSuccess(MyZanBean list) {
                        String errmsg = list.getErrmsg();
                        String errnum = list.getErrnum();
                        // On success the like list goes to the view; any other code only shows the
                        // message and does not pass a list.
                        if (errnum.equals("E00000")) {
                            List<LikeItemBean> data = list.getData();
                            //数据传输成功
                            mView.setContentZanData(data);
                        } else {
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Failures reported by the observer are shown to the user as well.
                        mView.showResult(message);
                    }
                });
    }

    public void postShoppingApply(String tid, String username, String mobile, String message) {
        mModel.postShoppingApply(tid, username, mobile, message)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse list) {
                        // Comparing from the constant keeps a null errnum from throwing. The view
                        // refreshes only on E00000, while the message is shown in every case.
                        if("E00000".equals(list.getErrnum())){
                            mView.refreshData();
                        }
                        mView.showResult(list.getErrmsg());
                    }

                    @Override
                    public void onFailure(String message) {
                        // The failure text supplied by BaseObserver is shown directly.
                        mView.showResult(message);
                    }
                });
    }

    public void postShoppingCancel(String tid) {
        mModel.postShoppingCancel(tid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse list) {
                        // Same pattern as the apply request: refresh only on E00000, message
                        // always shown.
                        if("E00000".equals(list.getErrnum())){
                            mView.refreshData();
                        }
                        mView.showResult(list.getErrmsg());
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showResult(message);
                    }
                });
    }

    public void postVoteAdd(String tid, String voteKey) {
        mModel.postVoteAdd(tid, voteKey)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse list) {
                        // A successful vote calls voteSuccess instead of refreshData, then shows
                        // the message like the shopping posts.
                        if("E00000".equals(list.getErrnum())){
                            mView.voteSuccess();
                        }
                        mView.showResult(list.getErrmsg());
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showResult(message);
                    }
                });
    }

}
