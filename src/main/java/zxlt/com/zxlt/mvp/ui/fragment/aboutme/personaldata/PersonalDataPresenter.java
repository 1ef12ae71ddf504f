/*
 * Connects the personal data view to PersonalDataModel. getUserInfo subscribes to the request and,
 * on errnum "E00000", passes the whole response to setUserInfo; otherwise it passes errmsg to
 * showResult.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.personaldata;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;

public class PersonalDataPresenter extends BasePresenter<PersonalDataContract.PersonalDataView, PersonalDataContract.PersonalDataModel> {
    public PersonalDataPresenter(PersonalDataContract.PersonalDataView view) {
        super(new PersonalDataModel(), view);
    }

    public void getUserInfo(String accessToken, String uid) {
        mModel.getUserInfo(accessToken, uid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<UserDetailBean>() {
                    @Override
                    public void onSuccess(UserDetailBean userDetailBean) {
                        // errmsg is read up front but only shown when errnum differs from
                        // "E00000".
                        String errmsg = userDetailBean.getErrmsg();
                        // Unlike MyPresenter, the whole bean is passed, because setUserInfo also
                        // reads companyType from it.
                        if (userDetailBean.getErrnum().equals("E00000")) {
                            mView.setUserInfo(userDetailBean);
                        } else {
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
}
