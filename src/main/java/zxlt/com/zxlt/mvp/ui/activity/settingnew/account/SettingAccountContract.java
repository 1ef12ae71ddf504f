/*
 * Declares the two sides of the account-settings screen. The model side has eight calls, each
 * returning an RxJava Observable of one response type. The view side takes callbacks that receive
 * data results, status text, update and logout notices.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.account;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.APPLogOutBean;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.PwdBean;
import zxlt.com.zxlt.mvp.entity.SexBean;
import zxlt.com.zxlt.mvp.entity.UpLoadUserIconBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.ui.activity.settingnew.common.CommonSettingBean;

public interface SettingAccountContract {
    interface SettingAccountModel extends BaseModel {
        Observable<AccountBean> getAccountSetting();

        Observable<SexBean> getChangeUserSex(String sex, String token);

        /**
         * The caller must build the multipart parts, including any form fields and the file part,
         * before passing them in.
         */
        Observable<UpLoadUserIconBean> upLoadUserIcon(List<MultipartBody.Part> params);

        Observable<UserDetailBean> getUserInfo(String token, String uid);

        /**
         * Takes the old and new passwords together with the token; the result arrives as a PwdBean
         * through the returned observable.
         */
        Observable<PwdBean> getChangeUserPwd(String oldPassword, String newPassword, String token);

        Observable<APPLogOutBean> getAppLogOut();

        Observable<AppVersionBean> getAppUpdateInfo(String appType, String versionCode);

        Observable<CommonSettingBean> getCommonSetting();
    }

    interface SettingAccountView extends BaseView {

        void setUserInfo(UserDetailBean mData);

        void checkUserInfo(String mData);

        void bindAccountBean(AccountBean.DataBean data);

        void saveVersionInfo(AppVersionBean.DataBean data);//保存版本更新信息

        void showResult(String s);

        void updateUserInfo();

        /**
         * Receives the unwrapped DataBean payload rather than the whole response object, like
         * bindAccountBean and saveVersionInfo.
         */
        void bindCommonBean(CommonSettingBean.DataBean data);

        void AppLogOutSuccess();
    }
}
