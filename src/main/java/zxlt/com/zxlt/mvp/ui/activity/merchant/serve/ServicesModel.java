/*
 * Builds the request parameters for the services endpoints and returns their Observables without
 * subscribing.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.serve;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ServicesModel implements ServicesContract.ServicesModel {
    @Override
    public Observable<ServicesBean> getYellowServices(String uid) {
        // 获取时间戳
        String timestamp = System.currentTimeMillis() + "";
        String expretime = timestamp.substring(0, timestamp.length() - 3);//去掉时间戳的后三位
        // The token is the AES encryption of the uid followed by the seconds timestamp, and
        // expretime is sent with it; postPositionServices instead takes both values from
        // TokenParamsUtils.
        String token = AesEncryptionUtil.encrypt(uid + expretime);//token
        return mApiService.getYellowServices(token,expretime,uid);
    }

    @Override
    public Observable<BaseResponse> postPositionServices(List<String> orderList) {
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        return mApiService.postPositionServices(tokenAndExpreByUid[0], tokenAndExpreByUid[1],orderList);
    }
}
