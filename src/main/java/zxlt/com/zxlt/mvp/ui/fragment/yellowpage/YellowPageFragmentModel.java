/*
 * Builds the four yellow-page network requests for the presenter, each returning an RxJava
 * Observable from mApiService. Trade classes and class pages are signed: a timestamp in whole
 * seconds is appended to chosen parameters, encrypted with AesEncryptionUtil, and both the
 * signature and the timestamp are sent. The general listing and the search instead send a token
 * and expiry taken from TokenParamsUtils. No state is kept between calls.
 */
package zxlt.com.zxlt.mvp.ui.fragment.yellowpage;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.YellowPageBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class YellowPageFragmentModel implements YellowPageFragmentContract.YellowPageModel {
    @Override
    public Observable<TradeClassBean> getTradeClass(String cid) {
        String ts = System.currentTimeMillis() + "";
        // Drops the last three digits of the millisecond clock to get whole seconds, so a 13-digit
        // value like 1234567890123 becomes 1234567890.
        ts = ts.substring(0, ts.length() - 3);
        String originalAESStr = cid + ts;
        // The signed text is cid followed directly by ts, and the same ts string is also sent as
        // its own request parameter.
        String signature = AesEncryptionUtil.encrypt(originalAESStr);
        return mApiService.getTradeClass(signature, ts, cid);
    }

    @Override
    public Observable<YellowPageBean> getYellowPage(String p, String longitude, String latitude) {
        String[] tokenAndExpreByCid = TokenParamsUtils.getTokenAndExpreByCid("");
        // Index 0 of the returned array is the token and index 1 is its expiry.
        String oAuthToken = tokenAndExpreByCid[0];
        String oAuthExpires = tokenAndExpreByCid[1];
        return mApiService.getYellowPage(oAuthToken,oAuthExpires, p, longitude, latitude);
    }

    @Override
    public Observable<YellowPageBean> getYellowClassPage(String pid,String typeId, String order, String p, String longitude, String latitude) {
        String ts = System.currentTimeMillis() + "";
        ts = ts.substring(0, ts.length() - 3);
        // Only pid, order and ts are signed, in that order. typeId, paging and the coordinates go
        // out unsigned.
        String originalAESStr = pid + order + ts;
        String signature = AesEncryptionUtil.encrypt(originalAESStr);
        return mApiService.getYellowClassPage(signature, ts, pid, typeId, order, p, longitude, latitude);
    }

    @Override
    public Observable<YellowPageBean> getSearchYellow(String name, String p, String longitude, String latitude) {
        String[] tokenAndExpreByCid = TokenParamsUtils.getTokenAndExpreByCid("");
        String oAuthToken = tokenAndExpreByCid[0];
        String oAuthExpires = tokenAndExpreByCid[1];
        return mApiService.getSearchYellow( oAuthToken,oAuthExpires,name, p, longitude, latitude);
    }
}
