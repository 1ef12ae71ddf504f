/*
 * Runs one search through SearchModel, composed with RxTransformer bound to the view. On errnum
 * "E00000" it hands the data to saveUserAndInvData; on any other code it shows errmsg through
 * showResult.
 */
package zxlt.com.zxlt.mvp.ui.activity.search;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.UserAndInvitation;

public class SearchPresenter extends BasePresenter<SearchContract.SearchView, SearchContract.SearchModel> {


    /**
     * Always builds its own SearchModel.
     */
    public SearchPresenter(SearchContract.SearchView mView) {
        super(new SearchModel(), mView);

    }

    public void sendSearchContent(String content) {
        mModel.getSearchUserAndInvitation(content).compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<UserAndInvitation>() {
                    @Override
                    public void onSuccess(UserAndInvitation userAndInvitation) {
                        String errnum = userAndInvitation.getErrnum();
                        String errmsg = userAndInvitation.getErrmsg();
                        // equals is called on errnum, so this branch relies on the response
                        // carrying a non-null errnum.
                        if (errnum.equals("E00000")) {
                            UserAndInvitation.DataBean data = userAndInvitation.getData();
                            mView.saveUserAndInvData(data);
                        } else {
                            mView.showResult(errmsg);
                        }
                    }

                    // Failures are ignored, so the screen stays unchanged and the user gets no
                    // message.
                    @Override
                    public void onFailure(String text) {

                    }
                });
    }
}
