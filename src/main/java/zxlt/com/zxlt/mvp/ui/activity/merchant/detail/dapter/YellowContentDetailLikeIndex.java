/*
 * Renders one row of a liked-by user list on the merchant detail screen and lets the viewer follow
 * or unfollow that user from the row. Binding fills the avatar, the name, a badge chosen from the
 * group title, the fan count and a follow button styled by the item's mutual status string. It
 * hides the button when the item's uid equals the logged-in uid stored in shared preferences.
 * Tapping the avatar or the name opens the merchant home page for that uid. Tapping the button
 * either sends the viewer to login, calls doAttention at once to add a follow, or first asks for
 * confirmation before removing one. On a success code, doAttention restyles the button, moves the
 * shown fan count by one and rewrites the item's mutual value, so the next tap takes the opposite
 * branch.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.dapter;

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
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/**
 * Adapter delegate for LikeItemBean items, using ContentDetailLikeIndexVH holders inflated from
 * the content_zan_item_layout layout.
 */
public class YellowContentDetailLikeIndex extends ClickableAdapterDelegate<LikeItemBean, ContentDetailLikeIndexVH> {

    /**
     * Used for preferences, colours, drawables, starting activities and toasts; the activity field
     * is only used by Glide.
     */
    private Context mContext;
    /**
     * Passed to Glide.with, so avatar loads are tied to this activity's lifecycle and are dropped
     * when it is destroyed.
     */
    private MerchantDetailActivity mContentDetailActivity;
    /**
     * Overwritten with the tapped row's fan-count TextView on every button click and then handed
     * to doAttention as an argument, so each request updates the row that was tapped.
     */
    TextView mTvUserFans;

    public YellowContentDetailLikeIndex(Context mContext, MerchantDetailActivity mContentDetailActivity) {
        this.mContext = mContext;
        this.mContentDetailActivity = mContentDetailActivity;
    }

    @Override
    public ContentDetailLikeIndexVH onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_zan_item_layout, parent, false);
        return new ContentDetailLikeIndexVH(view);
    }

    @Override
    public void onBindViewHolder(ContentDetailLikeIndexVH helper, int position, LikeItemBean dataBean) {
        super.onBindViewHolder(helper, position, dataBean);

        // The section title and divider show only at adapter position 1. Every other position
        // hides them explicitly, which also clears them from a recycled holder that last showed
        // position 1.
        if (position == 1) {
            helper.tv_my_reply_title.setVisibility(View.VISIBLE);
            helper.v_my_line.setVisibility(View.VISIBLE);
        } else {
            helper.tv_my_reply_title.setVisibility(View.GONE);
            helper.v_my_line.setVisibility(View.GONE);
        }

        ImageView iv_head_user_icon = helper.iv_head_user_icon;
        // The avatar is cropped to a circle, and default_tx is shown both while loading and on
        // error. With no disk cache, the avatar is fetched again instead of being read from
        // Glide's disk cache.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE); // 不做磁盘缓存
        Glide.with(mContentDetailActivity).load(dataBean.getAvatar()).apply(requestOptions).into(iv_head_user_icon);
        helper.tv_head_user_name.setText(dataBean.getUsername());

        // A switch on a String throws NullPointerException if getGrouptitle returns null. Each
        // case sets the visibility of all three badge views, because a recycled holder may still
        // carry another row's badge. Titles that no case matches hide all three views.
        switch (dataBean.getGrouptitle()) {
            case "发言人":
                helper.tv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                break;
            // "荣誉会员" and "贵 宾" (with a space) both use the honorary image and hide the avatar
            // corner mark. "贵宾" without the space uses the vip_title and vip_v pair and shows the
            // mark.
            case "荣誉会员":
                helper.tv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            case "V商家":
                helper.tv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                break;
            case "贵 宾":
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
            // All four moderator spellings share the moderator badge and its avatar corner mark.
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
            // Level titles show a text badge instead of an image. Lv1 to Lv6 use the yellow
            // background, while Lv7 to Lv9 use the gules background.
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
            default:
                helper.tv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_grade.setVisibility(View.GONE);
                helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                break;
        }
        //关注状态 -1:未关注 0:已关注 1:相互关注 2:已关注您
        helper.tv_follow_fansnumber.setText("粉丝 " + dataBean.getLikeNum());

        Button mBtnUserAttention = helper.mBtnUserAttention;
        String mMutual = dataBean.getMutual();
        // The uid is read at bind time and compared with the item's uid, so the button is hidden
        // on the viewer's own row. A null item uid would throw here.
        String uid = SharedPrefsUtil.getStringPreference(mContext, "uId");
        //设置关注状态
        if (dataBean.getUid().equals(uid)) {
            //自己的关注按钮隐藏
            mBtnUserAttention.setVisibility(View.GONE);
        } else {
            mBtnUserAttention.setVisibility(View.VISIBLE);
            // "-1", and any value not listed, falls to the default blue "+关注" style. A null mutual
            // value throws NullPointerException.
            switch (mMutual) {
                case "0":
                    // 已关注
                    // 橙色
                    mBtnUserAttention.setText("已关注");
                    mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                    mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                    break;
                case "1":
                    // 相互关注
                    // 橙色
                    mBtnUserAttention.setText("相互关注");
                    mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                    mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                    break;
                case "2":
                    // 已关注您
                    // 蓝色文字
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

        //设置监听事件
        // 1.跳转到个人主页
        iv_head_user_icon.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MerchantHomePageActivity.class);
            intent.putExtra("uid", dataBean.getUid());
            mContext.startActivity(intent);
        });

        helper.tv_head_user_name.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MerchantHomePageActivity.class);
            intent.putExtra("uid", dataBean.getUid());
            mContext.startActivity(intent);
        });
        // 2.点击关注事件
        mBtnUserAttention.setOnClickListener(v -> {
            mTvUserFans = helper.tv_follow_fansnumber;
            // The uid is read again at click time, so a login that happens after the row was bound
            // is seen here.
            String uId = SharedPrefsUtil.getStringPreference(mContext, "uId");
            if (TextUtils.isEmpty(uId)) {
                //未登录跳转到登录页面
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            } else {
                //已登陆提示是否取消关注
                JavaBean mJavaBean = new JavaBean("", "是否取消关注", "确定", "取消");
                CustomDialog customDialog = new CustomDialog(mContext, mJavaBean);
                // The switch reads the item's current mutual value, which doAttention updates on
                // success. "-1" and "2" add at once, "0" and "1" first ask for confirmation, and
                // any other value does nothing.
                switch (dataBean.getMutual()) {
                    case "-1":
                        // 未关注
                        // add
                        doAttention("-1", helper, dataBean, mTvUserFans, "已关注");

                        break;
                    case "0":
                        // 已关注
                        // del
                        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                            @Override
                            public void onLeftClick(String name) {
                                doAttention("0", helper, dataBean, mTvUserFans, "+关注");
                            }

                            @Override
                            public void onRightClick(String name) {

                            }
                        });
                        customDialog.show();

                        break;
                    case "2":
                        // 已关注您
                        // add
                        doAttention("2", helper, dataBean, mTvUserFans, "相互关注");
                        break;
                    case "1":
                        // 相互关注
                        // del
                        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                            @Override
                            public void onLeftClick(String name) {
                                // Removing a follow from a mutual pair leaves only the other
                                // user's follow, so the label returns to "+已关注您".
                                doAttention("1", helper, dataBean, mTvUserFans, "+已关注您");
                            }

                            @Override
                            public void onRightClick(String name) {

                            }
                        });

                        customDialog.show();
                        break;
                }
            }
        });
    }

    /**
     * 取消或者关注
     *
     * @param type 当前关注状态 -1:未关注 0:已关注 1:相互关注 2:已关注您
     */
    final void doAttention(String type, ContentDetailLikeIndexVH helper, LikeItemBean dataBean,
                           TextView mTvUserFans, String btnTextString) {
        // Either "-1" or "2" (the viewer does not follow yet) means add; every other type,
        // including unexpected ones, means del.
        String op = ("-1".equals(type) || "2".equals(type)) ? "add" : "del";
        Map<String, String> map = new HashMap<>();
        String token = "";
        map.put("token", token);
        map.put("op", op);
        // fuid is the row's user, not the viewer.
        map.put("fuid", dataBean.getUid());
        ApiEngine.getInstance().getApiService().getUserStatus(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {

                    @Override
                    public void onSuccess(AttentionStatusBean resultBean) {
                        // The button, the count and the item change only when errnum is "E00000".
                        // Any other code leaves them untouched, but its errmsg is still shown as a
                        // toast.
                        if ("E00000".equals(resultBean.getErrnum())) {
                            //改变按钮样式
                            helper.mBtnUserAttention.setText(btnTextString);

                            if ("-1".equals(type) || "2".equals(type)) {
                                //已关注
                                helper.mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                                helper.mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                                //关注人数加1
                                int startFans = Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]);
                                mTvUserFans.setText("粉丝 " + (startFans + 1));
                            } else {
                                helper.mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
                                helper.mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                                //关注人数减1
                                int startFans = Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]);
                                // The removal branch subtracts one the same way, so "粉丝 12"
                                // becomes "粉丝 11". There is no lower bound, and the item's like
                                // count is not changed, so a rebind shows getLikeNum again.
                                mTvUserFans.setText("粉丝 " + (startFans - 1));
                            }

                            //修改本地数据
                            switch (type) {
                                case "-1":
                                    // 未关注
                                    dataBean.setMutual("0");
                                    break;
                                case "0":
                                    //已关注
                                    dataBean.setMutual("-1");
                                    break;
                                case "2":
                                    // 已关注您
                                    dataBean.setMutual("1");
                                    break;
                                case "1":
                                    // 相互关注
                                    dataBean.setMutual("2");
                                    break;
                            }
                        }
                        // This toast runs for every successful response, whether or not the error
                        // code matched.
                        ToastUtilNew.showTextToast(mContext, resultBean.getErrmsg());
                    }

                    // A failed request changes neither the button, the count nor the item, and
                    // shows nothing from here.
                    @Override
                    public void onFailure(String message) {

                    }
                });

    }

}
