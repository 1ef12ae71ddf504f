// Stand-in for com.scwang.smartrefresh.layout.footer.ClassicsFooter (1.x, not served): the
// load-more footer of the stand-in SmartRefreshLayout, one line of text for its state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ClassicsFooter extends RelativeLayout {
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";

    private final TextView mTitle;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.DKGRAY);
        mTitle.setGravity(Gravity.CENTER);
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        setPulling(false);
    }

    /** Shows the text for a pull that would (or would not yet) start loading when released. */
    public void setPulling(boolean release) {
        mTitle.setText(release ? REFRESH_FOOTER_RELEASE : REFRESH_FOOTER_PULLING);
    }

    public void setLoading(boolean loading) {
        mTitle.setText(loading ? REFRESH_FOOTER_LOADING : REFRESH_FOOTER_FINISH);
    }
}
