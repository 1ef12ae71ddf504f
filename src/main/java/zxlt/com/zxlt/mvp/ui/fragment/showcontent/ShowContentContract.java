/*
 * Pairs a model that returns RxJava Observables with a view that accepts the resulting lists and
 * messages. The model fetches filter options, three feed variants, roof placements, and attention
 * and zan status. The view setters take the element types of the model responses:
 * ZXBeanFiltrateBean.DataBean, ZXBean.DataBean and RoofPlacementItemBean.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showcontent;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.entity.ZXBeanFiltrateBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.RoofPlacementBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.RoofPlacementItemBean;

public interface ShowContentContract {

    interface ShowContentModel extends BaseModel {
        Observable<ZXBeanFiltrateBean> getZxInfoFiltrateData();

        /**
         * The three feed calls share one parameter list. Every argument, including the page number,
         * is a String, and none are checked here.
         */
        Observable<ZXBean> getZXInfoData(String token, String fid, String typeid, String page, String order);

        Observable<ZXBean> getZXInfoDataFollow(String token, String fid, String typeid, String page, String order);

        Observable<ZXBean> getZXInfoDataHome(String token, String fid, String typeid, String page, String order);

        /**
         * Takes no token or paging arguments, unlike the feed calls.
         */
        Observable<RoofPlacementBean> getRoofPlacementData();

        /**
         * Returns AttentionStatusBean, for which the view declares no setter; only showMessage
         * takes a plain String.
         */
        Observable<AttentionStatusBean> getUserStatus(String token, String op, String fuid);

        /**
         * Takes type, tid and pid where getUserStatus takes fuid.
         */
        Observable<AttentionStatusBean> getZanStatus(String token, String op, String type, String tid, String pid);
    }

    interface ShowContentView extends BaseView {
        void setFilite(List<ZXBeanFiltrateBean.DataBean> dataBeans);

        void setDataToRecycleView(List<ZXBean.DataBean> dataBeans);

        /**
         * Receives RoofPlacementItemBean, the element type that RoofPlacementBean.getData returns,
         * not the wrapper.
         */
        void setDataToRoofPlacementItem(List<RoofPlacementItemBean> dataBeans);

        void showMessage(String msg);
    }
}
