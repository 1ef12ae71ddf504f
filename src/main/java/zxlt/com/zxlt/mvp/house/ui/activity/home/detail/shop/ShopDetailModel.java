/*
 * Builds the signed shop detail request: it takes the current time in seconds and the stored
 * "cid", AES-encrypts their concatenation with the shop id, and passes the ciphertext, the seconds
 * and the shop id to the API service.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.shop;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.house.bean.ShopDetailBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ShopDetailModel implements ShopDetailContract.ShopDetailModel {

    @Override
    public Observable<ShopDetailBean> getShopDetailData(String shopId) {
        long time = System.currentTimeMillis();
        String temp = "" + time;
        // Drops the last three digits of the millisecond time to get whole seconds; 12345678 ms
        // becomes "12345".
        String d = temp.substring(0, temp.length() - 3);
        SPUtils spUtils = SPUtils.getInstance();
        String cid = spUtils.getString("cid");
        // Encrypted as cid, then shopId, then seconds, and the same seconds string is sent
        // alongside as d.
        String data = cid + shopId + d;
        String encrypt = AesEncryptionUtil.encrypt(data);
        return mApiService.getShopDetailData(encrypt, d, shopId);
    }
}
