/*
 * Runs a forum search through the model and sends the reply to the view. The Observable is
 * composed with RxTransformer for mView before subscribing, and each call to sendSearchForum
 * starts its own subscription with a new observer.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchforum;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.SearchForum;

public class SearchForumPresenter extends BasePresenter<SearchForumContract.SearchForumView, SearchForumContract.SearchForumModel> {
    public SearchForumPresenter(SearchForumContract.SearchForumView view) {
        super(new SearchForumModel(), view);
    }

    public void sendSearchForum(String srchTxt, String page, String order) {
        mModel.getSearchUser(srchTxt,page,order).compose(RxTransformer.transform(mView)).subscribe(
                new BaseObserver<SearchForum>() {
                    @Override
                    public void onSuccess(SearchForum data) {
                        String  errnum =data.getErrnum();
                        String  errmsg =data.getErrmsg();
                        // Only errnum "E00000" passes the result list to saveForumData; any other
                        // code shows errmsg through showResult, and the list is ignored.
                        if (errnum.equals("E00000")) {
                            List<SearchForum.DataBean>  item=data.getData();
                            mView.saveForumData(item);
                        }else {
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }
        );
    }
}
