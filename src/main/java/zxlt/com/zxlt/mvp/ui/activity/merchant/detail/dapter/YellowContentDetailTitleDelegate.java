/*
 * Renders the header row of a detail list from a DetailBean and wires the actions inside it. It
 * fills the author line, grade badge, title, body, and either a nine-image grid or a video player.
 * It also fills the reward and bonus sections, and the edit, delete and supplement controls. Like
 * and follow taps go to the server through getYellowZan and getUserStatus, and the row is updated
 * from each reply. Each bind keeps the item and its LikeView in fields so that setLikeState can
 * update the like count later, which means a bind must happen before that call. Each bind also
 * writes the topic's share data to shared preferences.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.dapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jzvd.JZDataSource;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.adapter.AdmirePersonGridViewAdapter;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.admirepersonlist.AdmirePersonActivity;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder.ContentDetailTitleVH;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.reply.YellowReplyImgActivityNew;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.publish.MerchantPublishActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

/**
 * Adapter delegate that creates and binds the title row for the detail screen; all navigation,
 * dialogs and callbacks go through the hosting MerchantDetailActivity.
 */
public class YellowContentDetailTitleDelegate extends ClickableAdapterDelegate<DetailBean, ContentDetailTitleVH> {

    /**
     * mContext and mContentDetailActivity hold the same activity; the first is used where any
     * Context will do, the second where activity methods are called.
     */
    private Context mContext;
    private MerchantDetailActivity mContentDetailActivity;
    /**
     * Recreated on every bind, so it always refers to the supplement list adapter of the most
     * recently bound row.
     */
    private YellowSupplementContentAdapter mSupplementContentAdapter;
    /**
     * Last bound item, read and changed by setLikeState; stays null until onBindViewHolder has run
     * once.
     */
    private DetailBean dataBean;
    /**
     * LikeView of the most recently bound row; setLikeState redraws this view, not whichever row
     * happens to be on screen.
     */
    private LikeView likeView;

    /**
     * Fallback cover image for the video thumbnail, used only when the attachment JSON has no
     * usable CoverURL.
     */
    private String videoPlayPathNew;

    /**
     * The activity is stored twice: once as the Context and once as the typed host whose methods
     * the listeners call.
     */
    public YellowContentDetailTitleDelegate(MerchantDetailActivity activity,
            String videoPlayPathNew) {
        mContentDetailActivity = activity;
        mContext = activity;
        this.videoPlayPathNew = videoPlayPathNew;
    }

    /**
     * Claims only items whose thread_type is exactly "0"; every other item is left to other
     * delegates in the adapter.
     */
    @Override
    public boolean isForViewType(DetailBean item, int position) {
        return item.getThread_type().equals("0");
    }

    @Override
    public ContentDetailTitleVH onCreateViewHolder(ViewGroup parent) {
        // Inflates against the parent so layout params resolve, but with attachToRoot false
        // because the list attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_activity_detail_title, parent, false);
        return new ContentDetailTitleVH(view);
    }

    @Override
    public void onBindViewHolder(ContentDetailTitleVH holder, int position, DetailBean item) {
        // Lets the base clickable delegate do its own binding before this row is filled.
        super.onBindViewHolder(holder, position, item);
        // Kept for setLikeState, which runs outside the bind and needs the current item.
        dataBean = item;


        likeView = holder.mLikeView;

        // The "add supplement" prompt appears only when there are no supplements yet (null or
        // empty list) and supplementShow is "1"; in any other case it is hidden.
        if ((ObjectUtils.isEmpty(item.getSupplement())
                || item.getSupplement().size() == 0) && "1"
                .equals(item.getSupplementShow())) {
            //设置补充提示的布局显示
            holder.mTvReplenishFunction.setVisibility(View.VISIBLE);
        } else {
            holder.mTvReplenishFunction.setVisibility(View.GONE);
        }


        String userPlate;
        String company;
        boolean isKj = false;
        // A company of "summary" gives the plate label 简介, the server value "summary" and the
        // intro flag; any other value gives 关于我们 and "introduction". For example, company "shop"
        // is sent as "introduction" in the supplement and like requests.
        if (item.getCompany().equals("summary")) {
            userPlate = "简介";
            company = "summary";
            isKj = true;
        } else {
            userPlate = "关于我们";
            company = "introduction";
        }
        // isKj is reassigned after it is declared, so the edit lambda needs this effectively-final
        // copy.
        final boolean finalIsKj = isKj;
        // Edit and delete are shown or hidden together, and only when isedit is "1".
        if ("1".equals(item.getIsedit())) {
            holder.mTvDeleteFucntion.setVisibility(View.VISIBLE);
            holder.tv_content_detail_edit.setVisibility(View.VISIBLE);
        }else {
            holder.tv_content_detail_edit.setVisibility(View.GONE);
            holder.mTvDeleteFucntion.setVisibility(View.GONE);
        }
        // Opens the publish screen in modify mode, passing the whole item as a Serializable plus
        // the intro flag and tid so the form can be filled in.
        holder.tv_content_detail_edit.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isModify", true);
            bundle.putSerializable("mEditData", item);
            bundle.putBoolean("isIntro", finalIsKj);
            bundle.putString("tid", item.getTid());
            ActivityUtils.startActivity(bundle, MerchantPublishActivity.class);
        });
        holder.mTvUserPlate.setText(userPlate);

        String finalCompany = company;

        //设置补充内容监听
        holder.mTvReplenishFunction.setOnClickListener(v -> {
            // Starts the supplement reply screen with the topic's forum, fid, tid and pid, the
            // company value worked out above, and 99 as the request code argument.
            YellowReplyImgActivityNew.startForResult(mContentDetailActivity,
                    item.getForumname(), item.getFid(), item.getTid(), item.getPid(), "1",
                    finalCompany, 99);
        });

        //删除
        holder.mTvDeleteFucntion.setOnClickListener(v -> {
            // Delete is handed entirely to the host activity; this row keeps no delete state of
            // its own.
            mContentDetailActivity.doDeleteThis();
        });

        //补充内容适配器
        mSupplementContentAdapter = new YellowSupplementContentAdapter(mContext,
                item.getForumname(), item.getTid(), item.getSupplementShow(), company);
        holder.mListViewReplenish.setAdapter(mSupplementContentAdapter);
        mSupplementContentAdapter.setData(item.getSupplement());

        // The bonus line appears only when beanNum is non-empty and not "0". With beanNum "30" and
        // amout "0.3", it reads 本主题已获每日爆料奖励30金豆(0.3元), with "30" shown in orange.
        if (!StringUtils.isEmpty(item.getBeanNum()) && !"0".equals(item.getBeanNum()
        )) {
            holder.mLayoutAwardJd.setVisibility(View.VISIBLE);

            SpanUtils.with(holder.mTvAwardJd)
                    .append("本主题已获每日爆料奖励") // 创建一个SpannableStringBuilder，并append文本
                    .append(item.getBeanNum()) // 追加一个字符串，设置追加文本的颜色
                    .setForegroundColor(
                            ContextCompat.getColor(mContext, R.color.text_color_fe9c00))
                    .append("金豆") //追加一个字符串
                    .append("("+item.getAmout()+"元)") //追加一个字符串
                    .create(); //创建SpannableStringBuilder
        } else {
            holder.mLayoutAwardJd.setVisibility(View.GONE);
        }

        // The whole reward section depends only on rewardImg being non-empty; getReward() and
        // getRewardList() are read only inside this branch.
        if (StringUtils.isEmpty(item.getRewardImg())) {
            holder.mLayoutAdmire.setVisibility(View.GONE);
        } else {
            holder.mLayoutAdmire.setVisibility(View.VISIBLE);
            // Three texts are possible: an invitation when total is 0; "N人进入过打赏厅" when there are
            // no visitors; and, with total 8 and visitorNum 3, "8人（含3游客）进入过打赏厅". The count is
            // coloured in the last two.
            if (item.getReward().getTotal() == 0) {
                holder.mTvAdmireNumber.setText("还没有人进入打赏厅，快来打赏吧");
            } else if (item.getReward().getVisitorNum() == 0) {
                SpanUtils.with(holder.mTvAdmireNumber)
                        .append(item.getReward().getTotal() + "")
                        .setForegroundColor(
                                ContextCompat.getColor(mContext, R.color.color_orange_copy))
                        .append("人进入过打赏厅")
                        .create();
            } else {
                SpanUtils.with(holder.mTvAdmireNumber)
                        .append(item.getReward().getTotal() + "")
                        .setForegroundColor(
                                ContextCompat.getColor(mContext, R.color.color_orange_copy))
                        .append("人（含" + item.getReward().getVisitorNum() + "游客）进入过打赏厅")
                        .create();
            }

            AdmirePersonGridViewAdapter admirePersonGridViewAdapter = new AdmirePersonGridViewAdapter(
                    mContext);
            holder.mGvAdmorePerson.setAdapter(admirePersonGridViewAdapter);
            // The grid holds a prefix of rewardList that starts at index 0, so a grid position is
            // also a valid index into the full list.
            holder.mGvAdmorePerson.setOnItemClickListener(
                    (parent1, view, position1, id) -> {
                        Intent intent = new Intent(mContext, MerchantHomePageActivity.class);
                        intent.putExtra("uid", item.getRewardList()
                                .get(position1)
                                .getReward_uid());
                        mContext.startActivity(intent);
                    });
            // At most 14 rewarders are shown. With 20 in the list, entries 0 to 13 are shown and
            // the "more" link appears; with 14 or fewer, all are shown and the link is hidden.
            if (item.getRewardList().size() > 14) {
                admirePersonGridViewAdapter
                        .setData(item.getRewardList().subList(0, 14));
                holder.mTvAdmireMore.setVisibility(View.VISIBLE);
            } else {
                admirePersonGridViewAdapter.setData(item.getRewardList());
                holder.mTvAdmireMore.setVisibility(View.GONE);
            }

            // Opens the WeChat mini program through the WeChat SDK, using the app id and mini
            // program id from Configuration.
            holder.mIvAdmire.setOnClickListener(v -> {
                String appId = Configuration.WX_APP_ID;
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = Configuration.WX_MINI_ID; // 填小程序原始id
                String uid = SharedPrefsUtil.getStringPreference(mContext, "uId");
                // A guest with no stored uId is sent as uid "0", so the path is always
                // well-formed.
                if (StringUtils.isEmpty(uid)) {
                    uid = "0";
                }
                // For a guest viewing topic 123, the path would be
                // pages/admire/admire?uid=0&tid=123.
                req.path = "pages/admire/admire?uid=" + uid + "&tid=" + item.getTid(); //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                // 0 is the WeChat SDK's release program type.
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            });

            // Opens the full rewarder list by tid; the grid itself is capped at 14.
            holder.mTvAdmireMore.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("tid", item.getTid());
                ActivityUtils.startActivity(bundle, AdmirePersonActivity.class);
            });

        }


        String authorid = item.getAuthorid();
        String pid = item.getPid();
        String tid = item.getTid();

        String fid = item.getFid();
        String shareurl;
        String subject;
        String message;

        subject = item.getSubject();
        message = item.getMessage();
        shareurl = item.getShareurl();

        //设置头像
        ImageView mIvUserIcon = holder.mIvUserIcon;
        // The avatar is cropped to a circle with default_tx as placeholder and error image;
        // DiskCacheStrategy.NONE means the avatar is not kept in Glide's disk cache.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContentDetailActivity)
                .load(item.getAuthoravatar())
                .apply(requestOptions)
                .into(mIvUserIcon);
        //设置昵称
        holder.mTvUserName.setText(item.getAuthor());
        //设置发表时间
        holder.mTvUserTime.setText(item.getDateline());
        //设置阅读数
        holder.mTvUserReadNums.setText("阅读 " + item.getViews());
        //设置粉丝数
        TextView tvUserFans = holder.mTvUserFans;
        tvUserFans.setText("粉丝 " + item.getFans());
        // authorid "0" marks an anonymous author: the fan count is made INVISIBLE, so it keeps its
        // space in the layout. The avatar and name clicks below show 匿名用户 for the same id.
        if ("0".equals(authorid)) {
            tvUserFans.setVisibility(View.INVISIBLE);
        } else {
            tvUserFans.setVisibility(View.VISIBLE);
        }
        //设置发表主题
        String subjectTemp = item.getSubject();
        if ("2".equals(item.getStatus()) || "3".equals(item.getStatus())) {
            subjectTemp += " [警告]";  //禁言 屏蔽
        }
        if ("1".equals(item.getClosed())) {
            subjectTemp += " [关闭]";  // 关闭
        }
        // Emoji codes in the title are turned into images sized to the title's text size.
        Spannable span = SpannableMaker
                .buildEmotionSpannable(mContentDetailActivity, subjectTemp,
                        (int) holder.mTvUserTitle.getTextSize());
        holder.mTvUserTitle.setText(span);
        //设置发表内容
        if (TextUtils.isEmpty(message)) {
            holder.mTvUserContent.setVisibility(View.GONE);
        } else {
            holder.mTvUserContent.setVisibility(View.VISIBLE);
            Spannable span2 = SpannableMaker
                    .buildEmotionSpannable(mContentDetailActivity,
                            FormatContentUtils.getFormatContent(message),
                            (int) holder.mTvUserContent
                                    .getTextSize());
            holder.mTvUserContent.setText(span2, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod is needed for the clickable spans in the body to react to taps.
            holder.mTvUserContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        //判断等级
        if (!"0".equals(authorid)) {
            switch (item.getGrouptitle()) {
                // Lv1 to Lv6 share the yellow text badge; only the label changes.
                case "Lv1":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv1");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);

                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv2":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv2");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);

                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv3":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv3");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);

                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv4":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv4");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);

                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv5":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv5");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);

                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv6":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_yellow);
                    holder.tv_head_user_grade.setText("Lv6");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);

                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                // Lv7 to Lv9 use the gules background instead of yellow.
                case "Lv7":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                    holder.tv_head_user_grade.setText("Lv7");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);

                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv8":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                    holder.tv_head_user_grade.setText("Lv8");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);

                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                case "Lv9":
                    holder.tv_head_user_grade.setBackgroundResource(R.drawable.textview_bg_gules);
                    holder.tv_head_user_grade.setText("Lv9");
                    holder.tv_head_user_grade.setVisibility(View.VISIBLE);

                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
                // These two titles show the title image only, with no small icon.
                case "荣誉会员":
                case "贵 宾":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);

                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                // 贵宾 (without the space), V商家, 发言人 and the moderator titles show both a title
                // image and a small icon, each title with its own drawables.
                case "贵宾":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                    break;
                case "V商家":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                    break;
                case "发言人":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                    holder.iv_head_user_icon_grade
                            .setBackgroundResource(R.drawable.vip_spokesman_v);
                    break;
                case "版主":
                case "版 主":
                case "首席版主":
                case "大区版主":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                    break;
                // An unknown grouptitle hides all three badge views, so a recycled row shows no
                // leftover badge.
                default:
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Anonymous authors never show a badge, whatever their grouptitle.
            holder.tv_head_user_grade.setVisibility(View.GONE);
            holder.iv_head_user_grade.setVisibility(View.GONE);
            holder.iv_head_user_icon_grade.setVisibility(View.GONE);
        }

        //隐藏关注按钮
        holder.mBtnUserAttention.setVisibility(View.GONE);

        // Share and reply counts are shown exactly as the server strings.
        String shareTimes = item.getSharetimes();
        holder.tv_content_share_text.setText(shareTimes);
        String replies = item.getReplies();
        holder.tv_content_comment_text.setText(replies);

        NineGridView mNineGridViewHead = holder.mNineGridViewHead;
        LinearLayout llVideoPlayerLayout = holder.JZ_ll_videoPlayer_layout;
        CustomVideoPlayer jzVideoPlayer = holder.JZ_videoPlayer;
        List<String> img = item.getImg();
        //设置发表图片
        List<ImageInfo> imageInfo = new ArrayList<>();
        // With images, the grid is shown and the video layout hidden; with none, the grid is
        // hidden. The video block below can override this.
        if (img.size() > 0 && (!img.isEmpty())) {
            for (String imgStr : img) {
                mNineGridViewHead.setVisibility(View.VISIBLE);
                llVideoPlayerLayout.setVisibility(View.GONE);

                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(imgStr);
                // The thumbnail keeps the full URL, while the large preview drops everything from
                // the first "?". For example, a.jpg?w=200 gives a.jpg.
                if (imgStr.contains("?")) {
                    info.setBigImageUrl(imgStr.substring(0, imgStr.indexOf("?")));
                } else {
                    info.setBigImageUrl(imgStr);
                }
                info.getImageViewHeight();
                info.getImageViewWidth();
                imageInfo.add(info);
            }

            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(
                    mContentDetailActivity,
                    imageInfo);
            // A single image is shown square, at 60% of the screen width; on a 1080 px wide screen
            // that is 648 × 648.
            mNineGridViewHead.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
            mNineGridViewHead.setSingleImageRatio(1f);
            mNineGridViewHead.setAdapter(adapter);
        } else {
            mNineGridViewHead.setVisibility(View.GONE);
        }

        // Attachment type "2" always shows the video player and hides the image grid, even when
        // images were listed.
        if ("2"
                .equals(item.getAttachtype())) {  //视频
            mNineGridViewHead.setVisibility(View.GONE);
            llVideoPlayerLayout.setVisibility(View.VISIBLE);

            // The attachment object is serialized back to JSON so that its fields can be read by
            // key, whatever its Java type.
            String jsonString = new Gson().toJson(item.getAttachvideo());

            int width = 0;
            int height = 0;
            String videoPlayUrl = "";
            String coverPath = "";
            // If parsing fails, width and height stay 0 and both URLs stay empty, which leads to
            // the landscape size and the fallback cover.
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                width = jsonObject.getInt("Width");
                height = jsonObject.getInt("Height");
                coverPath = jsonObject.getString("CoverURL");
                videoPlayUrl = jsonObject.getString("PlayAuth");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) jzVideoPlayer
                    .getLayoutParams();
            // Portrait or square videos with a non-zero width get 3/5 of the screen width at a 3:4
            // ratio. On a 1080 px screen that is 648 × 864, with orientation flag 1.
            if (width != 0 && width != 0 && width <= height) {
                layoutParams.width = ScreenUtils.getScreenWidth() * 3 / 5;
                layoutParams.height = layoutParams.width * 4 / 3;
                jzVideoPlayer.setVideoOrientation(1);
            } else {
                // Any other case fills the screen width minus 20dp at a 96:54 ratio. At a density
                // of 3 that is 1080 − 60 = 1020 wide and 1020 × 54 / 96 = 573 high (integer
                // division), with orientation flag 0.
                layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
                layoutParams.height = layoutParams.width * 54 / 96;
                jzVideoPlayer.setVideoOrientation(0);
            }
            Log.w("zzj", "标题===>" + subject);
            Log.w("zzj", "视频.width===>" + width);
            Log.w("zzj", "视频.height===>" + height);
            Log.w("zzj", "layoutParams.width===>" + layoutParams.width);
            Log.w("zzj", "layoutParams.height===>" + layoutParams.height);

            jzVideoPlayer.setLayoutParams(layoutParams);
            // A single entry with an empty key, pointing to the proxied PlayAuth value, is the
            // only source given to the player.
            LinkedHashMap<String, String> urlMap = new LinkedHashMap<>();
            String proxyUrl = MyApplication.getProxy(mContext).getProxyUrl(videoPlayUrl);
            urlMap.put("", proxyUrl);
            JZDataSource jzDataSource = new JZDataSource(urlMap, subject);
            // Looping is set, so playback restarts on its own when it reaches the end.
            jzDataSource.looping = true;

            jzDataSource.headerMap.put("key", "value");
            jzVideoPlayer.setUp(jzDataSource, 1);

            RequestOptions apply = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop());
            // The cover is centre-cropped into the player's thumbnail view. An empty CoverURL
            // falls back to the path given to the constructor.
            Glide.with(jzVideoPlayer.getContext())
                    .load(TextUtils.isEmpty(coverPath) ? videoPlayPathNew : coverPath)
                    .apply(apply)
                    .into(jzVideoPlayer.thumbImageView);
        }
        //关注
        holder.mBtnUserAttention.setOnClickListener(v -> {
            // A guest is sent to login, and tapping one's own post only shows a toast; neither
            // sends a request.
            String uid = SharedPrefsUtil.getStringPreference(mContentDetailActivity, "uId");
            if (TextUtils.isEmpty(uid)) {
                Intent intent = new Intent(mContentDetailActivity, LoginActivity.class);
                mContentDetailActivity.startActivity(intent);
                return;
            }
            if (authorid.equals(uid)) {
                ToastUtilNew.showTextToast(mContentDetailActivity, "不能关注自己");
                return;
            }
            JavaBean javaBean = new JavaBean("", "是否取消关注", "确定", "取消");
            CustomDialog myDialog = new CustomDialog(mContext, javaBean);

            // "-1" and "2" call doAttention right away. "0" and "1" first show the confirm dialog
            // and call it only on the left button. Any other value does nothing.
            switch (item.getMutual()) {
                case "-1":
                    doAttention("-1", holder, item, tvUserFans, "已关注");
                    break;
                case "0":
                    myDialog.setOnCustomPositiveButtonListener(
                            new CustomDialog.CustomPositiveButtonListener() {
                                @Override
                                public void onLeftClick(String clickBtnMessage) {
                                    doAttention("0", holder, item, tvUserFans, "+关注");
                                }

                                @Override
                                public void onRightClick(String clickBtnMessage) {

                                }
                            });
                    myDialog.show();
                    break;
                case "2":  // 相互关注
                    doAttention("2", holder, item, tvUserFans, "相互关注");
                    break;
                case "1":
                    myDialog.setOnCustomPositiveButtonListener(
                            new CustomDialog.CustomPositiveButtonListener() {
                                @Override
                                public void onLeftClick(String clickBtnMessage) {
                                    doAttention("1", holder, item, tvUserFans, "+已关注您");
                                }

                                @Override
                                public void onRightClick(String clickBtnMessage) {

                                }
                            });
                    myDialog.show();
                    break;
            }
        });

        //分享标题
        String fenXiangTitle = item.getSubject();
        //分享描述
        String fenXiangMessage = item.getMessage();
        //分享图片
        String fenXiangImg = img.size() > 0 ? img.get(0) : "";

        // Every bind overwrites these five keys, so they always hold the share data of the most
        // recently bound header.
        SharedPrefsUtil
                .setStringPreference(mContentDetailActivity, "tidNew", tid);
        SharedPrefsUtil
                .setStringPreference(mContentDetailActivity, "subjectNew",
                        fenXiangTitle);
        SharedPrefsUtil
                .setStringPreference(mContentDetailActivity, "messageNew",
                        fenXiangMessage);
        SharedPrefsUtil
                .setStringPreference(mContentDetailActivity, "shareurlNew",
                        shareurl);
        SharedPrefsUtil
                .setStringPreference(mContentDetailActivity, "imgUrlNew",
                        fenXiangImg);

        // The comment underline starts selected and the like underline hidden; taps switch between
        // them.
        holder.v_content_comment_line.setVisibility(View.VISIBLE);
        holder.v_content_zan_line.setVisibility(View.INVISIBLE);

        //设置分享
        holder.rl_content_share_num.setOnClickListener(v -> {
            String imgNew = img.size() > 0 ? img.get(0) : "";
            ShareWeiXinUtil
                    .ShareFriends(mContentDetailActivity, tid, fenXiangTitle, fenXiangMessage,
                            shareurl, imgNew, pid, fid);
        });

        //评论Layout点击事件
        holder.rl_content_comment_num.setOnClickListener(v -> {
            // Marks the comment tab locally and tells the host activity to do the same.
            holder.v_content_comment_line.setVisibility(View.VISIBLE);
            holder.v_content_zan_line.setVisibility(View.INVISIBLE);
            mContentDetailActivity.setCommentLine();
        });

        // 点赞
        holder.mLikeView.setLike(!item.getLikestatus().equals("0") ? true : false,
                Integer.parseInt(item.getLiketimes()));
        // Both like and unlike move the underline to the like tab before the request is sent. The
        // request's reply then confirms or reverts the heart.
        holder.mLikeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override public void onClickLikeListener() {
                holder.v_content_comment_line.setVisibility(View.INVISIBLE);
                holder.v_content_zan_line.setVisibility(View.VISIBLE);
                mContentDetailActivity.setZanLine();

                postZan("add", item, holder.mLikeView, company);

            }

            @Override public void onCancelLikeListener() {
                holder.v_content_comment_line.setVisibility(View.INVISIBLE);
                holder.v_content_zan_line.setVisibility(View.VISIBLE);
                mContentDetailActivity.setZanLine();

                postZan("del", item, holder.mLikeView, company);
            }
        });

        //头像点击事件
        mIvUserIcon.setOnClickListener(v -> {
            if ("0".equals(authorid)) {
                ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mContentDetailActivity,
                        MerchantHomePageActivity.class);
                intent.putExtra("uid", authorid);
                mContentDetailActivity.startActivity(
                        intent);
            }
        });
        //发表人名称点击事件
        holder.mTvUserName.setOnClickListener(v -> {
            if ("0".equals(authorid)) {
                ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mContentDetailActivity,
                        MerchantHomePageActivity.class);
                intent.putExtra("uid", authorid);
                mContentDetailActivity.startActivity(
                        intent);
            }
        });

        //主题被屏蔽时隐藏内容并显示提示
        if ("1".equals(item.getStatus()) || ("3".equals(item.getStatus()))) {
            holder.mTvUserContent.setVisibility(View.GONE);
            holder.rl_image_and_video_linshi.setVisibility(View.GONE);
            holder.coupon_popup.setVisibility(View.VISIBLE);
            holder.tv_shield_text.setText("该主题已被管理员屏蔽,仅有权限的管理员可见");
        } else {
            holder.rl_image_and_video_linshi.setVisibility(View.VISIBLE);
            holder.coupon_popup.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a follow or unfollow for the item's author. If the server accepts it, the button and
     * fan count are changed in place and the item's mutual value is moved on so the next tap takes
     * the other branch.
     */
    final void doAttention(String fav, ContentDetailTitleVH holder,
            DetailBean item, TextView tvUserFans,
            String btnTextString) {
        // fav "-1" or "2" sends "add", and "0" or "1" sends "del".
        String op =
                ("-1".equals(fav) || "2".equals(fav)) ? "add" : "del";
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("token", "");
        reqMap.put("op", op);
        reqMap.put("fuid", item.getAuthorid());
        ApiEngine.getInstance().getApiService().getUserStatus(reqMap)
                .compose(
                        RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override public void onSuccess(AttentionStatusBean result) {
                        // "E00000" is the only errnum treated as success; any other reply leaves
                        // the button, count and mutual value as they were.
                        if ("E00000"
                                .equals(result.getErrnum())) {
                            holder.mBtnUserAttention
                                    .setText(
                                            btnTextString);
                            if ("-1".equals(fav) || "2".equals(fav)) {
                                holder.mBtnUserAttention.setTextColor(
                                        ContextCompat.getColor(mContext,
                                                R.color.text_new_select));
                                holder.mBtnUserAttention.setBackground(ContextCompat.getDrawable(
                                        mContext,
                                        R.drawable.border_bg_ff6600_5dp));

                                // The count is parsed from the displayed text rather than from the
                                // item: "粉丝 12" splits on the space into "12", and becomes "粉丝 13"
                                // after an add or "粉丝 11" after a del.
                                String fens = tvUserFans
                                        .getText()
                                        .toString()
                                        .split(" ")[1];
                                int i1 = Integer.parseInt(fens);
                                tvUserFans.setText(
                                        "粉丝 " + (i1
                                                + 1));
                            } else {
                                holder.mBtnUserAttention.setTextColor(
                                        ContextCompat.getColor(mContext,
                                                R.color.color_17acf6));
                                holder.mBtnUserAttention.setBackground(ContextCompat.getDrawable(
                                        mContext,
                                        R.drawable.border_bg_17acf6_5dp));
                                String fens = tvUserFans
                                        .getText()
                                        .toString()
                                        .split(" ")[1];
                                int i1 = Integer.parseInt(fens);
                                tvUserFans.setText(
                                        "粉丝 " + (i1
                                                - 1));
                            }

                            // mutual moves -1→0, 0→-1, 1→2 and 2→1, so repeated taps alternate
                            // between each pair of states.
                            switch (fav) {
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
                        // The server message is shown after any reply that reaches onSuccess,
                        // whether or not it was a success.
                        ToastUtilNew.showTextToast(mContext, result.getErrmsg());
                    }

                    // Failed requests change nothing and show nothing.
                    @Override public void onFailure(String errorMsg) {

                    }
                });
    }

    /**
     * Sends a like or unlike for the whole topic: type "tid" with an empty pid and the given
     * company. The LikeView is redrawn from the server's answer.
     */
    private void postZan(final String op, final DetailBean data, LikeView likeView, String company) {
        Map<String, String> reqMap = new HashMap<>();
        // Index 0 of the pair is sent as the token and index 1 as expre.
        String[] tokenAndToken = TokenParamsUtils.getTokenAndExpreByUid();
        reqMap.put("token", tokenAndToken[0]);
        reqMap.put("expre", tokenAndToken[1]);
        reqMap.put("op", op);
        reqMap.put("type", "tid");
        reqMap.put("tid", data.getTid());
        reqMap.put("pid", "");
        reqMap.put("company", company);
        ApiEngine.getInstance().getApiService().getYellowZan(reqMap)
                .compose(
                        RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean result) {
                        String errmsg = result.getErrmsg();
                        boolean isDel = "del".equals(op);
                        if ("E00000"
                                .equals(result.getErrnum())) {
                            // On success, the host activity is told first, and then this item's
                            // status and count are changed by one; for example, liketimes "5"
                            // becomes "6" after an add.
                            mContentDetailActivity.setLikeState(op);
                            if (isDel) {
                                data.setLikestatus("0");
                                data.setLiketimes(
                                        String.valueOf(Integer.parseInt(data.getLiketimes()) - 1));
                            } else {
                                data.setLikestatus("1");
                                data.setLiketimes(
                                        String.valueOf(Integer.parseInt(data.getLiketimes()) + 1));
                            }
                        } else {
                            // A rejected request puts the heart back to its state before the tap.
                            // A rejected unlike shows it filled again, and a rejected like shows
                            // it empty; the stored count is unchanged in both cases.
                            if (isDel) {
                                likeView.setLike(true, Integer.parseInt(data.getLiketimes()));
                            } else {
                                likeView.setLike(false, Integer.parseInt(data.getLiketimes()));
                            }
                            ToastUtils.showShort(errmsg);
                        }
                    }

                    // A transport failure shows the message and always draws the heart empty, with
                    // the unchanged stored count, whatever op was sent.
                    @Override public void onFailure(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        likeView.setLike(false, Integer.parseInt(data.getLiketimes()));
                    }
                });
    }

    /**
     * Moves the most recently bound item's like state by one in the direction of op and redraws
     * the remembered LikeView. It needs a prior bind, because dataBean and likeView are null until
     * then.
     */
    public void setLikeState(String op) {
        if ("del".equals(op)) {
            dataBean.setLikestatus("0");
            dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) - 1));
        } else {
            dataBean.setLikestatus("1");
            dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) + 1));
        }
        likeView.setLike(!dataBean.getLikestatus().equals("0") ? true : false,
                Integer.parseInt(dataBean.getLiketimes()));
    }


}
