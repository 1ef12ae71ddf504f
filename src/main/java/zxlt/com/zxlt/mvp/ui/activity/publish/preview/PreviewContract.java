/*
 * Defines both sides of the publish-preview screen's MVP wiring. PreviewModel offers four
 * submissions, each returning an Observable of PublishResultBean: a new forum post, an edit of a
 * post named by tid and pid, a new company article, and an edit of an article named by tid.
 * PreviewView takes the outcome through bindPublishResult, bindAuditResult, showMessage and
 * onUploadError. PreviewPresenter calls the model and sends each result to these view methods.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.preview;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishResultBean;

public interface PreviewContract {

    /**
     * Callbacks the presenter runs once a request completes: bindPublishResult for a successful
     * post, bindAuditResult and showMessage with the server's message text.
     */
    interface PreviewView extends BaseView {
        void showMessage(String message);

        void bindAuditResult(String message);

        void bindPublishResult(PublishResultBean publishResultBean);

        void onUploadError();
    }


    interface PreviewModel extends BaseModel {
        /**
         * Every field goes as a string; the implementation adds a token built from fid and the
         * current uid.
         */
        Observable<PublishResultBean> postPublish(String fid,
                                                  String typeid,
                                                  String subject,
                                                  String message,
                                                  String isanonymous,
                                                  String whoLooks,
                                                  String voteTitle,
                                                  String vote,
                                                  String callUser);

        /**
         * tid and pid name the post being edited, and pid also feeds that edit's token.
         */
        Observable<PublishResultBean> postPublishEdit(String tid,
                                                      String pid,
                                                      String fid,
                                                      String typeid,
                                                      String subject,
                                                      String message,
                                                      String isanonymous,
                                                      String whoLooks,
                                                      String voteTitle,
                                                      String vote,
                                                      String callUser);


        //圈子--企业--发表文章
        Observable<PublishResultBean> postCompanyPublish(String company,
                                                         String subject,
                                                         String message);

        /**
         * Takes tid but no pid; company calls send a token and expiry pair rather than an
         * encrypted id.
         */
        Observable<PublishResultBean> postCompanyPublishEdit(String tid,
                                                             String company,
                                                             String subject,
                                                             String message);
    }


}
