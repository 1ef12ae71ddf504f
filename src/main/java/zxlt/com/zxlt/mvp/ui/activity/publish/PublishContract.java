/*
 * Declares the publish screen's model calls and view callbacks. The model fetches a nickname, a
 * video's status by id and the circle data, each as an Observable. The view receives upload
 * outcomes, the nickname string, messages to show and the circle list.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.CircleBean;
import zxlt.com.zxlt.mvp.entity.NickNameBean;
import zxlt.com.zxlt.mvp.entity.VideoStatusBean;

public interface PublishContract {
    interface PublishModel extends BaseModel {
        Observable<NickNameBean> getPublishNickname();

        Observable<VideoStatusBean> getVideoStatus(String vid);

        Observable<CircleBean> getCircleData();

    }

    interface PublishView extends BaseView {
        void onUploadVideoSuccess();

        void onUploadVideoFailure();

        void onUploadError();

        void bindNickName(String bean);

        void showMessage(String toast);

        void saveCircleData(List<CircleBean.DataBean> data);
    }

}
