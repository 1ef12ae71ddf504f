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

/**
 * Contract between the merchant detail screen and its model. The view receives parsed lists and
 * messages. The model exposes each request as an Observable.
 */
public interface MerchantDetailContract {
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
         * Emits a value wrapped in HttpResponse, unlike getReplyData, getZanStatus, getReplyReport
         * and getContentZan, which emit their bean directly. Callers unwrap the two kinds
         * differently.
         */
        Observable<HttpResponse<DetailBean>> getHomeContentData(String id,
                                                                String userId,
                                                                String loginToken,
                                                                String shareUserId);

        /**
         * Argument order here is userId then id, the reverse of getHomeContentData. page and
         * pageSize are passed as strings.
         */
        Observable<HttpResponse<ReplyMoreBean>> getUserLoadMore(String userId,
                                                                String id,
                                                                String loginToken,
                                                                String page,
                                                                String pageSize,
                                                                String order
        );

        Observable<ReplyBean> getReplyData(String id,
                                           String userId,
                                           String loginToken,
                                           String order,
                                           List<String> replyIds,
                                           String from);

        /**
         * timestamp, sign_str and sign are passed through as given. Nothing in this interface
         * computes them.
         */
        Observable<AttentionStatusBean> getZanStatus(String id,
                                                     String user_id,
                                                     String loginToken,
                                                     String timestamp,
                                                     String sign_str,
                                                     String sign);

        Observable<Response> getReplyReport(String contentId,
                                            String replyId,
                                            String loginToken,
                                            String memberId);

        Observable<MyZanBean> getContentZan(String id,String user_id);
    }
}
