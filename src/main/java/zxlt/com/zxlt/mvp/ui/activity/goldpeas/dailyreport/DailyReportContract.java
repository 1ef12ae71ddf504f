/*
 * Contract between the daily-report screen and its data source: the view receives ticker rows, the
 * reward record or an error message, and the model returns the two server responses as RxJava
 * Observables.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.dailyreport;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.DailyReportRewardBean;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;

public interface DailyReportContract {

    interface DailyReportView extends BaseView {
         void showMessage(String message);

        /**
         * Called by the presenter when the ticker response carries code E01000.
         */
        void hideScrollView();

        void bindScrollData(List<ScrollDataBean.DataBean> rows);

        void bindDailyReportData(DailyReportRewardBean reportBean);
    }

    interface DailyReportModel extends BaseModel {
        Observable<ScrollDataBean> getScrollData();

        /**
         * page is sent to the server as a string, for example "1".
         */
        Observable<DailyReportRewardBean> getDailyReportBean(String page);
    }
}
