/*
 * Declares the two sides of the merchant home page: the view methods the presenter calls with
 * results, and the model calls that return RxJava Observables for a user's details and for an
 * attention status request.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;

public class MerchantHomePageContract {
  interface HomePageView extends BaseView{
    void setUserDetail(UserDetailBean bean);

    void login();

    void showMessage(String message);

    void showResult(String result);
  }

  interface HomePageModel extends BaseModel{
    Observable<UserDetailBean> getUserInfo(String account,String uid);

    Observable<AttentionStatusBean> getUserStatus(String account,String op,String fuid);
  }
}
