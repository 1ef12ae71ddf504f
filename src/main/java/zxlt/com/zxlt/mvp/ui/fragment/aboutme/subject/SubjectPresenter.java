/*
 * Connects the subject view to SubjectModel. Each public method asks the model for an Observable,
 * applies RxTransformer.transform(mView), and subscribes a BaseObserver whose callbacks report
 * back to mView. Response beans are classified by their errnum string. Only code E00000 from the
 * feed call pushes data to the view, while other feed and follow codes and all request failures
 * surface as text through showMessage. The presenter builds its own SubjectModel in the
 * constructor.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.subject;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.UserSubjectBean;

public class SubjectPresenter extends BasePresenter<SubjectContract.SubjectView, SubjectContract.SubjectModel> {
    public SubjectPresenter(SubjectContract.SubjectView view) {
        super(new SubjectModel(), view);
    }
    /**
     * p, start and end pass unchanged into the request parameters of the same names. An empty uid
     * is replaced by "0" in the model.
     */
    public void sendUserSubject(String accessToken, String uid, String p, String start, String end) {
        mModel.getUserSubjectData(accessToken, uid,p,start,end)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<UserSubjectBean>() {

                    @Override
                    public void onSuccess(UserSubjectBean bean) {
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();
                        // errnum must be non-null, because equals is called on it. E00000 hands
                        // bean.getData() to setUserSubject. E00001, E00099 and any other code each
                        // show errmsg, so those branches give the same result.
                        if (errnum.equals("E00000")) {
                            List<UserSubjectBean.DataBean> data = bean.getData();
                            //绑定数据
                            mView.setUserSubject(data);
                        } else if (errnum.equals("E00001")) {
                            mView.showMessage(errmsg);
                        } else if (errnum.equals("E00099")) {
                            mView.showMessage(errmsg);
                        } else {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // msg comes from BaseObserver's failure path, not from a response bean.
                        mView.showMessage(msg);
                    }
                });
    }
    public void getUserStatus(String accessToken, String op, String fuid) {
        mModel.getUserStatus(accessToken, op,fuid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {

                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();
                        // A successful follow-status change makes no view call; only codes other
                        // than E00000 reach showMessage.
                        if (errnum.equals("E00000")) {

                        } else if (errnum.equals("E00001")) {
                            mView.showMessage(errmsg);
                        } else {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }

    public void getZanStatus(String accessToken, String op, String type, String tid, String pid) {
        mModel.getZanStatus(accessToken, op,type,tid,pid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<AttentionStatusBean>() {

                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();

                    }

                    // For the like request, only failures reach the view, because onSuccess makes
                    // no view call for any errnum.
                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }
}
