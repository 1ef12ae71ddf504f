/*
 * Wires RequestWithdrawalActivity's seven bound fields and four click targets to views found under
 * a root view, and undoes that wiring in unbind. The constructor fills each field with a
 * type-checked lookup, then gives each clickable view a listener that forwards to onViewClicked,
 * and keeps that view in a field. unbind may run only once; it clears the activity's fields and
 * detaches every stored listener.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.requestwithdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class RequestWithdrawalActivity_ViewBinding implements Unbinder {
  private RequestWithdrawalActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View view7f0802c7;

  private View view7f0808ba;

  private View view7f0803cc;

  private View view7f080aa6;

  public RequestWithdrawalActivity_ViewBinding(RequestWithdrawalActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RequestWithdrawalActivity_ViewBinding(final RequestWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted string names the field in that error.
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name_request_withdrawal_activity, "field 'mEtRealName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card_request_withdrawal_activity, "field 'mEtIdCard'", EditText.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head_request_withdrawal_activity, "field 'mIvHead'", ImageView.class);
    target.mTvBindMessage = Utils.findRequiredViewAsType(source, R.id.tv_bind_message_request_withdrawal_activity, "field 'mTvBindMessage'", TextView.class);
    target.mTvBindExplain = Utils.findRequiredViewAsType(source, R.id.tv_bind_explain_request_withdrawal_activity, "field 'mTvBindExplain'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name_request_withdrawal_activity, "field 'mTvRealName'", TextView.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card_request_withdrawal_activity, "field 'mTvIdCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_request_withdrawal_activity, "method 'onViewClicked'");
    view7f0802c7 = view;
    // DebouncingOnClickListener suppresses near-simultaneous repeat clicks before calling doClick;
    // all four views route to one onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain_request_withdrawal_activity, "method 'onViewClicked'");
    view7f0808ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bind_wx_request_withdrawal_activity, "method 'onViewClicked'");
    view7f0803cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_request_withdrawal_activity, "method 'onViewClicked'");
    view7f080aa6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RequestWithdrawalActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRealName = null;
    target.mEtIdCard = null;
    target.mIvHead = null;
    target.mTvBindMessage = null;
    target.mTvBindExplain = null;
    target.mTvRealName = null;
    target.mTvIdCard = null;

    // Listeners are removed before the view references are dropped, so the views stop holding
    // listeners that capture the activity.
    view7f0802c7.setOnClickListener(null);
    view7f0802c7 = null;
    view7f0808ba.setOnClickListener(null);
    view7f0808ba = null;
    view7f0803cc.setOnClickListener(null);
    view7f0803cc = null;
    view7f080aa6.setOnClickListener(null);
    view7f080aa6 = null;
  }
}
