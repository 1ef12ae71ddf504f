/*
 * Declares the view callbacks and model calls for publishing a reward post from the preview
 * screen. The model returns RxJava observables of RewardPublishBean for a new post or an edit. The
 * view receives messages, upload errors, and either a publish result or an audit result.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.preview;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPublishBean;

public interface RewardPreviewContract {
    interface RewardPreviewView extends BaseView {
        void showMessage(String msg);

        /**
         * Called on upload failure; the preview screen responds only by hiding its loading dialog.
         */
        void onUploadError();

        void bindPublishResult(RewardPublishBean publishResultBean);

        void bindAuditResult(RewardPublishBean publishResultBean);
    }

    interface RewardPreviewModel extends BaseModel {
        Observable<RewardPublishBean> postPublish(String title,
                                                  String pid,
                                                  String id,
                                                  String endTime,
                                                  String endActivityTime,
                                                  String money,
                                                  String content);

        /**
         * The edit call takes the thread id first and otherwise mirrors postPublish parameter for
         * parameter.
         */
        Observable<RewardPublishBean> postPublishEdit(String threadId,
                                                      String title,
                                                      String pid,
                                                      String id,
                                                      String endTime,
                                                      String endActivityTime,
                                                      String money,
                                                      String content);



    }
}
