/*
 * Drives the yellow-page screen. Each public method asks the model for an Observable, applies
 * RxTransformer.transform(mView), and subscribes a BaseObserver that hands the result to the view.
 * A response counts as success only when its errnum equals "E00000"; any other code shows errmsg
 * through mView.showMessage. Transport failures show their message the same way. The model is
 * created in the constructor, so this presenter always talks to YellowPageFragmentModel.
 */
package zxlt.com.zxlt.mvp.ui.fragment.yellowpage;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.YellowPageBean;

public class YellowPageFragmentPresenter extends BasePresenter<YellowPageFragmentContract.YellowPageView, YellowPageFragmentContract.YellowPageModel> {
    public YellowPageFragmentPresenter(YellowPageFragmentContract.YellowPageView view) {
        super(new YellowPageFragmentModel(), view);
    }

    public void getTradeClass(String cid) {
        mModel.getTradeClass(cid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<TradeClassBean>() {
                    @Override
                    public void onSuccess(TradeClassBean tradeClassBean) {
                        if (tradeClassBean.getErrnum().equals("E00000")) {
                            mView.bindTradeClassData(tradeClassBean);
                        } else {
                            mView.showMessage(tradeClassBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }

    public void getYellowPage(String p, String longitude, String latitude) {
        mModel.getYellowPage(p, longitude, latitude)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<YellowPageBean>() {
                    @Override
                    public void onSuccess(YellowPageBean bean) {
                        if (bean.getErrnum().equals("E00000")) {
                            // The general listing binds through bindYellowPageData, while the
                            // class page and the search both bind through bindYellowClassData.
                            mView.bindYellowPageData(bean);
                        } else {
                            mView.showMessage(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }

    public void getYellowClassPage(String pid,String typeId, String order, String p, String longitude, String latitude) {
        mModel.getYellowClassPage(pid,typeId, order, p, longitude, latitude)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<YellowPageBean>() {
                    @Override
                    public void onSuccess(YellowPageBean bean) {
                        if (bean.getErrnum().equals("E00000")) {
                            mView.bindYellowClassData(bean);
                        } else if ("E00009".equals(bean.getErrnum())) {
                            mView.bindYellowClassData(bean);
                            mView.showMessage(bean.getErrmsg());
                        }else {
                            mView.showMessage(bean.getErrmsg());

                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }

    public void getYellowSearch(String name, String p, String longitude, String latitude){
        mModel.getSearchYellow(name, p, longitude, latitude)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<YellowPageBean>() {
                    @Override
                    public void onSuccess(YellowPageBean bean) {
                        if (bean.getErrnum().equals("E00000")) {
                            // Search results go to bindYellowClassData, the same method a
                            // class-page load uses, so the view renders them in the class-page
                            // list. Unlike that path, E00009 here only shows the message.
                            mView.bindYellowClassData(bean);
                        } else {
                            mView.showMessage(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }
}
