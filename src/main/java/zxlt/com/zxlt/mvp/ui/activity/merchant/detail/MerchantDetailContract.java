/*
 * Declares both sides used by the merchant detail screen's presenter. The view side holds
 * callbacks that receive detail items, replies, like lists and result messages, plus the login and
 * refreshData triggers. The model side holds calls that each return an RxJava Observable for one
 * request. Most model calls end with a company argument. The content and reply loads wrap their
 * payload in HttpResponse, while the others return response beans directly.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.entity.Response;
import zxlt.com.zxlt.mvp.http.HttpResponse;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.LikeItemBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyZanBean;

public interface MerchantDetailContract {
    /**
     * Implemented by the screen; the list setters take whole lists, so one call replaces or
     * extends what the view shows according to its own implementation.
     */
    interface MerchantDetailView extends BaseView {

        void setViewData(List<DetailBean> data);

        void setReplyData(List<ReplyMoreBean> data);

        void refreshData();

        void login();

        void showResult(String result);

        void setContentZanData(List<LikeItemBean> list);
    }

    public interface MerchantDetailModel extends BaseModel {
        /**
         * Returns its payload wrapped in HttpResponse, like getUserLoadMore; the remaining calls
         * return their beans unwrapped.
         */
        Observable<HttpResponse<DetailBean>> getHomeContentData(String loginToken,
                                                                String o,
                                                                String tid,
                                                                String company);

        Observable<HttpResponse<ReplyMoreBean>> getUserLoadMore(String loginToken,
                                                                String tid,
                                                                String pid,
                                                                String o,
                                                                String p,
                                                                String company
        );

        /**
         * Sends the message text and a list of picture strings in one call, together with token,
         * fid, tid and company.
         */
        Observable<ReplyBean> getReplyData(String token,
                                           String fid,
                                           String tid,
                                           String message,
                                           List<String> pic,
                                           String company);

        Observable<AttentionStatusBean> getZanStatus(String token,
                                                     String op,
                                                     String type,
                                                     String tid,
                                                     String pid,
                                                     String company);

        /**
         * The only model call without a company argument.
         */
        Observable<Response> getReplyReport(String token,
                                            String pid,
                                            String fid,
                                            String message);

        /**
         * The only model call without a token; it needs just tid and company.
         */
        Observable<MyZanBean> getContentZan(String tid,String company);
    }
}
