/*
 * Connects ModifySignActivity's views to its five fields and routes clicks on the back and save
 * views to onViewClicked through debouncing listeners. The back and save views are each looked up
 * once, used both as a field and as a click target, and kept so unbind can remove their listeners.
 * Unbind clears all five fields and both listeners, and throws if it is called a second time.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.modifysign;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class ModifySignActivity_ViewBinding implements Unbinder {
  private ModifySignActivity target;

  private View viewIvModifyBack;

  private View viewTvSignSave;

  public ModifySignActivity_ViewBinding(ModifySignActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ModifySignActivity_ViewBinding(final ModifySignActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the view is absent, and castView then fails if the view is not an
    // ImageView, with the quoted description naming the field.
    view = Utils.findRequiredView(source, R.id.iv_modify_back, "field 'iv_modify_back' and method 'onViewClicked'");
    target.iv_modify_back = Utils.castView(view, R.id.iv_modify_back, "field 'iv_modify_back'", ImageView.class);
    viewIvModifyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_sign_content = Utils.findRequiredViewAsType(source, R.id.et_sign_content, "field 'et_sign_content'", EditText.class);
    target.tv_surplus_text = Utils.findRequiredViewAsType(source, R.id.tv_surplus_text, "field 'tv_surplus_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_save, "field 'tv_sign_save' and method 'onViewClicked'");
    target.tv_sign_save = Utils.castView(view, R.id.tv_sign_save, "field 'tv_sign_save'", TextView.class);
    viewTvSignSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_modify_sign_activity, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifySignActivity target = this.target;
    // Nulling the target first makes any later unbind call throw rather than clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_modify_back = null;
    target.et_sign_content = null;
    target.tv_surplus_text = null;
    target.tv_sign_save = null;
    target.mTvTitle = null;

    // Removing the listeners stops the back and save views from calling onViewClicked on an
    // unbound activity.
    viewIvModifyBack.setOnClickListener(null);
    viewIvModifyBack = null;
    viewTvSignSave.setOnClickListener(null);
    viewTvSignSave = null;
  }
}
