/*
 * Presenter for the daily-report screen. It creates its own DailyReportModel, subscribes to each
 * request, and turns the server's result code into one view call. Code E00000 means success and
 * hands the data to the view; any other code shows the server's message. The ticker request also
 * treats E01000 as a reason to hide the ticker. Network failures reach onFailure, where nothing is
 * done, so the screen keeps its current state.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.dailyreport;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.DailyReportRewardBean;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;

public class DailyReportPresenter extends BasePresenter<DailyReportContract.DailyReportView, DailyReportContract.DailyReportModel>{

    /**
     * Each presenter gets a fresh model instance; the view passed in becomes mView for all
     * callbacks.
     */
    DailyReportPresenter(DailyReportContract.DailyReportView view) {
        super(new DailyReportModel(), view);
    }

    public void getScrollData() {
        mModel.getScrollData()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ScrollDataBean>() {
                    @Override
                    public void onSuccess(ScrollDataBean scrollDataBean) {
                        // Comparing with the constant first means a null errnum falls through to
                        // the message branch instead of throwing.
                        if ("E00000".equals(scrollDataBean.getErrnum())) {
                            mView.bindScrollData(scrollDataBean.getData());
                        }else if ("E01000".equals(scrollDataBean.getErrnum())) {
                            // E01000 hides the ticker layout rather than showing an error.
                            mView.hideScrollView();
                        }else {
                            mView.showMessage(scrollDataBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    public void getDailyReportData(String page) {
        mModel.getDailyReportBean(page)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<DailyReportRewardBean>() {
                    @Override
                    public void onSuccess(DailyReportRewardBean reportBean) {
                        // Any code other than E00000 shows errmsg; there is no special code here.
                        if ("E00000".equals(reportBean.getErrnum())) {
                            mView.bindDailyReportData(reportBean);
                        }else {
                            mView.showMessage(reportBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }
}
