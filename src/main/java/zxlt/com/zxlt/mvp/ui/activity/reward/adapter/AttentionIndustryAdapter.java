/*
 * Feeds an ExpandableListView a two-level list of industries: groups are the DataBean entries and
 * children are their getChild lists. Each child row shows a follow button unless isSelect is set.
 * Tapping the button requires a logged-in uid. It then posts "add" or "del" with an AES token
 * built from the child id and a seconds timestamp. On an "E00000" reply it flips the child's
 * is_follow in the shared list and calls notifyDataSetChanged so the rows redraw. Group rows
 * record their indicator ImageView by position in mIndicators, so setIndicatorState can swap the
 * arrow icon.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.adapter;

import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.AttentionListBean;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class AttentionIndustryAdapter extends BaseExpandableListAdapter {


    /**
     * Called from onGroupExpanded only when non-null.
     */
    private OnGroupExpandedListener mOnGroupExpandedListener;
    /**
     * Held by reference, not copied, so the follow-state changes made by the click handler write
     * into the caller's list.
     */
    List<AttentionListBean.DataBean> dataBean;
    /**
     * When true, every child row hides its follow button.
     */
    private boolean isSelect;
    /**
     * Maps a group position to the indicator view most recently bound for it; each getGroupView
     * call overwrites the entry for its position.
     */
    private SparseArray<ImageView> mIndicators;

    public AttentionIndustryAdapter(List<AttentionListBean.DataBean> data,boolean isSelect) {
        this.dataBean = data;
        this.isSelect = isSelect;
        this.mIndicators = new SparseArray<>();
    }

    @Override
    public int getGroupCount() {
        return dataBean.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return dataBean.get(groupPosition).getChild().size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return dataBean.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataBean.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // Child ids repeat across groups; for example, the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Inflate the row and create its holder only for a fresh row; a recycled convertView
        // carries its holder in its tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_attention_industry_group, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.mTvNameGroup =  convertView.findViewById(R.id.tv_name_group_attention_industry);
            groupViewHolder.mIvIndicator =  convertView.findViewById(R.id.iv_indicator_group_attention_industry);

            convertView.setTag(groupViewHolder);

        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }


        groupViewHolder.mTvNameGroup.setText(dataBean.get(groupPosition).getName());

        // Store the indicator before calling setIndicatorState, which reads it back from
        // mIndicators by position.
        mIndicators.put(groupPosition, groupViewHolder.mIvIndicator);
        setIndicatorState(groupPosition, isExpanded);


        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_attention_industry_child, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.mTvNameChild = convertView.findViewById(R.id.tv_name_child_attention_industry);
            childViewHolder.mTvAttentionChild = convertView.findViewById(R.id.tv_attention_child_attention_industry);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        childViewHolder.mTvNameChild.setText(dataBean.get(groupPosition).getChild().get(childPosition).getName());
        // In select mode only the button's visibility changes; the click listener below is still
        // attached.
        if (isSelect){
            childViewHolder.mTvAttentionChild.setVisibility(View.GONE);
        }else {
            // is_follow "1" means followed and shows "已关注" (followed) in color_ff9605. Any other
            // value shows "+关注" (follow) in zx_blue_title_color.
            if (dataBean.get(groupPosition).getChild().get(childPosition).getIs_follow().equals("1")){
                childViewHolder.mTvAttentionChild.setText("已关注");
                childViewHolder.mTvAttentionChild.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_ff9605));
                childViewHolder.mTvAttentionChild.setStrokeColor(ContextCompat.getColor(parent.getContext(), R.color.color_ff9605));
            }else {
                childViewHolder.mTvAttentionChild.setText("+关注");
                childViewHolder.mTvAttentionChild.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.zx_blue_title_color));
                childViewHolder.mTvAttentionChild.setStrokeColor(ContextCompat.getColor(parent.getContext(), R.color.zx_blue_title_color));
            }
        }

        // A new listener is set on every bind and replaces the one from the row's previous use, so
        // the captured positions always match the row's current data.
        childViewHolder.mTvAttentionChild.setOnClickListener(v -> {

            // Without a uid nothing is sent, and a toast asks the user to log in.
            if (StringUtils.isEmpty(UidUtils.getUid())){
                ToastUtils.showShort("请登录后操作");
                return;
            }

            String id = dataBean.get(groupPosition).getChild().get(childPosition).getId();
            // 秒级时间戳
            String expre = String.valueOf(System.currentTimeMillis());
            // Dropping the last three digits turns milliseconds into seconds; for example,
            // "1234567890123" becomes "1234567890".
            expre = expre.substring(0,expre.length()-3);

            // The token is the AES encryption of id followed by expre; for example, id "12" gives
            // "121234567890" before encryption.
            String tokentmp = id+expre;


            String token = AesEncryptionUtil.encrypt(tokentmp);



            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("expre", expre);
            map.put("token", token);



            // Read at click time so the action matches the current state: a followed child sends
            // "del", and any other child sends "add".
            final boolean isFollow = dataBean.get(groupPosition).getChild().get(childPosition).getIs_follow().equals("1");


            map.put("action",isFollow? "del" : "add");
            ApiEngine.getInstance().getApiService().postRewardPayAttention(map)
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<BaseResponse>() {

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            if ("E00000".equals(baseResponse.getErrnum())){

                                // Flips the local state instead of reloading, so the next tap
                                // sends the opposite action.
                                dataBean.get(groupPosition).getChild().get(childPosition).setIs_follow(isFollow?"0":"1");

                                // Redraws every row so the button text and colors follow the new
                                // is_follow value.
                                notifyDataSetChanged();

                            }else {
                                // A non-success errnum leaves is_follow unchanged and shows
                                // errmsg.
                                ToastUtils.showShort(baseResponse.getErrmsg());
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtils.showShort(message);
                        }
                    });
        });

        return convertView;

    }

    @Override

    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;

    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Logs the position, then forwards it to the listener if one is set.
        Log.d("yitu", "onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");
        if (mOnGroupExpandedListener != null) {
            mOnGroupExpandedListener.onGroupExpanded(groupPosition);
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        Log.d("yitu", "onGroupCollapsed() called with: groupPosition = [" + groupPosition + "]");
    }

    // 视图对象的引用，通过标签复用，避免重复调用 findViewById
    private static class GroupViewHolder {
        TextView mTvNameGroup;
        ImageView mIvIndicator;
    }

    /**
     * Holds the child row's name view and follow button; it is stored in the row's tag for reuse.
     */
    private static class ChildViewHolder {
        TextView mTvNameChild;
        SuperTextView mTvAttentionChild;
    }

    /**
     * Shows ic_show_user while a group is expanded and icon_arrow2 while it is collapsed. The
     * group must have been bound by getGroupView first, because the view comes from mIndicators.
     */
    public void setIndicatorState(int groupPosition, boolean isExpanded) {

        if (isExpanded) {
            mIndicators.get(groupPosition).setImageResource(R.drawable.ic_show_user);
        } else {
            mIndicators.get(groupPosition).setImageResource(R.drawable.icon_arrow2);
        }
    }


}
