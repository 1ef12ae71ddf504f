/*
 * Declares the view and model sides of the system message screen. The model supplies the paged
 * notification list and the message-count reply as Observables, and the view receives the list,
 * the count data and plain text messages.
 */
package zxlt.com.zxlt.mvp.ui.fragment.systemmsg;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.MsgNumberBean;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;

public interface SystemMsgContract {
    interface  SystemMsgView extends BaseView{

        void showMessage(String message);

        void setDataToRecycleView(List<SystemNotificationListBean.DataBean> beanList);

        void setMsgNumber(MsgNumberBean.DataBean dataBean);

    }

    interface  SystemMsgModel extends BaseModel{

         Observable<SystemNotificationListBean> getSystemMessage(String accessToken,String page,String is_all);

        Observable<MsgNumberBean> getMsgNumber();
    }
}
