/*
 * Declares both sides of the settings screen contract: a model whose methods each return an RxJava
 * Observable of a response bean, and a view whose callbacks the presenter invokes once those
 * responses arrive. Both nested interfaces have no access modifier, so only code in this package
 * can implement them.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting;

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

/**
 * @describe 账号设置
 */

public class SettingContract {

    interface SettingView extends BaseView {
        //退出登录成功
        void AppLogOutSuccess();

        /**
         * Receives plain message text, used both for local input checks and for server error
         * messages.
         */
        void checkUserInfo(String result);

        /**
         * Gets only one DataBean, the first entry of the server's list.
         */
        void saveVersionInfo(AppVersionBean.DataBean data);

        void setUserInfo(UserDetailBean result);

        void updateUserInfo();

        void showResult(String result);
    }

    interface SettingModel extends BaseModel {
        Observable<APPLogOutBean> getAppLogOut();
        Observable<AppVersionBean> getAppUpdateInfo(String current_version, String sMobilePhoneSystem);
        Observable<UserDetailBean> getUserInfo(String from, String uid);
        Observable<PwdBean> getChangeUserPwd(String oldPwd,String newPwd, String uid);
        Observable<SexBean> getChangeUserSex(String sex, String uid);
        Observable<UpLoadUserIconBean> upLoadUserIcon(List<MultipartBody.Part> parts);
    }
}
