/*
 * Contract between a drop-down menu and its content: the menu count, each title, each panel's
 * bottom margin, and the panel view for a position.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.adapter;

import android.view.View;
import android.widget.FrameLayout;

/**
 * 菜单Adapter
 *
 */
public interface MenuAdapter {
    /**
     * 获取菜单个数
     */
    int getMenuCount();

    /**
     * 获取菜单title 标题名
     */
    String getMenuTitle(int position);

    int getBottomMargin(int position);

    View getView(int position, FrameLayout parentContainer);
}
