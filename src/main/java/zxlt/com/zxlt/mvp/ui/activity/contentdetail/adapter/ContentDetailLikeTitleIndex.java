/*
 * Adapter delegate for the title row of the content-detail like section. It inflates
 * content_zan_title_item_layout into a ContentDetailLikeTitleVH for String items. Binding puts
 * nothing into the view; it only logs the item text.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder.ContentDetailLikeTitleVH;

public class ContentDetailLikeTitleIndex extends ClickableAdapterDelegate<String, ContentDetailLikeTitleVH> {
    @Override
    public ContentDetailLikeTitleVH onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the list adds the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_zan_title_item_layout, parent, false);
        return new ContentDetailLikeTitleVH(view);
    }
    @Override
    public void onBindViewHolder(ContentDetailLikeTitleVH holder, int position, String item) {
        Log.i("yitu", "onBindViewHolder: "+item);
    }
}
