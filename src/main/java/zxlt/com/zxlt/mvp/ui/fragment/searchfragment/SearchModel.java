/*
 * Builds the search request: the query text goes under "srchtxt", with "type" fixed to "index".
 * mApiService returns the response as an Observable.
 */
package zxlt.com.zxlt.mvp.ui.fragment.searchfragment;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.UserAndInvitation;

public class SearchModel implements SearchContract.SearchModel {
    @Override
    public Observable<UserAndInvitation> getSearchUserAndInvitation(String text) {
        Map<String, String> maps = new HashMap<>();
        maps.put("type", "index");
        maps.put("srchtxt", text);
        return mApiService.getSearchUserAndInvitation(maps);
    }
}
