/*
 * Declares the two sides that the presenter joins: a model that returns RxJava streams for
 * fetching a chat page, sending a reply and blacklisting a user, and a view that receives status
 * text, fetched messages and a signal that a reply was saved.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.friendmsg;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.MsgFriendContentBean;
import zxlt.com.zxlt.mvp.entity.MsgFriendReplyBean;

public interface FriendMsgContract {
    interface FriendMsgModel extends BaseModel {
        Observable<MsgFriendContentBean> getCheckFriendMsg(String token, String touid, String p);

        Observable<MsgFriendReplyBean> getReplyFriendMsg(String token, String touid, String message);

        Observable<BaseResponse> postBlacklistAdd(String blacklistUid);
    }

    interface   FriendMsgView extends BaseView {
        void showResult(String message);

        void setDataToView(List<MsgFriendContentBean.DataBean> dataBeanList);

        void saveNewMsgData();
    }
}
