/*
 * Builds the three signed requests behind the share-article screen. Each request takes the current
 * time in seconds, AES-encrypts a string that ends in those seconds, and passes the cipher text,
 * the seconds and a third value to mApiService.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.sharearticle;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.entity.LotteryChanceBean;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;
import zxlt.com.zxlt.mvp.entity.ShareArticleBean;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ShareArticleModel implements ShareArticleContract.ShareArticleModel {

    @Override
    public Observable<ScrollDataBean> getScrollData() {

        String timestamp = System.currentTimeMillis() + "";
        // Dropping the last three digits turns milliseconds into whole seconds: a value of 1234567
        // becomes "1234".
        String sign = timestamp.substring(0, timestamp.length() - 3);
        // The plaintext starts with the same "4" that is passed as the third argument.
        String data1 = "4" + sign;
        String sign1 = AesEncryptionUtil.encrypt(data1);
        return mApiService.getScrollData(sign1, sign, "4");
    }

    @Override
    public Observable<LotteryChanceBean> getLotteryChanceData() {

        String uid = UidUtils.getUid();
        String timestamp = System.currentTimeMillis() + "";
        String sign = timestamp.substring(0, timestamp.length() - 3);
        // Here the plaintext is "6", then the uid, then the seconds, and "6" is again the third
        // argument.
        String data1 = "6" + uid + sign;
        String sign1 = AesEncryptionUtil.encrypt(data1);
        return mApiService.getLotteryChanceData(sign1, sign, "6");
    }

    @Override
    public Observable<ShareArticleBean> getShareArticleData() {

        String uid = UidUtils.getUid();
        String timestamp = System.currentTimeMillis() + "";
        String sign = timestamp.substring(0, timestamp.length() - 3);
        String data1 = uid + sign;
        String sign1 = AesEncryptionUtil.encrypt(data1);
        // The third argument "1" is the page number, since ShareArticleRecordActivity passes its
        // current page in this same slot.
        return mApiService.getShareArticleData(sign1, sign, "1");
    }
}
