// Stand-in for razerdp.basepopup.QuickPopupBuilder (BasePopup 2.x API, not served): builds a
// QuickPopup from a layout and a QuickPopupConfig and shows it.
package razerdp.basepopup;

import android.content.Context;
import android.view.View;

import razerdp.widget.QuickPopup;

public class QuickPopupBuilder {
    private final Context mContext;
    private int mLayoutId;
    private QuickPopupConfig mConfig = new QuickPopupConfig();

    private QuickPopupBuilder(Context context) {
        mContext = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public QuickPopupBuilder contentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        mConfig = config;
        return this;
    }

    public QuickPopup build() {
        QuickPopup popup = new QuickPopup(mContext, mLayoutId);
        mConfig.applyTo(popup);
        return popup;
    }

    public QuickPopup show() {
        QuickPopup popup = build();
        popup.showPopupWindow();
        return popup;
    }

    public QuickPopup show(View anchorView) {
        QuickPopup popup = build();
        popup.showPopupWindow(anchorView);
        return popup;
    }

    public QuickPopup show(int anchorViewId) {
        return show(BasePopupWindow.activityOf(mContext).findViewById(anchorViewId));
    }
}
