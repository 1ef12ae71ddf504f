/*
 * Builds one house-list request. It encrypts the stored cid, the type and a timestamp in seconds
 * with the AES helper, then passes that string, the timestamp, the type, the page and the filters
 * to the API service.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;

import java.util.Map;

import zxlt.com.zxlt.mvp.house.bean.HouseListBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class HouseListModel implements HouseListContract.HouseListModel {
    @Override
    public Observable<HouseListBean> getHouseListData(String type, String pageFrom, Map<String, String> filters) {
        String timeStamp = System.currentTimeMillis() + "";
        // Dropping the last three digits turns the millisecond count into seconds. For example,
        // "1234567" becomes "1234".
        timeStamp = timeStamp.substring(0, timeStamp.length() - 3);
        String param = SPUtils.getInstance().getString("cid") + type + timeStamp;
        String encryptionStr = AesEncryptionUtil.encrypt(param);
        return mApiService.getHouseListData(encryptionStr, timeStamp, type, pageFrom, filters);
    }
}
