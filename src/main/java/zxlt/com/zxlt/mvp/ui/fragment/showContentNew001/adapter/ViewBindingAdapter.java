/*
 * Sets a view's layout height from a dp value, rounded to the nearest pixel; for example, 12.5 dp
 * at density 1.5 gives 18.75 + 0.5, truncated to 19. A view without layout params is left
 * unchanged.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindingAdapter {

    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            // 将 dp 转换为像素
            layoutParams.height = (int) (height * view.getResources().getDisplayMetrics().density + 0.5f);
            view.setLayoutParams(layoutParams);
        }
    }
}
