/*
 * Sets out the goods-details exchange: a model fetches details by tid as an Observable, and a view
 * receives the data, a message, or a sold-out notice.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsDetailsBean;

public interface GoodsDetailsContract {
    interface GoodsDetailsModel extends BaseModel {

        Observable<GoodsDetailsBean> postGoodsDetails(String tid);
    }

    interface GoodsDetailsView extends BaseView {

        void bindGoodsDetailsData(GoodsDetailsBean.DataBean data);

        void showMessage(String message);

        /**
         * The presenter calls this for result code E00021 instead of binding data.
         */
        void showSoldOutDialog(String errmsg);
    }
}
