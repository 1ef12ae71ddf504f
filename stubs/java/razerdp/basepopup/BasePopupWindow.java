// Stand-in for razerdp.basepopup.BasePopupWindow (BasePopup 2.x API, not served; the served 3.x has
// the same class name with another API): a popup over the whole window, built from the view that
// onCreateContentView() returns, with a dimmed background, a gravity (on the screen or around an
// anchor view), outside-touch and back-press dismissal, show/dismiss animations and a dismiss
// listener, on top of android.widget.PopupWindow.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context mContext;
    private final View mContentView;
    private final Mask mMask;
    private final PopupWindow mPopupWindow;
    private int mGravity = Gravity.CENTER;
    /**
     * Nothing in this stub sets the x offset, so it stays 0; BasePopup has a public setOffsetX for
     * it.
     */
    private int mOffsetX;
    private int mOffsetY;
    private boolean mOutSideDismiss = true;
    private boolean mOutSideTouchable;
    private boolean mBackPressEnable = true;
    private boolean mDismissing;
    private View mAnchor;
    private OnDismissListener mOnDismissListener;

    public BasePopupWindow(Context context) {
        this(context, null);
    }

    protected BasePopupWindow(Context context, View contentView) {
        mContext = context;
        mContentView = contentView != null ? contentView : onCreateContentView();
        mMask = new Mask(context);
        mMask.setBackgroundColor(0x8f000000);
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        mMask.addView(mContentView, new FrameLayout.LayoutParams(
                lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        mContentView.setClickable(true);
        mPopupWindow = new PopupWindow(mMask, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                // The window itself only dismisses on back press; our own dismiss() sets the flag.
                if (mDismissing || mBackPressEnable) {
                    super.dismiss();
                }
            }
        };
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOnDismissListener(() -> {
            mDismissing = false;
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    public View getContentView() {
        return mContentView;
    }

    public Context getContext() {
        return mContext;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public BasePopupWindow setWidth(int width) {
        mContentView.getLayoutParams().width = width;
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        mMask.setBackgroundColor(color);
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
        return this;
    }

    /**
     * Package-private here, so only QuickPopupConfig in this package can call it; in BasePopup
     * this setter is public and returns the popup for chaining.
     */
    void setOutSideTouchable(boolean outSideTouchable) {
        mOutSideTouchable = outSideTouchable;
    }

    /**
     * Package-private here, unlike BasePopup, where setOffsetY is public and chainable.
     */
    void setOffsetY(int offsetY) {
        mOffsetY = offsetY;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void showPopupWindow() {
        showPopupWindow((View) null);
    }

    public void showPopupWindow(View anchorView) {
        mAnchor = anchorView;
        View decor = activityOf(mContext).getWindow().getDecorView();
        if (decor.getWindowToken() == null) {
            decor.post(() -> showPopupWindow(anchorView));
            return;
        }
        if (mPopupWindow.isShowing()) {
            return;
        }
        mContentView.clearAnimation();
        mPopupWindow.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        mMask.requestLayout();
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            mContentView.startAnimation(animation);
        }
    }

    public void dismiss() {
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        mDismissing = true;
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            mPopupWindow.dismiss();
            return;
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                mMask.post(mPopupWindow::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        mContentView.startAnimation(animation);
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    /** Fills the window, dims what lies below and places the content by gravity. */
    private class Mask extends FrameLayout {
        Mask(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int w = mContentView.getMeasuredWidth();
            int h = mContentView.getMeasuredHeight();
            int width = right - left;
            int height = bottom - top;
            Rect area = new Rect(0, 0, width, height);
            int x;
            int y;
            if (mAnchor != null) {
                int[] anchor = new int[2];
                int[] self = new int[2];
                mAnchor.getLocationOnScreen(anchor);
                getLocationOnScreen(self);
                area.set(anchor[0] - self[0], anchor[1] - self[1],
                        anchor[0] - self[0] + mAnchor.getWidth(), anchor[1] - self[1] + mAnchor.getHeight());
                int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
                y = vertical == Gravity.TOP ? area.top - h
                        : vertical == Gravity.CENTER_VERTICAL ? area.centerY() - h / 2 : area.bottom;
            } else {
                int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
                y = vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? height - h : (height - h) / 2;
            }
            int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            x = horizontal == Gravity.LEFT ? area.left
                    : horizontal == Gravity.RIGHT ? area.right - w : area.centerX() - w / 2;
            x = Math.max(0, Math.min(width - w, x + mOffsetX));
            y = Math.max(0, Math.min(height - h, y + mOffsetY));
            mContentView.layout(x, y, x + w, y + h);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Touches that reach the mask fell outside the content.
            if (mOutSideTouchable) {
                activityOf(mContext).getWindow().getDecorView().dispatchTouchEvent(event);
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP && mOutSideDismiss) {
                dismiss();
            }
            return true;
        }
    }
}
