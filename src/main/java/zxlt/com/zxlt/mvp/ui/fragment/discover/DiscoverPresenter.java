/*
 * Presenter that pairs a new DiscoverModel with the given view and, on request, loads banners,
 * passing the stream through RxTransformer with the view before subscribing. A response counts as
 * success only when its error number equals E00000.
 */
package zxlt.com.zxlt.mvp.ui.fragment.discover;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BannerBean;

public class DiscoverPresenter extends BasePresenter<
        DiscoverContract.DiscoverView,
        DiscoverContract.DiscoverModel> {

    public DiscoverPresenter(DiscoverContract.DiscoverView discoverView) {
        super(new DiscoverModel(), discoverView);
    }

    public void getBannerImages() {
        mModel.getBannerImgs()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BannerBean>() {
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onSuccess(BannerBean bean) {
                        String errnum = bean.getErrnum();
                        String msg = bean.getErrmsg();
                        // On success with an empty data list, neither view method is called, so
                        // the banners the view already shows stay as they are. Any other error
                        // number sends errmsg to showMessage instead.
                        if (errnum.equals("E00000")){
                            List<BannerBean.DataBean> data = bean.getData();
                            if (data.size() > 0){
                                mView.setBanners(data);
                            }
                        } else {
                            mView.showMessage(msg);
                        }
                    }
                });
    }
}
