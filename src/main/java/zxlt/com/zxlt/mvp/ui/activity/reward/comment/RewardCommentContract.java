/*
 * Declares the view and model sides of the comment screen. The model returns RxJava Observables
 * for creating, editing and appending reward comments, for goods comments in the same four forms,
 * and for a watermark lookup. Each submission call takes its images as a List<String> beside the
 * text fields. The view receives the outcomes of those calls through its callback methods.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.comment;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.RewardWatermarkBean;

public interface RewardCommentContract {

    /**
     * Callbacks through which results reach the screen. bindCommentSuccess, bindCommentAudit and
     * bindCommentFailure are separate outcomes of a comment submission, and bindWatermark passes a
     * single boolean.
     */
    interface RewardCommentView extends BaseView {

        void onUploadError();

        void bindWatermark(boolean state);

        void showMessage(String message);

        void bindCommentSuccess();

        void bindCommentAudit();

        void bindCommentFailure();
    }

    /**
     * The implementation signs each request with a seconds-based expre and an encrypted token
     * before handing it to the API service.
     */
    interface RewardCommentModel extends BaseModel {

        /**
         * Creates a reward comment for tid, with the scores attitude, efficiency, quality,
         * description and fee.
         */
        Observable<BaseResponse> postRewardComment(String tid,
                                                   String userType,
                                                   String rating,
                                                   String message,
                                                   List<String> imgs,
                                                   String vid,
                                                   String attitude,
                                                   String efficiency,
                                                   String quality,
                                                   String description,
                                                   String fee

        );

        /**
         * Edits an existing reward comment by its id, with the same score fields as the create
         * call but without tid or userType.
         */
        Observable<BaseResponse> postRewardCommentEdit(String id,
                                                       String rating,
                                                       String message,
                                                       List<String> imgs,
                                                       String vid,
                                                       String attitude,
                                                       String efficiency,
                                                       String quality,
                                                       String description,
                                                       String fee

        );

        /**
         * Adds a follow-up to the comment with this id; only the text, images and vid are sent.
         */
        Observable<BaseResponse> postRewardappendComment(String id,
                                                         String message,
                                                         List<String> imgs,
                                                         String vid);


        Observable<BaseResponse> postRewardappendCommentEdit(String id,
                                                             String message,
                                                             List<String> imgs,
                                                             String vid);

        /**
         * Takes no arguments; the implementation signs it from the current user's token pair.
         */
        Observable<RewardWatermarkBean> postRewardWatermark();


        /**
         * The implementation sends this first argument under the key oid, not id, and adds an
         * anonymous flag in place of the score fields.
         */
        Observable<BaseResponse> postGoodsComment(String id,
                                                  String rating,
                                                  String message,
                                                  List<String> imgs,
                                                  String vid,
                                                  String anonymous);

        /**
         * Takes the same fields as postGoodsComment, but the first argument is sent as id to
         * address the existing comment.
         */
        Observable<BaseResponse> postGoodsCommentEdit(String id,
                                                      String rating,
                                                      String message,
                                                      List<String> imgs,
                                                      String vid,
                                                      String anonymous);

        /**
         * Goods counterparts of the reward append calls, taking the same id, message, images and
         * vid.
         */
        Observable<BaseResponse> postGoodsAppendComment(String id,
                                                        String message,
                                                        List<String> imgs,
                                                        String vid);

        Observable<BaseResponse> postGoodsAppendCommentEdit(String id,
                                                            String message,
                                                            List<String> imgs,
                                                            String vid);


    }
}
