/*
 * Builds the two signed daily-report requests. Each one takes the current time in whole seconds,
 * encrypts a string built from it, and passes both signature and timestamp to the API service.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.dailyreport;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.entity.DailyReportRewardBean;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class DailyReportModel implements DailyReportContract.DailyReportModel {
    @Override
    public Observable<ScrollDataBean> getScrollData() {
        String timeSecond = System.currentTimeMillis() + "";
        // Dropping the last three digits turns milliseconds into whole seconds, for example
        // "12345678" becomes "12345".
        timeSecond = timeSecond.substring(0, timeSecond.length() - 3);
        // The signed text is the literal "5" followed by the timestamp, and the same "5" is sent
        // as a request parameter.
        String signature = AesEncryptionUtil.encrypt("5" + timeSecond);

        return mApiService.getScrollData(signature, timeSecond, "5");
    }

    @Override
    public Observable<DailyReportRewardBean> getDailyReportBean(String page) {
        String uId = UidUtils.getUid();
        String timeSecond = System.currentTimeMillis() + "";
        timeSecond = timeSecond.substring(0, timeSecond.length() - 3);
        // Here the signed text is the user id followed by the timestamp.
        String signature = AesEncryptionUtil.encrypt(uId + timeSecond);
        return mApiService.getDailyReportData(signature, timeSecond, page);
    }
}
