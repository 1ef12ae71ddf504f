/*
 * Connects FriendMsgActivity's annotated fields and its onViewClicked handler to views under a
 * given root, and undoes this on unbind. The one-argument constructor uses the window's decor view
 * as the root, so it must run after the content view is set. Each required lookup throws if the id
 * is missing or has the wrong type. Five views send their clicks to onViewClicked through
 * DebouncingOnClickListener, which drops a repeat click that arrives before the first one is
 * handled.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.friendmsg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import zxlt.com.zxlt.R;

public class FriendMsgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value marks the bindings as already cleared.
   */
  private FriendMsgActivity target;

  private View ivLoginBackView;
  private View etMessageReplyView;
  private View btnSendMsgView;
  private View ivMsgFaceView;
  /**
   * These references exist only so that unbind can remove the listeners; tv_blacklist has no field
   * in the activity, so this is its only reference.
   */
  private View tvBlacklistView;

  public FriendMsgActivity_ViewBinding(FriendMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendMsgActivity_ViewBinding(final FriendMsgActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method that need this view and is used in the error if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'mIvLoginBack' and method 'onViewClicked'");
    target.mIvLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'mIvLoginBack'", ImageView.class);
    ivLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view goes to the same handler, which tells them apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_message_reply, "field 'mEtMessageReply' and method 'onViewClicked'");
    target.mEtMessageReply = Utils.castView(view, R.id.et_message_reply, "field 'mEtMessageReply'", EditText.class);
    etMessageReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'mBtnSendMsg' and method 'onViewClicked'");
    target.mBtnSendMsg = Utils.castView(view, R.id.btn_send_msg, "field 'mBtnSendMsg'", Button.class);
    btnSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound only as fields get no click listener.
    target.mRecycleViewMessage = Utils.findRequiredViewAsType(source, R.id.recycle_view_message, "field 'mRecycleViewMessage'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_friend_msg_reply, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mClassicsFooter = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_footer_msg, "field 'mClassicsFooter'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.iv_msg_face, "field 'iv_msg_face' and method 'onViewClicked'");
    target.iv_msg_face = Utils.castView(view, R.id.iv_msg_face, "field 'iv_msg_face'", ImageView.class);
    ivMsgFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mFlEmojiDetail = Utils.findRequiredViewAsType(source, R.id.fl_msg_emoji_detail, "field 'mFlEmojiDetail'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // This view is looked up only to attach a click listener; nothing is assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_blacklist, "method 'onViewClicked'");
    tvBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FriendMsgActivity target = this.target;
    // A second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so that it no longer refers to them.
    target.mIvLoginBack = null;
    target.mEtMessageReply = null;
    target.mBtnSendMsg = null;
    target.mRecycleViewMessage = null;
    target.mSmartRefreshLayout = null;
    target.mClassicsFooter = null;
    target.iv_msg_face = null;
    target.mFlEmojiDetail = null;
    target.mTvTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    ivLoginBackView.setOnClickListener(null);
    ivLoginBackView = null;
    etMessageReplyView.setOnClickListener(null);
    etMessageReplyView = null;
    btnSendMsgView.setOnClickListener(null);
    btnSendMsgView = null;
    ivMsgFaceView.setOnClickListener(null);
    ivMsgFaceView = null;
    tvBlacklistView.setOnClickListener(null);
    tvBlacklistView = null;
  }
}
