/*
 * Builds the signed request parameters for both calls and hands them to the API service. Each call
 * sends the id, a seconds timestamp and a token made from both.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.ConfirmBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.RegionBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class RegionChoiceModel implements RegionChoiceContract.RegionChoiceModel {
    @Override
    public Observable<RegionBean> getRegionChoiceData(String cid) {

        String cur_time = System.currentTimeMillis() + "";
        // Drops the last three digits of the milliseconds string to get whole seconds; for
        // example, "12345678" becomes "12345".
        cur_time = cur_time.substring(0, cur_time.length()-3);
        // The token is encrypted from the id joined to that same seconds string, so it matches the
        // "expre" value sent next to it.
        String token = AesEncryptionUtil.encrypt(cid+cur_time);

        Map<String, String> params = new HashMap<>();
        params.put("province", cid);
        params.put("expre", cur_time);
        params.put("token", token);

        return mApiService.getRegion(params);
    }

    @Override
    public Observable<ConfirmBean> getConfirm(String cid) {
        String cur_time = System.currentTimeMillis() + "";
        cur_time = cur_time.substring(0, cur_time.length()-3);
        String token = AesEncryptionUtil.encrypt(cid+cur_time);

        Map<String, String> params = new HashMap<>();
        // The same id is sent under "cid" here, not "province" as in the district request.
        params.put("cid", cid);
        params.put("expre", cur_time);
        params.put("token", token);

        return mApiService.getConfirm(params);
    }
}
