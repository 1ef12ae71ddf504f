/*
 * Shows the list of likes for one post in a RecyclerView. newInstance stores the post id in the
 * arguments, and onCreate reads it back. initData wires a DelegationAdapter with a single like
 * delegate, then asks ThumbUpListPresenter to fetch the list. The presenter answers through
 * setContentZanData, which hands the rows to the adapter, or through showResult, which shows a
 * short toast. onRefresh repeats the same fetch for the stored id.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.thumbup;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.kevin.delegationadapter.DelegationAdapter;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.LikeItemBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.adapter.ContentDetailNewLikeDelegate;

public class ThumbUpListFragment extends BaseMvpFragment<ThumbUpListPresenter> implements ThumbUpListContract.ThumbUpListView {

    private static final String ARG_TID = "tid";
    private static final String ARG_PARAM2 = "param2";
    private String tid;
    private String mParam2;

    /**
     * Filled in by ThumbUpListFragment_ViewBinding from the view with id rv_thumb_up_list. It must
     * be bound before initData runs, since initData uses it directly.
     */
    @BindView(R.id.rv_thumb_up_list)
    RecyclerView mRvThumbUp;

    private DelegationAdapter mDelegationAdapter;
    private ContentDetailNewLikeDelegate mLikeDelegate;

    public ThumbUpListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param tid 帖子Id.
     * @return A new instance of fragment ThumbUpListFragment.
     */
    public static ThumbUpListFragment newInstance(String tid, String param2) {
        ThumbUpListFragment fragment = new ThumbUpListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TID, tid);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no arguments were set, as with the bare constructor, tid stays null and that null
        // is what the presenter later sends.
        if (getArguments() != null) {
            tid = getArguments().getString(ARG_TID);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected ThumbUpListPresenter createPresenter() {
        return new ThumbUpListPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLikeDelegate = new ContentDetailNewLikeDelegate(getActivity());
        mDelegationAdapter = new DelegationAdapter();
        mDelegationAdapter.addDelegate(mLikeDelegate);
        mRvThumbUp.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvThumbUp.setAdapter(mDelegationAdapter);
        // The adapter is created and attached before the request goes out, because
        // setContentZanData writes into mDelegationAdapter and would find it null otherwise.
        mPresenter.sendContentZan(tid);
    }


    @Override
    public void showResult(String text) {
        ToastUtils.showShort(text);
    }

    @Override
    public void setContentZanData(List<LikeItemBean> itemBeans) {
        // Gives the adapter the rows exactly as the presenter took them from the response.
        mDelegationAdapter.setDataItems(itemBeans);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_thumb_up_list;
    }

    /**
     * Sends the same request again with the tid read in onCreate. The reply lands in the adapter
     * built by initData, so this should only run after initData.
     */
    public void onRefresh() {
        mPresenter.sendContentZan(tid);
    }
}
