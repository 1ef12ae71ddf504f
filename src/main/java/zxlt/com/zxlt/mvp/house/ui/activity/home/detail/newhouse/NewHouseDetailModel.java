/*
 * Builds a signed request for one house's detail and returns the API call's Observable.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.house.bean.NewHouseDetailBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class NewHouseDetailModel implements NewHouseDetailContract.NewHouseDetailModel {
    @Override
    public Observable<NewHouseDetailBean> getNewHouseDetailData(String houseId) {
        // Turns the current time from milliseconds into seconds by dropping the last three digits,
        // so a 13-digit string becomes 10 digits.
        String ctime = System.currentTimeMillis()+"";
        ctime = ctime.substring(0,ctime.length()-3);
        String cid = SPUtils.getInstance().getString("cid");
        // The signature input is the stored "cid", the house id and the seconds string joined in
        // that order. It is sent through AesEncryptionUtil.encrypt together with the same ctime
        // and houseId.
        String key = cid + houseId + ctime;
        String qkey = AesEncryptionUtil.encrypt(key);
        return mApiService.getNewHouseDetailData(qkey,ctime,houseId);
    }
}
