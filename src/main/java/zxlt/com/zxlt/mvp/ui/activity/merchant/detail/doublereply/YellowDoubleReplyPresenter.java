/*
 * Sends a reply or an edited reply, with text and image paths, through the model and turns the
 * server's answer into view actions. Each send method first stops content longer than 5000
 * characters with a fixed message on the view, then subscribes to the model's Observable composed
 * with RxTransformer bound to the view. On success, "E00000" shows the message and calls
 * returnResultToAct, "E10000" shows it and calls cleanAct, and any other code only shows it.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.doublereply;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.ReplyBean;

public class YellowDoubleReplyPresenter extends BasePresenter<YellowDoubleReplyContract.DoubleReplyView,
    YellowDoubleReplyContract.DoubleReplyModel> {

  public YellowDoubleReplyPresenter(YellowDoubleReplyContract.DoubleReplyView view) {
    // BasePresenter receives a new YellowDoubleReplyModel together with the view, and these supply
    // the mModel and mView used below.
    super(new YellowDoubleReplyModel(),view);
  }

  public void sendEditContentReplyImg(String token, String tid, String pid, String pfid, String formatContent,
      List<String> images, final String type){
    // The length is counted in UTF-16 units, so 5000 passes and 5001 returns before any request is
    // made; formatContent must not be null.
    if (formatContent.length() > 5000) {
      mView.showResult("\u8bf7\u53d1\u5e035000\u5b57\u4ee5\u4e0b\u5185\u5bb9");
      return;
    }
    mModel.getEditContentReplyImg(token, tid, pid, pfid, formatContent, images, type)
        .compose(RxTransformer.transform(mView))
        .subscribe(new BaseObserver<ReplyBean>() {
      @Override
      public void onSuccess(ReplyBean replyBean) {
        String errnum = replyBean.getErrnum();
        String errmsg = replyBean.getErrmsg();
        // A switch on a String throws NullPointerException when errnum is null, so every response
        // must carry an error code.
        switch (errnum) {
          case "E00000":
            mView.showResult(errmsg);
            mView.returnResultToAct();
            break;

          case "E10000":
           mView.showResult(errmsg);
            mView.cleanAct();
            break;
          default:
            mView.showResult(errmsg);
            break;
        }
      }

      @Override
      public void onFailure(String errMsg) {
        // A request or parse failure only shows its message and leaves the screen as it is.
        mView.showResult(errMsg);
      }
    });
  }

  public void sendContentReplyImg(String token, String fid, String tid, String pid, String formatContent,
      List<String> images, final String type){
    if (formatContent.length() > 5000) {
      mView.showResult("\u8bf7\u53d1\u5e035000\u5b57\u4ee5\u4e0b\u5185\u5bb9");
      return;
    }
    mModel.getContentReplyImg(token, fid, tid, pid, formatContent, images, type)
        .compose(RxTransformer.transform(mView))
        .subscribe(new BaseObserver<ReplyBean>() {
      @Override
      public void onSuccess(ReplyBean replyBean) {
        String errnum = replyBean.getErrnum();
        String errmsg = replyBean.getErrmsg();
        switch (errnum) {
          case "E00000":
            mView.showResult(errmsg);
            mView.returnResultToAct();
            break;
          case "E10000":
           mView.showResult(errmsg);
            mView.cleanAct();
            break;
          default:
            mView.showResult(errmsg);
            break;
        }
      }

      @Override
      public void onFailure(String errMsg) {

      }
    });
  }
}
