/*
 * Defines the two sides of the rent-listing publish screen. The view receives option data, publish
 * results, edit data, messages and finish or error signals. The model returns RxJava Observables
 * that load options, publish a new listing, load an existing entry by entrust_id, and publish an
 * edit to it.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.rent;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.house.bean.PublishHouseBean;
import zxlt.com.zxlt.mvp.house.bean.RentOptionBean;
import zxlt.com.zxlt.mvp.house.bean.RentPublishEditBean;

/**
 * 出租房源发布合约类
 */
public interface RentPublishContract {

    interface RentPublishView extends BaseView {

        void bindPublishOptionData(RentOptionBean bean);

        void bindPublishResult(PublishHouseBean bean);

        void bindRentPublishEditData(RentPublishEditBean bean);

        void finishPublish();

        void needPayDialog(String msg);

        void onUploadError();

        void showMessage(String msg);
    }

    interface RentPublishModel extends BaseModel {

        /**
         * It emits a RentOptionBean, the same type bindPublishOptionData takes.
         */
        Observable<RentOptionBean> getResoldOptionData();

        /**
         * Images are passed as separate lists per area in this fixed order, and the remaining form
         * fields go in the string map. The edit call takes the same lists in the same order after
         * entrust_id, so callers must keep the order identical in both calls.
         */
        Observable<PublishHouseBean> publishRentHouse(List<String> tagIds, List<String> facilityIds, List<String> roomImgs,
                                                      List<String> hallImgs, List<String> kitchenImgs, List<String> toiletImgs,
                                                      List<String> appearanceImgs, List<String> peripheryImgs,
                                                      List<String> planImgs, Map<String, String> map);

        Observable<RentPublishEditBean> getRentPublishEditData(String entrust_id);

        Observable<PublishHouseBean> putlishEditRentHouse(String entrust_id, List<String> tagIds, List<String> facilityIds,
                                                          List<String> roomImgs, List<String> hallImgs, List<String> kitchenImgs,
                                                          List<String> toiletImgs, List<String> appearanceImgs,
                                                          List<String> peripheryImgs, List<String> planImgs,
                                                          Map<String, String> map);
    }
}
