/*
 * Builds the request parameter map for the four city-choice calls, hands it to mApiService and
 * returns that Observable unchanged. Every map carries expre, the current time in whole seconds as
 * a string. It also carries token, the result of AesEncryptionUtil.encrypt on that value, or on an
 * argument joined in front of it. The argument, when there is one, is also sent under its own key.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.citychoice;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.ProvinceBean;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.SearchBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.ConfirmBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.RegionBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class CityChoiceModel implements CityChoiceContract.CityChoiceModel {
    @Override
    public Observable<ProvinceBean> getProvinceData() {

        // Cutting the last three digits off the millisecond count gives whole seconds without
        // rounding, so 1234567890123 becomes 1234567890.
        long l = System.currentTimeMillis();
        String millis = "" + l;
        String substring = millis.substring(0,millis.length()-3);
        String encrypt = AesEncryptionUtil.encrypt(substring);
        Map<String,String> map = new HashMap<>();
        map.put("expre",substring);
        map.put("token",encrypt);

        return mApiService.getProvince(map);
    }

    @Override
    public Observable<SearchBean> getSearchData(String search) {

        long l = System.currentTimeMillis();
        String millis = "" + l;
        String substring = millis.substring(0,millis.length()-3);
        String encrypt = AesEncryptionUtil.encrypt(substring);
        Map<String,String> map = new HashMap<>();
        // The search text goes out as-is under dist, but unlike cid and province below it is not
        // part of the token input.
        map.put("dist",search);
        map.put("expre",substring);
        map.put("token",encrypt);

        return mApiService.getSearch(map);
    }

    @Override
    public Observable<ConfirmBean>  getConfirm(String cid){
        long l = System.currentTimeMillis();
        String millis = "" + l;
        String substring = millis.substring(0,millis.length()-3);
        // Here the token covers the argument too: cid 101 at second 1234567890 encrypts the string
        // 1011234567890.
        String encrypt = AesEncryptionUtil.encrypt(cid+substring);
        Map<String,String> map = new HashMap<>();
        map.put("cid",cid);
        map.put("expre",substring);
        map.put("token",encrypt);

        return mApiService.getConfirm(map);
    }

    @Override
    public Observable<RegionBean> getRegionChoiceData(String province) {
        long l = System.currentTimeMillis();
        String millis = "" + l;
        String substring = millis.substring(0,millis.length()-3);
        // Same scheme as getConfirm, with the province string placed in front of the seconds in
        // the token input.
        String encrypt = AesEncryptionUtil.encrypt(province+substring);
        Map<String,String> map = new HashMap<>();
        map.put("province",province);
        map.put("expre",substring);
        map.put("token",encrypt);

        return mApiService.getRegion(map);
    }
}
