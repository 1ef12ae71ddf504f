/*
 * Builds the signed balance request: it takes the current time in whole seconds, encrypts the user
 * id joined with that time, and passes both to mApiService.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.mygoldpeas;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.entity.MyJdBean;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class MyGoldPeasModel implements MyGoldPeasContract.MyGoldPeasModel {
    @Override
    public Observable<MyJdBean> getMyJdData() {
        String uid = UidUtils.getUid();
        long newDate = System.currentTimeMillis();
        String timeStamps = newDate + "";
        // Dropping the last three digits turns milliseconds into seconds, for example "12345678"
        // becomes "12345".
        String t = timeStamps.substring(0, timeStamps.length() - 3);
        String authorization = AesEncryptionUtil.encrypt(uid + t);
        return mApiService.getMyJdData(authorization, t, "1");
    }
}
