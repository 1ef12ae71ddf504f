/*
 * A ViewFlipper with one single-line TextView child per notice. startWithList rebuilds these
 * children from scratch. ViewFlipper's own timer then flips to the next child every 3 s, with a
 * slide-up animation. Each child's click listener captures the position of its line in the list.
 */
package zxlt.com.zxlt.mvp.widget.marqueenview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one line of a list at a time and scrolls up to the next every few seconds. A click
 * reports the position of the line on show and its TextView.
 */
public class MarqueeView extends ViewFlipper {
    /**
     * The flip interval in milliseconds. The 500 ms animation fits well inside it.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    /**
     * A copy of the last list given, so later changes to the caller's list don't change what is
     * shown.
     */
    private final List<String> mNotices = new ArrayList<>();
    private OnItemClickListener mListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming line starts one own height below its place (Y from 1 to 0) and slides up
        // into place.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        // At the same time, the outgoing line slides from its place up by one own height (Y from 0
        // to -1).
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /** Replaces the lines and starts flipping when there is more than one. */
    public void startWithList(List<String> notices) {
        // Stops the timer and removes the old views before rebuilding, so no flip runs over views
        // that are being replaced.
        stopFlipping();
        removeAllViews();
        mNotices.clear();
        // null is treated as an empty list: no views are added and nothing flips.
        if (notices != null) {
            mNotices.addAll(notices);
        }
        for (int i = 0; i < mNotices.size(); i++) {
            // Captured per view, so a click reports that view's own position, e.g. the third line
            // reports 2.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(mNotices.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(position, textView);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single line stays still, and an empty list shows nothing.
        if (mNotices.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
