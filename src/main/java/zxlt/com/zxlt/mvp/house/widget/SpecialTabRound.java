/*
 * At construction it builds a centred vertical layout with a 24dp icon above an 11sp title.
 * initialize stores the two drawable ids and the title, then shows the unchecked state. setChecked
 * swaps the icon and the title colour. setTextCheckedColor only takes effect at the next
 * setChecked call.
 */
package zxlt.com.zxlt.mvp.house.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab with an icon above its title; checked, it shows the checked icon and title colour.
 */
public class SpecialTabRound extends BaseTabItem {
    private final ImageView mIcon;
    private final TextView mTitle;
    private int mDefaultDrawable;
    private int mCheckedDrawable;
    private static final int DEFAULT_TEXT_COLOR = 0xFF999999;
    private int mCheckedTextColor = 0xFF17ACF6;

    public SpecialTabRound(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        // Converts dp to pixels with truncation, so density 2.625 gives 63 pixels.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.addView(mIcon, new LinearLayout.LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setTextSize(11);
        layout.addView(mTitle);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        setChecked(false);
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
    }

    @Override
    public void setChecked(boolean checked) {
        int drawable = checked ? mCheckedDrawable : mDefaultDrawable;
        // An id of 0, as before initialize has run, leaves the current icon unchanged while the
        // colour still updates.
        if (drawable != 0) {
            mIcon.setImageResource(drawable);
        }
        mTitle.setTextColor(checked ? mCheckedTextColor : DEFAULT_TEXT_COLOR);
    }
}
