/*
 * Presenter for a content screen that fetches several kinds of data from its model and hands each
 * result to the view. Each public method issues one model request, composes it with
 * RxTransformer.transform bound to the view, and subscribes a BaseObserver. Each success callback
 * compares errnum with "E00000": on that code the payload, or a list built from it, goes to a
 * matching view setter, and otherwise all but getZanStatus pass errmsg to showMessage. mModel and
 * mView are inherited and shared by every request, and no call order is enforced between the
 * methods.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.entity.ZXBeanFiltrateBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.ActiveListBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.PlateRoofPlacementBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.RoofPlacementBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.RoofPlacementItemBean;

public class ShowContentPresenter001
        extends BasePresenter<ShowContentContract001.ShowContentView001, ShowContentContract001.ShowContentModel001> {


    /**
     * Creates a fresh ShowContentModel001 for this presenter and passes it with the view to
     * BasePresenter, which supplies the mModel and mView fields used by every request below.
     */
    public ShowContentPresenter001(ShowContentContract001.ShowContentView001 view) {
        super(new ShowContentModel001(), view);
    }

    /**
     * Loads the active-user list for forum fid. On success the whole ActiveListBean, not just its
     * data, is handed to setActiveListItem.
     */
    public void sendActiveList(String fid){
        mModel.getActiveListData(fid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ActiveListBean>() {
                    @Override
                    public void onSuccess(ActiveListBean bean) {
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();
                        // errnum is dereferenced directly, so the response is expected to carry
                        // one, and only the exact string "E00000" counts as success.
                        if (errnum.equals("E00000")){//成功
                            mView.setActiveListItem(bean);
                        } else {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Request failures reach the user through the same showMessage path as
                        // server error codes.
                        mView.showMessage(message);
                    }
                });
    }

    /**
     * Loads the global pinned list, which already arrives as RoofPlacementItemBean items and is
     * passed to the view unchanged.
     */
    public void sendRoofPlacement(){
        mModel.getRoofPlacementData()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<RoofPlacementBean>() {
                    @Override
                    public void onSuccess(RoofPlacementBean roofPlacementBean) {
                        String errnum = roofPlacementBean.getErrnum();
                        String errmsg = roofPlacementBean.getErrmsg();
                        if (errnum.equals("E00000")) {//成功
                            List<RoofPlacementItemBean> data = roofPlacementBean.getData();
                            mView.setDataToRoofPlacementItem(data);
                        }else {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showMessage(message);
                    }
                });
    }

    /**
     * Loads the pinned posts of forum fid, which the server returns split into top and self
     * groups. It flattens them into the same RoofPlacementItemBean list that sendRoofPlacement
     * delivers, so one view setter serves both requests.
     */
    public void sendPlateRoofPlacement(String fid){
        mModel.getPlateRoofPlacement(fid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<PlateRoofPlacementBean>() {
                    @Override
                    public void onSuccess(PlateRoofPlacementBean plateRoofPlacementBean) {
                        String errnum = plateRoofPlacementBean.getErrnum();
                        String errmsg = plateRoofPlacementBean.getErrmsg();
                        if (errnum.equals("E00000")) {//成功
                            PlateRoofPlacementBean.DataBean data = plateRoofPlacementBean.getData();
                            // Order is kept: all top entries come first, then all self entries,
                            // and each item carries its group name as a tag plus tid, fid and
                            // subject. For example, 2 top and 1 self entries give [top, top,
                            // self].
                            List<RoofPlacementItemBean> list=new ArrayList<>();
                            List<PlateRoofPlacementBean.DataBean.HeadBean> top = data.getTop();
                            // A null or empty group is skipped, so the list may end up empty, and
                            // the view still receives it.
                            if (top!=null&&top.size()>0){
                                for (PlateRoofPlacementBean.DataBean.HeadBean headBean:top){
                                    list.add(new RoofPlacementItemBean("top",headBean.getTid(),headBean.getFid(),headBean.getSubject()));
                                }
                            }
                            List<PlateRoofPlacementBean.DataBean.SelfBean> self = data.getSelf();
                            if (self!=null&&self.size()>0){
                                for (PlateRoofPlacementBean.DataBean.SelfBean selfBean:self){
                                    list.add(new RoofPlacementItemBean("self",selfBean.getTid(),selfBean.getFid(),selfBean.getSubject()));
                                }
                            }
                            mView.setDataToRoofPlacementItem(list);
                        }else {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Loads the filter categories and passes the DataBean list straight to setClassification.
     */
    public void sendClassification(){
        mModel.getZxInfoFiltrateData()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ZXBeanFiltrateBean>() {
                    @Override
                    public void onSuccess(ZXBeanFiltrateBean zxInfoFiltrateBean) {
                        String errnum = zxInfoFiltrateBean.getErrnum();
                        String errmsg = zxInfoFiltrateBean.getErrmsg();
                        if (errnum.equals("E00000")){//成功
                            List<ZXBeanFiltrateBean.DataBean> data =zxInfoFiltrateBean.getData();
                            mView.setClassification(data);
                        } else {
                            mView.showMessage(errmsg);
                        }
                    }
                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Requests one page of content for forum fid. typeId, page p, order and kind are forwarded to
     * the model unchanged as strings, and on success the data list goes to setDataToRecycleView.
     */
    public void sendHeadlines(String fid,String typeId,String p,String order,String kind){

        mModel.getZXInfoDataHome(fid,typeId,p,order,kind)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ZXBean>() {
                    @Override
                    public void onSuccess(ZXBean zxBean) {
                        String errmsg = zxBean.getErrmsg();
                        if (zxBean.getErrnum().equals("E00000")){//success
                            List<ZXBean.DataBean> data= zxBean.getData();
                            mView.setDataToRecycleView(data);
                        } else {
                            // Unlike the seven-argument overload, this branch makes no hideLoading
                            // call before showing the message.
                            mView.showMessage(errmsg);
                        }
                    }
                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Same request as the five-argument overload plus starttime and endtime. On a non-success code
     * this overload also hides loading before showing the message.
     */
    public void sendHeadlines(String fid,String typeId,String p,String order,String kind,String starttime,String endtime){

        mModel.getZXInfoDataHome(fid,typeId,p,order,kind,starttime,endtime)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ZXBean>() {
                    @Override
                    public void onSuccess(ZXBean zxBean) {
                        String errmsg = zxBean.getErrmsg();
                        if (zxBean.getErrnum().equals("E00000")){//success
                            List<ZXBean.DataBean> data= zxBean.getData();
                            mView.setDataToRecycleView(data);
                        } else {
                            mView.hideLoading();
                            mView.showMessage(errmsg);
                        }
                    }
                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Sends follow operation op for user fuid. The server's errmsg is shown whichever branch is
     * taken, so the user sees the server's wording for success and failure alike.
     */
    public void getUserStatus(String op,String fuid){
        mModel.getUserStatus(op,fuid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean attentionStatusBean) {
                        String errnum = attentionStatusBean.getErrnum();
                        String errmsg = attentionStatusBean.getErrmsg();
                        if (errnum.equals("E00000")){
                            mView.showMessage(errmsg);
                        }else{
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Sends like operation op of the given type for tid and pid to the model, through the same
     * transform and observer chain as the other requests.
     */
    public void getZanStatus(String op,String type,String tid,String pid){
        mModel.getZanStatus(op,type,tid,pid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean attentionStatusBean) {
                        String errnum = attentionStatusBean.getErrnum();
                        String errmsg = attentionStatusBean.getErrmsg();
                        if (errnum.equals("E00000")){

                        }else{
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

}
