package zxlt.com.zxlt.mvp.house.ui.activity.publish.resold;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.house.bean.PublishHouseBean;
import zxlt.com.zxlt.mvp.house.bean.ResoldOptionBean;
import zxlt.com.zxlt.mvp.house.bean.ResoldPublishEditBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

/**
 * Signs each request before passing it to mApiService. The options call and new-publish calls
 * build the token from the current user's uid. The edit calls use TokenParamsUtils with the house
 * id they are given.
 */
public class ResoldPublishModel implements ResoldPublishContract.ResoldPublishModel {
    @Override
    public Observable<ResoldOptionBean> getResoldOptionData() {
        String content = UidUtils.getUid();
        long time = System.currentTimeMillis();
        String s = time + "";
        // Dropping the last three digits turns milliseconds into whole seconds. For example,
        // 1234567890123 becomes "1234567890". The token encrypts the uid followed by this string,
        // and the same string is also sent alongside it.
        String s1 = s.substring(0, s.length() - 3);
        String token = AesEncryptionUtil.encrypt(content + s1);
        return mApiService.getResoldOptionData(token, s1);
    }

    @Override
    public Observable<PublishHouseBean> publishResoldHouse(List<String> tagIds, List<String> roomImgs, List<String> hallImgs,
                                                           List<String> kitchenImgs, List<String> toiletImgs,
                                                           List<String> appearanceImgs, List<String> peripheryImgs, List<String> planImgs,
                                                           Map<String, String> map) {
        String content = UidUtils.getUid();
        long time = System.currentTimeMillis();
        String s = time + "";
        String s1 = s.substring(0, s.length() - 3);
        String token = AesEncryptionUtil.encrypt(content + s1);
        // The argument order must match the mApiService signature.
        return mApiService.publishResoldHouse(token, s1, tagIds, roomImgs, hallImgs,
                kitchenImgs, toiletImgs, appearanceImgs, peripheryImgs, planImgs, map);
    }

    @Override
    public Observable<ResoldPublishEditBean> getResendPublishEditData(String houseId) {
        // The first element is sent as the token and the second as the next argument, followed by
        // the house id itself.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid(houseId);
        return mApiService.getResendPublishEditData(tokenAndExpreByUid[0], tokenAndExpreByUid[1], houseId);
    }

    @Override
    public Observable<PublishHouseBean> publishEditResoldHouse(String houseId, List<String> tagIds, List<String> roomImgs,
                                                               List<String> hallImgs, List<String> kitchenImgs, List<String> toiletImgs,
                                                               List<String> appearanceImgs, List<String> peripheryImgs, List<String> planImgs,
                                                               Map<String, String> map) {
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid(houseId);
        return mApiService.publishEditResoldHouse(tokenAndExpreByUid[0], tokenAndExpreByUid[1], houseId,
                tagIds, roomImgs, hallImgs, kitchenImgs, toiletImgs, appearanceImgs, peripheryImgs,
                planImgs, map);
    }
}
