/*
 * Shifts the whole canvas before TextView draws, so the drawable and text together end up centred.
 * A left drawable takes precedence over a top one. The shift is measured from the left or top
 * padding, so centring holds when the content is laid out from there.
 */
package zxlt.com.zxlt.mvp.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose left or top compound drawable is centred together with the text.
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[0] != null) {
            // measureText measures the whole text as a single line.
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + drawables[0].getIntrinsicWidth() + getCompoundDrawablePadding();
            canvas.save();
            // For example, with width 300, text 100, icon 24, drawable padding 8 and paddingLeft
            // 10, the body is 132 wide. The shift is (300 - 132) / 2 - 10 = 74, so the block spans
            // 84 to 216 with 84 free on each side.
            canvas.translate((getWidth() - bodyWidth) / 2 - getPaddingLeft(), 0);
            super.onDraw(canvas);
            // save and restore keep the translation from affecting later drawing.
            canvas.restore();
        } else if (drawables[1] != null) {
            // The text height is the line height times the number of lines.
            float textHeight = getLineHeight() * getLineCount();
            float bodyHeight = textHeight + drawables[1].getIntrinsicHeight() + getCompoundDrawablePadding();
            canvas.save();
            // The same centring as the horizontal case, applied vertically using the top padding
            // and the drawable's intrinsic height.
            canvas.translate(0, (getHeight() - bodyHeight) / 2 - getPaddingTop());
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
