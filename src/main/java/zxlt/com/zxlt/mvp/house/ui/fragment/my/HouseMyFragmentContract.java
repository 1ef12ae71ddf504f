/*
 * Declares the MVP contract for the my-houses list: a view, implemented by HouseMyFragment, with
 * list binding, toast text and one callback per house operation, and a model that returns RxJava
 * Observables for the paged list and for four operations, each identified by house id and house
 * type.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.my;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.house.bean.MyHouseBean;

public interface HouseMyFragmentContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface HouseMyFragmentView extends BaseView {
        void showMessage(String message);

        void bindMyHouseListData(MyHouseBean myHouseBean);

        void refreshSuccess();

        void putawaySuccess();

        void soldOutSuccess();

        void deleteSuccess();

        void needPayDialog(String message);
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface HouseMyFragmentModel extends BaseModel {
        Observable<MyHouseBean> getMyHouseData(String leixing, String page);
        Observable<BaseResponse> postRefreshHouse(String houseId,String houseType);
        Observable<BaseResponse> postPutawayHouse(String houseId, String houseType,String endTime);
        Observable<BaseResponse> postSoldOutHouse(String houseId,String houseType);
        Observable<BaseResponse> postDeleteHouse(String houseId,String houseType);
    }
}
