/*
 * Declares the model and view contracts of a content list screen. The model returns each request
 * as an Observable: active-list data by fid, roof placement entries, plate roof placements by fid,
 * filter options, paged content lists, and user and Zan status requests. The view receives content
 * items, active-list data, roof placement items, filter categories and error messages.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.entity.ZXBeanFiltrateBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.ActiveListBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.PlateRoofPlacementBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.RoofPlacementBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.RoofPlacementItemBean;

public class ShowContentContract001 {
    public interface ShowContentModel001 extends BaseModel {
        Observable<ActiveListBean> getActiveListData(String fid);

        //屋顶位置信息
        Observable<RoofPlacementBean> getRoofPlacementData();
        Observable<PlateRoofPlacementBean> getPlateRoofPlacement(String fid);
        //最新信息筛选项数据
        Observable<ZXBeanFiltrateBean> getZxInfoFiltrateData();
        //资讯信息数据（Rx方式）
        Observable<ZXBean> getZXInfoDataHome(String fid, String typeId, String p, String order, String kind);

        /**
         * Same as the five-argument form, plus a start and end time window.
         */
        Observable<ZXBean> getZXInfoDataHome(String fid, String typeId, String p, String order, String kind,
                                             String starttime, String endtime);

        /**
         * Sends op and fuid to obtain an AttentionStatusBean; getZanStatus below does the same
         * with op, type, tid and pid.
         */
        Observable<AttentionStatusBean> getUserStatus(String op, String fuid);

        Observable<AttentionStatusBean> getZanStatus(String op, String type, String tid, String pid);
    }

    public interface ShowContentView001 extends BaseView {
        void setDataToRecycleView(List<ZXBean.DataBean> dataBeans);

        void setActiveListItem(ActiveListBean activeListBean);
        //设置屋顶分类信息
        void setDataToRoofPlacementItem(List<RoofPlacementItemBean> dataBeans);
        void showMessage(String err_msg);
        void setClassification(List<ZXBeanFiltrateBean.DataBean> data);
    }
}
