package zxlt.com.zxlt.mvp.base.rxjava;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.HttpException;

import zxlt.com.zxlt.mvp.app.MyApplication;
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
        onFailure(RESPONSE_CODE_FAILED, errorMsg);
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
     * Every code is handed to disposeEorCode, which toasts the message and opens the login
     * screen for session codes when a context was passed.
     */
    public void onFailure(String errnum, String errmsg) {
        disposeEorCode(errmsg, errnum);
    }

    /**
     * 处理异常Code冲突操作
     *
     * @param errMessage
     * @param errnum
     */
    private final void disposeEorCode(String errMessage, String errnum) {
        // Codes 101 and E00001 open the login screen when a context is given and then still toast
        // the message. Other codes only toast.
        switch (errnum) {
            case "101":
            case "E00001":
                if (mContext != null) {
                    Intent intent = new Intent();

                    // Without FLAG_ACTIVITY_NEW_TASK, this start needs an Activity context.
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            default:
                break;
        }
        ToastUtilNew.showTextToast(mContext != null ? mContext : MyApplication.getAppContext(), errMessage);
    }
}
