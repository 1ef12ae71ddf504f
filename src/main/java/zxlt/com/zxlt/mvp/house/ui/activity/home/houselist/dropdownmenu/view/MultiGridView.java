/*
 * Shows a white panel with a vertical list of filter rows and reset and confirm buttons, and hands
 * the chosen values back to a listener. Callers chain the setters and then call build(), which
 * creates the adapter over the given beans. The click handler relies on that adapter, so build()
 * must run before any click. On confirm, the adapter's picks are merged into the caller's map and
 * reported together.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;

import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.SearchHideBean;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.adapter.MultiRecycleViewAdapter;

public class MultiGridView extends LinearLayout {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_reset_multi_grid_view)
    SuperTextView mTvReset;
    @BindView(R.id.tv_confirm_multi_grid_view)
    SuperTextView mTvConfirm;
    private Map<String, String> paramMap;
    private List<SearchHideBean> mSearchHideBeans;
    private MultiRecycleViewAdapter mAdapter;
    private OnFilterDoneListener mOnFilterDoneListener;

    public MultiGridView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);

        // The layout must be inflated into this view before binding, since binding looks up the
        // child ids inside it.
        inflate(getContext(), R.layout.layout_multi_grid_view, this);
        ButterKnife.bind(this);
    }

    public MultiGridView setOnFilterDoneListener(OnFilterDoneListener onFilterDoneListener) {
        mOnFilterDoneListener = onFilterDoneListener;
        return this;
    }

    public MultiGridView setSearchHideBean(List<SearchHideBean> searchHideBeans) {
        mSearchHideBeans = searchHideBeans;
        return this;
    }

    public MultiGridView setParamMap(Map<String, String> paramMap) {
        this.paramMap = paramMap;
        return this;
    }

    public MultiGridView build() {
        // build() reads mSearchHideBeans once, so setSearchHideBean must be called first or the
        // adapter gets null.
        mAdapter = new MultiRecycleViewAdapter(mRecyclerView, mSearchHideBeans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mSearchHideBeans);
        return this;
    }

    @OnClick({R.id.tv_reset_multi_grid_view, R.id.tv_confirm_multi_grid_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset_multi_grid_view:
                // Reset drops the picks and reloads the adapter with the same list given to
                // build(), so every row binds its first option again.
                mAdapter.paramsMap.clear();
                mAdapter.setData(mSearchHideBeans);
                break;
            case R.id.tv_confirm_multi_grid_view:
                // Precondition: setParamMap and setOnFilterDoneListener were called. putAll
                // overwrites keys the adapter also holds and keeps the caller's other keys, so the
                // listener gets the caller's own map back, now updated.
                paramMap.putAll(mAdapter.paramsMap);
                // The position passed is always the fixed value 3.
                mOnFilterDoneListener.onFilterDone(3, paramMap);
                break;
        }
    }
}
