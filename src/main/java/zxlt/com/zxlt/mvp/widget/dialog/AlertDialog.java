/*
 * The Builder collects a layout id and two window options. create inflates the layout, keeps its
 * root in mContentView, and adjusts the window. getView and setOnclickListener then search that
 * root, so they work only on a dialog that came from create or show.
 */
package zxlt.com.zxlt.mvp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog showing a layout; its views are reached with getView and its buttons wired with
 * setOnclickListener. Built with {@link Builder}: setContentView, optionally formBottom (slides
 * up from the bottom) and fullWidth, then show.
 */
public class AlertDialog extends Dialog {
    /**
     * Root of the inflated layout. It is set only by Builder.create.
     */
    private View mContentView;

    private AlertDialog(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Unchecked cast: the caller's target type must match the found view, or a
        // ClassCastException is thrown at the assignment. Returns null when the id isn't in the
        // layout.
        return (T) mContentView.findViewById(viewId);
    }

    public void setOnclickListener(int viewId, OnDialogClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            // Ids that aren't found are skipped silently. A click doesn't dismiss the dialog, so
            // the listener must call dismiss itself.
            view.setOnClickListener(listener::onClick);
        }
    }

    public interface OnDialogClickListener {
        void onClick(View view);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Stays 0 until setContentView is called, and create needs a real layout id.
         */
        private int mLayoutId;
        private boolean mFromBottom;
        private boolean mFullWidth;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentView(int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        public Builder formBottom(boolean fromBottom) {
            mFromBottom = fromBottom;
            return this;
        }

        public Builder fullWidth() {
            mFullWidth = true;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(mContext);
            // Must come before setContentView, because Android rejects window features requested
            // after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The layout is inflated with no parent, so its root's layout_width and layout_height
            // are not applied. The window attributes below decide the size.
            dialog.mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            dialog.setContentView(dialog.mContentView);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background and shape show,
                // without the default frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = window.getAttributes();
                if (mFullWidth) {
                    // Without fullWidth the window keeps its default width.
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                }
                if (mFromBottom) {
                    // Pins the window to the bottom edge of the screen.
                    params.gravity = Gravity.BOTTOM;
                }
                window.setAttributes(params);
            }
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
