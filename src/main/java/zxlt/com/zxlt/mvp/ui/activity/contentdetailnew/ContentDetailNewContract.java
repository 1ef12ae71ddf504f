/*
 * Declares the two sides of the content-detail screen. The model returns an RxJava Observable for
 * each server call, and the view receives what the presenter derives from those results: data
 * lists, message text, a refresh, a login prompt or vote success.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.entity.Response;
import zxlt.com.zxlt.mvp.http.HttpResponse;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.LikeItemBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyZanBean;

public interface ContentDetailNewContract {

    /**
     * Callbacks the presenter invokes once a request completes; showResult displays text, usually
     * the server's own message.
     */
    interface ContentDetailNewView extends BaseView {

        void showResult(String content);

        /**
         * Invoked when a reply or a user-status request comes back with the E00001 code.
         */
        void login();

        /**
         * Invoked after a reply, a shopping apply or a shopping cancel returns E00000, so the
         * screen reloads.
         */
        void refreshData();

        void setViewData(List<DetailBean> data);

        void setReplyData(List<ReplyMoreBean> replyMoreBeans);

        void setContentZanData(List<LikeItemBean> data);
        /**
         * 投票提交成功
         */
        void voteSuccess();

    }
    /**
     * Each method builds a parameter map and returns the API service's Observable unchanged;
     * subscribing is left to the presenter.
     */
    interface ContentDetailNewModel extends BaseModel {

        Observable<HttpResponse<DetailBean>> getHomeContentData(String fid,String order, String tId);

        Observable<ReplyBean> getReplyData(String token,String fid, String tid, String message, String files);

        Observable<HttpResponse<ReplyMoreBean>> getUserLoadMore(String fid, String tid, String pid, String o, String p) ;

        Observable<AttentionStatusBean> getZanStatus(String token, String op, String type, String tid, String pid, String fuid);

        Observable<AttentionStatusBean> getUserStatus(String token, String op, String fuid);

        Observable<Response> getReplyReport(String tid, String pid, String fid, String message);

        Observable<MyZanBean> getContentZan(String tid);

        Observable<BaseResponse> postShoppingApply(String tid, String username, String mobile, String message);

        Observable<BaseResponse> postShoppingCancel(String tid);

        Observable<BaseResponse> postVoteAdd(String tid, String voteKey);
    }
}
