/*
 * Wraps a Toolbar and its ActionBar so a screen can set the title text, add a clickable menu label
 * and hide the up arrow. The title and menu setters look up their TextViews by id on every call,
 * so the toolbar's layout must contain toolbar_title and toolbar_menu_title.
 */
package zxlt.com.zxlt.mvp.video;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import zxlt.com.zxlt.R;

/**
 * toolbar工具类
 */
public class ToolbarHelper {
    private Toolbar mToolbar;
    private ActionBar mActionBar;

    public ToolbarHelper(Toolbar toolbar,ActionBar actionBar) {
        this.mToolbar = toolbar;
        this.mActionBar = actionBar;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setTitle(String title) {
        TextView textView = mToolbar.findViewById(R.id.toolbar_title);
        textView.setText(title);
    }

    public void setMenuTitle(String title, View.OnClickListener onClickListener) {
        TextView textView = mToolbar.findViewById(R.id.toolbar_menu_title);
        textView.setText(title);
        textView.setOnClickListener(onClickListener);
    }

    public void hideBackArrow() {
        mActionBar.setDisplayHomeAsUpEnabled(false);
    }
}
