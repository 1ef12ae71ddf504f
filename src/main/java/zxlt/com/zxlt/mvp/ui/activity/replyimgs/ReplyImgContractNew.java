/*
 * Declares the two sides of the reply-with-images screen. The view side extends BaseView and holds
 * the callbacks that push results, watermark and nickname data back into the UI. The model side
 * holds the network calls, each returning an RxJava Observable of a server response, and
 * ReplyImgModelNew implements it.
 */
package zxlt.com.zxlt.mvp.ui.activity.replyimgs;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.NickNameBean;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.RewardWatermarkBean;

public interface ReplyImgContractNew {
    interface ReplyImgViewNew extends BaseView {

        void setReleaseContent(List<String> imageData);

        void cleanAct();

        void returnResultToAct();

        void bindWatermark(boolean isWatermark);

        void bindNickName(String name);

        void setEditReleaseContent(List<String> arrayList);

        void bindRewardAddReply();

        void showResult(String msg);
    }

    interface ReplyImgModelNew extends BaseModel {
        /**
         * 回复帖子
         */
        Observable<ReplyBean> getContentReplyImg(String publicAt, String fid, String tid,
                                                 String contentPublic, String attachment, String isSupplement);

        /**
         * 编辑回复
         */
        Observable<ReplyBean> getEditContentReplyImg(String publicAt, String tid, String pid, String contentPublic, String attachment);

        /**
         * Unlike the two reply calls above, the reward calls take images as a list of file keys
         * instead of one attachment string. They also take anonymity as an argument, where the
         * other two read it from preferences.
         */
        Observable<BaseResponse> postRewardAddReply(String tid, String pfid, String message, String isanonymous, String is_supplement,
                                                    List<String> fileKey);

        Observable<RewardWatermarkBean> postRewardWatermark();

        Observable<NickNameBean> getPublishNickname();

        Observable<BaseResponse> postRewardAddReplyEdit(String tid, String pid, String pfid, String message,
                                                        String isanonymous, List<String> fileKey);
    }
}
