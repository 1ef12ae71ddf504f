/*
 * Backs the tag grid with a shared list of HomeTitleBean items. It highlights the selected item,
 * matched by fid, and always highlights the first four cells. During a drag, the grid calls
 * exchange to move an item within the list and to hide the cell at its new index. dragEnd then
 * finds the selected item's new index and passes the reordered list and that index to the
 * registered changeListener. Every edit calls notifyDataSetChanged.
 */
package zxlt.com.zxlt.mvp.widget.gridview.drag.draggridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.HomeTitleBean;
import zxlt.com.zxlt.mvp.widget.gridview.drag.base.BaseDragAdapter;

public class DragAdapter extends BaseDragAdapter {
    private Context context;
    private List<HomeTitleBean> channelList;
    /**
     * The highlighted item, compared by fid rather than by reference, so it stays highlighted
     * wherever exchange moves it.
     */
    private HomeTitleBean selectItem;

    /*拖动到的位置*/
    private int dropPosition = -1;

    private int mHidePosition = -1;

    private changeListener listener;//拖动之后回调


    /**
     * The list is kept by reference, so every edit here also changes the caller's list. The first
     * item starts as the selection; an empty list leaves selectItem unset until addItem adds one.
     */
    public DragAdapter(Context context, List<HomeTitleBean> channelList) {
        this.context = context;
        this.channelList = channelList;
        if (channelList!=null&&channelList.size()>0){
            selectItem=channelList.get(0);
        }
    }

    @Override
    public int getCount() {
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public Object getItem(int position) {
        if(channelList == null || channelList.size() == 0){
            return null;
        }
        // On a non-empty list, an out-of-range position throws from List.get instead of returning
        // null.
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call and ignores convertView, so no view state carries
        // over between positions.
        View root_view = LayoutInflater.from(context).inflate(R.layout.item, parent,false);
        TextView textView = root_view.findViewById(R.id.title);
        textView.setText("" + channelList.get(position).getName());
        // exchange sets dropPosition to the index the dragged item now occupies, and dragEnd or
        // removeItem reset it to -1.
        if (dropPosition == position) {//item视图设置成隐藏
            root_view.setVisibility(View.GONE);
        }
        if (selectItem.getFid().equals(channelList.get(position).getFid())){
            textView.setBackgroundResource(R.drawable.shape_tags_sel_bg);
        }else {
            textView.setBackgroundResource(R.drawable.shape_tags_unsel_bg);
        }
        // Runs after the selection check, so indexes 0 to 3 get the selected background whatever
        // is selected.
        if (position == 0
                ||position == 1
                ||position == 2
                || position == 3){
            //前面四项是固定的 不能被编辑
            textView.setBackgroundResource(R.drawable.shape_tags_sel_bg);
        }
        return root_view;
    }

    public void addItem(HomeTitleBean channelItem) {
        channelList.add(channelItem);
        if (selectItem == null) {
            selectItem = channelList.get(0);
        }
        notifyDataSetChanged();
    }


    @Override
    public void exchange(int dragPostion, int dropPostion) {
      dropPosition = dropPostion;
        HomeTitleBean dragItem = (HomeTitleBean) getItem(dragPostion);
        // Moves rather than swaps. For a list a..g, dragging 2 to 5 inserts c at 6 and then
        // removes index 2, leaving c at 5. Dragging 5 to 2 inserts f at 2 and then removes the
        // shifted original at 6.
        if (dragPostion < dropPostion) {
            channelList.add(dropPostion + 1, dragItem);
            channelList.remove(dragPostion);
        } else {
            channelList.add(dropPostion, dragItem);
            channelList.remove(dragPostion + 1);
        }
        mHidePosition = dropPostion;
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(HomeTitleBean channelItem) {
        // Removes only the first equal element; if there is none, nothing changes and nothing is
        // redrawn.
        if (channelList.contains(channelItem)) {
            channelList.remove(channelItem);
            dropPosition = -1;
            notifyDataSetChanged();
        }
    }

    public void removePosition(int endPosition) {
        if (endPosition >= 0 && endPosition < channelList.size()) {
            channelList.remove(endPosition);
            notifyDataSetChanged();
        }
    }

    /**
     * Falls back to index 0 when no item matches the selected fid. The listener receives the
     * adapter's own list, not a copy.
     */
    public void dragEnd(){
        int indexPosition = 0;
        for (int i = 0; i < channelList.size(); i++) {
            if (selectItem.getFid().equals(channelList.get(i).getFid())){
                indexPosition = i;
                break;
            }
        }
        dropPosition = -1;
        if (listener!=null){
            listener.exchangeOtherAdapter(channelList,indexPosition);
        }
        mHidePosition = -1;
        notifyDataSetChanged();
    }

    public void setListener(changeListener listener) {
        this.listener=listener;
    }

    @Override
    public void hidePosition(int pos) {
        mHidePosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public void showAll() {
        mHidePosition = -1;
        notifyDataSetChanged();
    }


    public List<HomeTitleBean> getChannelList() {
        return channelList;
    }

    public interface changeListener{
        void setCurrentPosition(int position);
        void exchangeOtherAdapter(List<HomeTitleBean> list,int position);
    }

    private class ViewHolder {
        private TextView textView;
        private View view;
    }
}
