/*
 * Builds the request parameter maps for the content list, home list, follow list, follow-user,
 * like, filter and pinned-placement calls, and returns the Observable from the matching
 * mApiService method without subscribing to it. The three list calls share one signing step: the
 * current time is cut to whole seconds, appended to fid and encrypted with AesEncryptionUtil, and
 * both the seconds and the cipher text go into the map. The other calls send their arguments, or
 * an empty map, as they are.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showcontent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.entity.ZXBeanFiltrateBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.RoofPlacementBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ShowContentModel implements
        ShowContentContract.ShowContentModel  {
    @Override
    public Observable<ZXBean> getZXInfoData(String token, String fid, String typeid, String page, String order) {
        String timestamp = System.currentTimeMillis()+"";
        // Dropping the last three digits of the millisecond count gives whole seconds, so
        // 1234567890123 becomes 1234567890; this same value is sent as "expre", so it matches the
        // string that was encrypted.
        String tm = timestamp.substring(0,timestamp.length()-3);
        // With fid "7" and the seconds above, the text that gets encrypted is "71234567890".
        String strToken = fid + tm;
        String encrypt = AesEncryptionUtil.encrypt(strToken);

        Map<String,String> map = new HashMap<>();
        map.put("fid",fid);
        map.put("typeid",typeid);
        map.put("expre",tm);
        map.put("token",encrypt);
        map.put("p",page);
        map.put("order",order);
        return mApiService.getZxShowInfo(map);
    }

    @Override
    public Observable<ZXBean> getZXInfoDataHome(String token, String fid, String typeid, String page, String order) {
        // Same signing as getZXInfoData, but typeid is left out of the map.
        Map<String,String> map = new HashMap<>();
        String timestamp = System.currentTimeMillis()+"";
        String tm = timestamp.substring(0,timestamp.length()-3);
        String str = fid + tm;
        String encrypt = AesEncryptionUtil.encrypt(str);

        map.put("fid",fid);
        map.put("expre",tm);
        map.put("token",encrypt);
        map.put("p",page);
        map.put("order",order);
        return mApiService.getZxShowInfoHome(map);
    }

    @Override
    public Observable<ZXBean> getZXInfoDataFollow(String token, String fid, String typeid, String page, String order) {
        // Sends neither typeid nor order; only fid, the signing values and the page go into the
        // map.
        Map<String,String> map = new HashMap<>();
        String timestamp = System.currentTimeMillis()+"";
        String tm = timestamp.substring(0,timestamp.length()-3);
        String str = fid + tm;
        String encrypt = AesEncryptionUtil.encrypt(str);
        map.put("fid",fid);
        map.put("expre",tm);
        map.put("token",encrypt);
        map.put("p",page);
        return mApiService.getZxShowInfoFollow(map);
    }

    @Override
    public Observable<AttentionStatusBean> getUserStatus(String token, String op, String fuid) {
        Map<String,String> map = new HashMap<>();
        map.put("token","");
        map.put("op",op);
        map.put("fuid",fuid);
        return mApiService.getUserStatus(map);
    }



    @Override
    public Observable<AttentionStatusBean> getZanStatus(String token,String op, String type, String tid,String pid) {
        Map<String,String> map = new HashMap<>();
        map.put("token","");
        map.put("op",op);
        map.put("type",type);
        map.put("tid",tid);
        map.put("pid",pid);
        return mApiService.getZan(map);
    }

    @Override
    public Observable<ZXBeanFiltrateBean> getZxInfoFiltrateData() {
        HashMap<String, String> map = new HashMap<>();
        return mApiService.getZxFilter(map);
    }

    @Override
    public Observable<RoofPlacementBean> getRoofPlacementData() {
        HashMap<String, String> map = new HashMap<>();
        return mApiService.getRoofPlacement(map);
    }
}
