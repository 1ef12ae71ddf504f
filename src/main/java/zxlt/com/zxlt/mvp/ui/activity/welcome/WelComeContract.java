/*
 * Pairs the welcome model's obtain request, returned as an Observable, with the two view callbacks
 * the presenter drives: an error message, or the returned item on success.
 */
package zxlt.com.zxlt.mvp.ui.activity.welcome;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.ui.activity.welcome.bean.WelComeBean;
import zxlt.com.zxlt.mvp.ui.activity.welcome.bean.WelComeItemBean;

/**
 * Title：启动页契约类
 */
public interface WelComeContract{

    interface WelComeModel extends BaseModel {
        Observable<WelComeBean> getObtain();
    }

    interface WelComeView extends BaseView {
        void showResult(String result);

        void setObtainData(WelComeItemBean welComeItemBean);
    }
}
