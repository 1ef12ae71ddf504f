/*
 * Runs the page request for the fragment. The model's Observable passes through RxTransformer tied
 * to the view, and BaseObserver reports either a parsed answer or a failure message. Only errnum
 * "E00000" passes the data on to bindHouseHomeData.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home.content;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.bean.HouseHomeDataBean;

public class HouseMainContentFragmentPresenter extends BasePresenter<HouseMainContentFragmentContract.HouseMainContentView, HouseMainContentFragmentContract.HouseMainContentModel> {
    public HouseMainContentFragmentPresenter(HouseMainContentFragmentContract.HouseMainContentView mView) {
        super(new HouseMainContentFragmentModel(), mView);
    }

    public void getHouseHomeData(String type, String page) {
        mModel.getHouseHomeData(type, page)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<HouseHomeDataBean>() {
                    @Override
                    public void onSuccess(HouseHomeDataBean houseHomeDataBean) {
                        if (houseHomeDataBean.getErrnum().equals("E00000")) {
                            mView.bindHouseHomeData(houseHomeDataBean);
                        } else {
                            mView.showMessage(houseHomeDataBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A request failure shows the message and then lets the fragment end the
                        // pull and roll back its page.
                        mView.showMessage(msg);
                        mView.loadFailed();
                    }
                });
    }
}
