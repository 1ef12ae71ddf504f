/*
 * Fetches one page of shop home data, sending an encrypted string built from the stored cid, the
 * word shop and the current time in seconds.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home.shop;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;

import java.util.Map;

import zxlt.com.zxlt.mvp.house.bean.ShopHomeBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ShopContentFragmentModel implements ShopContentFragmentContract.ShopContentModel {
    @Override
    public Observable<ShopHomeBean> getShopHomeData(String page, Map<String, String> paramsMap) {

        // Dropping the last three digits turns milliseconds into seconds, so 1234567890123 becomes
        // 1234567890; this key is also sent in clear.
        String key = System.currentTimeMillis() + "";
        key = key.substring(0, key.length() - 3);

        String cid = SPUtils.getInstance().getString("cid");
        String data = cid + "shop" + key;// cid + realm + timestamp
        return mApiService.getShopHomeData(AesEncryptionUtil.encrypt(data), key, page, paramsMap);
    }
}
