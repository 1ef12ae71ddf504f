/*
 * Connects the title delegate's holder to its row: the constructor looks up the single filter
 * button by id and assigns it, and unbind nulls that field. The target field is set by the
 * constructor and cleared by unbind, so a second unbind throws instead of running again.
 */
package zxlt.com.zxlt.mvp.ui.activity.showcontent;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class ShowTitleAdapterDelegate$ShowViewHolder_ViewBinding implements Unbinder {
    private ShowTitleAdapterDelegate.ShowViewHolder target;

    public ShowTitleAdapterDelegate$ShowViewHolder_ViewBinding(ShowTitleAdapterDelegate.ShowViewHolder target, View source) {
        this.target = target;

        target.btnFilter = Utils.findRequiredViewAsType(source, R.id.tv_gridview_item_zx, "field 'btnFilter'", Button.class);
    }

    @Override
    public void unbind() {
        ShowTitleAdapterDelegate.ShowViewHolder target = this.target;
        // A second unbind finds no target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnFilter = null;
    }
}
