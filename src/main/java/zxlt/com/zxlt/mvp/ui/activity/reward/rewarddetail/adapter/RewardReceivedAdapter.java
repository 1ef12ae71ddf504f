/*
 * Binds each grabbed-order entry of a reward's detail to one list row, filling in the status
 * button, the taker's order counts and ratings, the user header with its rank badge, the message
 * with emoji spans, an image grid and the edit and private-message actions. The tid given to the
 * constructor is shared by all rows and is sent with the selection request. Tapping a status of
 * "1" opens a confirm dialog, and confirming posts a signed transaction. The listed success codes
 * then post an EventRewardDetailRefresh over EventBus so a subscriber can reload the detail. Rows
 * are reused by the base adapter, so fillData sets visibility again on each path rather than
 * relying on defaults.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.event.EventRewardDetailRefresh;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.message.friendmsg.FriendMsgActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardDetailBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail.PersonalDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.takeorder.TakeOrderActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

/**
 * Rows are filled from RewardDetailBean.DataBean.GrabOrderBean.ListBean items using the
 * item_reward_detail_received layout.
 */
public class RewardReceivedAdapter extends BGAAdapterViewAdapter<RewardDetailBean.DataBean.GrabOrderBean.ListBean> {
    /**
     * Id of the reward whose takers are listed, set once in the constructor and sent as the "tid"
     * field when a taker is selected.
     */
    String tid;

    public RewardReceivedAdapter(Context context,String tid) {
        super(context, R.layout.item_reward_detail_received);
        this.tid = tid;
    }

    /**
     * Called by the base adapter for each visible row, and again when a reused view is bound to
     * another bean, so every listener and visibility set here replaces the one from the previous
     * bean. The captured bean is final, so the click handlers act on the entry bound at fill time.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final RewardDetailBean.DataBean.GrabOrderBean.ListBean bean) {
        SuperTextView tv_status = (SuperTextView) helper.getView(R.id.tv_status_item_reward_detail_received);
        /*
         * 0，初始状态
         * 1，选中
         * 2，进行中
         * 3，待结算
         * 4，已结算
         */
        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs at click time, so only rows whose status is "1" open the dialog,
                // and taps on other states do nothing.
                if ("1".equals(bean.getShow_status())){
                    JavaBean javaBean = new JavaBean("是否选中接单者","","确认","取消");
                    CustomDialog customDialog = new CustomDialog(mContext,javaBean);
                    customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                        @Override
                        public void onLeftClick(String code) {
                            // The left button confirms. It builds the request map: tid, oid, the
                            // expiry string and a token made by encrypting oid followed by that
                            // expiry string.
                            long timeStamp = System.currentTimeMillis();
                            String expre = timeStamp+"";
                            // Dropping the last three digits of the millisecond timestamp turns it
                            // into whole seconds, for example "1234567890123" becomes
                            // "1234567890". The same expreTime string is used in both the token
                            // and the "expre" field, so the two always agree.
                            String expreTime = expre.substring(0, expre.length() - 3);
                            String encrypt = AesEncryptionUtil.encrypt(bean.getOid() + expreTime);
                            Map<String, String> taskOrderMap = new HashMap<>();
                            taskOrderMap.put("tid", tid);
                            taskOrderMap.put("oid", bean.getOid());
                            taskOrderMap.put("expre", expreTime);
                            taskOrderMap.put("token", encrypt);
                            // The response is handled through RxTransformer and BaseObserver, and
                            // both the success path and the failure path end in a short toast.
                            ApiEngine.getInstance().getApiService().postRewardTransaction(taskOrderMap)
                                    .compose(RxTransformer.<BaseResponse>transform())
                                    .subscribe(new BaseObserver<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse baseResponse) {
                                            // Only errnum "E00000" or "E10000" triggers the
                                            // refresh event. The server's errmsg is toasted
                                            // whatever the code, so a rejected request still shows
                                            // its message.
                                            if ("E00000".equals(baseResponse.getErrnum()) || "E10000".equals(baseResponse.getErrnum())) {
                                                //刷新悬赏详情
                                                EventBus.getDefault().post(new EventRewardDetailRefresh());
                                            }
                                            ToastUtils.showShort(baseResponse.getErrmsg());
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                            ToastUtils.showShort(message);
                                        }
                                    });
                        }

                        // The right button only dismisses; it sends no request.
                        @Override
                        public void onRightClick(String code) {

                        }
                    });
                    customDialog.show();
                }
            }
        });
        // A null show_status would make the string switch throw NullPointerException, so each bean
        // needs a non-null value here.
        String show_status = bean.getShow_status();
        // Visibility is restored before the switch because a reused row may have been hidden by an
        // earlier "0" bean. Only case "0" hides the button.
        tv_status.setVisibility(View.VISIBLE);
        // Cases "2" to "4" paint the button with the gray shader and text colors. Case "1" and the
        // default change only the text or nothing, keeping whatever colors the view already
        // carries.
        switch (show_status){
            case "0":
                tv_status.setVisibility(View.GONE);
                break;
            case "1":
                tv_status.setText("选中");
                break;
            case "2":
                tv_status.setText("进行中");
                tv_status.setShaderStartColor(ContextCompat.getColor(mContext, R.color.color_e5e5e5));
                tv_status.setShaderEndColor(ContextCompat.getColor(mContext, R.color.color_e5e5e5));
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.zx_gray_button_color));
                break;
            case "3":
                tv_status.setText("待结算");
                tv_status.setShaderStartColor(ContextCompat.getColor(mContext, R.color.color_e5e5e5));
                tv_status.setShaderEndColor(ContextCompat.getColor(mContext, R.color.color_e5e5e5));
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.zx_gray_button_color));
                break;
            case "4":
                tv_status.setText("已结算");
                tv_status.setShaderStartColor(ContextCompat.getColor(mContext, R.color.color_e5e5e5));
                tv_status.setShaderEndColor(ContextCompat.getColor(mContext, R.color.color_e5e5e5));
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.zx_gray_button_color));
                break;
            default:
        }
        SuperTextView completeMyOrderActivitytv = (SuperTextView) helper.getView(R.id.tv_complete_my_order_activity);
        SuperTextView processingMyOrderActivitytv = (SuperTextView) helper.getView(R.id.tv_processing_my_order_activity);
        SuperTextView fleeMyOrderActivitytv = (SuperTextView) helper.getView(R.id.tv_flee_my_order_activity);
        TextView ratingsNumberMyOrderActivityTv = (TextView) helper.getView(R.id.tv_ratings_number_my_order_activity);
        SuperTextView perfectMyOrderActivityTv = (SuperTextView) helper.getView(R.id.tv_perfect_my_order_activity);
        SuperTextView goodMyOrderActivityTv = (SuperTextView) helper.getView(R.id.tv_good_my_order_activity);
        SuperTextView badMyOrderActivityTv = (SuperTextView) helper.getView(R.id.tv_bad_my_order_activity);
        TextView synthesizeGradeMyOrderActivityTv = (TextView) helper.getView(R.id.tv_synthesize_grade_my_order_activity);
        SuperTextView efficiencyMyOrderActivityTv = (SuperTextView) helper.getView(R.id.tv_efficiency_my_order_activity);
        SuperTextView qualityMyOrderActivityTv = (SuperTextView) helper.getView(R.id.tv_quality_my_order_activity);
        SuperTextView attitudeMyOrderActivityTv = (SuperTextView) helper.getView(R.id.tv_attitude_my_order_activity);
        completeMyOrderActivitytv.setText("已完成(" + bean.getComplete() + ")");
        processingMyOrderActivitytv.setText("进行中(" + bean.getProcessing() + ")");
        fleeMyOrderActivitytv.setText("撤单数(" + bean.getFlee() + ")");
        // The inner parentheses group the three review counts so they are combined before being
        // joined to the label text.
        ratingsNumberMyOrderActivityTv.setText("总评(" + (bean.getPerfecte() + bean.getGood() + bean.getBad()) + ")");
        perfectMyOrderActivityTv.setText("好评(" + bean.getPerfecte() + ")");
        goodMyOrderActivityTv.setText("中评(" + bean.getGood() + ")");
        badMyOrderActivityTv.setText("差评(" + bean.getBad() + ")");
        // The composite score is the plain mean of efficiency, quality and attitude. For example,
        // 5, 4 and 4 give 13 / 3 = 4.333…, which is formatted as "4.3".
        double average = bean.getEfficiency() + bean.getQuality() + bean.getAttitude();
        average = average / 3;
        // String.format with no locale uses the device's default locale, so the decimal separator
        // follows the device settings.
        String format = String.format("%.1f", average);
        synthesizeGradeMyOrderActivityTv.setText("综合评分 " + format);
        efficiencyMyOrderActivityTv.setText("效率 " + bean.getEfficiency());
        qualityMyOrderActivityTv.setText("质量 " + bean.getQuality());
        attitudeMyOrderActivityTv.setText("态度 " + bean.getAttitude());

        helper.setText(R.id.tv_reply_item_user_name, bean.getUsername());
        ImageView imageView = helper.getImageView(R.id.iv_reply_item_user_icon);
        GlideLoadPictureUtils.loadUserHead(mContext, bean.getAvatar(), imageView);

        // The avatar click opens PersonalDetailActivity with the taker's uid and isReward set to
        // false.
        imageView.setOnClickListener(v1 -> {
            Intent personalIntent = new Intent(mContext, PersonalDetailActivity.class);
            personalIntent.putExtra("uid",bean.getUid());
            personalIntent.putExtra("isReward",false);
            mContext.startActivity(personalIntent);
        });

        TextView userName = helper.getTextView(R.id.tv_reply_item_user_name);
        // The user name and the grade area forward their taps through performClick, so all three
        // share the avatar's handler and a change to it applies to each.
        userName.setOnClickListener(v -> imageView.performClick());

        helper.getView(R.id.ll_grade_item_reward_detail_received).setOnClickListener(v -> imageView.performClick());

        helper.setText(R.id.tv_head_user_fans, "接单时间  " + bean.getDateline());
        TextView tv_head_user_grade = helper.getTextView(R.id.tv_head_user_grade);
        ImageView iv_head_user_grade = helper.getImageView(R.id.iv_head_user_grade);
        ImageView iv_head_user_icon_grade = helper.getImageView(R.id.iv_head_user_icon_grade);
        // Each branch sets the visibility of all three badge views so a reused row cannot keep
        // another user's badge. Like show_status, a null grouptitle would throw here.
        switch (bean.getGrouptitle()) {
            // The moderator titles, including the variant written with a space, show both the
            // title image and the small icon image and hide the text label.
            case "版主":
            case "首席版主":
            case "版 主":
            case "大区版主":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                break;
            case "发言人":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                break;

            case "V商家":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                break;
            case "贵宾":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                break;
            // These two titles show only the title image. The small icon is hidden and no icon
            // background is set for it.
            case "贵 宾":
            case "荣誉会员":
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.VISIBLE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            // Levels Lv1 to Lv6 use the yellow text background, while Lv7 to Lv9 further down use
            // textview_bg_gules. Each level shows its own name as text with both images hidden.
            case "Lv1":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_head_user_grade.setText("Lv1");
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                tv_head_user_grade.setVisibility(View.VISIBLE);
                break;

            case "Lv2":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_head_user_grade.setText("Lv2");
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                tv_head_user_grade.setVisibility(View.VISIBLE);
                break;
            case "Lv3":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_head_user_grade.setText("Lv3");
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                tv_head_user_grade.setVisibility(View.VISIBLE);
                break;
            case "Lv4":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_head_user_grade.setText("Lv4");
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                tv_head_user_grade.setVisibility(View.VISIBLE);
                break;
            case "Lv5":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_head_user_grade.setText("Lv5");
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                tv_head_user_grade.setVisibility(View.VISIBLE);
                break;
            case "Lv6":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_head_user_grade.setText("Lv6");
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                tv_head_user_grade.setVisibility(View.VISIBLE);
                break;
            case "Lv7":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                tv_head_user_grade.setText("Lv7");
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                tv_head_user_grade.setVisibility(View.VISIBLE);
                break;
            case "Lv8":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                tv_head_user_grade.setText("Lv8");
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                tv_head_user_grade.setVisibility(View.VISIBLE);
                break;
            case "Lv9":
                tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                tv_head_user_grade.setText("Lv9");
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
                tv_head_user_grade.setVisibility(View.VISIBLE);
                break;
            // Any other title hides all three badge views.
            default:
                //能显示等级的图片，隐藏起来
                tv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_grade.setVisibility(View.GONE);
                iv_head_user_icon_grade.setVisibility(View.GONE);
        }
        TextView userContent = helper.getTextView(R.id.tv_reply_item_user_content);
        NineGridView nineGridView = (NineGridView) helper.getView(R.id.iv_reply_item_user_imgs);
        // The image list is read without a null check, so it must be non-null. An empty list goes
        // to the else branch and hides the grid.
        List<String> imgs = bean.getImg();
        List<ImageInfo> imageInfo = new ArrayList<>();
        if (imgs.size() > 0 && !imgs.isEmpty()) {
            for (String picUrl : imgs) {
                nineGridView.setVisibility(View.VISIBLE);
                ImageInfo info = new ImageInfo();
                // The thumbnail keeps the full URL, while the large preview drops everything from
                // the first "?" onward. For example, "a.jpg?w=200" gives "a.jpg".
                info.setThumbnailUrl(picUrl);
                if (picUrl.contains("?")){
                    String s = picUrl.substring(0,picUrl.indexOf("?"));
                    info.setBigImageUrl(s);
                }else {
                    info.setBigImageUrl(picUrl);
                }
                info.getImageViewHeight();
                info.getImageViewWidth();
                imageInfo.add(info);
            }

            // NineGridViewClickAdapter builds the grid from the collected ImageInfo list. A lone
            // image is shown as a square 60% of the screen width wide.
            NineGridViewClickAdapter gridViewClickAdapter = new NineGridViewClickAdapter(mContext, imageInfo);
            int width = (int) (ScreenUtils.getScreenWidth() * 0.6);
            nineGridView.setSingleImageSize(width);
            nineGridView.setSingleImageRatio(1f);
            nineGridView.setAdapter(gridViewClickAdapter);
        } else {
            Log.i("tester", "position1: " + position);
            nineGridView.setVisibility(View.GONE);
        }

        TextView edit = helper.getTextView(R.id.tv_edit_item_reward_detail_received);
        // Only isedit "1" shows the edit action. When hidden, the old listener can stay on the
        // view, but a gone view receives no taps.
        if ("1".equals(bean.getIsedit())){
            edit.setVisibility(View.VISIBLE);
            edit.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("id",bean.getId());
                // The cast requires getImg to return an ArrayList; any other List type would throw
                // ClassCastException when tapped.
                bundle.putStringArrayList("img",(ArrayList<String>) bean.getImg());
                bundle.putBoolean("isEdit",true);
                bundle.putString("message",bean.getMessage());
                // TakeOrderActivity is opened in edit mode with the entry id, its images and its
                // message so the existing reply can be changed.
                ActivityUtils.startActivity(bundle,TakeOrderActivity.class);

            });
        } else {
            edit.setVisibility(View.GONE);
        }

        // This block runs after the image block on purpose, so it decides the grid's final
        // visibility. Show_message "0" replaces both the text and the images with the
        // only-author-visible notice.
        if ("0".equals(bean.getShow_message())) {
            helper.setVisibility(R.id.tv_only_author_visible_item_user_content, View.VISIBLE);
            userContent.setVisibility(View.GONE);
            nineGridView.setVisibility(View.GONE);
        } else {
            helper.setVisibility(R.id.tv_only_author_visible_item_user_content, View.GONE);
            // Outside the "0" case, the grid is shown again when images exist, undoing a hide left
            // by an earlier bean.
            nineGridView.setVisibility(imgs.isEmpty() ? View.GONE : View.VISIBLE);
            if (StringUtils.isEmpty(bean.getMessage())) {
                userContent.setVisibility(View.GONE);
            } else {
                userContent.setVisibility(View.VISIBLE);
                String content_sms = bean.getMessage();
                // The message is first passed through FormatContentUtils, then turned into emoji
                // spans sized to the view's text size in pixels.
                String result = FormatContentUtils.getFormatContent(content_sms);
                float size = userContent.getTextSize();
                userContent.setText(SpannableMaker.buildEmotionSpannable(mContext,
                        result, (int) size), TextView.BufferType.SPANNABLE);
                // LinkMovementMethod is needed for any clickable spans in the built text to react
                // to taps.
                userContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // The private-message button opens FriendMsgActivity with the taker's uid as "touid" and
        // the username as "title".
        helper.getView(R.id.tv_private_message).setOnClickListener(v -> {
            Intent intent = new Intent(mContext,FriendMsgActivity.class);
            // 对方用户ID
            intent.putExtra("touid",bean.getUid());
            // 对方用户名
            intent.putExtra("title",bean.getUsername());
            ActivityUtils.startActivity(intent);
        });
    }
}
