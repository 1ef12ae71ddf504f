/*
 * Callback that AttentionIndustryAdapter invokes with the position of a group that was just
 * expanded.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.adapter;

public interface OnGroupExpandedListener {
    void onGroupExpanded(int groupPosition);
}
