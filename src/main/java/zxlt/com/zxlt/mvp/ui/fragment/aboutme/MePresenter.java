/*
 * Presenter for the profile screen: each method asks MeModel for an Observable, applies
 * RxTransformer.transform with the view, and routes the parsed response to the view by its errnum
 * code. Both onFailure handlers are empty, so only server-reported codes reach the view.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.UserInfo;

public class MePresenter extends BasePresenter<MeContract.MeView, MeContract.MeModel> {
    public MePresenter(MeContract.MeView rootView) {
        // The model is always a new MeModel; callers supply only the view.
        super(new MeModel(), rootView);
    }

    /**
     * 用户头像信息
     */
    public void sendUserInfo(final String accessToken, final String uid) {
        mModel.getUserInfoData(accessToken, uid).compose(RxTransformer.<UserInfo>transform(mView))
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    public void onSuccess(final UserInfo userInfo) {
                        String errnum = userInfo.getErrnum();
                        String errmsg = userInfo.getErrmsg();
                        // E00000 hands the data part to setUserInfo; E00001 ends silently; any
                        // other code, e.g. E00002, shows that response's errmsg.
                        if (errnum.equals("E00000")) {
                            UserInfo.DataBean data = userInfo.getData();
                            mView.setUserInfo(data);
                        } else if (!errnum.equals("E00001")) {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                });
    }


    /**
     * 从服务端获取最新的 app 版本号
     */
    public void getVersionInfo(String versionName, String appType) {
        mModel.getAppUpdateInfo(versionName,appType).compose(RxTransformer.<AppVersionBean>transform(mView))
                .subscribe(new BaseObserver<AppVersionBean>() {
                    @Override
                    public void onSuccess(AppVersionBean appVersionBean) {
                        String errnum = appVersionBean.getErrnum();
                        String errmsg = appVersionBean.getErrmsg();
                        if (errnum.equals("E00000")) {
                            List<AppVersionBean.DataBean> data = appVersionBean.getData();
                            // Only the first entry of the version list is saved; a null or empty
                            // list leaves the view untouched even on E00000.
                            if (data != null && data.size()>0){
                                mView.saveVersionInfo(data.get(0));
                            }
                        }else{
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                });
    }
}
