/*
 * Connects the registration views to RegeditModel: each public method starts one request and turns
 * the server's errnum/errmsg reply into calls on the view. The model is created in the constructor
 * and, together with the view, is held by BasePresenter as mModel and mView. A reply counts as
 * success only when errnum equals E00000; other codes hand errmsg to the view. The SMS and user
 * registration calls use transformWithLoading(mView), the name, phone, invitation and merchant
 * calls use transform(mView), and the personal-to-merchant upgrade uses transform() without a
 * view.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.personal;

import android.text.TextUtils;

import java.util.List;

import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.InvitationCodeBean;
import zxlt.com.zxlt.mvp.entity.RegeditBean;
import zxlt.com.zxlt.mvp.entity.SmsCodeBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.CheckBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.MerchantBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.PhoneBean;

public class RegeditPresenter extends BasePresenter<RegeditContract.RegeditView,RegeditContract.RegeditModel>  {

    public RegeditPresenter(RegeditContract.RegeditView view) {
        // The presenter creates its own RegeditModel, so callers only supply the view.
        super(new RegeditModel(),view);
    }

    public void sendSms(String phone){
        mModel.getSmsCode(phone).compose(RxTransformer.transformWithLoading(mView)).subscribe(new BaseObserver<SmsCodeBean>() {
            @Override
            public void onSuccess(SmsCodeBean baseBean) {
                // The server message is shown whatever the errnum, so the user sees confirmation
                // and rejection text alike.
                String errmsg = baseBean.getErrmsg();
                mView.showResult(errmsg);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Fields are checked in the order username, password, phone, code. The first empty one (null
     * or zero length, per TextUtils.isEmpty) is reported through checkUserRegeditInfo, and no
     * request is sent. inviteCode is optional and passes through unchecked.
     */
    public void sendRegeditUserInfo(String username, String password, String phone, String code, String inviteCode){
        if(TextUtils.isEmpty(username)){
            // The message prefix comes from Configuration.PROJECT_WORD, so the wording follows
            // that constant.
            mView.checkUserRegeditInfo(Configuration.PROJECT_WORD+"号不能为空");
            return;
        }
        if(TextUtils.isEmpty(password)){
            mView.checkUserRegeditInfo("密码不能为空");
            return;
        }
        if(TextUtils.isEmpty(phone)){
            mView.checkUserRegeditInfo("手机号不能为空");
            return;
        }
        if(TextUtils.isEmpty(code)){
            mView.checkUserRegeditInfo("验证码不能为空");
            return;
        }

        mModel.getRegedit(username,password,phone,code,inviteCode)
                .compose(RxTransformer.transformWithLoading(mView))
                .subscribe(new BaseObserver<RegeditBean>() {
                    @Override
                    public void onSuccess(RegeditBean regeditBean) {
                        String errnum = regeditBean.getErrnum();
                        String errmsg = regeditBean.getErrmsg();
                        // On E00000 the view is closed first and the server message is then
                        // reported. Any other code only reports the message, so the screen stays
                        // open for correction.
                        if (errnum.equals("E00000")) {
                            mView.closeActivity();
                            mView.checkUserRegeditInfo(errmsg);
                        } else {
                            mView.checkUserRegeditInfo(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    public void sendCheckUser(String username){
        // Uses transform(mView) rather than transformWithLoading, unlike sendSms and
        // sendRegeditUserInfo.
        mModel.getCheckUser(username).compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<CheckBean>() {
                    @Override
                    public void onSuccess(CheckBean baseBean) {
                        String errnum = baseBean.getErrnum();
                        String errmsg = baseBean.getErrmsg();
                        // A free name yields true with a fixed message; otherwise the view gets
                        // false with the server's reason, which it can show next to the field.
                        if(errnum.equals("E00000")){
                            mView.setCheckUserData(true,"用户名可用");
                        }else{
                            mView.setCheckUserData(false,errmsg);
                        }
                    }
                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    public void sendCheckPhone(String mobile){
        // Works like sendCheckUser but reports through setCheckPhoneData.
        mModel.getCheckPhone(mobile).compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<PhoneBean>() {
                    @Override
                    public void onSuccess(PhoneBean baseBean) {
                        String errnum = baseBean.getErrnum();
                        String errmsg = baseBean.getErrmsg();
                        if(errnum.equals("E00000")){
                            mView.setCheckPhoneData(true,"用户名可用");
                        }else{
                            mView.setCheckPhoneData(false,errmsg);
                        }
                    }
                    @Override
                    public void onFailure(String message) {

                    }
                });
    }


    public void getShowInvitationView() {
        mModel.getShowInvitationView().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<InvitationCodeBean>() {
            @Override
            public void onSuccess(InvitationCodeBean baseBean) {
                String errnum = baseBean.getErrnum();
                String errmsg = baseBean.getErrmsg();
                // Only a successful reply reaches the status test. Any other errnum shows errmsg
                // and does not call bindShowInvitationView at all.
                if(errnum.equals("E00000")){
                    String status = baseBean.getData().getStatus();
                    // With the literal first, a null status counts as false: status 1 shows the
                    // invitation view, and anything else, including null or 0, hides it.
                    if("1".equals(status)){
                        mView.bindShowInvitationView(true);
                    }else{
                        mView.bindShowInvitationView(false);
                    }
                }else{
                    mView.showResult(errmsg);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Nothing is checked here before sending, so validation for the merchant path rests with the
     * caller and the server.
     */
    public void postMerchantRegister(String username,
                                     String code,
                                     String phone,
                                     String password,
                                     String inviteCode,
                                     String type,
                                     String address,
                                     String detailedAddress,
                                     String lng,
                                     String lat,
                                     String mobile,
                                     List<MerchantBean> categories) {

        // Argument order must match RegeditModel.postMerchantRegister exactly. Every argument is a
        // String, so a swapped pair would still compile.
        mModel.postMerchantRegister(username,
                code,
                phone,
                password,
                inviteCode,
                type,
                address,
                detailedAddress,
                lng,
                lat,
                mobile,
                categories).compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<RegeditBean>() {
                    @Override
                    public void onSuccess(RegeditBean baseBean) {
                        String errnum = baseBean.getErrnum();
                        String errmsg = baseBean.getErrmsg();
                        if (errnum.equals("E00000")) {
                            mView.closeActivity();
                            mView.checkUserRegeditInfo(errmsg);
                        } else {
                            mView.checkUserRegeditInfo(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    public void postPersonalToMerchant(String username, String address, String detailedAddress, String lng, String lat, String phone, List<MerchantBean> categories){
        // Replies follow the same E00000 rule as the other registration calls.
        mModel.postPersonalToMerchant(username, address, detailedAddress, lng,lat, phone, categories).
                compose(RxTransformer.transform()).subscribe(new BaseObserver<RegeditBean>() {
            @Override
            public void onSuccess(RegeditBean baseBean) {
                String errnum = baseBean.getErrnum();
                String errmsg = baseBean.getErrmsg();
                if (errnum.equals("E00000")) {
                    // A successful upgrade closes the calling activity before the message is
                    // shown.
                    mView.closeActivity();
                    mView.checkUserRegeditInfo(errmsg);
                } else {
                    mView.checkUserRegeditInfo(errmsg);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });

    }

}
