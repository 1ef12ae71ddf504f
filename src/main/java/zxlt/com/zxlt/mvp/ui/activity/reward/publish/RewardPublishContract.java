/*
 * Declares what the reward publish screen must show and which three server calls its model
 * provides: the protocol text, the watermark flag and the allowed money range.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.publish;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.RewardMoneyRangeBean;
import zxlt.com.zxlt.mvp.entity.RewardWatermarkBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardProtocolBean;

public interface RewardPublishContract {

    interface RewardPublishView extends BaseView {

        void bindProtocol(RewardProtocolBean.DataBean data);

        void showMessage(String errmsg);

        void bindWatermark(boolean isWatermark);

        /**
         * The presenter passes the maximum first and the minimum second.
         */
        void bindMoneyRange(int money_max, int money_min);

        /**
         * Called once for each image whose upload to object storage fails.
         */
        void onUploadError();

    }

    interface RewardPublishModel extends BaseModel {
        Observable<RewardProtocolBean> postRewardProtocol();

        Observable<RewardWatermarkBean> postRewardWatermark();

        Observable<RewardMoneyRangeBean> postRewardMoneyRange();
    }
}
