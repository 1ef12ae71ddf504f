/*
 * Drives the four publish requests from the preview screen: each method takes an Observable from
 * PreviewModel, applies RxTransformer.transform(), and subscribes with a BaseObserver. A
 * successful response is sorted by errnum: "E00000" calls bindPublishResult and then showMessage
 * with the server's message, "E10000" calls bindAuditResult with that message, and any other code
 * only shows the message. Failures reported through BaseObserver's onFailure go straight to
 * showMessage. The four handlers are identical apart from the model call they make.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.preview;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishResultBean;

public class PreviewPresenter extends BasePresenter<PreviewContract.PreviewView, PreviewContract.PreviewModel> {

    /**
     * Package-private; builds its own PreviewModel, so the screen supplies only the view.
     */
    PreviewPresenter(PreviewContract.PreviewView view) {
        super(new PreviewModel(), view);
    }

    public void postPublish(String fid, String typeid, String subject, String message,
                            String isanonymous, String whoLooks, String voteTitle, String vote,
                            String callUser) {

        mModel.postPublish(fid, typeid, subject, message, isanonymous, whoLooks, voteTitle, vote, callUser)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<PublishResultBean>() {
                    @Override
                    public void onSuccess(PublishResultBean bean) {
                        // equals is called on errnum itself, so a response without errnum throws
                        // here before any branch runs, while the "E10000" test below is written to
                        // tolerate null.
                        if (bean.getErrnum().equals("E00000")) {
                            // The result is bound before the message is shown, so the view has it
                            // first.
                            mView.bindPublishResult(bean);
                            mView.showMessage(bean.getErrmsg());
                        } else if ("E10000".equals(bean.getErrnum())) {
                            mView.bindAuditResult(bean.getErrmsg());
                        } else {
                            mView.showMessage(bean.getErrmsg());
                        }
                    }


                    @Override
                    public void onFailure(String msg) {
                        // The failure text from BaseObserver is shown unchanged and no result is
                        // bound.
                        mView.showMessage(msg);

                    }
                });
    }

    public void postPublishEdit(String tid, String pid, String fid,
                                String typeid, String subject, String message,
                                String isanonymous, String whoLooks,
                                String voteTitle, String vote, String callUser) {
        // Same errnum routing as postPublish, for editing an existing post.
        mModel.postPublishEdit(tid, pid, fid, typeid, subject, message, isanonymous, whoLooks, voteTitle, vote, callUser)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<PublishResultBean>() {
                    @Override
                    public void onSuccess(PublishResultBean bean) {
                        if (bean.getErrnum().equals("E00000")) {
                            mView.bindPublishResult(bean);
                            mView.showMessage(bean.getErrmsg());
                        } else if ("E10000".equals(bean.getErrnum())) {
                            mView.bindAuditResult(bean.getErrmsg());
                        } else {
                            mView.showMessage(bean.getErrmsg());
                        }
                    }


                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }


    public void postCompanyPublish(String company, String subject, String message) {
        // Company-article flow; it shares the errnum routing of the forum calls.
        mModel.postCompanyPublish(company, subject, message)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<PublishResultBean>() {
                    @Override
                    public void onSuccess(PublishResultBean bean) {
                        if (bean.getErrnum().equals("E00000")) {
                            mView.bindPublishResult(bean);
                            mView.showMessage(bean.getErrmsg());
                        } else if ("E10000".equals(bean.getErrnum())) {
                            mView.bindAuditResult(bean.getErrmsg());
                        } else {
                            mView.showMessage(bean.getErrmsg());
                        }
                    }


                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);

                    }
                });
    }

    public void postCompanyPublishEdit(String tid, String company, String subject, String message) {
        // Company-article edit; same routing, with tid sent so the server can tell which article
        // to change.
        mModel.postCompanyPublishEdit(tid, company, subject, message)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<PublishResultBean>() {
                    @Override
                    public void onSuccess(PublishResultBean bean) {
                        if (bean.getErrnum().equals("E00000")) {
                            mView.bindPublishResult(bean);
                            mView.showMessage(bean.getErrmsg());
                        } else if ("E10000".equals(bean.getErrnum())) {
                            mView.bindAuditResult(bean.getErrmsg());
                        } else {
                            mView.showMessage(bean.getErrmsg());
                        }
                    }


                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });

    }
}
