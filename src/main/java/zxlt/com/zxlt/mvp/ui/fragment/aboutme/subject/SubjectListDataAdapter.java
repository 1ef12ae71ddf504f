/*
 * Binds each subject entry of a user's own list into a card row: author header, level or title
 * badge, title, folding body text, counters, an image grid or a video player, a like control and a
 * blocked-content notice. The constructor fixes sizing and registers clickable child ids, then
 * convert fills every view of a recycled holder from one DataBean, resetting visibility on each
 * branch so stale state from a previous row does not leak. Like and unlike taps go through
 * postZan, which calls the like endpoint and writes the confirmed state back into the same
 * DataBean, so the next bind shows it.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.subject;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import zxlt.com.zxlt.mvp.entity.UserSubjectBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.PhoneUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.textview.FoldTextView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

/**
 * 我的    ----》主题列表
 */
public class SubjectListDataAdapter extends BaseQuickAdapter<UserSubjectBean.DataBean, SubjectListDataAdapterVH> {

    /**
     * Kept for building the title's emoji spannable in convert.
     */
    private Activity mActivity;
    /**
     * Derived once in the constructor from screen size; convert declares a local of the same name
     * for the video's own height, so that code reads the local, not this field.
     */
    private int videoHeight;

    /**
     * layoutResId and data go straight to BaseQuickAdapter; activity must be non-null because the
     * screen metrics below are read from it.
     */
    public SubjectListDataAdapter(int layoutResId, List<UserSubjectBean.DataBean> data, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
        /**
         * 计算高 注意 是固定宽涉及的高
         */
        float singleViewAspectRatio = (float) PhoneUtils.getScreenWidth(activity) / PhoneUtils.getScreenHeight(activity);
        // Because the aspect ratio is width over height, width * 3/5 divided by it works out to
        // screen height * 3/5. On a 1080x1920 screen: ratio 0.5625, width 648, height 1152.
        float singleViewWidth = PhoneUtils.getScreenWidth(activity) * 3 / 5;
        float singleViewHeight = singleViewWidth / singleViewAspectRatio;
        // Keeps 80% of that height, e.g. 1152 * 0.8 = 921.6, truncated to 921 pixels.
        videoHeight = (int) (singleViewHeight * 8.0F / 10.0F);
        // These ids get BaseQuickAdapter's child-click dispatch, so taps on the attention button
        // and the read, share and comment areas reach whatever child-click listener the owner sets
        // on the adapter.
        addChildClickViewIds(R.id.btn_head_user_attention,
                R.id.rl_ry_read_num,
                R.id.rl_ry_share_num,
                R.id.rl_ry_comment_num);

    }

    /**
     * @param helper a fully initialized helper instance
     * @param item   the item that needs to be displayed
     */
    @Override
    protected void convert(SubjectListDataAdapterVH helper, final UserSubjectBean.DataBean item) {
        // The close icon is never shown in this list.
        helper.mIvUserClose.setVisibility(View.GONE);
        ImageView headUserIcon = helper.mIvUserIcon;
        // The avatar is cropped to a circle and, with DiskCacheStrategy.NONE, is not written to
        // the disk cache, so a changed avatar at the same URL is fetched again; the default avatar
        // covers both loading and failure.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getContext()).load(item.getAuthoravatar()).apply(requestOptions).into(headUserIcon);
        headUserIcon.setOnClickListener(v -> {
            // An author id of "0" marks an anonymous post: tapping shows a toast instead of
            // opening a profile.
            if ("0".equals(item.getAuthorid())) {
                ToastUtilNew.showTextToast(getContext(), "匿名用户");
            } else {
                // Otherwise the author's id is passed as the "uid" extra to the merchant home
                // page.
                Intent mIntent = new Intent(getContext(), MerchantHomePageActivity.class);
                mIntent.putExtra("uid", item.getAuthorid());
                getContext().startActivity(mIntent);
            }

        });
        TextView headUserName = helper.mTvUserName;
        headUserName.setText(item.getAuthor());
        // The name tap repeats the avatar rule exactly, so both entry points behave the same for
        // anonymous posts.
        headUserName.setOnClickListener(v -> {
            if ("0".equals(item.getAuthorid())) {
                ToastUtilNew.showTextToast(getContext(), "匿名用户");
            } else {
                Intent mIntent = new Intent(getContext(), MerchantHomePageActivity.class);
                mIntent.putExtra("uid", item.getAuthorid());
                getContext().startActivity(mIntent);
            }

        });
        helper.mTvUserTime.setText(item.getDateline());
        // Only named authors get a badge; the else branch hides all three badge views for
        // anonymous posts.
        if (!"0".equals(item.getAuthorid())) {
            // Lv1 to Lv6 show a text badge on a yellow background and Lv7 to Lv9 on a gules one;
            // the title strings below switch to image badges, some with a second small icon beside
            // the avatar; any other title hides all three views. Each case sets all three views
            // because holders are recycled.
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
                // The two spellings share one badge image and hide the avatar icon.
                case "荣誉会员":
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
                // All four moderator titles, including the spaced spelling, share one badge pair.
                case "版主":
                case "版 主":
                case "大区版主":
                case "首席版主":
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
            helper.tv_head_user_grade.setVisibility(View.GONE);
            helper.iv_head_user_grade.setVisibility(View.GONE);
            helper.iv_head_user_icon_grade.setVisibility(View.GONE);
        }
        // Fans uses INVISIBLE rather than GONE for anonymous authors, so the row keeps its space
        // and the layout does not shift.
        helper.mTvUserFans.setText("粉丝 " + item.getFans());
        if ("0".equals(item.getAuthorid())) {
            helper.mTvUserFans.setVisibility(View.INVISIBLE);
        } else {
            helper.mTvUserFans.setVisibility(View.VISIBLE);
        }
        helper.mTvUserPlate.setText(item.getForumname());
        helper.mTvUserReadNums.setText("阅读 " + item.getViews());

        String subject = item.getSubject();
        // Status "2" or "3" appends the warning tag and closed "1" appends the closed tag; a post
        // can get both, warning first.
        if ("2".equals(item.getStatus()) || "3".equals(item.getStatus())) {
            subject = subject + " [警告]";
        }

        if ("1".equals(item.getClosed())) {
            subject = subject + " [关闭]";
        }

        // The title is turned into a spannable with emoji rendered at the title's text size;
        // displayorder is passed through as well.
        Spannable spannable = SpannableMaker.buildEmotionSpannable(mActivity, subject, (int) helper.mTvUserTitle.getTextSize(), item.getDisplayorder());
        helper.mTvUserTitle.setText(spannable);
        FoldTextView msgFoldTv = helper.mTvUserContent;
        String message = PhoneUtils.checkString(item.getMessage());
        // An empty message hides the folding text view entirely instead of showing a blank block.
        if (TextUtils.isEmpty(message)) {
            msgFoldTv.setVisibility(View.GONE);
        } else {
            msgFoldTv.setVisibility(View.VISIBLE);
            // The plain text is replaced at once by the emoji spannable built at the view's own
            // text size.
            msgFoldTv.setText(message);
            Spannable spannableMessage = SpannableMaker.buildEmotionSpannable(getContext(), message, (int) msgFoldTv.getTextSize());
            msgFoldTv.setText(spannableMessage, TextView.BufferType.SPANNABLE);
        }

        helper.setText(R.id.tv_head_user_share, item.getSharetimes());
        helper.setText(R.id.tv_head_user_read_num, item.getViews());
        helper.setText(R.id.tv_head_user_comment, item.getReplies());
        /**
         * 图片 / 视频播放
         */
        NineGridView headUserImg = (NineGridView) helper.getView(R.id.nine_head_user_imgs);
        LinearLayout videoPlayerLayout = helper.JZ_ll_videoPlayer_layout;
        CustomVideoPlayer videoPlayer = helper.JZ_videoPlayer;
        headUserImg.setVisibility(View.GONE);
        videoPlayerLayout.setVisibility(View.GONE);
        List<String> attachimgs = item.getAttach();
        List<ImageInfo> imageInfo = new ArrayList<>();
        if ("0".equals(item.getAttachtype())) {
            // Both checks test the same thing, so an empty list leaves the grid hidden.
            if (attachimgs.size() > 0 && !attachimgs.isEmpty()) {
                headUserImg.setVisibility(View.VISIBLE);
                videoPlayerLayout.setVisibility(View.GONE);
                for (String url : attachimgs) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(url);//缩略图
                    // 大图去掉 "?" 之后的参数
                    if (url.contains("?")) {
                        info.setBigImageUrl(url.substring(0, url.indexOf("?")));
                    } else {
                        info.setBigImageUrl(url);
                    }
                    imageInfo.add(info);
                }
                // A lone image is drawn as a square 60% of the screen width, e.g. 648x648 on a
                // 1080 wide screen.
                headUserImg.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
                headUserImg.setSingleImageRatio(1f);//图片比
                // imageNum from the item is passed to the click adapter together with the infos
                // built above.
                NineGridViewClickAdapter mNineGridViewClickAdapter = new NineGridViewClickAdapter(getContext(), imageInfo, item.getImageNum());
                headUserImg.setAdapter(mNineGridViewClickAdapter);
            } else {
                headUserImg.setVisibility(View.GONE);
            }
        }
        if ("2".equals(item.getAttachtype())) {
            headUserImg.setVisibility(View.GONE);
            videoPlayerLayout.setVisibility(View.VISIBLE);
            // The attachvideo object is serialized back to JSON so its fields can be read by key
            // with JSONObject.
            Gson gson = new Gson();
            String json = gson.toJson(item.getAttachvideo());
            String coverURL = "";
            String mVideoId = "";
            int videoWidth = 0, videoHeight = 0;
            // On a missing or mistyped key, JSONException is printed and the fields not yet read
            // keep their defaults: 0 size, empty cover and id.
            try {
                JSONObject object = new JSONObject(json);
                object.getString("VideoId");
                videoWidth = object.getInt("Width");
                videoHeight = object.getInt("Height");
                coverURL = object.getString("CoverURL");
                mVideoId = object.getString("PlayAuth");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The cast assumes the player sits directly inside a LinearLayout.
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) videoPlayer.getLayoutParams();
            // 竖屏视频: 宽为屏宽 3/5, 高 = 宽 * 4/3; 否则按 96:54 横屏显示
            if (videoWidth != 0 && videoWidth != 0 && videoWidth <= videoHeight) {
                mParams.width = ScreenUtils.getScreenWidth() * 3 / 5;
                mParams.height = mParams.width * 4 / 3;
                videoPlayer.setVideoOrientation(1);

            } else {
                // Landscape fills the screen less 20dp; at density 3 that is 1080 - 60 = 1020 wide
                // and 1020 * 54 / 96 = 573 high after integer division.
                mParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
                mParams.height = mParams.width * 54 / 96;
                videoPlayer.setVideoOrientation(0);
            }
            videoPlayer.setLayoutParams(mParams);

            // The single playable URL comes from the application's proxy, keyed by the PlayAuth
            // value read above, and is stored under an empty key.
            LinkedHashMap videos = new LinkedHashMap();
            String proxyUrl = "";
            proxyUrl = MyApplication.getProxy(getContext()).getProxyUrl(mVideoId);
            videos.put("", proxyUrl);
            // The post's subject becomes the player title and the clip loops.
            JZDataSource jzDataSource = new JZDataSource(videos, item.getSubject());
            jzDataSource.looping = true;
            jzDataSource.headerMap.put("key", "value");
            videoPlayer.setUp(jzDataSource, 1);
            RequestOptions requestOptions_video = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop());
            // The cover is center-cropped into the player's thumbnail and cached on disk with both
            // the source and the transformed image.
            Glide.with(videoPlayer.getContext()).load(coverURL).apply(requestOptions_video).into(videoPlayer.thumbImageView);//占位图
            // The player keeps its row position in the list.
            videoPlayer.positionInList = helper.getAdapterPosition();
        }
        Button headUserAttention = helper.getView(R.id.btn_head_user_attention);
        // The attention button is hidden in this list, even though its id is registered for child
        // clicks.
        headUserAttention.setVisibility(View.GONE);

        LikeView likeView = helper.getView(R.id.likeView_zan);
        String liketimes = item.getLiketimes();
        boolean like;
        // Any like status other than "0" counts as liked; liketimes must parse as a decimal
        // integer or parseInt throws.
        if (item.getLikestatus().equals("0")) {
            like = false;
        } else {
            like = true;
        }
        likeView.setLike(like, Integer.parseInt(liketimes));

        // The listener captures this row's item and view, so replies update the bean that was
        // bound here.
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

        // Status "1" or "3" hides the body and the image and video area and shows the shield
        // notice; status "3" thus also carries the warning tag in its title.
        if ("1".equals(item.getStatus()) || "3".equals(item.getStatus())) {
            helper.mTvUserContent.setVisibility(View.GONE);
            helper.rl_image_and_video_linshi.setVisibility(View.GONE);
            helper.coupon_popup.setVisibility(View.VISIBLE);
            helper.tv_shield_text.setText("该主题已被管理员屏蔽,仅有权限的管理员可见");

        } else {
            helper.rl_image_and_video_linshi.setVisibility(View.VISIBLE);
            helper.coupon_popup.setVisibility(View.GONE);
        }

    }


    //点赞 / 取消点赞
    private void postZan(final String op, String tid, final String pid) {
        String token = "";
        String type = "tid";
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("op", op);   //add del
        map.put("type", type);
        map.put("tid", tid);
        map.put("pid", pid);
        ApiEngine.getInstance().getApiService().getZan(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        String errmsg = bean.getErrmsg();
                        String errnum = bean.getErrnum();
                        // "E00000" is the success code; any other code shows errmsg.
                        if ("E00000".equals(errnum)) {
                            return;
                        }
                        ToastUtils.showShort(errmsg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A transport or parse failure shows its message.
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * Sends the like or unlike for one item and keeps the bean and view in step with the server's
     * answer. On success the bean alone is updated; on error the view is rolled back from the
     * bean, whose count was never changed.
     */
    private void postZan(final String op, UserSubjectBean.DataBean item, LikeView likeView) {
        String token = "";
        String type = "tid";
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("op", op);   //add del
        map.put("type", type);
        map.put("tid", item.getTid());
        map.put("pid", item.getPid());
        ApiEngine.getInstance().getApiService().getZan(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        String errmsg = bean.getErrmsg();
                        String errnum = bean.getErrnum();
                        boolean isOpDel;
                        if ("del".equals(op)) {
                            isOpDel = true;
                        } else {
                            isOpDel = false;
                        }
                        // Success moves the stored count by one, e.g. "12" becomes "13" after add
                        // or "11" after del, and sets likestatus to match.
                        if ("E00000".equals(errnum)) {
                            if (isOpDel) {
                                item.setLikestatus("0");
                                item.setLiketimes(String.valueOf(Integer.parseInt(item.getLiketimes()) - 1));
                            } else {
                                item.setLikestatus("1");
                                item.setLiketimes(String.valueOf(Integer.parseInt(item.getLiketimes()) + 1));
                            }
                        } else {
                            // A refused del restores the liked state and a refused add the unliked
                            // one, both with the count left in the bean.
                            if (isOpDel) {
                                likeView.setLike(true, Integer.parseInt(item.getLiketimes()));
                            } else {
                                likeView.setLike(false, Integer.parseInt(item.getLiketimes()));
                            }
                            ToastUtils.showShort(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On a failed request, del means the item was liked before, so
                        // setLike("del".equals(op)) puts the view back as it was.
                        ToastUtils.showShort(msg);
                        // 请求失败时恢复操作前的点赞状态
                        likeView.setLike("del".equals(op), Integer.parseInt(item.getLiketimes()));
                    }
                });
    }
}
