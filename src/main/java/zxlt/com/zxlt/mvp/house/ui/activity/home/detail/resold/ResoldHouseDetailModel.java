/*
 * Sends a signed detail request. The sign is the AES encryption of the stored cid, the building id
 * and a seconds timestamp, and the timestamp is sent with it.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.house.bean.ResoldHouseDetailBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ResoldHouseDetailModel implements ResoldHouseDetailContract.ResoldHouseDetailModel {
    @Override
    public Observable<ResoldHouseDetailBean> getResoldHouseDetailData(String pbuildingid) {
        String ts = System.currentTimeMillis() + "";    //时间戳 10位，毫秒时间戳去掉后三位使用
        // Dropping the last three digits turns the 13-digit millisecond time into a 10-digit
        // seconds value.
        ts=ts.substring(0,ts.length()-3);
        String cid = SPUtils.getInstance().getString("cid");
        // The order cid, then id, then ts is what gets encrypted into the sign.
        String s = cid + pbuildingid + ts;
        String sign = AesEncryptionUtil.encrypt(s);
        return mApiService.getResoldHouseDetailData(sign,ts,pbuildingid);
    }
}
