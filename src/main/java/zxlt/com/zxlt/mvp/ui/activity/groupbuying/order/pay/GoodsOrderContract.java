/*
 * Pairs the network requests of the goods checkout with the view callbacks that receive their
 * results. Those requests are fetching details by tid or oid, creating an order, updating an
 * order's delivery info, and fetching payment parameters. Each model call returns an RxJava
 * Observable of the server response, and each view method receives the unwrapped result or a
 * message to show.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.pay;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsOrderBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsTransactionBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPayBean;

public interface GoodsOrderContract {
     interface GoodsOrderModel extends BaseModel {
        Observable<GoodsOrderBean> postGoodsPayDetail(String tid, String oid);
        /**
         * The amount and price arrive as strings, exactly as displayed on screen.
         */
        Observable<GoodsTransactionBean> postGoodsTransaction(String tid, String delivery, String amount, String price, String mobile, String remark, String address);

        Observable<BaseResponse> postGoodsModifyAddress(String oid,String delivery,String mobile,String remark,String address);

        Observable<RewardPayBean> postGoodsPay(String oid);
    }

     interface GoodsOrderView extends BaseView {
        void showMessage(String msg);
        void bindGoodsPayDetail(GoodsOrderBean.DataBean dataBean);
        void bindGoodsOid(String oid);

        void bindModifyAddress();

        void bindGoodsPay(RewardPayBean.DataBean dataBean);
    }
}
