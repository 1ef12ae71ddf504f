/*
 * Declares the two halves of the user-detail screen's contract. ShowUserView receives whatever the
 * presenter decides to show. ShowUserModel issues each request as an RxJava Observable, which the
 * presenter subscribes to before calling back into the view.
 */
package zxlt.com.zxlt.mvp.ui.activity.showuserdetails;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.FavUserListBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.entity.UserFollowListBean;

public interface ShowUserContract {
    interface ShowUserView extends BaseView{
        /*获取用户详情*/
        void setUserDetail(UserDetailBean.DataBean mData);
        /*未登录时跳转登录*/
        void login();
        /*提示用户信息*/
        void showMessage(String errmsg);
        /*请求接口返回不对*/
        void showResult(String errmsg);
    }
    interface ShowUserModel extends BaseModel{
        /*获取用户详情*/
        Observable<UserDetailBean> getUserInfo(String loginToken, String uid);
        /*获取用户状态*/
        Observable<AttentionStatusBean> getUserStatus(String uid,String op,String fuid);
        /**
         * The page number travels as a String, like every other argument of this model.
         */
        Observable<UserFollowListBean> getUserFollowList(String uid, String page);
        Observable<FavUserListBean> getUserForumFavuserList(String uid);
    }
}
