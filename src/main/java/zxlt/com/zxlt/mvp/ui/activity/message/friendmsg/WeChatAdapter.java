/*
 * ListView adapter that inflates one of three row layouts for each message, chosen by
 * WeChatMessage.getType(). Type 0 is a time separator, 1 a received message and 2 a sent one; each
 * shows getContent() in its text view. The caller changes the shared list and then calls Refresh
 * to redraw.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.friendmsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.WeChatMessage;

public class WeChatAdapter extends BaseAdapter{

	private List<WeChatMessage> mData;
	private Context mContext;
	/**
	 * Shared across getView calls and overwritten by each one.
	 */
	View mView;
	public WeChatAdapter (Context context, List<WeChatMessage> data) {
		this.mContext = context;
		this.mData = data;
	}

	public void Refresh(){
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return mData.size();//这里如果返回0的话，ListView不会渲染这个Adapter
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is never reused: each call inflates a new row with a null parent.
		int itemType = mData.get(position).getType();

		TextView mTvContent_left;/*文本类型消息内容*/
		TextView mTvContent_right;/*文本类型消息内容*/
		TextView mTvTime;/*时间*/

		// 0: time, 1: received, 2: sent
		switch (itemType){
			case 0:
				mView = LayoutInflater.from(mContext).inflate(R.layout.layout_message_ry_item_time,null);
				mTvTime = mView.findViewById(R.id.tv_msg_item_time);
				mTvTime.setText(mData.get(position).getContent());
				break;
			case 1:
				mView = LayoutInflater.from(mContext).inflate(R.layout.layout_message_ry_item_receive,null);
				mTvContent_left = mView.findViewById(R.id.tv_msg_item_receive_from_Content);
				mTvContent_left.setText(mData.get(position).getContent());
				break;
			case 2:
				mView = LayoutInflater.from(mContext).inflate(R.layout.layout_message_ry_item_send,null);
				mTvContent_right = mView.findViewById(R.id.tv_msg_item_send_content);
				mTvContent_right.setText(mData.get(position).getContent());

		}

		return mView;
	}

}
