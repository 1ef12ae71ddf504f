/*
 * Binds each followed-user entry to a list row. It picks a rank badge from the group title, loads
 * a round avatar, and fills in name, fan count and date. It also styles a follow-state button from
 * the mutual flag. CommonAdapter calls convert once per row with a recycled ViewHolder. Row,
 * avatar and button taps go to the single OnViewClickListener given through setListener. The
 * button is hidden when the entry's fuid equals the "uId" saved in shared preferences, so a user
 * gets no follow button on their own entry.
 */
package zxlt.com.zxlt.mvp.ui.fragment.mfollow.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.utils.CommonAdapter;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.utils.ViewHolder;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

public class FollowAdapter extends CommonAdapter<FollowDataBean> {

    /**
     * Stays null until setListener is called; every click handler checks for null, so taps before
     * that are ignored.
     */
    private OnViewClickListener listener;
    /**
     * Kept for Glide and the preference lookup.
     */
    private Context context;

    public FollowAdapter(Context context, List<FollowDataBean> userObjectEntityList, int layoutId) {
        super(context, userObjectEntityList, layoutId);
        this.context = context;
    }

    /**
     * Each branch below sets the visibility of all three badge views, because the holder may carry
     * a previous row's state and any view left alone would keep it.
     */
    @Override
    public void convert(final ViewHolder holder, final FollowDataBean entity) {
        TextView textView = (TextView) holder.getView(R.id.ll_follow_item_top_line);
        LinearLayout ll_follow_item = (LinearLayout) holder.getView(R.id.ll_follow_item);
        ImageView icon = (ImageView) holder.getView(R.id.iv_head_user_icon);
        TextView tv_head_user_name = (TextView) holder.getView(R.id.tv_head_user_name);
        TextView tv_follow_fansnumber = (TextView) holder.getView(R.id.tv_follow_fansnumber);
        TextView tv_follow_dateline = (TextView) holder.getView(R.id.tv_follow_dateline);
        Button bt_follow_mutual = (Button) holder.getView(R.id.bt_follow_mutual);
        TextView tv_head_user_grade = (TextView) holder.getView(R.id.tv_head_user_grade);
        ImageView iv_head_user_grade = (ImageView) holder.getView(R.id.iv_head_user_grade);
        ImageView iv_head_user_icon_grade = (ImageView) holder.getView(R.id.iv_head_user_icon_grade);

        String user_title_name = entity.getGrouptitle();
        // The match is on exact strings, including spaces. "贵 宾" and "贵宾" are separate cases with
        // different drawables.
        switch (user_title_name) {
            // Levels 1 to 6 show the title as text on a yellow background; both image badges are
            // hidden.
            case "Lv1":
            case "Lv2":
            case "Lv3":
            case "Lv4":
            case "Lv5":
            case "Lv6":
                //背景颜色
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_head_user_grade.setText(user_title_name);
                tv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            // Levels 7 to 9 use the same text badge but with the gules background.
            case "Lv7":
            case "Lv8":
            case "Lv9":
                //背景颜色
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                tv_head_user_grade.setText(user_title_name);
                tv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            // Image-badge titles hide the text badge. Some also overlay a mark on the avatar
            // through iv_head_user_icon_grade.
            case "V商家":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                break;
            // This title reuses the honorary-member drawable and shows no avatar overlay.
            case "贵 宾":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            case "荣誉会员":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            // Unlike "贵 宾" with a space, this title gets its own badge plus an avatar overlay.
            case "贵宾":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                break;
            case "发言人":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                break;
            // All four moderator titles share one badge and one overlay.
            case "大区版主":
            case "首席版主":
            case "版 主":
            case "版主":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                break;
            // Any title not listed, for example "Lv10", shows no badge at all.
            default:
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
        }
        // Only the first row shows the top line, so it acts as a list header. It must be hidden
        // again on other rows because views are recycled.
        if (holder.getPosition() == 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        // The avatar is circle-cropped, and the default image shows while loading and on error.
        // DiskCacheStrategy.NONE skips the disk cache, so an avatar is fetched again after it
        // leaves the memory cache.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)//占位图
                .error(R.drawable.default_tx)//错误显示图
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(entity.getAvatar())
                .apply(options)
                .into(icon);

        tv_head_user_name.setText(entity.getFusername());
        tv_follow_fansnumber.setText("粉丝 " + entity.getFans());
        tv_follow_dateline.setText(entity.getDateline());
        final String mutual = entity.getMutual();

        // The logged-in user's id is read from preferences on every bind. It is compared with fuid
        // so that the follow button is hidden on the user's own entry.
        String uId = SharedPrefsUtil.getStringPreference(context, "uId");

        if (entity.getFuid().equals(uId)) {
            bt_follow_mutual.setVisibility(View.GONE);
        } else {
            bt_follow_mutual.setVisibility(View.VISIBLE);

            // The mutual string is mapped to an int, and any value other than "0", "1" or "2"
            // stays -1. Example: "2" gives i = 2, which shows "+已关注您" in blue; "5" gives -1, which
            // falls to default and shows "+关注".
            int i = -1;
            switch (mutual) {
                case "0":
                    i = 0;
                    break;
                case "1":
                    i = 1;
                    break;
                case "2":
                    i = 2;
                    break;
            }
            switch (i) {
                // States 0 and 1 mean the user already follows this person, so they share the
                // orange style. States 2 and default invite a follow and use blue.
                case 0:
                    bt_follow_mutual.setText("已关注");
                    bt_follow_mutual.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                    bt_follow_mutual.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                    break;
                case 1:
                    bt_follow_mutual.setText("相互关注");
                    bt_follow_mutual.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                    bt_follow_mutual.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                    break;
                case 2:
                    bt_follow_mutual.setText("+已关注您");
                    bt_follow_mutual.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
                    bt_follow_mutual.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                    break;
                default:
                    bt_follow_mutual.setText("+关注");
                    bt_follow_mutual.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
                    bt_follow_mutual.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                    break;
            }
        }

        // A tap on the row or on the avatar sends only fuid, for opening that user.
        ll_follow_item.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onIconClick(entity.getFuid());
            }
        });

        icon.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onIconClick(entity.getFuid());
            }
        });

        // The whole entity is passed so the listener can read mutual and choose between follow and
        // unfollow.
        bt_follow_mutual.setOnClickListener((view) -> {
            //关注  or  取消关注
            if (listener != null) {
                listener.onFollowClick(entity);
            }
        });
    }

    /**
     * Set it before the list is shown; rows bound earlier read the field at click time, so they
     * pick up a later listener too.
     */
    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen that owns the list; the adapter has no other way to report taps.
     */
    public interface OnViewClickListener {
        void onIconClick(String fuid);

        void onFollowClick(FollowDataBean entity);
    }
}
