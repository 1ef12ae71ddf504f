/*
 * Shows the first results of a search in two lists, a three-column grid of users and a list of
 * forum posts, built from lists and the search text passed in the fragment arguments. initData
 * reads the arguments, sets up both RecyclerViews and their adapters, toggles the "more" links and
 * registers a broadcast receiver whose onReceive runs initData again. Item taps open a user home
 * page or a post detail, and the "more" links open the full user or forum search screens, each
 * carrying the search text. onDestroyView unregisters the receiver so that a later initData
 * registers a fresh one.
 */
package zxlt.com.zxlt.mvp.ui.fragment.SearchResult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseFragmentNew;
import zxlt.com.zxlt.mvp.entity.UserAndInvitation;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.search.searchforum.SearchForumActivity;
import zxlt.com.zxlt.mvp.ui.activity.search.searchuser.SearchUserActivity;

public class SearchResultFragment extends BaseFragmentNew {

    /**
     * Filled from the "user" and "forum" argument keys; either may be null when its key is absent.
     */
    List<UserAndInvitation.DataBean.UserBean> user;
    List<UserAndInvitation.DataBean.ForumBean> forum;
    String searchTxt;
    @BindView(R.id.recycle_view_user_results)
    RecyclerView mRecycleViewUserResults;
    @BindView(R.id.tv_search_user_result_more)
    TextView mTvSearchUserResultMore;
    @BindView(R.id.recycler_view_invitation_result)
    RecyclerView mRecyclerViewInvitationResult;
    @BindView(R.id.tv_search_user_invitation_more)
    TextView mTvSearchUserInvitationMore;
    SearchUserAdapter adapter = null;
    SearchInvitationAdapter invitationAdapter = null;
    /**
     * Kept so the broadcast receiver can call initData with the same bundle it first received.
     */
    Bundle savedInstanceState = null;
    myReceiver receiver = null;

    @Override
    public void initData(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // Without arguments nothing is bound and no receiver is registered.
        if (getArguments() == null) {
            return;
        }
        user = (List<UserAndInvitation.DataBean.UserBean>) getArguments().getSerializable("user");
        forum = (List<UserAndInvitation.DataBean.ForumBean>) getArguments().getSerializable("forum");
        searchTxt = getArguments().getString("searchTxt");

        if (mRecycleViewUserResults != null)
            mRecycleViewUserResults.setLayoutManager(new GridLayoutManager(mActivity, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        mRecyclerViewInvitationResult.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mRecyclerViewInvitationResult.setNestedScrollingEnabled(false);
        mRecyclerViewInvitationResult.setHasFixedSize(true);
        mRecyclerViewInvitationResult.setFocusable(false);
        // The threshold matches the six-item cap in SearchUserAdapter: with 7 users six are shown
        // and the link appears; with 6 all are shown and it stays hidden.
        if (user != null && user.size() > 6) {
            mTvSearchUserResultMore.setVisibility(View.VISIBLE);
        } else {
            mTvSearchUserResultMore.setVisibility(View.GONE);
        }
        adapter = new SearchUserAdapter(mActivity, R.layout.layout_fragment_search_user_ry_item, user);
        // The adapter is created even for a null or empty list but is attached only when there is
        // at least one user, so an empty result leaves the grid with no adapter.
        if (user != null && user.size() > 0) {
            mRecycleViewUserResults.setAdapter(adapter);
        }

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mActivity, MerchantHomePageActivity.class);
                // position indexes straight into user, which lines up because the adapter shows
                // the list's first six items in order.
                intent.putExtra("uid", user.get(position).getUid());
                intent.putExtra("searchTxt", searchTxt);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Shown for three or more posts; there is no else branch, so with two or fewer the link
        // keeps the visibility the layout gives it.
        if (forum != null && forum.size() > 2) {
            mTvSearchUserInvitationMore.setVisibility(View.VISIBLE);
        }
        invitationAdapter = new SearchInvitationAdapter(mActivity, R.layout.layout_fragment_search_forum_ry_item, forum);
        if (forum != null && forum.size() > 0) {
            mRecyclerViewInvitationResult.setAdapter(invitationAdapter);
        }
        invitationAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mActivity, ContentDetailNewActivity.class);
                intent.putExtra("fid", forum.get(position).getFid());
                intent.putExtra("tid", forum.get(position).getTid());
                intent.putExtra("searchTxt", searchTxt);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        //注册广播（只注册一次，广播触发的重新加载不再重复注册）
        if (receiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            // Only broadcasts carrying this exact action reach the receiver.
            intentFilter.addAction("feiJi");
            receiver = new myReceiver();
            //这里的第一个参数就是广播接收者对象
            //第二个参数就是待接收的广播的意图的过滤器
            mActivity.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * As an inner class it reads the fragment's fields; each matching broadcast rebuilds both
     * adapters from the unchanged argument lists, and the receiver null check keeps that rerun
     * from registering again.
     */
    class myReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //接收到广播后重新加载数据
            initData(savedInstanceState);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_activity_search_result;
    }

    @Override
    public void onDestroyView() {
        // Unregistered on the same activity it was registered on; nulling the field lets initData
        // register again if the view is recreated.
        if (receiver != null) {
            mActivity.unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroyView();
    }


    @OnClick({R.id.tv_search_user_result_more, R.id.tv_search_user_invitation_more})
    public void onViewClicked(View view) {
        // Each "more" link opens the full search screen for its kind with the current search text.
        switch (view.getId()) {
            case R.id.tv_search_user_invitation_more:
                Intent intent = new Intent(mActivity, SearchForumActivity.class);
                intent.putExtra("searchTxt", searchTxt);
                startActivity(intent);
                break;
            case R.id.tv_search_user_result_more:
                Intent intent1 = new Intent(mActivity, SearchUserActivity.class);
                intent1.putExtra("searchTxt", searchTxt);
                startActivity(intent1);
                break;
        }
    }
}
