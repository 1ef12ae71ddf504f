/*
 * Turns an RxJava stream into two callbacks. Each emitted item goes straight to onSuccess. A
 * ResultException hands its own message to onFailure. Any other error is mapped by
 * ApiException.handleException to a readable message, which is logged and shown as a toast on the
 * application context. onFailure still receives the throwable's raw message. Subscription and
 * completion do nothing.
 */
package zxlt.com.zxlt.mvp.base.rxjava;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.http.ResultException;
import zxlt.com.zxlt.mvp.http.exception.ApiException;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {

        if (e instanceof ResultException) {
            onFailure(e.getMessage());
        } else {
            //容错:当捕获异常时，会弹窗提示并进入该方法中的提示并走失败接口提交异常信息
            String apiExceptionMessage = ApiException.handleException(e).getMessage();
            // The log and the toast use the mapped text, while subclasses get e.getMessage(), so
            // the two messages can differ for the same error.
            _onError(apiExceptionMessage);
            onFailure(e.getMessage());
            ToastUtilNew.showTextToast(MyApplication.getAppContext(),apiExceptionMessage);

        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T o) {
        onSuccess(o);
    }


    public abstract void onSuccess(T o);

    public abstract void onFailure(String msg);

    private void _onFailure(String message) {
        if (!TextUtils.isEmpty(message)) {

        }
    }

    private void _onError(String message) {
        Log.e("APIException", message);
    }

    private void _onSuccess(T o) {

    }
}
