/*
 * Drives the group-buying home screen. Each request method asks the model for an observable,
 * composes it through RxTransformer with the view, and subscribes a BaseObserver that reports the
 * outcome back to the view. A response whose errnum is exactly "E00000" counts as success and its
 * payload is bound to the view. Any other errnum shows the server's errmsg, and a transport
 * failure shows the failure message.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.home;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GroupBuyingHomeBean;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;

public class GroupBuyingHomePresenter extends BasePresenter<GroupBuyingHomeContract
        .GroupBuyingHomeView
        , GroupBuyingHomeContract.GroupBuyingHomeModel> {
    public GroupBuyingHomePresenter(GroupBuyingHomeContract.GroupBuyingHomeView iView) {
        // A new model is built for each presenter and passed to the base class with the view; the
        // request methods below reach them as mModel and mView.
        super(new GroupBuyingHomeModel(), iView);
    }

    /**
     * 请求团购首页
     */
    public void postGroupBuyingHome(String pid, String id, final String page) {
        mModel.postGroupBuyingHome(pid, id, page)
                .compose(RxTransformer.<GroupBuyingHomeBean>transform(mView))
                .subscribe(new BaseObserver<GroupBuyingHomeBean>() {
                    @Override
                    public void onSuccess(GroupBuyingHomeBean groupBuyingHomeBean) {
                        // The constant is on the left, so a null errnum falls to the else branch
                        // instead of throwing.
                        if ("E00000".equals(groupBuyingHomeBean.getErrnum())) {

                            // Only the data part is bound here, whereas postClassifyData hands the
                            // whole bean to the view.
                            mView.bindGroupBuyingData(groupBuyingHomeBean.getData());
                        } else {
                            mView.showMessage(groupBuyingHomeBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }

    /**
     * 请求分类结果
     */
    public void postClassifyData(final String pid) {
        mModel.postClassifyData(pid)
                .compose(RxTransformer.<TradeClassBean>transform(mView))
                .subscribe(new BaseObserver<TradeClassBean>() {
                    @Override
                    public void onSuccess(TradeClassBean tradeClassBean) {
                        if ("E00000".equals(tradeClassBean.getErrnum())) {
                            mView.bindClassifyData(tradeClassBean);
                        } else {
                            mView.showMessage(tradeClassBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }
}
