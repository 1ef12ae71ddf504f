/*
 * Finds the activity's views in a root view, assigns them to its bound fields, and routes clicks
 * on the select-all, cancel and delete views to onViewClicked. Each click listener is a
 * DebouncingOnClickListener. The clickable views are kept in fields so that unbind can detach
 * their listeners and null every reference it set.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.systemmsg.delete;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class DeleteSystemMsgActivity_ViewBinding implements Unbinder {
  private DeleteSystemMsgActivity target;

  private View cancelView;

  private View checkAllView;

  private View deleteView;

  public DeleteSystemMsgActivity_ViewBinding(DeleteSystemMsgActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteSystemMsgActivity_ViewBinding(final DeleteSystemMsgActivity target, View source) {
    this.target = target;

    View view;
    target.mTvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected_delete_msg, "field 'mTvSelected'", TextView.class);
    // One lookup serves both as the mTvCheckAll field and as a click source. It is cast only after
    // the view is found, and the cast fails if the type is not SuperTextView.
    view = Utils.findRequiredView(source, R.id.tv_check_all_delete_msg, "field 'mTvCheckAll' and method 'onViewClicked'");
    target.mTvCheckAll = Utils.castView(view, R.id.tv_check_all_delete_msg, "field 'mTvCheckAll'", SuperTextView.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_delete_msg, "field 'mRv'", RecyclerView.class);
    // The cancel view is not stored on the activity. It is kept here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.tv_cancel_delete_msg, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_msg, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteSystemMsgActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelected = null;
    target.mTvCheckAll = null;
    target.mRv = null;

    checkAllView.setOnClickListener(null);
    checkAllView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
