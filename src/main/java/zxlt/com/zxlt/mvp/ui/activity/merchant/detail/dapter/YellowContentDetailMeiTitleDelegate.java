/*
 * Binds the header row of a detail list for items whose thread type is "1". It fills a
 * ContentDetailMeiTitleVH from a DetailBean: author avatar, name and badge, title, the rich
 * content list, the supplement list, the reward area, and the like, share and comment controls.
 * Each bind keeps the bound DetailBean and its LikeView in fields, so setLikeState, called later
 * from the hosting MerchantDetailActivity, updates that same item. Like taps go through postZan
 * and follow taps through doAttention. Both send a request through ApiEngine and, on an "E00000"
 * reply, change the bean and the views. Binding also writes the thread id, subject, message, share
 * url and first image url into shared preferences.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.dapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.adapter.AdmirePersonGridViewAdapter;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.admirepersonlist.AdmirePersonActivity;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder.ContentDetailMeiTitleVH;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.reply.YellowReplyImgActivityNew;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.preview.PreviewAdapter;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

/**
 * Adapter delegate for the header row. The row is chosen by isForViewType, and its holder exposes
 * the named views used below.
 */
public class YellowContentDetailMeiTitleDelegate extends
    ClickableAdapterDelegate<DetailBean, ContentDetailMeiTitleVH> {
  private Context mContext;
  /**
   * Last DetailBean passed to onBindViewHolder, replaced on every bind; setLikeState reads it, so
   * setLikeState must not run before the first bind.
   */
  private DetailBean dataBean;
  /**
   * Image URL of the first content entry of type 2. It starts empty and changes only when a bind
   * finds such an entry; it is then saved to preferences and used for sharing.
   */
  private String imgUrlNew = "";
  /**
   * LikeView of the last bound holder; setLikeState redraws it, and it stays null until the first
   * bind.
   */
  private LikeView likeView;
  private YellowSupplementContentAdapter mSupplementContentAdapter;
  /**
   * Host activity, also used as the Context; clicks are routed to its doDeleteThis, scrollToReply,
   * setCommentLine, setZanLine and setLikeState methods.
   */
  private MerchantDetailActivity mContentDetailActivity;
  private String videoPlayPathNew;

  /**
   * Keeps the activity both as the typed host and as mContext for inflating resources, colors and
   * dialogs.
   */
  public YellowContentDetailMeiTitleDelegate(MerchantDetailActivity contentDetailActivity,
      String videoPlayPath) {
    this.mContentDetailActivity = contentDetailActivity;
    this.videoPlayPathNew = videoPlayPath;
    mContext = contentDetailActivity;
  }

  @Override
  public boolean isForViewType(@NonNull DetailBean item, int position) {
    // Only items with thread type "1" use this delegate; equals is called on the value, so
    // getThread_type must not return null.
    return item.getThread_type().equals("1");
  }

  @NonNull
  @Override
  public ContentDetailMeiTitleVH onCreateViewHolder(@NonNull ViewGroup parent) {
    // Inflates with the parent for layout params but attachToRoot false, because RecyclerView
    // attaches the view itself.
    View itemView =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.layout_activity_detail_mei_title, parent, false);
    return new ContentDetailMeiTitleVH(itemView);
  }

  /**
   * Fills every part of the row from dataBean. Each branch sets visibility both ways because
   * holders are recycled and may still show a previous item's state.
   */
  @Override
  public void onBindViewHolder(@NonNull ContentDetailMeiTitleVH helper, int position,
      DetailBean dataBean) {
    super.onBindViewHolder(helper, position, dataBean);
    this.dataBean = dataBean;
    likeView = helper.mLikeView;
    Log.i("yitu","onBindViewHolder: ");
    // The content entries render in a nested vertical list; a new PreviewAdapter is built on every
    // bind from the same mei list.
    helper.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContentDetailActivity));
    List<PublishBean> mei = dataBean.getMei();
    PreviewAdapter previewAdapter = new PreviewAdapter( helper.mRecyclerView, mei);
    helper.mRecyclerView.setAdapter(previewAdapter);
    previewAdapter.setData(mei);
    // Takes the first entry whose type is 2 and stops. For entry types [1, 2, 2], the second
    // entry's image becomes imgUrlNew.
    for (PublishBean bean : mei) {
      if (bean.getType() == 2) {
        imgUrlNew = bean.getImg();
        break;
      }
    }
    // The supplement button shows only when there are no supplements and supplementShow is "1". An
    // empty list with "1" gives VISIBLE; one supplement, or any other flag, gives GONE.
    if ((ObjectUtils.isEmpty(dataBean.getSupplement()) || dataBean.getSupplement().size() == 0)
        && "1".equals(dataBean.getSupplementShow())) {
      helper.mTvReplenishFunction.setVisibility(View.VISIBLE);
    } else {
      helper.mTvReplenishFunction.setVisibility(View.GONE);
    }
    String typeName;
    final String tabType;
    // A company value of "summary" selects tab "summary" with the label 简介, and anything else
    // selects "introduction" with 关于我们. tabType then goes to the edit screen, the supplement
    // screen, the supplement adapter and the like request as "company". getCompany must be
    // non-null here.
    if (dataBean.getCompany().equals("summary")) {
      tabType = "summary";
      typeName = "简介";
    } else {
      tabType = "introduction";
      typeName = "关于我们";
    }
    // 编辑功能
    if ("1".equals(dataBean.getIsedit())) {
      // 删除功能
      helper.mTvDeleteFucntion.setVisibility(View.VISIBLE);
      helper.tv_content_detail_edit.setVisibility(View.VISIBLE);
    } else {
      helper.tv_content_detail_edit.setVisibility(View.GONE);
      helper.mTvDeleteFucntion.setVisibility(View.GONE);
    }
    /** 跳转到编辑界面 */
    helper.tv_content_detail_edit.setOnClickListener(
        view -> {

          // The edit screen gets the thread ids, forum, subject, type and anonymity flag, plus the
          // mei list itself; the cast to Serializable needs the list to be Serializable, or it
          // throws ClassCastException.
          Bundle bundle = new Bundle();
          bundle.putString("type", tabType);
          bundle.putString("tid", dataBean.getTid());
          bundle.putString("pid", dataBean.getPid());
          bundle.putBoolean("isEdit", true);
          bundle.putString("plateName", dataBean.getForumname());
          bundle.putString("subject", dataBean.getSubject());
          bundle.putString("typeid", dataBean.getTypeid());
          bundle.putString("typeName", dataBean.getTypename());
          bundle.putString("isanonymous",dataBean.getAnonymous());
          bundle.putSerializable("publishBeanList", (Serializable) mei);
          ActivityUtils.startActivity(bundle, NewPublishActivity.class);
        });
    helper.mTvUserPlate.setText(typeName);
    // Opens the supplement reply screen with request code 99 and the tab type, started from the
    // host activity so the activity receives the result.
    helper.mTvReplenishFunction.setOnClickListener(
        view ->
            YellowReplyImgActivityNew.startForResult(
                mContentDetailActivity,
                dataBean.getForumname(),
                dataBean.getFid(),
                dataBean.getTid(),
                dataBean.getPid(),
                "1",
                tabType,
                99));
    // Deleting is left entirely to the host activity.
    helper.mTvDeleteFucntion.setOnClickListener(view -> mContentDetailActivity.doDeleteThis());
    // A new supplement adapter per bind, so it always carries the current item's forum name, tid,
    // show flag and tab type.
    mSupplementContentAdapter =
        new YellowSupplementContentAdapter(
            mContext, dataBean.getForumname(), dataBean.getTid(),dataBean.getSupplementShow(),tabType);
    helper.mListViewReplenish.setAdapter(mSupplementContentAdapter);
    mSupplementContentAdapter.setData(dataBean.getSupplement());
    // 每日爆料奖励
    if (StringUtils.isEmpty(dataBean.getBeanNum()) || "0".equals(dataBean.getBeanNum())) {
      helper.mLayoutAwardJd.setVisibility(View.GONE);
    } else {
      helper.mLayoutAwardJd.setVisibility(View.VISIBLE);
      SpanUtils.with(helper.mTvAwardJd)
          .append("本主题已获每日爆料奖励")
          .append(dataBean.getBeanNum())
          .setForegroundColor(ContextCompat.getColor(mContext, R.color.text_color_fe9c00))
          .append("金豆")
          .append("(" + dataBean.getAmout() + "元)")
          .create();
    }
    // 打赏功能
    if (StringUtils.isEmpty(dataBean.getRewardImg())) {
      helper.mLayoutAdmire.setVisibility(View.GONE);
    } else {
      helper.mLayoutAdmire.setVisibility(View.VISIBLE);
      // A total of 0 shows the invitation text. Total 12 with 0 visitors gives "12人进入过打赏厅"; total
      // 12 with 3 visitors gives "12人（含3游客）进入过打赏厅". In both, only the number 12 is colored.
      if (dataBean.getReward().getTotal() == 0) {
        helper.mTvAdmireNumber.setText("还没有人进入打赏厅，快来打赏吧");
      } else {
        if (dataBean.getReward().getVisitorNum() == 0) {
          SpanUtils.with(helper.mTvAdmireNumber)
              .append(dataBean.getReward().getTotal() + "")
              .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_orange_copy))
              .append("人进入过打赏厅")
              .create();
        } else {
          SpanUtils.with(helper.mTvAdmireNumber)
              .append(dataBean.getReward().getTotal() + "")
              .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_orange_copy))
              .append("人（含" + dataBean.getReward().getVisitorNum() + "游客）进入过打赏厅")
              .create();
        }
      }
      AdmirePersonGridViewAdapter admirePersonGridViewAdapter =
          new AdmirePersonGridViewAdapter(mContext);
      helper.mGvAdmorePerson.setAdapter(admirePersonGridViewAdapter);
      // Grid position i indexes the full reward list; this matches the shown avatars because the
      // grid holds a prefix of that list.
      helper.mGvAdmorePerson.setOnItemClickListener(
          (adapterView, view, i, l) -> {
            Intent intent = new Intent(mContext, MerchantHomePageActivity.class);
            intent.putExtra("uid", dataBean.getRewardList().get(i).getReward_uid());
            mContext.startActivity(intent);
          });
      // Caps the grid at 14 avatars. With 20 entries, entries 0 to 13 show and the "more" link
      // appears; with 14 or fewer, all show and the link is hidden.
      if (dataBean.getRewardList().size() > 14) {
        admirePersonGridViewAdapter.setData(dataBean.getRewardList().subList(0, 14));
        helper.mTvAdmireMore.setVisibility(View.VISIBLE);
      } else {
        admirePersonGridViewAdapter.setData(dataBean.getRewardList());
        helper.mTvAdmireMore.setVisibility(View.GONE);
      }
      // Opens the release build of the mini program with path pages/admire/admire, passing the
      // stored user id, or "0" when none is stored, and this thread's tid.
      helper.mIvAdmire.setOnClickListener(
          view -> {
            // 第一步，创建IWXAPI
            final String WX_APP_ID = Configuration.WX_APP_ID;
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, WX_APP_ID);
            // 第二步，填充请求参数
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = Configuration.WX_MINI_ID;
            String uid = SharedPrefsUtil.getStringPreference(mContext, "uId");
            req.path =
                "pages/admire/admire?uid="
                    + (StringUtils.isEmpty(uid) ? "0" : uid)
                    + "&tid="
                    + dataBean.getTid();
            req.miniprogramType =
                WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 正式版:0，测试版:1，体验版:2
            // 第三步，发送请求
            api.sendReq(req);
          });
      // The "more" link opens the full list of rewarding users for this tid.
      helper.mTvAdmireMore.setOnClickListener(
          view -> {
            Bundle bundle = new Bundle();
            bundle.putString("tid", dataBean.getTid());
            ActivityUtils.startActivity(bundle, AdmirePersonActivity.class);
          });
    }
    // These locals are captured at bind time by the listeners below; authorid, tid, subject,
    // message, shareurl, pid and fid keep the values of this bind.
    String mutual = dataBean.getMutual();
    String liketimes = dataBean.getLiketimes();
    String likestatus = dataBean.getLikestatus();
    String authorid = dataBean.getAuthorid();
    String fans = dataBean.getFans();
    String pid = dataBean.getPid();
    String tid = dataBean.getTid();
    String fid = dataBean.getFid();
    String subject = dataBean.getSubject();
    String message = dataBean.getMessage();
    String shareurl = dataBean.getShareurl();
    ImageView mIvUserIcon = helper.mIvUserIcon;
    // Round avatar with the default image as both placeholder and error fallback;
    // DiskCacheStrategy.NONE means no disk cache, so each load comes from the URL again.
    RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.default_tx)
        .error(R.drawable.default_tx).diskCacheStrategy(DiskCacheStrategy.NONE);
    Glide.with(mContentDetailActivity).load(dataBean.getAuthoravatar()).apply(options)
        .into(mIvUserIcon);
    helper.mTvUserName.setText(dataBean.getAuthor());
    helper.mTvUserTime.setText(dataBean.getDateline());
    helper.mTvUserReadNums.setText("阅读 " + dataBean.getViews());
    helper.mTvUserReplyNums.setText("回复 " + dataBean.getReplies());
    // Tapping the reply count asks the activity to scroll to the replies.
    helper.mTvUserReplyNums.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mContentDetailActivity.scrollToReply();
      }
    });
    TextView mTvUserFans1 = helper.mTvUserFans;
    mTvUserFans1.setText("粉丝 " + dataBean.getFans());
    // An author id of "0" is treated as anonymous, as the avatar and name taps also show;
    // INVISIBLE hides the fan count but keeps its space in the layout.
    if ("0".equals(authorid)) {
      mTvUserFans1.setVisibility(View.INVISIBLE);
    } else {
      mTvUserFans1.setVisibility(View.VISIBLE);
    }
    // Newlines become spaces, then tags are appended. Subject "A\nB" with status "3" and closed
    // "1" becomes "A B [警告] [关闭]". Emoji are then sized to the title's text size.
    String trim = dataBean.getSubject().replace("\n", " ");
    if ("2".equals(dataBean.getStatus()) || "3".equals(dataBean.getStatus())) {
      trim += " [警告]";
    }
    if ("1".equals(dataBean.getClosed())) {
      trim += " [关闭]";
    }
    Spannable msp = SpannableMaker.buildEmotionSpannable(mContentDetailActivity, trim,
        (int) (helper.mTvUserTitle.getTextSize()));
    helper.mTvUserTitle.setText(msp);
    /**
     * 用户等级信息：
     * Lv1、Lv2、Lv3、Lv4、Lv5、Lv6 黄底文字，
     * Lv7、Lv8、Lv9 红底文字，
     * 荣誉会员、贵宾、发言人、V商家、版主、大区版主、首席版主显示图标。
     */
    String grouptitle = "";
    // The badge reads grouptitle only for non-anonymous authors; switching on a null string
    // throws, so grouptitle must be set then. Every case sets all three badge views so a recycled
    // holder keeps no old badge.
    if (!"0".equals(authorid)) {
      grouptitle = dataBean.getGrouptitle();
      switch (grouptitle) {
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
        case "贵宾":
          helper.tv_head_user_grade.setVisibility(View.GONE);
          helper.iv_head_user_grade.setVisibility(View.VISIBLE);
          helper.iv_head_user_icon_grade.setVisibility(View.VISIBLE);
          helper.iv_head_user_grade.setBackgroundResource(R.drawable.vip_title);
          helper.iv_head_user_icon_grade.setBackgroundResource(R.drawable.vip_v);
          break;
        // The spaced spelling "贵 宾" shows the honorary-member image with no V icon, unlike "贵宾".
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
        // All four moderator spellings share the moderator image and V icon.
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
      helper.tv_head_user_grade.setVisibility(View.GONE);
      helper.iv_head_user_grade.setVisibility(View.GONE);
      helper.iv_head_user_icon_grade.setVisibility(View.GONE);
    }
    // 关注按钮隐藏
    helper.mBtnUserAttention.setVisibility(View.GONE);
    /** 分享次数 */
    helper.tv_content_share_text.setText(dataBean.getSharetimes());
    /** 评论次数 */
    helper.tv_content_comment_text.setText(dataBean.getReplies());
    // Routes a follow tap by login and mutual state. No stored uid opens login, and following
    // oneself shows a toast. mutual "0" or "1" first asks for confirmation, and its left button
    // runs doAttention. "2" and "-1" run doAttention at once, and any other value does nothing.
    helper.mBtnUserAttention.setOnClickListener(
        view -> {
          String concernUid = SharedPrefsUtil
              .getStringPreference(mContentDetailActivity, "uId");
          if (TextUtils.isEmpty(concernUid)) {
            Intent intent = new Intent(mContentDetailActivity, LoginActivity.class);
            mContentDetailActivity.startActivity(intent);
          } else if (authorid.equals(concernUid)) {
            ToastUtilNew.showTextToast(mContentDetailActivity, "不能关注自己");
          } else {
            // One confirmation dialog, asking whether to unfollow, serves both the "0" and "1"
            // cases.
            JavaBean javaBean = new JavaBean("", "是否取消关注", "确定", "取消");
            CustomDialog customDialog = new CustomDialog(mContext, javaBean);
            String afterTextString = "";
            switch (dataBean.getMutual()) {
              case "0":
                customDialog.setOnCustomPositiveButtonListener(
                    new CustomDialog.CustomPositiveButtonListener() {
                      @Override
                      public void onLeftClick(String result) {
                        doAttention("0", helper, dataBean, helper.mTvUserFans, "+关注");
                      }
                      @Override
                      public void onRightClick(String result) {
                      }
                    });
                customDialog.show();
                break;
              case "1":
                customDialog.setOnCustomPositiveButtonListener(
                    new CustomDialog.CustomPositiveButtonListener() {
                      @Override
                      public void onLeftClick(String result) {
                        doAttention("1", helper, dataBean, helper.mTvUserFans, "+已关注您");
                      }
                      @Override
                      public void onRightClick(String result) {
                      }
                    });
                customDialog.show();
                break;
              case "2":
                afterTextString = "相互关注";
                doAttention("2", helper, dataBean, helper.mTvUserFans, afterTextString);
                break;
              case "-1":
                afterTextString = "已关注";
                doAttention("-1", helper, dataBean, helper.mTvUserFans, afterTextString);
                break;
            }
          }
        });
    // Writes this item's tid, subject, message, share url and the image picked above into shared
    // preferences on every bind.
    SharedPrefsUtil.setStringPreference(mContentDetailActivity, "tidNew", tid);
    SharedPrefsUtil.setStringPreference(mContentDetailActivity, "subjectNew", subject);
    SharedPrefsUtil
        .setStringPreference(mContentDetailActivity, "messageNew", message);
    SharedPrefsUtil
        .setStringPreference(mContentDetailActivity, "shareurlNew", shareurl);
    SharedPrefsUtil
        .setStringPreference(mContentDetailActivity, "imgUrlNew", imgUrlNew);
    // Starts with the comment tab underlined and the like tab's underline hidden.
    helper.v_content_comment_line.setVisibility(View.VISIBLE);
    helper.v_content_zan_line.setVisibility(View.INVISIBLE);
    // Sharing uses the values captured at bind time and imgUrlNew as it stands when tapped.
    helper.rl_content_share_num.setOnClickListener(
        view -> {
          String imgUrl = imgUrlNew;
          ShareWeiXinUtil.ShareFriends(
              mContentDetailActivity, tid, subject, message, shareurl, imgUrl, pid, fid);
        });
    // Moves the underline to the comment tab and tells the activity to match.
    helper.rl_content_comment_num.setOnClickListener(
        view -> {
          helper.v_content_comment_line.setVisibility(View.VISIBLE);
          helper.v_content_zan_line.setVisibility(View.INVISIBLE);
          mContentDetailActivity.setCommentLine();
        });
    // Any likestatus other than "0" counts as liked. liketimes must parse as an int, or
    // Integer.parseInt throws NumberFormatException.
    helper.mLikeView.setLike(!dataBean.getLikestatus().equals("0"), Integer.parseInt(dataBean.getLiketimes()));
    String finalTabType = tabType;
    // Both liking and unliking move the underline to the like tab and notify the activity, then
    // send "add" or "del" through postZan.
    helper.mLikeView.setOnLikeListener(new LikeView.OnLikeListener() {
      @Override
      public void onClickLikeListener() {
        helper.v_content_comment_line.setVisibility(View.INVISIBLE);
        helper.v_content_zan_line.setVisibility(View.VISIBLE);
        mContentDetailActivity.setZanLine();
        postZan("add", dataBean, helper.mLikeView, finalTabType);
      }

      @Override
      public void onCancelLikeListener() {
        helper.v_content_comment_line.setVisibility(View.INVISIBLE);
        helper.v_content_zan_line.setVisibility(View.VISIBLE);
        mContentDetailActivity.setZanLine();
        postZan("del", dataBean, helper.mLikeView, finalTabType);
      }
    });
    // Avatar and name taps share one rule: an anonymous author ("0") only shows a toast, and
    // anyone else opens that user's home page.
    helper.mIvUserIcon.setOnClickListener(
        view -> {
          if ("0".equals(authorid)) {
            ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
          } else {
            Intent intent = new Intent(mContentDetailActivity, MerchantHomePageActivity.class);
            intent.putExtra("uid", authorid);
            mContentDetailActivity.startActivity(intent);
          }
        });
    helper.mTvUserName.setOnClickListener(
        view -> {
          if ("0".equals(authorid)) {
            ToastUtilNew.showTextToast(mContentDetailActivity, "匿名用户");
          } else {
            Intent intent = new Intent(mContentDetailActivity, MerchantHomePageActivity.class);
            intent.putExtra("uid", authorid);
            mContentDetailActivity.startActivity(intent);
          }
        });
    // Status "1" or "3" hides the media and shows the shielded banner instead; status "3" also
    // carries the warning tag added to the title above.
    if ("1".equals(dataBean.getStatus()) || "3".equals(dataBean.getStatus())) {
      helper.rl_image_and_video_linshi.setVisibility(View.GONE);
      helper.coupon_popup.setVisibility(View.VISIBLE);
      helper.tv_shield_text.setText("该主题已被管理员屏蔽,仅有权限的管理员可见");
    } else {
      helper.rl_image_and_video_linshi.setVisibility(View.VISIBLE);
      helper.coupon_popup.setVisibility(View.GONE);
    }
  }

  /**
   * 关注接口
   */
  final void doAttention(String state, ContentDetailMeiTitleVH helper, DetailBean dataBean,
      TextView mTvUserFans, String btnTextString) {
    // state is the current mutual value. "-1" and "2" map to op "add", and "0" and "1" map to
    // "del"; for example, mutual "1" after confirmation sends "del".
    String op = "";
    if ("-1".equals(state) || "2".equals(state)) {
      op = "add";
    } else {
      op = "del";
    }
    // fuid is the author of the bound item, so the request targets that author.
    Map<String, String> params = new HashMap<>();
    params.put("token", "");
    params.put("op", op);
    params.put("fuid", dataBean.getAuthorid());
    ApiEngine
        .getInstance()
        .getApiService()
        .getUserStatus(params)
        .compose(RxTransformer.transform())
        .subscribe(
            new BaseObserver<AttentionStatusBean>() {
              @Override
              public void onSuccess(AttentionStatusBean attentionBean) {
                // Only an "E00000" reply changes the button and the bean; the button text comes
                // from the caller, for example "相互关注" when state is "2".
                if ("E00000".equals(attentionBean.getErrnum())) {
                  helper.mBtnUserAttention.setText(btnTextString);
                  // 加关注
                  if ("-1".equals(state) || "2".equals(state)) {
                    // 关注按钮颜色
                    helper.mBtnUserAttention.setTextColor(
                        ContextCompat.getColor(mContext, R.color.text_new_select));
                    helper.mBtnUserAttention.setBackground(
                        ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff6600_5dp));
                    // 粉丝增加
                    mTvUserFans.setText("粉丝 "
                        + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) + 1));
                  }
                  // 取消关注
                  else {
                    // 关注按钮颜色
                    helper.mBtnUserAttention.setTextColor(
                        ContextCompat.getColor(mContext, R.color.color_17acf6));
                    helper.mBtnUserAttention.setBackground(
                        ContextCompat.getDrawable(mContext, R.drawable.border_bg_17acf6_5dp));
                    // 粉丝减少
                    mTvUserFans.setText("粉丝 "
                        + (Integer.parseInt(mTvUserFans.getText().toString().split(" ")[1]) - 1));
                  }
                  // Flips mutual to the matching state so the next tap takes the opposite path: -1
                  // becomes 0, 0 becomes -1, 1 becomes 2, and 2 becomes 1.
                  switch (state) {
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
                  }
                }
                // The server message is shown whether or not the request succeeded.
                ToastUtilNew.showTextToast(mContext, attentionBean.getErrmsg());
              }

              // A failed request leaves the button, the fan count and mutual unchanged.
              @Override
              public void onFailure(String message) {
              }
            });
  }

  /**
   * Sends a like ("add") or unlike ("del") for the whole thread. The token and expiry come from
   * TokenParamsUtils at indices 0 and 1, pid is left blank, and company carries the tab type.
   */
  private void postZan(String zanType, DetailBean dataBean, LikeView likeView, String finalTabType) {
    Map<String, String> params = new HashMap<>();
    String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
    params.put("token", tokenAndExpreByUid[0]);
    params.put("expre", tokenAndExpreByUid[1]);
    params.put("op", zanType);
    params.put("type", "tid");
    params.put("tid", dataBean.getTid());
    params.put("pid", "");
    params.put("company", finalTabType);
    ApiEngine
        .getInstance()
        .getApiService()
        .getYellowZan(params)
        .compose(RxTransformer.transform())
        .subscribe(
            new BaseObserver<AttentionStatusBean>() {
              @Override
              public void onSuccess(AttentionStatusBean entity) {
                String errmsg = entity.getErrmsg();
                // "like" is true when the request removed a like, not when it added one.
                boolean like = "del".equals(zanType);
                // On success, notifies the activity and then changes the bean. "add" sets
                // likestatus "1" and raises liketimes by one, for example "4" to "5"; "del" sets
                // "0" and lowers it by one.
                if ("E00000".equals(entity.getErrnum())) {
                  mContentDetailActivity.setLikeState(zanType);
                  if (like) {
                    dataBean.setLikestatus("0");
                    dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) - 1));
                  } else {
                    dataBean.setLikestatus("1");
                    dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) + 1));
                  }
                } else {
                  // On an error reply, the LikeView goes back to its state before the tap: a
                  // failed "del" shows liked again, and a failed "add" shows not liked. The count
                  // comes from the bean, which was not changed.
                  if (like) {
                    likeView.setLike(true, Integer.parseInt(dataBean.getLiketimes()));
                  } else {
                    likeView.setLike(false, Integer.parseInt(dataBean.getLiketimes()));
                  }
                  ToastUtils.showShort(errmsg);
                }
              }

              @Override
              public void onFailure(String message) {
                // On a request failure, the message is shown and the LikeView is set to not liked,
                // with the bean's count unchanged.
                ToastUtils.showShort(message);
                likeView.setLike(false, Integer.parseInt(dataBean.getLiketimes()));
              }
            });
  }

  // 设置点赞状态
  public void setLikeState(String zanType) {
    // Uses the bean and LikeView from the last bind. "del" sets likestatus "0" and lowers
    // liketimes by one, for example "3" to "2"; any other value sets "1" and raises it. The view
    // is then redrawn from the bean.
    boolean like = "del".equals(zanType);
    if (like) {
      dataBean.setLikestatus("0");
      dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) - 1));
    } else {
      dataBean.setLikestatus("1");
      dataBean.setLiketimes(String.valueOf(Integer.parseInt(dataBean.getLiketimes()) + 1));
    }
    likeView.setLike(!dataBean.getLikestatus().equals("0"), Integer.parseInt(dataBean.getLiketimes()));
  }
}
