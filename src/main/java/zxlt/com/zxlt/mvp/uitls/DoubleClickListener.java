/*
 * Calls onDoubleClick when two clicks arrive less than 1000 ms apart.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {
    private static final long DOUBLE_TIME = 1000;
    /**
     * This field is static, so all instances share it; a click on one view followed within a
     * second by a click on another also counts.
     */
    private static long lastClickTime = 0;
    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis - lastClickTime) < DOUBLE_TIME) {
            onDoubleClick(v);
        }
        lastClickTime = currentTimeMillis;
    }
    public abstract void onDoubleClick(View v);
}
