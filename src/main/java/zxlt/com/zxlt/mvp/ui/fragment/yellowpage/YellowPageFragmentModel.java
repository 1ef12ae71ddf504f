package zxlt.com.zxlt.mvp.ui.fragment.yellowpage;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.YellowPageBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class YellowPageFragmentModel implements YellowPageFragmentContract.YellowPageModel {
    @Override
    public Observable<TradeClassBean> getTradeClass(String cid) {
        // Drop the last three digits of the millisecond clock to get whole seconds, e.g.
        // 1700000000123 becomes "1700000000". The same ts string is signed and sent, so both must
        // come from this one value.
        String ts = System.currentTimeMillis() + "";
        ts = ts.substring(0, ts.length() - 3);
        // The signed text is cid followed directly by ts, with no separator.
        String originalAESStr = cid + ts;
        String signature = AesEncryptionUtil.encrypt(originalAESStr);
        return mApiService.getTradeClass(signature, ts, cid);
    }

    @Override
    public Observable<YellowPageBean> getYellowPage(String cid, String pageIndex, String pageSize) {
        // Element 0 of the returned array is the token and element 1 its expiry. Both are passed
        // through unchanged.
        String[] tokenAndExpreByCid = TokenParamsUtils.getTokenAndExpreByCid("");
        String oAuthToken = tokenAndExpreByCid[0];
        String oAuthExpires = tokenAndExpreByCid[1];
        return mApiService.getYellowPage(oAuthToken,oAuthExpires, cid, pageIndex, pageSize);
    }

    @Override
    public Observable<YellowPageBean> getYellowClassPage(String cid,String type, String key, String pageIndex, String pageSize, String sortType) {
        String ts = System.currentTimeMillis() + "";
        ts = ts.substring(0, ts.length() - 3);
        // Only cid, key and ts are signed, in that order. type, paging and sortType go out
        // unsigned.
        String originalAESStr = cid + key + ts;
        String signature = AesEncryptionUtil.encrypt(originalAESStr);
        return mApiService.getYellowClassPage(signature, ts, cid, type, key, pageIndex, pageSize, sortType);
    }

    @Override
    public Observable<YellowPageBean> getSearchYellow(String type, String key, String pageIndex, String pageSize) {
        String[] tokenAndExpreByCid = TokenParamsUtils.getTokenAndExpreByCid("");
        String oAuthToken = tokenAndExpreByCid[0];
        String oAuthExpires = tokenAndExpreByCid[1];
        return mApiService.getSearchYellow( oAuthToken,oAuthExpires,type, key, pageIndex, pageSize);
    }
}
