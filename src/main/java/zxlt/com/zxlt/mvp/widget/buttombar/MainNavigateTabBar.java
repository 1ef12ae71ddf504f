/*
 * Builds a vertical layout: a fragment container filling the free space, a 1 px divider, and a 52
 * dp row of equal-width tabs. addTab appends a tab view and its ViewHolder in order, so a tab's
 * index is its insertion position. Clicks and showHomeFragment both go through select, which hides
 * every other tab's fragment, shows or creates the target's fragment, and recolours all tabs.
 * onRestoreInstanceState must run before the tabs are added, because addTab selects the restored
 * tab as soon as that tab is added.
 */
package zxlt.com.zxlt.mvp.widget.buttombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;

/**
 * The main screen's page area with its bottom tab bar. Each tab added with a fragment class shows
 * that fragment (tagged with the tab's title) in the page area above the bar; a tab without a
 * class is a placeholder that a button laid over it handles. Tabs can carry a red dot: messages
 * (tab 1), discovery (tab 3), and the "me" tab (4) for an award or a newer app version.
 */
public class MainNavigateTabBar extends LinearLayout {
    /**
     * Bundle key under which the selected tab index is saved and read back.
     */
    private static final String KEY_SELECTED = "main_navigate_tab_selected";
    /**
     * Fixed tab positions for the badges. They depend on the order in which tabs are added.
     */
    private static final int TAB_MSG = 1;
    private static final int TAB_DISCOVER = 3;
    private static final int TAB_ME = 4;
    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFF17ACF6;

    private final FrameLayout mContainer;
    private final LinearLayout mTabRow;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private FragmentActivity mActivity;
    /**
     * Index to select while tabs are being added. It is 0 unless onRestoreInstanceState set it.
     */
    private int mRestoreIndex = 0;
    /**
     * -1 until the first select, so the first click on any tab, tab 0 included, passes the check
     * in the click listener.
     */
    private int mSelectedIndex = -1;
    /**
     * The "me" dot shows while either flag is true, so each setter recomputes the dot from both.
     */
    private boolean mAwardTag;
    private boolean mVerTag;
    private OnTabSelectedListener mListener;

    public MainNavigateTabBar(Context context) {
        this(context, null);
    }

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContainer = new FrameLayout(context);
        // The fixed id lets select add fragments into this container.
        mContainer.setId(R.id.main_tab_container);
        // Height 0 with weight 1 gives the container all the height left after the divider and the
        // tab row.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mTabRow = new LinearLayout(context);
        mTabRow.setOrientation(HORIZONTAL);
        mTabRow.setBackgroundColor(Color.WHITE);
        addView(mTabRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(52)));
    }

    public void addTab(FragmentActivity activity, Class<?> fragmentClass, TabParam param) {
        // Each call overwrites this field, so select uses the FragmentManager of the last activity
        // passed.
        mActivity = activity;
        final ViewHolder holder = new ViewHolder();
        // The index equals the count before adding, so tabs are numbered 0, 1, 2 and so on in call
        // order.
        holder.tabIndex = mHolders.size();
        // The title becomes the fragment tag, so titles must be distinct or two tabs would find
        // the same fragment.
        holder.tag = param.title;
        holder.fragmentClass = fragmentClass;
        holder.pageParam = param;

        FrameLayout tab = new FrameLayout(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        holder.tabIcon = new ImageView(getContext());
        if (param.iconResId != 0) {
            holder.tabIcon.setImageResource(param.iconResId);
        }
        content.addView(holder.tabIcon, new LayoutParams(dp(24), dp(24)));
        holder.tabTitle = new TextView(getContext());
        holder.tabTitle.setText(param.title);
        holder.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        holder.tabTitle.setTextColor(COLOR_NORMAL);
        content.addView(holder.tabTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        holder.badge = new View(getContext());
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        holder.badge.setBackground(dot);
        holder.badge.setVisibility(GONE);
        // An 8 dp dot anchored at top centre, then shifted 14 dp right and 6 dp down by the
        // margins below.
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        badgeParams.leftMargin = dp(14);
        badgeParams.topMargin = dp(6);
        tab.addView(holder.badge, badgeParams);
        tab.setOnClickListener(v -> {
            // Placeholder tabs with no fragment class, and clicks on the tab already selected, do
            // nothing and never reach the listener.
            if (holder.fragmentClass != null && holder.tabIndex != mSelectedIndex) {
                select(holder.tabIndex);
                if (mListener != null) {
                    mListener.onTabSelected(holder);
                }
            }
        });
        mTabRow.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mHolders.add(holder);
        // Selects the restored tab the moment it exists. For example, with a restore index of 2,
        // the selection happens during the third addTab. If that tab has no fragment class,
        // nothing is selected while the tabs are added.
        if (holder.tabIndex == mRestoreIndex && fragmentClass != null) {
            select(holder.tabIndex);
        }
    }

    public void setTabSelectListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public void showHomeFragment() {
        // Acts only when tabs exist and tab 0 isn't already selected. Tab 0 needs a fragment
        // class, because select instantiates it by name.
        if (!mHolders.isEmpty() && mSelectedIndex != 0) {
            select(0);
            if (mListener != null) {
                mListener.onTabSelected(mHolders.get(0));
            }
        }
    }

    public void setMsgTag(boolean show) {
        showBadge(TAB_MSG, show);
    }

    public void setDiscoverTag(boolean show) {
        showBadge(TAB_DISCOVER, show);
    }

    /** A red dot on the "me" tab while the award status is "1"; the status is kept as "awardStatus" for the me tab. */
    public void setAwardTag(String status) {
        // Any status other than exactly "1", null included, clears the award flag.
        mAwardTag = "1".equals(status);
        SPUtils.getInstance().put("awardStatus", mAwardTag);
        showBadge(TAB_ME, mAwardTag || mVerTag);
    }

    /** A red dot on the "me" tab while a newer version exists (contrast 1). */
    public void setVerContrast(int contrast) {
        // Only a contrast of 1 sets the flag; 0, 2 or a negative value clear it.
        mVerTag = contrast == 1;
        showBadge(TAB_ME, mAwardTag || mVerTag);
    }

    public void onSaveInstanceState(Bundle outState) {
        // Saves 0 when nothing has been selected yet, so a restore always starts from the first
        // tab rather than -1.
        outState.putInt(KEY_SELECTED, mSelectedIndex < 0 ? 0 : mSelectedIndex);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mRestoreIndex = savedInstanceState.getInt(KEY_SELECTED, 0);
        }
    }

    private void showBadge(int index, boolean show) {
        // Positions with no tab yet are ignored, so a badge set before its tab is added is not
        // applied later.
        if (index < mHolders.size()) {
            mHolders.get(index).badge.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private void select(int index) {
        ViewHolder target = mHolders.get(index);
        // Needs addTab to have run at least once, because mActivity is set there.
        FragmentManager fm = mActivity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hides every other existing fragment found by tag, so only the target shows in the shared
        // container.
        for (ViewHolder holder : mHolders) {
            Fragment fragment = fm.findFragmentByTag(holder.tag);
            if (fragment != null && holder != target) {
                ft.hide(fragment);
            }
        }
        Fragment fragment = fm.findFragmentByTag(target.tag);
        if (fragment == null) {
            // On first selection the fragment is created by the FragmentFactory from the class
            // name. Later selections reuse the fragment found by its tag.
            fragment = fm.getFragmentFactory().instantiate(mActivity.getClassLoader(), target.fragmentClass.getName());
            ft.add(R.id.main_tab_container, fragment, target.tag);
        } else {
            ft.show(fragment);
        }
        // commitAllowingStateLoss lets the switch happen even after state was saved. If the
        // activity is then restored, this change may be lost.
        ft.commitAllowingStateLoss();
        mSelectedIndex = index;
        for (ViewHolder holder : mHolders) {
            boolean selected = holder == target;
            holder.tabTitle.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            // A resource id of 0 leaves the current icon in place.
            int icon = selected ? holder.pageParam.iconSelectedResId : holder.pageParam.iconResId;
            if (icon != 0) {
                holder.tabIcon.setImageResource(icon);
            }
        }
    }

    private int dp(int value) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel, e.g. 14 dp at density
        // 1.75 gives 24.5 + 0.5, so 25.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnTabSelectedListener {
        /**
         * Called only after select has switched pages, with the holder of the newly selected tab.
         */
        void onTabSelected(ViewHolder holder);
    }

    /**
     * Per-tab record. Its tag and tabIndex are fixed in addTab, and its views are recoloured by
     * select.
     */
    public static class ViewHolder {
        public String tag;
        public int tabIndex;
        public Class<?> fragmentClass;
        public TabParam pageParam;
        public ImageView tabIcon;
        public TextView tabTitle;
        public View badge;
    }

    public static class TabParam {
        public int iconResId;
        public int iconSelectedResId;
        public String title;

        public TabParam(int iconResId, int iconSelectedResId, String title) {
            this.iconResId = iconResId;
            this.iconSelectedResId = iconSelectedResId;
            this.title = title;
        }
    }
}
