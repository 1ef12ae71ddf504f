/*
 * Binds each collected-post record to one list row: author header (avatar, name, level badge,
 * fans, follow button), a title with status tags, a foldable body, either an image grid or a sized
 * video player, counters, a like control and a moderation cover. The constructor registers which
 * child views raise click events for the adapter's owner, while convert handles name taps and like
 * toggles itself. postZan sends the like or unlike request and, on success, changes the bound data
 * item so later binds show the new count; on an error reply it resets the LikeView from the item's
 * unchanged values. All item fields are strings, and an author id of "0" marks an anonymous author
 * in several branches.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.collect;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
import zxlt.com.zxlt.mvp.entity.CollectBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.PhoneUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.textview.FoldTextView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

/**
 * Rows are CollectBean.DataBean records bound into CollectListDataAdapterVH, which exposes most
 * row views as fields; the remaining views are looked up by id through helper.getView.
 */
public class CollectListDataAdapter extends BaseQuickAdapter<CollectBean.DataBean, CollectListDataAdapterVH> {

    /**
     * Held for the adapter's lifetime and used to start MerchantHomePageActivity, show toasts and
     * build emoji spans for the title.
     */
    private Activity mActivity;
    private int videoHeight;

    public CollectListDataAdapter(int layoutResId, List<CollectBean.DataBean> data, Activity mActivity) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        int screenWidth = PhoneUtils.getScreenWidth(mActivity);
        int screenHeight = PhoneUtils.getScreenHeight(mActivity);
        float ratio = screenWidth / (float) screenHeight;
        // The multiplication and the first division are int arithmetic, done before the float
        // steps. Example: a 1080x1920 screen gives ratio 0.5625; 1080*3/5 = 648, 648/0.5625 =
        // 1152.0, times 0.8 = 921.6, which truncates to 921.
        int height = (int) (PhoneUtils.getScreenWidth(mActivity) * 3 / 5 / ratio * 8.0f / 10.0f);
        videoHeight = height;
        // BaseQuickAdapter reports clicks on these ids to the child-click listener set by the
        // adapter's owner. The avatar is in this list, so an avatar tap goes to that listener,
        // while a name tap is handled inside convert.
        addChildClickViewIds(R.id.btn_head_user_attention, R.id.iv_head_user_close,
                R.id.rl_ry_read_num, R.id.rl_ry_share_num, R.id.rl_ry_comment_num, R.id.iv_head_user_icon);
    }

    @Override
    protected void convert(final CollectListDataAdapterVH helper, final CollectBean.DataBean item) {
        ImageView head_icon = helper.getView(R.id.iv_head_user_icon);
        // Crops the avatar to a circle and shows the default avatar while loading and on error.
        // With no disk cache, each bind loads the avatar again from its URL.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(getContext()).load(item.getAuthoravatar()).apply(options).into(head_icon);
        helper.mTvUserName.setText(item.getAuthor());
        // For an anonymous author (id "0") a tap only shows a toast. Otherwise the author id is
        // passed as the "uid" extra to the merchant home page.
        helper.mTvUserName.setOnClickListener(v -> {
            if ("0".equals(item.getAuthorid())) {
                ToastUtilNew.showTextToast(mActivity, "匿名用户");
            } else {
                Intent intent = new Intent(mActivity, MerchantHomePageActivity.class);
                intent.putExtra("uid", item.getAuthorid());
                mActivity.startActivity(intent);
            }
        });

        helper.mTvUserTime.setText(item.getDateline());
        helper.mTvUserReadNums.setText("阅读 " + item.getViews());

        //用户等级展示
        if (!"0".equals(item.getAuthorid())) {
            // A switch on a String dereferences it, so grouptitle must be non-null for
            // non-anonymous authors. Lv1 to Lv6 get one background drawable and Lv7 to Lv9 get
            // another. Named titles hide the text badge and show image badges instead. An unknown
            // title hides all three badge views.
            switch (item.getGrouptitle()) {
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
                case "荣誉会员":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                // This title also shows a small mark next to the avatar, which
                // iv_head_user_icon_grade carries.
                case "贵宾":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                    helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                    break;
                // The spaced spelling matches separately from "贵宾" and shows the honorary-member
                // image with no avatar mark.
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
                case "V商家":
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                    helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                    break;
                // All four moderator spellings share the same pair of images.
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
                default:
                    helper.tv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_grade.setVisibility(View.GONE);
                    helper.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Anonymous authors never show a badge, whatever their grouptitle is.
            helper.tv_head_user_grade.setVisibility(View.GONE);
            helper.iv_head_user_grade.setVisibility(View.GONE);
            helper.iv_head_user_icon_grade.setVisibility(View.GONE);
        }

        helper.mTvUserFans.setText("粉丝 " + item.getFans());
        if ("0".equals(item.getAuthorid())) {
            // INVISIBLE keeps the fans text's space in the layout, which GONE would collapse.
            helper.mTvUserFans.setVisibility(View.INVISIBLE);
        } else {
            helper.mTvUserFans.setVisibility(View.VISIBLE);
        }
        helper.mTvUserPlate.setText(item.getForumname());

        String subject = item.getSubject();

        // Tags stack in order. For example, status "3" with closed "1" turns "Title" into "Title
        // [警告] [关闭]". Status "3" also triggers the moderation cover further down.
        if ("2".equals(item.getStatus()) || "3".equals(item.getStatus())) {
            subject += " [警告]";
        }

        if ("1".equals(item.getClosed())) {
            subject += " [关闭]";
        }

        // Emoji spans are sized from the title view's current text size, so they match the text
        // height.
        Spannable spannable = SpannableMaker.buildEmotionSpannable(mActivity, subject,
                (int) helper.mTvUserTitle.getTextSize());
        helper.mTvUserTitle.setText(spannable);

        FoldTextView tvCollapse = helper.mTvUserContent;
        String message = PhoneUtils.checkString(item.getMessage());
        // An empty or missing body hides the fold view completely instead of leaving a blank line.
        if (TextUtils.isEmpty(message)) {
            tvCollapse.setVisibility(View.GONE);
        } else {
            tvCollapse.setVisibility(View.VISIBLE);
            tvCollapse.setText(message);
            tvCollapse.setText(SpannableMaker.buildEmotionSpannable(getContext(), message, (int) tvCollapse.getTextSize()), TextView.BufferType.SPANNABLE);
        }
        helper.setText(R.id.tv_head_user_share, item.getSharetimes());
        helper.setText(R.id.tv_head_user_read_num, item.getViews());
        helper.setText(R.id.tv_head_user_comment, item.getReplies());

        //图片或视频
        NineGridView gridView = helper.getView(R.id.nine_head_user_imgs);//和Xml控件绑定  帖子的图片,多张图片
        LinearLayout gj_video_layout = helper.JZ_ll_videoPlayer_layout;
        CustomVideoPlayer videoPlayer = helper.JZ_videoPlayer;
        // Both media views start hidden on every bind. Each attachtype branch shows only the view
        // it fills, and any other attachtype leaves both hidden.
        gridView.setVisibility(View.GONE);
        gj_video_layout.setVisibility(View.GONE);
        List<String> urlList = item.getAttach();//获取单个图片的url
        List<ImageInfo> imageInfo = new ArrayList<>();//NineGirdView 的图片数据
        // Attachtype "0" means images. An empty list keeps the grid hidden.
        if ("0".equals(item.getAttachtype())) {
            if (urlList.size() > 0 && !urlList.isEmpty()) {
                gridView.setVisibility(View.VISIBLE);
                gj_video_layout.setVisibility(View.GONE);
                for (String url : urlList) {
                    ImageInfo info = new ImageInfo();//新建 ImageInfo实体类
                    info.setThumbnailUrl(url);//缩略图
                    // The thumbnail keeps the full URL and the large image drops the query. For
                    // example, "a.jpg?w=200" gives the thumbnail "a.jpg?w=200" and the large image
                    // "a.jpg".
                    if (url.contains("?")) {
                        String substring = url.substring(0, url.indexOf("?"));
                        info.setBigImageUrl(substring);//大图
                    } else {
                        info.setBigImageUrl(url);//大图
                    }
                    imageInfo.add(info);
                }

                // A single image is drawn as a square 60% of the screen width wide. For example, a
                // 1080 px screen gives 648 by 648.
                int singleImageSize = (int) (ScreenUtils.getScreenWidth() * 0.6);
                gridView.setSingleImageSize(singleImageSize);//设置单张图片大小
                gridView.setSingleImageRatio(1);//设置图片比例
                NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(getContext(), imageInfo, item.getImageNum());//点击事件
                gridView.setAdapter(adapter);
            } else {
                gridView.setVisibility(View.GONE);
            }
        }

        // Attachtype "2" means video. The attachvideo object is serialized back to JSON with Gson
        // so org.json can read its keys.
        if ("2".equals(item.getAttachtype())) {
            gridView.setVisibility(View.GONE);
            gj_video_layout.setVisibility(View.VISIBLE);
            String videojson = new Gson().toJson(item.getAttachvideo());
            int width = 0;
            int height = 0;
            String playAuth = "";
            String coverURL = "";
            try {
                JSONObject jsonObject = new JSONObject(videojson);//创建json对象
                // Keys are read in order, so a JSONException keeps only the values read before it.
                // For example, if Width is present and Height is missing, then width is set,
                // height is 0, and coverURL and playAuth stay "".
                jsonObject.getString("VideoId");//缺少VideoId时按解析失败处理
                width = jsonObject.getInt("Width");
                height = jsonObject.getInt("Height");
                coverURL = jsonObject.getString("CoverURL");//获取封面图片地址
                playAuth = jsonObject.getString("PlayAuth");//获取鉴权密钥
            } catch (JSONException e) {
                e.printStackTrace();
            }

            LinearLayout.LayoutParams video_layoutParams = (LinearLayout.LayoutParams) videoPlayer.getLayoutParams();
            // A width of 0, whether from missing data or a failed parse, is treated as landscape.
            // For example, with a 1080 px screen and 20 dp = 60 px, the player is 1020 wide and
            // 1020*54/96 = 573 high after int truncation.
            if (width == 0) {
                //横屏
                video_layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
                video_layoutParams.height = video_layoutParams.width * 54 / 96;
                videoPlayer.setVideoOrientation(0);
            } else {
                // Only a strictly greater width counts as landscape, so a square video uses the
                // portrait size. For example, on a 1080 px screen it is 648 wide and 648*4/3 = 864
                // high.
                if (width > height) {
                    //横屏
                    video_layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
                    video_layoutParams.height = video_layoutParams.width * 54 / 96;
                    videoPlayer.setVideoOrientation(0);
                } else {
                    //竖屏
                    video_layoutParams.width = ScreenUtils.getScreenWidth() * 3 / 5;
                    video_layoutParams.height = video_layoutParams.width * 4 / 3;
                    videoPlayer.setVideoOrientation(1);
                }
            }

            // The params object is changed in place and then set again so the player lays itself
            // out with the new size.
            videoPlayer.setLayoutParams(video_layoutParams);

            // Maps a definition name to a URL. A single entry with an empty name is used here.
            LinkedHashMap map = new LinkedHashMap();
            // The playable URL comes from the application-wide proxy, given the PlayAuth string
            // read above.
            String proxyUrl = MyApplication.getProxy(getContext()).getProxyUrl(playAuth);//视频地址
            map.put("", proxyUrl);//如果只有一个清晰度就不需要，如果有多个就取一个名字
            JZDataSource jzDataSource = new JZDataSource(map, item.getSubject());//视频地址,视屏名称
            // Looping is switched on for each list player.
            jzDataSource.looping = true;//开启循环播放
            jzDataSource.headerMap.put("key", "value");
            videoPlayer.setUp(jzDataSource, 1);//设置播放窗口模式

            // The cover is fully disk-cached and center-cropped into the player's thumbnail view,
            // which is shown before playback starts.
            RequestOptions options2 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CenterCrop());
            Glide.with(videoPlayer.getContext())
                    .load(coverURL)
                    .apply(options2)
                    .into(videoPlayer.thumbImageView);
            // The player view is recycled with its row, so its stored position is overwritten on
            // every bind to match the item now shown.
            videoPlayer.positionInList = helper.getAdapterPosition(); //给每个播放器设置位置
        }

        //关注
        Button attention = helper.getView(R.id.btn_head_user_attention);
        String mutual = item.getMutual();

        // Anonymous authors cannot be followed, so the button is hidden for them.
        if ("0".equals(item.getAuthorid())) {
            attention.setVisibility(View.GONE);
        } else {
            attention.setVisibility(View.VISIBLE);
            // mutual must be non-null here, because of the String switch. "0" shows followed, "1"
            // shows mutual follow, and "2" shows that the author follows you. Any other value
            // shows the plain follow action in the blue style.
            switch (mutual) {
                case "0":
                    attention.setText("已关注");
                    attention.setTextColor(ContextCompat.getColor(getContext(), R.color.text_new_select));
                    attention.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_bg_ff6600_5dp));
                    break;
                case "1":
                    attention.setText("相互关注");
                    attention.setTextColor(ContextCompat.getColor(getContext(), R.color.text_new_select));
                    attention.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_bg_ff6600_5dp));
                    break;
                case "2":
                    attention.setText("+已关注您");
                    attention.setTextColor(ContextCompat.getColor(getContext(), R.color.color_17acf6));
                    attention.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_bg_17acf6_5dp));
                    break;
                default:
                    attention.setText("+关注");
                    attention.setTextColor(ContextCompat.getColor(getContext(), R.color.color_17acf6));
                    attention.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_bg_17acf6_5dp));
                    break;
            }
        }

        //点赞
        LikeView likeView = helper.getView(R.id.likeView_zan);
        String like = item.getLiketimes();
        // Any likestatus other than "0" counts as liked. liketimes must parse as an int, or
        // parseInt throws.
        likeView.setLike(!item.getLikestatus().equals("0"), Integer.parseInt(like));
        // A new listener is set on each bind and captures this bind's item and LikeView, so a
        // toggle always acts on the record currently shown in the row.
        likeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onClickLikeListener() {
                postZan("add", item, likeView);
            }

            @Override
            public void onCancelLikeListener() {
                postZan("del", item, likeView);
            }
        });

        //状态为1或3时屏蔽内容
        if ("1".equals(item.getStatus()) || "3".equals(item.getStatus())) {
            helper.mTvUserContent.setVisibility(View.GONE);
            helper.rl_image_and_video_linshi.setVisibility(View.GONE);
            helper.coupon_popup.setVisibility(View.VISIBLE);
            helper.tv_shield_text.setText("该主题已被管理员屏蔽,仅有权限的管理员可见");
        } else {
            // The shield panel must be hidden again in the else branch, because a recycled row may
            // have shown it for a blocked post.
            helper.rl_image_and_video_linshi.setVisibility(View.VISIBLE);
            helper.coupon_popup.setVisibility(View.GONE);
        }
    }

    //点赞
    private void postZan(String op, CollectBean.DataBean item, LikeView likeView) {
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("op", op);
        map.put("type", "tid");
        map.put("tid", item.getTid());
        map.put("pid", item.getPid());
        // BaseObserver delivers a parsed reply to onSuccess and a transport or parse problem to
        // onFailure.
        ApiEngine.getInstance().getApiService().getZan(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        String errmsg = bean.getErrmsg();
                        boolean isDel = "del".equals(op);
                        // On success the item is changed so later binds agree with the LikeView.
                        // For example, liketimes "5" becomes "6" after add and "4" after del.
                        if ("E00000".equals(bean.getErrnum())) {
                            if (isDel) {
                                //取消点赞
                                item.setLikestatus("0");
                                item.setLiketimes(String.valueOf(Integer.parseInt(item.getLiketimes()) - 1));
                            } else {
                                item.setLikestatus("1");
                                item.setLiketimes(String.valueOf(Integer.parseInt(item.getLiketimes()) + 1));
                            }
                        } else {
                            // On a refused request the LikeView returns to its state before the
                            // tap: liked after a failed del, not liked after a failed add. The
                            // item's count was never changed, so it still matches that state.
                            if (isDel) {
                                likeView.setLike(true, Integer.parseInt(item.getLiketimes()));//点赞失败
                            } else {
                                likeView.setLike(false, Integer.parseInt(item.getLiketimes()));//点赞失败
                            }
                            ToastUtils.showShort(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        // The message is shown first, then the LikeView is set from the item's
                        // unchanged count.
                        likeView.setLike(false, Integer.parseInt(item.getLiketimes()));//点赞失败
                    }
                });
    }
}
