package zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.PersonalDetailBean;

/**
 * Pairs the personal detail view with the model that loads its data.
 */
public interface PersonalDetailContract {

    interface PersonalDetailView extends BaseView{
        void bindData(PersonalDetailBean.DataBean dataBean);

        void showMessage(String message);
    }

    interface PersonalDetailModel extends BaseModel {
        /**
         * Both requests take the page, user id and type as strings.
         */
        Observable<PersonalDetailBean> postRewardGrabDetail(String page, String uid, String type);

        /**
         * This request returns the same PersonalDetailBean type.
         */
        Observable<PersonalDetailBean> postRewardPersonalDetail(String p, String uid, String type);
    }
}
