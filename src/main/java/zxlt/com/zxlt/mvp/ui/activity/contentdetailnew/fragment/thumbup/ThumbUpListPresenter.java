/*
 * Fetches the like list through ThumbUpListModel and routes the answer to the view: rows on
 * success, a message otherwise.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.thumbup;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.LikeItemBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyZanBean;

public class ThumbUpListPresenter extends BasePresenter<ThumbUpListContract.ThumbUpListView, ThumbUpListContract.ThumbUpListModel> {

    public ThumbUpListPresenter(ThumbUpListContract.ThumbUpListView view) {
        super(new ThumbUpListModel(), view);
    }

    public void sendContentZan(String tid) {
         // The stream is composed with RxTransformer.transform using the view before it is
         // subscribed. BaseObserver then reports either onSuccess with the parsed MyZanBean or
         // onFailure with a message string.
         mModel.getContentZan(tid).compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<MyZanBean>() {
             @Override
             public void onSuccess(MyZanBean s) {
                 String errmsg = s.getErrmsg();
                 // Only errnum E00000 passes the data list on. Any other code shows the server's
                 // errmsg instead and leaves the list on screen as it was.
                 if (s.getErrnum().equals("E00000")) {
                     List<LikeItemBean> data = s.getData();
                     mView.setContentZanData(data);
                 } else {
                     mView.showResult(errmsg);
                 }
             }

             @Override
             public void onFailure(String msg) {
                 mView.showResult(msg);
             }
         });
    }
}
