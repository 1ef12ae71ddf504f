/*
 * Drives the user-detail screen. Each public method asks the model for one request, runs it
 * through RxTransformer.transform(mView), and checks the response's errnum before choosing which
 * view callback to call. The model is always a new ShowUserModel, created in the constructor and
 * passed with the view to BasePresenter, whose mModel and mView fields both methods use.
 */
package zxlt.com.zxlt.mvp.ui.activity.showuserdetails;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;

public class ShowUserPresenter extends BasePresenter<ShowUserContract.ShowUserView, ShowUserContract.ShowUserModel>{

    public ShowUserPresenter(ShowUserContract.ShowUserView view) {
        super(new ShowUserModel(), view);
    }

    public void sendUserDetail(String loginToken,String uid){
        // Only uid is sent and signed.
        mModel.getUserInfo(loginToken, uid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<UserDetailBean>() {
                    @Override
                    public void onSuccess(UserDetailBean userDetailBean) {
                        String errnum = userDetailBean.getErrnum();
                        String errmsg = userDetailBean.getErrmsg();
                        // Only E00000 delivers the data to setUserDetail; any other errnum passes
                        // errmsg to showResult instead.
                        if (errnum.equals("E00000")) {
                            UserDetailBean.DataBean data = userDetailBean.getData();
                            mView.setUserDetail(data);
                        }else {
                            mView.showResult(errmsg);
                        }

                    }

                    // Failures that reach onFailure leave the view untouched.
                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    public void getUserStatus(String uid,String op,String fuid){
        mModel.getUserStatus(uid, op, fuid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean attentionStatusBean) {
                        String errnum = attentionStatusBean.getErrnum();
                        String errmsg = attentionStatusBean.getErrmsg();
                        // E00000 causes no view call here; the view changes only on the other two
                        // branches, and only codes other than E00000 and E00001 reach showMessage.
                        if (errnum.equals("E00000")){

                        }else if (errnum.equals("E00001")){   //未登录
                            mView.login();
                        }else{
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });

    }
}
