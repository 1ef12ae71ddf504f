/*
 * Contract for the friend-message screen. The model fetches one page of the conversation list by
 * token and page number, fetches the unread-message counts, and deletes a conversation by its
 * plid, all as Observables. The view receives the list, the counts, error text and a signal after
 * a delete succeeds.
 */
package zxlt.com.zxlt.mvp.ui.fragment.friendmsg;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.FriendMsgNotificationListBean;
import zxlt.com.zxlt.mvp.entity.MsgNumberBean;

public interface FriendMsgContract {
    interface FriendView extends BaseView{

        void showMessage(String msg);

        void setDataToRecycleView(List<FriendMsgNotificationListBean.DataBean> list);

        void setMsgNumber(MsgNumberBean.DataBean dataBean);

        void bindDeleteSuccess();
    }

    interface FriendModel extends BaseModel{

        Observable<FriendMsgNotificationListBean>  getFriendMessage(String token, String page);

        Observable<MsgNumberBean>  getMsgNumber();

        Observable<BaseResponse> postPrivateDel(String plid);
    }
}
