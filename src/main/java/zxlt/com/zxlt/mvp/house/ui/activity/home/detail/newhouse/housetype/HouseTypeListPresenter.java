/*
 * Runs the layout-list request for HouseTypeListActivity. It builds its own HouseTypeListModel,
 * subscribes to the model's Observable through RxTransformer with the view, and passes the result
 * on. An "E00000" code passes the bean to the view; any other code shows the server's message.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.bean.HouseTypeListBean;

/**
 * 户型列表的Presenter层
 *
 */

public class HouseTypeListPresenter extends BasePresenter<HouseTypeListContract.HouseTypeListView, HouseTypeListContract.HouseTypeListModel> {
    HouseTypeListPresenter(HouseTypeListContract.HouseTypeListView view) {
        super(new HouseTypeListModel(), view);
    }

    public void getHouseTypeListData(String newHouseId) {
        mModel.getHouseTypeList(newHouseId).compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<HouseTypeListBean>() {
                    @Override
                    public void onSuccess(HouseTypeListBean houseTypeListBean) {
                        // errnum "E00000" marks success; any other code is shown as a toast
                        // through showMessage, with the server's errmsg.
                        if (houseTypeListBean.getErrnum().equals("E00000")) {
                            mView.bindHouseTypeListData(houseTypeListBean);
                        } else {
                            mView.showMessage(houseTypeListBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
}
