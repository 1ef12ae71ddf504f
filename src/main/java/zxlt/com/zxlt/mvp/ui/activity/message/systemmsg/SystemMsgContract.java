/*
 * Defines the two sides the system-message presenter joins: a view that receives notification data
 * and result messages, and a model that returns Observables for the notification list and for one
 * user's details.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.systemmsg;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;

public interface SystemMsgContract {
    interface SystemMsgView extends BaseView {
        void setDataToView(List<SystemNotificationListBean.DataBean> data);
        void showResult(String message);
    }

    interface SystemMsgModel extends BaseModel {
        /**
         * All parameters, including the page number, are passed as strings.
         */
        Observable<SystemNotificationListBean> getSystemMessage(String token, String id, String page);
        Observable<UserDetailBean> getUserInfo(String token , String uid);
    }
}
