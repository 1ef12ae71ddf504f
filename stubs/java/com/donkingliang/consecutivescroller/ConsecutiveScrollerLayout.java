// Stand-in for com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout (not served): a
// vertical layout that scrolls all its children as one page. Children whose layout sets
// app:layout_isSticky="true" (attr "layout_isSticky", looked up by name) stop at the top and stack
// there once scrolled past; the stacked ones are reported to the permanent-sticky listener.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConsecutiveScrollerLayout extends LinearLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    public interface OnPermanentStickyChangeListener {
        void onStickyChange(List<View> mCurrentStickyViews);
    }

    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFling;
    private VelocityTracker mVelocity;
    private float mLastY;
    private boolean mDragging;
    private int mScrollState = SCROLL_STATE_IDLE;
    private OnScrollChangeListener mScrollListener;
    private OnPermanentStickyChangeListener mStickyListener;
    private final Set<View> mStickyViews = new HashSet<>();
    private List<View> mStuck = new ArrayList<>();

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFling = configuration.getScaledMinimumFlingVelocity();
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        mScrollListener = listener;
    }

    public void setOnPermanentStickyChangeListener(OnPermanentStickyChangeListener listener) {
        mStickyListener = listener;
    }

    public boolean isScrollTop() {
        return getScrollY() <= 0;
    }

    /** Scrolls so that {@code child} sits right below the sticky children stacked above it. */
    public void scrollToChild(View child) {
        int stacked = 0;
        for (int i = 0; i < getChildCount() && getChildAt(i) != child; i++) {
            if (isSticky(getChildAt(i))) {
                stacked += getChildAt(i).getHeight();
            }
        }
        scrollTo(0, child.getTop() - stacked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children take their full height; this layout keeps the height it is given.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Measuring with no height limit lets a scrolling child such as a RecyclerView grow to its
        // whole content, so it never scrolls on its own, whereas the library keeps such children
        // within its own height and scrolls their content in turn.
        super.onMeasure(widthMeasureSpec, unspecified);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    private int maxScroll() {
        int bottom = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getBottom();
        return Math.max(0, bottom + getPaddingBottom() - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(maxScroll(), y)));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateSticky();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
        if (mScrollListener != null) {
            mScrollListener.onScrollChange(this, t, oldt, mScrollState);
        }
    }

    private boolean isSticky(View child) {
        return mStickyViews.contains(child);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new StickyParams(getContext(), attrs);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (params instanceof StickyParams && ((StickyParams) params).sticky) {
            mStickyViews.add(child);
        }
    }

    private void updateSticky() {
        int stacked = 0;
        List<View> stuck = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isSticky(child)) {
                continue;
            }
            int pinnedTop = getScrollY() + stacked;
            // Every sticky child that has reached the top stacks here; the library lets the next
            // sticky child push the previous one out unless permanent sticky is turned on, and
            // only in that mode reports the stack to the permanent-sticky listener.
            if (child.getTop() <= pinnedTop) {
                child.setTranslationY(pinnedTop - child.getTop());
                child.setTranslationZ(1);
                stuck.add(child);
                stacked += child.getHeight();
            } else {
                child.setTranslationY(0);
                child.setTranslationZ(0);
            }
        }
        if (!stuck.equals(mStuck)) {
            mStuck = stuck;
            if (mStickyListener != null) {
                mStickyListener.onStickyChange(new ArrayList<>(stuck));
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDragging = !mScroller.isFinished();
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - mLastY) > mTouchSlop) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        mVelocity.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollState = SCROLL_STATE_DRAGGING;
                scrollTo(0, getScrollY() + (int) (mLastY - ev.getY()));
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mVelocity.computeCurrentVelocity(1000);
                int velocity = (int) -mVelocity.getYVelocity();
                mVelocity.recycle();
                mVelocity = null;
                if (Math.abs(velocity) > mMinFling) {
                    mScrollState = SCROLL_STATE_SETTLING;
                    mScroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, maxScroll());
                    postInvalidateOnAnimation();
                } else {
                    setIdle();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (mScrollState == SCROLL_STATE_SETTLING) {
            setIdle();
        }
    }

    private void setIdle() {
        mScrollState = SCROLL_STATE_IDLE;
        if (mScrollListener != null) {
            mScrollListener.onScrollChange(this, getScrollY(), getScrollY(), mScrollState);
        }
    }

    private static class StickyParams extends LayoutParams {
        final boolean sticky;

        StickyParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            int attr = context.getResources().getIdentifier("layout_isSticky", "attr", context.getPackageName());
            boolean value = false;
            if (attr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
                value = a.getBoolean(0, false);
                a.recycle();
            }
            sticky = value;
        }
    }
}
