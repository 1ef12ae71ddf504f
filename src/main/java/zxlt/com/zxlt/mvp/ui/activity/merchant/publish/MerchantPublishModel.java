/*
 * Builds the network requests behind the publish screen; each method delegates to mApiService and
 * returns its Observable without subscribing. Publish and edit calls prepend the first two values
 * from TokenParamsUtils. The two video calls instead encrypt a string built from the user id and a
 * timestamp with AesEncryptionUtil and send that timestamp with it.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.publish;

import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.ui.activity.merchant.bean.MerchantPublishBean;
import zxlt.com.zxlt.mvp.ui.activity.releases.camera.VoucherBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class MerchantPublishModel implements MerchantPublishContract.MerchantPublishModel {
    @Override
    public Observable<MerchantPublishBean> postMerchantPublish(String company, String subject, String message, List<String> files, String vid) {
        // Elements 0 and 1 of the returned array become the first two request arguments, in that
        // order; an array shorter than two throws.
        final String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();

        return mApiService.postMerchantPublish(tokenAndExpreByUid[0], tokenAndExpreByUid[1], company, subject, message, files, vid);
    }

    @Override
    public Observable<MerchantPublishBean> postEditMerchantPublish(String company, String subject, String message, List<String> files, String vid, String tid) {
        final String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();

        return mApiService.postEditMerchantPublish(tokenAndExpreByUid[0], tokenAndExpreByUid[1], company, subject, message, files, vid, tid);

    }

    @Override
    public Observable<BaseResponse> updateVideoParams(LocalMedia mVideoFile, VoucherBean voucherBean, long mVideoSize, String format, String videoPath) {
        // Millisecond clock as text; cutting the last three characters leaves whole seconds, so a
        // value ending in ...123 loses those three digits.
        String stringTime = System.currentTimeMillis() + "";
        stringTime = stringTime.substring(0, stringTime.length() - 3);
        String videoId = voucherBean.getVideoId();
        // The encrypted result has its line breaks removed before it is sent as a request
        // parameter.
        String md5 = AesEncryptionUtil.encrypt(UidUtils.getUid() + videoId + stringTime).replace("\n", "");
        // A zero height or width from LocalMedia falls back to 800 high or 480 wide, respectively.
        int mVideoHeight = mVideoFile.getHeight() == 0 ? 800 : mVideoFile.getHeight();
        int mVideoWidth = mVideoFile.getWidth() == 0 ? 480 : mVideoFile.getWidth();
        // Integer division truncates milliseconds to whole seconds: a duration of 65400 becomes
        // 65.
        long mVideoDuration = mVideoFile.getDuration() / 1000;

        // All numeric values, including the defaults above, are sent as decimal strings.
        return mApiService.updateVideoParams(md5, stringTime, videoId, mVideoHeight + "", mVideoWidth + "", mVideoSize + "", mVideoDuration + "", format, "29", "1");
    }

    @Override
    public Observable<VoucherBean> getVideoAuth(String filename, String size) {
        String stringTime = System.currentTimeMillis() + "";
        // Unlike updateVideoParams, the timestamp here keeps its milliseconds and line breaks are
        // not stripped from the encrypted value.
        String md5 = AesEncryptionUtil.encrypt(UidUtils.getUid() + "cuv" + stringTime);
        return mApiService.getVideoAuth(md5, stringTime, "cuv", filename, size);
    }
}
