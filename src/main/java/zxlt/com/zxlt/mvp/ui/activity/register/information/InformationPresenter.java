/*
 * Runs the two information requests from InformationModel through the shared transformer and turns
 * each reply into a view callback. A reply whose errnum is "E00000" counts as success; any other
 * reply passes the server's errmsg to the view.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.information;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.LoginBean;

/**
 * 类描述：填写个人信息
 */
public class InformationPresenter extends BasePresenter<InformationContract.InformationView, InformationContract.InformationModel> {

    InformationPresenter(InformationContract.InformationView view) {
        // The presenter always creates its own InformationModel; the view is the screen that
        // constructs it, such as MerchantInformationActivity.
        super(new InformationModel(), view);
    }

    public void getCheckNickname(String nickname, String type) {
        mModel.getCheckNickname(nickname, type)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // On success an empty message is sent, so the view clears any earlier tip.
                        // Otherwise errmsg explains why the name is unavailable.
                        if (baseResponse.getErrnum().equals("E00000")) { //可以开通
                            mView.bindCheckNickname(true, "");
                        } else { //不可用
                            mView.bindCheckNickname(false, baseResponse.getErrmsg());
                        }
                    }

                    // Network failures are ignored, so the view keeps its last availability
                    // result.
                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    public void postRegisterStepTwo(String username, String uid, String gender, String message, String address, String detailedAddress,
                                    String longitude, String latitude, String phone, String category, String login_type) {
        mModel.postRegisterStepTwo(username, uid, gender, message, address, detailedAddress, longitude, latitude, phone, category, login_type)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // The constant is the receiver of equals, so a missing errnum is treated
                        // as a failure instead of throwing.
                        if ("E00000".equals(loginBean.getErrnum())) { //完善用户信息成功
                            // The view receives only the data part of the reply, which
                            // MerchantInformationActivity then stores and returns.
                            mView.bindUserInfor(loginBean.getData());
                        } else { //完善用户信息失败
                            mView.showMessage(loginBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures show the observer's message, unlike the nickname check, which
                        // stays silent.
                        mView.showMessage(msg);
                    }
                });
    }
}
