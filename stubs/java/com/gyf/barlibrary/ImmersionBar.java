// Stand-in for com.gyf.barlibrary.ImmersionBar (barlibrary 2.x, not served): the 2.x calls the
// app makes, handed on to the served com.geyifeng.immersionbar:immersionbar 3.x (package
// com.gyf.immersionbar), which does the status bar work.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;

public class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar mBar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        mBar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mBar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mBar.statusBarDarkFont(isDarkFont, statusAlpha);
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColor) {
        mBar.statusBarColor(statusBarColor);
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        mBar.titleBar(viewId);
        return this;
    }

    public ImmersionBar titleBar(View view) {
        mBar.titleBar(view);
        return this;
    }

    public ImmersionBar titleBarMarginTop(int viewId) {
        mBar.titleBarMarginTop(viewId);
        return this;
    }

    public ImmersionBar titleBarMarginTop(View view) {
        mBar.titleBarMarginTop(view);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mBar.transparentStatusBar();
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        mBar.transparentNavigationBar();
        return this;
    }

    public void init() {
        mBar.init();
    }

    /** 3.x releases the bar itself when its activity is destroyed, so nothing is left to free. */
    public void destroy() {
    }
}
