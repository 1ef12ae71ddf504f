/*
 * Connects the blacklist view to its model. Each call subscribes to the model's observable through
 * the shared transformer bound to the view and turns the reply into view calls. A reply counts as
 * success only when its errnum equals "E00000". Any other errnum, or a transport failure, gives
 * the view a message instead.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.blacklist;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.BlacklistBean;

public class BlacklistPresenter extends BasePresenter<BlacklistContract.BlacklistView, BlacklistContract.BlacklistModel> {

    public BlacklistPresenter(BlacklistContract.BlacklistView mView) {
        super(new BlacklistModel(), mView);
    }

    public void postBlacklist(String p) {
        mModel.postBlacklist(p)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BlacklistBean>() {
                    @Override
                    public void onSuccess(BlacklistBean blacklistBean) {
                        // A non-matching errnum shows the server's errmsg, and bindBlacklist is
                        // not called.
                        if ("E00000".equals(blacklistBean.getErrnum())) {
                            mView.bindBlacklist(blacklistBean);
                        } else {
                            mView.showMessage(blacklistBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }

    public void postBlacklistDel(String id) {
        mModel.postBlacklistDel(id)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if ("E00000".equals(baseResponse.getErrnum())) {
                            mView.bindDeleteSuccess();
                        }
                        // The errmsg is shown after either outcome, so a successful delete also
                        // shows the server's text after the rows are removed.
                        mView.showMessage(baseResponse.getErrmsg());
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }

}
