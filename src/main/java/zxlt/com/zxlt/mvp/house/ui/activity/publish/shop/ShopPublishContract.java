package zxlt.com.zxlt.mvp.house.ui.activity.publish.shop;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.house.bean.PublishHouseBean;
import zxlt.com.zxlt.mvp.house.bean.ShopOptionBean;
import zxlt.com.zxlt.mvp.house.bean.ShopPublishEditBean;

/**
 * Pairs the model and view interfaces for publishing a shop listing.
 */
public interface ShopPublishContract {
    /**
     * Model side. Each call returns an RxJava Observable. The edit variant takes the same lists
     * and map as publishShopHouse, with houseId added in front.
     */
    interface ShopPublishModel extends BaseModel {
        /**
         * 获取商铺发布option
         */
        Observable<ShopOptionBean> getShopOptionData();

        /**
         * 获取商铺编辑数据
         */
        Observable<ShopPublishEditBean> getShopPublishEditData(String id);

        /**
         * 发布商铺
         *
         * @param subclass       商铺类型
         * @param tagIds         标签id
         * @param facilityIds    配套设施id
         * @param indoorImgs     室内图
         * @param appearanceImgs 外观图
         * @param trafficImgs    交通图
         * @param planImgs       平面图
         * @param map            其余表单字段
         */
        Observable<PublishHouseBean> publishShopHouse(
                String subclass,
                List<String> tagIds,
                List<String> facilityIds,
                List<String> indoorImgs,
                List<String> appearanceImgs,
                List<String> trafficImgs,
                List<String> planImgs,
                Map<String, String> map);

        /**
         * 编辑发布商铺
         *
         * @param houseId        houseId
         * @param subclass       商铺类型
         * @param tagIds         标签id
         * @param facilityIds    配套设施id
         * @param indoorImgs     室内图
         * @param appearanceImgs 外观图
         * @param trafficImgs    交通图
         * @param planImgs       平面图
         * @param map            其余表单字段
         */
        Observable<PublishHouseBean> publishEditShopHouse(
                String houseId,
                String subclass,
                List<String> tagIds,
                List<String> facilityIds,
                List<String> indoorImgs,
                List<String> appearanceImgs,
                List<String> trafficImgs,
                List<String> planImgs,
                Map<String, String> map);
    }

    /**
     * View side, called back with the results of the model calls.
     */
    interface ShopPublishView extends BaseView {
        /**
         * 显示信息
         */
        void showMessage(String msg);

        /**
         * 发布完成
         */
        void finishPublish();

        /**
         * 是否需要支付发布费用
         *
         * @param data 提示内容
         */
        void needPayDialog(String data);

        /**
         * 上传出错
         */
        void onUploadError();

        /**
         * Takes the same ShopPublishEditBean type that getShopPublishEditData emits.
         */
        void bindRentPublishEditData(ShopPublishEditBean data);

        /**
         * 发布结果
         */
        void bindPublishResult(PublishHouseBean data);

        /**
         * 填充选项数据
         */
        void bindPublishOptionData(ShopOptionBean data);
    }
}
