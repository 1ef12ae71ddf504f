/*
 * Connects the show screen's view to its model: each public method starts one model request and
 * applies RxTransformer.transform(mView) to it. Each then subscribes with a BaseObserver. On
 * success, the reply's errnum is compared with "E00000", and a match passes the payload to a view
 * callback. For the content list, user status and filter calls, any other code shows errmsg
 * through showResult. The model is created here and the view is supplied by the caller, both
 * handed to BasePresenter, which provides mModel and mView to every method.
 */
package zxlt.com.zxlt.mvp.ui.activity.showcontent;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.entity.ZXBeanFiltrateBean;

public class ShowPresenter extends BasePresenter<ShowContract.ShowView, ShowContract.ShowModel> {


    public ShowPresenter(ShowContract.ShowView view) {
        // The presenter always builds its own ShowModel, so callers can only supply the view.
        super(new ShowModel(), view);

    }


    public void sendInfo(String op, String fid, String typeid, String page) {
        mModel.getZXInfoData(op, fid, typeid, page)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ZXBean>() {
                    @Override
                    public void onSuccess(ZXBean data) {
                        String errmsg = data.getErrmsg();
                        // "E00000" is the only code treated as success. The comparison calls
                        // equals on the server's value, so the reply must carry an errnum.
                        if (data.getErrnum().equals("E00000")) {
                            List<ZXBean.DataBean> dataBean = data.getData();
                            // The whole list from the reply goes to the view as is, including an
                            // empty list.
                            mView.setDataToRecycleView(dataBean);
                        } else {
                            // A reply without the success code shows the server's message and
                            // leaves the list unchanged.
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }



    /**
     * Sends a follow-status request for fuid. On the success code the view is told to refresh
     * rather than given data.
     */
    public void getUserStatus(String token, String op, String fuid) {
        mModel.getUserStatus(token, op, fuid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean data) {
                        String errnum = data.getErrnum();
                        String errmsg = data.getErrmsg();
                        if (errnum.equals("E00000")) {
                            // Success carries no payload to use, so the view reloads its own data.
                            mView.refreshData();
                        } else {
                            mView.showResult(errmsg);
                        }

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });

    }


    /**
     * Sends a like-status request. A success code here triggers no view callback, and any other
     * code is not shown to the user.
     */
    public void getZanStatus(String token, String op, String type, String tid, String pid, String expre) {
        mModel.getZanStatus(token, op, type, tid, pid, expre)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean data) {
                        String errnum = data.getErrnum();
                        String errmsg = data.getErrmsg();
                        if (errnum.equals("E00000")) {

                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * Loads the filter options for the screen and passes them to the view's setFilite.
     */
    public void sendZxInfoFiltrate() {
        mModel.getZxInfoFiltrateData()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ZXBeanFiltrateBean>() {
                    @Override
                    public void onSuccess(ZXBeanFiltrateBean bean) {
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();
                        if (errnum.equals("E00000")) {
                            List<ZXBeanFiltrateBean.DataBean> data = bean.getData();
                            // Only a non-empty list reaches setFilite, so an empty reply leaves
                            // the current filters unchanged.
                            if (data.size() > 0)
                                mView.setFilite(data);
                        } else {
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }



}
