/*
 * Drives the personal-space screen. Each public method asks the model for an Observable, applies
 * RxTransformer.transform(mView), and subscribes with a BaseObserver whose onSuccess branches on
 * the response's errnum. "E00000" marks success. The two methods route the remaining codes to
 * different view callbacks.
 */
package zxlt.com.zxlt.mvp.ui.activity.personalspace;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;

public class PersonalSpacePresenter extends BasePresenter<PersonalSpaceContract.PersonalSpaceView, PersonalSpaceContract.PersonalSpaceModel> {

    /**
     * Each presenter creates its own PersonalSpaceModel. mModel and mView come from BasePresenter.
     */
    public PersonalSpacePresenter(PersonalSpaceContract.PersonalSpaceView view) {
        super(new PersonalSpaceModel(), view);
    }


    public void sendUserDetail(String token,String uid) {
        mModel.getUserInfo(token,uid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<UserDetailBean>() {
                    @Override
                    public void onSuccess(UserDetailBean response) {
                        String errnum = response.getErrnum();
                        String errmsg = response.getErrmsg();
                        // errnum is compared by calling equals on it, so the response must carry a
                        // non-null errnum or this line throws.
                        if (errnum.equals("E00000")) {
                            UserDetailBean.DataBean dataBean = response.getData();
                            // Only the data part of the response reaches the view.
                            mView.setUserDetail(dataBean);

                        }else{
                            // Every non-success code is shown through showResult, with no special
                            // case for a missing login.
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    //获取关注和粉丝的状态
    public void getUserStatus(String token,String op, String fuid) {
        mModel.getUserStatus(token,op,fuid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean response) {
                        String errnum = response.getErrnum();
                        String errmsg = response.getErrmsg();
                        // On success nothing further happens here.
                        if (errnum.equals("E00000")) {

                        }else if(errnum.equals("E00001")){
                            //未登录
                            mView.login();
                        }else{
                            // Any code other than "E00000" or "E00001" goes to showMessage, unlike
                            // sendUserDetail, which uses showResult.
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }



}
