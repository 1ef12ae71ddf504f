/*
 * Declares the view callbacks the presenter reports to, and the model call that sends uid,
 * username and both passwords and returns an Observable of PwdBean.
 */
package zxlt.com.zxlt.mvp.ui.activity.password.steptwo;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.PwdBean;

public interface FindPwdTwoContract {

    interface FindPwdTwoView extends BaseView {
        void showResult(String msg);

        void closeActivity();
    }

    interface FindPwdTwoModel extends BaseModel {
        Observable<PwdBean> getFindPwdOne(String uid, String username, String newpwd, String repwd);
    }
}
