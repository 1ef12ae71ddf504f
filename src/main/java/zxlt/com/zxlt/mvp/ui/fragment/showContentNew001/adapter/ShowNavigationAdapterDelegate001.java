/*
 * Renders one row of three sort tabs from a NavigationBean and turns a tap on any tab into a
 * ShowContentEvent that goes to the owning ShowContentFragment001 through setUpdateData. The
 * holder looks up the three labels and the separator view once, when the row is created.
 * onBindViewHolder fills the labels, shows or hides the third tab with its separator, and attaches
 * the click handlers. Each handler recolors all three tabs so only the tapped one uses
 * text_new_select, then sends index 2 with a subject naming the chosen sort.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.ShowContentFragment001;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.NavigationBean;
import zxlt.com.zxlt.mvp.ui.fragment.showcontent.ShowContentEvent;

public class ShowNavigationAdapterDelegate001 extends ClickableAdapterDelegate<NavigationBean, ShowNavigationAdapterDelegate001.ShowNavigationViewHolder> {
    private Context mContext;
    /**
     * Receiver of every event built in this delegate; the constructor stores it unchecked, so it
     * must be non-null before the first tab tap.
     */
    private ShowContentFragment001 showContentFragment;

    /**
     * Caches the child views once per inflated row, so later binds of a recycled row reuse them
     * instead of searching the view tree again.
     */
    static class ShowNavigationViewHolder extends BaseViewHolder {
        TextView tv_new_reply;
        TextView tv_new_Release;
        View v_ll;
        TextView tv_new_hot;

        public ShowNavigationViewHolder(View view) {
            super(view);
            tv_new_reply = (TextView) view.findViewById(R.id.tv_new_reply);
            tv_new_Release = (TextView) view.findViewById(R.id.tv_new_Release);
            // v_ll is always shown or hidden together with tv_new_hot.
            v_ll = view.findViewById(R.id.v_ll);
            tv_new_hot = (TextView) view.findViewById(R.id.tv_new_hot);
        }
    }


    public ShowNavigationAdapterDelegate001(Context mContext, ShowContentFragment001 showContentFragment) {
        this.mContext = mContext;
        this.showContentFragment = showContentFragment;
    }

    @Override
    public ShowNavigationViewHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_navigation_item, parent, false);
        return new ShowNavigationViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ShowNavigationViewHolder holder, int position, NavigationBean data) {

        holder.tv_new_reply.setText(data.getNewReply());
        holder.tv_new_Release.setText(data.getNewRelease());
        // TextUtils.isEmpty treats null and "" alike, so a bean whose newHot is either gets both
        // the third tab and its separator set to GONE.
        if (!TextUtils.isEmpty(data.getNewHot())) {
            holder.v_ll.setVisibility(View.VISIBLE);
            holder.tv_new_hot.setVisibility(View.VISIBLE);
            holder.tv_new_hot.setText(data.getNewHot());
        } else {
            holder.v_ll.setVisibility(View.GONE);
            holder.tv_new_hot.setVisibility(View.GONE);

        }

        // Tab colors are set only inside these handlers and never in bind, so a recycled row keeps
        // whatever highlight its last tap left.
        holder.tv_new_reply.setOnClickListener(view -> {
            holder.tv_new_reply.setTextColor(mContext.getResources().getColor(R.color.text_new_select));
            holder.tv_new_Release.setTextColor(mContext.getResources().getColor(R.color.text_low_select));
            holder.tv_new_hot.setTextColor(mContext.getResources().getColor(R.color.text_low_select));
            ShowContentEvent showContentEvent = new ShowContentEvent();
            // All three tabs send the same index 2; only the subject differs: "reply" here,
            // "dateline" for the release tab and "hot" for the third tab.
            showContentEvent.setIndex(2);
            showContentEvent.setSubject("reply");
            showContentFragment.setUpdateData(showContentEvent);
        });
        holder.tv_new_Release.setOnClickListener(view -> {
            holder.tv_new_reply.setTextColor(mContext.getResources().getColor(R.color.text_low_select));
            holder.tv_new_Release.setTextColor(mContext.getResources().getColor(R.color.text_new_select));
            holder.tv_new_hot.setTextColor(mContext.getResources().getColor(R.color.text_low_select));
            ShowContentEvent showContentEvent = new ShowContentEvent();
            showContentEvent.setIndex(2);
            // The release tab maps to the subject "dateline", not to its own label text.
            showContentEvent.setSubject("dateline");
            showContentFragment.setUpdateData(showContentEvent);
        });
        holder.tv_new_hot.setOnClickListener(view -> {
            holder.tv_new_reply.setTextColor(mContext.getResources().getColor(R.color.text_low_select));
            holder.tv_new_Release.setTextColor(mContext.getResources().getColor(R.color.text_low_select));
            holder.tv_new_hot.setTextColor(mContext.getResources().getColor(R.color.text_new_select));
            ShowContentEvent showContentEvent = new ShowContentEvent();
            showContentEvent.setIndex(2);
            showContentEvent.setSubject("hot");
            showContentFragment.setUpdateData(showContentEvent);
        });
    }
}
