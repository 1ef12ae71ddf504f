/*
 * Declares both sides of the reward detail screen's MVP contract: the model returns RxJava
 * Observables for each server call, and the view receives their parsed data through its bind and
 * set methods, or a message text through showMessage.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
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
public interface RewardDetailContract {
    interface RewardDetailView extends BaseView {
        void bindRewardDetail(RewardDetailBean.DataBean data);

        void bindRewardReply(RewardReplyBean.DataBean data);

        void bindRewardAddReply();

        void bindRewardPayData(RewardPayBean.DataBean data);

        void setContentZanData(List<LikeItemBean> datas);

        void showMessage(String msg);
    }

    interface RewardDetailModel extends BaseModel {
        Observable<RewardDetailBean> getContentDetail(String mTid);

        /**
         * order and page are passed as strings; the model sends page as the request's p parameter
         * and also folds order into the token.
         */
        Observable<RewardReplyBean> getRewardReply(String mTid, String order, String page);

        /**
         * images is passed to the API call separately from the form map built from the other
         * arguments.
         */
        Observable<BaseResponse> postRewardAddReply(String tid, String pfid, String message, String isanonymous,
                String is_supplement, List<String> images);

        Observable<RewardPayBean> postRewardPay(String tid, String append, String money);

        Observable<MyZanBean> getContentZan(String mTid);
    }
}
