/*
 * Turns each checkout request into a string parameter map and passes it to mApiService, returning
 * the resulting Observable unchanged. Every map starts from ParamsUtils.getParams applied to token
 * parameters from TokenParamsUtils. The detail request keys those by uid, and the others key them
 * by the tid or oid in use.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.pay;

import io.reactivex.Observable;

import java.util.Map;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsOrderBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsTransactionBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPayBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class GoodsOrderModel implements GoodsOrderContract.GoodsOrderModel {
    @Override
    public Observable<GoodsOrderBean> postGoodsPayDetail(String tid, String oid) {
        // Both tid and oid are always put. The activity passes one of them as an empty string,
        // which tells the server which lookup to use.
        Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        params.put("tid", tid);
        params.put("oid", oid);
        return mApiService.postGoodsPayDetail(params);
    }

    @Override
    public Observable<GoodsTransactionBean> postGoodsTransaction(String tid, String delivery, String amount, String price, String mobile, String remark, String address) {
        // Token parameters are keyed to the goods id tid, unlike the detail call, which uses the
        // uid.
        Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(tid));
        params.put("tid", tid);
        params.put("delivery", delivery);
        params.put("amount", amount);
        // Price is the total for the chosen quantity, as displayed, not the unit price.
        params.put("price", price);
        params.put("mobile", mobile);
        params.put("remark", remark);
        params.put("address", address);
        return mApiService.postGoodsTransaction(params);
    }

    @Override
    public Observable<BaseResponse> postGoodsModifyAddress(String oid, String delivery, String mobile, String remark, String address) {
        // Token parameters are keyed to the order id. For reach-store orders, mobile and address
        // arrive as empty strings.
        Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(oid));
        params.put("oid", oid);
        params.put("delivery", delivery);
        params.put("mobile", mobile);
        params.put("remark", remark);
        params.put("address", address);
        return mApiService.postGoodsModifyAddress(params);
    }

    @Override
    public Observable<RewardPayBean> postGoodsPay(String oid) {
        // Payment parameters are fetched by oid alone, after the order has been created or
        // updated.
        Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(oid));
        params.put("oid", oid);
        return mApiService.postGoodsPay(params);
    }
}
