/*
 * Hosts a search screen that swaps between two child fragments in the fl_search container: index 0
 * is a SearchNullDataFragment shown before any result, and index 1 is the SearchResultFragment.
 * The start button or the keyboard search action sends the typed query to SearchPresenter. On
 * success the presenter calls saveUserAndInvData, which packs the user and forum lists into the
 * result fragment's arguments, sets currentIndex to 1 and shows it. currentIndex is saved in the
 * instance state, and on recreation the children are found again by their tags "0" and "1" and
 * their visibility is restored.
 */
package zxlt.com.zxlt.mvp.ui.fragment.searchfragment;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.entity.UserAndInvitation;
import zxlt.com.zxlt.mvp.ui.fragment.SearchResult.SearchNullDataFragment;
import zxlt.com.zxlt.mvp.ui.fragment.SearchResult.SearchResultFragment;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.edittext.ClearEditTexts;

public class SearchFragmentNew extends BaseMvpFragment<SearchPresenter> implements SearchContract.SearchView {

    @BindView(R.id.iv_search_back_new)
    ImageView mIvSearchBackNew;
    @BindView(R.id.et_searh_view_new)
    ClearEditTexts mSearhViewNew;
    @BindView(R.id.fl_search)
    FrameLayout mFlSearch;
    @BindView(R.id.sa_iv_search)
    ImageView sa_iv_search;
    /**
     * 开始搜索
     */
    @BindView(R.id.tv_start_search)
    SuperTextView mTvStartSearch;
    /**
     * Created in initData; after recreation it is replaced by the fragment restored under tag "1"
     * when one exists. saveUserAndInvData sets its arguments before each display.
     */
    private SearchResultFragment mResultFragment;

    private static final String CURRENT_FRAGMENT = "STATE_FRAGMENT_SHOW";//savaInstance使用的key

    private FragmentManager fragmentManager;
    /**
     * Starts as a placeholder Fragment so the first showFragment call has something to hide. Each
     * showFragment and restoreFragment call then sets it to fragments.get(currentIndex).
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Indexed by currentIndex: position 0 is the empty-state fragment and position 1 the result
     * fragment. showFragment uses these indices, as strings, as the tags that restoration later
     * looks up.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Index into fragments of the child being shown. It is written to the saved state under
     * CURRENT_FRAGMENT and read back in initData.
     */
    private int currentIndex = 0;
    /**
     * Last query text sent to the presenter. A search with the same trimmed text is skipped, so
     * pressing search twice for "abc" sends only one request.
     */
    private String biaoJi="";
    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_activity_search_new_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The restore branch looks children up in this manager, so it must be the same manager
        // that showFragment adds them to under tags "0" and "1".
        fragmentManager = getFragmentManager();
        mResultFragment = new SearchResultFragment();

        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(CURRENT_FRAGMENT, 0);
            //移除所有碎片
            fragments.removeAll(fragments);
            //将保存的碎片添加回去
            fragments.add(fragmentManager.findFragmentByTag("0"));
            // If no fragment tagged "1" survived, for example because no result had been shown
            // before recreation, the newly created mResultFragment stays in the list.
            Fragment restoredResult = fragmentManager.findFragmentByTag("1");
            if (restoredResult instanceof SearchResultFragment) {
                mResultFragment = (SearchResultFragment) restoredResult;
            }
            fragments.add(mResultFragment);
            // Fragments that are not added are skipped there, so only the surviving children are
            // shown or hidden.
            restoreFragment();
        } else {
            fragments.add(new SearchNullDataFragment());
            fragments.add(mResultFragment);
            // With currentIndex 0, this adds the empty-state fragment under tag "0".
            showFragment();
        }
        setClearEditTextListener();
        setSearchEdittext();
    }
    //在Activity切换前或者其他状态下 保存当前显示的碎片标志
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(CURRENT_FRAGMENT, currentIndex);
        super.onSaveInstanceState(outState);
    }
    //监听 清除输入框
    private void setClearEditTextListener() {
        mSearhViewNew.setOnClearTextListenet(() -> {
        });
    }
    private String searchTxt;
    //监听软键盘搜索按钮
    private void setSearchEdittext() {
        //点击开始搜索
        mTvStartSearch.setOnClickListener((View view) -> {
            // The button and keyboard paths run the same checks. Empty trimmed text is only
            // logged, and text equal to biaoJi is ignored. Otherwise the query is sent, the
            // keyboard is hidden and biaoJi is updated.
            searchTxt = mSearhViewNew.getText().toString().trim();
            if (TextUtils.isEmpty(searchTxt)) {
                //提示
                Log.e("search", "onEditorAction: 请输入要搜索的内容");
                return;
            }
            if(biaoJi.equals(searchTxt)){
                return;
            }
            mPresenter.sendSearchContent(searchTxt);
            SoftKeyboardUtil.hideSoftKeyboard(mActivity);
            biaoJi=searchTxt;
        });
        //键盘搜索
        mSearhViewNew.setOnEditorActionListener((TextView v, int actionId, KeyEvent keyEvent) -> {
                // Only the IME search action is consumed: it returns true even when nothing is
                // sent, which stops further default handling. Every other action returns false.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    searchTxt = mSearhViewNew.getText().toString().trim();
                    if (TextUtils.isEmpty(searchTxt)) {
                        //提示
                        Log.e("search", "onEditorAction: 请输入要搜索的内容");
                        return true;
                    }
                    if(biaoJi.equals(searchTxt)){
                        return true;
                    }
                    mPresenter.sendSearchContent(searchTxt);
                    SoftKeyboardUtil.hideSoftKeyboard(mActivity);
                    biaoJi=searchTxt;
                    return true;
                }
            return false;
        });

    }


    //显示Fragment
    public void showFragment() {
        // Hides currentFragment, then adds fragments.get(currentIndex) with its index as tag, or
        // shows it if it is already added. With currentIndex 1 and the empty-state fragment
        // showing, the first call adds the result fragment under tag "1" and later calls only show
        // it.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
            //不包含当前显示的Fragment就添加并显示新的Fragment 反之则直接显示
            if (!fragments.get(currentIndex).isAdded()) {
                transaction.hide(currentFragment)
                        .add(R.id.fl_search, fragments.get(currentIndex), "" + currentIndex);
            } else {
                transaction.hide(currentFragment)
                        .show(fragments.get(currentIndex));
            }
            //currentFragment等于当前正在显示的Fragment
            currentFragment = fragments.get(currentIndex);
            transaction.commit();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showResult(String message) {
        // Shows, as a toast, the server's errmsg that the presenter passes for a non-success code.
        ToastUtilNew.showTextToast(mActivity,message);
    }

    //查询
    List<UserAndInvitation.DataBean.UserBean> user;
    /**
     * Together with user, holds the lists from the latest response; saveUserAndInvData clears the
     * previous non-empty lists before replacing them.
     */
    List<UserAndInvitation.DataBean.ForumBean> forum;
    @Override
    public void saveUserAndInvData(UserAndInvitation.DataBean data) {
        if (user!=null && user.size()>0){
            user.clear();
        }
        if (forum!=null && forum.size()>0){
            forum.clear();
        }
        user = data.getUser();
        forum = data.getForum();

        Bundle bundle = new Bundle();
        // A list goes into the bundle only when it is non-empty, so the result fragment finds no
        // "user" or "forum" key when the search matched nothing of that kind. The cast is needed
        // because putSerializable takes a Serializable.
        if(user!=null && user.size()>0){
            bundle.putSerializable("user", (Serializable) user);
        }
        if(forum!=null && forum.size()>0){
            bundle.putSerializable("forum", (Serializable) forum);
        }
        // searchTxt is the text of the latest query, set by the click or keyboard handler before
        // the request was sent.
        bundle.putString("searchTxt",searchTxt);
        // Replaces the result fragment's arguments with this response's bundle before switching to
        // index 1.
        mResultFragment.setArguments(bundle);
        currentIndex =1;
        showFragment();
        SoftKeyboardUtil.hideSoftKeyboard(mActivity);
        // The shared intentBroadcast is reused for every result with the action "feiJi" and sent
        // through the activity.
        intentBroadcast.setAction("feiJi");
        mActivity.sendBroadcast(intentBroadcast);
    }

    //恢复Fragment
    private void restoreFragment() {
        // Shows only the child at currentIndex and hides every other added child, without adding
        // anything.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (!fragments.get(i).isAdded()) {
                continue;
            }
            if (i == currentIndex) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
        //随着卡一个Fragment碎片显示 赋值给当前显示值
        currentFragment = fragments.get(currentIndex);
    }
    /**
     * Reused by saveUserAndInvData for each broadcast; it carries only the action set there.
     */
    Intent intentBroadcast= new Intent();
}
