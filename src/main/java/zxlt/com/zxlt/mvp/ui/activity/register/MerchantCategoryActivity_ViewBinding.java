/*
 * Connects MerchantCategoryActivity's views and clicks by direct lookup. The one-argument
 * constructor searches the activity's decor view; required lookups fill the list and add-button
 * fields, and clicks on the add, back and save views are routed to onViewClicked. unbind clears
 * the fields and listeners, and calling it a second time throws.
 */
package zxlt.com.zxlt.mvp.ui.activity.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;

public class MerchantCategoryActivity_ViewBinding implements Unbinder {
  private MerchantCategoryActivity target;

  /**
   * Clickable views are kept so that unbind can detach their listeners.
   */
  private View viewAdd;

  private View viewBack;

  private View viewSave;

  public MerchantCategoryActivity_ViewBinding(MerchantCategoryActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantCategoryActivity_ViewBinding(final MerchantCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView_merchant_category_activity, "field 'mListView'", NoSlidingListView.class);
    // The add button is both a field and a click target, so it is found once, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_add_merchant_category_activity, "field 'mBtAdd' and method 'onViewClicked'");
    target.mBtAdd = Utils.castView(view, R.id.bt_add_merchant_category_activity, "field 'mBtAdd'", SuperTextView.class);
    viewAdd = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_merchant_category_activity, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_merchant_category_activity, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantCategoryActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mBtAdd = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
