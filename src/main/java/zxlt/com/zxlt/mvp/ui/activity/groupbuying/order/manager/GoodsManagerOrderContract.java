/*
 * Declares the model call that fetches a page of orders to manage as an Observable, and the view
 * callbacks that receive that list or a message.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.manager;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsManagerListBean;

public interface GoodsManagerOrderContract {

    interface GoodsManagerOrderModel extends BaseModel {

        /**
         * All five arguments are strings. The activity's code search passes type "0", an empty
         * settlement and page "1".
         */
        Observable<GoodsManagerListBean> postGoodsManagerOrderList(String type, String keyword, String settlement, String uid, String page);


    }


    interface GoodsManagerOrderView extends BaseView {

        void bindGroupBuyingOrderData(GoodsManagerListBean bean);

        void showMessage(String message);
    }
}
