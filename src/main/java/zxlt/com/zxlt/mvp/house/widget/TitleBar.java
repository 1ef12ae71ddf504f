/*
 * TextView that styles itself as a page title: centred, bold, 17sp text.
 */
package zxlt.com.zxlt.mvp.house.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A page title bar: its text (android:text) centred and bold.
 */
public class TitleBar extends TextView {

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These run after super has applied the layout attributes, so they override any gravity,
        // typeface or text size set in XML.
        setGravity(Gravity.CENTER);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(17);
    }
}
