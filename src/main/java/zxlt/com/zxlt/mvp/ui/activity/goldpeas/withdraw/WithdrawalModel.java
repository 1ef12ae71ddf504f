/*
 * Builds a request token for each withdrawal endpoint and returns the service's Observable. Both
 * calls append the current time in whole seconds to the user id, encrypt the result with
 * AesEncryptionUtil, and send the token together with that same seconds value.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.WithdrawalBean;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class WithdrawalModel implements WithdrawalContract.WithdrawalModel {

    /**
     * 获取提现金额数据
     *
     * @return 提现数据
     */
    @Override
    public Observable<WithdrawalBean> getWithdrawalData() {
        String uid = UidUtils.getUid();
        String time = System.currentTimeMillis() + "";
        // Dropping the last three digits of the millisecond string gives seconds, so
        // "1234567890123" becomes "1234567890".
        String time_random = time.substring(0, time.length() - 3);
        String s = uid + time_random;
        String _token = AesEncryptionUtil.encrypt(s);
        return mApiService.getWithdrawalData(_token, time_random);
    }

    /**
     * 申请提现
     * @param amout 提现金额
     * @return 申请结果
     */
    @Override
    public Observable<BaseResponse> applyWithdrawal(String amout) {
        // Same token scheme as getWithdrawalData, with the amount added as a third argument.
        String uid = UidUtils.getUid();
        String time = System.currentTimeMillis() + "";
        String time_random = time.substring(0, time.length() - 3);
        String s = uid + time_random;
        String _token = AesEncryptionUtil.encrypt(s);
        return mApiService.applyWithdrawal(_token, time_random, amout);
    }
}
