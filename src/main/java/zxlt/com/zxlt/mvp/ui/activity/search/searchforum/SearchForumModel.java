/*
 * Builds the query map for a forum search and passes it to the API service inherited from
 * BaseModel.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchforum;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.SearchForum;

public class SearchForumModel implements  SearchForumContract.SearchForumModel {
    @Override
    public Observable<SearchForum> getSearchUser(String text, String page, String order) {
        Map<String, String> params = new HashMap<>();
        // The type is fixed to "forum"; the text, page and order are put in unchanged under the
        // keys srchtxt, p and order.
        params.put("type", "forum");
        params.put("srchtxt", text);
        params.put("p", page);
        params.put("order", order);
        return mApiService.getSearchForum(params);
    }



}
