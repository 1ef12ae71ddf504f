/*
 * Checks the login input, sends it through the model, and turns the response's errnum into calls
 * on the view. For the two success-like codes, it also stores the typed account in LitePal's
 * Account table, with or without the password depending on the remember flag. mView and mModel
 * come from BasePresenter, which the constructor fills with a new LoginModel.
 */
package zxlt.com.zxlt.mvp.ui.activity.login;

import android.text.TextUtils;

import java.util.List;

import org.litepal.LitePal;

import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.db.Account;
import zxlt.com.zxlt.mvp.entity.LoginBean;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView, LoginContract.LoginModel> {
  public LoginPresenter(LoginContract.LoginView view) {
    super(new LoginModel(), view);
  }

  /**
   * Returns early with a message if username or password is null or empty, so no request is sent.
   * isStop decides whether codes E00003 and E00002 ask the view for a ticket.
   */
  public void sendUserLogin(String username, String password, String recordno, String juhenum,
                            boolean rememberPassword, boolean isStop) {
    if (TextUtils.isEmpty(username)) {
      mView.checkUserLoginInfo(Configuration.PROJECT_WORD + "号不能为空");
      return;
    }
    if (TextUtils.isEmpty(password)) {
      mView.checkUserLoginInfo("密码不能为空");
      return;
    }
    // The request only starts when subscribe is called. transformWithLoading is handed the view.
    mModel.postLogin2(username, password, recordno, juhenum)
      .compose(RxTransformer.transformWithLoading(mView))
      .subscribe(new BaseObserver<LoginBean>() {
        @Override
        public void onSuccess(LoginBean bean) {
          String errnum = bean.getErrnum();
          String errmsg = bean.getErrmsg();
          LoginBean.DataBean data = bean.getData();
          // This is a switch on a String, so a null errnum would throw NullPointerException.
          // Unknown codes fall to default and do nothing.
          switch (errnum) {
            // Shows errmsg, passes data to the view, then replaces the saved account. When
            // rememberPassword is false, an empty password is stored.
            case "E00000": {
              mView.checkUserLoginInfo(errmsg);
              mView.saveUserInfo(data, errnum);
              List<Account> accounts = LitePal.findAll(Account.class);
              if (rememberPassword) {
                saveAccount(accounts, username, password, true);
              } else {
                saveAccount(accounts, username, "", false);
              }
              break;
            }
            case "E00001":
            case "E00004":
              mView.checkUserLoginInfo(errmsg);// 只提示信息
              break;
            // With isStop true, this code leads to no view call at all.
            case "E00003":
              if (!isStop) {
                mView.commitTicket(false);
              }
              break;
            // commitTicket gets true here but false for E00003. With isStop true, the user sees
            // the wrong-credentials message instead.
            case "E00002":
              if (!isStop) {
                mView.commitTicket(true);
              } else {
                mView.checkUserLoginInfo(Configuration.PROJECT_WORD + "号或密码错误");
              }
              break;
            case "E00008":
              mView.supplementInfor(bean.getData().getType(), bean.getData().getUid());
              break;
            // Takes the same save path as E00000 but does not show errmsg.
            case "E00094": {
              mView.saveUserInfo(data, errnum);
              List<Account> accounts = LitePal.findAll(Account.class);
              if (rememberPassword) {
                saveAccount(accounts, username, password, true);
              } else {
                saveAccount(accounts, username, "", false);
              }
              break;
            }
            default:
              break;
          }
        }

        @Override
        public void onFailure(String errorMsg) {

        }
      });
  }

  /**
   * If any stored name contains username, the rows whose name equals username exactly are deleted;
   * then a fresh row is inserted. Example: with "abc" stored and username "ab", the contains check
   * passes, but the delete matches nothing, so "abc" stays and "ab" is added.
   */
  private void saveAccount(List<Account> accountList, String username, String password, boolean isRemember) {
    for (Account account : accountList) {
      String name = account.getName();
      if (name.contains(username)) {
        LitePal.deleteAll(Account.class, "name = ?", username);
      }
    }
    Account account = new Account();
    account.setName(username);
    account.setPassword(password);
    account.setRemember(isRemember);
    account.save();
  }

  /**
   * Shows a message and returns when username or password is empty. This overload never sends a
   * request.
   */
  public void sendUserLogin(String username, String password, boolean rememberPassword) {
    if (TextUtils.isEmpty(username)) {
      mView.checkUserLoginInfo("用户名不能为空");
      return;
    }
    if (TextUtils.isEmpty(password)) {
      mView.checkUserLoginInfo("密码不能为空");
      return;
    }

  }
}
