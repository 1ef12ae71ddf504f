/*
 * Connects the house-list view to its model. Each getHouseListData call builds the request
 * Observable, applies the shared Rx transformer with the view, and subscribes to it. A reply whose
 * errnum is "E00000" goes to bindHouseListData, and any other reply's errmsg goes to showMessage.
 * A failure reaches onFailure, which leaves the view unchanged.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist;

import java.util.Map;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.bean.HouseListBean;

public class HouseListPresenter extends BasePresenter<HouseListContract.HouseListView, HouseListContract.HouseListModel> {
    HouseListPresenter(HouseListContract.HouseListView view) {
        // The model is created here, so each presenter uses its own HouseListModel.
        super(new HouseListModel(), view);
    }

    public void getHouseListData(String type, String pageFrom, Map<String, String> filters) {
        mModel.getHouseListData(type, pageFrom, filters)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<HouseListBean>() {
                    @Override
                    public void onSuccess(HouseListBean houseListBean) {
                        if (houseListBean.getErrnum().equals("E00000")) {
                            mView.bindHouseListData(houseListBean);
                        } else {
                            mView.showMessage(houseListBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                });
    }
}
