/*
 * Connects the discussion screen's layout to its activity. The constructor looks up eight views in
 * the given root, stores them in the activity's fields and routes clicks from five of them to the
 * single activity method onViewClicked. unbind reverses this: it clears those fields and removes
 * the listeners. It can run only once per binding instance, and only after construction.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class YellowDiscussActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private YellowDiscussActivity target;

  /**
   * The five View fields keep the clickable views so that unbind can detach their listeners after
   * the activity's own fields are cleared.
   */
  private View ivDiscussBackView;

  private View etContentReplyView;

  private View ivDetailFaceView;

  private View tvFaceBottomSendView;

  private View ivContentReplyAddView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the
   * activity's whole content hierarchy.
   */
  public YellowDiscussActivity_ViewBinding(YellowDiscussActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any root view holding these ids, so the same wiring works against a view
   * other than the window's decor view.
   */
  public YellowDiscussActivity_ViewBinding(final YellowDiscussActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.discuss_recycler_view_discuss = Utils.findRequiredViewAsType(source, R.id.discuss_recycler_view_discuss, "field 'discuss_recycler_view_discuss'", RecyclerView.class);
    target.smart_refresh_view_discuss = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_discuss, "field 'smart_refresh_view_discuss'", SmartRefreshLayout.class);
    // Clickable views are found first as plain Views, then cast, so the same reference can be both
    // assigned to the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_discuss_back, "field 'iv_discuss_back' and method 'onViewClicked'");
    target.iv_discuss_back = Utils.castView(view, R.id.iv_discuss_back, "field 'iv_discuss_back'", ImageView.class);
    // Kept here rather than read back from the target, because unbind sets the target's field to
    // null before it removes listeners.
    ivDiscussBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so fast double taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content_reply, "field 'et_content_reply' and method 'onViewClicked'");
    target.et_content_reply = Utils.castView(view, R.id.et_content_reply, "field 'et_content_reply'", EditText.class);
    etContentReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_face, "field 'iv_detail_face' and method 'onViewClicked'");
    target.iv_detail_face = Utils.castView(view, R.id.iv_detail_face, "field 'iv_detail_face'", ImageView.class);
    ivDetailFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bottom layout gets no listener, so it has no View field here and unbind only clears the
    // activity's reference.
    target.rl_face_bottom_layout = Utils.findRequiredViewAsType(source, R.id.rl_face_bottom_layout, "field 'rl_face_bottom_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_face_bottom_send, "field 'tv_face_bottom_send' and method 'onViewClicked'");
    target.tv_face_bottom_send = Utils.castView(view, R.id.tv_face_bottom_send, "field 'tv_face_bottom_send'", TextView.class);
    tvFaceBottomSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_content_reply_add, "field 'iv_content_reply_add' and method 'onViewClicked'");
    target.iv_content_reply_add = Utils.castView(view, R.id.iv_content_reply_add, "field 'iv_content_reply_add'", ImageView.class);
    ivContentReplyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YellowDiscussActivity target = this.target;
    // A second unbind call fails here, before any field is touched, because the first call set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discuss_recycler_view_discuss = null;
    target.smart_refresh_view_discuss = null;
    target.iv_discuss_back = null;
    target.et_content_reply = null;
    target.iv_detail_face = null;
    target.rl_face_bottom_layout = null;
    target.tv_face_bottom_send = null;
    target.iv_content_reply_add = null;

    // Listeners are removed only after the activity's fields are nulled, using the saved views so
    // that a late click cannot reach the unbound activity.
    ivDiscussBackView.setOnClickListener(null);
    ivDiscussBackView = null;
    etContentReplyView.setOnClickListener(null);
    etContentReplyView = null;
    ivDetailFaceView.setOnClickListener(null);
    ivDetailFaceView = null;
    tvFaceBottomSendView.setOnClickListener(null);
    tvFaceBottomSendView = null;
    ivContentReplyAddView.setOnClickListener(null);
    ivContentReplyAddView = null;
  }
}
