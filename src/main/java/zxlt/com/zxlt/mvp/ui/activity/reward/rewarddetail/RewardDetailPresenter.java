/*
 * Drives the reward detail screen: each public method asks the model for one request, applies
 * RxTransformer to the Observable and subscribes with a BaseObserver. On success the callback
 * compares the response's errnum with "E00000" and passes the data to the matching view method;
 * otherwise it shows errmsg. A failure reported through onFailure shows its message too. The view
 * and model come from BasePresenter, and the model is always a new RewardDetailModel.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.LikeItemBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyZanBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardDetailBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPayBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardReplyBean;

/**
 * <pre>
 *     desc   : 悬赏
 * </pre>
 */
public class RewardDetailPresenter extends BasePresenter<RewardDetailContract.RewardDetailView, RewardDetailContract.RewardDetailModel> {
    public RewardDetailPresenter(RewardDetailContract.RewardDetailView view) {
        super(new RewardDetailModel(), view);
    }

    public void getRewardDetail(String tid) {
        mModel.getContentDetail(tid).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<RewardDetailBean>() {
                    @Override
                    public void onSuccess(RewardDetailBean bean) {
                        // Putting the constant first means a null errnum takes the else branch and
                        // shows errmsg instead of throwing.
                        if ("E00000".equals(bean.getErrnum())) {
                            mView.bindRewardDetail(bean.getData());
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

    /**
     * page is forwarded unchanged as a string, so callers choose the page numbering; order also
     * goes into the request token.
     */
    public void getRewardReply(String tid, String order, String page) {
        mModel.getRewardReply(tid, order, page).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<RewardReplyBean>() {
                    @Override
                    public void onSuccess(RewardReplyBean bean) {
                        if ("E00000".equals(bean.getErrnum())) {
                            mView.bindRewardReply(bean.getData());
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

    /**
     * A successful add-reply passes no data to the view; bindRewardAddReply() is called with no
     * arguments.
     */
    public void postRewardAddReply(String tid, String pfid, String message, String isanonymous, String is_supplement, List<String> images) {
        mModel.postRewardAddReply(tid, pfid, message, isanonymous, is_supplement, images)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if ("E00000".equals(response.getErrnum())) {
                            mView.bindRewardAddReply();
                        } else {
                            mView.showMessage(response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }

    /**
     * append and money are passed through as strings without checks here; the RewardPayBean data
     * goes to bindRewardPayData.
     */
    public void postRewardPay(String tid, String append, String money) {
        mModel.postRewardPay(tid, append, money).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<RewardPayBean>() {
                    @Override
                    public void onSuccess(RewardPayBean bean) {
                        if ("E00000".equals(bean.getErrnum())) {
                            mView.bindRewardPayData(bean.getData());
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

    /**
     * 获取点赞用户
     */
    public void sendContentZan(String mTid) {
        // Only this request passes mView to RxTransformer.transform; the other methods use the
        // no-argument form.
        mModel.getContentZan(mTid).compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<MyZanBean>() {
            @Override
            public void onSuccess(MyZanBean bean) {
                // errmsg is read before the branch but used only when errnum differs from
                // "E00000".
                String errmsg = bean.getErrmsg();
                if (bean.getErrnum().equals("E00000")) {
                    List<LikeItemBean> data = bean.getData();
                    // The like list goes to the view as returned, with no copying or filtering
                    // here.
                    mView.setContentZanData(data);
                } else {
                    mView.showMessage(errmsg);
                }
            }

            @Override
            public void onFailure(String msg) {
                // As in every other method here, a failure reaches the view only as message text.
                mView.showMessage(msg);
            }
        });
    }
}
