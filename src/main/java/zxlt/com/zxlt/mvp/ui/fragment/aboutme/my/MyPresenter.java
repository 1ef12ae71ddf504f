/*
 * Drives the my page: each public method subscribes to one model request, and on a response whose
 * errnum is "E00000" hands the payload to the view, otherwise it shows the response's errmsg.
 * mView and mModel are inherited from BasePresenter, which the constructor fills with a new
 * MyModel and the given view.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.my;

import android.util.Log;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.BindWeiXinBean;
import zxlt.com.zxlt.mvp.entity.MyBean;

public class MyPresenter extends BasePresenter<MyContract.MyView, MyContract.MyModel> {
    public MyPresenter(MyContract.MyView view) {
        super(new MyModel(), view);
    }

    public void getMyInfo() {
        // Logs under the tag devuser each time the profile is requested.
        Log.i("devuser", "getMyInfo: ");
        mModel.getMyInfo()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<MyBean>() {
                    @Override
                    public void onSuccess(MyBean myBean) {
                        String errnum = myBean.getErrnum();
                        // Comparing from the literal side sends a null errnum to the error branch
                        // instead of throwing.
                        if ("E00000".equals(errnum)) {
                            mView.setMyInfo(myBean.getData());
                        } else {
                            String errmsg = myBean.getErrmsg();
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    public void getVersionInfo(String ver, String appType) {
        mModel.getAppUpdateInfo(ver, appType)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AppVersionBean>() {
                    @Override
                    public void onSuccess(AppVersionBean appVersionBean) {
                        String errnum = appVersionBean.getErrnum();
                        String errmsg = appVersionBean.getErrmsg();
                        if (errnum.equals("E00000")) {
                            List<AppVersionBean.DataBean> data = appVersionBean.getData();
                            // Only the first entry of the version list is saved; a null or empty
                            // list leads to no view call and no message.
                            if (data != null && data.size() > 0) {
                                mView.saveVersionInfo(data.get(0));
                            }
                        } else {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Unlike the other two requests, a failure here reaches the user as a
                        // message.
                        mView.showMessage(msg);
                    }
                });
    }

    public void getWeiXinBindInfo() {
        mModel.getBindWeiXinData()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BindWeiXinBean>() {

                    @Override
                    public void onSuccess(BindWeiXinBean bindWeiXinBean) {
                        // Hands only the data part of the response to the view, as getMyInfo does.
                        if ("E00000".equals(bindWeiXinBean.getErrnum())) {
                            mView.bindWeiXinData(bindWeiXinBean.getData());
                        } else {
                            mView.showMessage(bindWeiXinBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
}
