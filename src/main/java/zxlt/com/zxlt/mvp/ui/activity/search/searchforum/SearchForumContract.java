/*
 * Declares the view callbacks the presenter uses, and the model call that fetches one page of
 * forum search results as an Observable from a keyword, page and order given as strings.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchforum;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.SearchForum;

public class SearchForumContract {
    interface  SearchForumView extends BaseView {
        void  showResult(String  msg);
        void  saveForumData(List<SearchForum.DataBean>  item);
    }
    interface   SearchForumModel extends BaseModel {
        Observable<SearchForum> getSearchUser(String text, String page, String order);

    }


}
