/*
 * Shows a fixed layout for a search with no results; initData is empty because there is nothing to
 * load.
 */
package zxlt.com.zxlt.mvp.ui.fragment.SearchResult;

import android.os.Bundle;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseFragmentNew;

public class SearchNullDataFragment extends BaseFragmentNew {
    @Override
    public int bindLayout() {
        return R.layout.layout_activity_search_null_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
