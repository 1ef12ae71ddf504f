/*
 * Connects the content-detail view to ContentDetailModel: each method starts one model request,
 * routes it through RxTransformer.transform(mView), and maps the reply onto view callbacks. The
 * model is created in the constructor, and BasePresenter holds it as mModel and the view as mView.
 * List results go through BaseObservers, which is given mView cast to Activity, while single
 * responses go through BaseObserver and branch on the errnum string. The methods are independent
 * and may be called in any order; each one starts its own subscription.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail;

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

public class ContentDetailPresenter extends BasePresenter<ContentDetailContract.ContentDetailView, ContentDetailContract.ContenntDetailModel> {

  /**
   * The view passed here must also be an Activity, because sendContentDetail and getLoadReplyMore
   * cast mView to Activity and would throw ClassCastException otherwise.
   */
  public ContentDetailPresenter(ContentDetailContract.ContentDetailView contentDetailView) {
    super(new ContentDetailModel(), contentDetailView);
  }

  public void sendContentDetail(String token, String o,String tid) {
    mModel.getHomeContentData(token,o,tid)
      .compose(RxTransformer.transform(mView))
      .subscribe(new BaseObservers<DetailBean>((Activity) mView) {
        @Override
        public void onSuccess(List<DetailBean> detailBeans) {
          mView.setViewData(detailBeans);
        }
      });
  }

  public void getLoadReplyMore(String token, String tid,String pid,String o,String p) {
    mModel.getUserLoadMore(token,tid,pid,o,p)
      .compose(RxTransformer.transform(mView))
      .subscribe(new BaseObservers<ReplyMoreBean>((Activity) mView) {
        @Override
        public void onSuccess(List<ReplyMoreBean> replyMoreBeans) {
          mView.setReplyData(replyMoreBeans);
        }
      });
  }

  public void sendAddReply(String token, String fid, String tid, String message,String files) {
    // The length check runs before any request is made: a 5000-character message is sent, while a
    // 5001-character one only shows the warning. A null message would throw at this line.
    if (message.length() > 5000) {
      mView.showResult("请发布5000字以下内容");
    } else {
      mModel.getReplyData(token, fid, tid, message,files)
        .compose(RxTransformer.transform(mView))
        .subscribe(new BaseObserver<ReplyBean>() {
          @Override
          public void onSuccess(ReplyBean replyBean) {
            String errnum = replyBean.getErrnum();
            String errmsg = replyBean.getErrmsg();
            int res;
            // errnum is first reduced to a small code so that the second switch can pick the view
            // action; errnum must not be null, since a string switch on null throws
            // NullPointerException.
            switch (errnum) {
              case "E00000":
                res = 0;
                break;
              case "E10000":
                res = 1;
                break;
              case "E00001":
                res = 2;
                break;
              // Any code other than the three listed ones falls to -1 and only shows errmsg.
              default:
                res = -1;
                break;
            }
            switch (res) {
              case 0:
                //成功
                mView.refreshData();
                mView.showResult(errmsg);
                break;
              case 1:
                //失败
                mView.showResult(errmsg);
                break;
              case 2:
                //未登录
                mView.showResult(errmsg);
                mView.login();
                break;
              default:
                mView.showResult(errmsg);
                break;
            }
          }

          @Override
          public void onFailure(String message) {
            // Request failures show the observer's message instead of a server errmsg.
            mView.showResult(message);
          }
        });
    }
  }

  public void getUserStatus(String token, String op, String fuid) {
    mModel.getUserStatus(token,op,fuid)
      .compose(RxTransformer.transform(mView))
      .subscribe(new BaseObserver<AttentionStatusBean>() {
        @Override
        public void onSuccess(AttentionStatusBean attentionStatusBean) {
          String errnum = attentionStatusBean.getErrnum();
          String errmsg = attentionStatusBean.getErrmsg();
          // Only E00001 leads to a view call here, which is login; errnum must be non-null for
          // equals.
          if (errnum.equals("E00000")){

          }
          else if (errnum.equals("E00001")){
            mView.login();
          }
        }

        @Override
        public void onFailure(String message) {

        }
      });
  }

  /**
   * Package-private, so only callers in this package can send a like; threadId is passed through
   * to the model unchanged.
   */
  void getZanStatus(String token, String op, String type, String tid, String pid, String threadId) {
    //点赞
    mModel.getZanStatus(token,op,type,tid,pid,threadId)
      .compose(RxTransformer.transform(mView))
      .subscribe(new BaseObserver<AttentionStatusBean>() {
        @Override
        public void onSuccess(AttentionStatusBean attentionStatusBean) {
          String errnum = attentionStatusBean.getErrnum();
          String errmsg = attentionStatusBean.getErrmsg();
          if (errnum.equals("E00000")){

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
        public void onSuccess(Response attentionStatusBean) {
          String errmsg = attentionStatusBean.getErrmsg();
          String errnum = attentionStatusBean.getErrnum();
          // Both branches show errmsg, so the user sees the server's text whether or not the
          // report was accepted.
          if (errnum.equals("E00000")) {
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
        public void onSuccess(MyZanBean likeBean) {
          String errmsg = likeBean.getErrmsg();
          String errnum = likeBean.getErrnum();
          // On E00000 the list from getData goes straight to setContentZanData; any other code
          // only shows errmsg.
          if (errnum.equals("E00000")) {
            List<LikeItemBean> likeBeans = likeBean.getData();
            mView.setContentZanData(likeBeans);
          } else {
            mView.showResult(errmsg);
          }
        }

        @Override
        public void onFailure(String message) {
          // Unlike getUserStatus, a failed request here is shown to the user.
          mView.showResult(message);
        }
      });
  }

}
