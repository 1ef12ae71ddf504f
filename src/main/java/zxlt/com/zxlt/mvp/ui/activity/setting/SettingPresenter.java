/*
 * Drives the settings screen: each public method asks SettingModel for an Observable, applies an
 * RxTransformer bound to the view, and subscribes with a BaseObserver whose onSuccess turns the
 * response into a view callback. Most handlers branch on the response errnum, giving the view the
 * bean or a success signal when it equals "E00000" and otherwise the server errmsg through
 * checkUserInfo or showResult. The password and gender changes use transformWithLoading, while the
 * other calls use transform.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting;

import android.text.TextUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.APPLogOutBean;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.PwdBean;
import zxlt.com.zxlt.mvp.entity.SexBean;
import zxlt.com.zxlt.mvp.entity.UpLoadUserIconBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;

/**
 * @describe 设置
 */

public class SettingPresenter extends BasePresenter<SettingContract.SettingView, SettingContract.SettingModel> {

    /**
     * The presenter creates its own SettingModel and passes it with the view to BasePresenter; the
     * handlers below reach them as mModel and mView.
     */
    public SettingPresenter(SettingContract.SettingView mView) {
        super(new SettingModel(), mView);
    }

    /**
     * 更改密码
     */
    public void sendChangePwd(String oldPwd, String newPwd, final String uid) {
        // Checks run in order and the first failing one reports its message and returns before any
        // request: empty old password, empty new password, then identical passwords, so old "abc"
        // with new "abc" gives the third message.
        if (TextUtils.isEmpty(oldPwd)) {
            mView.checkUserInfo("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd )) {
            mView.checkUserInfo("请输入新密码");
            return;
        }

        if (newPwd.equals(oldPwd)) {
            mView.checkUserInfo("新密码与旧密码一致，请重新设置");
            return;
        }
        mModel.getChangeUserPwd(oldPwd, newPwd, uid)
                .compose(RxTransformer.transformWithLoading(mView))
                .subscribe(new BaseObserver<PwdBean>() {
                    @Override
                    public void onSuccess(PwdBean baseBean) {
                        // The server message is shown whatever errnum says, so the view gets both
                        // success and failure text through checkUserInfo.
                        String msg = baseBean.getErrmsg();
                        mView.checkUserInfo(msg);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }


    /**
     * 设置性别
     */
    public void sendChangeSex(String sex, final String uid) {
        mModel.getChangeUserSex(sex, uid)
                .compose(RxTransformer.transformWithLoading(mView))
                .subscribe(new BaseObserver<SexBean>() {
                    @Override
                    public void onSuccess(SexBean baseBean) {
                        baseBean.getErrmsg();
                        // After any successful response the view is asked to refresh user info,
                        // without checking errnum.
                        mView.updateUserInfo();
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * 上传图片
     */
    public void upLoadUserIcon(String uid, String path) {
        // An empty or null path does nothing and sends no request.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            //追加参数
            builder.addFormDataPart("token", uid);
            //添加图片
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The image goes in the "attach" part under the file's own name, next to the "token"
            // field that holds the uid.
            builder.addFormDataPart("attach", file.getName(), imageBody);
            // Only the parts list reaches the model, which forwards it as it is.
            List<MultipartBody.Part> parts = builder.build().parts();
            mModel.upLoadUserIcon(parts)
                    .compose(RxTransformer.transform(mView))
                    .subscribe(new BaseObserver<UpLoadUserIconBean>() {
                        @Override
                        public void onSuccess(UpLoadUserIconBean result) {
                            String msg = result.getErrmsg();
                            String resultNum = result.getErrnum();
                            if (resultNum.equals("E00000")) {
                                mView.updateUserInfo();
                            } else {
                                mView.checkUserInfo(msg);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            System.out.println("msg = [" + msg + "]");
                        }
                    });
        }

    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String from, final String uid) {
        mModel.getUserInfo(from, uid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<UserDetailBean>() {
                    @Override
                    public void onSuccess(UserDetailBean result) {
                        String msg = result.getErrmsg();
                        String resultNum = result.getErrnum();
                        // On E00000 the whole bean, not just its data, goes to setUserInfo.
                        if (resultNum.equals("E00000")) {
                            result.getData();

                            mView.setUserInfo(result);
                        } else {
                            mView.checkUserInfo(msg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * Both arguments are passed to the model, which builds the request from the stored version
     * preference.
     */
    public void getVersionInfo(String current_version, String sMobilePhoneSystem){
        mModel.getAppUpdateInfo(current_version, sMobilePhoneSystem)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AppVersionBean>() {
                    @Override
                    public void onSuccess(AppVersionBean appVersionBean) {
                        String resultNum = appVersionBean.getErrnum();
                        String msg = appVersionBean.getErrmsg();
                        if (resultNum.equals("E00000")) {
                            List<AppVersionBean.DataBean> dates = appVersionBean.getData();
                            // Only the first entry of the data list is saved; a null or empty list
                            // leaves the view untouched.
                            if (dates!=null && dates.size()>0){
                                AppVersionBean.DataBean data = dates.get(0);
                                mView.saveVersionInfo(data);
                            }
                        } else {
                            mView.showResult(msg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures reported by BaseObserver reach the view through the same
                        // showResult as server error messages.
                        mView.showResult(msg);
                    }
                });
    }
    /**
     * 退出登录
     */
    public void AppLogout(){
        mModel.getAppLogOut()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<APPLogOutBean>() {
                    @Override
                    public void onSuccess(APPLogOutBean result) {
                        String resultNum = result.getErrnum();
                        String msg = result.getErrmsg();
                        // On success the message is shown first, then AppLogOutSuccess is called;
                        // any other errnum only shows the message.
                        if (resultNum.equals("E00000")) {
                            mView.showResult(msg);
                            mView.AppLogOutSuccess();
                        } else {
                            mView.showResult(msg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showResult(msg);
                    }
                });
    }
}
