package zxlt.com.zxlt.mvp.base.rxjava;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.HttpException;

import zxlt.com.zxlt.mvp.http.HttpResponse;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/**
 * 请求数据返回
 * 使用自定义Observer
 *
 * @param <T>
 */

public abstract class BaseObservers<T> implements Observer<HttpResponse<T>> {
    private static Gson gson = new Gson();
    private final String RESPONSE_CODE_OK = "E00000";
    private final String RESPONSE_CODE_FAILED = "";
    private String errorCode;
    private String errorMsg = "未知的错误！";

    private Context mContext;

    public BaseObservers(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(HttpResponse<T> response) {
        // 网络请求成功
        if (response.getErrnum().equals(RESPONSE_CODE_OK)) {
            onSuccess(response.getData());
        } else {
            onFailure(response.getErrnum(), response.getErrmsg());
        }
    }


    public abstract void onSuccess(List<T> data);

    /**
     * When a context is given, a failing code only shows the toast and returns. disposeEorCode is
     * reached only when the code is E00000 or no context was passed.
     */
    public void onFailure(String errnum, String errmsg) {
        if (!errnum.equals(RESPONSE_CODE_OK)) {
            if (mContext != null) {
                ToastUtilNew.showTextToast(mContext, errmsg);
                return;
            }
        }
        disposeEorCode(errmsg, errnum);
    }

    /**
     * 处理异常Code冲突操作
     *
     * @param errMessage
     * @param errnum
     */
    private final void disposeEorCode(String errMessage, String errnum) {
        // Codes 101 and E00001 open the login screen and then still toast the message. Other codes
        // only toast.
        switch (errnum) {
            case "101":
            case "E00001":
                Intent intent = new Intent();

                // Without FLAG_ACTIVITY_NEW_TASK, this start needs an Activity context.
                intent.setClass(mContext, LoginActivity.class);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
        ToastUtilNew.showTextToast(mContext, errMessage);
    }
}
