/*
 * Defines the two sides of the take-order screen: the model returns submit, edit and
 * watermark-setting requests as Observables, and the view receives their outcomes along with
 * messages and upload errors.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.takeorder;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.RewardWatermarkBean;

public interface TakeOrderContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface TakeOrderView extends BaseView {
        void bindTakeOrderSuccess();

        void bindTakeOrderAudit();

        void bindWatermark(boolean addWatermark);

        void showMessage(String message);

        void onUploadError();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface TakeOrderModel extends BaseModel {
        /**
         * A new entry is keyed by tid, an edit by id.
         */
        Observable<BaseResponse> postRewardTakeOrder(String tid, String message, List<String> imgs);

        Observable<BaseResponse> postRewardTakeOrderEdit(String id, String message, List<String> imgs);

        Observable<RewardWatermarkBean> postRewardWatermark();
    }
}
