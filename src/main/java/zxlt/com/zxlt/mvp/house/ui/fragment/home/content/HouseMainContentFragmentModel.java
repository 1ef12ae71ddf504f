/*
 * Builds the signed request for one page of house data.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home.content;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.house.bean.HouseHomeDataBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class HouseMainContentFragmentModel implements HouseMainContentFragmentContract.HouseMainContentModel {
    @Override
    public Observable<HouseHomeDataBean> getHouseHomeData(String type, String page) {
        String longValue = ""+System.currentTimeMillis();
        // Drops the last three digits of the millisecond clock to get seconds, so "1234567890123"
        // becomes "1234567890".
        longValue = longValue.substring(0,longValue.length()-3);
        // The token encrypts the stored cid, the type and that same seconds value, which is also
        // sent as its own parameter.
        String token = AesEncryptionUtil.encrypt(SPUtils.getInstance().getString("cid") + type + longValue);
        return mApiService.getHouseHomeData(token, longValue, type, page);
    }
}
