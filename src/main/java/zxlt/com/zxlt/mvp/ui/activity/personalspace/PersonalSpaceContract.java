/*
 * Declares the two sides that PersonalSpacePresenter connects. The model returns RxJava
 * Observables for a user's details and for a follow-status operation. The view is called back with
 * the details, a login prompt, or a message.
 */
package zxlt.com.zxlt.mvp.ui.activity.personalspace;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;

public class PersonalSpaceContract {


    interface PersonalSpaceModel extends BaseModel {
        Observable<UserDetailBean> getUserInfo(String token, String uid);
        Observable<AttentionStatusBean> getUserStatus(String token, String op, String fuid);
    }

    interface PersonalSpaceView extends BaseView {
        void setUserDetail(UserDetailBean.DataBean dataBean);
        void login();
        void showMessage(String message);

        void showResult(String errmsg);
    }
}
