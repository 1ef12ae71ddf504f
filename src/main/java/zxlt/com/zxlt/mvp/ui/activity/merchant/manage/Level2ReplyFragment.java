/*
 * Shows pages of second-level replies in a pull-to-refresh list backed by Level2Adapter. Views are
 * bound in onCreateView. onViewCreated then sets up the adapter and loads page 1. A refresh resets
 * page to 1 and replaces the data, while a load-more increments page and appends. The page and
 * isRefresh fields are shared between these listener callbacks and the response handlers. The
 * handlers read them to decide whether to replace or append, and which finish call to make.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.merchant.bean.ChildMessageBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Level2ReplyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Level2ReplyFragment extends Fragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycleView_level2_reply_fragment)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout_level2_reply_fragment)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;

    private Level2Adapter mAdapter;

    /**
     * One-based page number, sent to the server as a string.
     */
    private int page = 1;
    /**
     * Chooses between replacing the data and appending it, and between finishRefresh and
     * finishLoadMore, once the response arrives.
     */
    private boolean isRefresh = true;


    /**
     * The activity passes its tid as param1 and its type as param2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public Level2ReplyFragment() {
        // Required empty public constructor
    }
    public static Level2ReplyFragment newInstance(String param1, String param2) {
        Level2ReplyFragment fragment = new Level2ReplyFragment();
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
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecycleView();
        initData();
    }


    private void initRecycleView() {
        // The adapter gets the same type used for the list query, so its show-reply requests carry
        // that value.
        mAdapter = new Level2Adapter(mRecycleView,mParam2);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(mAdapter);
    }

    private void initData() {
        // Uses the no-argument token variant, unlike the adapter's "2" variant.
        String[] paras = TokenParamsUtils.getTokenAndExpreByUid();
        ApiEngine.getInstance().getApiService().getChildMessageList(paras[0],paras[1],mParam1,mParam2,String.valueOf(page))
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<ChildMessageBean>() {
                    @Override
                    public void onSuccess(ChildMessageBean response) {
                        // A response that arrives after onDestroyView has cleared the bound views
                        // is dropped here.
                        if (mRefreshLayout == null) return;
                        if (response.getErrnum().equals("E00000")){
                            if (isRefresh){
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.setEnableLoadMore(true);
                                mAdapter.setData(response.getData().getList());
                            }else{
                                mRefreshLayout.finishLoadMore();
                                mAdapter.addMoreData(response.getData().getList());
                                // A page with fewer than 10 rows is treated as the last one. For
                                // example, 7 rows toasts and disables load-more; the next refresh
                                // enables it again.
                                if (response.getData().getList().size()<10){
                                    ToastUtils.showShort("没有更多数据");
                                    mRefreshLayout.setEnableLoadMore(false);
                                }
                            }
                        }else{
                            ToastUtils.showShort(response.getErrmsg());
                            onLoadFailed();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        onLoadFailed();
                    }
                });
    }

    /**
     * After a failed load-more, page is rolled back so the next pull asks for the same page again.
     * If page 3 fails, page returns to 2 and the next onLoadMore requests 3 again.
     */
    private void onLoadFailed() {
        // The rollback happens before the view check, so the counter stays right even when the
        // views are gone.
        if (!isRefresh) page--;
        if (mRefreshLayout == null) return;
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_level2_reply, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets mRecycleView and mRefreshLayout to null, which the null checks in the response
        // handlers rely on.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        this.page++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        this.page=1;
        initData();
    }
}
