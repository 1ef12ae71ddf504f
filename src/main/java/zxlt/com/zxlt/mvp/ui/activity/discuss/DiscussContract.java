/*
 * Declares the two roles for the discussion screen. The model side returns Observables for three
 * kinds of reply list, posting a reply, posting a reward reply with pictures, reporting a reply
 * and setting like status. The view side takes list rows from ReplylistbeanNew, a single
 * Replylistbean.DataBean, a reply-done signal or a message.
 */
package zxlt.com.zxlt.mvp.ui.activity.discuss;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.Replylistbean;
import zxlt.com.zxlt.mvp.entity.ReplylistbeanNew;
import zxlt.com.zxlt.mvp.entity.Response;

public class DiscussContract {
    /**
     * Package-private, so only classes in the discuss package can implement these interfaces.
     */
    interface DiscussModel extends BaseModel {
        Observable<Replylistbean> getReplyList(String loginToken,String tid, String pid, String o,String p);

        Observable<ReplylistbeanNew> getReplyListNew(String loginToken,String tid, String pid, String o, String p);

        Observable<Replylistbean> getRewardReplyList(String loginToken,String tid, String pid, String order,String p);

        Observable<ReplyBean> getContentReply(String loginToken,String fid, String tid, String pfid,String message);

        /**
         * Unlike the other calls, this one takes no loginToken, and it is the only one that
         * carries a picture list.
         */
        Observable<BaseResponse> postRewardAddReply(String tid,String pfid, String message, String isanonymous,String is_supplement, List<String> picList);

        Observable<Response> getReplyReport(String loginToken,String pid, String fid,String message);

        Observable<AttentionStatusBean> getZanStatus(String loginToken, String op, String type,String tid,String pid);
    }

    interface DiscussView extends BaseView {
        void setListDataLoad(List<ReplylistbeanNew.DataBeanNew1> data);

        void replyResult();

        void showResult(String text);

        void setUserDiscussInfo(Replylistbean.DataBean bean);
    }
}
