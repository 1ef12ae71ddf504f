/*
 * Builds the search parameters, "type" fixed to "index" and "srchtxt" set to the key, and returns
 * the API service's Observable for them without subscribing.
 */
package zxlt.com.zxlt.mvp.ui.activity.search;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.UserAndInvitation;

public class SearchModel implements SearchContract.SearchModel {
    @Override
    public Observable<UserAndInvitation> getSearchUserAndInvitation(String seachekey) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "index");
        map.put("srchtxt", seachekey);

        return mApiService.getSearchUserAndInvitation(map);
    }
}
