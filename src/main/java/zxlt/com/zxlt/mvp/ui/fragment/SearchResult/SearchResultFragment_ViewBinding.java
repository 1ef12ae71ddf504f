/*
 * Connects SearchResultFragment's four @BindView fields to views in the inflated layout and routes
 * clicks on both "more" text views to onViewClicked. unbind undoes this once: it clears the fields
 * and removes both listeners, and a second call throws.
 */
package zxlt.com.zxlt.mvp.ui.fragment.SearchResult;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
    private SearchResultFragment target;

    /**
     * Kept so unbind can detach the click listeners after the fragment's fields have been cleared.
     */
    private View resultMoreView;
    private View invitationMoreView;

    public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field if the layout lacks the id, so a
        // missing id surfaces at binding time rather than as a null later.
        target.mRecycleViewUserResults = Utils.findRequiredViewAsType(source, R.id.recycle_view_user_results, "field 'mRecycleViewUserResults'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_search_user_result_more, "field 'mTvSearchUserResultMore' and method 'onViewClicked'");
        target.mTvSearchUserResultMore = Utils.castView(view, R.id.tv_search_user_result_more, "field 'mTvSearchUserResultMore'", TextView.class);
        resultMoreView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
        // start the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerViewInvitationResult = Utils.findRequiredViewAsType(source, R.id.recycler_view_invitation_result, "field 'mRecyclerViewInvitationResult'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_search_user_invitation_more, "field 'mTvSearchUserInvitationMore' and method 'onViewClicked'");
        target.mTvSearchUserInvitationMore = Utils.castView(view, R.id.tv_search_user_invitation_more, "field 'mTvSearchUserInvitationMore'", TextView.class);
        invitationMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchResultFragment target = this.target;
        // target is nulled right after this check, so a second unbind fails here instead of
        // clearing an already cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleViewUserResults = null;
        target.mTvSearchUserResultMore = null;
        target.mRecyclerViewInvitationResult = null;
        target.mTvSearchUserInvitationMore = null;

        resultMoreView.setOnClickListener(null);
        resultMoreView = null;
        invitationMoreView.setOnClickListener(null);
        invitationMoreView = null;
    }
}
