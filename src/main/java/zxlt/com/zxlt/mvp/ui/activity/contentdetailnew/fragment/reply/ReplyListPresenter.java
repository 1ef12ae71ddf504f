/*
 * Runs the two reply list requests through the model and hands the results to the view. Each call
 * is composed with RxTransformer.transform(mView) before subscribing, and its BaseObserver calls
 * back into the view: the first page goes to setViewData, further pages go to setReplyData, and a
 * failed further page goes to loadFailed.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.http.HttpResponse;

public class ReplyListPresenter extends BasePresenter<ReplyListContract.ReplyListView, ReplyListContract.ReplyListModel> {

    public ReplyListPresenter(ReplyListContract.ReplyListView view) {
        super(new ReplyListModel(), view);
    }

    /**
     * 回帖话题
     * @param order     排序类型 （默认回帖升序：timeup/回帖降序：timedown/热门：hot）
     * @param tid       tid帖子id
     */
    public void sendContentDetail(String token, String order, String tid) {
        mModel.getHomeContentData(token, order, tid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<HttpResponse<DetailBean>>() {
                    @Override
                    public void onSuccess(HttpResponse<DetailBean> response) {
                        // The response data goes straight through; the fragment reads only its
                        // first element.
                        mView.setViewData(response.getData());
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
    /**
     * tid		        帖子ID
     * pid		        提起回帖ID
     * p		        回复帖子的分页参数
     */
    public void getLoadReplyMore(String token, String tid, String pid, String order, String page) {
        mModel.getUserLoadMore(token, tid, pid, order, page)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<HttpResponse<ReplyMoreBean>>() {
                    @Override
                    public void onSuccess(HttpResponse<ReplyMoreBean> response) {
                        mView.setReplyData(response.getData());
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The view lowers its page counter here, so the next load-more asks for
                        // the same page again.
                        mView.loadFailed();
                    }
                });
    }
}
