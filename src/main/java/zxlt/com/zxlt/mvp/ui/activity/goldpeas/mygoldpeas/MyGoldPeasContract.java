/*
 * Declares the two sides of the gold-bean screen: a model that returns the balance request as an
 * Observable, and a view that receives the data or a message.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.mygoldpeas;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.MyJdBean;

public interface MyGoldPeasContract {
    interface MyGoldPeasModel extends BaseModel {
        Observable<MyJdBean> getMyJdData();
    }

    interface MyGoldPeasView extends BaseView {
        void showMessage(String message);

        void bindMyJdData(MyJdBean.DataBean data);

    }
}
