/*
 * Builds a wrapping row layout of TextView tags and tracks which are selected. setTags creates one
 * styled TextView per string. Every selection change, whether from a tap, selectTagPositions or
 * selectTagPosition, goes through setTagSelected, which sets the view's selected flag together
 * with its colour and border. Clickability follows whether a listener is set, so setTags and
 * setOnSelectChangeListener may be called in either order. onMeasure and onLayout both walk the
 * tags left to right and start a new row when a tag would pass the right padding.
 */
package zxlt.com.zxlt.mvp.house.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Tags laid out in rows that wrap. Once a select listener is set the tags can be tapped: a tap
 * toggles the tag and reports (tag view, position, selected). After selectTagPosition the layout
 * is single-choice: a tap selects that tag alone and reports it.
 */
public class TagLayout extends ViewGroup {
    /**
     * ARGB colour for the text and border of an unselected tag.
     */
    private static final int COLOR_NORMAL = 0xFF666666;
    /**
     * ARGB colour for the text and border of a selected tag.
     */
    private static final int COLOR_SELECTED = 0xFF17ACF6;
    /**
     * Gap in pixels used both between tags in a row and between rows; fixed at construction from
     * 6dp.
     */
    private final int mSpacing;
    /**
     * Set only by selectTagPosition and never cleared, so it survives later setTags calls.
     */
    private boolean mSingleChoice;
    private OnSelectChangeListener mListener;

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp(6);
    }

    public void setTags(List<String> tags) {
        // Old tags go first; a null list leaves the layout empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            // Captured per tag so each click handler reports its own index.
            final int position = i;
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            tag.setTextSize(12);
            tag.setPadding(dp(8), dp(3), dp(8), dp(3));
            tag.setOnClickListener(v -> onTagClick(v, position));
            // Must come after setOnClickListener, which makes a view clickable; a tag is tappable
            // only while a listener exists, and setOnSelectChangeListener updates this for tags
            // built earlier.
            tag.setClickable(mListener != null);
            addView(tag);
            // Each new tag starts unselected and gets its border here; any selection made before
            // setTags is lost with the old views.
            setTagSelected(tag, false);
        }
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        mListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(listener != null);
        }
    }

    /** Selects exactly the tags at the positions, without reporting them. */
    public void selectTagPositions(List<Integer> positions) {
        for (int i = 0; i < getChildCount(); i++) {
            // A null list deselects every tag.
            setTagSelected(getChildAt(i), positions != null && positions.contains(i));
        }
    }

    /** Makes the layout single-choice and selects the tag at position, without reporting it. */
    public void selectTagPosition(int position) {
        mSingleChoice = true;
        for (int i = 0; i < getChildCount(); i++) {
            // A position outside 0..childCount-1 deselects every tag yet still switches to single
            // choice.
            setTagSelected(getChildAt(i), i == position);
        }
    }

    private void onTagClick(View tag, int position) {
        if (mListener == null) {
            return;
        }
        if (mSingleChoice) {
            // Tapping the tag that is already selected does nothing and reports nothing, so in
            // single choice a tap never clears the selection.
            if (tag.isSelected()) {
                return;
            }
            // The tags deselected here are not reported; the listener only hears of the newly
            // selected one.
            for (int i = 0; i < getChildCount(); i++) {
                setTagSelected(getChildAt(i), i == position);
            }
            mListener.onSelectChange(tag, position, true);
        } else {
            // Multi-choice flips only this tag, e.g. a selected tag becomes unselected and is
            // reported with false.
            boolean selected = !tag.isSelected();
            setTagSelected(tag, selected);
            mListener.onSelectChange(tag, position, selected);
        }
    }

    private void setTagSelected(View view, boolean selected) {
        TextView tag = (TextView) view;
        tag.setSelected(selected);
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        tag.setTextColor(color);
        // A fresh drawable per call because the border colour depends on the state; the stroke
        // width of 1 is in raw pixels, not dp.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(3));
        bg.setStroke(1, color);
        tag.setBackground(bg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit nothing wraps and all tags share one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int maxRight = getPaddingLeft() + getPaddingRight();
        int limit = widthSize - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Measured without limits so each tag takes its natural text width.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // Wraps only when the row already holds a tag, so a tag wider than the space gets a
            // row of its own. Example with no padding, 6px spacing, width 200 and three 90px tags:
            // the first leaves x at 96, the second fits (96+90=186) and leaves x at 192, the third
            // would reach 282 and moves to a new row at y = first row height + 6.
            if (!unbounded && x > getPaddingLeft() && x + w > limit) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // Takes off the spacing added after the last tag so the trailing gap isn't counted; in
            // the example the widest row gives 186.
            maxRight = Math.max(maxRight, x - mSpacing + getPaddingRight());
        }
        int height = y + rowHeight + getPaddingBottom();
        // resolveSize keeps the wanted sizes within what the parent's specs allow.
        setMeasuredDimension(resolveSize(maxRight, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same wrap rule as onMeasure, here against the width actually given to the
        // layout.
        int limit = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > limit) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 6dp at density 2.75 is 16.5, plus 0.5 gives 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnSelectChangeListener {
        /**
         * selected is false only when a multi-choice tap clears a tag; single-choice taps report
         * true.
         */
        void onSelectChange(View tagView, int position, boolean selected);
    }
}
