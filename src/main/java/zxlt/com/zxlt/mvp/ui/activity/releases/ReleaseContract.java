/*
 * Declares both sides of posting. The view interface receives circle lists, uploaded image or
 * video urls, a video upload voucher and the outcome of a post. The model interface returns an
 * RxJava Observable for each server request. A presenter sits between them: it calls a model
 * method and passes the emitted bean to the matching view callback.
 */
package zxlt.com.zxlt.mvp.ui.activity.releases;

import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.CircleBean;
import zxlt.com.zxlt.mvp.entity.ReleaseBean;
import zxlt.com.zxlt.mvp.ui.activity.releases.camera.VoucherBean;

/**
 * 发帖合约类（ReleasePresenter 使用）
 */
public interface ReleaseContract {

    interface ReleaseView extends BaseView {

        void saveCircleData(List<CircleBean.DataBean> data);

        void setReleaseContent(List<String> imgs);

        void setEditReleaseContent(List<String> imgs);

        void setReleaseVideo(List<String> videos);

        void bindVideoAuth(VoucherBean voucherBean);

        /**
         * Two overloads: one receives the post data returned by the server, the other closes with
         * nothing to hand back.
         */
        void closeActivity(ReleaseBean.DataBean data);

        void closeActivity();

        void showResult(String msg);
    }

    interface ReleaseModel extends BaseModel {

        Observable<CircleBean> getCircleData();

        /**
         * Every argument is passed as a string, and the model maps each one to a form key, for
         * example sectionId to typeid.
         */
        Observable<ReleaseBean> getUserRelease(String forumId, String releaseType, String title, String circleId,
                                               String sectionId, String cont, String imgUrl, String videoUrl);

        Observable<ReleaseBean> getEditRelease(String forumId, String releaseType, String title, String parentId,
                                               String circleId, String contentId, String sourceType, String content,
                                               String imgUrl, String videoUrl);

        Observable<VoucherBean> getVideoAuth(String filename, String size);

        Observable<BaseResponse> updateVideoParams(LocalMedia media, VoucherBean voucherBean, long videoSize,
                                                   String fileName, String uploadVideoPath);
    }
}
