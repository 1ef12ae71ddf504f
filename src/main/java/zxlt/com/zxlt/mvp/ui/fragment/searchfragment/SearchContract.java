/*
 * Declares the search contract: the model turns a query text into an Observable of
 * UserAndInvitation, and the view receives either a message to show or the result data.
 */
package zxlt.com.zxlt.mvp.ui.fragment.searchfragment;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.UserAndInvitation;

public interface SearchContract {
    interface SearchModel extends BaseModel {
        Observable<UserAndInvitation> getSearchUserAndInvitation(String text);
    }

    interface SearchView extends BaseView {
        void showResult(String message);
        void saveUserAndInvData(UserAndInvitation.DataBean data);


    }
}
