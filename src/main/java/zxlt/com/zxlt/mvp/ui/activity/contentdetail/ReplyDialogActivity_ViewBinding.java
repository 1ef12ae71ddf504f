/*
 * Binds the views of ReplyDialogActivity's reply input layout into that activity's fields. Clicks
 * on the reply icon, send button and emoji icon go to its onViewClicked method through debouncing
 * listeners. The constructor does every lookup at once and fails if a required view is absent. The
 * three clickable views are also kept here, so unbind can detach their listeners after it clears
 * the activity's fields. Each binding can be unbound only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class ReplyDialogActivity_ViewBinding implements Unbinder {

    private ReplyDialogActivity target;

    /**
     * Uses the window's decor view as the root, so lookups search the whole activity window.
     */
    public ReplyDialogActivity_ViewBinding(ReplyDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReplyDialogActivity_ViewBinding(ReplyDialogActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing under source, and the message names the
        // field and method for that error.
        ivReplyInputPopup = Utils.findRequiredView(source, R.id.iv_reply_input_popup, "field 'ivReplyInputPopup' and method 'onViewClicked'");
        target.ivReplyInputPopup = Utils.castView(ivReplyInputPopup, R.id.iv_reply_input_popup, "field 'ivReplyInputPopup'",
                ImageView.class);
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on reply
        // produces one onViewClicked call.
        ivReplyInputPopup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        tvSendInputPopup = Utils.findRequiredView(source, R.id.tv_send_input_popup, "field 'tvSendInputPopup' and method 'onViewClicked'");
        target.tvSendInputPopup = Utils.castView(tvSendInputPopup, R.id.tv_send_input_popup, "field 'tvSendInputPopup'",
                SuperTextView.class);
        tvSendInputPopup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The edit text and emoji container need no listener, so they are looked up and cast in
        // one step and are not kept in this class.
        target.edInputInputPopup = Utils.findRequiredViewAsType(source, R.id.ed_input_input_popup, "field 'edInputInputPopup'", EditText.class);
        ivEmojiInputPopup = Utils.findRequiredView(source, R.id.iv_emoji_input_popup, "field 'ivEmojiInputPopup' and method 'onViewClicked'");
        target.ivEmojiInputPopup = Utils.castView(ivEmojiInputPopup, R.id.iv_emoji_input_popup, "field 'ivEmojiInputPopup'",
                ImageView.class);
        ivEmojiInputPopup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutEmojiInputPopup = Utils.findRequiredViewAsType(source, R.id.layout_emoji_input_popup, "field 'layoutEmojiInputPopup'",
                FrameLayout.class);
    }

    @Override
    public void unbind() {
        ReplyDialogActivity target = this.target;
        // target also serves as the bound flag: it is set to null first, so a second unbind call
        // throws here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReplyInputPopup = null;
        target.tvSendInputPopup = null;
        target.edInputInputPopup = null;
        target.ivEmojiInputPopup = null;
        target.layoutEmojiInputPopup = null;

        // Removing the listeners stops these views from holding references back to the activity
        // through the anonymous classes.
        ivReplyInputPopup.setOnClickListener(null);
        ivReplyInputPopup = null;
        tvSendInputPopup.setOnClickListener(null);
        tvSendInputPopup = null;
        ivEmojiInputPopup.setOnClickListener(null);
        ivEmojiInputPopup = null;
    }

    /**
     * Kept only so unbind can clear the listeners set in the constructor.
     */
    private View ivReplyInputPopup;
    private View tvSendInputPopup;
    private View ivEmojiInputPopup;
}
