/*
 * Builds the signed network calls for creating and editing a shop listing. The two calls without a
 * listing id sign themselves: the current time, cut to whole seconds, is combined with the user's
 * uid (and, for publishing, the subclass) and encrypted by AesEncryptionUtil, and the token is
 * sent together with that same time string. The two calls keyed by a listing id get their pair
 * from TokenParamsUtils instead. Each method only returns the Observable from the API service;
 * subscribing and reading the reply are left to the caller.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.shop;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.house.bean.PublishHouseBean;
import zxlt.com.zxlt.mvp.house.bean.ShopOptionBean;
import zxlt.com.zxlt.mvp.house.bean.ShopPublishEditBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ShopPublishModel implements ShopPublishContract.ShopPublishModel {
    @Override
    public Observable<ShopOptionBean> getShopOptionData() {
        String uid = UidUtils.getUid();

        // Dropping the last three digits turns milliseconds into seconds, for example
        // 1234567890123 becomes 1234567890; this exact string is both encrypted into the token and
        // passed as the time argument beside it.
        String time = System.currentTimeMillis() + "";
        int startIndex = 0;
        int endIndex = time.length() - 3;
        time = time.substring(startIndex, endIndex);

        String token = AesEncryptionUtil.encrypt(uid + time);

        return mApiService.getShopOptionData(token, time);
    }

    @Override
    public Observable<PublishHouseBean> publishShopHouse(String subclass, List<String> tagIds, List<String> facilityIds, List<String> indoorImgs, List<String> appearanceImgs, List<String> trafficImgs, List<String> planImgs, Map<String, String> map) {
        String uid = UidUtils.getUid();

        String time = System.currentTimeMillis() + "";
        int startIndex = 0;
        int endIndex = time.length() - 3;
        time = time.substring(startIndex, endIndex);

        // The publish signature also covers subclass, so it must be built from the same subclass
        // value that is sent.
        String token = AesEncryptionUtil.encrypt(uid + subclass + time);

        return mApiService.publishShopHouse(token, time, subclass, tagIds, facilityIds, indoorImgs, appearanceImgs, trafficImgs, planImgs, map);
    }

    @Override
    public Observable<ShopPublishEditBean> getShopPublishEditData(String id) {
        // Index 0 is passed as the token and index 1 in the slot the other methods fill with the
        // time; here both are derived from the listing id rather than from the uid and the clock.
        String[] tokenExpreByUid = TokenParamsUtils.getTokenAndExpreByUid(id);
        return mApiService.getShopPublishEditData(tokenExpreByUid[0], tokenExpreByUid[1],id);
    }

    @Override
    public Observable<PublishHouseBean> publishEditShopHouse(String id, String subclass, List<String> tagIds, List<String> facilityIds, List<String> indoorImgs, List<String> appearanceImgs, List<String> trafficImgs, List<String> planImgs, Map<String, String> map) {
        String[] tokenExpreByUid = TokenParamsUtils.getTokenAndExpreByUid(id);
        return mApiService.publishEditShopHouse(tokenExpreByUid[0], tokenExpreByUid[1],id, subclass, tagIds, facilityIds, indoorImgs, appearanceImgs, trafficImgs, planImgs, map);
    }


}
