/*
 * Sends a search text through SearchModel and routes the response to the view. The observable is
 * composed with RxTransformer.transform, given the view, before subscribing. errnum "E00000"
 * passes the data to saveUserAndInvData, and any other code shows errmsg through showResult.
 */
package zxlt.com.zxlt.mvp.ui.fragment.searchfragment;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.UserAndInvitation;

public class SearchPresenter extends BasePresenter<SearchContract.SearchView, SearchContract.SearchModel> {

    public SearchPresenter(SearchContract.SearchView view) {
        super(new SearchModel(), view);
    }

    public void sendSearchContent(String text) {
        mModel.getSearchUserAndInvitation(text)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<UserAndInvitation>() {
                    @Override
                    public void onSuccess(UserAndInvitation data) {
                        String errnum = data.getErrnum();
                        String errmsg = data.getErrmsg();
                        // Only the exact code "E00000" counts as success. For example, a response
                        // with "E00001" sends only its errmsg to showResult.
                        if (errnum.equals("E00000")) {
                            UserAndInvitation.DataBean data1 = data.getData();
                            mView.saveUserAndInvData(data1);
                        } else {
                            mView.showResult(errmsg);
                        }
                    }


                    @Override
                    public void onFailure(String message) {

                    }
                });
    }
}
