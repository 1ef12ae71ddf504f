/*
 * Builds the signed request for a house's layout list. The signature encrypts cid + house id +
 * seconds timestamp, and the request sends it together with the same seconds string and the id.
 * Nothing runs until the returned Observable is subscribed.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.house.bean.HouseTypeListBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

/**
 * 户型列表的Model层
 *
 */

public class HouseTypeListModel implements HouseTypeListContract.HouseTypeListModel {
    @Override
    public Observable<HouseTypeListBean> getHouseTypeList(String newHouseId) {
        long millis = System.currentTimeMillis();
        String currentTimeMillis = millis + "";
        // 秒级时间戳
        String substring = currentTimeMillis.substring(0, currentTimeMillis.length() - 3);

        String s1 = AesEncryptionUtil.encrypt(SPUtils.getInstance().getString("cid") + newHouseId + substring);
        return mApiService.getHouseTypeList(s1, substring, newHouseId);
    }
}
