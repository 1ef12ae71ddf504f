/*
 * Shows a full-screen popup grid of board entries and passes the tapped entry's name to
 * NewPublishActivity. A single shared instance is used; each show() reloads the entries from
 * MyApplication's maps, inflates a new layout and PopupWindow, wires the grid and close area, then
 * displays the window and rotates the button icon to 225 degrees. Closing rotates the icon back
 * and dismisses the window 200 ms later, then nulls it so isShowing() reports false.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.pop;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;
import zxlt.com.zxlt.mvp.widget.popupindow.adapter.MyGridViewAdapter;
import zxlt.com.zxlt.mvp.widget.popupindow.bean.PopupReleaseBean;

/**
 * 发布弹窗
 */
public class PopupMenuPublish {

    /**
     * The holder class is initialized on the first getInstance() call, and JVM class
     * initialization runs once, so every caller gets the same object.
     */
    private static class MenuUtilHolder {
        private static PopupMenuPublish INSTANCE = new PopupMenuPublish();
    }

    public static PopupMenuPublish getInstance() {
        return MenuUtilHolder.INSTANCE;
    }

    private PopupWindow popupWindow;
    private ImageView ivBtn;
    private RelativeLayout rlClick;
    private View rootVew;
    private List<PopupReleaseBean> popupReleaseBeanList;

    public void show(Activity activity, View view) {

        // A new window is built on every call, so the isShowing check below tests the freshly
        // created window.
        createView(activity);
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);//展示位置
            openPopupWindowAction();
        }
    }

    private void createView(Activity activity) {
        initData();
        // 一个自定义的布局，作为显示的内容
        rootVew = LayoutInflater.from(activity).inflate(R.layout.layout_release_popup_menu, null);
        // MATCH_PARENT in both directions makes the window cover the whole anchor window.
        popupWindow = new PopupWindow(rootVew, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);//设置进场动画弹出效果
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        initLayout(activity);
    }

    private void initData() {

        popupReleaseBeanList = new ArrayList<>();
        popupReleaseBeanList.clear();


        // Entries follow the iteration order of plateNameAndImg. A name whose ID is "-1" or "-2"
        // is only logged. A name missing from plateNameAndID gives null, which matches neither
        // value, so that entry is shown.
        for (Map.Entry<String, String> entry : MyApplication.plateNameAndImg.entrySet()) {
            if ("-2".equals(MyApplication.plateNameAndID.get(entry.getKey())) ||
                    "-1".equals(MyApplication.plateNameAndID.get(entry.getKey()))) {
                Log.w("publishMenu", "entry.getValue()==>" + entry.getValue());
            } else {
                popupReleaseBeanList.add(new PopupReleaseBean(entry.getKey(), entry.getValue()));
            }
        }
    }

    private void initLayout(Activity activity) {
        GridView gridView = rootVew.findViewById(R.id.lv_release_popup_grid_view);
        rlClick = rootVew.findViewById(R.id.pop_rl_click);
        ivBtn = rootVew.findViewById(R.id.pop_iv_img);
        // getInstance() returns this same object, so the close area closes this popup.
        rlClick.setOnClickListener(v -> {
            getInstance().rlClickAction();
        });


        gridView.setAdapter(new MyGridViewAdapter(activity, popupReleaseBeanList, R.layout.popup_release_item_layout));
        gridView.setOnItemClickListener((parent, view, position, id) -> {

            // Tapping the entry named "商铺" while the stored boolean "spShopNew" is true does
            // nothing, and the popup stays open.
            if ("商铺".equals(popupReleaseBeanList.get(position).getName()) && SPUtils.getInstance().getBoolean("spShopNew")) {
                return;
            }
            getInstance().rlClickAction();
            // Resets the shared grid position before handing over the name; the cast throws if the
            // popup was shown from any other activity.
            LocationBean.myGridLocationID = 0;
            ((NewPublishActivity) activity).setClassInfoName(popupReleaseBeanList.get(position).getName());
        });
    }

    public void rlClickAction() {
        // Both views exist only after initLayout has run, so calling this before the first show()
        // does nothing.
        if (ivBtn != null && rlClick != null) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivBtn, "rotation", 225, 0);//绕着自己中心旋转动画
            objectAnimator.setDuration(500);//动画执行时间
            objectAnimator.start();
            // The close runs 200 ms into the 500 ms animation, so the window is dismissed before
            // the rotation finishes.
            rlClick.postDelayed(this::close, 200);
        }
    }

    private void openPopupWindowAction() {
        // Runs from 0 to 225 degrees, the reverse of the close rotation in rlClickAction.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivBtn, "rotation", 0, 225);
        objectAnimator.setDuration(500);//动画执行时间
        objectAnimator.start();
    }

    public void close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Nulling the window makes isShowing() return false.
            popupWindow = null;
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }
}
