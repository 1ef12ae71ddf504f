/*
 * Maps each AppBarLayout offset to one of three states: 0 means expanded, a magnitude at or past
 * getTotalScrollRange means collapsed, and anything between means intermediate. Only a change of
 * state calls the listener, so scrolling within a state stays silent. The start state is
 * intermediate, so a first in-between offset reports nothing.
 */
package zxlt.com.zxlt.mvp.uitls;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an AppBarLayout's offset changes into expanded, collapsed and in-between states and
 * reports each change of state once.
 */
public class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private static final int EXPANDED = 0, COLLAPSED = 1, INTERMEDIATE = 2;
    private int mState = INTERMEDIATE;
    private OnStateChangedListener mListener;

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int state;
        // With a range of 300: offset 0 gives expanded, -300 gives collapsed, and -150 gives
        // intermediate.
        if (verticalOffset == 0) {
            state = EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = COLLAPSED;
        } else {
            state = INTERMEDIATE;
        }
        // Repeated offsets in the same state return here, so each callback fires once per change.
        if (state == mState) {
            return;
        }
        int old = mState;
        // Updated before the listener check, so a listener set later does not replay the current
        // state.
        mState = state;
        if (mListener == null) {
            return;
        }
        if (state == EXPANDED) {
            mListener.onExpanded();
        } else if (state == COLLAPSED) {
            mListener.onCollapsed();
        } else {
            // Reaching intermediate first calls the matching from-collapsed or from-expanded
            // callback, then onInternediate; leaving the start state calls only onInternediate.
            if (old == COLLAPSED) {
                mListener.onInternediateFromCollapsed();
            } else if (old == EXPANDED) {
                mListener.onInternediateFromExpand();
            }
            mListener.onInternediate();
        }
    }

    public interface OnStateChangedListener {
        void onExpanded();

        void onCollapsed();

        void onInternediate();

        void onInternediateFromExpand();

        void onInternediateFromCollapsed();
    }
}
