/*
 * A title-less dialog whose whole content is a view the caller builds. setView returns the dialog
 * so calls can be chained.
 */
package zxlt.com.zxlt.mvp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * A plain dialog around a view that the caller builds; the view's own buttons dismiss it.
 */
public class MaterialDialog extends Dialog {

    public MaterialDialog(Context context) {
        super(context);
        // Requested in the constructor, before any content is set, because a window feature can't
        // be requested after that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public MaterialDialog setView(View view) {
        setContentView(view);
        return this;
    }
}
