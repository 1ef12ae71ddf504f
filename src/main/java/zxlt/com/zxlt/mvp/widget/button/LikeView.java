/*
 * A TextView that keeps its own liked flag and count and shows them as a filled or outline heart
 * followed by the number. It updates itself at once on a click, before telling the listener.
 */
package zxlt.com.zxlt.mvp.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A like button: a heart and the like count, red when liked. A click toggles the state, moves the
 * count by one and reports a like or a cancel; the caller confirms or restores with setLike.
 */
public class LikeView extends TextView {
    /**
     * Package-visible so that LikeViewContent uses the same red and grey.
     */
    static final int LIKED_COLOR = 0xFFF04B4B;
    static final int UNLIKED_COLOR = 0xFF999999;
    private boolean mLiked;
    private int mCount;
    private OnLikeListener mListener;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setOnClickListener(v -> {
            // mLiked still holds the old state here, so the count moves one step in the new
            // direction and never below 0. For example, unliked 5 becomes liked 6, and liked 0
            // becomes unliked 0.
            setLike(!mLiked, Math.max(0, mCount + (mLiked ? -1 : 1)));
            if (mListener != null) {
                // By now mLiked holds the new state, so a click that liked reports
                // onClickLikeListener.
                if (mLiked) {
                    mListener.onClickLikeListener();
                } else {
                    mListener.onCancelLikeListener();
                }
            }
        });
        // Starts unliked with a count of 0, so the text is never empty.
        setLike(false, 0);
    }

    public void setLike(boolean liked, int count) {
        mLiked = liked;
        mCount = count;
        // setLike shows count exactly as given; only the click path clamps it at 0.
        setText((liked ? "\u2665 " : "\u2661 ") + count);
        setTextColor(liked ? LIKED_COLOR : UNLIKED_COLOR);
        setSelected(liked);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        mListener = listener;
    }

    public interface OnLikeListener {
        void onClickLikeListener();

        void onCancelLikeListener();
    }
}
