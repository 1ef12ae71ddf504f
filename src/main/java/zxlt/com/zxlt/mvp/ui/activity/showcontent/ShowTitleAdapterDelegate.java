/*
 * Renders ZXLTNewBean items as filter buttons inside a delegation adapter. Each bind sets the
 * button's text and position tag and, for a non-empty name, styles it by the item's selected flag.
 * On click, it posts a ShowEvent on the default EventBus and then calls the registered item
 * listener with the tag's position. setOnItemClickListener must be called before the first click,
 * because the click path calls the listener directly. The holder for every bound position is
 * stored in mHolderMap.
 */
package zxlt.com.zxlt.mvp.ui.activity.showcontent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.ShowEvent;
import zxlt.com.zxlt.mvp.entity.ZXLTNewBean;

public class ShowTitleAdapterDelegate extends ClickableAdapterDelegate<ZXLTNewBean, ShowTitleAdapterDelegate.ShowViewHolder> {

    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    Context mContext;
    /**
     * Holder last bound at each position, kept in insertion order. A rebind at the same position
     * replaces the earlier entry.
     */
    private Map<Integer, ShowViewHolder> mHolderMap;


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ShowTitleAdapterDelegate(Context context) {
        this.mContext = context;
        mHolderMap = new LinkedHashMap<>();
    }

    @Override
    public ShowViewHolder onCreateViewHolder(ViewGroup parent) {
        // The inflater is taken from the parent's context on each create, not from mContext.
        inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_fragment_home_head_ry_item_new_zx_gridview_item, parent, false);
        return new ShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShowViewHolder holder, final int position, final ZXLTNewBean item) {
        // An empty name gets its text set and its click handler removed. Background and text
        // colour are not reset, so a recycled button keeps whatever style its previous item left.
        if (item.infoName.isEmpty()) {
            holder.btnFilter.setText(item.infoName);
            holder.btnFilter.setOnClickListener(null);
        } else {
            // Selected items get the selected background with white text. Others get the attention
            // style with the blue title colour.
            if (item.selected) {
                holder.btnFilter.setBackgroundResource(R.drawable.btn_bg_select);
                holder.btnFilter.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.btnFilter.setBackgroundResource(R.drawable.zx_button_attention_style);
                holder.btnFilter.setTextColor(mContext.getResources().getColor(R.color.zx_blue_title_color));
            }

            // The position is stored as the tag when the row is bound, and the click handler reads
            // it back as the index.
            holder.btnFilter.setTag(position);
            holder.btnFilter.setText(item.infoName);
            holder.btnFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    String infoName = item.infoName;
                    displayContents(index, infoName, v);
                }
            });
        }
        // remember the holder for this position
        mHolderMap.put(position, holder);
    }


    private void displayContents(int index, String infoName, View view) {
        ShowEvent showEvent = new ShowEvent();
        // The event always carries 1 as its index and the item's name as the current index. The
        // clicked position goes only to the listener.
        showEvent.setIndex(1);
        showEvent.setCurrentIndex(infoName);
        EventBus.getDefault().post(showEvent);

        // Runs after the event is posted, so event subscribers are notified before the listener.
        onItemClickListener.onItemClick(view, index);
    }


    /**
     * 设置Item点击监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Holds the one filter button per row, filled by ButterKnife in the constructor.
     */
    static class ShowViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_gridview_item_zx)
        Button btnFilter;

        public ShowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
