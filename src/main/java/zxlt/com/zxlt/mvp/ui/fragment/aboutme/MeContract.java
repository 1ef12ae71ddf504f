/*
 * Contract for the personal profile screen: the model exposes the app-update check and the
 * user-profile fetch as RxJava Observables, and the view receives the unwrapped data beans,
 * messages, and a no-argument update callback.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.UserInfo;

public interface MeContract {

    public interface MeModel extends BaseModel {
        Observable<AppVersionBean> getAppUpdateInfo(String versionName, String appType);
        Observable<UserInfo> getUserInfoData(String accessToken, String uid);
    }

    public interface MeView extends BaseView {
        void showMessage(String message);

        /**
         * Receives only the inner DataBean, not the whole UserInfo response.
         */
        void setUserInfo(UserInfo.DataBean data);

        void saveVersionInfo(AppVersionBean.DataBean data);

        void saveVersionInfoNew();
    }


}
