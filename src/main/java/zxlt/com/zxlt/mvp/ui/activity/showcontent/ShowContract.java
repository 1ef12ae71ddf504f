/*
 * Groups the view and model contracts for a screen that lists ZXBean posts. The model returns
 * RxJava Observables for the post list, a follow toggle, a like toggle and the filter options. The
 * view receives the resulting post list, the filter entries and a result string.
 */
package zxlt.com.zxlt.mvp.ui.activity.showcontent;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.entity.ZXBeanFiltrateBean;

public interface ShowContract {
    interface ShowView extends BaseView {
        /**
         * 设置数据到Recycler
         */
        void setDataToRecycleView(List<ZXBean.DataBean> dataBeans);

        void refreshData();

        void showResult(String string);

        void setFilite(List<ZXBeanFiltrateBean.DataBean> data);
    }

    /**
     * Each request method returns an Observable, so the caller chooses when to subscribe and on
     * which threads to run.
     */
    interface ShowModel extends BaseModel {
        /**
         * 获取首页数据
         */
        Observable<ZXBean> getZXInfoData(String op, String fid, String typeid, String page);

        /**
         * 关注取消关注
         * <p>
         * op=add/del
         * fuid
         */
        Observable<AttentionStatusBean> getUserStatus(String token, String op, String fuid);

        /**
         * 点赞
         * <p>
         * op
         * type
         * tid
         * pid
         */
        Observable<AttentionStatusBean> getZanStatus(String token, String op, String type, String tid, String pid, String expre);

        /**
         * 筛选数据
         */
        Observable<ZXBeanFiltrateBean> getZxInfoFiltrateData();
    }
}
