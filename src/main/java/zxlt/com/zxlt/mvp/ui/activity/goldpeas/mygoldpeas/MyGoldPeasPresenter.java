/*
 * Fetches the balance through the model and hands the result to the view. A response whose errnum
 * equals "E00000" has its data bound to the screen, and any other errnum shows that response's
 * errmsg. The activity calls getMyJdInfo once, from initData.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.mygoldpeas;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.MyJdBean;

public class MyGoldPeasPresenter extends BasePresenter<MyGoldPeasContract.MyGoldPeasView, MyGoldPeasContract.MyGoldPeasModel> {

    MyGoldPeasPresenter(MyGoldPeasContract.MyGoldPeasView view) {
        super(new MyGoldPeasModel(), view);
    }

    public void getMyJdInfo() {
        mModel.getMyJdData()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<MyJdBean>() {
                    @Override
                    public void onSuccess(MyJdBean myJdBean) {
                        // Comparing with the literal first means a null errnum takes the message
                        // branch instead of throwing.
                        if ("E00000".equals(myJdBean.getErrnum())) {
                            mView.bindMyJdData(myJdBean.getData());
                        } else {
                            mView.showMessage(myJdBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
}
