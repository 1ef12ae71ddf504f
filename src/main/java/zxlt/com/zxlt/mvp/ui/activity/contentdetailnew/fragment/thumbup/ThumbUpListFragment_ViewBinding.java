/*
 * Connects ThumbUpListFragment to its layout: the constructor looks up rv_thumb_up_list under the
 * given root and stores it in mRvThumbUp, and unbind clears it again.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.thumbup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class ThumbUpListFragment_ViewBinding implements Unbinder {
    private ThumbUpListFragment target;

    public ThumbUpListFragment_ViewBinding(ThumbUpListFragment target, View source) {
        this.target = target;

        target.mRvThumbUp = Utils.findRequiredViewAsType(source, R.id.rv_thumb_up_list, "field 'mRvThumbUp'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ThumbUpListFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvThumbUp = null;
    }
}
