/*
 * Renders one non-advertisement feed post per list row and wires that row's taps to navigation,
 * follow, like, share, comment and hide actions. The adapter framework calls isForViewType to
 * claim items, onCreateViewHolder to inflate the row, then onBindViewHolder. That method copies
 * fields from a ZXBean.DataBean into the holder's views and installs click listeners that close
 * over the same bean. Follow taps go through doAttention and like taps through postZan; each sends
 * a request through ApiEngine and, on a success error code, writes the new state back into the
 * bean so later binds and taps see it. Hide and comment taps are forwarded as ShowContentEvent
 * objects to whichever host was passed to the constructor.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jzvd.JZDataSource;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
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
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.subject.SubjectActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.ShowContentFragment001;
import zxlt.com.zxlt.mvp.ui.fragment.showcontent.ShowContentAdapterVH;
import zxlt.com.zxlt.mvp.ui.fragment.showcontent.ShowContentEvent;
import zxlt.com.zxlt.mvp.uitls.PhoneUtils;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.textview.FoldTextView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

/**
 * Delegate for the feed row layout whose host is either a ShowContentFragment001 or a
 * SubjectActivity, decided by which constructor was used.
 */
public class ShowListAdapterDelegate001 extends ClickableAdapterDelegate<ZXBean.DataBean, ShowContentAdapterVH> {


    /**
     * Context used for resources, Glide loads, toasts and starting activities from the click
     * handlers.
     */
    private Context mContext;
    /**
     * Host fragment for events; it is null when the SubjectActivity constructor was used, and the
     * click handlers test this null to send events to the activity instead.
     */
    private ShowContentFragment001 showContentFragment;
    /**
     * Follow relation of the most recently bound item, overwritten on every bind and read by the
     * display switch right after it is set.
     */
    private String mutual;
    /**
     * Computed once per delegate from the screen size, the same way in both constructors.
     */
    private int videoHeight;
    private static final String TAG = "showlist-------";
    /**
     * Set only by the SubjectActivity constructor; it stays null for the fragment host.
     */
    private SubjectActivity subjectActivity;

    /**
     * Fragment-hosted variant; subjectActivity stays null, so events go to the fragment.
     */
    public ShowListAdapterDelegate001(Context context, ShowContentFragment001 fragment) {
        this.mContext = context;
        this.showContentFragment = fragment;

        int screenwidth = PhoneUtils.getScreenWidth(mContext);
        int screenheight = PhoneUtils.getScreenHeight(mContext);
        float radio = (float) screenwidth / (float) screenheight;

        // The integer division happens before the float division. On a 1080x1920 screen, radio is
        // 0.5625 and 1080*3/5 is 648. Then 648/0.5625 is 1152.0, and times 8/10 gives 921.6, which
        // is truncated to 921.
        videoHeight = (int) (PhoneUtils.getScreenWidth(mContext) * 3 / 5 / radio * 8 / 10);
    }

    /**
     * SubjectActivity-hosted variant; showContentFragment is forced to null, which is the flag the
     * click handlers use to route events to the activity.
     */
    public ShowListAdapterDelegate001(Context context, SubjectActivity subjectActivity) {
        this.mContext = context;
        this.subjectActivity = subjectActivity;
        this.showContentFragment = null;

        int screenwidth = PhoneUtils.getScreenWidth(mContext);
        int screenheight = PhoneUtils.getScreenHeight(mContext);
        float radio = (float) screenwidth / (float) screenheight;

        videoHeight = (int) (PhoneUtils.getScreenWidth(mContext) * 3 / 5 / radio * 8 / 10);
    }

    /**
     * Claims only items whose is_ad value equals "0"; equals is called on that value, so it must
     * be non-null here.
     */
    @Override
    public boolean isForViewType(ZXBean.DataBean item, int position) {
        return item.getIs_ad().equals("0");
    }

    @Override
    public ShowContentAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false so the list, not the inflater, adds the row to the
        // parent.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fragment_home_list_data_item, parent, false);
        return new ShowContentAdapterVH(itemView);
    }

    /**
     * Holders are recycled, so every view touched here must be reset for each item. Each branch
     * either sets a visibility explicitly, or the view is hidden first and then revealed per
     * attachment type.
     */
    @Override
    public void onBindViewHolder(final ShowContentAdapterVH helper, int positionInList, final ZXBean.DataBean dataBean) {
        super.onBindViewHolder(helper, positionInList, dataBean);

        // Captured as final locals so the lambdas below keep this item's ids even after the holder
        // is rebound.
        final String authorid = dataBean.getAuthorid();
        final String tid = dataBean.getTid();
        final String pid = dataBean.getPid();
        final String fid = dataBean.getFid();

        mutual = dataBean.getMutual();

        //用户标题
        TextView mTvUserTitle = helper.mTvUserTitle;
        String titleString = dataBean.getSubject();
        String displayorder = dataBean.getStatus();
        // Status "2" or "3" appends the warning tag, and closed "1" appends the closed tag after
        // it. A post with status "3" and closed "1" therefore ends with both tags in that order.
        if ("2".equals(displayorder) || "3".equals(displayorder)) {
            titleString = titleString + " [警告]";
        }
        String closed = dataBean.getClosed();
        if ("1".equals(closed)) {
            titleString = titleString + " [关闭]";
        }

        mTvUserTitle.setText(SpannableMaker.buildEmotionSpannable(mContext,
                titleString, (int) mTvUserTitle.getTextSize()));

        //用户时间
        helper.mTvUserTime.setText(dataBean.getDateline());

        //用户阅读数量
        helper.mTvUserReadNums.setText("阅读 " + dataBean.getViews());

        //用户板块
        helper.mTvUserPlate.setText(dataBean.getForumname());

        //用户图片
        ImageView mIvUserIcon = helper.mIvUserIcon;
        // Avatar is circle-cropped, shows the default image as placeholder and on error, and is
        // never written to disk cache.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(dataBean.getAuthoravatar()).apply(options).into(mIvUserIcon);

        //用户姓名
        TextView mTvUserName = helper.mTvUserName;
        mTvUserName.setText(dataBean.getAuthor());

        // Author id "0" marks an anonymous post; for those, all three grade views are hidden
        // without looking at the group title.
        if (!"0".equals(authorid)) {
            //用户等级
            switch (dataBean.getGrouptitle()) {
                // Lv1 to Lv6 use the yellow text background and Lv7 to Lv9 the gules one. Every
                // level case shows only the text badge and hides both image badges.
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
                // These two spellings show the honorary image badge with no icon.
                case "荣誉会员":
                case "贵 宾":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                // The unspaced "贵宾" shows both the title image and the V icon. The V商家, 发言人 and
                // moderator titles below follow the same two-image pattern, each with its own
                // drawables.
                case "贵宾":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                    helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                    break;
                case "V商家":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                    helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                    break;
                case "发言人":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                    helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                    break;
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
                // Any unknown title hides all three badge views, so a recycled row never keeps the
                // previous author's badge.
                default:
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Anonymous posts get no badge of any kind.
            helper.tv_head_user_grade.setVisibility(View.GONE);
            helper.iv_head_user_grade.setVisibility(View.GONE);
            helper.iv_head_user_icon_grade.setVisibility(View.GONE);
        }

        //用户粉丝
        TextView mTvUserFans = helper.mTvUserFans;
        mTvUserFans.setText("粉丝 " + dataBean.getFans());
        // INVISIBLE rather than GONE keeps the fans text's space in the layout for anonymous
        // posts.
        if ("0".equals(authorid)) {
            mTvUserFans.setVisibility(View.INVISIBLE);
        } else {
            mTvUserFans.setVisibility(View.VISIBLE);
        }

        //用户关注按钮
        Button mBtnUserAttention = helper.mBtnUserAttention;
        mutual = dataBean.getMutual();
        if ("0".equals(authorid)) {
            mBtnUserAttention.setVisibility(View.GONE);
        } else {
            mBtnUserAttention.setVisibility(View.VISIBLE);

            // Mutual "0" means followed, "1" mutual follow, and "2" that the author follows the
            // viewer. Any other value, including "-1", gets the unfollowed "+关注" style.
            switch (mutual) {
                case "0"://已关注
                    mBtnUserAttention.setText("已关注");
                    mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                    mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));

                    break;
                case "1"://互相关注
                    mBtnUserAttention.setText("相互关注");
                    mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                    mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));

                    break;
                case "2"://关注我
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

        //用户发言
        final FoldTextView mTvUserContent = helper.mTvUserContent;
        String sendString = dataBean.getMessage();
        // Passed through PhoneUtils.checkString before the emptiness test; an empty result hides
        // the content view entirely.
        sendString = PhoneUtils.checkString(sendString);
        if (TextUtils.isEmpty(sendString)) {
            mTvUserContent.setVisibility(View.GONE);
        } else {
            mTvUserContent.setVisibility(View.VISIBLE);
            mTvUserContent.setText(sendString);
            mTvUserContent.setText(SpannableMaker.buildEmotionSpannable(mContext,
                    sendString, (int) mTvUserContent.getTextSize()), TextView.BufferType.SPANNABLE);
        }

        //用户发言中的图片
        final NineGridView mNineGridViewHead = helper.mNineGridViewHead;
        // Both media containers start hidden on every bind so a recycled row does not show the
        // previous item's images or video. Only the attachment type branches below reveal one of
        // them.
        mNineGridViewHead.setVisibility(View.GONE);

        final LinearLayout JZ_ll_videoPlayer_layout = helper.JZ_ll_videoPlayer_layout;
        JZ_ll_videoPlayer_layout.setVisibility(View.GONE);
        final CustomVideoPlayer JZ_videoPlayer = helper.JZ_videoPlayer;


        //附件类型：0 为图片，2 为视频
        String Attachtype = dataBean.getAttachtype();
        // Attachment type "0" is images and "2" is video; any other type leaves both containers
        // hidden.
        if ("0".equals(Attachtype)) {
            List<String> attachList = dataBean.getAttach();
            List<ImageInfo> imageInfo = new ArrayList<>();

            if (attachList.size() > 0) {
                mNineGridViewHead.setVisibility(View.VISIBLE);
                JZ_ll_videoPlayer_layout.setVisibility(View.GONE);

                // Each URL is used as the thumbnail and, minus any query string, as the full-size
                // image. For example, "a.jpg?w=200" keeps that thumbnail and gets the big image
                // "a.jpg".
                for (String s : attachList) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(s);
                    //这里是去除图片后的小尾巴
                    if (s.contains("?")) {
                        info.setBigImageUrl(s.substring(0, s.indexOf("?")));// 大图的url
                    }else {
                        info.setBigImageUrl(s);// 大图的url
                    }

                    imageInfo.add(info);
                }
                // A single image is shown square at 60 percent of the screen width, which is 648
                // by 648 on a 1080-pixel-wide screen.
                mNineGridViewHead.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));//单张图片的大小
                mNineGridViewHead.setSingleImageRatio(1);//单张图片的宽高比
                // The bean's image count is handed to the click adapter together with the built
                // list.
                mNineGridViewHead.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo, dataBean.getImageNum()));

            } else {
                mNineGridViewHead.setVisibility(View.GONE);
            }
        }

        //播放视频
        if ("2".equals(Attachtype)) {
            mNineGridViewHead.setVisibility(View.GONE);
            JZ_ll_videoPlayer_layout.setVisibility(View.VISIBLE);

            // The video attachment object is serialized with Gson and read back with org.json, so
            // the key names below must match the serialized field names exactly.
            String videoJson = new Gson().toJson(dataBean.getAttachvideo());
            Log.i(TAG, "video info: " + videoJson);
            String coverUrl = "";
            String playAuth = "";
            int Width = 0;
            int Height = 0;
            // If a read fails partway, values read before the failure are kept and the rest stay
            // at their empty or zero defaults.
            try {
                JSONObject json = new JSONObject(videoJson);
                // The result is discarded, but getString throws when VideoId is missing. That
                // skips every later read and leaves size, cover and auth at their defaults.
                json.getString("VideoId");
                Width = json.getInt("Width");
                Height = json.getInt("Height");
                coverUrl = json.getString("CoverURL");
                playAuth = json.getString("PlayAuth");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The cast requires the player's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) JZ_videoPlayer.getLayoutParams();
            // A nonzero width no greater than the height is laid out as portrait with orientation
            // 1. On a 1080-pixel screen that is 648 wide and 864 high.
            if(Width!=0 && Width!=0 && Width<=Height) {
                lp.width = ScreenUtils.getScreenWidth() * 3 / 5;
                lp.height = (lp.width) * 4 / 3;
                JZ_videoPlayer.setVideoOrientation(1);
            }else{
                // Every other case, including an unreadable size, is landscape with orientation 0:
                // screen width minus 20 dp, at a 54:96 ratio. With 20 dp equal to 60 px on a 1080
                // screen, that gives 1020 wide and 573 high.
                lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
                lp.height = (lp.width) * 54 / 96;
                JZ_videoPlayer.setVideoOrientation(0);
            }
            JZ_videoPlayer.setLayoutParams(lp);
            LinkedHashMap<String, String> lm = new LinkedHashMap<>();
            // A single-entry source with an empty key, whose URL comes from the application proxy
            // for the play auth string; the decorated post title is passed as the video title.
            lm.put("", MyApplication.getProxy(mContext).getProxyUrl(playAuth));
            JZDataSource jzDataSource = new JZDataSource(lm, titleString);
            // Looping makes the clip restart when it ends.
            jzDataSource.looping = true;

            jzDataSource.headerMap.put("key", "value");   //header

            JZ_videoPlayer.setUp(jzDataSource, 1);

            // The cover image goes into the player's thumbnail view with full disk caching and
            // center cropping.
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CenterCrop());
            Glide.with(JZ_videoPlayer.getContext())
                    .load(coverUrl)
                    .apply(requestOptions)
                    .into(JZ_videoPlayer.thumbImageView);

            // Stores this row's list position on the player.
            JZ_videoPlayer.positionInList = positionInList;
        }

        //分享，回复数量
        helper.mTvUserShareNum.setText(dataBean.getSharetimes());
        helper.mTvUserCommentNum.setText(dataBean.getReplies());

        //点击内容跳转到详情页面
        helper.ll_show_content_layout.setOnClickListener(v -> ContentDetailNewActivity.start(mContext, tid, pid, authorid, fid, ""));

        //关闭垃圾讯息
        if (!"0".equals(authorid) && !UidUtils.getUid().equals(authorid)) {
            // The close icon appears only on posts that are neither anonymous nor written by the
            // logged-in user.
            helper.mIvUserClose.setVisibility(View.VISIBLE);
        } else {
            helper.mIvUserClose.setVisibility(View.GONE);
        }
        // Tapping close sends an index 3 event carrying the three ids, the author id and the whole
        // bean to the host.
        helper.mIvUserClose.setOnClickListener(v -> {
            ShowContentEvent event = new ShowContentEvent();
            event.setIndex(3);
            event.setPid(pid);
            event.setFid(fid);
            event.setTid(tid);
            event.setUserId(authorid);
            event.setDataItem(dataBean);
            // A null fragment means the SubjectActivity constructor was used, so the activity
            // receives the event.
            if (showContentFragment == null) {
                subjectActivity.setUpdateData(event);
            } else {
                showContentFragment.setUpdateData(event);
            }
        });

        //查看用户信息
        mIvUserIcon.setOnClickListener(v -> {
            // Avatar and name taps behave the same: anonymous authors only get a toast, and others
            // open the merchant home page with the author id as "uid".
            if ("0".equals(authorid)) {
                ToastUtilNew.showTextToast(mContext, "匿名用户");
            } else {
                Intent intent = new Intent(mContext, MerchantHomePageActivity.class);
                intent.putExtra("uid", authorid);
                mContext.startActivity(intent);
            }
        });

        //查看用户信息
        mTvUserName.setOnClickListener(v -> {
            if ("0".equals(authorid)) {
                ToastUtilNew.showTextToast(mContext, "匿名用户");
            } else {
                Intent intent = new Intent(mContext, MerchantHomePageActivity.class);
                intent.putExtra("uid", authorid);
                mContext.startActivity(intent);
            }
        });

        //关注操作
        mBtnUserAttention.setOnClickListener(v -> {
            // With no stored uId, the tap opens the login screen instead of changing the follow
            // state.
            if (TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(mContext, "uId"))) {
                //未登录 -- 登录
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            } else {
                // A dialog is built on each tap but shown only for the two unfollow cases.
                JavaBean bean = new JavaBean("", "是否取消关注", "确定", "取消");
                final CustomDialog dialog = new CustomDialog(mContext, bean);
                // Reads the bean rather than the mutual field, so it sees values written by
                // doAttention. Each case passes the current state as the tag, plus the button text
                // to show after success. "1" confirms and then unfollows to "+已关注您", and "2"
                // follows back to "相互关注". "0" confirms and then unfollows to "+关注", and "-1"
                // follows to "已关注".
                switch (dataBean.getMutual()) {
                    case "1"://相互关注
                        // The dialog's left callback runs the unfollow; the right callback does
                        // nothing, so the state is kept.
                        dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                            @Override
                            public void onLeftClick(String msg) {
                                doAttention("1", helper, dataBean, mTvUserFans, "+已关注您");
                            }

                            @Override
                            public void onRightClick(String msg) {
                            }
                        });
                        dialog.show();
                        break;
                    case "2"://粉丝  我的粉丝、关注我的人
                        doAttention("2", helper, dataBean, mTvUserFans, "相互关注");
                        break;
                    case "0"://已关注
                        dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                            @Override
                            public void onLeftClick(String msg) {
                                doAttention("0", helper, dataBean, mTvUserFans, "+关注");
                            }

                            @Override
                            public void onRightClick(String msg) {
                            }
                        });
                        dialog.show();
                        break;
                    case "-1"://+关注
                        doAttention("-1", helper, dataBean, mTvUserFans, "已关注");
                        break;
                    // Any other mutual value makes the tap do nothing, although the display switch
                    // shows such rows as "+关注".
                    default:
                        break;
                }
            }
        });

        //分享到微信
        helper.mRlRyShareNum.setOnClickListener(v -> {
            // The first attachment URL becomes the share icon; with no attachments an empty string
            // is passed.
            String iconUrl = "";
            if (dataBean.getAttach().size() > 0) {
                iconUrl = dataBean.getAttach().get(0);
            }
            ShareWeiXinUtil.ShareFriends(mContext, dataBean.getTid(), dataBean.getSubject(),
                    dataBean.getMessage(), dataBean.getShareurl(), iconUrl, dataBean.getPid(), dataBean.getFid());
        });

        //评论
        helper.mRlRyCommentNum.setOnClickListener(v -> {
            // Comment taps send an index 5 event with only the forum, thread and post ids.
            ShowContentEvent event = new ShowContentEvent();
            event.setIndex(5);
            event.setFid(fid);
            event.setTid(tid);
            event.setPid(pid);
            if (showContentFragment == null) {
                subjectActivity.setUpdateData(event);
            } else {
                showContentFragment.setUpdateData(event);
            }
        });

        //点赞
        String likestatus = dataBean.getLikestatus();
        String liketimes = dataBean.getLiketimes();
        // Any like status other than "0" counts as liked; liketimes must be a numeric string, or
        // parseInt throws.
        helper.mLikeView.setLike(!likestatus.equals("0"), Integer.parseInt(liketimes));
        // Liking sends "add" and unliking sends "del".
        helper.mLikeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onClickLikeListener() {
                postZan("add", dataBean, helper.mLikeView);
            }

            @Override
            public void onCancelLikeListener() {
                postZan("del", dataBean, helper.mLikeView);
            }
        });

        //被屏蔽的主题
        if ("1".equals(dataBean.getStatus()) || "3".equals(dataBean.getStatus())) {
            // Status "1" or "3" marks a shielded post. The text and the image/video container are
            // hidden and the shield notice is shown. Because this runs last, it overrides the
            // visibilities set earlier in the bind.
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
     * Sends a follow or unfollow request for the author. On success code "E00000" it updates the
     * button, the fans label and the bean's mutual value. The tag is the mutual state before the
     * tap, and btnTextString is the text to show afterwards.
     */
    final void doAttention(final String tag, ShowContentAdapterVH helper, final ZXBean.DataBean dataBean, final TextView mTvUserFans, final String btnTextString) {
        // Tags "2" and "-1" follow with op "add"; every other tag, including "0" and "1",
        // unfollows with "del".
        String op = "del";
        switch (tag) {
            case "2":
                op = "add";
                break;
            case "-1":
                op = "add";
                break;
            default:
                break;
        }

        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("op", op);
        map.put("fuid", dataBean.getAuthorid());

        // The request map carries an empty token, the op, and the author id as fuid.
        ApiEngine.getInstance().getApiService().getUserStatus(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        if ("E00000".equals(bean.getErrnum())) {

                            helper.mBtnUserAttention.setText(btnTextString);

                            switch (tag) {
                                case "-1":
                                case "2":
                                    //关注成功，粉丝数 + 1
                                    helper.mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.text_new_select));
                                    helper.mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                                    // The new count is parsed back from the label, which bind
                                    // wrote as "粉丝 " plus the number. For example, "粉丝 12" splits
                                    // on the space to "12" and becomes "粉丝 13". The unfollow
                                    // branch below subtracts in the same way.
                                    mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) + 1));

                                    break;
                                default:
                                    helper.mBtnUserAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_17acf6));
                                    helper.mBtnUserAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                                    mTvUserFans.setText("粉丝 " + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) - 1));
                                    break;
                            }

                            // State after success: "-1" becomes "0", "0" becomes "-1", "1" becomes
                            // "2", and "2" becomes "1". These are the values the click switch
                            // expects next time, so repeated taps toggle.
                            switch (tag) {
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
                        // The server message is toasted whether or not the code was success.
                        // onFailure shows nothing and leaves the button and bean unchanged.
                        ToastUtilNew.showTextToast(mContext, bean.getErrmsg());
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    //点赞
    private void postZan(final String op, final ZXBean.DataBean dataBean, final LikeView mLikeView) {
        // Sends a like or unlike for the thread and post, then keeps the bean and the LikeView in
        // step. On success only the bean is updated; on an error only the view is reset, using the
        // bean's unchanged count.
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("op", op);
        map.put("type", "tid");
        map.put("tid", dataBean.getTid());
        map.put("pid", dataBean.getPid());

        ApiEngine.getInstance().getApiService().getZan(map).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        String errmsg = bean.getErrmsg();

                        // Success flips likestatus and moves liketimes by one in the matching
                        // direction, so "7" becomes "8" after "add" and "6" after "del".
                        boolean isDel = "del".equals(op);
                        if ("E00000".equals(bean.getErrnum())) {
                            if (isDel) {
                                //删除赞
                                dataBean.setLikestatus("0");
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) - 1));
                            } else {
                                //添加赞
                                dataBean.setLikestatus("1");
                                dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) + 1));
                            }
                        } else {
                            // A rejected unlike restores the liked look and a rejected like
                            // restores the unliked look, both with the count still held in the
                            // bean.
                            if (isDel) {
                                mLikeView.setLike(true, Integer.parseInt(dataBean.getLiketimes()));
                            } else {
                                mLikeView.setLike(false, Integer.parseInt(dataBean.getLiketimes()));
                            }
                            ToastUtils.showShort(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // A transport failure shows the message and always sets the view to
                        // unliked, whichever op was sent.
                        ToastUtils.showShort(message);
                        mLikeView.setLike(false, Integer.parseInt(dataBean.getLiketimes()));
                    }
                });
    }
}
