/*
 * Binds one row of a list of users who liked a piece of content: first-row header, round avatar,
 * name, a grade badge picked from the group title, fan count, and a follow button styled from the
 * bean's mutual code. Tapping the avatar or name opens that user's home page. Tapping the button
 * sends a logged-out user to login, follows at once, or asks for confirmation before removing a
 * follow. doAttention sends the add or del request and, on a success code, restyles the button,
 * moves the fan count by one and writes the new mutual code back to the bean, which both the next
 * click and the next rebind read.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.LikeItemBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder.ContentDetailLikeIndexVH;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class ContentDetailNewLikeDelegate extends ClickableAdapterDelegate<LikeItemBean, ContentDetailLikeIndexVH> {
    /**
     * Supplied by the owner and used for image loading, preferences, colours, drawables and
     * starting activities, so it must be able to start activities.
     */
    private Context mContext;

    public ContentDetailNewLikeDelegate(Context context) {
        this.mContext = context;
    }
    @Override
    public ContentDetailLikeIndexVH onCreateViewHolder(ViewGroup parent) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // the view holder's view itself.
        return new ContentDetailLikeIndexVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_zan_item_layout, parent, false));
    }

    /**
     * Shared by every row and overwritten with the clicked row's fan count view on each button
     * click; the dialog callbacks read this field only when the dialog button is pressed.
     */
    TextView mTvUserFans;

    @Override
    public void onBindViewHolder(final ContentDetailLikeIndexVH vh, int position, final LikeItemBean bean) {
        super.onBindViewHolder(vh, position, bean);
        // Only the first row shows the section title and divider. Both branches set visibility
        // because view holders are recycled and would otherwise keep the last row's state.
        if (position == 0) {
            vh.tv_my_reply_title.setVisibility(View.VISIBLE);
            vh.v_my_line.setVisibility(View.VISIBLE);
        } else {
            vh.tv_my_reply_title.setVisibility(View.GONE);
            vh.v_my_line.setVisibility(View.GONE);
        }

        // The avatar is circle-cropped, is not cached on disk, and shows the default image while
        // loading and on error.
        ImageView iv_head_user_icon = vh.iv_head_user_icon;
//        Glide加载图片
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)//占位准备中的图片
                .error(R.drawable.default_tx)//失败时候
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(bean.getAvatar()).apply(options).into(iv_head_user_icon);
        vh.tv_head_user_name.setText(bean.getUsername());
        String grouptitle = bean.getGrouptitle();
        // A switch on a String throws NullPointerException if the group title is null. Every case
        // sets all three badge views, because recycled rows keep earlier settings. Lv1 to Lv6 get
        // a text badge on one background and Lv7 to Lv9 on another. Named titles get an image
        // badge. Unknown titles hide all three views.
        switch (grouptitle) {
            case "Lv1":
                vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                vh.tv_head_user_grade.setText("Lv1");
                vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv2":
                vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                vh.tv_head_user_grade.setText("Lv2");
                vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv3":
                vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                vh.tv_head_user_grade.setText("Lv3");
                vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv4":
                vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                vh.tv_head_user_grade.setText("Lv4");
                vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv5":
                vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                vh.tv_head_user_grade.setText("Lv5");
                vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv6":
                vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                vh.tv_head_user_grade.setText("Lv6");
                vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv7":
                vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                vh.tv_head_user_grade.setText("Lv7");
                vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv8":
                vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                vh.tv_head_user_grade.setText("Lv8");
                vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv9":
                vh.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                vh.tv_head_user_grade.setText("Lv9");
                vh.tv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "发言人":
                vh.tv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                vh.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                break;
            // The four spellings share one case, so all of them get the same badge and avatar
            // icon.
            case "版主":
            case "版 主":
            case "大区版主":
            case "首席版主":
                vh.tv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                vh.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                break;
            case "V商家":
                vh.tv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                vh.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                break;
            // This title, like the spaced variant below, hides the small avatar icon and shows
            // only the wide badge.
            case "荣誉会员":
                vh.tv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);

                break;

            case "贵宾":
                vh.tv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                vh.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                break;
            // The spaced spelling is matched separately from the unspaced one above and gets a
            // different look: the wide badge only, with no avatar icon.
            case "贵 宾":
                vh.tv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setVisibility(View.VISIBLE);
                vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            default:
                vh.tv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_grade.setVisibility(View.GONE);
                vh.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;

        }
        //粉丝
        vh.tv_follow_fansnumber.setText("粉丝 " + bean.getLikeNum());
        Button mBtnUserAttention = vh.mBtnUserAttention;
        String byMyuid = bean.getMutual();
        // When no uId is stored, equals receives null and returns false, so a logged-out viewer
        // still sees the button.
        String uId = SharedPrefsUtil.getStringPreference(mContext, "uId");
        if (bean.getUid().equals(uId)) {
            mBtnUserAttention.setVisibility(View.GONE);
        } else {
            mBtnUserAttention.setVisibility(View.VISIBLE);
            String mutualStatus = byMyuid;
            int type = -1;
            // Only "1", "2" and "0" map to a state. "-1" and any other value keep -1 and fall to
            // the default plain-follow style. A null code throws here.
            switch (mutualStatus) {
                case "1":
                    type = 1;
                    break;
                case "2":
                    type = 2;
                    break;
                case "0":
                    type = 0;
                    break;
            }
            // Codes 0 (following) and 1 (mutual) use the orange text and border. Code 2 (follows
            // you) and the default use the blue pair. doAttention uses the same two pairs after a
            // change.
            switch (type) {
                case 0:
                    mBtnUserAttention.setText("已关注");
                    mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                    mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                    break;
                case 1:
                    mBtnUserAttention.setText("相互关注");
                    mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                    mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                    break;
                case 2:
                    mBtnUserAttention.setText("+已关注您");
                    mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
                    mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                    break;
                default:
                    mBtnUserAttention.setText("+关注");
                    mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
                    mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                    break;
            }
        }
        // The avatar and the name open the same home page, passing the row's uid under the "uid"
        // extra.
        iv_head_user_icon.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MerchantHomePageActivity.class);
            intent.putExtra("uid", bean.getUid());
            mContext.startActivity(intent);
        });

        vh.tv_head_user_name.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MerchantHomePageActivity.class);
            intent.putExtra("uid", bean.getUid());
            mContext.startActivity(intent);

        });
        // The mutual code is read again at click time rather than reused from bind time, so it
        // reflects any change doAttention has already saved to the bean.
        mBtnUserAttention.setOnClickListener(v -> {
            mTvUserFans = vh.tv_follow_fansnumber;
            // A null or empty stored uId means the user is not logged in. It opens login and sends
            // no request.
            if (TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(mContext, "uId"))) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            } else {
                // The dialog is built on every click but shown only for codes 1 and 0, the two
                // states whose action removes a follow.
                JavaBean javaBean = new JavaBean("", "是否取消关注", "确定", "取消");
                CustomDialog customDialog = new CustomDialog(mContext, javaBean);
                String byMyuid1 = bean.getMutual();
                int index = -1;
                // Unlike the display switch above, a code outside "-1", "1", "2" and "0" matches
                // no case here, so the click does nothing.
                switch (byMyuid1) {
                    case "-1":
                        index = 3;
                        break;

                    case "1":
                        index = 1;
                        break;
                    case "2":
                        index = 2;
                        break;
                    case "0":
                        index = 0;
                        break;
                }
                switch (index) {
                    case 3:
                        // Codes "-1" and "2" follow at once with no dialog. The label passed in is
                        // what the button shows after success: plain following for "-1", mutual
                        // for "2".
                        doAttention("-1", vh, bean, mTvUserFans, "已关注");
                        break;
                    case 2:
                        doAttention("2", vh, bean, mTvUserFans, "相互关注");
                        break;
                    case 1:
                        // For codes 1 and 0 the request is sent only from onLeftClick.
                        // onRightClick leaves everything unchanged.
                        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                            @Override
                            public void onRightClick(String str) {

                            }

                            @Override
                            public void onLeftClick(String str) {
                                doAttention("1", vh, bean, mTvUserFans, "+已关注您");

                            }
                        });
                        customDialog.show();
                        break;
                    case 0:
                        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                            @Override
                            public void onRightClick(String str) {

                            }

                            @Override
                            public void onLeftClick(String str) {
                                doAttention("0", vh, bean, mTvUserFans, "+关注");

                            }
                        });

                        customDialog.show();
                        break;
                }

            }

        });

    }

    /**
     * mutual is the code before the action. "-1" and "2" send "add"; every other code sends "del".
     * fuid is the uid of the user in the row.
     */
    final void doAttention(String mutual, ContentDetailLikeIndexVH vh, LikeItemBean dataBean, TextView mTvUserFans, String mutualText) {
        String followStatus = "del";
        if ("-1".equals(mutual) || "2".equals(mutual)) {
            followStatus = "add";
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("op", followStatus);
        map.put("fuid", dataBean.getUid());
        ApiEngine.getInstance().getApiService()
                .getUserStatus(map)
                .compose(RxTransformer.transform()).subscribe(new BaseObserver<AttentionStatusBean>() {
            @Override
            public void onSuccess(AttentionStatusBean attentionStatusBean) {
                // Only errnum "E00000" changes the button, the count and the bean. For any other
                // errnum the row is left as it was, and the server message is still shown below.
                if ("E00000".equals(attentionStatusBean.getErrnum())) {
                    vh.mBtnUserAttention.setText(mutualText);
                    if ("-1".equals(mutual) || "2".equals(mutual)) {
                        vh.mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                        vh.mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                        // The count is read back from the text itself: it is split on the single
                        // space written at bind time and element 1 is parsed. For example, "粉丝 12"
                        // becomes "粉丝 13". Text without a space throws
                        // ArrayIndexOutOfBoundsException, and a non-numeric count throws
                        // NumberFormatException.
                        mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) + 1));
                    } else {
                        vh.mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
                        vh.mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                        mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) - 1));
                    }
                    int index = -1;
                    // Transitions: -1 (none) becomes 0 (following), 2 (follows you) becomes 1
                    // (mutual), 1 becomes 2, and 0 becomes -1. For example, a row at "2" that is
                    // clicked sends add, shows the mutual label, adds one fan and stores "1", so
                    // the next click asks for confirmation.
                    switch (mutual) {
                        case "-1":
                            index = 0;
                            break;
                        case "2":
                            index = 1;
                            break;
                        case "1":
                            index = 2;
                            break;
                        case "0":
                            index = 3;
                            break;
                    }
                    switch (index) {
                        case 0:
                            dataBean.setMutual("0");
                            break;
                        case 1:
                            dataBean.setMutual("1");
                            break;
                        case 2:
                            dataBean.setMutual("2");
                            break;
                        case 3:
                            dataBean.setMutual("-1");
                            break;

                    }
                }
                // The toast is shown for every response that reaches onSuccess, whatever its
                // errnum.
                ToastUtilNew.showTextToast(mContext, attentionStatusBean.getErrmsg());
            }

            // A failed request leaves the button, the fan count and the bean unchanged and shows
            // nothing.
            @Override
            public void onFailure(String msg) {

            }

        });

    }
}
