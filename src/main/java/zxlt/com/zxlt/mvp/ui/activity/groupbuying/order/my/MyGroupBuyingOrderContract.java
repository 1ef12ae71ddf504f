/*
 * Contract pairing the screen callbacks and the network calls for the group-buying order list, so
 * the presenter can sit between a view and a model that each see only these methods.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.my;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.MyGroupBuyingOrderBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPayBean;

public interface MyGroupBuyingOrderContract {
    interface MyGroupBuyingView extends BaseView {
        void showMessage(String message);

        void bindGroupBuyingOrderData(MyGroupBuyingOrderBean data);

        void bindGoodsPay(RewardPayBean.DataBean data);
    }

    interface MyGroupBuyingModel extends BaseModel {
        /**
         * All three arguments are strings: the order type, the comment filter and the page number,
         * which the model sends on as request fields.
         */
        Observable<MyGroupBuyingOrderBean> postMyGroupBuyingOrderList(String type, String is_comment, String p);

        Observable<RewardPayBean> postGoodsPay( String anyId);
    }
}
