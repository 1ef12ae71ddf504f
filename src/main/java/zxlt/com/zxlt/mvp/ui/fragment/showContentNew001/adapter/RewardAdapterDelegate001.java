/*
 * Binds feed rows whose is_ad value is "2" into the shared ShowContentAdapterVH holder and wires
 * their click actions. onBindViewHolder fills the title, author block, follow button, text, images
 * or video, counters and like state from one ZXBean.DataBean, then installs listeners that open
 * detail, profile, login or share screens or pass a comment event to the owning fragment. Follow
 * and like clicks go to doAttention and postZan, which send the request through ApiEngine with
 * RxTransformer and, on success, write the new state back into the same DataBean. A later bind of
 * that row therefore shows the updated follow and like values.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jzvd.JZDataSource;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.kevin.delegationadapter.AdapterDelegate;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.ShowContentFragment001;
import zxlt.com.zxlt.mvp.ui.fragment.showcontent.ShowContentAdapterVH;
import zxlt.com.zxlt.mvp.ui.fragment.showcontent.ShowContentEvent;
import zxlt.com.zxlt.mvp.uitls.PhoneUtils;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.textview.FoldTextView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

/**
 * Adapter delegate for one view type of a delegation adapter: isForViewType picks the rows,
 * onCreateViewHolder inflates the shared list item layout, and onBindViewHolder fills it and
 * installs its listeners.
 */
public class RewardAdapterDelegate001 extends AdapterDelegate<ZXBean.DataBean, ShowContentAdapterVH> {

    /**
     * Context used for Glide loads, colour and drawable lookups, starting activities and showing
     * toasts; it is kept for the delegate's whole life.
     */
    private Context mContext;
    /**
     * Owning fragment that receives the comment event; it may be null, and the comment click
     * checks for that before calling it.
     */
    private ShowContentFragment001 showContentFragment;
    /**
     * Follow state of the row bound most recently; each bind overwrites it, while the follow click
     * handler reads the DataBean directly instead.
     */
    private String mutual;

    public RewardAdapterDelegate001(Context context, ShowContentFragment001 showContentFragment) {
        this.mContext = context;
        this.showContentFragment = showContentFragment;
    }

    @Override
    public boolean isForViewType(ZXBean.DataBean item, int position) {
        // Only items whose getIs_ad() equals "2" use this delegate; the call is made on the
        // returned value, so a null value throws instead of returning false.
        return item.getIs_ad().equals("2");
    }

    @Override
    public ShowContentAdapterVH onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_fragment_home_list_data_item, parent, false);
        ShowContentAdapterVH holder = new ShowContentAdapterVH(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ShowContentAdapterVH helper, final int positionInList, final ZXBean.DataBean dataBean) {

        mutual = dataBean.getMutual();

        TextView mTvUserTitle = helper.mTvUserTitle;
        String title = dataBean.getSubject();
        String status = dataBean.getStatus();
        // Status "2" or "3" appends one suffix and closed "1" appends a second, so both can stack:
        // status "3" with closed "1" gives title + " [警告] [关闭]". The finished title is also passed
        // to the video data source further down.
        if ("2".equals(status) || "3".equals(status)) {
            title = title + " [警告]";
        }
        if ("1".equals(dataBean.getClosed())) {
            title = title + " [关闭]";
        }
        // Emoji codes in the title are turned into image spans sized to the TextView's current
        // text size in pixels.
        mTvUserTitle.setText(SpannableMaker.buildEmotionSpannable(mContext, title,
                (int) mTvUserTitle.getTextSize()));
        helper.mTvUserTime.setText(dataBean.getDateline());
        helper.mTvUserReadNums.setText("阅读 " + dataBean.getViews());
        helper.mTvUserPlate.setText(dataBean.getForumname());
        ImageView ivIcon = helper.mIvUserIcon;
        // Avatars are cropped to a circle and are never written to Glide's disk cache, so each
        // bind loads them again; the default image covers both loading and errors.
        RequestOptions options = new RequestOptions().circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(dataBean.getAuthoravatar()).apply(options).into(ivIcon);
        TextView mTvUserName1 = helper.mTvUserName;
        mTvUserName1.setText(dataBean.getAuthor());
        // 根据用户组显示等级标识
        if (!"0".equals(dataBean.getAuthorid())) {
            // Switching on a null grouptitle throws NullPointerException. Every case sets all
            // three badge views because holders are recycled, and a badge left visible by an
            // earlier row would otherwise remain.
            switch (dataBean.getGrouptitle()) {
                case "Lv1":
                    // Lv1 to Lv6 use a text badge on the yellow background, and Lv7 to Lv9 use the
                    // same text badge on the gules background.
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
                // Both of these titles show only the honorary image badge, with no small icon next
                // to it.
                case "荣誉会员":
                case "贵 宾":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                // This title, which has no space, shows the title image together with the V icon,
                // unlike the spaced form handled above.
                case "贵宾":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                    helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                    break;
                case "发言人":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                    helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                    break;
                // All four moderator spellings share one image and icon pair.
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
                default:
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Author id "0" marks an anonymous post, so every badge view is hidden.
            helper.tv_head_user_grade.setVisibility(View.GONE);
            helper.iv_head_user_grade.setVisibility(View.GONE);
            helper.iv_head_user_icon_grade.setVisibility(View.GONE);
        }
        TextView mTvUserFans1 = helper.mTvUserFans;
        // The label is followed by a single space and then the count, and doAttention relies on
        // this format when it splits the text on the space to adjust the count.
        mTvUserFans1.setText("粉丝 " + dataBean.getFans());
        if ("0".equals(dataBean.getAuthorid())) {
            // INVISIBLE instead of GONE keeps the space of the fans text in the layout for
            // anonymous posts.
            mTvUserFans1.setVisibility(View.INVISIBLE);
        } else {
            mTvUserFans1.setVisibility(View.VISIBLE);
        }
        Button mBtnUserAttention = helper.mBtnUserAttention;
        mutual = dataBean.getMutual();
        //0:已关注, 1:已经彼此关注, 2:对方关注了你, 其他:未关注
        if ("0".equals(dataBean.getAuthorid())) {
            // 匿名主题
            mBtnUserAttention.setVisibility(View.GONE);
        } else {
            mBtnUserAttention.setVisibility(View.VISIBLE);
            // "0" and "1" show the followed style, and "2" and every other value show the blue
            // follow prompt. Among those other values is "-1", which doAttention stores after an
            // unfollow succeeds. A null mutual would throw here.
            switch (mutual) {
                case "0":
                    // 0: 已关注
                    mBtnUserAttention.setText("已关注");
                    mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                    mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                    break;
                case "1":
                    // 1: 已经彼此关注
                    mBtnUserAttention.setText("相互关注");
                    mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                    mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                    break;
                case "2":
                    // 2: 对方关注了你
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
        FoldTextView mTvUserContent = helper.mTvUserContent;
        // The message is passed through PhoneUtils.checkString before the emptiness test, and an
        // empty result hides the content view.
        String message = PhoneUtils.checkString(dataBean.getMessage());
        if (TextUtils.isEmpty(message)) {
            mTvUserContent.setVisibility(View.GONE);
        } else {
            mTvUserContent.setVisibility(View.VISIBLE);
            mTvUserContent.setText(message);
            // This spannable call replaces the plain text set on the line above, so emoji appear
            // as image spans in the final content.
            mTvUserContent.setText(SpannableMaker.buildEmotionSpannable(mContext, message,
                    (int) mTvUserContent.getTextSize()), TextView.BufferType.SPANNABLE);
        }

        // 显示头部图片九宫格
        final NineGridView nineGridViewHead = helper.mNineGridViewHead;
        // The image grid and the video block both start hidden on every bind, so a row whose
        // attachtype is neither "0" nor "2" shows no media and a recycled holder keeps none from
        // its previous row.
        nineGridViewHead.setVisibility(View.GONE);

        final LinearLayout llVideoLayout = helper.JZ_ll_videoPlayer_layout;
        llVideoLayout.setVisibility(View.GONE);
        CustomVideoPlayer player = helper.JZ_videoPlayer;


        if ("0".equals(dataBean.getAttachtype())) {
            // Attachtype "0" means a list of image URLs, and an empty list leaves the grid hidden.
            List<String> mFullUrlList = dataBean.getAttach();
            List<ImageInfo> infoList = new ArrayList<>();
            if (mFullUrlList.size() > 0) {
                nineGridViewHead.setVisibility(View.VISIBLE);
                llVideoLayout.setVisibility(View.GONE);
                for (String s : mFullUrlList) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(s);
                    // The thumbnail keeps the full URL, while the large preview drops the query
                    // string: "a.jpg?w=200" becomes "a.jpg".
                    if (s.contains("?")) {
                        info.setBigImageUrl(s.substring(0, s.indexOf("?")));
                    } else {
                        info.setBigImageUrl(s);
                    }
                    infoList.add(info);
                }
                // A single image is drawn as a square 60% of the screen width, for example 648 px
                // on a 1080 px wide screen.
                nineGridViewHead.setSingleImageSize((int) ((double) ScreenUtils.getScreenWidth() * 0.6));
                nineGridViewHead.setSingleImageRatio(1f);
                // The click adapter receives the parsed image list and the item's image count for
                // the preview screen.
                NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, infoList, dataBean.getImageNum());
                nineGridViewHead.setAdapter(adapter);
            } else {
                nineGridViewHead.setVisibility(View.GONE);
            }
        }

        if ("2".equals(dataBean.getAttachtype())) {
            // 视频: 隐藏图片九宫格
            nineGridViewHead.setVisibility(View.GONE);
            llVideoLayout.setVisibility(View.VISIBLE);

            // The attachvideo object is turned into JSON with Gson and read back with JSONObject.
            // The keys are read in order, so a missing key stops the remaining reads: if
            // "CoverURL" is absent, width and height are already set while the cover and video
            // URLs stay "".
            String videoJson = new Gson().toJson(dataBean.getAttachvideo());
            int videoWidth = 0;
            int videoHeight = 0;
            String coverUrl = "";
            String videoUrl = "";
            try {
                JSONObject jsonObject = new JSONObject(videoJson);
                jsonObject.getString("VideoId");
                videoWidth = jsonObject.getInt("Width");
                videoHeight = jsonObject.getInt("Height");
                coverUrl = jsonObject.getString("CoverURL");
                videoUrl = jsonObject.getString("PlayAuth");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The cast requires the player's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) player.getLayoutParams();
            // 0 横屏   1 竖屏
            if (videoWidth == 0 || videoWidth == 0 || videoWidth > videoHeight) {
                layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
                layoutParams.height = layoutParams.width * 54 / 96;
                player.setVideoOrientation(0);
            } else {
                layoutParams.width = ScreenUtils.getScreenWidth() * 3 / 5;
                layoutParams.height = layoutParams.width * 4 / 3;
                player.setVideoOrientation(1);
            }
            player.setLayoutParams(layoutParams);

            // 设置视频源
            LinkedHashMap<String, String> mUrls = new LinkedHashMap<>();
            // 代理
            videoUrl = MyApplication.getProxy(mContext).getProxyUrl(videoUrl);
            // The data source holds a single entry under an empty key, so it offers only one
            // quality to choose from.
            mUrls.put("", videoUrl);
            JZDataSource jzDataSource = new JZDataSource(mUrls, title);
            // 是否循环播放
            jzDataSource.looping = true;
            //设置headerMap可以在代理缓存里面使用，每次url请求都会携带
            jzDataSource.headerMap.put("key", "value");
            player.setUp(jzDataSource, 1);
            // 加载视频截图
            RequestOptions options1 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CenterCrop());
            Glide.with(player.getContext()).load(coverUrl).apply(options1).into(player.thumbImageView);
            // The player is told its adapter position, which it can use to match itself to this
            // row.
            player.positionInList = positionInList;

        }
        helper.mTvUserShareNum.setText(dataBean.getSharetimes());
        helper.mTvUserCommentNum.setText(dataBean.getReplies());
        // Tapping the content block opens the reward detail screen, passing the topic id under
        // "tid".
        helper.ll_show_content_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转悬赏详情
                Bundle bundle = new Bundle();
                bundle.putString("tid", dataBean.getTid());
                ActivityUtils.startActivity(bundle, RewardDetailActivity.class);
            }
        });

        // The close icon is always hidden for this row type.
        helper.mIvUserClose.setVisibility(View.GONE);
        // Anonymous authors (id "0") only get a toast; any other id opens the merchant home page
        // with the id under "uid". The name click below behaves the same way.
        ivIcon.setOnClickListener(v -> {
            //前往商家详情界面
            if ("0".equals(dataBean.getAuthorid())) {
                ToastUtilNew.showTextToast(mContext, "匿名用户");
            } else {
                Intent i = new Intent(mContext, MerchantHomePageActivity.class);
                i.putExtra("uid", dataBean.getAuthorid());
                mContext.startActivity(i);
            }
        });

        mTvUserName1.setOnClickListener(v -> {
            //前往用户详情界面
            if ("0".equals(dataBean.getAuthorid())) {
                ToastUtilNew.showTextToast(mContext, "匿名用户");
            } else {
                Intent i = new Intent(mContext, MerchantHomePageActivity.class);
                i.putExtra("uid", dataBean.getAuthorid());
                mContext.startActivity(i);
            }
        });
        mBtnUserAttention.setOnClickListener(v -> {
            // An empty stored "uId" means no one is signed in, so the click only opens the login
            // screen and sends no request.
            if (TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(mContext, "uId"))) {
                Intent i = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(i);
                return;
            }
            // The confirmation dialog is built on every click but shown only for the two unfollow
            // cases.
            JavaBean javaBean = new JavaBean("", "是否取消关注", "确定", "取消");
            CustomDialog dialog = new CustomDialog(mContext, javaBean);
            // The value is read from the DataBean at click time, not from the field, so it
            // reflects any change doAttention made after an earlier success. "0" and "1" unfollow
            // after confirmation, "2" and "-1" follow at once, and any other value ignores the
            // click.
            switch (dataBean.getMutual()) {
                case "0":
                    // 已关注, 确认后取消关注
                    dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                        @Override
                        public void onLeftClick(String value) {
                            // The request runs only from onLeftClick; onRightClick is empty, so
                            // that button just closes the dialog without a request.
                            doAttention("0", helper, dataBean, mTvUserFans1, "+关注");
                        }

                        @Override
                        public void onRightClick(String value) {

                        }
                    });
                    dialog.show();
                    break;
                case "1":
                    // 相互关注, 确认后取消关注
                    dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                        @Override
                        public void onLeftClick(String value) {
                            doAttention("1", helper, dataBean, mTvUserFans1, "+已关注您");
                        }

                        @Override
                        public void onRightClick(String value) {

                        }
                    });
                    dialog.show();
                    break;
                case "2":
                    // 关注后变为相互关注
                    doAttention("2", helper, dataBean, mTvUserFans1, "相互关注");
                    break;
                case "-1":
                    doAttention("-1", helper, dataBean, mTvUserFans1, "已关注");
                    break;
                default:
                    break;
            }
        });

        // 分享
        helper.mRlRyShareNum.setOnClickListener(v -> {
            // The first attachment is used as the share icon when there is one; otherwise the icon
            // URL stays "".
            String iconUrl = "";
            if (!ObjectUtils.isEmpty(dataBean.getAttach()) && dataBean.getAttach().size() > 0) {
                iconUrl = dataBean.getAttach().get(0);
            }
            ShareWeiXinUtil.ShareFriends(mContext, dataBean.getTid(), dataBean.getSubject(), dataBean.getMessage(), dataBean.getShareurl(), iconUrl, dataBean.getPid(), dataBean.getFid());
        });

        helper.mRlRyCommentNum.setOnClickListener(v -> {
            // The comment tap sends index 7 together with the forum, topic and post ids to the
            // fragment, and it is dropped when no fragment is set.
            ShowContentEvent showContentEvent = new ShowContentEvent();
            showContentEvent.setIndex(7);
            showContentEvent.setFid(dataBean.getFid());
            showContentEvent.setTid(dataBean.getTid());
            showContentEvent.setPid(dataBean.getPid());
            if (showContentFragment != null) {
                showContentFragment.setUpdateData(showContentEvent);
            }
        });

        // 点赞图标, 取消赞操作
        String likestatus = dataBean.getLikestatus();
        String liketimes = dataBean.getLiketimes();

        // Any likestatus other than "0" counts as liked. liketimes must be a decimal integer, or
        // parseInt throws NumberFormatException during bind.
        helper.mLikeView.setLike(!likestatus.equals("0"), Integer.parseInt(liketimes));
        helper.mLikeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onClickLikeListener() {
                // The like and unlike callbacks each send one request with op "add" or "del";
                // postZan decides what the view shows afterwards.
                postZan("add", dataBean, helper.mLikeView);
            }

            @Override
            public void onCancelLikeListener() {
                postZan("del", dataBean, helper.mLikeView);
            }
        });

        // 进入页面做判断
        //主题被管理员屏蔽啦--只能版主可见-status（1,3）
        if ("1".equals(status) || "3".equals(status)) {
            mTvUserContent.setVisibility(View.GONE);
            helper.rl_image_and_video_linshi.setVisibility(View.GONE);
            helper.coupon_popup.setVisibility(View.VISIBLE);
            helper.tv_shield_text.setText("该主题已被管理员屏蔽,仅有权限的管理员可见");
        } else {
            helper.rl_image_and_video_linshi.setVisibility(View.VISIBLE);
            helper.coupon_popup.setVisibility(View.GONE);
        }
    }

    /**
     * 关注 / 取消关注
     */
    final void doAttention(String type, ShowContentAdapterVH helper, ZXBean.DataBean dataBean, final TextView mTvUserFans, final String btnTextString) {
        /**
         *  fuid
         *  token
         *  op add 添加关注  del 取消关注
         */
        String op = "-1".equals(type) || "2".equals(type) ? "add" : "del";
        // Types "-1" and "2" send op "add" and every other type sends "del". The button text to
        // show on success is fixed by the caller.
        Map<String, String> attentionMaps = new HashMap<>();
        attentionMaps.put("token", "");
        attentionMaps.put("op", op);
        attentionMaps.put("fuid", dataBean.getAuthorid());
        // The request goes through RxTransformer, and onFailure is empty, so a failed call leaves
        // the button, fans count and DataBean unchanged.
        ApiEngine.getInstance()
                .getApiService()
                .getUserStatus(attentionMaps)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {

                    @Override
                    public void onSuccess(AttentionStatusBean baseResponse) {
                        String errnum = baseResponse.getErrnum();
                        // Only "E00000" changes the UI and the DataBean. The errmsg toast after
                        // this block is shown for every server reply, successful or not.
                        if ("E00000".equals(errnum)) {
                            helper.mBtnUserAttention.setText(btnTextString);
                            if ("-1".equals(type) || "2".equals(type)) {
                                helper.mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                                helper.mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                                // The count is parsed from the TextView's own text: "粉丝 12" splits
                                // into "粉丝" and "12", and a follow shows "粉丝 13" while an unfollow
                                // shows "粉丝 11". The DataBean's fans value is not changed.
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) + 1));
                            } else {
                                helper.mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
                                helper.mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                                mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) - 1));
                            }
                            // Each successful type stores its reverse state (0 to -1, -1 to 0, 1
                            // to 2, 2 to 1), so the next click on the same row performs the
                            // opposite action.
                            switch (type) {
                                case "0":
                                    dataBean.setMutual("-1");
                                    break;
                                case "-1":
                                    dataBean.setMutual("0");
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
                        ToastUtilNew.showTextToast(mContext, baseResponse.getErrmsg());

                    }

                    @Override
                    public void onFailure(String errorCode) {

                    }
                });
    }

    // 点赞
    private void postZan(String op, ZXBean.DataBean dataBean, LikeView mLikeView) {
        // add del
        String[] tokenAndExpre = TokenParamsUtils.getTokenAndExpreByUid();
        // The token and the expiry value come from a two-element array, at index 0 and index 1.
        Map<String, String> addZanMaps = new HashMap<>();
        addZanMaps.put("token", tokenAndExpre[0]);
        addZanMaps.put("expre", tokenAndExpre[1]);
        addZanMaps.put("op", op);
        addZanMaps.put("tid", dataBean.getTid());
        ApiEngine.getInstance()
                .getApiService()
                .postRewardLike(addZanMaps)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        String failMsg = baseResponse.getErrmsg();
                        boolean isCancelZanOp = "del".equals(op);
                        // On success only the DataBean changes, with likestatus and liketimes
                        // moved by one (for example "5" becomes "6" after "add"), and the LikeView
                        // is left as it is. On an error code the view is reset from the unchanged
                        // DataBean count.
                        if ("E00000".equals(baseResponse.getErrnum())) {
                            if (isCancelZanOp) {
                                dataBean.setLikestatus("0");
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) - 1));
                            } else {
                                dataBean.setLikestatus("1");
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) + 1));
                            }
                        } else {
                            // 失败 恢复初始化状态
                            if (isCancelZanOp) {
                                // A failed unlike shows liked again, and a failed like shows not
                                // liked, both with the stored count: if liketimes is "5" and "add"
                                // fails, setLike(false, 5) is called.
                                mLikeView.setLike(true, Integer.parseInt(dataBean.getLiketimes()));
                            } else {
                                mLikeView.setLike(false, Integer.parseInt(dataBean.getLiketimes()));
                            }
                            ToastUtils.showShort(failMsg);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // 失败 恢复初始化状态
                        ToastUtils.showShort(errorCode);
                        // A transport failure restores the same state as an error reply: "del"
                        // sets liked back to true and "add" sets it back to false, using the
                        // unchanged stored count.
                        mLikeView.setLike("del".equals(op), Integer.parseInt(dataBean.getLiketimes()));
                    }
                });
    }

}
