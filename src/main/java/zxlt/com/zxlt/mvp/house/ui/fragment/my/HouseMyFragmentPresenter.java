/*
 * Presenter for the my-listings screen: each public method asks the model for a request stream,
 * composes it with RxTransformer.transform(mView) and subscribes a BaseObserver whose callbacks
 * report back to the view. A reply counts as successful only when its errnum is "E00000"; other
 * codes show errmsg. The mModel and mView fields come from BasePresenter and are filled by the
 * constructor, so calls are only valid after construction. The methods share no state of their
 * own, so they can be called in any order.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.my;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.house.bean.MyHouseBean;

/**
 * description: 我的房源fragment presenter
 */
public class HouseMyFragmentPresenter extends BasePresenter<HouseMyFragmentContract.HouseMyFragmentView,HouseMyFragmentContract.HouseMyFragmentModel> {

    /**
     * Package-private, so only code in this package can build it; each instance creates its own
     * HouseMyFragmentModel.
     */
    HouseMyFragmentPresenter(HouseMyFragmentContract.HouseMyFragmentView view) {
        super(new HouseMyFragmentModel(),view);
    }

    /**
     * 获取我的房源
     */
    public void getMyHouseList(String leixing,String page){
        // The MyHouseBean type witness keeps the composed stream typed, so onSuccess receives the
        // bean directly.
        mModel.getMyHouseData(leixing,page).compose(RxTransformer.<MyHouseBean>transform(mView))
                .subscribe(new BaseObserver<MyHouseBean>() {

                    @Override
                    public void onSuccess(MyHouseBean bean) {
                        // Only "E00000" hands the bean to bindMyHouseListData; any other errnum
                        // shows errmsg instead.
                        if (bean.getErrnum().equals("E00000")) {
                            mView.bindMyHouseListData(bean);
                        } else {
                            mView.showMessage(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures reported by BaseObserver are passed on as a message, unlike the
                        // four post methods, whose onFailure bodies are empty.
                        mView.showMessage(msg);
                    }
                });

    }

    /**
     * 刷新房源
     */
    public void postRefreshHouse(String houseId, String houseType) {
        mModel.postRefreshHouse(houseId,houseType)
                .compose(RxTransformer.<BaseResponse>transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Success only calls refreshSuccess, with no message; other errnum values
                        // show errmsg.
                        if (baseResponse.getErrnum().equals("E00000")) {
                            mView.refreshSuccess();
                        } else {
                            mView.showMessage(baseResponse.getErrmsg());
                        }
                    }
                    // A failed request reaches no view callback.
                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * 上架房源
     * */
    public void postPutawayHouse(String houseId, String houseType, String endTime) {
        mModel.postPutawayHouse(houseId,houseType,endTime)
                .compose(RxTransformer.<BaseResponse>transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse.getErrnum().equals("E00000")) {
                            mView.putawaySuccess();
                        } else if("E00025".equals(baseResponse.getErrnum())){//需要购买套餐
                            mView.needPayDialog(baseResponse.getErrmsg());
                        }
                        // This runs after either branch, so every reply, including "E00000" and
                        // "E00025", also shows its errmsg; for example, an E00025 reply shows the
                        // dialog and then the same text as a message.
                        mView.showMessage(baseResponse.getErrmsg());

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * 下架房源
     * */
    public void postSoldOutHouse(String houseId, String houseType) {
        mModel.postSoldOutHouse(houseId,houseType)
                .compose(RxTransformer.<BaseResponse>transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // On "E00000", soldOutSuccess runs before the server's errmsg is shown, so
                        // the view updates first; both branches show errmsg.
                        if (baseResponse.getErrnum().equals("E00000")) {
                            mView.soldOutSuccess();
                            mView.showMessage(baseResponse.getErrmsg());
                        } else {
                            mView.showMessage(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * 删除房源
     * */
    public void postDeleteHouse(String houseId, String houseType) {
        mModel.postDeleteHouse(houseId,houseType)
                .compose(RxTransformer.<BaseResponse>transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Same order as sold-out: deleteSuccess first, then errmsg; a non-success
                        // code shows errmsg only.
                        if (baseResponse.getErrnum().equals("E00000")) {
                            mView.deleteSuccess();
                            mView.showMessage(baseResponse.getErrmsg());
                        } else {
                            mView.showMessage(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
    
}
