/*
 * Binds the rows of a friend conversation in a multi-type RecyclerView list. The constructor maps
 * item type 1 to the received-message layout and type 2 to the sent layout. convert then fills the
 * matching layout with emoji-rendered text, a circular avatar and an optional timestamp. The
 * activity passed in is used only as the Context for SpannableMaker.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.friendmsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;

public class FriendMsgMultipleItemAdapter extends BaseMultiItemQuickAdapter<FriendMsgMultipleItem, BaseViewHolder> {


    /**
     * Held for the adapter's lifetime and passed to SpannableMaker as the Context for every bound
     * row.
     */
    FriendMsgActivity friendMsgActivity;

    public FriendMsgMultipleItemAdapter(List<FriendMsgMultipleItem> data,FriendMsgActivity friendMsgActivity) {
        super(data);

        // 1: received message, 2: sent message
        addItemType(1,R.layout.layout_message_ry_item_receive);
        addItemType(2,R.layout.layout_message_ry_item_send);

        this.friendMsgActivity = friendMsgActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendMsgMultipleItem item) {

        // Built again on every bind: avatars are circle-cropped, the launcher icon shows while
        // loading and on error, and nothing is read from or written to Glide's disk cache.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.NONE);



        // The view type comes from the item, so a type other than 1 or 2 binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                TextView tvContent = helper.getView(R.id.tv_msg_item_receive_from_Content);
                // The float text size is truncated to whole pixels before SpannableMaker gets it,
                // e.g. 42.7f becomes 42; SPANNABLE keeps the returned spans editable in the view.
                tvContent.setText(SpannableMaker.buildEmotionSpannable(friendMsgActivity,item.getDataBean().getMessage(),(int)tvContent.getTextSize()),TextView.BufferType.SPANNABLE);

                ImageView ivHeader = helper.getView(R.id.iv_msg_item_receive_header);
                Glide.with(helper.itemView.getContext()).load(item.getDataBean().getMsgavatar()).apply(options).into(ivHeader);

                TextView tvTime = helper.getView(R.id.tv_time_item_receive);
                String dateline = item.getDataBean().getDateline();
                // Rows are recycled, so both branches must set visibility; a null or empty
                // dateline uses GONE so the time line takes no space.
                if(!StringUtils.isEmpty(dateline)){
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(dateline);
                }else {
                    tvTime.setVisibility(View.GONE);
                }


                break;
            case 2:
                TextView tvContent2 = helper.getView(R.id.tv_msg_item_send_content);
                tvContent2.setText(SpannableMaker.buildEmotionSpannable(friendMsgActivity,item.getDataBean().getMessage(),(int)tvContent2.getTextSize()),TextView.BufferType.SPANNABLE);


                ImageView ivHeader2 = helper.getView(R.id.iv_msg_item_send_header);
                Glide.with(helper.itemView.getContext()).load(item.getDataBean().getMsgavatar()).apply(options).into(ivHeader2);

                // Same rule as the received row: the time view is shown only when dateline is
                // non-empty.
                TextView tvTime2 = helper.getView(R.id.tv_time_item_receive);
                String dateline2 = item.getDataBean().getDateline();
                if(!StringUtils.isEmpty(dateline2)){
                    tvTime2.setVisibility(View.VISIBLE);
                    tvTime2.setText(dateline2);
                }else {
                    tvTime2.setVisibility(View.GONE);
                }

                break;
        }

    }
}
