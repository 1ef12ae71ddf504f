/*
 * Wraps one chat message with a view type, LEFT or RIGHT, which the multi-item adapter reads
 * through getItemType to choose a layout.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.friendmsg;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import zxlt.com.zxlt.mvp.entity.MsgFriendContentBean;

public class FriendMsgMultipleItem implements MultiItemEntity {
  /**
   * The activity uses LEFT for messages from the other user and RIGHT for the user's own messages.
   */
  public static final int LEFT = 1;
  public static final int RIGHT = 2;

  private int itemType;
  private MsgFriendContentBean.DataBean mDataBean;

  public MsgFriendContentBean.DataBean getDataBean() {
    return mDataBean;
  }

  public FriendMsgMultipleItem(int itemType, MsgFriendContentBean.DataBean dataBean) {
    this.itemType = itemType;
    this.mDataBean = dataBean;

  }


  @Override
  public int getItemType() {
    return itemType;
  }
}
