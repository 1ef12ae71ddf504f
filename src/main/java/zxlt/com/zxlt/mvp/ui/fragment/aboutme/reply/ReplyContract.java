/*
 * Declares the model and view contracts for a screen that lists a user's replies. The model
 * returns observables for follow status, one page of a user's replies filtered by level, and like
 * status. The view gets either a message to show or the loaded reply rows. Every model argument is
 * a string, including page and level.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.reply;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.UserReplyBean;

public interface ReplyContract {
    //对于经常使用的关于Model层的接口
    interface ReplyModel extends BaseModel {
        Observable<AttentionStatusBean> getUserStatus(String token, String op, String fuid);

        Observable<UserReplyBean> getUserReplyData(String token, String uid, String page, String level);

        Observable<AttentionStatusBean> getZanStatus(String token,String op,String type,String tid,String pid);
    }


    //对于经常使用的关于View层的接口
    interface ReplyView extends BaseView {
        void showMessage(String message);

        void setUserReply(List<UserReplyBean.DataBean> message);
    }
}
