/*
 * Declares both sides of the resold-house publish screen. The view callbacks receive option data,
 * publish results, edit data and messages. The model calls return RxJava Observables that load
 * options, load an existing listing by house id, and publish a new or edited listing.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.resold;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.house.bean.PublishHouseBean;
import zxlt.com.zxlt.mvp.house.bean.ResoldOptionBean;
import zxlt.com.zxlt.mvp.house.bean.ResoldPublishEditBean;

interface ResoldPublishContract {
    interface ResoldPublishView extends BaseView{

        /**
         * Takes the same ResoldOptionBean type that getResoldOptionData emits.
         */
        void bindPublishOptionData(ResoldOptionBean option);

        void bindPublishResult(PublishHouseBean result);

        void onUploadError();

        void finishPublish();

        void needPayDialog(String msg);

        void showMessage(String msg);

        void bindResoldPublishEditData(ResoldPublishEditBean data);
    }

    interface ResoldPublishModel extends BaseModel {
        Observable<ResoldOptionBean> getResoldOptionData();

        /**
         * Images travel as seven separate string lists, one per room kind, and the other form
         * fields go in the string map. All the lists share one type, so their order at the call
         * site is not type-checked.
         */
        Observable<PublishHouseBean> publishResoldHouse(List<String> tagIds,
                                                        List<String> roomImgs, List<String> hallImgs, List<String> kitchenImgs,
                                                        List<String> toiletImgs, List<String> appearanceImgs, List<String> peripheryImgs,
                                                        List<String> planImgs, Map<String, String> map);

        /**
         * Loads an existing listing by house id; its result type matches
         * bindResoldPublishEditData.
         */
        Observable<ResoldPublishEditBean> getResendPublishEditData(String houseId);

        /**
         * This takes the same argument groups as publishResoldHouse, with the house id placed
         * first.
         */
        Observable<PublishHouseBean> publishEditResoldHouse(String houseId, List<String> tagIds,
                                                            List<String> roomImgs, List<String> hallImgs, List<String> kitchenImgs,
                                                            List<String> toiletImgs, List<String> appearanceImgs, List<String> peripheryImgs,
                                                            List<String> planImgs, Map<String, String> map);
    }

}
