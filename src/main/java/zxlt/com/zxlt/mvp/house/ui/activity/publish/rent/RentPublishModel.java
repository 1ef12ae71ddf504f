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

    /**
     * Loads the option data for the rent form. The token is the AES-encrypted uid followed by the
     * current time in seconds, and the same seconds string is sent beside it.
     */
    @Override
    public Observable<RentOptionBean> getResoldOptionData() {
        String uid = UidUtils.getUid();
        String tokenTime = System.currentTimeMillis() + "";
        // Dropping the last three digits of the millisecond count gives whole seconds, e.g.
        // "1234567890123" becomes "1234567890".
        tokenTime = tokenTime.substring(0, tokenTime.length() - 3);
        String s = uid + tokenTime;
        String token = AesEncryptionUtil.encrypt(s);
        return mApiService.getRentOptionData(token, tokenTime);
    }

    @Override
    public Observable<PublishHouseBean> publishRentHouse(List<String> community_id, List<String> price, List<String> stair, List<String> area, List<String> title, List<String> room_number, List<String> construction, List<String> type, List<String> contact_phone, Map<String, String> aliImgUrls) {
        String uid = UidUtils.getUid();
        String tokenTime = System.currentTimeMillis() + "";
        tokenTime = tokenTime.substring(0, tokenTime.length() - 3);
        String s = uid + tokenTime;
        String token = AesEncryptionUtil.encrypt(s);
        return mApiService.publishRentHouse(token, tokenTime, community_id, price, stair, area, title, room_number, construction, type, contact_phone, aliImgUrls);
    }

    @Override
    public Observable<RentPublishEditBean> getRentPublishEditData(String entrust_id) {
        // Index 0 is sent as the token and index 1 as the time parameter. The helper is given
        // entrust_id, not the uid.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid(entrust_id);
        return mApiService.getRentPublishEditData(tokenAndExpreByUid[0], tokenAndExpreByUid[1], entrust_id);
    }

    @Override
    public Observable<PublishHouseBean> putlishEditRentHouse(String entrust_id, List<String> community_id, List<String> price, List<String> stair, List<String> area, List<String> title, List<String> room_number, List<String> construction, List<String> type, List<String> contact_phone, Map<String, String> aliImgUrls) {
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid(entrust_id);
        return mApiService.publishEditRentHouse(tokenAndExpreByUid[0], tokenAndExpreByUid[1], entrust_id, community_id, price, stair, area, title, room_number, construction, type, contact_phone, aliImgUrls);
    }
}
