/*
 * Renders one visitor row per item (round avatar, name, fan count, visit time) plus a follow
 * button whose label and colours follow the item's mutual code, and lets the user change the
 * follow relation from that button. A click checks for a stored login id, then uses the current
 * mutual code to follow directly, to ask for confirmation before unfollowing, or to do nothing.
 * doAttention sends the add or del request. On success code E00000 it updates the button, adjusts
 * the fan count shown in the row and rewrites the item's mutual code, so a later bind or click
 * sees the new state.
 */
package zxlt.com.zxlt.mvp.ui.activity.personalspace.visitor;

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
import zxlt.com.zxlt.mvp.ui.activity.merchant.bean.VisitorBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/**
 * 访客列表适配器
 */


public class VisitorAdapter extends BGARecyclerViewAdapter<VisitorBean.DataBean.VisitBean> {

    public VisitorAdapter(RecyclerView recyclerView) {
        // Each row is inflated from item_visitor, and the RecyclerView is handed to the base
        // adapter.
        super(recyclerView, R.layout.item_visitor);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final VisitorBean.DataBean.VisitBean item) {
        ImageView imageView = helper.getImageView(R.id.iv_head_item_visitor);
        // Disk caching is off, so the avatar is loaded again instead of read from Glide's disk
        // cache; the default avatar shows while loading and on error.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext)
                .load(item.getAvatar())
                .apply(options)
                .into(imageView);
        helper.setText(R.id.tv_name_item_visitor,item.getVusername());
        // Kept so doAttention can change the count in place; the text has the form label, one
        // space, number, which doAttention relies on when parsing it back.
        final TextView tvFans = helper.getTextView(R.id.tv_fans_item_visitor);
        helper.setText(R.id.tv_fans_item_visitor,"粉丝 "+item.getFans());
        helper.setText(R.id.tv_date_item_visitor,item.getDateline());
        final Button mBtnUserAttention = helper.getView(R.id.bt_follow_item_visitor);
        // Mutual codes: "0" shows following, "1" mutual following and "2" that the visitor follows
        // you. "-1" and any other value fall to the plain follow label. The orange style marks a
        // follow you already hold, the blue one a follow you can add.
        switch (item.getMutual()) {
            case "0":
                mBtnUserAttention.setText("已关注");
                mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                break;
            case "1":
                mBtnUserAttention.setText("相互关注");
                mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                break;
            case "2":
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
        // The listener reads the item's mutual code at click time, not at bind time, so it acts on
        // whatever doAttention last wrote into the item.
        mBtnUserAttention.setOnClickListener(v -> {
            String uId = SharedPrefsUtil.getStringPreference(mContext, "uId");
            // With no stored uId the user is sent to login and no request is made.
            if (TextUtils.isEmpty(uId)) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }else{
                // Following yourself is refused with a toast before any dialog or request.
                if (item.getVuid().equals(uId)){
                    ToastUtilNew.showTextToast(mContext,"不能关注自己");
                    return;
                }
                // The dialog is built on every click but shown only in the two unfollow cases.
                JavaBean javaBean = new JavaBean("", "是否取消关注", "确定", "取消");
                CustomDialog mBottomButtons = new CustomDialog(mContext, javaBean);
                String mutual = item.getMutual();
                // Each case passes the label the button should get after success. "2" follows back
                // and becomes mutual, "0" and "1" unfollow after confirmation, and "-1" follows. A
                // code outside these four does nothing on click.
                switch (mutual) {
                case "2":
                    doAttention("2", item, mBtnUserAttention, tvFans, "相互关注");
                    break;
                case "0":
                    // Only onLeftClick sends the unfollow; onRightClick sends no request.
                    mBottomButtons.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                        @Override
                        public void onLeftClick(String content) {
                            doAttention("0", item, mBtnUserAttention, tvFans, "+关注");
                        }

                        @Override
                        public void onRightClick(String content) {
                        }
                    });
                    mBottomButtons.show();
                    break;
                case "1":
                    mBottomButtons.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                        @Override
                        public void onLeftClick(String content) {
                            doAttention("1", item, mBtnUserAttention, tvFans, "+已关注您");
                        }

                        @Override
                        public void onRightClick(String content) {

                        }
                    });
                    mBottomButtons.show();
                    break;
                case "-1":
                    doAttention("-1", item, mBtnUserAttention, tvFans, "已关注");
                    break;
            }
            }
        });
    }

    /**
     * 新关注 op=add  type
     * 取消关注 op=del  type
     * @param type 状态
     * @param item 当前item
     * @param mBtnUserAttention 按钮
     * @param mTvUserFans 粉丝数
     * @param btnTextString 按钮文字
     */
    final void doAttention(final String type, final VisitorBean.DataBean.VisitBean item, final Button mBtnUserAttention, final TextView mTvUserFans, final String btnTextString) {
        String op;
        // "-1" (no relation) and "2" (the visitor follows you) add a follow, while "0" and "1"
        // remove one.
        if("-1".equals(type)||"2".equals(type)){
            op = "add";
        }else{
            op = "del";
        }
        // The request carries the operation and the visitor's id as fuid.
        Map<String, String> map = new HashMap<>();
        map.put("token","");
        map.put("op", op);
        map.put("fuid",item.getVuid());
        ApiEngine.getInstance().getApiService().getUserStatus(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        // The button and the item change only on E00000; any other code leaves
                        // them as they were, and the server message is toasted in both cases.
                        if("E00000".equals(bean.getErrnum())){
                            mBtnUserAttention.setText(btnTextString);
                            if ("-1".equals(type)||"2".equals(type)){
                                mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                                mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                                // The count is parsed back from the row text: "粉丝 12" splits on
                                // the space to "12", giving "粉丝 13" after a follow or "粉丝 11"
                                // after an unfollow.
                                mTvUserFans.setText("粉丝 "+(Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1])+1));
                            }else{
                                mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
                                mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                                mTvUserFans.setText("粉丝 "+(Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1])-1));
                            }
                            // Each code moves to its counterpart: -1 to 0 and 0 to -1 when you
                            // follow or unfollow with no follow back, and 2 to 1 and 1 to 2 when
                            // the visitor follows you.
                            switch (type) {
                                case "-1":
                                    item.setMutual("0");
                                    break;
                                case "0":
                                    item.setMutual("-1");
                                    break;
                                case "1":
                                    item.setMutual("2");
                                    break;
                                case "2":
                                    item.setMutual("1");
                                    break;
                            }
                        }
                        ToastUtilNew.showTextToast(mContext,bean.getErrmsg());
                    }

                    // A failed request changes nothing and shows no message.
                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

}
