/*
 * Renders one post row for a delegation adapter and turns the row's taps into ShowEvent posts on
 * the default EventBus. Binding fills the header and message, then shows an image grid or a video
 * player according to the attachment type. It then sets up the follow button and the like view and
 * installs the click listeners. Every listener writes into one shared ShowEvent, setting the index
 * and then its fields, and posts it. Subscribers tell the actions apart by index: 2 follow, 3
 * read, 4 share, 5 comment, 6 like, 7 row click, 8 close. Fields left by an earlier action stay on
 * the shared object unless they are overwritten.
 */
package zxlt.com.zxlt.mvp.ui.activity.showcontent;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;

import com.blankj.utilcode.util.ScreenUtils;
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
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.ShowEvent;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.PhoneUtils;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.textview.FoldTextView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

public class ShowListDataAdapterDelegate extends ClickableAdapterDelegate<ZXBean.DataBean, ShowListDataAdapterVH> {
    Context mContext;
    /**
     * One ShowEvent is reused by every row and every action, so its values are only meaningful at
     * the moment it is posted.
     */
    ShowEvent mShowEvent;
    //关注的状态
    boolean isCheckStatus = true;
    TextView zanNum; //扎扎的数量
    ImageView zanImg;
    /**
     * The height used for portrait and square videos; it is computed once from the screen size in
     * the constructor.
     */
    private int videoHeight;

    public ShowListDataAdapterDelegate(Context context) {
        this.mContext = context;
        mShowEvent = new ShowEvent();
        // The result works out to 0.48 of the screen height. On a 1080x1920 screen the aspect is
        // 0.5625 and the width is 648, so 648 / 0.5625 * 0.8 gives 921.
        float aspectRatio = (float) PhoneUtils.getScreenWidth(mContext) / (float) PhoneUtils.getScreenHeight(mContext);
        int width = PhoneUtils.getScreenWidth(mContext) * 3 / 5;
        videoHeight = (int) (width / aspectRatio * 8.0F / 10.0F);
    }

    /**
     * A tap on the whole row posts index 7 with the item's fid, tid and pid.
     */
    @Override
    public void onItemClick(View view, ZXBean.DataBean item, int position) {
        super.onItemClick(view, item, position);
        mShowEvent.setIndex(7);
        mShowEvent.setFid(item.getFid());
        mShowEvent.setTid(item.getTid());
        mShowEvent.setPid(item.getPid());
        EventBus.getDefault().post(mShowEvent);
    }

    @Override
    public void onBindViewHolder(ShowListDataAdapterVH holder, int position, final ZXBean.DataBean item) {
        super.onBindViewHolder(holder, position, item);
        //用户头像
        ImageView ivHeadUserIcon = holder.getView(R.id.iv_head_user_icon);
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext)
                .load(item.getAuthoravatar())
                .apply(options)
                .into(ivHeadUserIcon);
        //用户名字
        holder.mTvUserName.setText(item.getAuthor());
        //时间
        holder.mTvUserTime.setText(item.getDateline());
        //粉丝
        holder.mTvUserFans.setText("粉丝 " + item.getFans());
        // An authorid of "0" is the case the icon tap reports as "匿名用户". INVISIBLE hides the fans
        // text but keeps its space in the layout.
        if ("0".equals(item.getAuthorid())) {
            holder.mTvUserFans.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvUserFans.setVisibility(View.VISIBLE);
        }
        //板块
        holder.mTvUserPlate.setText(item.getForumname());
        holder.mTvUserReadNums.setText("阅读 " + item.getViews());
        //板块
        holder.mTvUserPlate.setVisibility(View.INVISIBLE);
        //标题
        holder.mTvUserTitle.setText(item.getSubject());
        //内容
        FoldTextView mTvUserContent = holder.mTvUserContent;
        String message = PhoneUtils.checkString(item.getMessage());

        // An empty message removes the content view from the layout (GONE) instead of leaving a
        // blank gap.
        if (TextUtils.isEmpty(message)) {
            mTvUserContent.setVisibility(View.GONE);
        } else {
            mTvUserContent.setVisibility(View.VISIBLE);
            mTvUserContent.setText(message);
            Spannable spannable = SpannableMaker.buildEmotionSpannable(mContext, message, (int) mTvUserContent.getTextSize());
            mTvUserContent.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        //分享
        holder.setText(R.id.tv_head_user_share, item.getSharetimes());
        //阅读
        holder.setText(R.id.tv_head_user_read_num, item.getViews());
        //评论
        holder.setText(R.id.tv_head_user_comment, item.getReplies());

        RelativeLayout rl_ry_read_num = holder.getView(R.id.rl_ry_read_num);
        RelativeLayout rl_ry_share_num = holder.getView(R.id.rl_ry_share_num);
        RelativeLayout rl_ry_comment_num = holder.getView(R.id.rl_ry_comment_num);
        //图片
        NineGridView nineGridView = holder.getView(R.id.nine_head_user_imgs);
        //视频
        LinearLayout videoLayout = holder.JZ_ll_videoPlayer_layout;
        CustomVideoPlayer videoPlayerStandard = holder.JZ_videoPlayer;

        // Both media views are hidden first. Attachment type "0" may show the grid and "2" shows
        // the video; any other type leaves both hidden on a recycled row.
        nineGridView.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        List<String> attach = item.getAttach();
        List<ImageInfo> imageInfo = new ArrayList<>();
        if ("0".equals(item.getAttachtype())) {
            if (attach.size() > 0 && !attach.isEmpty()) {
                nineGridView.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
                //点击图片
                for (String filepath : attach) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(filepath);

                    if (filepath.contains("?")) {
                        int end = filepath.indexOf("?");
                        String s = filepath.substring(0, end);
                        info.setBigImageUrl(s);
                    } else {
                        info.setBigImageUrl(filepath);
                    }
                    imageInfo.add(info);
                }


                //设置图片的宽和高度
                nineGridView.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
                nineGridView.setSingleImageRatio(1);
                nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
            } else {
                nineGridView.setVisibility(View.GONE);
            }
        }
        // Attachment type "2" is the video case. The attachvideo object is converted to JSON with
        // Gson and read back with JSONObject.
        if ("2".equals(item.getAttachtype())) {
            nineGridView.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            float aspectRatio;
            Gson gson = new Gson();
            String s = gson.toJson(item.getAttachvideo());
            // 解析json字符串
            String CoverURL = "";
            String PlayAuth = "";
            int Width = 0, Height = 0;
            // If a key is missing, JSONException sends control to the fallback ratio of 0.6. Width
            // and Height keep whatever was read before the failure, so a missing Height leaves
            // Width set and Height at 0.
            try {
                JSONObject jsonObject = new JSONObject(s);
                // The value is discarded, but a missing VideoId still throws and takes the
                // fallback path.
                jsonObject.getString("VideoId");
                Width = jsonObject.getInt("Width");
                Height = jsonObject.getInt("Height");
                CoverURL = jsonObject.getString("CoverURL");
                PlayAuth = jsonObject.getString("PlayAuth");
                // A zero width or height would make the division meaningless, so 0.6 is used
                // instead.
                if (Width == 0 || Height == 0) {
                    aspectRatio = 0.6f;
                } else {
                    aspectRatio = (float) Width / (float) Height;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                aspectRatio = 0.6f;
            }

            //动态计算视频播放器高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoPlayerStandard.getLayoutParams();
            // With both dimensions at 0 on a 1080 px screen, the player is 540x720. A landscape
            // 1920x1080 video gets 972 wide and 972/1.777, which is 546, high. A portrait 720x1280
            // video gets videoHeight, for example 921 high, and 921*0.5625, which is 518, wide.
            if (Width == 0 && Height == 0) {
                params.width = PhoneUtils.getScreenWidth(mContext) / 2;
                params.height = PhoneUtils.getScreenWidth(mContext) / 2 * 4 / 3;
            } else if (Width > Height) {
                params.width = PhoneUtils.getScreenWidth(mContext) * 9 / 10;
                params.height = (int) (PhoneUtils.getScreenWidth(mContext) * 9 / 10 / aspectRatio);
            } else {
                params.width = (int) (videoHeight * aspectRatio);
                params.height = videoHeight;
            }
            videoPlayerStandard.setLayoutParams(params);

            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            // PlayAuth goes to the proxy, and the returned URL becomes the single entry in the
            // source map.
            String proxyUrl = MyApplication.getProxy(mContext).getProxyUrl(PlayAuth);
            map.put("", proxyUrl);

            JZDataSource jzDataSource = new JZDataSource(map, item.getSubject());
            // Looping makes the video restart when it ends instead of stopping.
            jzDataSource.looping = true;
            jzDataSource.headerMap.put("key", "value");
            videoPlayerStandard.setUp(jzDataSource, 1);

            // The cover image goes into the player's thumbnail view, center-cropped and kept in
            // Glide's disk cache.
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop());
            Glide.with(videoPlayerStandard.getContext())
                    .load(CoverURL)
                    .apply(requestOptions)
                    .into(videoPlayerStandard.thumbImageView);
        }

        //关注
        Button btnShowAttention = holder.getView(R.id.btn_head_user_attention);
        String mutual = item.getMutual();

        // The button is removed for authorid "0". Otherwise it follows the same mutual mapping as
        // the image-grid adapter: "0" followed, "1" mutual, anything else not followed.
        if ("0".equals(item.getAuthorid())) {
            btnShowAttention.setVisibility(View.GONE);
        } else {
            btnShowAttention.setVisibility(View.VISIBLE);
            if (mutual.equals("0")) {
                btnShowAttention.setText("已关注");
                btnShowAttention.setTextColor(mContext.getResources().getColor(R.color.zx_gray_button_color));
                btnShowAttention.setBackgroundResource(R.drawable.button_blue_normal);
            } else if (mutual.equals("1")) {
                btnShowAttention.setText("相互关注");
                btnShowAttention.setTextColor(mContext.getResources().getColor(R.color.zx_gray_button_color));
                btnShowAttention.setBackgroundResource(R.drawable.button_blue_normal);
            } else {
                btnShowAttention.setText("+关注");
                btnShowAttention.setTextColor(mContext.getResources().getColor(R.color.zx_blue_title_color));
                btnShowAttention.setBackgroundResource(R.drawable.button_blue_pressed);
            }
        }
        String fans = item.getFans();
        // A one-element array lets the lambda flip the flag. A new array is made on every bind, so
        // the toggle starts again from the bound mutual value each time.
        final boolean[] checkStatus = {true};
        //点击关注取消关注事件
        holder.mBtnUserAttention.setOnClickListener(v -> {
            String toUid = item.getAuthorid();
            // Without a stored uId the user is sent to LoginActivity. Tapping one's own post only
            // shows the toast "不能关注自己".
            String appUid = SharedPrefsUtil.getStringPreference(mContext, "uId");
            if (TextUtils.isEmpty(appUid)) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            } else if (!appUid.equals(toUid)) {
                // "-1" starts as not followed, so the first click posts "add" and shows fans + 1.
                // Any other value starts as followed, so the first click posts "del" and shows
                // fans - 1. Each click flips this row's checkStatus, so clicks alternate. With fans "10"
                // and mutual "-1", the clicks show 11, 10, 11.
                if (mutual.equals("-1")) {
                    if (checkStatus[0]) {
                        holder.mBtnUserAttention.setText("已关注");
                        holder.mBtnUserAttention.setTextColor(mContext.getResources().getColor(R.color.zx_gray_button_color));
                        holder.mBtnUserAttention.setBackgroundResource(R.drawable.button_blue_normal);
                        // The text changes here are not written back to the item, so a rebind
                        // shows the bound mutual and fans values again. The fans value must be a
                        // numeric string, or parseInt throws.
                        holder.mTvUserFans.setText("粉丝 " + (Integer.parseInt(fans) + 1));
                        //发送关注事件
                        mShowEvent.setIndex(2);
                        mShowEvent.setOp("add");
                        mShowEvent.setUserId(item.getAuthorid());
                        EventBus.getDefault().post(mShowEvent);
                        checkStatus[0] = false;
                    } else {
                        holder.mBtnUserAttention.setText("+关注");
                        holder.mBtnUserAttention.setTextColor(mContext.getResources().getColor(R.color.zx_blue_title_color));
                        holder.mBtnUserAttention.setBackgroundResource(R.drawable.button_blue_pressed);
                        holder.mTvUserFans.setText("粉丝 " + Integer.parseInt(fans));
                        //发送取消关注事件
                        mShowEvent.setIndex(2);
                        mShowEvent.setOp("del");
                        mShowEvent.setUserId(item.getAuthorid());
                        EventBus.getDefault().post(mShowEvent);
                        checkStatus[0] = true;
                    }
                } else {
                    if (checkStatus[0]) {
                        holder.mBtnUserAttention.setText("+关注");
                        holder.mBtnUserAttention.setTextColor(mContext.getResources().getColor(R.color.zx_blue_title_color));
                        holder.mBtnUserAttention.setBackgroundResource(R.drawable.button_blue_pressed);
                        holder.mTvUserFans.setText("粉丝 " + (Integer.parseInt(fans) - 1));
                        //发送取消关注事件
                        mShowEvent.setIndex(2);
                        mShowEvent.setOp("del");
                        mShowEvent.setUserId(item.getAuthorid());
                        EventBus.getDefault().post(mShowEvent);
                        checkStatus[0] = false;
                    } else {
                        holder.mBtnUserAttention.setText("已关注");
                        holder.mBtnUserAttention.setTextColor(mContext.getResources().getColor(R.color.zx_gray_button_color));
                        holder.mBtnUserAttention.setBackgroundResource(R.drawable.button_blue_normal);
                        holder.mTvUserFans.setText("粉丝 " + Integer.parseInt(fans));
                        //发送关注事件
                        mShowEvent.setIndex(2);
                        mShowEvent.setOp("add");
                        mShowEvent.setUserId(item.getAuthorid());
                        EventBus.getDefault().post(mShowEvent);
                        checkStatus[0] = true;
                    }
                }
            } else {
                ToastUtilNew.showTextToast(mContext, "不能关注自己");
            }
        });


        //阅读
        rl_ry_read_num.setOnClickListener(v -> {
            // Posts index 3 with the item's views.
            mShowEvent.setIndex(3);
            mShowEvent.setViews(item.getViews());
            EventBus.getDefault().post(mShowEvent);
        });
        //分享
        rl_ry_share_num.setOnClickListener(v -> {
            // Posts index 4 with the fields needed for sharing: tid, subject, message, attachments
            // and share URL.
            mShowEvent.setIndex(4);
            mShowEvent.setTid(item.getTid());
            mShowEvent.setSubject(item.getSubject());
            mShowEvent.setMessage(item.getMessage());
            mShowEvent.setAttach(item.getAttach());
            mShowEvent.setShareurl(item.getShareurl());
            EventBus.getDefault().post(mShowEvent);
        });
        //评论
        rl_ry_comment_num.setOnClickListener(v -> {
            // Posts the same ids as a row tap, but with index 5.
            mShowEvent.setIndex(5);
            mShowEvent.setFid(item.getFid());
            mShowEvent.setTid(item.getTid());
            mShowEvent.setPid(item.getPid());
            EventBus.getDefault().post(mShowEvent);
        });
        /**
         * 点赞
         */
        String likeTimes = item.getLiketimes();
        // Any likestatus other than "0" counts as liked. The liketimes value must parse as an int.
        holder.mLikeView.setLike(!item.getLikestatus().equals("0"), Integer.parseInt(likeTimes));
        holder.mLikeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onClickLikeListener() {
                // Index 6 posts the like op. The item is updated too, so a later rebind shows the
                // new state. The count is derived from the item's current value.
                mShowEvent.setIndex(6);
                mShowEvent.setOp("add");
                mShowEvent.setTid(item.getTid());
                mShowEvent.setPid(item.getPid());
                EventBus.getDefault().post(mShowEvent);
                item.setLikestatus("1");
                item.setLiketimes(String.valueOf(Integer.parseInt(item.getLiketimes()) + 1));
            }

            @Override
            public void onCancelLikeListener() {
                mShowEvent.setIndex(6);
                mShowEvent.setOp("del");
                mShowEvent.setTid(item.getTid());
                mShowEvent.setPid(item.getPid());
                EventBus.getDefault().post(mShowEvent);
                item.setLikestatus("0");
                // The count is one less than the item's current value, so "5" becomes "4".
                item.setLiketimes(String.valueOf(Integer.parseInt(item.getLiketimes()) - 1));
            }
        });

        // For authorid "0" the icon tap only shows a toast. Otherwise it opens the homepage with
        // the author's id as the "uid" extra.
        holder.mIvUserIcon.setOnClickListener(v -> {
            if ("0".equals(item.getAuthorid())) {
                ToastUtilNew.showTextToast(mContext, "匿名用户");
            } else {
                Intent intent = new Intent(mContext, MerchantHomePageActivity.class);
                intent.putExtra("uid", item.getAuthorid());
                mContext.startActivity(intent);
            }
        });
        // Unlike the icon tap, this has no check for authorid "0", so "0" is passed as the uid.
        holder.mTvUserName.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MerchantHomePageActivity.class);
            intent.putExtra("uid", item.getAuthorid());
            mContext.startActivity(intent);
        });
        // Posts index 8 with the ids and the whole item as dataItem.
        holder.mIvUserClose.setOnClickListener(view -> {
            mShowEvent.setIndex(8);
            mShowEvent.setPid(item.getPid());
            mShowEvent.setFid(item.getFid());
            mShowEvent.setTid(item.getTid());
            mShowEvent.setUserId(item.getAuthorid());
            mShowEvent.setDataItem(item);
            EventBus.getDefault().post(mShowEvent);
        });
    }

    @Override
    public ShowListDataAdapterVH onCreateViewHolder(ViewGroup parent) {
        // The row is inflated against the parent so its layout params are resolved. It is not
        // attached here, because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fragment_home_head_ry_item_new, parent, false);
        return new ShowListDataAdapterVH(view);
    }
}
