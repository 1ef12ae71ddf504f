/*
 * Keeps the model and view passed to the constructor in protected fields for subclasses.
 */
package zxlt.com.zxlt.mvp.base;

/**
 * MVP 的 Presenter 基类：持有 Model 和 View
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {

    /**
     * Both are set once in the constructor and this class never replaces or clears them.
     */
    protected M mModel;
    protected V mView;

    public BasePresenter(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }
}
