/*
 * Declares both sides of the merchant publish screen's MVP split: the view callbacks the presenter
 * drives with upload and publish results, and the model calls that return RxJava Observables for
 * publishing, editing, video authorization and video metadata.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.publish;

import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.ui.activity.merchant.bean.MerchantPublishBean;
import zxlt.com.zxlt.mvp.ui.activity.releases.camera.VoucherBean;

public interface MerchantPublishContract {
    /**
     * Callbacks invoked by the presenter; in the shown presenter, the image lists carry storage
     * object keys or relative paths, and the video list carries the local path.
     */
    interface MerchantPublishView extends BaseView {
        void showMessage(String message);

        void bindPublishData(MerchantPublishBean.DataBean bean);

        void setReleaseContent(List<String> imageUrls);

        void setEditReleaseContent(List<String> data);

        void bindVideoAuth(VoucherBean bean);

        void setReleaseVideo(List<String> data);

        void closeActivity();
    }

    interface MerchantPublishModel extends BaseModel {
        /**
         * The edit variant takes the same arguments plus a trailing tid.
         */
        Observable<MerchantPublishBean> postMerchantPublish(String company, String subject, String message, List<String> files, String vid);

        Observable<MerchantPublishBean> postEditMerchantPublish(String company, String subject, String message, List<String> files, String vid, String tid);

        /**
         * localMedia supplies height, width and duration, and voucherBean supplies the video id
         * that the model signs and sends.
         */
        Observable<BaseResponse> updateVideoParams(LocalMedia localMedia, VoucherBean voucherBean, long length, String format, String videoPath);

        Observable<VoucherBean> getVideoAuth(String filename, String size);
    }
}
