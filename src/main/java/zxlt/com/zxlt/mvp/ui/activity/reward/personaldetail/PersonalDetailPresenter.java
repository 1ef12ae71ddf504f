/*
 * Runs the two reward-detail requests from the model and routes each outcome to the view. Each
 * call passes its stream through the shared RxTransformer, then a BaseObserver splits the reply. A
 * body whose errnum is E00000 has its data bound, any other errnum shows the server's errmsg, and
 * a transport failure shows the failure text. The two public methods are identical except for the
 * model call, so both results reach the same bindData.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.PersonalDetailBean;

public class PersonalDetailPresenter extends BasePresenter<PersonalDetailContract.PersonalDetailView, PersonalDetailContract.PersonalDetailModel> {
    /**
     * The model is created here rather than passed in, so every presenter talks to its own
     * PersonalDetailModel.
     */
    public PersonalDetailPresenter(PersonalDetailContract.PersonalDetailView view) {
        super(new PersonalDetailModel(), view);
    }

    public void postRewardPersonalDetail(String UID, String rating, String Page) {
        mModel.postRewardPersonalDetail(UID, rating, Page)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<PersonalDetailBean>() {
                    @Override
                    public void onSuccess(PersonalDetailBean personalDetailBean) {
                        // E00000 is compared with equals on the constant side, so a null errnum
                        // falls to the error branch instead of throwing.
                        if ("E00000".equals(personalDetailBean.getErrnum())) {
                            mView.bindData(personalDetailBean.getData());
                        } else {
                            mView.showMessage(personalDetailBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        mView.showMessage(errMsg);
                    }
                });
    }

    public void postRewardGrabDetail(String UID, String rating, String Page) {
        mModel.postRewardGrabDetail(UID, rating, Page)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<PersonalDetailBean>() {
                    @Override
                    public void onSuccess(PersonalDetailBean personalDetailBean) {
                        if ("E00000".equals(personalDetailBean.getErrnum())) {
                            mView.bindData(personalDetailBean.getData());
                        } else {
                            mView.showMessage(personalDetailBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        mView.showMessage(errMsg);
                    }
                });
    }
}
