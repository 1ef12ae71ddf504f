/*
 * Defines the two sides of the login screen. The model turns account, password, recordno and
 * juhenum into an Observable of LoginBean. The view receives the messages, ticket requests,
 * supplement requests and user data that the presenter picks from that response.
 */
package zxlt.com.zxlt.mvp.ui.activity.login;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.LoginBean;

public interface LoginContract {

  interface LoginView extends BaseView {

    void checkUserLoginInfo(String message);

    void commitTicket(boolean isLock);

    void supplementInfor(String type, String uid);

    void saveUserInfo(LoginBean.DataBean data, String errnum);
  }

  interface LoginModel extends BaseModel {

    Observable<LoginBean> postLogin2(String account, String password, String recordno,
                                     String juhenum);
  }
}
