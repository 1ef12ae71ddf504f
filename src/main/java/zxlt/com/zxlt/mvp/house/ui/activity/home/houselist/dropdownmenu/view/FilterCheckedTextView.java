/*
 * Ties the text colour to the checked state. The colour is set after super() so it overrides any
 * colour from attributes, and every setChecked call sets the matching colour, including the calls
 * a single-choice ListView makes on its Checkable rows.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * A filter option row: blue when checked, dark grey otherwise.
 */
public class FilterCheckedTextView extends CheckedTextView {
    private static final int COLOR_CHECKED = 0xFF17ACF6;
    private static final int COLOR_NORMAL = 0xFF333333;

    public FilterCheckedTextView(Context context) {
        this(context, null);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(COLOR_NORMAL);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setTextColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
    }
}
