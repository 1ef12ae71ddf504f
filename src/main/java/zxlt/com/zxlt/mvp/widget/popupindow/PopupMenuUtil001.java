/*
 * Shows a full-screen publish menu as one shared PopupWindow: show inflates a fresh layout, fills
 * a grid from the application's plate name and image maps, shows it at the top-left and rotates
 * the button image open. Tapping the button or any grid cell runs rlClickAction, which rotates the
 * image back and dismisses the window 200 ms later through close. The window, the button views and
 * the plate list are instance fields that all of these calls share. close nulls the window, so
 * isShowing reports false until show runs again.
 */
package zxlt.com.zxlt.mvp.widget.popupindow;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.HouseClassifyActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.ShopClassifyActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;
import zxlt.com.zxlt.mvp.widget.popupindow.adapter.MyGridViewAdapter;
import zxlt.com.zxlt.mvp.widget.popupindow.bean.PopupReleaseBean;

public class PopupMenuUtil001 {

    /**
     * Holder idiom: the nested class is initialised only on the first getInstance call, so the
     * single instance is created lazily, and the JVM's class initialisation makes that creation
     * happen once even across threads.
     */
    private static class MenuUtilHolder{
        private static PopupMenuUtil001 INSTANCE=new PopupMenuUtil001();
    }

    public static PopupMenuUtil001 getInstance(){
        return MenuUtilHolder.INSTANCE;
    }

    private PopupWindow popupWindow;
    private View rootVew;

    /**
     * 展示popupwindow
     */
    public void show(Context context, View rootView) {
        // createView builds a new PopupWindow on every call and overwrites the field, so the
        // isShowing check below tests that new window.
        createView(context);
        if(popupWindow!=null&&!popupWindow.isShowing()){
            popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
            openPopupWindowAction();
        }
    }

    /**
     * 创建View
     */
    private void createView(Context context) {
        initData();
        rootVew = LayoutInflater.from(context).inflate(R.layout.layout_release_popup_menu, null);
        // Both dimensions are MATCH_PARENT, so the menu fills the window it is shown in.
        popupWindow = new PopupWindow(rootVew, ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);

        // initLayout looks views up in rootVew and hands popupReleaseBeanList to the adapter, so
        // initData and the inflate above must run first.
        initLayout(context);
    }

    /**
     * 发布的集合列表
     */
    private List<PopupReleaseBean> popupReleaseBeanList;

    /**
     * Rebuilds the list from MyApplication.plateNameAndImg, taking the key as the name and the
     * value as the image path. Any name whose ID in plateNameAndID is "-1" or "-2" is skipped and
     * only logged. Grid order follows the map's iteration order.
     */
    private void initData() {
        popupReleaseBeanList = new ArrayList<>();
        popupReleaseBeanList.clear();
        for (Map.Entry<String, String> stringStringEntry : MyApplication.plateNameAndImg.entrySet()) {
            if("-2".equals(MyApplication.plateNameAndID.get(stringStringEntry.getKey())) ||
                    "-1".equals(MyApplication.plateNameAndID.get(stringStringEntry.getKey()))){
                Log.w("PopupMenuUtil001","entry.getValue()==>"+ stringStringEntry.getValue());
            }else {
                popupReleaseBeanList.add(new PopupReleaseBean(stringStringEntry.getKey(), stringStringEntry.getValue()));
            }
        }
    }

    /**
     * 点击实现动画
     */
    private RelativeLayout rlClick;
    private ImageView ivBtn;

    /**
     * 初始化布局
     */
    private void initLayout(Context context) {
        GridView gvImages = rootVew.findViewById(R.id.lv_release_popup_grid_view);
        rlClick = rootVew.findViewById(R.id.pop_rl_click);
        ivBtn = rootVew.findViewById(R.id.pop_iv_img);
        // getInstance() returns this same singleton, so the tap runs rlClickAction on the fields
        // set just above.
        rlClick.setOnClickListener(v -> getInstance().rlClickAction());
        gvImages.setAdapter(new MyGridViewAdapter(context, popupReleaseBeanList, R.layout.popup_release_item_layout));
        gvImages.setOnItemClickListener((parent, view, position, id) -> {
            // Starts the close animation before navigating; the dismissal itself happens 200 ms
            // later, when the posted close runs.
            PopupMenuUtil001.getInstance().rlClickAction();  //点击关闭
            LocationBean.myGridLocationID = 0;
            String plateName = popupReleaseBeanList.get(position).getName();
            Bundle bundle = new Bundle();
            // "房产" and "商铺" go to their own classify screens only when the matching stored flag
            // "spHouseNew" or "spShopNew" is true. Otherwise they, like every other plate, open
            // NewPublishActivity with the plate name under the key "plateName".
            if ("房产".equals(plateName) && SPUtils.getInstance().getBoolean("spHouseNew")) {
                ActivityUtils.startActivity(HouseClassifyActivity.class);
                return;
            }else if ("商铺".equals(plateName) && SPUtils.getInstance().getBoolean("spShopNew")) {
                ActivityUtils.startActivity(ShopClassifyActivity.class);
                return;
            }
            bundle.putString("plateName", plateName);
            ActivityUtils.startActivity(bundle, NewPublishActivity.class);
        });
    }

    /**
     * 点击关闭时 动画
     */
    public void rlClickAction() {
        // ivBtn and rlClick stay null until show has built the layout once, so an earlier call
        // does nothing.
        if (ivBtn != null && rlClick != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(ivBtn, "rotation", 225.0f, 0.0f);
            animator.setDuration(500);
            animator.start();
            // Dismissal is posted after 200 ms, so the window goes away while the 500 ms rotation
            // is still running.
            rlClick.postDelayed(() -> close(), 200);
        }
    }

    /**
     * 打开 加号
     */
    private void openPopupWindowAction() {
        // Rotates the button from 0 to 225 degrees; rlClickAction plays the reverse, from 225 back
        // to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivBtn, "rotation", 0.0f, 225.0f);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * 关闭
     */
    public void close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Clearing the field makes isShowing return false and turns further close calls into
            // no-ops until show creates a new window.
            popupWindow = null;
        }
    }

    /**
     * 是否在显示
     *
     * @return true 显示中
     */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }
}
