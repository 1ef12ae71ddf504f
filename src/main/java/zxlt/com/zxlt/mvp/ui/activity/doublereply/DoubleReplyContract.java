/*
 * Declares the view and model contracts shared by DoubleReplyPresenter and DoubleReplyModel. The
 * model builds four reply requests as RxJava Observables, and the presenter reports their outcome
 * to the view through three callbacks.
 */
package zxlt.com.zxlt.mvp.ui.activity.doublereply;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.ReplyBean;


public class DoubleReplyContract {

    /**
     * The presenter calls showResult with text to display, returnResultToAct when the server
     * answers E00000 and cleanAct when it answers E10000.
     */
    interface DoubleReplyView extends BaseView {
        void showResult(String resultMsg);

        void returnResultToAct();

        void cleanAct();
    }

    /**
     * The two image-reply methods take attachments as one string and answer with a ReplyBean. The
     * two reward methods take a list of file strings and answer with a BaseResponse. The edit
     * variants add pid to name the reply being changed.
     */
    interface DoubleReplyModel extends BaseModel {
        Observable<ReplyBean> getEditContentReplyImg(String fid,
                                                     String tid,
                                                     String pid,
                                                     String pfid,
                                                     String company,
                                                     String files);

        /**
         * DoubleReplyModel discards the token passed in and builds its own from fid, tid and the
         * stored user id.
         */
        Observable<ReplyBean> getContentReplyImg(String token
                , String fid
                , String tid
                , String pfid
                , String company
                , String files);


        Observable<BaseResponse> postRewardAddReply(String tid,
                                                    String pfid,
                                                    String message,
                                                    String isanonymous,
                                                    String is_supplement,
                                                    List<String> files);

        Observable<BaseResponse> postRewardAddReplyEdit(String tid,
                                                        String pid,
                                                        String pfid,
                                                        String message,
                                                        String isanonymous,
                                                        List<String> files);
    }
}
