/*
 * Binds SearchFragmentNew's view fields by looking up each id in the inflated source view and
 * casting the view to the field's type. findRequiredViewAsType fails when an id is absent or has
 * another type. unbind sets the same five fields to null and drops the target reference, so a
 * second unbind throws IllegalStateException.
 */
package zxlt.com.zxlt.mvp.ui.fragment.searchfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.edittext.ClearEditTexts;

public class SearchFragmentNew_ViewBinding implements Unbinder {
  private SearchFragmentNew target;

  public SearchFragmentNew_ViewBinding(SearchFragmentNew target, View source) {
    this.target = target;

    target.mIvSearchBackNew = Utils.findRequiredViewAsType(source, R.id.iv_search_back_new, "field 'mIvSearchBackNew'", ImageView.class);
    target.mSearhViewNew = Utils.findRequiredViewAsType(source, R.id.et_searh_view_new, "field 'mSearhViewNew'", ClearEditTexts.class);
    target.mFlSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    target.sa_iv_search = Utils.findRequiredViewAsType(source, R.id.sa_iv_search, "field 'sa_iv_search'", ImageView.class);
    target.mTvStartSearch = Utils.findRequiredViewAsType(source, R.id.tv_start_search, "field 'mTvStartSearch'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    SearchFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSearchBackNew = null;
    target.mSearhViewNew = null;
    target.mFlSearch = null;
    target.sa_iv_search = null;
    target.mTvStartSearch = null;
  }
}
