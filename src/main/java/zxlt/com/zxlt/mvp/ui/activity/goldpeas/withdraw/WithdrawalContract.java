/*
 * Declares the callbacks WithdrawalPresenter drives on the screen and the two model calls it uses:
 * one loads the balance and amount list, the other submits a withdrawal of a chosen amount passed
 * as a string.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.WithdrawalBean;

public interface WithdrawalContract {

    interface WithdrawalView extends BaseView {

        void bindWithdrawalData(WithdrawalBean.DataBean dataBean);

        void bindApplyWithdrawalData();

        void showMessage(String message);
    }

    interface WithdrawalModel extends BaseModel {

        Observable<WithdrawalBean> getWithdrawalData();

        Observable<BaseResponse> applyWithdrawal(String amout);
    }
}
