/*
 * Binds invited friends: the avatar loads through GlideLoadPictureUtils.loadUserHead, then the
 * username and a level badge picked from the friend's group title. Numeric levels are shown as
 * text, staff and member titles as one of several drawables, and anything else hides both badge
 * views. Every branch sets the visibility of both badge views, so a recycled row never keeps a
 * stale badge.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.InviteFriendsBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

/**
 * Describe: 已邀请好友列表
 */

public class InviteFriendsInfoAdapter extends BGAAdapterViewAdapter<InviteFriendsBean.DataBean.FriendBean> {

    public InviteFriendsInfoAdapter(Context context) {
        super(context, R.layout.item_invited_friends);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, InviteFriendsBean.DataBean.FriendBean model) {
        ImageView imageView = helper.getImageView(R.id.iv_head_item_invited_friends);
        GlideLoadPictureUtils.loadUserHead(mContext,model.getAvatar(),imageView);
        helper.setText(R.id.tv_name_item_invited_friends,model.getUsername());

        // A String switch calls hashCode on its value, so a null group title throws
        // NullPointerException during bind. Matching is exact: "Lv10" or "lv1" falls to default
        // and shows no badge.
        switch (model.getGrouptitle()){
            case "Lv1":
            case "Lv2":
            case "Lv3":
            case "Lv4":
            case "Lv5":
            case "Lv6":
            case "Lv7":
            case "Lv8":
            case "Lv9":
                // For Lv1 to Lv9 the text badge shows the title itself, e.g. "Lv3", and the image
                // badge is hidden.
                helper.setVisibility(R.id.tv_level_item_invited_friends,View.VISIBLE);
                helper.setVisibility(R.id.iv_level_item_invited_friends,View.GONE);
                helper.setText(R.id.tv_level_item_invited_friends,model.getGrouptitle());
                break;
            // The moderator titles, including the spaced variant "版 主", all share the
            // vip_moderator drawable.
            case "版主":
            case "首席版主":
            case "版 主":
            case "大区版主":
                helper.setVisibility(R.id.tv_level_item_invited_friends,View.GONE);
                helper.setVisibility(R.id.iv_level_item_invited_friends,View.VISIBLE);
                helper.setImageResource(R.id.iv_level_item_invited_friends,R.drawable.vip_moderator);
                break;
                // "贵 宾" with a space maps to the honorary member icon, while "贵宾" without one gets
                // vip_title below, so the space alone decides the drawable.
                case "荣誉会员":
                case "贵 宾":
                    helper.setVisibility(R.id.tv_level_item_invited_friends,View.GONE);
                    helper.setVisibility(R.id.iv_level_item_invited_friends,View.VISIBLE);
                    helper.setImageResource(R.id.iv_level_item_invited_friends,R.drawable.vip_honorary_member);
                break;
            case "贵宾":
                helper.setVisibility(R.id.tv_level_item_invited_friends,View.GONE);
                helper.setVisibility(R.id.iv_level_item_invited_friends,View.VISIBLE);
                helper.setImageResource(R.id.iv_level_item_invited_friends,R.drawable.vip_title);
                break;
            case "V商家":
                helper.setVisibility(R.id.tv_level_item_invited_friends,View.GONE);
                helper.setVisibility(R.id.iv_level_item_invited_friends,View.VISIBLE);
                helper.setImageResource(R.id.iv_level_item_invited_friends,R.drawable.vip_business);
                break;
            case "发言人":
                helper.setVisibility(R.id.tv_level_item_invited_friends,View.GONE);
                helper.setVisibility(R.id.iv_level_item_invited_friends,View.VISIBLE);
                helper.setImageResource(R.id.iv_level_item_invited_friends,R.drawable.vip_spokesman);
                break;
            // Unmatched titles hide both views, leaving the row with no level indicator.
            default:
                helper.setVisibility(R.id.tv_level_item_invited_friends,View.GONE);
                helper.setVisibility(R.id.iv_level_item_invited_friends,View.GONE);
                break;
        }
    }
}
