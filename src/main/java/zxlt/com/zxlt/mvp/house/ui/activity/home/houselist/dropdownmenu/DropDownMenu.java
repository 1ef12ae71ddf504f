/*
 * The menu is built from a MenuAdapter. Each menu gets an equal-width title in a 44dp row and, if
 * the adapter returns one, a panel in a shared container below the row. mOpenPosition (-1 when
 * nothing is open) decides both the title colours and which panel is visible. close() resets
 * everything and is also what a tap on the dimmed background calls.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.adapter.MenuAdapter;

/**
 * A row of filter titles; tapping a title opens its panel (from the menu adapter) below the row,
 * over a dimmed area that closes it, and tapping the open title again closes it. The panel area
 * appears only while a panel is open, so the view is just the title row when closed.
 */
public class DropDownMenu extends LinearLayout {
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_OPEN = 0xFF17ACF6;
    private final LinearLayout mTitleRow;
    private final FrameLayout mContainer;
    private final List<TextView> mTitles = new ArrayList<>();
    private int mOpenPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleRow = new LinearLayout(context);
        mTitleRow.setBackgroundColor(Color.WHITE);
        addView(mTitleRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(0x88000000);
        mContainer.setVisibility(GONE);
        // The container itself is clickable, so a tap outside the open panel lands here and closes
        // the menu. Panels are made clickable below so that taps inside a panel do not fall
        // through to this listener.
        mContainer.setOnClickListener(v -> close());
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        // Closing first clears mOpenPosition, so an index from the old adapter cannot keep a panel
        // open.
        close();
        mTitleRow.removeAllViews();
        mContainer.removeAllViews();
        mTitles.clear();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(adapter.getMenuTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setTextColor(COLOR_NORMAL);
            title.setOnClickListener(v -> {
                if (mOpenPosition == position) {
                    close();
                } else {
                    open(position);
                }
            });
            // A width of 0 with a weight of 1 gives every title an equal share of the row.
            mTitleRow.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mTitles.add(title);
            View panel = adapter.getView(i, mContainer);
            if (panel != null) {
                // Only a panel without a parent is added, because a View can have just one parent
                // and addView would throw otherwise.
                if (panel.getParent() == null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = adapter.getBottomMargin(i);
                    mContainer.addView(panel, params);
                }
                panel.setClickable(true);
                // Every panel starts hidden; open() shows exactly one of them.
                panel.setVisibility(GONE);
            }
        }
    }

    public void close() {
        mOpenPosition = -1;
        mContainer.setVisibility(GONE);
        for (TextView title : mTitles) {
            title.setTextColor(COLOR_NORMAL);
        }
    }

    private void open(int position) {
        mOpenPosition = position;
        // Panels are matched to titles by child index, so child i is the panel shown for title i.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            mContainer.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        for (int i = 0; i < mTitles.size(); i++) {
            mTitles.get(i).setTextColor(i == position ? COLOR_OPEN : COLOR_NORMAL);
        }
        mContainer.setVisibility(VISIBLE);
        // bringToFront moves this view to the end of its parent's children, so the panel and
        // dimmed area draw over content laid out after it.
        bringToFront();
    }

    private int dp(int value) {
        // Converts dp to pixels, rounded to the nearest pixel: 44dp at density 2.625 is 115.5,
        // plus 0.5 is 116.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
