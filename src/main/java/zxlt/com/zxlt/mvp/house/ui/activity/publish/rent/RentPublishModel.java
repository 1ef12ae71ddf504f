/*
 * Builds the authenticated network calls behind the rent-publish screen: loading option lists,
 * submitting a new rental listing, loading an existing listing for editing, and resubmitting it.
 * Each method computes a token and a time value and passes them, along with its own arguments, to
 * the API service. It returns that Observable without subscribing to it. The first two methods
 * build the token inline, and the edit methods get the pair from TokenParamsUtils.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.rent;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.house.bean.PublishHouseBean;
import zxlt.com.zxlt.mvp.house.bean.RentOptionBean;
import zxlt.com.zxlt.mvp.house.bean.RentPublishEditBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class RentPublishModel implements RentPublishContract.RentPublishModel{

    @Override
    public Observable<RentOptionBean> getResoldOptionData() {
        // The token is the AES encryption of the user id followed by the current time in seconds,
        // and the server receives both the token and that time string.
        String uid = UidUtils.getUid();
        String tokenTime = System.currentTimeMillis() + "";
        // Dropping the last three digits of the millisecond string leaves whole seconds; for
        // example, 1234567890123 becomes 1234567890.
        tokenTime = tokenTime.substring(0, tokenTime.length() - 3);
        String s = uid + tokenTime;
        String token = AesEncryptionUtil.encrypt(s);
        return mApiService.getRentOptionData(token, tokenTime);
    }

    @Override
    public Observable<PublishHouseBean> publishRentHouse(List<String> tagIds, List<String> facilityIds, List<String> roomImgs, List<String> hallImgs, List<String> kitchenImgs, List<String> toiletImgs, List<String> appearanceImgs, List<String> peripheryImgs, List<String> planImgs, Map<String, String> map) {
        String uid = UidUtils.getUid();
        String tokenTime = System.currentTimeMillis() + "";
        tokenTime = tokenTime.substring(0, tokenTime.length() - 3);
        String s = uid + tokenTime;
        String token = AesEncryptionUtil.encrypt(s);
        // The nine picture lists and the map are passed on unchanged and in this order.
        return mApiService.publishRentHouse(token, tokenTime, tagIds, facilityIds, roomImgs, hallImgs, kitchenImgs, toiletImgs, appearanceImgs, peripheryImgs, planImgs, map);
    }

    @Override
    public Observable<RentPublishEditBean> getRentPublishEditData(String entrust_id) {
        // Index 0 is sent as the token and index 1 as the time value, and the array is built from
        // entrust_id, not from the user id.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid(entrust_id);
        return mApiService.getRentPublishEditData(tokenAndExpreByUid[0], tokenAndExpreByUid[1], entrust_id);
    }

    @Override
    public Observable<PublishHouseBean> putlishEditRentHouse(String entrust_id, List<String> tagIds, List<String> facilityIds, List<String> roomImgs, List<String> hallImgs, List<String> kitchenImgs, List<String> toiletImgs, List<String> appearanceImgs, List<String> peripheryImgs, List<String> planImgs, Map<String, String> map) {
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid(entrust_id);
        // It uses the same token pair as getRentPublishEditData, with entrust_id also sent as its
        // own argument ahead of the lists.
        return mApiService.publishEditRentHouse(tokenAndExpreByUid[0], tokenAndExpreByUid[1], entrust_id, tagIds, facilityIds, roomImgs, hallImgs, kitchenImgs, toiletImgs, appearanceImgs, peripheryImgs, planImgs, map);
    }
}
