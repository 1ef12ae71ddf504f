/*
 * Binds one row of the user's group-buying order list: the picture (tapping it opens the goods
 * detail screen by tid), title, amount and price, then controls chosen by the row's displayorder.
 * For "0" it shows the modify-address and pay buttons and a countdown. When the countdown ends, it
 * auto-refreshes the owning fragment's refresh layout. The pay button posts the oid to
 * postGoodsPay and, on errnum "E00000", copies the returned fields into a WeChat PayReq and sends
 * it through the WeChat SDK. Every other status hides those controls and shows a time line
 * instead.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.my;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.MyGroupBuyingOrderBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails.GoodsDetailsActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.pay.GoodsOrderActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPayBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;

public class MyGroupBuyingOrderAdapter extends BGARecyclerViewAdapter<MyGroupBuyingOrderBean.DataBean> {

    /**
     * Held so that a countdown reaching zero can reach the fragment's mRefreshLayout field
     * directly.
     */
    private MyGroupBuyingOrderFragment mFragment;

    public MyGroupBuyingOrderAdapter(RecyclerView recyclerView, MyGroupBuyingOrderFragment fragment) {
        super(recyclerView, R.layout.item_my_group_buying_order);
        mFragment = fragment;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MyGroupBuyingOrderBean.DataBean bean) {
        ImageView content = helper.getImageView(R.id.iv_content_item_my_group_buying_order);
        GlideLoadPictureUtils.loadPicture(mContext, bean.getImg(), content, 3, GlideRoundedCornersTransform.CornerType.ALL);
        // Listeners are set on every bind, replacing the previous one, so a recycled row always
        // acts on the bean it currently shows.
        content.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("tid", bean.getTid());
            ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
        });
        helper.setText(R.id.tv_title_item_my_group_buying_order, bean.getSubject());
        helper.setText(R.id.tv_sales_item_my_group_buying_order, "× " + bean.getAmount());
        helper.setText(R.id.tv_price_item_my_group_buying_order, bean.getPrice());
        CountdownView countdownView = helper.getView(R.id.count_down_item_my_group_buying_order);
        // displayorder must not be null, because a Java switch on a null String throws
        // NullPointerException.
        switch (bean.getDisplayorder()) {
            case "0":
                helper.setVisibility(R.id.tv_modify_address_item_my_group_buying_order, View.VISIBLE);
                helper.setVisibility(R.id.tv_pay_item_my_group_buying_order, View.VISIBLE);
                helper.setVisibility(R.id.tv_times_item_my_group_buying_order, View.GONE);
                countdownView.setVisibility(View.VISIBLE);
                // dateline and now_time are in seconds and both come from the server, so the
                // remaining time does not depend on the device's date; only the time since the row
                // arrived is taken off, so a row bound again counts on. For example, dateline 1600
                // and now_time 1000 give 600000 ms, a ten-minute countdown, and 360000 ms four
                // minutes later.
                countdownView.start(bean.getDateline() * 1000L - (bean.getNow_time()) * 1000L - (SystemClock.elapsedRealtime() - bean.getReceivedAt()));
                // At zero the whole list is refreshed, so the server's updated status replaces
                // this row instead of leaving a stale pay button.
                countdownView.setOnCountdownEndListener(cv -> {
                    mFragment.mRefreshLayout.autoRefresh();
                });

                helper.getView(R.id.tv_modify_address_item_my_group_buying_order).setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("oid", bean.getOid());
                    bundle.putBoolean("isModify", true);
                    ActivityUtils.startActivity(bundle, GoodsOrderActivity.class);
                });

                helper.getView(R.id.tv_pay_item_my_group_buying_order).setOnClickListener(view -> {
                    // The token fields come from TokenParamsUtils keyed by this order's oid, and
                    // the oid itself is added as a plain parameter.
                    Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(bean.getOid()));
                    params.put("oid", bean.getOid());
                    // The transformer is used without a view, so no loading or lifecycle hooks of
                    // a screen are involved; results appear only as toasts or the payment request.
                    ApiEngine.getInstance().getApiService().postGoodsPay(params)
                            .compose(RxTransformer.transform())
                            .subscribe(new BaseObserver<RewardPayBean>() {
                                @Override
                                public void onSuccess(RewardPayBean rewardPayBean) {
                                    if ("E00000".equals(rewardPayBean.getErrnum())) {
                                        RewardPayBean.DataBean dataBean = rewardPayBean.getData();
                                        String appId = Configuration.WX_APP_ID;
                                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
                                        // The server's payment fields are copied unchanged into
                                        // the request, and the app id comes from Configuration.
                                        // This code handles only sending the request; no result
                                        // from the WeChat app is processed here.
                                        PayReq payReq = new PayReq();
                                        payReq.appId = appId;
                                        payReq.partnerId = dataBean.getPartnerid();
                                        payReq.prepayId = dataBean.getPrepayid();
                                        payReq.packageValue = dataBean.getPackageX();
                                        payReq.nonceStr = dataBean.getNoncestr();
                                        payReq.timeStamp = dataBean.getTimestamp();
                                        payReq.sign = dataBean.getSign();
                                        api.sendReq(payReq);
                                    } else {
                                        ToastUtils.showShort(rewardPayBean.getErrmsg());
                                    }
                                }

                                @Override
                                public void onFailure(String errMsg) {
                                    ToastUtils.showShort(errMsg);
                                }
                            });
                });
                break;
            // "1" to "4" fall through to default, so every status other than "0" takes this
            // branch.
            case "1":
            case "2":
            case "3":
            case "4":
            default:
                // Integer.valueOf throws NumberFormatException for a non-numeric displayorder.
                // "2", "3" or "4" show the consumption time, while "1" or any value up to 1 shows
                // the payment time.
                if (Integer.valueOf(bean.getDisplayorder()) > 1) {
                    helper.setText(R.id.tv_times_item_my_group_buying_order, "消费时间  " + bean.getConsumption());
                } else {
                    helper.setText(R.id.tv_times_item_my_group_buying_order, "下单时间  " + bean.getPay_time());
                }

                // Hiding these controls again matters because a recycled row may last have shown
                // status "0" with its buttons and countdown visible.
                helper.setVisibility(R.id.tv_modify_address_item_my_group_buying_order, View.GONE);
                helper.setVisibility(R.id.tv_pay_item_my_group_buying_order, View.GONE);
                helper.setVisibility(R.id.tv_times_item_my_group_buying_order, View.VISIBLE);
                countdownView.setVisibility(View.GONE);
                break;
        }
    }
}
