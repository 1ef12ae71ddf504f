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

/**
 * Nested interfaces without a modifier are package-private, so implementations must live in this
 * package.
 */
public class DiscussContract {
    interface DiscussModel extends BaseModel {
        /**
         * Unlike the thumb-up model, callers work out expre and token themselves and pass them in.
         */
        Observable<Replylistbean> getReplyList(String tid,String authorid, String page, String expre,String token);

        Observable<ReplylistbeanNew> getReplyListNew(String tid,String authorid, String page, String expre, String token);

        Observable<Replylistbean> getRewardReplyList(String tid,String authorid, String page, String expre,String token);

        Observable<ReplyBean> getContentReply(String tid,String authorid, String content, String expre,String token);

        Observable<BaseResponse> postRewardAddReply(String tid,String authorid, String content, String expre,String token, List<String> tidname);

        Observable<Response> getReplyReport(String pid,String authorid, String expre,String token);

        /**
         * Parameter order differs from the other methods here: token comes before expre, and
         * authorid comes last.
         */
        Observable<AttentionStatusBean> getZanStatus(String uid, String tid, String token,String expre,String authorid);
    }

    interface DiscussView extends BaseView {
        /**
         * The list uses the New response type, while setUserDiscussInfo takes the older
         * Replylistbean type.
         */
        void setListDataLoad(List<ReplylistbeanNew.DataBeanNew1> data);

        void replyResult();

        void showResult(String text);

        void setUserDiscussInfo(Replylistbean.DataBean bean);
    }
}
