/*
 * The clear icon is the right compound drawable. setClearIconVisible adds or removes it on every
 * text change and focus change. onTouchEvent treats an ACTION_UP inside that drawable's strip as a
 * clear. The view registers itself as its own TextWatcher.
 */
package zxlt.com.zxlt.mvp.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear icon at its right end while it holds text and has focus. Tapping the
 * icon empties the field and tells the listener.
 */
public class ClearEditTexts extends EditText implements TextWatcher {
    /**
     * The right drawable from XML if one was given, otherwise a system clear icon. It is kept here
     * so it can be added back after being removed.
     */
    private Drawable mClearDrawable;
    private OnClearTextListenet mListener;

    public ClearEditTexts(Context context) {
        this(context, null);
    }

    public ClearEditTexts(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTexts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        }
        // The icon is sized to 1.2 times the text size, e.g. 48 px text gives a 57 px icon (57.6
        // truncated).
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        // Hidden at start, since a new field has no focus.
        setClearIconVisible(false);
        addTextChangedListener(this);
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
    }

    public void setOnClearTextListenet(OnClearTextListenet listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checked only while the icon is shown, since slot 2 is null when it is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon lies between the plain right padding and the total right padding, which
            // also counts the icon. For example, with width 600, paddingRight 20 and
            // totalPaddingRight 80, taps at x between 520 and 580 hit it.
            boolean onIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (onIcon) {
                // setText("") fires onTextChanged, which hides the icon again.
                setText("");
                if (mListener != null) {
                    mListener.onClearTextListenet();
                }
                // Returning true keeps TextView from handling this up event.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The hasFocus check keeps the icon off fields whose text is changed while they are
        // unfocused.
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface OnClearTextListenet {
        void onClearTextListenet();
    }
}
