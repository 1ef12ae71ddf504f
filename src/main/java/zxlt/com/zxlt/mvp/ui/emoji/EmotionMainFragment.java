/*
 * Shows the emoji array as an eight-column grid and edits the chosen EditText on each tap.
 * bindToContentView must run first, because it stores the fields that onEmotionClick and
 * clearEmotionKeyboard read; until then taps do nothing. The back-press check hides the grid and
 * restores the toggle icon through clearEmotionKeyboard.
 */
package zxlt.com.zxlt.mvp.ui.emoji;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zxlt.com.zxlt.R;

/**
 * 表情面板：点表情插入到绑定的输入框光标处，最后一格是删除键。
 * 参数 "bind_to_edittext" 为 true 时输入到 bindToContentView 传入的输入框，
 * "hide bar's editText and btn" 为 true 时不使用面板自带的输入条（调用方传入的是新建的空控件）。
 */
public class EmotionMainFragment extends Fragment {

    private static final String BIND_TO_EDITTEXT = "bind_to_edittext";
    private static final String HIDE_BAR_EDITTEXT_AND_BTN = "hide bar's editText and btn";
    /**
     * Matched by equals, not by position, so moving it within EMOTIONS keeps deletion working.
     */
    private static final String DELETE = "⌫";
    /**
     * The click position indexes this array directly, and it is the same array the adapter shows,
     * so cells and lookups stay in step; 61 entries over 8 columns make 7 full rows and a row of
     * 5.
     */
    private static final String[] EMOTIONS = {
            "😀", "😁", "😂", "🤣", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎", "😍", "😘",
            "🙂", "🤗", "🤔", "😐", "😑", "😶", "🙄", "😏", "😣", "😥", "😮", "😯", "😪", "😫",
            "😴", "😌", "😛", "😜", "😝", "😒", "😓", "😔", "😕", "🙃", "😲", "😞", "😟", "😤",
            "😢", "😭", "😨", "😩", "😬", "😰", "😱", "😳", "😵", "😡", "😠", "😷", "👍", "👎",
            "👏", "🙏", "💪", "🌹", DELETE};

    private EditText mContentView;
    private ImageView mEmotionButton;
    private EditText mBarEditText;

    /**
     * Reflection needs an accessible no-argument constructor; without one the call throws
     * IllegalArgumentException that carries the class name and the original cause.
     */
    public static Fragment newInstance(Class<? extends Fragment> clazz, Bundle args) {
        try {
            Fragment fragment = clazz.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            throw new IllegalArgumentException(clazz.getName(), e);
        }
    }

    /**
     * @param contentView   表情输入的目标输入框
     * @param emotionButton 表情/键盘切换按钮，面板收起时换回表情图标
     * @param barEditText   面板自带输入条的输入框（隐藏输入条时不使用）
     * @param bottomLayout  面板所在的底部布局（可为 null）
     * @param sendView      面板自带的发送按钮（隐藏输入条时不使用）
     */
    public void bindToContentView(EditText contentView, ImageView emotionButton, EditText barEditText,
                                  View bottomLayout, TextView sendView) {
        mContentView = contentView;
        mEmotionButton = emotionButton;
        mBarEditText = barEditText;
    }

    /**
     * @param from 调用来源（"release" 为发布/回复页）
     */
    public void bindToContentView(EditText contentView, ImageView emotionButton, EditText barEditText,
                                  View bottomLayout, String from) {
        // The cast selects the TextView overload; a bare null would match both overloads and would
        // not compile.
        bindToContentView(contentView, emotionButton, barEditText, bottomLayout, (TextView) null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(8);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, EMOTIONS));
        grid.setOnItemClickListener((parent, view, position, id) -> onEmotionClick(EMOTIONS[position]));
        return grid;
    }

    private void onEmotionClick(String emotion) {
        Bundle args = getArguments();
        // Missing arguments or a missing key count as true, so only an explicit false sends input
        // to mBarEditText.
        boolean bindToEditText = args == null || args.getBoolean(BIND_TO_EDITTEXT, true);
        EditText target = bindToEditText ? mContentView : mBarEditText;
        if (target == null) {
            return;
        }
        if (DELETE.equals(emotion)) {
            // 按删除键，由输入框自己处理（一个表情按一个字符整体删除）
            target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return;
        }
        // Selection ends are -1 when there is no selection and are clamped to 0; a backwards
        // selection such as start 5, end 2 becomes the range 2 to 5, so the emoji replaces those
        // three characters.
        int start = Math.max(target.getSelectionStart(), 0);
        int end = Math.max(target.getSelectionEnd(), 0);
        target.getText().replace(Math.min(start, end), Math.max(start, end), emotion);
    }

    /**
     * 面板显示时返回键只收起面板并返回 true；面板已收起时返回 false，由页面自己处理返回。
     */
    public boolean isInterceptBackPress() {
        View view = getView();
        // After clearEmotionKeyboard sets the view GONE, the next back press fails this test and
        // returns false.
        if (view != null && view.getVisibility() == View.VISIBLE && isVisible()) {
            clearEmotionKeyboard();
            return true;
        }
        return false;
    }

    /**
     * 收起表情面板，按钮换回表情图标。
     */
    public void clearEmotionKeyboard() {
        View view = getView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (mEmotionButton != null) {
            mEmotionButton.setImageResource(R.drawable.btn_face);
        }
    }
}
