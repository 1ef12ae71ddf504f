/*
 * Renders each ZXLTNewBean as a one-span filter button and reports a tap twice: as a
 * ShowContentEvent with index 1 and the item's infoName, then to the registered
 * OnItemClickListener. The constructor decides who gets the event: the fragment version sends it
 * to ShowContentFragment001, while the activity version leaves the fragment null and
 * displayContents routes to SubjectActivity instead. Every bind also records its holder in
 * mHolderMap under the adapter position.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kevin.delegationadapter.extras.span.SpanAdapterDelegate;

import java.util.LinkedHashMap;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.ZXLTNewBean;
import zxlt.com.zxlt.mvp.ui.activity.subject.SubjectActivity;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.ShowContentFragment001;
import zxlt.com.zxlt.mvp.ui.fragment.showcontent.ShowContentEvent;

/***
 *  论坛界面的顶部的Adapter
 */
public class ShowTitleAdapterDelegate001 extends SpanAdapterDelegate<ZXLTNewBean, ShowTitleAdapterDelegate001.ShowContentViewHolder> {
    private Context mContext;
    /**
     * A later bind at the same position overwrites the earlier entry, so the map keeps at most one
     * holder per position.
     */
    private Map<Integer, ShowContentViewHolder> mHolderMap;
    /**
     * displayContents calls this without a check, so setOnItemClickListener must run before any
     * non-empty button can be tapped.
     */
    private OnItemClickListener onItemClickListener;
    private ShowContentFragment001 showContentFragment;
    private SubjectActivity subjectActivity;

    //点击事件的回调
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public ShowTitleAdapterDelegate001(Context mContext, ShowContentFragment001 showContentFragment) {
        this.mContext = mContext;
        this.showContentFragment = showContentFragment;
        this.mHolderMap = new LinkedHashMap<>();
    }
    public ShowTitleAdapterDelegate001(Context mContext, SubjectActivity subjectActivity) {
        this.mContext = mContext;
        this.subjectActivity = subjectActivity;
        this.mHolderMap = new LinkedHashMap<>();
        // This null is what displayContents tests to send events to subjectActivity instead.
        this.showContentFragment = null;
    }

    @Override
    public ShowContentViewHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fragment_home_head_ry_item_new_zx_gridview_item, parent, false);
        return new ShowContentViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ShowContentViewHolder holder, int position, ZXLTNewBean data) {
        // infoName must be non-null here. Empty-name items show blank text and lose any click
        // listener a recycled button carried, but keep whatever background and color that button
        // last had.
        if (data.infoName.isEmpty()) {
            holder.btnFilter.setText(data.infoName);
            holder.btnFilter.setOnClickListener(null);
        } else {
            if (data.selected) {
                holder.btnFilter.setBackgroundResource(R.drawable.btn_bg_select);
                holder.btnFilter.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.btnFilter.setBackgroundResource(R.drawable.zx_button_attention_style);
                holder.btnFilter.setTextColor(mContext.getResources().getColor(R.color.zx_blue_title_color));
            }
            // The click handler reads the position back from the tag, so it reports the position
            // from the most recent bind of this button.
            holder.btnFilter.setTag(position);
            holder.btnFilter.setText(data.infoName);
            holder.btnFilter.setOnClickListener(v -> displayContents((Integer) v.getTag(), data.infoName, v));
        }
        mHolderMap.put(position, holder);
    }

    private void displayContents(int position, String currentIndex, View v) {
        ShowContentEvent showContentEvent = new ShowContentEvent();
        showContentEvent.setIndex(1);
        showContentEvent.setCurrentIndex(currentIndex);
        // For example, with the SubjectActivity constructor, tapping a button named "A" sends an
        // event carrying index 1 and currentIndex "A" to subjectActivity.setUpdateData.
        if (showContentFragment==null){
            subjectActivity.setUpdateData(showContentEvent);
        }else{
            showContentFragment.setUpdateData(showContentEvent);
        }
        // Runs only after the event has been delivered, with the tapped view and its tagged
        // position.
        onItemClickListener.onItemClick(v, position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getSpanSize() {
        // Each filter button takes one grid column.
        return 1;
    }

    static class ShowContentViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_gridview_item_zx)
        Button btnFilter;


        public ShowContentViewHolder(View view) {
            super(view);
            // Fills btnFilter through the generated binding class, which throws if the layout
            // lacks a Button with that id.
            ButterKnife.bind(this, view);

        }
    }

}
