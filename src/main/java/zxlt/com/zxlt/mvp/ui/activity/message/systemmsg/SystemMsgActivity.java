/*
 * Shows one system notification whose time, id and HTML message arrive as Intent extras. The
 * message is rendered with Html.fromHtml, and each link in it is replaced by a MyClickSpan. That
 * span sends a tap to an in-app screen by matching substrings of the link's URL. initData also
 * asks the presenter for user info and for the notification's detail page, but setDataToView and
 * showResult leave the screen unchanged.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.systemmsg;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.rent.RentHouseActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold.ResoldHouseDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.shop.ShopDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.discuss.DiscussActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails.GoodsDetailsActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.manager.GoodsManagerOrderActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.my.MyGroupBuyingOrderActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss.YellowDiscussActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail.PersonalDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.SettingActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.UidUtils;

public class SystemMsgActivity extends BaseMvpActivity<SystemMsgPresenter> implements SystemMsgContract.SystemMsgView {

    @BindView(R.id.iv_system_msg_back)
    ImageView mIvSystemMsgBack;
    @BindView(R.id.tv_system_msg_time)
    TextView mTvSystemMsgTime;
    @BindView(R.id.iv_system_msg_icon)
    ImageView mIvSystemMsgIcon;
    @BindView(R.id.tv_system_msg_content)
    TextView mTvSystemMsgContent;

    /**
     * Page number for the detail request; it is always 1 here and is sent as the string "1".
     */
    int page = 1;
    String token;
    /**
     * Notification id from the "id" extra, passed on to sendSystemContentDetail.
     */
    String id;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_activity_system_message_content;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Dark status-bar icons on a white bar, with the title bar moved below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.rl_system_msg_title)
                .init();



        //接收传值
        Intent intent = getIntent();
        String date = intent.getStringExtra("dateline");
        String message = intent.getStringExtra("message");
        id = intent.getStringExtra("id");


        //设置值
        mTvSystemMsgTime.setText(date);
        // Html.fromHtml turns anchor tags into URLSpans, which the block below reads back.
        mTvSystemMsgContent.setText(Html.fromHtml(message));

        // LinkMovementMethod is what lets ClickableSpans in a TextView receive taps; without it
        // MyClickSpan.onClick never runs.
        mTvSystemMsgContent.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = mTvSystemMsgContent.getText();
        // Links are rewritten only when the rendered text is a Spannable; otherwise the text stays
        // as set.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) mTvSystemMsgContent.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // The text is copied and all its spans are cleared, so the default URLSpan handlers,
            // which open the link in an outside app, cannot also fire. This also drops any other
            // spans, such as bold.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();// should clear old spans
            for (URLSpan url : urls) {
                MyClickSpan myURLSpan = new MyClickSpan(url.getURL());
                // Each new span covers exactly the old link's range; EXCLUSIVE_EXCLUSIVE keeps it
                // from growing over text inserted at its edges.
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvSystemMsgContent.setText(style);
        }



        //获取内容详情（请求第一页）
        token = SharedPrefsUtil.getStringPreference(this, "token");
        // The uid comes from preferences and an empty string is passed as the token.
        String uid = SharedPrefsUtil.getStringPreference(this, "uId");
        mPresenter.getUserInfo("",uid);
        // Requests the first page of details for this notification.
        mPresenter.sendSystemContentDetail(token, id, page + "");



    }

    @Override
    protected SystemMsgPresenter createPresenter() {
        return new SystemMsgPresenter(this);
    }


    @Override
    public void setDataToView(List<SystemNotificationListBean.DataBean> data) {

    }

    @Override
    public void showResult(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.iv_system_msg_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Sends a tapped link to an in-app screen. The checks run in order and the first match wins,
     * so a URL containing both "/space" and "/forum/detail" opens the user space.
     */
    private class MyClickSpan extends ClickableSpan{
        private String url ;
        MyClickSpan(String url){
            this.url = url ;
        }
        @Override
        public void onClick(View widget) {
            Log.i("MsgLinkTag", "onClick: "+url);
            if(this.url.contains("/space")) {
                Log.w("MsgJumpTag", "新版--跳转到用户空间");
                Log.w("MsgJumpTag", this.url);
                // Everything after the first '=' is the uid, e.g. a URL ending in "?uid=123" gives
                // "123".
                String upUid = this.url.substring(url.indexOf("=")+1);
                Intent intent = new Intent(SystemMsgActivity.this, MerchantHomePageActivity.class);
                intent.putExtra("uid", upUid);
                startActivity(intent);
            }else if(this.url.contains("/forum/detail")) {
                Log.w("MsgJumpTag", "新版--跳转到一级正文");
                Log.w("MsgJumpTag", this.url);
                // As above, the text after the first '=' becomes the post id for
                // ContentDetailNewActivity.
                String s = url.substring(url.indexOf("=")+1);
                ContentDetailNewActivity.start(SystemMsgActivity.this, s, "", "", "", "");
            }else if (this.url.contains("/auth/set")) {
                ActivityUtils.startActivity(SettingActivity.class);
            } else if (this.url.contains("/forum/childreply")) {
                //跳转到二级回复
                String[] s2 = this.url.split("=");
                //获取pid
                String[] s3 = s2[1].split("&");
                // For a URL ending in "?pid=5&tid=9", split("=") gives [..., "5&tid", "9"], so pid
                // is "5" and tid is "9". A URL with fewer than two '=' throws
                // ArrayIndexOutOfBoundsException.
                String pid = s3[0];
                //获取tid
                String tid = s2[2];
                // The reply screen is opened with isMsg true and an empty image list.
                Intent intent = new Intent(SystemMsgActivity.this, DiscussActivity.class);
                intent.putExtra("tid", tid);
                intent.putExtra("pid", pid);
                intent.putExtra("isMsg", true);
                intent.putStringArrayListExtra("imgs", new ArrayList<String>());
                startActivity(intent);
            }else {
                // The remaining URLs are house, merchant, reward or group-buying links. For house
                // links the id is the text after the first "hid=", e.g. "...hid=42" gives "42".
                Bundle bundle = new Bundle();
                //获取hid
                String[] hidParts = this.url.split("hid=");
                //判断是否是二手房
                if(this.url.contains("house/esf/")){
                    bundle.putString("resoldHouseId",hidParts[1]);
                    ActivityUtils.startActivity(bundle,ResoldHouseDetailActivity.class);
                } else if(this.url.contains("house/zu/")){//租房
                    bundle.putString("rentHouseId",hidParts[1]);
                    ActivityUtils.startActivity(bundle,RentHouseActivity.class);
                }else if(this.url.contains("house/shop")){//商铺
                    bundle.putString("shopId",hidParts[1]);
                    ActivityUtils.startActivity(bundle,ShopDetailActivity.class);
                }else {
                    // s1[0] is the URL before "&company=", and s2[1] is the text after "tid=" in
                    // it. So "detail?tid=7&company=introduction" gives tid "7", and the merchant
                    // screen gets false when the URL mentions introduction and true otherwise.
                    String[] s1 = this.url.split("&company=");
                    String[] s2 = s1[0].split("tid=");
                    if(this.url.contains("detail?tid") && this.url.contains("&company=") && this.url.contains("introduction")){
                        MerchantDetailActivity.start(SystemMsgActivity.this,s2[1],UidUtils.getUid(),"","",false);
                    } else if(this.url.contains("detail?tid") && this.url.contains("&company=") && !this.url.contains("introduction")){
                        MerchantDetailActivity.start(SystemMsgActivity.this,s2[1],UidUtils.getUid(),"","",true);
                    }


                    //获取pid
                    if (this.url.contains("company/reply?")) {
                        // For "company/reply?tid=3&pid=8&company=t", s1 is
                        // ["company/reply?tid=3&pid=8", "t"], s3 is ["company/reply?tid=3", "8"]
                        // and s4[1] is "3": type "t", pid "8", tid "3".
                        String[] s3 = s1[0].split("&pid=");
                        String[] s4 = s3[0].split("tid=");

                        Intent intent = new Intent(SystemMsgActivity.this, YellowDiscussActivity.class);
                        intent.putExtra("type", s1[1]);
                        intent.putExtra("pid", s3[1]);
                        intent.putExtra("tid", s4[1]);
                        intent.putExtra("isMsg", true);
                        intent.putStringArrayListExtra("imgs", new ArrayList<String>());
                        startActivity(intent);
                        return;
                    }

                    //获取tid
                    if(this.url.contains("shang/detail?tid=")){
                        // The tid is everything after the first "tid=".
                        String[] s3 = this.url.split("tid=");
                        bundle.putString("tid",s3[1]);
                        ActivityUtils.startActivity(bundle,RewardDetailActivity.class);
                        return;
                    }
                    //赏发布
                    if(this.url.contains("shang/fabu/info")){
                        String[] s3 = this.url.split("uid=");
                        // isReward true opens the publisher view; the jiedan branch below passes
                        // false for the same screen.
                        bundle.putBoolean("isReward",true);
                        bundle.putString("uid",s3[1]);
                        ActivityUtils.startActivity(bundle,PersonalDetailActivity.class);
                        return;
                    }
                    //赏接单
                    if(this.url.contains("shang/jiedan/info")){
                        String[] s3 = this.url.split("uid=");
                        bundle.putBoolean("isReward",false);
                        bundle.putString("uid",s3[1]);
                        ActivityUtils.startActivity(bundle,PersonalDetailActivity.class);
                        return;
                    }
                    //我的团购
                    if(this.url.contains("tuangou/info")){
                        // Opens the user's group-buying order list with no extras.
                        ActivityUtils.startActivity(MyGroupBuyingOrderActivity.class);
                        return;
                    }
                    //团购详情
                    if(this.url.contains("tuangou/detail?tid=")){
                        String[] s3 = this.url.split("tid=");
                        bundle.putString("tid",s3[1]);
                        ActivityUtils.startActivity(bundle,GoodsDetailsActivity.class);
                        return;
                    }
                    //管理团购订单
                    if(this.url.contains("tuangou/merchant/order")){
                        // This is the last check: a URL that matches nothing only leaves the log
                        // line written at the start of onClick.
                        ActivityUtils.startActivity(GoodsManagerOrderActivity.class);
                    }
                }
            }

        }
    }
}
