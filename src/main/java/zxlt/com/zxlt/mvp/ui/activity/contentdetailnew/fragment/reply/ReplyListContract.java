/*
 * Declares the two sides of the reply list screen: the model returns network observables for a
 * thread's first reply page and for later pages, and the view receives that data, messages and
 * paging failures.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.http.HttpResponse;

public interface ReplyListContract {
    interface ReplyListModel extends BaseModel {
        Observable<HttpResponse<DetailBean>> getHomeContentData(String token, String order, String tid);

        /**
         * page is passed as a decimal string, such as "2" for the second page.
         */
        Observable<HttpResponse<ReplyMoreBean>> getUserLoadMore(String token, String tid, String pid, String order, String page);
    }
    interface ReplyListView extends BaseView {
        void showResult(String s);

        void setViewData(List<DetailBean> details);

        void setReplyData(List<ReplyMoreBean> datas);

        /**
         * A further page of replies failed to load.
         */
        void loadFailed();
    }
}
