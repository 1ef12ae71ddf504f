/*
 * Lets MVP screens create their presenter ahead of the base activity's setup sequence.
 */
package zxlt.com.zxlt.mvp.base.activity;

import android.os.Bundle;

import zxlt.com.zxlt.mvp.base.BasePresenter;

/**
 * MVP 的 Activity 基类：布局和数据初始化之前先创建 mPresenter。
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivityNew {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so mPresenter is already set in initView and initData; views
        // are not bound yet at this point, so createPresenter must not touch them.
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }
}
