/*
 * Connects the follow screen to FollowModel. Each public method starts a request, routes it
 * through RxTransformer bound to the view, and handles the reply in a BaseObserver. Only errnum
 * "E00000" counts as success. On success the list goes to the view; on any other code errmsg is
 * shown to the user.
 */
package zxlt.com.zxlt.mvp.ui.fragment.mfollow;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.adapter.FollowDataBean;

public class FollowPresenter extends BasePresenter<FollowContract.FollowView, FollowContract.FollowModel> {

    /**
     * Builds its own FollowModel, so callers only supply the view.
     */
    public FollowPresenter(FollowContract.FollowView followView) {
        super(new FollowModel(), followView);
    }

    /**
     * Nothing happens until subscribe runs, because the model returns a cold Observable; calling
     * this again starts a new independent request.
     */
    public void sendFollowInfo(String token, String op, String o, String uid, String keywd, String p) {
        mModel.getFollowData(token, op, o, uid, keywd, p)
                .compose(RxTransformer.<FollowBean>transform(mView))
                .subscribe(new BaseObserver<FollowBean>() {
                    @Override
                    public void onSuccess(FollowBean followBean) {
                        String errnum = followBean.getErrnum();
                        String errmsg = followBean.getErrmsg();
                        // A reply with any other errnum is treated as a server-side error, and its
                        // data is ignored.
                        if (errnum.equals("E00000")) {
                            List<FollowDataBean> list = followBean.getData();
                            // The whole page is handed over as one list; any merging across pages
                            // is left to the view.
                            mView.setFollowDataToListView(list);
                        } else {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    //关注  or  取消关注
    public void getUserStatus(String token, String op, String fuid) {
        // Both branches show errmsg, so the user sees the server text whether the follow or
        // unfollow worked or not; the list is not refreshed here.
        mModel.getUserStatus(token, op, fuid)
                .compose(RxTransformer.<AttentionStatusBean>transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean attentionStatusBean) {
                        String errnum = attentionStatusBean.getErrnum();
                        String errmsg = attentionStatusBean.getErrmsg();
                        if (errnum.equals("E00000")) {
                            mView.showMessage(errmsg);
                        } else {
                            mView.showMessage(errmsg);
                        }
                    }
                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
}
