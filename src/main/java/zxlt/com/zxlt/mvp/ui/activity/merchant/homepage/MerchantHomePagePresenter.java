/*
 * Runs the merchant home page requests through the model, applies RxTransformer with the view, and
 * turns each response into a view call. Both handlers read errnum: "E00000" is success, and other
 * codes route to showResult, login or showMessage depending on the request. Failures reported
 * through onFailure produce no view call.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;

public class MerchantHomePagePresenter extends BasePresenter<MerchantHomePageContract.HomePageView,MerchantHomePageContract.HomePageModel> {
  /**
   * Package-private; it creates its own MerchantHomePageModel, so the view only supplies itself.
   */
  MerchantHomePagePresenter(MerchantHomePageContract.HomePageView view) {
    super(new MerchantHomePageModel(),view);
  }

  public void sendUserDetail(String account,String uid) {
    mModel.getUserInfo(account,uid)
        .compose(RxTransformer.transform(mView))
        .subscribe(new BaseObserver<UserDetailBean>() {
          @Override
          public void onSuccess(UserDetailBean bean) {
            String num = bean.getErrnum();
            String msg = bean.getErrmsg();
            // Only E00000 passes the bean to setUserDetail; any other code shows the server's
            // errmsg via showResult.
            if (num.equals("E00000")){
              bean.getData();
              mView.setUserDetail(bean);
            }else {
              mView.showResult(msg);
            }
          }

          @Override
          public void onFailure(String message) {
          }
        });
  }

  public void getUserStatus(String account, String op,String fuid) {
    mModel.getUserStatus(account,op,fuid)
        .compose(RxTransformer.transform(mView))
        .subscribe(new BaseObserver<AttentionStatusBean>() {
          @Override
          public void onSuccess(AttentionStatusBean bean) {
            String num = bean.getErrnum();
            String msg = bean.getErrmsg();
            if (num.equals("E00000")){
              // Success needs no further action
            }else if(num.equals("E00001")){
              // E00001 calls the view's login method; every other non-success code shows errmsg.
              mView.login();
            }else {
              mView.showMessage(msg);
            }
          }

          @Override
          public void onFailure(String message) {

          }
        });
  }
}
