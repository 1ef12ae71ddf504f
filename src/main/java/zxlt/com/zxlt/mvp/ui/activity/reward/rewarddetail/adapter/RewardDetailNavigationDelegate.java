/*
 * Renders the sort bar of the reward detail list: three tabs (new, low, hot) and a line showing
 * who replied last and when. Tapping a tab recolors the three labels and icons and passes an order
 * key to the activity's sendOrder. The tab layouts of the most recently created holder are kept in
 * fields, so newClick, lowClick and hotClick can fire the same listeners from code. Tapping the
 * last-reply line either switches to the "timedown" order or opens the discussion screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.adapter;

import android.content.Intent;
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
import zxlt.com.zxlt.mvp.ui.activity.discuss.DiscussActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.NavigationBean;

public class RewardDetailNavigationDelegate extends ClickableAdapterDelegate<NavigationBean, ContentDetailNavigationVH> {

    /**
     * The activity supplies colors, receives each sort key through sendOrder, and is the context
     * for the discussion Intent.
     */
    private RewardDetailActivity mContentDetailActivity;

    public RewardDetailNavigationDelegate(RewardDetailActivity contentDetailActivity) {
        this.mContentDetailActivity = contentDetailActivity;
    }

    /**
     * These are assigned in onCreateViewHolder from the last holder created and are null before
     * that. Calling newClick, lowClick or hotClick earlier throws a NullPointerException.
     */
    private LinearLayout mLlNew, mLlLow, mLlHot;

    @Override
    public ContentDetailNavigationVH onCreateViewHolder(ViewGroup parent) {

        // The layout is inflated with attachToRoot false, because the list adds the item view
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_activity_detail_navigation_reward, parent, false);

        ContentDetailNavigationVH viewHolder = new ContentDetailNavigationVH(itemView);

        // Only the latest holder's layouts are kept, so the click helpers act on that holder
        // alone.
        mLlNew = viewHolder.ll_one_new_layout;
        mLlLow = viewHolder.ll_one_low_layout;
        mLlHot = viewHolder.ll_one_hot_layout;

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ContentDetailNavigationVH holder, int position, final NavigationBean item) {
        super.onBindViewHolder(holder, position, item);

        holder.tv_one_new.setText(item.getNewReply());
        holder.tv_one_low.setText(item.getNewRelease());
        holder.tv_one_hot.setText(item.getNewHot());
        // The reply line is hidden if the reply bean is empty or its poster or time is empty.
        // Clearing the text as well keeps the "new" tab listener from showing an empty line again.
        if (ObjectUtils.isEmpty(item.getReplyBean()) || StringUtils.isEmpty(item.getReplyBean().getLastposter()) ||
                StringUtils.isEmpty(item.getReplyBean().getLastpost())) {
            holder.mTvLastReply.setVisibility(View.GONE);
            holder.mTvLastReply.setText("");
        } else {
            holder.mTvLastReply.setVisibility(View.VISIBLE);
            // A poster "A" and time "B" give "A  最后回复于B", with two spaces before the label.
            holder.mTvLastReply.setText(item.getReplyBean().getLastposter() + "  最后回复于" + item.getReplyBean().getLastpost());
        }
        // When last_child_pid is "0", the tab state matches the low tab, "timedown" is sent and
        // the line is hidden. Otherwise DiscussActivity starts with the tid, the last pid and the
        // isReward and timedown flags set to true.
        holder.mTvLastReply.setOnClickListener(v -> {
            //设置最新
            if ("0".equals(item.getReplyBean().getLast_child_pid())) {

                holder.tv_one_new.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_low_select));
                holder.im_one_new.setImageResource(R.drawable.one_new_up_no);

                holder.tv_one_low.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_new_select));
                holder.im_one_low.setSelected(true);

                holder.tv_one_hot.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_low_select));
                holder.im_one_hot.setSelected(false);
                mContentDetailActivity.sendOrder("timedown");


                holder.mTvLastReply.setVisibility(View.GONE);
                return;
            }
            Intent intentDiscuss = new Intent(mContentDetailActivity, DiscussActivity.class);
            intentDiscuss.putExtra("tid", item.getTid());
            intentDiscuss.putExtra("pid", item.getReplyBean().getLast_pid());
            intentDiscuss.putExtra("isReward", true);
            intentDiscuss.putExtra("timedown", true);
            ActivityUtils.startActivity(intentDiscuss);
        });

        // Only this tab uses an image resource rather than a selected state for its icon. It sends
        // "timeup" and shows the reply line again only when bind gave it text.
        holder.ll_one_new_layout.setOnClickListener(v -> {


            holder.tv_one_new.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_new_select));
            holder.im_one_new.setImageResource(R.drawable.one_new_up_yes);

            holder.tv_one_low.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_low.setSelected(false);

            holder.tv_one_hot.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_hot.setSelected(false);
            mContentDetailActivity.sendOrder("timeup");

            // The text is trimmed, so a line holding only spaces stays hidden.
            if (!StringUtils.isEmpty(holder.mTvLastReply.getText().toString().trim())) {
                holder.mTvLastReply.setVisibility(View.VISIBLE);
            }

        });
        // This tab sends "timedown" and hides the reply line, the same state the reply-line
        // shortcut sets.
        holder.ll_one_low_layout.setOnClickListener(v -> {

            holder.tv_one_new.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_new.setImageResource(R.drawable.one_new_up_no);

            holder.tv_one_low.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_new_select));
            holder.im_one_low.setSelected(true);
            holder.tv_one_hot.setTextColor(mContentDetailActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_hot.setSelected(false);
            mContentDetailActivity.sendOrder("timedown");
            holder.mTvLastReply.setVisibility(View.GONE);
        });

        // This tab sends "hot" and hides the reply line, as the low tab does.
        holder.ll_one_hot_layout.setOnClickListener(v -> {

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
     * performClick runs the listener set in onBindViewHolder, so the colors and the sendOrder call
     * happen as if the user had tapped. If the holder was never bound, no listener runs.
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
