/*
 * Declares the two roles for the like list: the model turns a post id into an Observable of
 * MyZanBean, and the view takes either a message to show or the list of LikeItemBean rows.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.thumbup;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.LikeItemBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyZanBean;

public interface ThumbUpListContract {
    interface ThumbUpListModel extends BaseModel {
        Observable<MyZanBean> getContentZan(String tid);
    }

    interface ThumbUpListView extends BaseView {
        void showResult(String s);

        void setContentZanData(List<LikeItemBean> itemBeans);
    }
}
