/*
 * Sends this step's two requests through FindPwdOneModel and turns the replies into view calls.
 * Each reply carries errnum and errmsg, and errnum "E00000" counts as success. For a code request,
 * only unsuccessful replies reach the user. For the phone-and-code check, a successful reply shows
 * errmsg and then hands the data list to saveFindPwdUserInfo, which leaves the screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.password.stepone;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.PassWordOne;
import zxlt.com.zxlt.mvp.entity.SmsCodeBean;

public class FindPwdOnePresenter extends BasePresenter<FindPwdOneContract.FindPwdOneView,FindPwdOneContract.FindPwdOneModel> {

    public FindPwdOnePresenter(FindPwdOneContract.FindPwdOneView baseView) {
        // The presenter creates its own model, so the view only needs to supply itself.
        super(new FindPwdOneModel(), baseView);
    }

    public void getPwdVerificationCode(String userMobile) {
        mModel.getSmsCode(userMobile)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<SmsCodeBean>() {
                    @Override
                    public void onSuccess(SmsCodeBean smsCodeBean) {
                        String errnum = smsCodeBean.getErrnum();
                        String errmsg = smsCodeBean.getErrmsg();
                        // A successful reply is silent, because the activity's countdown already
                        // signals that the code was sent.
                        if (!(errnum.equals("E00000"))) {
                            //如果不是0则代表 出现问题
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                });
    }

    public void getFindPwd(String userMobile, String userMobileCode) {
        mModel.getFindPwdOne(userMobile, userMobileCode)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<PassWordOne>() {
               @Override
               public void onSuccess(PassWordOne pwdOne) {
                       String errnum = pwdOne.getErrnum();
                       String errmsg = pwdOne.getErrmsg();
                       if (errnum.equals("E00000")) {
                               List<PassWordOne.DataBean> data = pwdOne.getData();
                               // The message is shown before navigation, so the toast appears
                               // while the screen is closing.
                               mView.showResult(errmsg);
                               //该信息包含下个步骤需要的 所有信息
                               mView.saveFindPwdUserInfo(data);
                       } else {
                               //如果不是0则代表 出现问题
                               mView.showResult(errmsg);
                       }
               }

               @Override
               public void onFailure(String errorMsg) {

               }
       });
    }
}
