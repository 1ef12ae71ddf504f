// Stand-in for razerdp.widget.QuickPopup (BasePopup 2.x API, not served): the popup that
// QuickPopupBuilder shows, inflated from the builder's layout.
package razerdp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import razerdp.basepopup.BasePopupWindow;

public class QuickPopup extends BasePopupWindow {
    public QuickPopup(Context context, int layoutId) {
        super(context, LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false));
    }

    @Override
    public View onCreateContentView() {
        return getContentView();
    }
}
