/*
 * Plain view holder for a row view, with no fields or binding of its own.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ContentDetailLikeTitleVH extends BaseViewHolder {

    public ContentDetailLikeTitleVH(View itemView) {
        super(itemView);
    }
}
