/*
 * Requests the protocol from ProtocolModel and passes it through RxTransformer, which is tied to
 * the view. It then routes the response: code E00000 with at least one entry goes to setProtocol,
 * and any other code sends errmsg to showResult.
 */
package zxlt.com.zxlt.mvp.ui.activity.protocol;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.ProtocolBean;

public class ProtocolPresenter extends BasePresenter<ProtocolContract.ProtocolView, ProtocolContract.ProtocolModel> {

    public ProtocolPresenter(ProtocolContract.ProtocolView view) {
        // The presenter builds its own ProtocolModel, so the activity only passes itself in as the
        // view.
        super(new ProtocolModel(),view);
    }

    public void getProtocol() {
        mModel.getProtocol()
                .compose(RxTransformer.<ProtocolBean>transform(mView))
                .subscribe(new BaseObserver<ProtocolBean>() {
                    @Override
                    public void onSuccess(ProtocolBean beanModel) {
                        String errnum = beanModel.getErrnum();
                        String errmsg = beanModel.getErrmsg();
                        if (errnum.equals("E00000")) {
                             List<ProtocolBean.DataBean> data = beanModel.getData();
                             // A success code with an empty list leaves the view unchanged.
                             if (data.size() >0){
                                 mView.setProtocol(data);
                             }
                        } else {
                            mView.showResult(errmsg);
                        }

                    }

                    // Failures are ignored, and the screen keeps whatever it was showing.
                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

}
