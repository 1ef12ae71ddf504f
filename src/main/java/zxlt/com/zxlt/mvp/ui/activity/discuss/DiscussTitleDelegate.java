/*
 * Binds one reply from a Replylistbean.DataBean into a reply card, for the list shown by
 * DiscussActivity. It fills the avatar, the author name and author tag, the fan count, the level
 * or title badge, the emoji-rendered message, a nine-grid of images, the like button and two sort
 * toggles. Taps are passed back to the host activity through onReplyTitleItemLongClick,
 * setTitleOnClickListener and setHot. The reward and sort flags are fixed at construction and pick
 * which views show. A like tap calls postZan, which posts to the API and, on success, updates
 * likestatus and liketimes on the item, so a later rebind shows the new count.
 */
package zxlt.com.zxlt.mvp.ui.activity.discuss;

import android.graphics.Color;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.Replylistbean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

/**
 * One instance serves every row it binds, so the fields pid and imgS are shared by all items and
 * are overwritten by whichever row was bound or clicked last.
 */
public class DiscussTitleDelegate extends ClickableAdapterDelegate<Replylistbean.DataBean, DiscussTitleVH>  {
    /**
     * The host activity, used as the Glide and resource context and as the target of every click
     * callback.
     */
    private DiscussActivity discussActivity;
    /**
     * Set to the tapped item's pid just before it is passed to the activity, so it holds the pid
     * of the last clicked reply.
     */
    String pid;

    @Override
    public DiscussTitleVH onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_activity_discuss_new_new, parent, false);
        return new DiscussTitleVH(view);
    }

    @Override
    public void onItemClick(View view, Replylistbean.DataBean item, int pos) {
        // A plain item click and a tap on the message text both lead to onReplyTitleItemLongClick
        // with the item's pid.
        pid = item.getPid();
        discussActivity.onReplyTitleItemLongClick(pid, item);
    }

    @Override
    public boolean onItemLongClick(View view, Replylistbean.DataBean item, int pos) {
        // Returning true consumes the long press, so it does nothing else.
        return true;
    }

    private String fans;
    private boolean isFromMsg;
    private boolean isTimeDown;
    private boolean iSReward;
    /**
     * Replaced on every bind by the item's img or attach list, so the list given to the
     * constructor only stands until the first bind.
     */
    List<String> imgS;
    /**
     * The three flags have no setters in this class, so they keep their constructor values for the
     * delegate's lifetime.
     */
    public DiscussTitleDelegate(DiscussActivity discussActivity, String fans, List<String> imgS, boolean isFromMsg, boolean isTimeDown, boolean iSReward) {
        this.discussActivity = discussActivity;
        this.fans = fans;
        this.imgS = imgS;
        this.isFromMsg = isFromMsg;
        this.isTimeDown = isTimeDown;
        this.iSReward = iSReward;
    }

    @Override
    public void onBindViewHolder(DiscussTitleVH holder, int pos, final Replylistbean.DataBean item) {
        super.onBindViewHolder(holder, pos, item);

        //判断是不是从个人消息中进来的
        if (isFromMsg){
            // Both branches set the visibility because rows are recycled, and a hidden subject
            // must not keep an earlier row's visible state.
            holder.mLayoutSubject.setVisibility(View.VISIBLE);
            holder.mTvSubject.setText(item.getSubject());
        }else {
            holder.mLayoutSubject.setVisibility(View.GONE);
        }
        // 跳转到主题帖详情
        holder.mTvSubject.setOnClickListener(v->{
            // Opens the thread by the item's tid, with empty strings for the other four arguments;
            // the listener is attached even when the subject row is hidden.
            ContentDetailNewActivity.start(discussActivity, item.getTid(),"","","","");
        });

        // The avatar is cropped to a circle and uses default_tx both while loading and on error;
        // DiskCacheStrategy.NONE keeps it out of Glide's disk cache.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                ;
        Glide.with(discussActivity)
                .load(item.getAvatar())
                .apply(options)
                .into(holder.iv_discuss_reply_item_user_icon_new_new);

        //ID加作者
        if("1".equals(item.getIsAuthor())){
            // SpanUtils applies each style call to the span appended just before it, so only the
            // tag turns orange, 12sp and underlined; the name plus a trailing space keeps the
            // default style, and create() writes the result into the view.
            SpanUtils.with(holder.tv_discuss_reply_item_user_name_new_new)
                    .append(item.getAuthor()+" ")
                    .append("作者")
                    .setForegroundColor(Color.parseColor("#fb6628"))
                    .setFontSize(ConvertUtils.sp2px(12))
                    .setUnderline()
                    .create();
        }else {
            holder.tv_discuss_reply_item_user_name_new_new.setText(item.getAuthor());
        }

        //粉丝数
        holder.tv_head_user_fans.setText("粉丝 " + item.getFans());
        // An authorid of "0" hides the fan count with INVISIBLE, which keeps its space in the
        // layout.
        if ("0".equals(item.getAuthorid())){
            holder.tv_head_user_fans.setVisibility(View.INVISIBLE);
        }else {
            holder.tv_head_user_fans.setVisibility(View.VISIBLE);
        }

        //内容---Emoji表情
        String content = item.getMessage();
        // The message is turned into a Spannable by SpannableMaker, given the content view's
        // current text size in pixels cast to int.
        Spannable span = SpannableMaker.buildEmotionSpannable(discussActivity, content, (int) holder.tv_discuss_reply_item_user_content_new_new.getTextSize());
        holder.tv_discuss_reply_item_user_content_new_new.setText(span, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is needed for any clickable spans in the text to react to taps.
        holder.tv_discuss_reply_item_user_content_new_new.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tv_discuss_reply_item_user_content_new_new.setOnClickListener(v -> {
            pid = item.getPid();
            discussActivity.onReplyTitleItemLongClick(pid, item);
        });

        /**
         * 用户头衔
         */
        if (!"0".equals(item.getAuthorid())) {
            // A Java switch on a null String throws NullPointerException, so a non-anonymous item
            // must have a non-null grouptitle. Lv1 to Lv6 use the yellow background and Lv7 to Lv9
            // the gules one. Each case sets all three badge views, because rows are recycled.
            switch (item.getGrouptitle()) {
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

                // These four spellings, one of them with a space inside, share the moderator image
                // and its V icon.
                case "首席版主":
                case "大区版主":
                case "版主" :
                case "版 主":
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_moderator);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_moderator_v);
                    break;
                case "贵宾"  :
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
                    break;
                // These titles show only the honorary-member image and hide the small V icon.
                case "贵 宾" :
                case "荣誉会员" :
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                case "V商家" :
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_business);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_business_v);
                    break;
                case "发言人" :
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
                    holder.iv_head_user_grade.setBackgroundResource(R.drawable.vip_spokesman);
                    holder.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_spokesman_v);
                    break;
                // A title not listed above hides all three badge views.
                default:
                    holder.tv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_grade.setVisibility(View.GONE);
                    holder.iv_head_user_icon_grade.setVisibility(View.GONE);
                    break;
            }

        }else {
            //匿名用户不显示
            holder.tv_head_user_grade.setVisibility(View.GONE);
            holder.iv_head_user_grade.setVisibility(View.GONE);
            holder.iv_head_user_icon_grade.setVisibility(View.GONE);
        }

        //时间
        holder.tv_discuss_reply_item_time_new_new.setText(item.getDateline());

        // In reward mode the reply count view is hidden; otherwise it shows the item's replies
        // text.
        if (iSReward){//不显示
            holder.tv_discuss_reply_item_message_new_new.setVisibility(View.GONE);
        }else {
            holder.tv_discuss_reply_item_message_new_new.setText(item.getReplies());
        }

        // Reward items take their pictures from img and other items from attach, and the list is
        // stored in the shared imgS field.
        if (iSReward){//悬赏
            imgS = item.getImg(); //图片
        }else {
            imgS = item.getAttach(); //图片
        }

        //图片
        List<ImageInfo> imageInfoList = new ArrayList<>();
        // Each URL becomes an ImageInfo whose thumbnail is the full URL and whose large image
        // drops everything from the first "?". For example, "a/b.jpg?x=1" gives the thumbnail
        // "a/b.jpg?x=1" and the large image "a/b.jpg".
        if (imgS.size() > 0 && !imgS.isEmpty()) {
            for (String url : imgS) {
                ImageInfo info = new ImageInfo();
                /**小图*/
                info.setThumbnailUrl(url);
                /**大图----查看是不有下载地址---有则加截取*/
                if(url.contains("?")){
                    int download = url.indexOf("?");
                    String substring = url.substring(0, download);
                    info.setBigImageUrl(substring);
                }else {
                    info.setBigImageUrl(url);
                }
                info.getImageViewHeight();
                info.getImageViewWidth();
                imageInfoList.add(info);
            }
        }
        // A new adapter is built on every bind; an empty list gives an empty grid.
        NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(discussActivity, imageInfoList);
        // A single image is drawn square at 60% of the screen width, truncated to int; on a 1080
        // px wide screen that is 648 px.
        holder.iv_discuss_reply_item_user_imgs_new_new.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
        holder.iv_discuss_reply_item_user_imgs_new_new.setSingleImageRatio(1.0f);
        holder.iv_discuss_reply_item_user_imgs_new_new.setAdapter(adapter);

        //头像点击监听
        holder.iv_discuss_reply_item_user_icon_new_new.setOnClickListener(v -> {
            // Anonymous authors (authorid "0") only get a toast. Otherwise the activity is told
            // which view was tapped: 1 for the avatar and 2 for the name.
            if ("0".equals(item.getAuthorid())) {
                ToastUtilNew.showTextToast(discussActivity, "匿名用户");
            } else {
                discussActivity.setTitleOnClickListener(1);
            }
        });
        //名字点击监听
        holder.tv_discuss_reply_item_user_name_new_new.setOnClickListener(v -> {
            if ("0".equals(item.getAuthorid())) {
                ToastUtilNew.showTextToast(discussActivity, "匿名用户");
            } else {
                discussActivity.setTitleOnClickListener(2);
            }
        });

        // In reward mode the like view is INVISIBLE, so it keeps its space in the layout.
        if (iSReward){//悬赏，点赞不显示
            holder.mLikeView.setVisibility(View.INVISIBLE);
        }else {
            //点赞次数
            final String liketimes = item.getLiketimes();
            // Any non-zero likestatus counts as liked. liketimes must be a decimal integer string,
            // or Integer.parseInt throws NumberFormatException.
            holder.mLikeView.setLike(item.getLikestatus() != 0, Integer.parseInt(liketimes));
            // The listener is replaced on each bind, so a tap always posts for the item currently
            // bound to this holder.
            holder.mLikeView.setOnLikeListener(new LikeView.OnLikeListener() {
                @Override
                public void onClickLikeListener() {
                    // op "add" likes and "del" removes the like; postZan reads this value to
                    // choose how to update the item.
                    postZan("add",item,holder.mLikeView);
                }

                @Override
                public void onCancelLikeListener() {

                    postZan("del",item,holder.mLikeView);
                }
            });
        }

        // 按时间排序
        holder.ll_one_new_layout.setOnClickListener(v -> {
            // Highlights the newer toggle and unselects the older one on this holder at once, then
            // asks the activity to reload with "timeup".
            holder.tv_one_new.setTextColor(discussActivity.getResources().getColor(R.color.text_new_select));
            holder.im_one_new.setImageResource(R.drawable.one_new_up_yes);
            holder.tv_one_low.setTextColor(discussActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_low.setSelected(false);
            discussActivity.setHot("timeup");

        });
        // 按时间排序
        if (isTimeDown){
            holder.tv_one_new.setTextColor(discussActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_new.setImageResource(R.drawable.one_new_up_no);
            holder.tv_one_low.setTextColor(discussActivity.getResources().getColor(R.color.text_new_select));
            holder.im_one_low.setSelected(true);
        }
        // 按时间排序
        holder.ll_one_low_layout.setOnClickListener(v -> {
            // Mirror of the other toggle: it highlights the older side and asks the activity for
            // "timedown".
            holder.tv_one_new.setTextColor(discussActivity.getResources().getColor(R.color.text_low_select));
            holder.im_one_new.setImageResource(R.drawable.one_new_up_no);
            holder.tv_one_low.setTextColor(discussActivity.getResources().getColor(R.color.text_new_select));
            holder.im_one_low.setSelected(true);
            discussActivity.setHot("timedown");
        });

        //屏蔽帖子（状态1或3）
        if("1".equals(item.getStatus()) || "3".equals(item.getStatus())){
            holder.tv_discuss_reply_item_user_content_new_new.setVisibility(View.GONE);
            holder.iv_discuss_reply_item_user_imgs_new_new.setVisibility(View.GONE);
            holder.coupon_popup.setVisibility(View.VISIBLE);
            holder.tv_shield_text.setText("该回复已被管理员屏蔽,仅有权限的管理员可见");
        }else {
            holder.tv_discuss_reply_item_user_content_new_new.setVisibility(View.VISIBLE);
            holder.iv_discuss_reply_item_user_imgs_new_new.setVisibility(View.VISIBLE);
            holder.coupon_popup.setVisibility(View.GONE); //不显示相应的高度
        }
    }

    /**
     * Sends one like or unlike request for the item's tid and pid, with type "rid" and op "add" or
     * "del". The LikeView has already changed its own look by the time this runs, so only the
     * error paths set it again.
     */
    private void postZan(String op, Replylistbean.DataBean item, LikeView likeView) {

        Map<String,String> map = new HashMap<String, String >();
        map.put("token","");
        map.put("op", op);
        map.put("type", "rid");
        map.put("tid", item.getTid());
        map.put("pid", item.getPid());

        // The call is composed with the shared RxTransformer and ends in BaseObserver's onSuccess
        // with the parsed bean, or in onFailure with a message.
        ApiEngine.getInstance().getApiService().getZan(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionStatusBean>() {
                    @Override
                    public void onSuccess(AttentionStatusBean bean) {
                        String errorMsg = bean.getErrmsg();
                        boolean isDel = "del".equals(op);
                        // Errnum "E00000" takes the success path, which updates only the item
                        // model, so the next bind draws the new state. For example, liketimes "5"
                        // becomes "4" after del and "6" after add.
                        if ("E00000".equals(bean.getErrnum())) {
                            if (isDel) {
                                //取消点赞
                                item.setLikestatus(0);
                                item.setLiketimes(String.valueOf((Integer.parseInt(item.getLiketimes()) - 1)));
                            } else {
                                //点赞
                                item.setLikestatus(1);
                                item.setLiketimes(String.valueOf((Integer.parseInt(item.getLiketimes()) + 1)));
                            }
                        } else {
                            // On any other errnum, the view is put back to its state before the
                            // tap: a failed del shows liked and a failed add shows not liked. The
                            // count comes from the unchanged item, and the server's errmsg is
                            // shown.
                            if(isDel) {
                                likeView.setLike(true, Integer.parseInt(item.getLiketimes()));
                            } else  {
                                likeView.setLike(false, Integer.parseInt(item.getLiketimes()));
                            }
                            ToastUtils.showShort(errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        // On a transport failure the view is set to not liked with the stored
                        // count, whether op was add or del.
                        likeView.setLike(false,Integer.parseInt(item.getLiketimes()));
                    }
                });
    }

}
