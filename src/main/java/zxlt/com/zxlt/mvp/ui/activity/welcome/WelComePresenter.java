/*
 * Runs the MC city lookup for the welcome screen: sendObtain subscribes to the model's obtain
 * request and sends the result back to the view. A success code hands the data item to
 * setObtainData. Any other code, or a failed request, only passes the message to showResult, so no
 * navigation follows from those paths.
 */
package zxlt.com.zxlt.mvp.ui.activity.welcome;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.ui.activity.welcome.bean.WelComeBean;
import zxlt.com.zxlt.mvp.ui.activity.welcome.bean.WelComeItemBean;

/**
 * Title：启动页的Presenter
 */
public class WelComePresenter extends BasePresenter<WelComeContract.WelComeView, WelComeContract.WelComeModel> {


    public WelComePresenter(WelComeContract.WelComeView view) {
        // The presenter always builds its own WelComeModel, so callers supply only the view.
        super(new WelComeModel(),view);
    }

    public void sendObtain() {
        mModel.getObtain().compose(RxTransformer.<WelComeBean>transform(mView))
                .subscribe(new BaseObserver<WelComeBean>() {
                    @Override
                    public void onSuccess(WelComeBean welComeBean) {

                        String code =welComeBean.getErrnum();
                        String msg =welComeBean.getErrmsg();
                        if (code.equals("E00000")){
                            WelComeItemBean data =welComeBean.getData();
                            mView.setObtainData(data);
                        }else {
                            mView.showResult(msg); //错误信息
                        }
                    }
                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showResult(errorMsg); //错误信息
                    }
                });
    }

}
