/*
 * Defines the model call, which returns one page of matching users as an Observable, and the two
 * view callbacks: one for result data and one for a server message.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchuser;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.SearchUser;

public interface SearchUserContract {

    interface SearchUserModel extends BaseModel {
        Observable<SearchUser> getSearchUser(String key,String page);
    }

    interface SearchUserView extends BaseView {
        void setUserData(List<SearchUser.DataBean> data);
        void showResult(String returnMsg);
    }
}
