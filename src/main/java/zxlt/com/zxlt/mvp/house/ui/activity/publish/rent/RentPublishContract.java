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

        Observable<RentOptionBean> getResoldOptionData();

        Observable<PublishHouseBean> publishRentHouse(List<String> community_id, List<String> price, List<String> stair,
                                                      List<String> area, List<String> title, List<String> room_number,
                                                      List<String> construction, List<String> type,
                                                      List<String> contact_phone, Map<String, String> aliImgUrls);

        Observable<RentPublishEditBean> getRentPublishEditData(String entrust_id);

        Observable<PublishHouseBean> putlishEditRentHouse(String entrust_id, List<String> community_id, List<String> price,
                                                          List<String> stair, List<String> area, List<String> title,
                                                          List<String> room_number, List<String> construction,
                                                          List<String> type, List<String> contact_phone,
                                                          Map<String, String> aliImgUrls);
    }
}
