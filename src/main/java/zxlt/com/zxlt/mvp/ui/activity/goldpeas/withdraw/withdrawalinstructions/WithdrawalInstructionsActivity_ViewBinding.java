/*
 * Connects the instructions screen's back button to onViewClicked and undoes that link in unbind.
 * The view is found under a root, by default the window's decor view, and kept in a field so
 * unbind can remove its listener; unbind throws if it is called a second time.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.withdrawalinstructions;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class WithdrawalInstructionsActivity_ViewBinding implements Unbinder {
  private WithdrawalInstructionsActivity target;

  private View view7f0802e1;

  public WithdrawalInstructionsActivity_ViewBinding(WithdrawalInstructionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalInstructionsActivity_ViewBinding(final WithdrawalInstructionsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_withdrawal_instructions_activity, "method 'onViewClicked'");
    view7f0802e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the handler that takes no arguments, so the clicked view is not passed along.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalInstructionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0802e1.setOnClickListener(null);
    view7f0802e1 = null;
  }
}
