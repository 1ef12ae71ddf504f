/*
 * Turns the user actions of the content screen into model requests and routes each reply back to
 * the view. Every method takes the Observable from ShowContentModel, composes it with
 * RxTransformer.transform bound to the view, and subscribes a BaseObserver. Its onSuccess checks
 * the reply's errnum: "E00000" hands the payload to a view setter, and any other code sends errmsg
 * to showMessage. The three list methods differ only in which model call they make, and all of
 * them feed setDataToRecycleView, so the view cannot tell them apart by callback. Transport
 * failures are dropped everywhere except in sendRoofPlacement.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showcontent;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.entity.ZXBeanFiltrateBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.RoofPlacementBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.RoofPlacementItemBean;

public class ShowContentPresenter extends BasePresenter<
        ShowContentContract.ShowContentView, ShowContentContract.ShowContentModel> {

    /**
     * The model is always a fresh ShowContentModel, and the mModel and mView used below are the
     * fields BasePresenter holds for this pair.
     */
    public ShowContentPresenter(ShowContentContract.ShowContentView view) {
        super(new ShowContentModel(), view);
    }

    /**
     * Loads one page of the list filtered by fid and typeid in the given order; every argument
     * goes to the model unchanged as a string.
     */
    public void sendInfo(String token, String fid, String typeid, String page, String order) {
        mModel.getZXInfoData(token, fid, typeid, page, order)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ZXBean>() {
                    @Override
                    public void onSuccess(ZXBean zxBean) {
                        String errmsg = zxBean.getErrmsg();
                        // Only the exact code "E00000" counts as success; any other code, even one
                        // that differs only in case, shows errmsg and leaves the list untouched.
                        if (zxBean.getErrnum().equals("E00000")){
                            List<ZXBean.DataBean> beanData = zxBean.getData();
                            // This presenter keeps no page state, so the caller supplies the page
                            // number on each call.
                            mView.setDataToRecycleView(beanData);
                        }else {
                            mView.showMessage(errmsg);
                        }
                    }
                    @Override
                    public void onFailure(String e) {}
                });
    }


    /**
     * Home variant with the same reply handling as sendInfo, but the model leaves typeid out of
     * the request.
     */
    public void  sendInfoHome(String token, String fid, String typeid, String page, String order){
        mModel.getZXInfoDataHome(token, fid, typeid, page, order)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ZXBean>() {
                    @Override
                    public void onSuccess(ZXBean zxBean) {
                        String errmsg = zxBean.getErrmsg();
                        if (zxBean.getErrnum().equals("E00000")){
                            List<ZXBean.DataBean> beanData = zxBean.getData();
                            mView.setDataToRecycleView(beanData);
                        }else {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String e) {

                    }
                });
    }


    /**
     * Follow variant: the model sends neither typeid nor order, so those arguments have no effect
     * here.
     */
    public void sendInfoFollow(String token, String fid, String typeid, String page, String order) {
        mModel.getZXInfoDataFollow(token, fid, typeid, page, order)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ZXBean>() {
                    @Override
                    public void onSuccess(ZXBean zxBean) {
                        String errmsg = zxBean.getErrmsg();
                        if (zxBean.getErrnum().equals("E00000")){
                            List<ZXBean.DataBean> beanData = zxBean.getData();
                            mView.setDataToRecycleView(beanData);
                        }else {
                            mView.showMessage(errmsg);
                        }
                    }
                    @Override
                    public void onFailure(String e) {}
                });
    }

    /**
     * Fetches the filter options with a request that carries no parameters.
     */
    public void sendZxInfoFiltrate() {
        mModel.getZxInfoFiltrateData()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ZXBeanFiltrateBean>() {
                    @Override
                    public void onSuccess(ZXBeanFiltrateBean zxBeanFiltrateBean) {
                        String errnum = zxBeanFiltrateBean.getErrnum();
                        String errmsg = zxBeanFiltrateBean.getErrmsg();
                        if (errnum.equals("E00000")){
                            List<ZXBeanFiltrateBean.DataBean> data = zxBeanFiltrateBean.getData();
                            // An empty filter list is not pushed, so the view keeps whatever
                            // filters it already shows.
                            if (data.size() > 0){
                                mView.setFilite(data);
                            }
                        }else {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {}
        });
    }

    //关注用户
    public void getUserStatus(String token, String op, String fuid) {
        mModel.getUserStatus(token,op,fuid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean attentionStatusBean) {
                        String errnum = attentionStatusBean.getErrnum();
                        String errmsg = attentionStatusBean.getErrmsg();
                        // Both branches show errmsg, so the user sees the server's text whether
                        // the follow request succeeded or not, and nothing else in the view
                        // changes.
                        if (errnum.equals("E00000")) {
                            mView.showMessage(errmsg);
                        }else {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String e) {

                    }
                });
    }

    /**
     * Forwards the five arguments unchanged to the model's like request.
     */
    public void getZanStatus(String token, String op, String type, String tid, String pid) {
        mModel.getZanStatus(token,op,type,tid,pid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean zanStatusBean) {
                        String errnum = zanStatusBean.getErrnum();
                        String errmsg = zanStatusBean.getErrmsg();
                        if (errnum.equals("E00000")) {
                        }
                    }

                    @Override
                    public void onFailure(String e) {

                    }
                });
    }

    /**
     * 首页推荐配置图标
     */
    public void sendRoofPlacement(){
        mModel.getRoofPlacementData()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<RoofPlacementBean>() {
                    @Override
                    public void onSuccess(RoofPlacementBean roofPlacementBean) {
                        String errnum = roofPlacementBean.getErrnum();
                        String errmsg = roofPlacementBean.getErrmsg();
                        if (errnum.equals("E00000")){
                            List<RoofPlacementItemBean> data = roofPlacementBean.getData();
                            // The list goes to the view without a size check, so an empty list
                            // also reaches setDataToRoofPlacementItem.
                            mView.setDataToRoofPlacementItem(data);
                        }else {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // Unlike the other requests, a transport failure here is shown to the user
                        // with the message BaseObserver supplies.
                        mView.showMessage(e);
                    }
                });
    }

}
