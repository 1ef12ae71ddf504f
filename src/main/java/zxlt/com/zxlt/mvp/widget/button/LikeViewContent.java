/*
 * Unlike LikeView, this view never changes itself on a click. It only asks the listener, and its
 * shown state changes only through setLike. The mLiked flag, which decides which callback a click
 * fires, is written by both setLike and setOnLikeListener.
 */
package zxlt.com.zxlt.mvp.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The like tab of a post: "赞" and the count, red when liked. A click reports a like when not
 * liked and a cancel when liked; the state itself follows setLike, which the caller calls once
 * the server has answered.
 */
public class LikeViewContent extends TextView {
    private boolean mLiked;
    private OnLikeListener mListener;

    public LikeViewContent(Context context) {
        this(context, null);
    }

    public LikeViewContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setOnClickListener(v -> {
            if (mListener == null) {
                return;
            }
            // The callback is chosen from mLiked, so mLiked must match the state on screen or the
            // opposite request is sent.
            if (mLiked) {
                mListener.onCancelLikeListener();
            } else {
                mListener.onClickLikeListener();
            }
        });
        // Starts unliked with a count of 0 until the caller supplies real values.
        setLike(false, 0);
    }

    public void setLike(boolean liked, int count) {
        mLiked = liked;
        setText("\u8d5e " + count);
        setTextColor(liked ? LikeView.LIKED_COLOR : LikeView.UNLIKED_COLOR);
        setSelected(liked);
    }

    /**
     * Sets the flag without redrawing, so the text and colour keep whatever the last setLike
     * showed.
     */
    public void setOnLikeListener(OnLikeListener listener, boolean liked) {
        mListener = listener;
        mLiked = liked;
    }

    public interface OnLikeListener {
        void onClickLikeListener();

        void onCancelLikeListener();
    }
}
