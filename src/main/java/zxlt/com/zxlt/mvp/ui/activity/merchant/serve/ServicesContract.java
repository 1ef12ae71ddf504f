/*
 * Declares the services screen's model and view: the model fetches a uid's services and posts a
 * new order of ids, and the view receives the list, messages and the end of reordering.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.serve;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BaseResponse;

public interface ServicesContract {

    interface ServicesModel extends BaseModel {
        Observable<ServicesBean> getYellowServices(String uid);

        Observable<BaseResponse> postPositionServices(List<String> orderList);
    }

    interface ServicesView extends BaseView {
        void bindServicesData(ServicesBean servicesBean);

        void showMessage(String message);

        void bindChangePositionSuccess();
    }
}
