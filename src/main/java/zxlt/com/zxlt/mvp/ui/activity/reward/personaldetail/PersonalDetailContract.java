/*
 * Declares both sides of the personal detail screen's MVP contract. The model returns RxJava
 * Observables of PersonalDetailBean for two kinds of detail request, and the view is handed either
 * the response data or a message to show.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.PersonalDetailBean;

public interface PersonalDetailContract {

    interface PersonalDetailView extends BaseView{
        /**
         * Receives only the DataBean part of the response, not the whole PersonalDetailBean.
         */
        void bindData(PersonalDetailBean.DataBean dataBean);

        void showMessage(String message);
    }

    interface PersonalDetailModel extends BaseModel {
        /**
         * Both requests take the user id, rating filter and page as strings.
         */
        Observable<PersonalDetailBean> postRewardGrabDetail(String uid, String rating, String page);

        Observable<PersonalDetailBean> postRewardPersonalDetail(String uid, String rating, String page);
    }
}
