/*
 * Runs the home-page requests for the fragment. Each public method takes an Observable from
 * HouseMainFragmentModel, composes it with RxTransformer.transform bound to the view, and
 * subscribes a BaseObserver. A response whose errnum equals E00000 is passed to the matching bind
 * method on the view, and any other errnum shows the response's errmsg. Failures reaching
 * onFailure leave the view unchanged. The three requests share no state, so they can be issued in
 * any order.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.bean.HouseAdBean;
import zxlt.com.zxlt.mvp.house.bean.HouseTabStringBean;
import zxlt.com.zxlt.mvp.house.bean.HouseTopNavBean;

/**
 * 房产首页
 */

public class HouseMainFragmentPresenter extends BasePresenter<HouseMainFragmentContract.HouseMainView, HouseMainFragmentContract.HouseMainModel> {

    public HouseMainFragmentPresenter(HouseMainFragmentContract.HouseMainView mView) {
        // The presenter builds its own model, so the only thing passed in is the view.
        super(new HouseMainFragmentModel(), mView);
    }

    /**
     * 获取导航条
     */
    public void getHouseTopNav() {
        mModel.getHouseTopNav()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<HouseTopNavBean>() {
                    @Override
                    public void onSuccess(HouseTopNavBean houseTopNav) {
                        // The check calls equals on errnum itself, so only an exact E00000 counts
                        // as success and binds the data.
                        if (houseTopNav.getErrnum().equals("E00000")) {
                            mView.bindHouseTopNav(houseTopNav);
                        } else {
                            mView.showMessage(houseTopNav.getErrmsg());
                        }

                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }
                });


    }

    /**
     * 获取Tab切换条目
     */
    public void getHouseTabString() {
        mModel.getHouseTabString()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<HouseTabStringBean>() {
                    @Override
                    public void onSuccess(HouseTabStringBean houseTabString) {
                        // Only on success does the fragment build its tabs and pages. With any
                        // other errnum the pager stays empty.
                        if (houseTabString.getErrnum().equals("E00000")) {
                            mView.bindHouseTabString(houseTabString);
                        } else {
                            mView.showMessage(houseTabString.getErrmsg());
                        }

                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }
                });
    }


    /**
     * 获取广告栏数据
     */
    public void getHouseAdData() {
        mModel.getHouseAdData()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<HouseAdBean>() {
                    @Override
                    public void onSuccess(HouseAdBean houseAdBean) {
                        // On success the banner data is bound, and an empty list hides the banner
                        // in the view.
                        if (houseAdBean.getErrnum().equals("E00000")) {
                            mView.bindHouseAdBean(houseAdBean);
                        } else {
                            mView.showMessage(houseAdBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }
                });
    }
}
