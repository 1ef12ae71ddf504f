/*
 * Connects the admire view to its model: each request subscribes to the model's observable and
 * reports the outcome back to the view. On success the view gets the matching callback and then
 * the server's errmsg text. On failure it gets only the failure message.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.admire;

import java.io.File;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class AdmirePresenter extends BasePresenter<AdmireContract.AdmireView, AdmireContract.AdmireModel>
{
    /**
     * Package-private, and it always creates its own AdmireModel, so callers supply only the view.
     */
    AdmirePresenter( AdmireContract.AdmireView view )
    {
        super( new AdmireModel(), view );
    }

    public void uploadAdmireCode(File file, String uId)
    {
        // Upload composes with the loading variant of the transformer bound to mView, while delete
        // uses the plain transform.
        mModel.uploadAdmireCode(file, uId)
                .compose(RxTransformer.<BaseResponse>transformWithLoading(mView))
                .subscribe(new BaseObserver<BaseResponse>()
                {
                    @Override
                    public void onSuccess(BaseResponse baseResponse)
                    {
                        // The success callback runs before the server message is shown, and the
                        // message is shown even on success.
                        mView.onUploadAdmireCodeSuccess();
                        mView.showMsg(baseResponse.getErrmsg());
                    }

                    @Override
                    public void onFailure(String message)
                    {
                        mView.showMsg(message);
                    }
                });
    }

    public void deleteAdmireCode(String uId)
    {
        mModel.deleteAdmireCode(uId)
                .compose(RxTransformer.<BaseResponse>transform(mView))
                .subscribe(new BaseObserver<BaseResponse>()
                {
                    @Override
                    public void onSuccess(BaseResponse baseResponse)
                    {
                        mView.onDelAdmireCodeSuccess();
                        mView.showMsg(baseResponse.getErrmsg());
                    }

                    @Override
                    public void onFailure(String message)
                    {
                        mView.showMsg(message);
                    }
                });
    }
}
