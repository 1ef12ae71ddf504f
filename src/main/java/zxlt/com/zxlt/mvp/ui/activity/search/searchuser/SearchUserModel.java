/*
 * Builds the query map, with type fixed to "user", srchtxt set to the key and p set to the page,
 * and hands it to mApiService.getSearchUser.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchuser;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.SearchUser;

public class SearchUserModel implements SearchUserContract.SearchUserModel {
    @Override
    public Observable<SearchUser> getSearchUser(String key, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "user");
        map.put("srchtxt", key);
        map.put("p", page);
        return mApiService.getSearchUser(map);
    }
}
