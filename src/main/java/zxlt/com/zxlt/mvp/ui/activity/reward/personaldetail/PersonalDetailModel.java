/*
 * Builds the form fields for two paged reward-detail requests and returns the API service's
 * observable for each. Both methods send the same five fields and differ only in which service
 * call they make.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.ui.activity.reward.bean.PersonalDetailBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class PersonalDetailModel implements PersonalDetailContract.PersonalDetailModel {


    @Override
    public Observable<PersonalDetailBean> postRewardPersonalDetail(String UID, String rating, String Page) {
        // The caller's strings are sent unchanged, with Page under the short key p. No value is
        // checked for null or empty here.
        Map<String, String> map = new HashMap<>();
        map.put("uid", UID);
        map.put("p", Page);
        map.put("rating", rating);

        // The token pair is derived from the same UID: element 0 is sent as token and element 1 as
        // expre, so the array must hold at least two entries.
        String[] tokenAndExpreByAnyId = TokenParamsUtils.getTokenAndExpreByAnyId(UID);

        map.put("token", tokenAndExpreByAnyId[0]);
        map.put("expre", tokenAndExpreByAnyId[1]);
        return mApiService.postRewardPersonalDetail(map);
    }

    @Override
    public Observable<PersonalDetailBean> postRewardGrabDetail(String UID, String rating, String Page) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UID);
        map.put("p", Page);
        map.put("rating", rating);

        String[] tokenAndExpreByAnyId = TokenParamsUtils.getTokenAndExpreByAnyId(UID);

        map.put("token", tokenAndExpreByAnyId[0]);
        map.put("expre", tokenAndExpreByAnyId[1]);
        return mApiService.postRewardGrabDetail(map);

    }
}
