// Stand-in for me.majiajie.pagerbottomtabstrip.PageNavigationView (not served): a bottom tab bar
// built by material().addItem(...).build(); a tap selects the tab (icon and text tinted with its
// colour when checked) and reports its index.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends LinearLayout {
    interface OnTabSelectedListener {
        void onSelected(int index);
    }

    private OnTabSelectedListener mListener;
    private int mSelected = -1;

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    void select(int index) {
        // Tapping the tab that is already selected returns here with no callback; the library
        // reports such a repeat to its tab listeners instead.
        if (index == mSelected || index < 0 || index >= getChildCount()) {
            return;
        }
        mSelected = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((BaseTabItem) getChildAt(i)).setChecked(i == index);
        }
        if (mListener != null) {
            mListener.onSelected(index);
        }
    }

    public class MaterialBuilder {
        public MaterialBuilder addItem(int drawable, String title, int checkedColor) {
            MaterialItem item = new MaterialItem(getContext(), drawable, title, checkedColor);
            int index = getChildCount();
            item.setOnClickListener(v -> select(index));
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            return this;
        }

        public MaterialBuilder enableAnimateLayoutChanges() {
            setLayoutTransition(new android.animation.LayoutTransition());
            return this;
        }

        public NavigationController build() {
            select(0);
            return new NavigationController(PageNavigationView.this);
        }
    }

    private static class MaterialItem extends BaseTabItem {
        private final ImageView mIcon;
        private final TextView mTitle;
        private final int mCheckedColor;

        MaterialItem(Context context, int drawable, String title, int checkedColor) {
            super(context);
            mCheckedColor = checkedColor;
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            mIcon = new ImageView(context);
            mIcon.setImageResource(drawable);
            mTitle = new TextView(context);
            mTitle.setText(title);
            mTitle.setGravity(Gravity.CENTER);
            column.addView(mIcon);
            column.addView(mTitle);
            addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setChecked(false);
        }

        @Override
        public void setChecked(boolean checked) {
            int color = checked ? mCheckedColor : Color.GRAY;
            mIcon.setImageTintList(ColorStateList.valueOf(color));
            mTitle.setTextColor(color);
            setSelected(checked);
        }
    }
}
