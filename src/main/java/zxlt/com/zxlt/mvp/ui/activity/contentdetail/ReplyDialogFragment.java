/*
 * Shows a reply input dialog pinned to the bottom of the screen at full width, with an emoji panel
 * that opens inside the dialog. onCreate sets the no-title style. onCreateView inflates the layout
 * and adjusts the dialog window. onViewCreated looks up the views and makes this fragment their
 * click handler. A tap on the emoji icon builds an emoji fragment bound to the input box and swaps
 * it into the panel container, using the child fragment manager captured in onCreateView.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.emoji.EmotionMainFragment;

public class ReplyDialogFragment extends DialogFragment implements View.OnClickListener {
    private Dialog dialog;
    ImageView ivReplyInputPopup;
    SuperTextView tvSendInputPopup;
    EditText edInputInputPopup;
    ImageView ivEmojiInputPopup;
    FrameLayout layoutEmojiInputPopup;


    private EmotionMainFragment emotionMainFragment;
    private FragmentManager childFragmentManager;
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    private SendListener sendListener;

    public ReplyDialogFragment(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * Android uses this constructor when it recreates the fragment, so a recreated instance has no
     * sendListener.
     */
    public ReplyDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_input, container, false);

        // The window changes below apply to the dialog that DialogFragment created for this
        // fragment. A transparent background, zero decor padding and MATCH_PARENT width together
        // let the panel span the full screen width at the bottom.
        Dialog dialog = getDialog();
        // 点击空白处消失
        dialog.setCanceledOnTouchOutside(true);
        //设置dialog显示位置
        Window window = dialog.getWindow();
        //去掉dialog的边框
        window.setBackgroundDrawableResource(R.color.transparent);
        //去掉dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 获取window的LayoutParams
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置dialog的具体位置
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // WRAP_CONTENT height lets the dialog grow when the emoji panel is filled in below the
        // input.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Stored for initEmotionMainFragment, which can therefore run only after the view has been
        // created.
        childFragmentManager = getChildFragmentManager();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivReplyInputPopup = view.findViewById(R.id.iv_reply_input_popup);
        tvSendInputPopup = view.findViewById(R.id.tv_send_input_popup);
        edInputInputPopup = view.findViewById(R.id.ed_input_input_popup);
        ivEmojiInputPopup = view.findViewById(R.id.iv_emoji_input_popup);
        layoutEmojiInputPopup = view.findViewById(R.id.layout_emoji_input_popup);
        // All three views route to onClick, which tells them apart by view id.
        ivReplyInputPopup.setOnClickListener(this);
        tvSendInputPopup.setOnClickListener(this);
        ivEmojiInputPopup.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate, before the dialog is built, so the no-title style and Comment_Dialog
        // theme apply to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Comment_Dialog);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_emoji_input_popup) {
            // Each tap builds a new emoji fragment that replaces the one in the panel.
            initEmotionMainFragment();
        }
    }

    /**
     * 初始化表情面板内容
     */
    private void initEmotionMainFragment() {
        Bundle bundle = new Bundle();
        //绑定主内容编辑框
        bundle.putBoolean("bind_to_edittext", true);
        //隐藏控件
        bundle.putBoolean("hide bar's editText and btn", true);
        //替换fragment
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);

        // Binds the panel to the real input box and the emoji icon, passing a new, unattached
        // EditText in the third slot.
        emotionMainFragment.bindToContentView(edInputInputPopup, ivEmojiInputPopup, new EditText(getActivity()), null, "release");
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.layout_emoji_input_popup, emotionMainFragment, "emoji");
        // Each tap adds one more back stack entry for the replacement.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Callback the host supplies through the constructor to receive the comment text.
     */
    public interface SendListener {
        void sendComment(String comment);
    }
}
