package zxlt.com.zxlt.mvp.house.ui.activity.home.shoplist;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;

import java.util.Map;

import zxlt.com.zxlt.mvp.house.bean.ShopSubclassBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ShopSubclassListModel implements ShopSubclassListContract.ShopDetailsModel {

    @Override
    public Observable<ShopSubclassBean> getShopSubclassListData(String subclass, String page, Map<String, String> paramMap) {
        // c_time is whole seconds, made by dropping the last three digits of the millisecond
        // clock: "12345678" becomes "12345".
        String timestamp = System.currentTimeMillis()+"";
        String c_time = timestamp.substring(0, timestamp.length() - 3);
        String cid = SPUtils.getInstance().getString("cid");
        // cid, subclass and c_time are joined with no separator before encryption, and the same
        // c_time is sent with the result.
        String key = cid+subclass+c_time;
        String encrypt = AesEncryptionUtil.encrypt(key);
        return mApiService.getShopSubclassListData(encrypt,c_time,subclass,page,paramMap);
    }
}
