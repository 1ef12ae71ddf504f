/*
 * Caps the shown text at five lines and ends longer text with an ellipsis. Both constructors lead
 * to the two-argument one, so views built in code and views inflated from XML behave alike.
 */
package zxlt.com.zxlt.mvp.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that folds long text to its first lines with an ellipsis at the end.
 */
public class FoldTextView extends TextView {
    private static final int FOLD_LINES = 5;

    public FoldTextView(Context context) {
        this(context, null);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so these values replace any maxLines or ellipsize given in the XML
        // attributes.
        setMaxLines(FOLD_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
