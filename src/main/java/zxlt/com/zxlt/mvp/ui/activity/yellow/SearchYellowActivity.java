/*
 * Search screen that hosts one YellowClassifyFragment and passes the trimmed text of an EditText
 * to its getSearchData. A search starts either from the start-search view or from the keyboard's
 * search action. After recreation the fragment is taken back from the FragmentManager; otherwise
 * it is created with empty arguments and added to the container. biaoJi holds the last text that
 * was sent. Both triggers share that check and update it only after a search goes out, so
 * repeating the same query does nothing.
 */
package zxlt.com.zxlt.mvp.ui.activity.yellow;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;

public class SearchYellowActivity extends BaseActivityNew {


    @BindView(R.id.et_search_yellow_activity)
    EditText mEtSearch;
    @BindView(R.id.tv_start_search)
    SuperTextView mTvStartSearch;

    private YellowClassifyFragment mYellowClassifyFragment;
    private String searchTxt;
    private String biaoJi = "";


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        // On recreation the FragmentManager has already restored the fragment into the container,
        // so looking it up here avoids adding a second copy on top of it.
        if (savedInstanceState != null) {
            mYellowClassifyFragment = (YellowClassifyFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.layout_container_search_yellow_activity);
        }
        if (mYellowClassifyFragment == null) {
            mYellowClassifyFragment = YellowClassifyFragment.newInstance("", "", "");

            getSupportFragmentManager().beginTransaction().
                    add(R.id.layout_container_search_yellow_activity, mYellowClassifyFragment).commit();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_search_yellow;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are set again on every resume, but each setter replaces the view's previous
        // listener, so they do not pile up.
        setSearchEdittext();
    }

    private void setSearchEdittext() {
        mTvStartSearch.setOnClickListener(v -> {
            searchTxt = mEtSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchTxt)) {
                Log.e("search", "onEditorAction: 请输入要搜索的内容");
                return;
            }
            // For example, searching "abc" twice in a row sends one request, while "abc", then
            // "abd", then "abc" sends three.
            if (biaoJi.equals(searchTxt)) {
                return;
            }
            mYellowClassifyFragment.getSearchData(searchTxt);
            KeyboardUtils.hideSoftInput(mEtSearch);
            biaoJi = searchTxt;
        });
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchTxt = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchTxt)) {
                    Log.e("search", "onEditorAction: 请输入要搜索的内容");
                    // Returning true consumes the search action even when nothing is sent, so the
                    // keyboard's default handling does not run.
                    return true;
                }
                if (biaoJi.equals(searchTxt)) {
                    return true;
                }
                mYellowClassifyFragment.getSearchData(searchTxt);
                KeyboardUtils.hideSoftInput(mEtSearch);
                biaoJi = searchTxt;
                return true;
            }
            // Other editor actions are not consumed and keep their default behaviour.
            return false;
        });
    }

    @OnClick(R.id.iv_back_search_yellow_activity)
    public void onViewClicked() {
        finish();
    }
}
