/*
 * Binds yellow-page merchant entries into RecyclerView rows showing the name, fan count, distance,
 * address, an optional badge and a follow button whose label comes from the model's mutual status
 * string. Each row also holds a nested grid of child items that open a merchant detail screen, and
 * a phone icon that dials the merchant. Tapping follow first reads the stored uId and sends the
 * user to login when it is empty. Following oneself is refused, and a confirm dialog is shown
 * before an unfollow. doAttention then posts an add or del request and, when it succeeds, updates
 * the fan count text and writes the new status back into the model.
 */
package zxlt.com.zxlt.mvp.ui.fragment.yellowpage.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.YellowPageBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;

/**
 * Rows are recycled, so fillData rebinds every view and listener on each call, and each listener
 * captures that call's model, position and TextViews.
 */
public class YellowPageAdapter extends BGARecyclerViewAdapter<YellowPageBean.DataBean> {
    /**
     * 构造函数
     *
     * @param recyclerView 列表控件
     */

    public YellowPageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_yellow_page);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holderHelper, int position, YellowPageBean.DataBean model) {
        holderHelper.setText(R.id.tv_name_item_yellow_page, model.getUsername());

        // The fan text is the prefix followed by two spaces and the count; doAttention splits on
        // those two spaces to recover the number, so this format must stay in step with it.
        TextView tvFans = holderHelper.getTextView(R.id.tv_fans_item_yellow_page);
        tvFans.setText("粉丝  " + model.getFan());
        TextView tvAttention = holderHelper.getTextView(R.id.tv_attention_item_yellow_page);

        // Status values handled here are "0" followed, "1" mutual, "2" followed by them and "-1"
        // none; any other value leaves the label and colour as the recycled view last had them.
        String mutual = model.getMutual();
        holderHelper.setText(R.id.tv_distance_item_yellow_page, model.getDistance());
        // Both branches set visibility because a recycled row may still carry the previous item's
        // badge state.
        if (model.getGrouptitle().contains("V商家")) {
            holderHelper.setVisibility(R.id.iv_grade_item_yellow_page, View.VISIBLE);
        } else {
            holderHelper.setVisibility(R.id.iv_grade_item_yellow_page, View.GONE);
        }
        switch (mutual) {
            case "0":
                tvAttention.setText("已关注");
                tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9605));
                break;
            case "1":
                tvAttention.setText("相互关注");
                tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9605));
                break;
            case "2":
                tvAttention.setText("+已关注您");
                tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.zx_blue_title_color));
                break;
            case "-1":
                tvAttention.setText("+关注");
                tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.zx_blue_title_color));
                break;
            default:
                break;
        }
        // StringUtils.isEmpty treats null as empty, so a missing address also gets the placeholder
        // text.
        if (StringUtils.isEmpty(model.getAddress())) {
            holderHelper.setText(R.id.tv_address_item_yellow_page, "地址暂未填写");
        } else {
            holderHelper.setText(R.id.tv_address_item_yellow_page, "地址：" +
                    model.getAddress());
        }
        // Any exception thrown while dialling is printed and swallowed, so a bad phone value
        // cannot crash the list.
        holderHelper.getImageView(R.id.iv_phone_item_yellow_page).setOnClickListener(v -> {
            try {
                PhoneUtils.dial(model.getPhone());
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        NoSlidingGridView gridView = (NoSlidingGridView) holderHelper.getView(R.id.gridView_item_yellow_page);
        // A fresh grid adapter is made on every bind and filled with this model's child list.
        YellowGridviewAdapter adapter = new YellowGridviewAdapter(mContext);
        gridView.setAdapter(adapter);
        adapter.setData(model.getChild());
        // The tid is looked up in the grid adapter's data at click time, using the clicked grid
        // position rather than the outer row position.
        gridView.setOnItemClickListener((parent, view, position1, id) ->
                MerchantDetailActivity.start(
                        mContext,
                        adapter.getData().get(position1).getTid(),
                        UidUtils.getUid(), "", "", false
                ));

        tvAttention.setOnClickListener(v -> {
            // The login check reads the preference when tapped, not when bound, so logging in
            // later takes effect without a rebind.
            String uid = SharedPrefsUtil.getStringPreference(mContext, "uId");
            if (TextUtils.isEmpty(uid)) {
                ActivityUtils.startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            JavaBean bean = new JavaBean("", "是否取消关注", "确定", "取消");
            CustomDialog cdialog = new CustomDialog(mContext, bean);
            // Comparing the stored uid with the model's uid stops a user from following their own
            // entry.
            if (!uid.equals(model.getUid())) {
                // The status is read again from the model instead of reusing the bound value,
                // because doAttention rewrites it after each success and the next tap must see the
                // new state.
                String mutual1 = model.getMutual();
                switch (mutual1) {
                    // 已关注：确认后取消关注
                    case "0":
                        cdialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                            @Override
                            public void onLeftClick(String name) {
                                // Only the left button, labelled as the confirm choice, triggers
                                // the unfollow; the right button just closes the dialog.
                                doAttention("0", tvAttention, tvFans, model, position);
                            }

                            @Override
                            public void onRightClick(String name) {

                            }
                        });
                        cdialog.show();
                        break;
                    // 相互关注：确认后取消关注
                    case "1":
                        cdialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                            @Override
                            public void onLeftClick(String name) {
                                doAttention("1", tvAttention, tvFans, model, position);
                            }

                            @Override
                            public void onRightClick(String name) {

                            }
                        });
                        cdialog.show();
                        break;
                    case "2":
                        // Adding a follow needs no confirmation, so "2" and "-1" call doAttention
                        // directly.
                        doAttention("2", tvAttention, tvFans, model, position);
                        break;
                    case "-1":
                        doAttention("-1", tvAttention, tvFans, model, position);
                        break;
                    default:
                        break;
                }
            } else {
                ToastUtilNew.showTextToast(
                        mContext,
                        "不能关注自己"
                );
            }

        });


    }

    /**
     * @param op             当前关注状态："-1"、"2" 添加关注，"0"、"1" 取消关注
     * @param tvAttention    关注按钮
     * @param tvFans         粉丝数量
     * @param YellowPageBean 商家数据
     * @param position       位置
     */
    final void doAttention(String op, TextView tvAttention, TextView tvFans, YellowPageBean.DataBean YellowPageBean, int position) {
        // The request type is derived from the current status: "-1" and "2" map to add, and every
        // other op maps to del.
        String type;
        // 添加关注
        if ("-1".equals(op) || "2".equals(op)) {
            type = "add";
        } else {
            type = "del";
        }
        Map<String, String> sMap = new HashMap<>();
        sMap.put("token", "");
        sMap.put("op", type);
        sMap.put("fuid", YellowPageBean.getUid());
        // RxTransformer is composed in before subscribing, and the observer callbacks write
        // straight into the row's TextViews.
        ApiEngine.getInstance().getApiService().getUserStatus(sMap)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean baseBean) {
                        // The count, label and model are changed only when errnum equals "E00000";
                        // otherwise the row stays as it was.
                        if ("E00000".equals(baseBean.getErrnum())) {
                            if("-1".equals(op)||"2".equals(op)){
                                // Example: "粉丝  12" splits into "粉丝" and "12", giving 13 after an
                                // add; a del on the same text gives 11.
                                tvFans.setText("粉丝  " + (Integer.parseInt(tvFans.getText().toString().trim().split("  ")[1]) + 1));
                            }else {
                                tvFans.setText("粉丝  " + (Integer.parseInt(tvFans.getText().toString().trim().split("  ")[1]) - 1));
                            }

                            // The model's status moves from "0" to "-1", from "-1" to "0", from
                            // "1" to "2" and from "2" to "1", so a later tap takes the opposite
                            // request.
                            switch (op) {
                                case "0":
                                    tvAttention.setText("+关注");
                                    tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.zx_blue_title_color));
                                    YellowPageBean.setMutual("-1");
                                    break;
                                case "-1":
                                    tvAttention.setText("已关注");
                                    tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9605));
                                    YellowPageBean.setMutual("0");
                                    break;
                                case "1":
                                    tvAttention.setText("+已关注您");
                                    tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.zx_blue_title_color));
                                    YellowPageBean.setMutual("2");
                                    break;
                                case "2":
                                    tvAttention.setText("互相关注");
                                    tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9605));
                                    YellowPageBean.setMutual("1");
                                    break;
                                default:
                                    break;
                            }
                            Log.i("YellowPageAdapter", "onSuccess: " + YellowPageBean.getMutual());
                        }
                        // The server message is toasted for every response that reaches onSuccess,
                        // whether or not errnum matched.
                        ToastUtilNew.showTextToast(
                                mContext,
                                baseBean.getErrmsg()
                        );

                    }

                    // A failed request leaves the label, the fan count and the model unchanged.
                    @Override
                    public void onFailure(String errorMsg) {

                    }
                });
    }
}
