/*
 * Search screen that takes a query from the edit text, sends it to SearchPresenter, and shows
 * either an empty-state fragment or a results fragment inside fl_search. The two fragments sit in
 * a list at index 0 (empty) and 1 (results) and are added under tags equal to their index, so they
 * can be found again after recreation, while currentIndex is saved in the instance state. When
 * results arrive, saveUserAndInvData puts the user and forum lists into the results fragment's
 * arguments, switches to index 1 and sends a broadcast. The button and the keyboard search action
 * both ignore an empty query or one equal to the last query sent.
 */
package zxlt.com.zxlt.mvp.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.UserAndInvitation;
import zxlt.com.zxlt.mvp.ui.fragment.SearchResult.SearchNullDataFragment;
import zxlt.com.zxlt.mvp.ui.fragment.SearchResult.SearchResultFragment;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.edittext.ClearEditTexts;

public class SearchActivityNew extends BaseMvpActivity<SearchPresenter> implements SearchContract.SearchView {

    @BindView(R.id.iv_search_back_new)
    ImageView mIvSearchBackNew;
    @BindView(R.id.et_searh_view_new)
    ClearEditTexts mSearhViewNew;
    private SearchResultFragment mResultFragment;
    @BindView(R.id.fl_search)
    FrameLayout mFlSearch;
    @BindView(R.id.sa_iv_search)
    ImageView sa_iv_search;
    /**
     * The last trimmed query; it is handed to the results fragment as "searchTxt".
     */
    private String searchTxt;

    @BindView(R.id.tv_start_search)
    SuperTextView mTvStartSearch;
    /**
     * Lists from the latest successful search, replaced on each response.
     */
    List<UserAndInvitation.DataBean.UserBean> user;
    List<UserAndInvitation.DataBean.ForumBean> forum;

    private static final String CURRENT_FRAGMENT = "STATE_FRAGMENT_SHOW";
    private FragmentManager fragmentManager;
    /**
     * A placeholder until showFragment or restoreFragment sets it to a fragment from the list.
     */
    private Fragment currentFragment = new Fragment();
    private List<Fragment> fragments = new ArrayList<>();
    private int currentIndex = 0;
    /**
     * The last query actually sent; it starts empty, so any non-empty first query passes the
     * repeat check.
     */
    private String biaoJi = "";
    Intent intentBroadcast = new Intent();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_activity_search_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.rl_search_title_new).init();

        fragmentManager = getSupportFragmentManager();
        mResultFragment = new SearchResultFragment();
        // After recreation the manager already holds the fragments under tags "0" and "1". They
        // are reused so that duplicate copies are not added, and a new instance is created only
        // when a tag is not found.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(CURRENT_FRAGMENT, 0);
            fragments.removeAll(fragments);
            Fragment nullDataFragment = fragmentManager.findFragmentByTag("0");
            fragments.add(nullDataFragment != null ? nullDataFragment : new SearchNullDataFragment());
            Fragment resultFragment = fragmentManager.findFragmentByTag("1");
            // The instanceof test also rejects null, so a fresh mResultFragment is kept when tag
            // "1" is absent.
            if (resultFragment instanceof SearchResultFragment) {
                mResultFragment = (SearchResultFragment) resultFragment;
            }
            fragments.add(mResultFragment);
            // Restoring only shows and hides; it never adds, because restored fragments are
            // already attached.
            restoreFragment();
        } else {
            fragments.add(new SearchNullDataFragment());
            fragments.add(mResultFragment);
            showFragment();
        }
        setClearEditTextListener();
        setSearchEdittext();
    }

    /**
     * 屏幕旋转时保存fragment状态
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saving the index lets initData show the same fragment after rotation.
        outState.putInt(CURRENT_FRAGMENT, currentIndex);
        super.onSaveInstanceState(outState);
    }

    private void setClearEditTextListener() {
        mSearhViewNew.setOnClearTextListenet(new ClearEditTexts.OnClearTextListenet() {
            @Override
            public void onClearTextListenet() {
            }
        });
    }

    private void setSearchEdittext() {
        mTvStartSearch.setOnClickListener((View view) -> {

            searchTxt = mSearhViewNew.getText().toString().trim();


            if (TextUtils.isEmpty(searchTxt)) {
                Log.e("search", "onEditorAction: 请输入要搜索的内容");
                return;
            }
            // Re-sending the same text is skipped. For example, after "abc" has been sent,
            // entering "abc " trims to "abc" and does nothing.
            if (biaoJi.equals(searchTxt)) {
                return;
            }
            mPresenter.sendSearchContent(searchTxt);
            SoftKeyboardUtil.hideSoftKeyboard(this);
            // Updated only after a send, so a query ignored as empty never replaces the last one.
            biaoJi = searchTxt;

        });
        mSearhViewNew.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {


            // The search action is consumed (true) even when ignored; other actions return false
            // so default editor handling continues.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchTxt = mSearhViewNew.getText().toString().trim();


                if (TextUtils.isEmpty(searchTxt)) {
                    Log.e("search", "onEditorAction: 请输入要搜索的内容");
                    return true;
                }
                if (biaoJi.equals(searchTxt)) {
                    return true;
                }
                mPresenter.sendSearchContent(searchTxt);
                SoftKeyboardUtil.hideSoftKeyboard(this);
                biaoJi = searchTxt;


                return true;
            }
            return false;
        });
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showResult(String result) {
        ToastUtilNew.showTextToast(this, result);
    }

    public void showFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // A fragment not yet added is added under its index as the tag, which is what initData
        // looks up after recreation; otherwise it is only shown.
        if (!fragments.get(currentIndex).isAdded()) {
            ft.hide(currentFragment).add(R.id.fl_search, fragments.get(currentIndex), currentIndex + "");

        } else {
            ft.hide(currentFragment).show(fragments.get(currentIndex));
        }

        currentFragment = fragments.get(currentIndex);

        ft.commit();
    }

    @Override
    public void saveUserAndInvData(UserAndInvitation.DataBean userAndInvData) {
        // The old lists are cleared before the fields are reassigned to the new response's lists.
        if (user != null && user.size() > 0) {
            user.clear();
        }
        if (forum != null && forum.size() > 0) {
            forum.clear();
        }

        user = userAndInvData.getUser();
        forum = userAndInvData.getForum();
        Bundle bundle = new Bundle();
        // Each list goes in only when it is non-empty, so the fragment sees a missing key for null
        // or empty results. The cast throws ClassCastException if the list's runtime type is not
        // Serializable.
        if (user != null && user.size() > 0) {
            bundle.putSerializable("user", (Serializable) user);
        }
        if (forum != null && forum.size() > 0) {
            bundle.putSerializable("forum", (Serializable) forum);
        }
        bundle.putString("searchTxt", searchTxt);
        mResultFragment.setArguments(bundle);
        // Any successful response, even one with no users or forums, switches to the results
        // fragment.
        currentIndex = 1;
        showFragment();
        SoftKeyboardUtil.hideSoftKeyboard(this);
        // The same Intent is reused for every send; it carries only the action "feiJi" and no
        // extras.
        intentBroadcast.setAction("feiJi");
        sendBroadcast(intentBroadcast);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.iv_search_back_new)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_search_back_new) {
            SoftKeyboardUtil.hideSoftKeyboard(this);
            finish();
        }
    }

    /**
     * Shows the saved index and hides the other added fragments; a fragment that was never added
     * stays unadded.
     */
    private void restoreFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == currentIndex) {
                ft.show(fragments.get(i));

            } else if (fragments.get(i).isAdded()) {
                ft.hide(fragments.get(i));
            }
        }
        ft.commit();
        currentFragment = fragments.get(currentIndex);
    }
}
