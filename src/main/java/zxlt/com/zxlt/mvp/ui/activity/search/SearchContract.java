/*
 * Pairs a model that turns a search key into an Observable of users and forum entries with a view
 * that either shows a message or receives the result data.
 */
package zxlt.com.zxlt.mvp.ui.activity.search;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.UserAndInvitation;

public interface SearchContract {

    interface SearchModel extends BaseModel {

        /**
         * Returns the request stream; subscribing is left to the presenter.
         */
        Observable<UserAndInvitation> getSearchUserAndInvitation(String seachekey);
    }

    interface SearchView extends BaseView {

        void showResult(String result);

        void saveUserAndInvData(UserAndInvitation.DataBean userAndInvData);


    }
}
