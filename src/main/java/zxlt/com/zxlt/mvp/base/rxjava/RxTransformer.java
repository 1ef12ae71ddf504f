/*
 * Ready-made transformers that run upstream work on the io scheduler and deliver results on the
 * Android main thread, with an option to show and hide a view's loading state.
 */
package zxlt.com.zxlt.mvp.base.rxjava;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import zxlt.com.zxlt.mvp.base.BaseView;

/**
 * 线程切换：请求在 io 线程，结果回到主线程。
 */
public class RxTransformer {

    public static <T> ObservableTransformer<T, T> transform() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> transform(BaseView view) {
        // Returns the same transformer as transform(); no loading calls are made.
        return transform();
    }

    /**
     * 同 transform，订阅时显示 view 的加载框，结束时关闭。
     */
    public static <T> ObservableTransformer<T, T> transformWithLoading(BaseView view) {
        // The subscribeOn(io) nearest the source decides where the work runs, and the later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
        // doFinally calls hideLoading after completion, error or dispose.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading);
    }
}
