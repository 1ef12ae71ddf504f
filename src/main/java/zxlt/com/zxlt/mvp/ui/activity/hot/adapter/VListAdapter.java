/*
 * Binds V-list ranking rows and lets the user follow or unfollow each listed user from the row.
 * fillData sets avatar, name, fan count, level icons, a medal image for the top three or a rank
 * number below them, and a follow button styled by the model's mutual code. A button tap checks
 * the saved login id, then either asks for confirmation and unfollows or follows at once, both
 * through doAttention. doAttention calls the attention API and, on success, restyles the button,
 * adjusts the shown fan count and writes the new mutual code back into the model, so later taps
 * and rebinds see the new state.
 */
package zxlt.com.zxlt.mvp.ui.activity.hot.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.hot.bean.VListBean;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.LevelIconUtils;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/**
 * <p>
 *     V榜列表适配器
 * </p>
 */
public class VListAdapter extends BGARecyclerViewAdapter<VListBean.DataBean> {

    public VListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_v_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final VListBean.DataBean model) {
        // 设置用户头像
        ImageView civ_avatar = helper.getImageView(R.id.iv_head_detail_activity);
        GlideLoadPictureUtils.loadUserHead(mContext, model.getAvatar(), civ_avatar);
        // 设置用户名字
        helper.setText(R.id.tv_username_detail_activity, model.getUsername());
        //设置粉丝数
        helper.setText(R.id.tv_fans_detail_activity, "粉丝 " + model.getFanNum());
        //设置等级图标
        TextView tv_level = helper.getTextView(R.id.tv_grade_detail_activity);
        ImageView iv_head_level = helper.getImageView(R.id.iv_head_grade_detail_activity);
        ImageView iv_vip = helper.getImageView(R.id.iv_username_grade_detail_activity);
        LevelIconUtils.initIcon(model.getUid(), model.getGrouptitle(), tv_level, iv_vip, iv_head_level);
        //设置排行榜
        ImageView iv_rank = helper.getImageView(R.id.iv_rank_v_list);
        TextView tv_rank = helper.getTextView(R.id.tv_rank_v_list);
        // Positions 0, 1 and 2 show medal images and hide the number; later positions do the
        // reverse. Every branch sets both visibilities because rows are recycled.
        switch (position) {
            case 0:
                iv_rank.setVisibility(View.VISIBLE);
                iv_rank.setImageResource(R.mipmap.ic_v_list_one);
                tv_rank.setVisibility(View.GONE);
                break;
            case 1:
                iv_rank.setVisibility(View.VISIBLE);
                iv_rank.setImageResource(R.mipmap.ic_v_list_two);
                tv_rank.setVisibility(View.GONE);
                break;
            case 2:
                iv_rank.setVisibility(View.VISIBLE);
                iv_rank.setImageResource(R.mipmap.ic_v_list_three);
                tv_rank.setVisibility(View.GONE);
                break;
            default:
                iv_rank.setVisibility(View.GONE);
                tv_rank.setVisibility(View.VISIBLE);
                break;
        }
        // The number is set in every case, even while it is hidden; position 3 reads "4".
        tv_rank.setText((position + 1) + "");

        // 设置关注按钮的不同状态
        Button bt_attention_state = (Button) helper.getView(R.id.bt_attention_detail_activity);
        // A uid of "0" gets no follow button; the click listener is still attached below, but a
        // GONE button receives no taps.
        if ("0".equals(model.getUid())) {
            bt_attention_state.setVisibility(View.GONE);
        } else {
            bt_attention_state.setVisibility(View.VISIBLE);
            // Mutual codes as drawn: "0" followed, "1" mutual, "2" the other user follows you; any
            // other value, "-1" included, is drawn as not followed. Orange styling marks a follow
            // in place, blue marks a follow offer.
            switch (model.getMutual()) {
                case "0": {       // 已关注
                    bt_attention_state.setText("已关注");
                    bt_attention_state.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                    bt_attention_state.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                    break;
                }
                case "1": {       // 相互关注
                    bt_attention_state.setText("相互关注");
                    bt_attention_state.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                    bt_attention_state.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                    break;
                }
                case "2": {       // 对方已关注自己
                    bt_attention_state.setText("+已关注您");
                    bt_attention_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
                    bt_attention_state.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                    break;
                }
                default: {        // 未关注
                    bt_attention_state.setText("+关注");
                    bt_attention_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
                    bt_attention_state.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                    break;
                }
            }
        }

        // The fan-count view is captured so doAttention can edit its text in place after a follow
        // change.
        TextView mTvUserFans = helper.getTextView(R.id.tv_fans_detail_activity);
        // 关注 / 取消关注
        bt_attention_state.setOnClickListener(v -> {
            Button mBtAttention = bt_attention_state;
            // The logged-in user's id is read from shared preferences under uId; a null or empty
            // id sends the user to LoginActivity instead of calling the API.
            String myId = SharedPrefsUtil.getStringPreference(mContext, "uId");
            if (TextUtils.isEmpty(myId)) {
                ActivityUtils.startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                // Following yourself is refused locally with a toast, before any request is made.
                if (model.getUid().equals(myId)) {
                    ToastUtilNew.showTextToast(mContext, "不能关注自己");
                } else {
                    // 自定义一个提示框
                    JavaBean bean = new JavaBean("", "是否取消关注", "确定", "取消");
                    CustomDialog dialog = new CustomDialog(mContext, bean);
                    // Only "0", "1", "2" and "-1" have branches, so any other mutual code makes
                    // the tap do nothing. The op passed on is the current code, and the last
                    // argument is the text the button takes if the call succeeds.
                    switch (model.getMutual()) {
                        case "0": {//已关注，确认后取消关注
                            dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                @Override
                                public void onLeftClick(String msg) {
                                    // The left-button callback unfollows, and "0" turns into "+关注"
                                    // on success; the right callback does nothing here.
                                    doAttention(mContext, "0", model, mBtAttention, mTvUserFans, "+关注");
                                }

                                @Override
                                public void onRightClick(String msg) {
                                }
                            });
                            dialog.show();
                            break;
                        }
                        case "1": {//相互关注，确认后取消关注
                            dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                @Override
                                public void onLeftClick(String msg) {
                                    // Unfollowing a mutual follow leaves the other user's follow
                                    // in place, so the label becomes "+已关注您".
                                    doAttention(mContext, "1", model, mBtAttention, mTvUserFans, "+已关注您");
                                }

                                @Override
                                public void onRightClick(String msg) {
                                }
                            });
                            dialog.show();
                            break;
                        }
                        case "2": {//他关注自己
                            // Following back someone who already follows you makes the pair
                            // mutual, so no confirmation is asked.
                            doAttention(mContext, "2", model, mBtAttention, mTvUserFans, "相互关注");
                            break;
                        }
                        case "-1": {//未关注
                            doAttention(mContext, "-1", model, mBtAttention, mTvUserFans, "已关注");
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps the current mutual code to an API op: "-1" and "2" mean the user is not following yet,
     * so they send add, while "0" and "1" send del. The request also carries the target's uid as
     * fuid.
     */
    final void doAttention(Context finalMContext1, String op, VListBean.DataBean model,
                           Button mBtAttention, TextView mTvUserFans, String attention) {
        String mOperator;
        if ("-1".equals(op) || "2".equals(op)) {
            mOperator = "add";
        } else {
            mOperator = "del";
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        params.put("op", mOperator);
        params.put("fuid", model.getUid());
        // The response arrives in the BaseObserver callbacks below; onFailure is empty, so a
        // failed request leaves the button, the fan count and the model as they were.
        ApiEngine.getInstance().getApiService().getUserStatus(params)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        // Only errnum E00000 changes the button, the fan count and the model; the
                        // server's message is toasted whatever the errnum.
                        if ("E00000".equals(bean.getErrnum())) {
                            mBtAttention.setText(attention);
                            if ("-1".equals(op) || "2".equals(op)) {
                                mBtAttention.setTextColor(ContextCompat.getColor(finalMContext1, R.color.text_new_select));
                                mBtAttention.setBackground(ContextCompat.getDrawable(finalMContext1, R.drawable.border_bg_ff6600_5dp));
                                // The fan count is read back from the view's own text: "粉丝 12"
                                // splits on the space, the second part parses to 12 and becomes 13
                                // after a follow. This needs the text to keep the single-space
                                // format that fillData sets.
                                mTvUserFans.setText("粉丝 " +
                                        (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) + 1));
                            } else {
                                mBtAttention.setTextColor(ContextCompat.getColor(finalMContext1, R.color.color_17acf6));
                                mBtAttention.setBackground(ContextCompat.getDrawable(finalMContext1, R.drawable.border_bg_17acf6_5dp));
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) - 1));
                            }
                            // 更新本地的关注状态
                            switch (op) {
                                // Writes the new state back so the next tap and any rebind take
                                // the right branch: following from "-1" gives "0", unfollowing "0"
                                // gives "-1", unfollowing "1" gives "2", and following back "2"
                                // gives "1". The row is not rebound here, so the button text set
                                // above and this model state must agree.
                                case "-1":
                                    model.setMutual("0");
                                    break;
                                case "0":
                                    model.setMutual("-1");
                                    break;
                                case "1":
                                    model.setMutual("2");
                                    break;
                                case "2":
                                    model.setMutual("1");
                                    break;
                            }
                        }
                        ToastUtilNew.showTextToast(finalMContext1, bean.getErrmsg());
                    }

                    @Override
                    public void onFailure(String errorInfo) {
                    }
                });
    }
}
