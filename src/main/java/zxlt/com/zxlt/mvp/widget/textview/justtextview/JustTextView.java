/*
 * Justifies every full line to both edges by widening the spaces between words. This happens only
 * on Android 10 (API 29) and later; earlier versions leave lines unjustified.
 */
package zxlt.com.zxlt.mvp.widget.textview.justtextview;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose lines are justified to both edges.
 */
public class JustTextView extends TextView {

    public JustTextView(Context context) {
        this(context, null);
    }

    public JustTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setJustificationMode exists only from API 29 (Q), so the call is guarded by the platform
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
