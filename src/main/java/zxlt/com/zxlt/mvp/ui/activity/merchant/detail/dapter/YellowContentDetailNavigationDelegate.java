/*
 * Binds the navigation row of a merchant detail list. The row has three sort tabs (new, low and
 * hot), an optional manage entry with an unread badge, and a last-reply shortcut. Each tab click
 * recolours the three labels, updates their icons and passes an order string to the activity's
 * sendOrder. The delegate keeps the tab layouts of the most recently created view holder, so
 * newClick, lowClick and hotClick can fire the same listeners from code. Those methods need
 * onCreateViewHolder and onBindViewHolder to have run first.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.dapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder.ContentDetailNavigationVH;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss.YellowDiscussActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.manage.MerchantManagerActivity;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.NavigationBean;


public class YellowContentDetailNavigationDelegate extends
        ClickableAdapterDelegate<NavigationBean, ContentDetailNavigationVH> {
    /**
     * Supplies resources for the tab colours and receives the sort orders from every tab listener.
     */
    private MerchantDetailActivity mContentDetailActivity;
    /**
     * Passed unchanged into the manager bundle and the discussion intent.
     */
    private String type;
    /**
     * Overwritten on each onCreateViewHolder, so these fields always point at the layouts of the
     * latest holder created.
     */
    private LinearLayout mLlNew;
    private LinearLayout mLlLow;
    private LinearLayout mLlHot;

    public YellowContentDetailNavigationDelegate(MerchantDetailActivity mContentDetailActivity, String type) {
        this.mContentDetailActivity = mContentDetailActivity;
        this.type = type;
    }

    @Override
    public ContentDetailNavigationVH onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_activity_detail_navigation, parent, false);
        ContentDetailNavigationVH viewHolder = new ContentDetailNavigationVH(view);
        mLlNew = viewHolder.ll_one_new_layout;
        mLlLow = viewHolder.ll_one_low_layout;
        mLlHot = viewHolder.ll_one_hot_layout;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ContentDetailNavigationVH holder, int position, final NavigationBean model) {
        super.onBindViewHolder(holder, position, model);
        // The tab labels map to counts as follows: the new tab shows newReply, the low tab shows
        // newRelease, and the hot tab shows newHot.
        holder.tv_one_new.setText(model.getNewReply());
        holder.tv_one_low.setText(model.getNewRelease());
        holder.tv_one_hot.setText(model.getNewHot());
        if (model.isManage()) {
            holder.mLayoutManager.setVisibility(View.VISIBLE);
            // A total of exactly "0" hides the badge. Any other value, including null,
            // makes it visible with that text.
            if (!"0".equals(model.getTotal())) {
                holder.mTvNumber.setVisibility(View.VISIBLE);
                holder.mTvNumber.setText(model.getTotal());
            } else {
                holder.mTvNumber.setVisibility(View.GONE);
            }
            // Opens the manager screen with the unread parent and child reply counts, the thread
            // id and the delegate's type.
            holder.mLayoutManager.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("parentNumber", model.getReply_unread());
                bundle.putString("childNumber", model.getChild_reply_unread());
                bundle.putString("tid", model.getTid());
                bundle.putString("type", type);
                ActivityUtils.startActivity(bundle, MerchantManagerActivity.class);
            });
        } else {
            holder.mLayoutManager.setVisibility(View.GONE);
        }
        // Hides the last-reply line when the reply bean is missing or the poster or post time is
        // empty. The text is cleared so the new-tab listener later finds it empty and keeps the
        // line hidden.
        if (ObjectUtils.isEmpty(model.getReplyBean()) || StringUtils.isEmpty(model.getReplyBean()
                .getLastposter()) || StringUtils.isEmpty(model.getReplyBean()
                .getLastpost())) {
            holder.mTvLastReply.setVisibility(View.GONE);
            holder.mTvLastReply.setText("");
        } else {
            // The shown text joins the last poster and the last post time with a fixed label
            // between them.
            holder.mTvLastReply.setVisibility(View.VISIBLE);
            holder.mTvLastReply.setText(model.getReplyBean()
                    .getLastposter() + "  最后回复于" + model.getReplyBean()
                    .getLastpost());
        }
        // When last_child_pid is "0", this switches the row to the low tab inline, sends
        // "timedown" and hides the line, just as a low-tab click does. Otherwise it opens the
        // discussion screen at last_pid with the timedown flag set.
        holder.mTvLastReply.setOnClickListener(view -> {
            if ("0".equals(model.getReplyBean().getLast_child_pid())) {
                holder.tv_one_new.setTextColor(mContentDetailActivity.getResources().getColor(R.color
                        .text_low_select));
                holder.im_one_new.setImageResource(R.drawable.one_new_up_no);
                holder.tv_one_low.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_new_select));
                holder.im_one_low.setSelected(true);
                holder.tv_one_hot.setTextColor(mContentDetailActivity.getResources().getColor(R.color
                        .text_low_select));
                holder.im_one_hot.setSelected(false);
                mContentDetailActivity.sendOrder("timedown");
                holder.mTvLastReply.setVisibility(View.GONE);
            } else {
                Intent intent = new Intent(mContentDetailActivity, YellowDiscussActivity.class);
                intent.putExtra("tid", model.getTid());
                intent.putExtra("pid", model.getReplyBean().getLast_pid());
                intent.putExtra("type", type);
                intent.putExtra("timedown", true);
                ActivityUtils.startActivity(intent);
            }
        });
        // The new tab is highlighted by swapping its image resource, while the low and hot tabs
        // use setSelected on their icons.
        holder.ll_one_new_layout.setOnClickListener(view -> {
            holder.tv_one_new.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_new_select));
            holder.im_one_new.setImageResource(R.drawable.one_new_up_yes);
            holder.tv_one_low.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_low.setSelected(false);
            holder.tv_one_hot.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_hot.setSelected(false);
            // "timeup" is the only order that can re-show the last-reply line. The other tabs hide
            // it.
            mContentDetailActivity.sendOrder("timeup");

            // The text is trimmed, so a line that holds only whitespace stays hidden.
            if (!StringUtils.isEmpty(holder.mTvLastReply.getText()
                    .toString()
                    .trim())) {
                holder.mTvLastReply.setVisibility(View.VISIBLE);
            }
        });

        // The low tab sends "timedown" and hides the last-reply line.
        holder.ll_one_low_layout.setOnClickListener(view -> {
            holder.tv_one_new.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_new.setImageResource(R.drawable.one_new_up_no);
            holder.tv_one_low.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_new_select));
            holder.im_one_low.setSelected(true);
            holder.tv_one_hot.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_hot.setSelected(false);
            mContentDetailActivity.sendOrder("timedown");
            holder.mTvLastReply.setVisibility(View.GONE);
        });

        // The hot tab sends "hot" and hides the last-reply line.
        holder.ll_one_hot_layout.setOnClickListener(view -> {
            holder.tv_one_new.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_new.setImageResource(R.drawable.one_new_up_no);
            holder.tv_one_low.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_low.setSelected(false);
            holder.tv_one_hot.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_new_select));
            holder.im_one_hot.setSelected(true);
            mContentDetailActivity.sendOrder("hot");
            holder.mTvLastReply.setVisibility(View.GONE);
        });
    }

    /**
     * performClick runs the listener bound in onBindViewHolder, which includes the sendOrder call
     * and the colour changes.
     */
    public void newClick() {
        mLlNew.performClick();
    }

    public void lowClick() {
        mLlLow.performClick();
    }

    public void hotClick() {
        mLlHot.performClick();
    }
}
