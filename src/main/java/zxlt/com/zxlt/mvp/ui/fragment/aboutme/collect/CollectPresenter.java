/*
 * Connects the collection screen's view to CollectModel. Each public method gets a request
 * Observable from the model, applies RxTransformer.transform(mView), subscribes with a
 * BaseObserver, and routes the response by its errnum. Only sendUserCollect hands data to the
 * view. The follow call shows errmsg for every code, and the like call drops a successful
 * response. In all three methods, a transport failure reaches the view through onFailure as a
 * message.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.collect;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.CollectBean;

public class CollectPresenter extends BasePresenter<CollectContract.CollectView, CollectContract.CollectModel> {

    public CollectPresenter(CollectContract.CollectView collectView) {
        // Each presenter creates its own CollectModel, and the view passed in receives every
        // callback below.
        super(new CollectModel(), collectView);
    }

    /**
     * 获取用户收藏
     */
    public void sendUserCollect(String accessToken, String page, String userUid) {
        // page and userUid go to the model unchanged, and the model turns the uid into the signed
        // token.
        mModel.getUserCollectData(accessToken, page, userUid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<CollectBean>() {
                    @Override
                    public void onSuccess(CollectBean userCollectBean) {
                        String errnum = userCollectBean.getErrnum();
                        String errmsg = userCollectBean.getErrmsg();
                        // errnum must be non-null; "E00000" passes getData() to the view as it is,
                        // which may be an empty list.
                        if (errnum.equals("E00000")) {
                            List<CollectBean.DataBean> data = userCollectBean.getData();
                            mView.setUserCollect(data);
                        } else if (!errnum.equals("E00001")) {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }

    /**
     * 获取用户关注
     */
    public void getUserStatus(String accessToken, String op, String fuid) {
        mModel.getUserStatus(accessToken, op, fuid).compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();
                        // All three branches show errmsg, so every errnum has the same visible
                        // result and nothing else on screen is updated.
                        if (errnum.equals("E00000")){
                            mView.showMessage(errmsg);
                        }else if(errnum.equals("E00001")){
                            mView.showMessage(errmsg);
                        }else{
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }


    /**
     * 获取正反馈状态
     */
    public void getZanStatus(String accessToken, String op, String type, String tid, String pid) {
        mModel.getZanStatus(accessToken, op, type, tid, pid).compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        // Both values are read and thrown away, so a successful like call changes
                        // nothing in the view.
                        bean.getErrnum();
                        bean.getErrmsg();
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }
}
