/*
 * Sends the publish or edit request through its model, applies the shared Rx transformer, and
 * turns the server's errnum into view calls. Both actions share one result rule: "E00000" binds
 * the result and shows the server message, "E10000" goes to the audit callback with no message,
 * and any other code only shows the message. Transport failures show the observer's error text.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.preview;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPublishBean;

public class RewardPreviewPresenter extends BasePresenter<RewardPreviewContract.RewardPreviewView, RewardPreviewContract.RewardPreviewModel> {


    /**
     * Creates its own RewardPreviewModel, so the view only supplies itself.
     */
    RewardPreviewPresenter(RewardPreviewContract.RewardPreviewView rewardPreviewView) {
        super(new RewardPreviewModel(), rewardPreviewView);
    }

    /**
     * 发布悬赏
     */
    public void postPublish(String subject, String pid, String id, String end, String over, String money,String message) {
        // The call runs only once subscribe is reached, and the result arrives through
        // BaseObserver's onSuccess or onFailure callbacks.
        mModel.postPublish(subject, pid, id, end, over, money,message).compose(RxTransformer.transform()).subscribe(new BaseObserver<RewardPublishBean>() {
            @Override
            public void onSuccess(RewardPublishBean rewardPublishBean) {
                if (rewardPublishBean.getErrnum().equals("E00000")) {
                    mView.bindPublishResult(rewardPublishBean);
                    mView.showMessage(rewardPublishBean.getErrmsg());
                }else if ("E10000".equals(rewardPublishBean.getErrnum())){
                    mView.bindAuditResult(rewardPublishBean);
                } else {
                    mView.showMessage(rewardPublishBean.getErrmsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                mView.showMessage(errorMsg);
            }
        });
    }

    /**
     * 编辑悬赏
     */
    public void postPublishEdit(String tid, String subject, String pid, String id, String end, String over, String money,String message) {
        // Same flow and errnum handling as postPublish; only the model call and the extra tid
        // differ.
        mModel.postPublishEdit(tid, subject, pid, id, end, over, money,message).compose(RxTransformer.transform()).subscribe(new BaseObserver<RewardPublishBean>() {
            @Override
            public void onSuccess(RewardPublishBean rewardPublishBean) {
                if (rewardPublishBean.getErrnum().equals("E00000")) {
                    mView.bindPublishResult(rewardPublishBean);
                    mView.showMessage(rewardPublishBean.getErrmsg());
                }else if ("E10000".equals(rewardPublishBean.getErrnum())){
                    mView.bindAuditResult(rewardPublishBean);
                } else {
                    mView.showMessage(rewardPublishBean.getErrmsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                mView.showMessage(errorMsg);
            }
        });
    }
}
