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
     * and URL map as publishShopHouse, with houseId added in front. The first method names its
     * area list areas and the second names it area.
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
         * @param token         token
         * @param housePicture  房源照片
         * @param houseFacility 房源设施
         * @param houseDetails  房源详情
         * @param landlord      房东信息
         * @param rentReserved  出租保留
         * @param areas         区域
         * @param otherUrls     网址
         */
        Observable<PublishHouseBean> publishShopHouse(
                String token,
                List<String> housePicture,
                List<String> houseFacility,
                List<String> houseDetails,
                List<String> landlord,
                List<String> rentReserved,
                List<String> areas,
                Map<String, String> otherUrls);

        /**
         * 编辑发布商铺
         *
         * @param houseId       houseId
         * @param token         token
         * @param housePicture  房源照片
         * @param houseFacility 房源设施
         * @param houseDetails  房源详情
         * @param landlord      房东信息
         * @param rentReserved  出租保留
         * @param area          区域
         * @param otherUrls     网址
         */
        Observable<PublishHouseBean> publishEditShopHouse(
                String houseId,
                String token,
                List<String> housePicture,
                List<String> houseFacility,
                List<String> houseDetails,
                List<String> landlord,
                List<String> rentReserved,
                List<String> area,
                Map<String, String> otherUrls);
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
