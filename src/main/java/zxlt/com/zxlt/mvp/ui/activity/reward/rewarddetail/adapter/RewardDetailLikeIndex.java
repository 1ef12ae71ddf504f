/*
 * Binds one row of a list of users who liked a reward detail and handles following or unfollowing
 * that user from the row. onCreateViewHolder inflates the row, and onBindViewHolder fills the
 * avatar, name, grade badge and fan count, then sets the follow button from the bean's mutual
 * code. A click on the avatar or the name opens that user's home page. A button click either sends
 * a logged-out user to login or passes through doAttention, which calls the attention API. On
 * success doAttention rewrites the button, adjusts the fan count by one and stores the new mutual
 * code in the bean, so the next click or rebind takes the opposite branch.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.adapter;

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
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/**
 * Adapter delegate for LikeItemBean rows, shown through ContentDetailLikeIndexVH holders; the host
 * adapter calls onCreateViewHolder once per new holder and onBindViewHolder for every item bound
 * to it.
 */
public class RewardDetailLikeIndex  extends ClickableAdapterDelegate<LikeItemBean, ContentDetailLikeIndexVH> {


    /**
     * Used for starting activities, reading the stored "uId" preference, resolving colors and
     * drawables, building the dialog and showing toasts.
     */
    private Context mContext;
    /**
     * Used only as the Glide owner, so avatar loads follow this activity's lifecycle.
     */
    private RewardDetailActivity mContentDetailActivity;



    public RewardDetailLikeIndex(Context context, RewardDetailActivity activity) {
        this.mContext = context;
        this.mContentDetailActivity = activity;
    }

    @Override
    public ContentDetailLikeIndexVH onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the returned view itself.
        View mZanView = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_zan_item_layout, parent, false);
        return new ContentDetailLikeIndexVH(mZanView);
    }

    /**
     * Shared across all rows: each button click overwrites it with the clicked row's fan count
     * view before passing it to doAttention, so the count that changes is the one in the row that
     * was clicked.
     */
    TextView mTvUserFans;

    @Override
    public void onBindViewHolder(ContentDetailLikeIndexVH helper, int position, LikeItemBean dataBean) {
        super.onBindViewHolder(helper, position, dataBean);
        // Only the item at position 1 shows the title and divider. Holders are recycled, so the
        // else branch must hide them again, or a reused holder would keep the header.
        if (position==1){
            helper.tv_my_reply_title.setVisibility(View.VISIBLE);
            helper.v_my_line.setVisibility(View.VISIBLE);
        }else{
            helper.tv_my_reply_title.setVisibility(View.GONE);
            helper.v_my_line.setVisibility(View.GONE);
        }
        ImageView icon = helper.iv_head_user_icon;
        String src =  dataBean.getAvatar();
        // Circular crop with the default avatar as placeholder and error image;
        // DiskCacheStrategy.NONE stores nothing on disk, so each bind fetches the image again
        // unless it is still in memory.
        RequestOptions options1 = new RequestOptions().
                circleCrop().
                placeholder(R.drawable.default_tx).
                error(R.drawable.default_tx).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContentDetailActivity).load(src).apply(options1).into(icon);


        helper.tv_head_user_name.setText(dataBean.getUsername());

        // grouptitle must not be null, since a switch on a null String throws
        // NullPointerException. Each case sets all three badge views, because a recycled holder
        // may carry another row's badge state.
        String grouptitle = dataBean.getGrouptitle();
        switch (grouptitle) {
            // Lv1 to Lv6 show a text badge on a yellow background, while Lv7 to Lv9 use the gules
            // background; in every Lv case both image badges are hidden.
            case "Lv1":
                helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                helper.tv_head_user_grade.setText("Lv1");
                helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv2":
                helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                helper.tv_head_user_grade.setText("Lv2");
                helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv3":
                helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                helper.tv_head_user_grade.setText("Lv3");
                helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv4":
                helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                helper.tv_head_user_grade.setText("Lv4");
                helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv5":
                helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                helper.tv_head_user_grade.setText("Lv5");
                helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv6":
                helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                helper.tv_head_user_grade.setText("Lv6");
                helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv7":
                helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                helper.tv_head_user_grade.setText("Lv7");
                helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv8":
                helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                helper.tv_head_user_grade.setText("Lv8");
                helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            case "Lv9":
                helper.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                helper.tv_head_user_grade.setText("Lv9");
                helper.tv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
            // Titled members hide the text badge and show an image badge instead; only some titles
            // also show the small icon badge beside the avatar.
            case "荣誉会员":
                helper.tv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            case "贵宾":
                helper.tv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                break;
            // The spaced spelling shows the honorary-member image with no icon badge, unlike the
            // unspaced spelling above, which shows the VIP title and icon.
            case "贵 宾":
                helper.tv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            case "发言人":
                helper.tv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                break;
            // Four moderator spellings share one badge pair.
            case "版主":
            case "版 主":
            case "首席版主":
            case "大区版主":
                helper.tv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);

                break;
            case "V商家":
                helper.tv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                break;
            // Any unknown title, including an empty string, hides every badge.
            default:
                helper.tv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
        }
        // The label must stay as the prefix, one space, then an integer, because doAttention reads
        // the count back by splitting this text on a space.
        helper.tv_follow_fansnumber.setText("粉丝 " + dataBean.getLikeNum());
        Button mBtnUserAttention = helper.mBtnUserAttention;
        String mutual = dataBean.getMutual();
        String stringPreference = SharedPrefsUtil.getStringPreference(mContext, "uId");
        // getUid must not be null here. When the row is the logged-in user, the follow button is
        // hidden.
        if (dataBean.getUid().equals(stringPreference)) {
            mBtnUserAttention.setVisibility(View.GONE);
        } else {
            mBtnUserAttention.setVisibility(View.VISIBLE);
            switch (mutual) {
                default:
                    //线上线下都没有关注对方
                    mBtnUserAttention.setText("+关注");
                    mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
                    mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                    break;
                case "0":
                    //已关注
                    mBtnUserAttention.setText("已关注");
                    mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                    mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                    break;
                case "1":
                    //相互关注
                    mBtnUserAttention.setText("相互关注");
                    mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                    mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                    break;
                case "2":
                    //类似已关注您
                    mBtnUserAttention.setText("+已关注您");
                    mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
                    mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                    break;
            }
        }

        // Avatar and name both open the user's home page, passing the row's uid as the "uid"
        // extra.
        icon.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, MerchantHomePageActivity.class);
            intent.putExtra("uid",dataBean.getUid());
            mContext.startActivity(intent);
        });
        helper.tv_head_user_name.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, MerchantHomePageActivity.class);
            intent.putExtra("uid",dataBean.getUid());
            mContext.startActivity(intent);
        });
        mBtnUserAttention.setOnClickListener(view -> {
            mTvUserFans = helper.tv_follow_fansnumber;
            // With no stored uId the user is sent to login, and no follow request is made.
            if (TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(mContext, "uId"))){
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            } else {
                // The confirmation dialog is built on every click but shown only for the two
                // unfollow cases; its left button confirms, and the right button changes nothing.
                JavaBean javaBean = new JavaBean("", "是否取消关注", "确定", "取消");
                CustomDialog customDialog = new CustomDialog(mContext, javaBean);
                String type1 = dataBean.getMutual();
                // 1 相互关注
                switch (type1) {
                    case "1":
                        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                            @Override
                            public void onLeftClick(String content) {
                                //取消关注
                                doAttention("1", helper, dataBean, mTvUserFans, "+已关注您");

                            }

                            @Override
                            public void onRightClick(String content) {
                            }
                        });
                        customDialog.show();
                        break;
                    case "2":
                        doAttention("2", helper, dataBean, mTvUserFans, "相互关注");
                        break;
                    case "0":
                        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                            @Override
                            public void onLeftClick(String content) {
                                doAttention("0", helper, dataBean, mTvUserFans, "+关注");
                            }

                            @Override
                            public void onRightClick(String content) {
                            }
                        });
                        customDialog.show();
                        break;
                    //-1 没有关注
                    case "-1":
                        doAttention("-1", helper, dataBean, mTvUserFans, "已关注");
                        break;
                }
            }

        });
    }

    /**
     * type is the mutual code at click time and btnTextString is the label to show if the server
     * accepts the change. helper, dataBean and mTvUserFans belong to the clicked row and are
     * updated only inside onSuccess.
     */
    final void doAttention(String type, ContentDetailLikeIndexVH helper, LikeItemBean dataBean, TextView mTvUserFans, final String btnTextString) {
        String op = "del";
        if ("-1".equals(type) || "2".equals(type)) {
            op = "add";
        } else {
            op = "del";
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        params.put("op", op);
        params.put("fuid", dataBean.getUid());
        ApiEngine.getInstance().getApiService().getUserStatus(params)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean attentionStatusBean) {
                        // Only an errnum of "E00000" changes the button, the fan count and the
                        // bean; any other response leaves them as they were.
                        if ("E00000".equals(attentionStatusBean.getErrnum())) {
                            helper.mBtnUserAttention.setText(btnTextString);
                            // Following switches the button to the followed style and adds one
                            // fan, while unfollowing switches back to the blue style and removes
                            // one.
                            if ("-1".equals(type) || "2".equals(type)) {
                                helper.mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                                helper.mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                                // Reads the count back from the label. For example, "粉丝 12" splits
                                // on a space into two parts; index 1 parses to 12, and the label
                                // becomes "粉丝 13". A label whose second part is not an integer
                                // throws NumberFormatException.
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) + 1));
                            } else {
                                helper.mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
                                helper.mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) - 1));
                            }
                            // Stores the new relationship so later clicks and rebinds use it: "-1"
                            // becomes "0", "0" becomes "-1", "1" becomes "2", and "2" becomes "1".
                            // A rebind with "-1" falls to the default branch and shows "+关注",
                            // which matches the label set on unfollow.
                            switch (type) {
                                case "-1":
                                    dataBean.setMutual("0");
                                    break;
                                case "0":
                                    dataBean.setMutual("-1");
                                    break;
                                case "1":
                                    dataBean.setMutual("2");
                                    break;
                                case "2":
                                    dataBean.setMutual("1");
                                    break;
                            }

                        }
                        // The server's message is toasted for every response, successful or not.
                        ToastUtilNew.showTextToast(mContext, attentionStatusBean.getErrmsg());
                    }

                    // On failure nothing is shown, and the button, count and bean keep their
                    // previous state.
                    @Override
                    public void onFailure(String errorMsg) {
                    }
                });
    }

}
