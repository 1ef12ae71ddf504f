/*
 * Sends the new password through FindPwdTwoModel and reports the outcome to the view. A PwdBean
 * whose errnum is "E00000" closes the activity, and any other errnum passes errmsg to showResult,
 * which shows it as a toast. onFailure does nothing.
 */
package zxlt.com.zxlt.mvp.ui.activity.password.steptwo;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.PwdBean;

public class FindPwdTwoPresenter extends BasePresenter<FindPwdTwoContract.FindPwdTwoView,FindPwdTwoContract.FindPwdTwoModel> {

    public FindPwdTwoPresenter(FindPwdTwoContract.FindPwdTwoView view) {
        // Each presenter builds its own FindPwdTwoModel and keeps the activity as its view.
        super(new FindPwdTwoModel(),view);
    }

    public void sendFindPwdTwo(String id,String username,String pwd,String repwd){
        mModel.getFindPwdOne(id,username,pwd,repwd)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<PwdBean>() {
                    @Override
                    public void onSuccess(PwdBean bean) {
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();
                        if(errnum.equals("E00000")){
                            mView.closeActivity();
                        }else {
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String string) {

                    }
                });
    }
}
