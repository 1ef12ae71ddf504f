/*
 * Loading hooks that RxTransformer.transformWithLoading calls on subscribe and when a stream ends.
 */
package zxlt.com.zxlt.mvp.base;

/**
 * MVP 的 View 基类
 */
public interface BaseView {

    void showLoading();

    void hideLoading();
}
