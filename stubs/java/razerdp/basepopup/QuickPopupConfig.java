// Stand-in for razerdp.basepopup.QuickPopupConfig (BasePopup 2.x API, not served): the settings
// QuickPopupBuilder applies to the popup it shows.
package razerdp.basepopup;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

public class QuickPopupConfig {
    int gravity = Gravity.CENTER;
    int offsetY;
    boolean outSideDismiss = true;
    boolean outSideTouchable;
    Integer backgroundColor;
    final SparseArray<View.OnClickListener> clicks = new SparseArray<>();

    public QuickPopupConfig gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public QuickPopupConfig offsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public QuickPopupConfig outSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    public QuickPopupConfig outSideTouchable(boolean outSideTouchable) {
        this.outSideTouchable = outSideTouchable;
        return this;
    }

    public QuickPopupConfig backgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * Only gravity, y offset, outside dismiss and touch, background colour and clicks reach the
     * popup; BasePopup's QuickPopupConfig also carries show and dismiss animations and an x
     * offset.
     */
    void applyTo(BasePopupWindow popup) {
        popup.setPopupGravity(gravity);
        popup.setOffsetY(offsetY);
        popup.setOutSideDismiss(outSideDismiss);
        popup.setOutSideTouchable(outSideTouchable);
        if (backgroundColor != null) {
            popup.setBackgroundColor(backgroundColor);
        }
        for (int i = 0; i < clicks.size(); i++) {
            View view = popup.findViewById(clicks.keyAt(i));
            if (view != null) {
                view.setOnClickListener(clicks.valueAt(i));
            }
        }
    }

    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener) {
        clicks.put(viewId, listener);
        return this;
    }
}
