/*
 * Sends a search request through the model, applies RxTransformer bound to the view, and routes
 * the reply to the view. A reply whose errnum is "E00000" delivers its data list to setUserData;
 * any other errnum shows errmsg. onFailure leaves the view unchanged.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchuser;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.SearchUser;

/**
 * 搜索好友
 */
public class SearchUserPresenter extends BasePresenter<SearchUserContract.SearchUserView, SearchUserContract.SearchUserModel> {

    public SearchUserPresenter(SearchUserContract.SearchUserView view) {
        super(new SearchUserModel(), view);
    }

    public void sendSearchUser(String key, String page) {
        this.mModel.getSearchUser(key,page)
                .compose(RxTransformer.<SearchUser>transform(mView))
                .subscribe(new BaseObserver<SearchUser>() {
                    @Override
                    public void onSuccess(SearchUser searchUser) {
                        String errnum = searchUser.getErrnum();
                        String errmsg = searchUser.getErrmsg();
                        // Only the code "E00000" counts as success; every other code is shown to
                        // the user as a message.
                        if (errnum.equals("E00000")) {
                            List<SearchUser.DataBean> data = searchUser.getData();
                            mView.setUserData(data);
                        } else {
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
}
