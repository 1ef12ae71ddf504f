/*
 * Declares the two sides of the MyFragment screen. MyModel returns RxJava Observables of MyBean,
 * BindWeiXinBean and AppVersionBean. MyView receives each response's DataBean through a matching
 * setter, and receives text through showMessage.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.my;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.BindWeiXinBean;
import zxlt.com.zxlt.mvp.entity.MyBean;

public interface MyContract {

    interface MyView extends BaseView {
        /**
         * 显示信息
         */
        void showMessage(String message);

        void setMyInfo(MyBean.DataBean data);

        void bindWeiXinData(BindWeiXinBean.DataBean data);

        void saveVersionInfo(AppVersionBean.DataBean data);
    }

    interface MyModel extends BaseModel{
        Observable<MyBean> getMyInfo();

        Observable<BindWeiXinBean> getBindWeiXinData();

        /**
         * ver and appType are the only inputs this contract gives for the update request.
         */
        Observable<AppVersionBean> getAppUpdateInfo(String ver, String appType);
    }
}
