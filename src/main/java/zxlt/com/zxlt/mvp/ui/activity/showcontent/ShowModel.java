/*
 * Builds the request parameters for the show screen's server calls and returns the API service's
 * observables for the presenter to subscribe to. The content-list call is the only one that
 * computes a timestamp and token itself. The other three calls put fixed or passed-in values into
 * a map, and the filter call sends an empty map.
 */
package zxlt.com.zxlt.mvp.ui.activity.showcontent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.entity.ZXBeanFiltrateBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ShowModel implements ShowContract.ShowModel {
    @Override
    public Observable<ZXBean> getZXInfoData(String op, String fid, String typeid, String page) {

        // timestamp in seconds
        String expre = System.currentTimeMillis() + "";
        // Dropping the last three characters of the millisecond count turns it into whole seconds,
        // e.g. "5123" becomes "5".
        expre = expre.substring(0, expre.length() - 3);
        // The token is the AES encryption of fid joined directly to the seconds string, e.g. fid
        // "7" and expre "5" encrypt "75".
        String token = AesEncryptionUtil.encrypt(fid + expre);


        Map<String, String> map = new HashMap<>();
        map.put("fid", fid);
        map.put("typeid", typeid);
        map.put("expre", expre);
        map.put("token", token);
        // The page argument is sent under the key "p".
        map.put("p", page);
        return mApiService.getZxShowInfo(map);
    }

    @Override
    public Observable<AttentionStatusBean> getUserStatus(String token, String op, String fuid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("op", op);
        map.put("fuid", fuid);
        return mApiService.getUserStatus(map);
    }

    @Override
    public Observable<AttentionStatusBean> getZanStatus(String token, String op, String type, String tid, String pid, String expre) {
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("op", op);
        map.put("type", type);
        map.put("tid", tid);
        map.put("pid", pid);
        return mApiService.getZan(map);
    }

    @Override
    public Observable<ZXBeanFiltrateBean> getZxInfoFiltrateData() {
        // No parameters are added, so the filter request carries an empty map.
        HashMap<String, String> params = new HashMap<>();
        return mApiService.getZxFilter(params);
    }
}
