/*
 * Declares what the discover screen's model and view must provide: the model fetches banner data
 * as an RxJava Observable, and the view receives banner items or a message text.
 */
package zxlt.com.zxlt.mvp.ui.fragment.discover;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BannerBean;

public interface DiscoverContract {
    interface DiscoverModel extends BaseModel {
        Observable<BannerBean> getBannerImgs();
    }

    interface DiscoverView extends BaseView {
        void showMessage(String msg);

        void setBanners(List<BannerBean.DataBean> list);
    }
}
