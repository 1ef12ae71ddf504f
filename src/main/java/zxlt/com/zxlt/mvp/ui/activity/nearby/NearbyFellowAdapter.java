/*
 * Fills each row of a nearby-residents list and drives its follow button. fillData shows avatar,
 * sex icon, distance, name, fan count and last visit, then styles the button from the row's mutual
 * string. A click needs a stored uId, otherwise it opens login. It refuses a self-follow, asks
 * before unfollowing from states 0 and 1, and follows at once from -1 and 2. On a success code,
 * doAttention restyles the button, moves the shown fan count by one and writes the new mutual
 * state back onto the bean, so later binds and clicks see it.
 */
package zxlt.com.zxlt.mvp.ui.activity.nearby;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/**
 * <p>描述：同小区人Adapter</p>
 */
public class NearbyFellowAdapter extends BGARecyclerViewAdapter<NearbyFellowBean.DataBean> {

    /**
     * Every row inflates item_nearby_fellow; the RecyclerView is passed on to the base adapter.
     */
    public NearbyFellowAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_nearby_fellow);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int i, final NearbyFellowBean.DataBean dataBean) {
        ImageView icon = helper.getImageView(R.id.iv_head_item_nearby_fellow);
        // The avatar is cropped to a circle, shows default_tx while loading or on error, and is
        // kept out of the disk cache.
        RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.default_tx).error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(dataBean.getAvatar()).apply(options).into(icon);
        ImageView ivSex = helper.getImageView(R.id.iv_sex_item_nearby_fellow);
        // Any sex value other than 男 gets the woman icon.
        ivSex.setImageResource(dataBean.getSex().equals("男") ? R.drawable.man : R.drawable.woman);
        helper.setText(R.id.tv_distance_item_nearby_fellow, dataBean.getDistance());
        helper.setText(R.id.tv_name_item_nearby_fellow, dataBean.getUsername());
        final TextView tvFans = helper.getTextView(R.id.tv_fans_item_nearby_fellow);
        // Written as 粉丝, a space, then the number; doAttention parses this text back, so the
        // format must stay the same.
        helper.setText(R.id.tv_fans_item_nearby_fellow, "粉丝 " + dataBean.getFan_num());
        helper.setText(R.id.tv_date_item_nearby_fellow, dataBean.getDateline() + "来过");
        final Button view = (Button) helper.getView(R.id.bt_follow_item_nearby_fellow);
        // States you follow (0, 1) get the orange border and the others get blue; -1 and any
        // unknown value fall to the default +关注 look.
        switch (dataBean.getMutual()) { //-1：未关注 0：已关注 1：相互关注 2：已关注您
        case "0":
            view.setText("已关注");
            view.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
            view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
            break;
        case "1":
            view.setText("相互关注");
            view.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
            view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
            break;
        case "2":
            view.setText("+已关注您");
            view.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
            view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
            break;
        default:
            //未关注
            view.setText("+关注");
            view.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
            view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
            break;
        }
        view.setOnClickListener(view1 -> {
            // An empty or missing uId means not logged in, and the click then only opens
            // LoginActivity.
            String uId = SharedPrefsUtil.getStringPreference(mContext, "uId");
            if (TextUtils.isEmpty(uId)) {
                //先登录
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);

            } else {
                // Comparing the row's uid with the stored uId stops a self-follow before any
                // dialog or request.
                if (dataBean.getUid().equals(uId)) {
                    ToastUtilNew.showTextToast(mContext, "不能关注自己");
                    return;
                }
                // A confirmation dialog is built on every click but shown only for the unfollow
                // cases 0 and 1.
                final JavaBean javaBean = new JavaBean("", "是否取消关注", "确定", "取消");
                CustomDialog dialog = new CustomDialog(mContext, javaBean);
                switch (dataBean.getMutual()) { //-1：未关注 0：已关注 1：相互关注 2：已关注您
                case "0":
                    dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                        @Override
                        public void onLeftClick(String msg) {
                            // onLeftClick runs the unfollow from state 0, and the button reads +关注
                            // on success; onRightClick changes nothing.
                            doAttention("0", dataBean, view, tvFans, "+关注");
                        }

                        @Override
                        public void onRightClick(String msg) {

                        }
                    });
                    dialog.show();
                    break;
                case "1":
                    dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                        @Override
                        public void onLeftClick(String msg) {
                            // Unfollowing a mutual follow leaves the other side still following
                            // you, so the button shows +已关注您 on success.
                            doAttention("1", dataBean, view, tvFans, "+已关注您");
                        }

                        @Override
                        public void onRightClick(String msg) {

                        }
                    });
                    dialog.show();
                    break;
                case "2":
                    // Following someone who already follows you needs no confirmation and turns
                    // the row into 相互关注.
                    doAttention("2", dataBean, view, tvFans, "相互关注");
                    break;
                case "-1":
                    doAttention("-1", dataBean, view, tvFans, "已关注");
                    break;
                // Any mutual value other than -1, 0, 1 or 2 makes the click do nothing.
                default:
                }
            }
        });
    }

    /**
     * 关注或取消关注，成功后更新按钮、粉丝数和关注状态
     */
    final void doAttention(String type, NearbyFellowBean.DataBean dataBean, Button mBtnUserAttention, TextView mTvUserFans, String btnTextString) {
        // Type -1 or 2 means the row is not followed yet, so op is add; 0, 1 and anything else
        // send del.
        String op;
        if ("-1".equals(type) || "2".equals(type)) {
            op = "add";
        } else {
            op = "del";
        }
        //调用关注接口
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        params.put("op", op);
        // fuid is the person on the row being followed or unfollowed.
        params.put("fuid", dataBean.getUid());
        ApiEngine.getInstance().getApiService().getUserStatus(params)
            .compose(RxTransformer.transform())
            .subscribe(new BaseObserver<AttentionStatusBean>() {
                @Override
                public void onSuccess(AttentionStatusBean successBean) {
                    // Only the E00000 errnum changes the view and the bean; any other reply just
                    // shows its message.
                    if ("E00000".equals(successBean.getErrnum())) {
                        mBtnUserAttention.setText(btnTextString);
                        if ("-1".equals(type) || "2".equals(type)) {
                            mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                            mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                            // The count is read back from the view: 粉丝 12 splits into 粉丝 and 12
                            // and becomes 粉丝 13. Text that is not an integer would throw
                            // NumberFormatException here.
                            mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) + 1));
                        } else {
                            mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
                            mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                            mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) - 1));
                        }
                        // Stores the state after the request so the next click picks the right
                        // action. For example, type 1 (mutual) becomes 2 after an unfollow, and
                        // type 2 becomes 1 after a follow.
                        switch (type) { //关注状态，-1:未关注，0：已关注，1；相互关注，2；被关注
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
                        default:
                            break;
                        }
                    }
                    // The server's errmsg is shown as a toast on every reply, whether or not the
                    // code is a success.
                    ToastUtilNew.showTextToast(mContext, successBean.getErrmsg());
                }

                // A failed request leaves the button, the count and the state untouched and shows
                // no message.
                @Override
                public void onFailure(String msg) {

                }
            });
    }
}
