/*
 * Pairs a view interface and a model interface for one screen. The model returns Observables for a
 * nickname check and for an eleven-field submission that yields a LoginBean. The view receives the
 * check result, the LoginBean.DataBean user data and plain messages.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.information;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.LoginBean;

/**
 * 注册第二步（填写个人/商家信息）合约类
 */
public interface InformationContract {

    interface InformationView extends BaseView {

        void bindCheckNickname(boolean isExist, String msg);

        void bindUserInfor(LoginBean.DataBean data);

        void showMessage(String message);
    }

    interface InformationModel extends BaseModel {

        Observable<BaseResponse> getCheckNickname(String nickname, String type);

        /**
         * All eleven arguments are Strings matched by position only, so swapping two, such as
         * longitude and latitude, still compiles.
         */
        Observable<LoginBean> postRegisterStepTwo(String username, String uid, String gender, String message, String address,
                                                  String detailedAddress, String longitude, String latitude, String phone,
                                                  String category, String login_type);
    }
}
