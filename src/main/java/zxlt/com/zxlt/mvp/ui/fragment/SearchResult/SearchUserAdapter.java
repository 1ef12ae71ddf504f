/*
 * Binds user search hits into grid cells, each showing a circle-cropped avatar loaded through
 * Glide and the username. getItemCount caps the count at six, so only the first six users passed
 * in are shown.
 */
package zxlt.com.zxlt.mvp.ui.fragment.SearchResult;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.UserAndInvitation;

public class SearchUserAdapter extends CommonAdapter<UserAndInvitation.DataBean.UserBean> {

    /**
     * Its own reference to the list, which getItemCount reads the size of directly.
     */
    private List<UserAndInvitation.DataBean.UserBean> datas;

    public SearchUserAdapter(Context context, int layoutId, List<UserAndInvitation.DataBean.UserBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        // For 10 users this returns 6; for 4 it returns 4.
        return datas.size() <= 6 ? datas.size() : 6;
    }

    @Override
    protected void convert(ViewHolder holder, UserAndInvitation.DataBean.UserBean t, int position) {
        ImageView ivIcon = holder.getView(R.id.iv_search_forum_user_icon);
        // The default avatar shows while loading and on failure; these images are not cached on
        // disk.
        RequestOptions options = new RequestOptions()
                .circleCrop().placeholder(R.drawable.default_tx).error
                        (R.drawable.default_tx).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(t.getAvatar()).apply(options).into(ivIcon);
        holder.setText(R.id.tv_search_forum_user_name, t.getUsername());
    }
}
