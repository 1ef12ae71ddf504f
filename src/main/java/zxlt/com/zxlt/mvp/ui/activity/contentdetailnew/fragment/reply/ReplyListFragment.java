/*
 * Shows a thread's replies in two lists, the current user's own replies and all replies, with a
 * radio group choosing the order and a line naming the last reply. initData builds the adapters
 * and asks the presenter for the first page, which comes back through setViewData. Later pages
 * come from onLoadMore, which is given the SmartRefreshLayout doing the pull, and arrive in
 * setReplyData or loadFailed. order and page are shared by these paths: a new order or a refresh
 * resets page to 1 and reloads the first page.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kevin.delegationadapter.DelegationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.adapter.ContentDetailNewMyReplyDelegate;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.adapter.ContentDetailNewReplyDelegate;
import zxlt.com.zxlt.mvp.ui.activity.discuss.DiscussActivity;

public class ReplyListFragment extends BaseMvpFragment<ReplyListPresenter>
        implements ReplyListContract.ReplyListView, RadioGroup.OnCheckedChangeListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.rv_my_reply_list)
    RecyclerView mRvMyReply;
    @BindView(R.id.rb_earliest_reply_list)
    RadioButton mRbEarliestReplyList;
    @BindView(R.id.rb_newest_reply_list)
    RadioButton mRbNewestReplyList;
    @BindView(R.id.rb_hot_reply_list)
    RadioButton mRbHotReplyList;
    @BindView(R.id.rg_reply_list)
    RadioGroup mRgReplyList;
    @BindView(R.id.rv_reply_list)
    RecyclerView mRvReplyList;
    @BindView(R.id.tv_last_reply_list)
    TextView mTvLastReply;
    @BindView(R.id.tv_no_reply_list)
    TextView mTvNoReply;
    private String tid;
    private String pid;

    private DelegationAdapter mMyReplyDelegationAdapter;//我的回复
    private ContentDetailNewMyReplyDelegate contentDetailMyReplyDelegate;
    private ContentDetailNewReplyDelegate mContentDetailNewReplyDelegate;
    private DelegationAdapter mReplyDelegationAdapter;//全部回复

    /**
     * Sort key sent as the "o" field; it starts as the same value the earliest-first button
     * selects.
     */
    private String order = "timeup";
    /**
     * Number of the last page asked for; page 1 is what setViewData loads, so the first load-more
     * asks for 2.
     */
    private int page = 1;
    private boolean isRefresh = true;
    /**
     * Assigned only in onLoadMore, and setReplyData and loadFailed call finishLoadMore on it, so
     * they must follow an onLoadMore call.
     */
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Stores tid and pid as arguments, so onCreate reads them back even after the fragment is
     * recreated.
     */
    public static ReplyListFragment newInstance(String param1, String param2) {
        ReplyListFragment fragment = new ReplyListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tid = getArguments().getString(ARG_PARAM1);
            pid = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    protected ReplyListPresenter createPresenter() {
        return new ReplyListPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_reply_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRgReplyList.setOnCheckedChangeListener(this);
        mMyReplyDelegationAdapter = new DelegationAdapter();
        // The cast requires the host to be a ContentDetailNewActivity; any other host throws
        // ClassCastException here.
        contentDetailMyReplyDelegate = new ContentDetailNewMyReplyDelegate((ContentDetailNewActivity) getActivity());
        mMyReplyDelegationAdapter.addDelegate(contentDetailMyReplyDelegate);
        mRvMyReply.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvMyReply.setAdapter(mMyReplyDelegationAdapter);
        mReplyDelegationAdapter = new DelegationAdapter();
        mContentDetailNewReplyDelegate = new ContentDetailNewReplyDelegate((ContentDetailNewActivity) getActivity());
        mReplyDelegationAdapter.addDelegate(mContentDetailNewReplyDelegate);
        mRvReplyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvReplyList.setAdapter(mReplyDelegationAdapter);
        //获取网络数据
        mPresenter.sendContentDetail("", order, tid);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showResult(String s) {
        ToastUtils.showShort(s);
    }

    @Override
    public void setViewData(List<DetailBean> details) {
        // Only the first element is used; an empty list returns early and leaves the lists and
        // texts as they were.
        if (details.size() == 0) return;
        DetailBean bean = details.get(0);
        // The no-reply text shows only when both the user's replies and all replies are empty;
        // otherwise both adapters have their items replaced.
        if (bean.getSelfReply().size() == 0 && bean.getReply().size() == 0) {
            mTvNoReply.setVisibility(View.VISIBLE);
        } else {
            mTvNoReply.setVisibility(View.GONE);
            mMyReplyDelegationAdapter.setDataItems(bean.getSelfReply());
            mReplyDelegationAdapter.setDataItems(bean.getReply());
        }
        // The last-reply line is hidden when there is no last reply or when its poster or its time
        // is empty, e.g. poster "a" with time "" hides it.
        if (ObjectUtils.isEmpty(bean.getLastReply())
                || StringUtils.isEmpty(bean.getLastReply().getLastposter()) || StringUtils.isEmpty(bean.getLastReply().getLastpost())) {
            mTvLastReply.setVisibility(View.GONE);
        } else {
            mTvLastReply.setVisibility(View.VISIBLE);
            mTvLastReply.setText(bean.getLastReply().getLastposter() + "  最后回复于"
                    + bean.getLastReply().getLastpost());
        }
        // When last_child_pid is "0", checking the newest button fires onCheckedChanged, which
        // sets order to timedown and reloads page 1; otherwise DiscussActivity opens on the last
        // reply's pid in newest-first order.
        mTvLastReply.setOnClickListener(v -> {
            if ("0".equals(bean.getLastReply().getLast_child_pid())) {
                mRbNewestReplyList.setChecked(true);
            } else {
                Intent intent = new Intent(getActivity(), DiscussActivity.class);
                intent.putExtra("tid", bean.getTid());
                intent.putExtra("pid", bean.getLastReply().getLast_pid());  //跟帖话题
                intent.putExtra("timedown", true);             //最新
                startActivity(intent);
            }
        });
    }

    @Override
    public void setReplyData(List<ReplyMoreBean> datas) {
        mRefreshLayout.finishLoadMore();
        // New items are appended after the existing ones; an empty page still ends the pull and
        // only adds the toast.
        mReplyDelegationAdapter.addDataItems(datas);
        if (datas.size() == 0) {
            showResult("没有更多数据");
        }
    }

    @Override
    public void loadFailed() {
        // A failed page ends the pull and is asked for again by the next load-more.
        page--;
        mRefreshLayout.finishLoadMore();
    }

    /**
     * page is raised before the request, so from page 1 this asks for p=2, and loadFailed lowers
     * it again if that page fails.
     */
    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        page++;
        mPresenter.getLoadReplyMore("", tid, pid, order, page + "");
    }

    /**
     * Reloads the first page in the current order; with page back at 1 the next load-more asks for
     * 2 again.
     */
    public void onRefresh() {
        page = 1;
        mPresenter.sendContentDetail("", order, tid);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's checked button rather than checkedId; an id outside the three buttons
        // keeps the previous order but still reloads.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_earliest_reply_list:
                order = "timeup";
                break;
            case R.id.rb_newest_reply_list:
                order = "timedown";
                break;
            case R.id.rb_hot_reply_list:
                order = "hot";
                break;
        }
        // Paging restarts, so the next load-more after a change asks for page 2 in the new order.
        page = 1;
        mPresenter.sendContentDetail("", order, tid);
    }

}
