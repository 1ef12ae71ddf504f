/*
 * attach2Window adds a new, empty view as the last child of the activity's content frame, at full
 * size. The caller keeps the returned view to draw on or to remove later.
 */
package zxlt.com.zxlt.mvp.widget.gridview.drag.ExplosionField;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A transparent full-window view laid over an activity's content, on which drag effects can be
 * drawn above every other view.
 */
public class ExplosionField extends View {

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        // Window.ID_ANDROID_CONTENT is the frame holding the activity's content layout. Being
        // added last puts this view over the children already there.
        ViewGroup rootView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField explosionField = new ExplosionField(activity);
        rootView.addView(explosionField, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return explosionField;
    }
}
