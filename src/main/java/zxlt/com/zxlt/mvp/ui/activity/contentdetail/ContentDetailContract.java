/*
 * Declares the two sides of the content-detail screen that ContentDetailPresenter joins: the view
 * callbacks it fires with results, and the model requests it subscribes to.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail;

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

public interface ContentDetailContract {

  /**
   * Callbacks the presenter invokes when requests finish: lists for the detail, reply and like
   * sections, user messages through showResult, and refreshData and login as follow-up actions.
   */
  interface ContentDetailView extends BaseView {
    void setViewData(List<DetailBean> data);

    void showResult(String msg);

    //更新数据
    void refreshData();

    void login();

    void setReplyData(List<ReplyMoreBean> data);

    void setContentZanData(List<LikeItemBean> data);
  }

  /**
   * Each method builds one request and returns it as an RxJava Observable, leaving the
   * subscription and the handling of the reply to the presenter.
   */
  interface ContenntDetailModel extends BaseModel {

    Observable<HttpResponse<DetailBean>> getHomeContentData(String token, String o, String tid);

    Observable<HttpResponse<ReplyMoreBean>> getUserLoadMore(String token, String tid, String pid, String o, String p);

    Observable<ReplyBean> getReplyData(String token, String fid, String tid, String message, String files);

    Observable<AttentionStatusBean> getZanStatus(String token, String op, String type, String tid,String pid,String threadId);

    Observable<AttentionStatusBean> getUserStatus(String token, String op, String fuid);

    Observable<Response> getReplyReport(String token, String pid, String fid, String message);

    Observable<MyZanBean> getContentZan(String tid);
  }
}
