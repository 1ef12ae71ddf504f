/*
 * Builds parameter maps for the content screen's requests and hands them to mApiService, which
 * returns each response as an Observable. The two getZXInfoDataHome overloads add a timestamped,
 * encrypted token to a paged list request and choose one of three endpoints by kind. The other
 * methods pass their arguments through under fixed keys.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.entity.ZXBeanFiltrateBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.ActiveListBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.PlateRoofPlacementBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.RoofPlacementBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ShowContentModel001 implements ShowContentContract001.ShowContentModel001 {
    @Override
    public Observable<ActiveListBean> getActiveListData(String fid) {
        Map<String,String> map = new HashMap<>();
        map.put("fid",fid);
        return mApiService.getActiveList(map);
    }

    //屋顶分类
    @Override
    public Observable<RoofPlacementBean> getRoofPlacementData() {
        // Sent with an empty parameter map; getZxInfoFiltrateData below does the same.
        HashMap<String,String> map = new HashMap<>();
        return mApiService.getRoofPlacement(map);
    }

    @Override
    public Observable<PlateRoofPlacementBean> getPlateRoofPlacement(String fid) {
        Map<String,String> map = new HashMap<>();
        map.put("fid",fid);
        return mApiService.getPlateRoofPlacement(map);
    }

    //资讯的筛选项
    @Override
    public Observable<ZXBeanFiltrateBean> getZxInfoFiltrateData() {
        HashMap<String,String> map = new HashMap<>();
        return mApiService.getZxFilter(map);
    }

    //首页资讯数据
    @Override
    public Observable<ZXBean> getZXInfoDataHome(String fid, String typeId, String p, String order, String kind) {
        Map<String, String> maps = new HashMap<>();
        // expre is the current time with its last three digits removed, which turns milliseconds
        // into seconds; for example, 12345678 becomes 12345.
        String currentTime = System.currentTimeMillis() + "";
        String expre = currentTime.substring(0, currentTime.length() - 3);
        // The token is fid followed by expre, encrypted with AesEncryptionUtil. For fid "2" and
        // expre "12345", the text "212345" is encrypted, and both plain values are sent alongside
        // it.
        String token = fid + expre;
        String finalToken = AesEncryptionUtil.encrypt(token);

        maps.put("fid", fid);
        maps.put("expre", expre);
        maps.put("token", finalToken);
        maps.put("p", p);

        // kind "1" calls getZxShowInfoHome with order added. kind "2" calls getZxShowInfoFollow
        // with only fid, expre, token and p. Any other kind calls getZxShowInfo with typeid and
        // order, so typeId is used only in that case.
        switch (kind){
            case "1":
                maps.put("order", order);
                return mApiService.getZxShowInfoHome(maps);
            case "2":
                return mApiService.getZxShowInfoFollow(maps);
            default:
                maps.put("typeid", typeId);
                maps.put("order", order);
                return mApiService.getZxShowInfo(maps);
        }


    }

    @Override
    public Observable<ZXBean> getZXInfoDataHome(String fid, String typeId, String p, String order, String kind, String starttime, String endtime) {
        Map<String, String> maps = new HashMap<>();
        String currentTime = System.currentTimeMillis() + "";
        String expre = currentTime.substring(0, currentTime.length() - 3);
        String token = fid + expre;
        String finalToken = AesEncryptionUtil.encrypt(token);

        maps.put("fid", fid);
        maps.put("expre", expre);
        maps.put("token", finalToken);
        maps.put("p", p);

        // start and end are added for kind "1" and the default case but not for kind "2", which
        // sends only fid, expre, token and p.
        switch (kind){
            case "1":
                maps.put("order", order);
                maps.put("start", starttime);
                maps.put("end", endtime);
                return mApiService.getZxShowInfoHome(maps);
            case "2":
                return mApiService.getZxShowInfoFollow(maps);
            default:
                maps.put("typeid", typeId);
                maps.put("order", order);
                maps.put("start", starttime);
                maps.put("end", endtime);
                return mApiService.getZxShowInfo(maps);
        }
    }

    @Override
    public Observable<AttentionStatusBean> getUserStatus(String op, String fuid) {
        // op and fuid are passed unchanged under keys of the same names.
        Map<String,String>maps = new HashMap<>();
        maps.put("token","");
        maps.put("op",op);
        maps.put("fuid",fuid);
        return mApiService.getUserStatus(maps);
    }

    @Override
    public Observable<AttentionStatusBean> getZanStatus(String op, String type, String tid, String pid) {
        // op, type, tid and pid are passed unchanged under keys of the same names to getZan.
        Map<String,String>maps = new HashMap<>();
        maps.put("token","");
        maps.put("op",op);
        maps.put("type",type);
        maps.put("tid",tid);
        maps.put("pid",pid);
        return mApiService.getZan(maps);
    }
}
