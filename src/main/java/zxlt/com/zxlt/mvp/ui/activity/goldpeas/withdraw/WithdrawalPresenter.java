/*
 * Loads withdrawal data and submits withdrawal requests for the screen. Each model Observable
 * passes through RxTransformer.transform bound to the view before it is subscribed. A response
 * whose errnum is "E00000" goes to the matching bind method; any other errnum shows the server's
 * errmsg. Transport errors reach onFailure, which does nothing in either call.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw;

import android.util.Log;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.WithdrawalBean;

public class WithdrawalPresenter extends BasePresenter<WithdrawalContract.WithdrawalView,
        WithdrawalContract.WithdrawalModel> {

    /**
     * Package-private, and creates its own WithdrawalModel, so only classes in this package
     * construct it.
     */
    WithdrawalPresenter(WithdrawalContract.WithdrawalView view) {
        super(new WithdrawalModel(),view);
    }

    /**
     * 获取数据
     */
    public void getWithDataInfo(){
        mModel.getWithdrawalData()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<WithdrawalBean>() {
                    @Override
                    public void onSuccess(WithdrawalBean withdrawalBean) {
                        // Only an exact "E00000" counts as success; a null errnum falls through to
                        // the message branch.
                        if ("E00000".equals(withdrawalBean.getErrnum())){
                            mView.bindWithdrawalData(withdrawalBean.getData());
                        }else {
                            mView.showMessage(withdrawalBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });

    }

    /**
     * 申请提现
     * @param amout 提现金额
     */
    public void applyWithdrawal(String amout) {
        // Called both from the apply button and from the event handler, with the chosen list
        // item's amount string passed through unchanged.
        Log.i("devlog", "applyWithdrawal interface: ");
        mModel.applyWithdrawal(amout)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if ("E00000".equals(baseResponse.getErrnum())){
                            mView.bindApplyWithdrawalData();
                        }else {
                            mView.showMessage(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
    }


}
