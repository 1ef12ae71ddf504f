/*
 * Binds each conversation item to a list row and hands long presses to the owning
 * FriendMsgFragment, whose ryItemLongClick receives the bound item. The fragment reference is
 * fixed at construction, and the package-private constructor keeps creation inside this package.
 */
package zxlt.com.zxlt.mvp.ui.fragment.friendmsg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.FriendMsgNotificationListBean;

/**
 * 私信会话列表的一行：对方昵称、最后一条消息、时间和未读标记。长按交给 FriendMsgFragment 删除。
 */
public class FriendMsgListDataAdapter extends BaseQuickAdapter<FriendMsgNotificationListBean.DataBean, BaseViewHolder> {

    private final FriendMsgFragment msgFragment;

    FriendMsgListDataAdapter(int layoutResId, List<FriendMsgNotificationListBean.DataBean> data,
                             FriendMsgFragment msgFragment) {
        super(layoutResId, data);
        this.msgFragment = msgFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendMsgNotificationListBean.DataBean item) {
        helper.setText(R.id.tv_name_message_item, item.getTousername());
        helper.setText(R.id.tv_content_message_item, item.getMessage());
        helper.setText(R.id.tv_time_message_item, item.getDateline());
        // 只有 "1" 是未读；行会复用，所以已读时要把标记隐藏
        helper.setVisible(R.id.iv_unread_message_item, "1".equals(item.getIsnew()));
        // A new listener is set on every bind, so a recycled row reports the item it now shows;
        // returning true consumes the long press.
        helper.itemView.setOnLongClickListener(v -> {
            msgFragment.ryItemLongClick(item);
            return true;
        });
    }
}
