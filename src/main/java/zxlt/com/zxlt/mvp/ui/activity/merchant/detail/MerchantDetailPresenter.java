/*
 * Connects the merchant detail view to its model. Each method takes an Observable from the model,
 * applies RxTransformer.transform(mView), subscribes, and routes the result to view callbacks.
 * Calls that return lists use BaseObservers, which delivers a List to onSuccess and takes the view
 * cast to Activity, so the view must be an Activity. Single-bean calls use BaseObserver and branch
 * on errnum, where "E00000" marks success. sendAddReply checks the message length before any
 * request is made.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail;

import android.app.Activity;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObservers;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.entity.Response;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.LikeItemBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyZanBean;

public class MerchantDetailPresenter extends BasePresenter<MerchantDetailContract.MerchantDetailView, MerchantDetailContract.MerchantDetailModel> {
    /**
     * The presenter creates its own MerchantDetailModel, so callers supply only the view.
     */
    MerchantDetailPresenter(MerchantDetailContract.MerchantDetailView view) {
        super(new MerchantDetailModel(), view);
    }
    public void sendContentDetail(String loginToken, String o, String tid, String company) {
        mModel.getHomeContentData(loginToken, o, tid, company)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObservers<DetailBean>((Activity) mView) {
                    @Override
                    public void onSuccess(List<DetailBean> list) {
                        mView.setViewData(list);
                    }
                });
    }
    public void  getLoadReplyMore( String loginToken, String tid,
                                   String pid, String o, String p, String company) {
        mModel.getUserLoadMore( loginToken, tid, pid, o, p, company)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObservers<ReplyMoreBean>((Activity) mView) {
                    @Override
                    public void onSuccess(List<ReplyMoreBean> list) {
                        mView.setReplyData(list);
                    }
                });
    }

    public void sendAddReply(String token,String fid,String tid,String message,List<String> pic,String company) {
        // Length is counted in UTF-16 chars. A 5001-char message shows the limit prompt and
        // returns without contacting the model, while exactly 5000 is sent. message must not be
        // null, or length() throws.
        if(message.length()>5000){
            mView.showResult("请发布5000字以下内容");
            return;
        }
        mModel.getReplyData(token,fid,tid,message,pic,company)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ReplyBean>() {
                    @Override
                    public void onSuccess(ReplyBean replyBean) {
                        // Maps errnum to a code: "E00000" gives 0, "E10000" gives 1, "E00001"
                        // gives 2, and any other value keeps -1 and falls to the default branch.
                        int code = -1;
                        String errnum = replyBean.getErrnum();
                        String errmsg = replyBean.getErrmsg();
                        switch (errnum) {
                            case "E00000":
                                code = 0;
                                break;
                            case "E10000":
                                code = 1;
                                break;
                            case "E00001":
                                code = 2;

                                break;
                        }
                        switch (code) {
                            case 0://成功
                                // Only the success case refreshes the view; every case shows the
                                // server's errmsg.
                                mView.refreshData();
                                mView.showResult(errmsg);
                                break;
                            case 1:
                                mView.showResult(errmsg);
                                break;
                            case 2://需要登录
                                mView.showResult(errmsg);
                                // After showing errmsg, this case also asks the view to start
                                // login.
                                mView.login();
                                break;
                            default:
                                mView.showResult(errmsg);
                                break;
                        }
                    }

                    // A failed request shows nothing to the user here, unlike sendContentZan.
                    @Override
                    public void onFailure(String message) {
                    }

                });
    }

    void getZanStatus(String token,String op,String type,String tid,String pid,String company) {
        mModel.getZanStatus(token,op,type,tid,pid,company)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        // errnum must be non-null, or the equals call below throws.
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();
                        if (errnum.equals("E00000")) {//成功

                        } else {//失败

                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }

                });
    }

    public void sendReplyReport(String token, String pid, String fid, String message) {
        mModel.getReplyReport(token, pid, fid, message)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        String errmsg = response.getErrmsg();
                        String errnum = response.getErrnum();
                        // Both branches show errmsg, so the user sees the server's message
                        // whatever errnum is.
                        if (errnum.equals("E00000")) {//成功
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

    public void sendContentZan( String tid, String company) {
        mModel.getContentZan(tid, company)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<MyZanBean>() {
                    @Override
                    public void onSuccess(MyZanBean bean) {
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();
                        if (errnum.equals("E00000")) {//成功
                            List<LikeItemBean> list = bean.getData();
                            mView.setContentZanData(list);
                        } else {//失败
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Of the single-bean calls, only this one shows the failure message to the
                        // user.
                        mView.showResult(message);
                    }
                });
    }

}
