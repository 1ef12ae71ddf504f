/*
 * Shrinks each tab of a TabLayout to the drawn width of its title and gives every tab the same
 * left and right margins. The work is posted so it runs after layout, then walks the first child's
 * children one tab at a time.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Narrows each tab of a TabLayout to its title's width, so the indicator line is only as wide as
 * the text.
 */
public class TabLayoutLineUtil {

    public static void reflex(final TabLayout tabLayout) {
        // Deferring to the message queue lets the tabs exist and be measured first, so the
        // getWidth() fallback returns a laid-out width rather than 0.
        tabLayout.post(() -> {
            if (!(tabLayout.getChildAt(0) instanceof ViewGroup)) {
                return;
            }
            ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
            int margin = DensityUtil.dip2px(tabLayout.getContext(), 10);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tabView = strip.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);
                int width = 0;
                if (tabView instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) tabView;
                    for (int j = 0; j < group.getChildCount(); j++) {
                        View child = group.getChildAt(j);
                        if (child instanceof TextView) {
                            // When a tab holds several TextViews, the last one's text width wins;
                            // the value is the pixel width of the glyphs alone, with no padding.
                            width = (int) ((TextView) child).getPaint().measureText(((TextView) child).getText().toString());
                        }
                    }
                }
                if (width == 0) {
                    width = tabView.getWidth();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = width;
                // Weight 0 stops the strip from stretching the tab past the fixed width; the cast
                // above requires the strip's children to carry LinearLayout.LayoutParams.
                params.weight = 0;
                params.leftMargin = margin;
                params.rightMargin = margin;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        });
    }
}
