/*
 * Declares the view and model sides of the personal data screen, which pass a user detail response
 * from model to view.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.personaldata;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;

/**
 * setUserInfo receives the whole response, not only its data.
 */
public interface PersonalDataContract {
    interface PersonalDataView extends BaseView {
        void setUserInfo(UserDetailBean userDetailBean);
        /**
         * Receives the errmsg of a response whose errnum is not "E00000".
         */
        void showResult(String msg);
    }
    interface PersonalDataModel extends BaseModel {
        Observable<UserDetailBean> getUserInfo(String accessToken, String uid);
    }
}
