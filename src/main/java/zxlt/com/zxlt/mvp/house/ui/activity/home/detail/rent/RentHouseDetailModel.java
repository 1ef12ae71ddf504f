/*
 * Builds the rental detail request from the current Unix time in whole seconds. It AES-encrypts
 * the stored "cid" preference, the house id and that time joined together. The cipher text, the
 * time and the id then go to the API service.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.rent;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.house.bean.RentingDetailBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class RentHouseDetailModel implements RentHouseDetailContract.RentHouseDetailModel {
  @Override
  public Observable<RentingDetailBean> getRentHouseDetailData(String houseId) {
    String s = System.currentTimeMillis() + "";
    // timestamp in seconds
    String substring = s.substring(0, s.length() - 3);
    String encrypt = AesEncryptionUtil.encrypt(SPUtils.getInstance().getString("cid") + houseId + substring);
    return mApiService.getRentingDetailData(encrypt, substring, houseId);
  }
}
