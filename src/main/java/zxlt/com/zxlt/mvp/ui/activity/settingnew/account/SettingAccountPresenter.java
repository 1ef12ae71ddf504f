/*
 * Drives the account settings screen. Each public method asks the model for an Observable, applies
 * an RxTransformer bound to the view and subscribes a BaseObserver whose callbacks push results
 * back to the view. A response counts as success only when its errnum equals "E00000"; other codes
 * and transport failures are mostly reported through showResult or checkUserInfo. Password changes
 * are checked locally before any request. The avatar upload builds its multipart body here before
 * the model forwards it. mModel and mView come from BasePresenter, with the model created in the
 * constructor.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.account;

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
import zxlt.com.zxlt.mvp.ui.activity.settingnew.common.CommonSettingBean;

public class SettingAccountPresenter extends BasePresenter<SettingAccountContract.SettingAccountView, SettingAccountContract.SettingAccountModel> {

    /**
     * AccountPresenter
     *
     * @param view AccountView
     */
    public SettingAccountPresenter(SettingAccountContract.SettingAccountView view) {
        // A new SettingAccountModel is made here, so callers supply only the view.
        super(new SettingAccountModel(), view);
    }

    /**
     * 获取账户的相关信息
     */
    public void getAccountSetting() {
        mModel.getAccountSetting().compose(RxTransformer.<AccountBean>transform(mView)).subscribe(new BaseObserver<AccountBean>() {
            @Override
            public void onSuccess(AccountBean accountBean) {
                // The constant is on the left of equals, so a null errnum takes the error branch
                // and shows errmsg instead of throwing.
                if ("E00000".equals(accountBean.getErrnum())) {
                    mView.bindAccountBean(accountBean.getData());
                } else {
                    mView.showResult(accountBean.getErrmsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Transport or parsing failures arrive as a message and are shown the same way as
                // server errors.
                mView.showResult(msg);
            }
        });
    }

    /**
     * 获取通用设置信息
     */
    public void getCommonSetting() {
        // Same flow as getAccountSetting, but success binds the common settings data through
        // bindCommonBean.
        mModel.getCommonSetting().compose(RxTransformer.<CommonSettingBean>transform(mView)).subscribe(new BaseObserver<CommonSettingBean>() {
            @Override
            public void onSuccess(CommonSettingBean common) {
                if ("E00000".equals(common.getErrnum())) {
                    mView.bindCommonBean(common.getData());
                } else {
                    mView.showResult(common.getErrmsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showResult(msg);
            }
        });
    }

    /**
     * 更改用户密码
     *
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @param token  token userId
     */

    public void sendChangePwd(String oldPwd, String newPwd, String token) {
        // Checks run in order: empty old password, empty new password, then identical passwords.
        // The first match shows its message through checkUserInfo, and no request is sent. For
        // example, old "abc" and new "abc" pass the first two checks and stop at the third.
        if (TextUtils.isEmpty(oldPwd)) {
            mView.checkUserInfo("请输入旧密码");
            return;
        } else if (TextUtils.isEmpty(newPwd)) {
            mView.checkUserInfo("请输入新密码");
            return;
        } else if (newPwd.equals(oldPwd)) {
            mView.checkUserInfo("新密码与旧密码一致，请重新设置");
            return;
        }
        // This write request uses transformWithLoading, while the read requests in this class use
        // transform.
        mModel.getChangeUserPwd(oldPwd, newPwd, token).compose(RxTransformer.<PwdBean>transformWithLoading(mView)).subscribe(new BaseObserver<PwdBean>() {
            @Override
            public void onSuccess(PwdBean pwd) {
                // The server's errmsg is passed to checkUserInfo whatever errnum is, so success
                // and error text reach the view the same way.
                String msg = pwd.getErrmsg();
                mView.checkUserInfo(msg);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 更改用户的性别
     *
     * @param sex   性别
     * @param token token userId
     */
    public void sendChangeSex(String sex, String token) {
        // Each response that reaches onSuccess triggers mView.updateUserInfo so the view can
        // refresh the user's details.
        mModel.getChangeUserSex(sex, token).compose(RxTransformer.<SexBean>transformWithLoading(mView)).
                subscribe(new BaseObserver<SexBean>() {
                    @Override
                    public void onSuccess(SexBean sex) {
                        String msg = sex.getErrmsg();
                        mView.updateUserInfo();

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * 上传用户头像
     *
     * @param token    用户userId
     * @param filePath 用户头像地址
     */
    public void upLoadUserIcon(String token, String filePath) {
        // An empty or null path skips the upload entirely, and the view gets no message.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // The form carries the token as a plain field first, then the file under "attach",
            // with the file's own name as its filename.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", token);
            // RequestBody.create wraps the file as the part body, typed multipart/form-data.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("attach", file.getName(), requestBody);
            // Only the parts list is passed on, so the model's call receives the token and file
            // parts rather than the built body.
            List<MultipartBody.Part> parts = builder.build().parts();
            mModel.upLoadUserIcon(parts).compose(RxTransformer.<UpLoadUserIconBean>transform(mView)).
                    subscribe(new BaseObserver<UpLoadUserIconBean>() {
                        @Override
                        public void onSuccess(UpLoadUserIconBean upLoadUserIconBean) {
                            String msg = upLoadUserIconBean.getErrmsg();
                            // Success asks the view to reload user info; any other code shows
                            // errmsg through checkUserInfo.
                            if (upLoadUserIconBean.getErrnum().equals("E00000"))
                                mView.updateUserInfo();
                            else
                                mView.checkUserInfo(msg);

                        }

                        @Override
                        public void onFailure(String msg) {
                            // Upload failures are printed to standard output and are not shown on
                            // screen.
                            System.out.println("msg = [" + msg + "]");
                        }
                    });
        }

    }


    /**
     * 获取用户的信息
     *
     * @param token 用户userId
     * @param uid   用户id
     */

    public void getUserInfo(String token, String uid) {
        // The model replaces an empty uid with "0" before signing, so this call still sends a
        // request in that case.
        mModel.getUserInfo(token, uid).compose(RxTransformer.<UserDetailBean>transform(mView)).
                subscribe(new BaseObserver<UserDetailBean>() {
                    @Override
                    public void onSuccess(UserDetailBean userDetailBean) {
                        String msg = userDetailBean.getErrmsg();
                        if (userDetailBean.getErrnum().equals("E00000")) {
                            UserDetailBean.DataBean data = userDetailBean.getData();
                            // The whole response bean is handed to setUserInfo, not only its data
                            // part.
                            mView.setUserInfo(userDetailBean);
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
     * 获取版本更新信息
     *
     * @param token Token
     */

    public void getVersionInfo(String token, String ver) {
        mModel.getAppUpdateInfo(token, ver).compose(RxTransformer.<AppVersionBean>transform(mView)).subscribe(new BaseObserver<AppVersionBean>() {
            @Override
            public void onSuccess(AppVersionBean appVersionBean) {
                String errnum = appVersionBean.getErrnum();
                String errmsg = appVersionBean.getErrmsg();
                if (errnum.equals("E00000")) {
                    List<AppVersionBean.DataBean> dataBeans = appVersionBean.getData();
                    // Only the first entry of the data list is saved; with two entries, index 0 is
                    // used. A null or empty list on success leaves the view unchanged.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        AppVersionBean.DataBean dataBean = dataBeans.get(0);
                        mView.saveVersionInfo(dataBean);
                    }
                } else {
                    mView.showResult(errmsg);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showResult(msg);
            }
        });
    }

    /**
     * 注销登录
     */
    public void AppLogout() {
        // On "E00000" the server message is shown first and AppLogOutSuccess is called after it;
        // any other code only shows the message.
        mModel.getAppLogOut().compose(RxTransformer.<APPLogOutBean>transform(mView)).subscribe(new BaseObserver<APPLogOutBean>() {
            @Override
            public void onSuccess(APPLogOutBean appLogOutBean) {
                String errnum = appLogOutBean.getErrnum();
                String errmsg = appLogOutBean.getErrmsg();
                if (errnum.equals("E00000")) {
                    mView.showResult(errmsg);
                    mView.AppLogOutSuccess();
                } else {
                    mView.showResult(errmsg);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Transport failures show their message, as other codes do.
                mView.showResult(msg);
            }
        });
    }
}
