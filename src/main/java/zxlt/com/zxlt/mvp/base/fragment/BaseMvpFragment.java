/*
 * Gives MVP fragments their presenter as soon as the fragment object exists.
 */
package zxlt.com.zxlt.mvp.base.fragment;

import zxlt.com.zxlt.mvp.base.BasePresenter;

/**
 * MVP 的 Fragment 基类：mPresenter 在创建 Fragment 时就有，
 * 所以 ViewPager 的页面在显示之前也能先收到 setInitData 之类的调用。
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragmentNew {

    protected P mPresenter;

    public BaseMvpFragment() {
        // createPresenter runs inside this constructor, before the subclass's field initializers
        // and constructor body, so it must not read subclass fields.
        mPresenter = createPresenter();
    }

    protected abstract P createPresenter();
}
