/*
 * Builds two promotional dialogs whose size is derived from the screen width and which ignore back
 * presses and outside touches. showLotteryDialog signs a lottery page address with an MD5 of the
 * AES-encrypted uid, type and time, loads it through AgentWeb into a BridgeWebView inside the
 * dialog, and registers bridge handlers that update the remaining-chances label and start a share.
 * showRedPackageDialog sends users who are not logged in to registration; otherwise it spins the
 * open button while an encrypted request fetches the reward, then swaps the closed layout for the
 * opened one. Closing the first posts an EventLottery; closing the second stores a closeRedPackage
 * flag.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.LotteryBean;
import zxlt.com.zxlt.mvp.entity.ShareFromBean;
import zxlt.com.zxlt.mvp.event.EventLottery;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.register.personal.RegeditActivity;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class GoldPeasDialogUtils {


    /**
     * 显示抽奖dialog
     *
     * @param context
     */
    public static void showLotteryDialog(Context context, String type) {
        // expre is the current time in milliseconds as text; the same string is both signed into
        // the token and sent in the query, so the two must stay identical.
        String expre = System.currentTimeMillis() + "";
        String stringBuffer = UidUtils.getUid() +
                type +
                expre;
        // The token is the lowercase hex MD5 of the trimmed AES ciphertext of uid, type and expre
        // concatenated with no separators; changing their order or adding a separator changes
        // every token.
        String token = EncryptUtils.encryptMD5ToString(AesEncryptionUtil.encrypt(stringBuffer).trim()).toLowerCase();
        // The query carries uid, expre, type and token on the IP_UAT host; the values are inserted
        // as they are, with no URL encoding.
        String url = String.format("%s/lottery/app?uid=%s&expre=%s&type=%s&token=%s", ApiHost.IP_UAT, UidUtils.getUid(), expre, type, token);

        Dialog redPacket = new Dialog(context, R.style.dialog);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view01 = layoutInflater.inflate(R.layout.dialog_lottery_jd, null);
        LinearLayout container = view01.findViewById(R.id.layout_container_lottery_jd_dialog);
        TextView tvResidueDegree = view01.findViewById(R.id.tv_residue_degree_lottery_jd_dialog);
        container.setGravity(Gravity.CENTER_HORIZONTAL);

        // 动态计算宽高
        int screenWidth = ScreenUtils.getScreenWidth();
        // Width is the screen width less 20dp and height is 50dp more than the width; a 1080 px
        // screen at density 3 gives 1080 - 60 = 1020 px wide and 150 + 1020 = 1170 px tall.
        int dialogWidth = screenWidth - ConvertUtils.dp2px(20);
        int dialogHeight = ConvertUtils.dp2px(50) + dialogWidth;
        ViewGroup.LayoutParams attrs = new ViewGroup.LayoutParams(dialogWidth, dialogHeight);

        redPacket.setContentView(view01, attrs);

        // 设置点击窗口外面窗口不消失
        redPacket.setCanceledOnTouchOutside(false);
        // Back presses and outside touches both leave the dialog open, so the close button is the
        // way out.
        redPacket.setCancelable(false);
        redPacket.show();

        // The close button is found through the dialog, which works because setContentView has
        // already run; it posts EventLottery before dismissing.
        redPacket.findViewById(R.id.iv_close_lottery_jd_dialog).setOnClickListener(v -> {
            EventBus.getDefault().post(new EventLottery());
            redPacket.dismiss();
        });

        // This chrome client only logs load progress and keeps the default title handling.
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i("", "onProgressChanged:" + newProgress + "  view:" + view);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };


        // The bridge view is created first so the same instance goes to BridgeWebViewClient and to
        // setWebView, and the handlers registered below act on the view that AgentWeb shows.
        BridgeWebView webView = new BridgeWebView(context);

        /* height/width = 612/608 */
        int width = dialogWidth - ConvertUtils.dp2px(50);
        // Height keeps the page's 612:608 ratio; with the 1020 px dialog above, width is 1020 -
        // 150 = 870 and height is 870 * 612 / 608 = 875 after integer division.
        int height = width * 612 / 608;
        LinearLayout.LayoutParams webLayoutParams = new LinearLayout.LayoutParams(width, height);

        // The context must be an Activity: requireNonNull throws on null and the cast throws
        // ClassCastException for any other Context. AgentWeb places the web view in container at
        // the computed size and loads the signed URL.
        AgentWeb.with((Activity) Objects.requireNonNull(context)) // 传入Activity
                .setAgentWebParent(container, webLayoutParams)
                .useDefaultIndicator()
                .setWebViewClient(new BridgeWebViewClient(webView))
                .setWebChromeClient(webChromeClient)
                .setWebView(webView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);

        // The default handler receives bridge messages that name no registered handler.
        webView.setDefaultHandler(new DefaultHandler());
        // submitFromWeb takes its data as the remaining count and rebuilds the label as 剩余, the
        // count in text_color_fe9c00, then 次抽奖机会, replacing the previous text each time.
        webView.registerHandler("submitFromWeb", (data, function) -> {
            Log.i("yituwing", "handler: " + data);

            SpanUtils.with(tvResidueDegree)
                    .append("剩余 ").append(data).setForegroundColor(
                    ContextCompat.getColor(context, R.color.text_color_fe9c00))
                    .append(" 次抽奖机会").create();
        });

        // 分享逻辑
        webView.registerHandler("shareFromWeb", (data, function) -> {
            Log.i("yituwing", "handler: " + data);
            // shareFromWeb expects JSON that matches ShareFromBean: money goes into the
            // description and invitecode into the download page URL; malformed JSON makes Gson
            // throw inside the handler.
            ShareFromBean shareFromBean = new Gson().fromJson(data, ShareFromBean.class);

            String wxTitle = "快来抢8元现金红包";
            String wxDes = "快下载手城，轻松关注京山本地新鲜事，免费抢8元现金红包！我刚得了"+shareFromBean.getMoney()+"元!";
            String wxUrl = ApiHost.IP_UAT + "/appdown/mei.html?invitecode=" + shareFromBean.getInvitecode();
            String wxPicurl = "";

            // The share id ends with the current millisecond time, so each share gets a new id.
            String shareId = "share_app_" + "123456" + System.currentTimeMillis();
            ShareWeiXinUtil.ShareFriends(context, shareId, wxTitle, wxDes, wxUrl, wxPicurl, true);
        });
    }


    public static void showRedPackageDialog(Context context) {
        Dialog redPacket = new Dialog(context, R.style.dialog);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view01 = layoutInflater.inflate(R.layout.dialog_red_packet, null);

        // 未打开红包
        ConstraintLayout clUnOpenRedPackage = view01.findViewById(R.id.layout_unopen_red_package_dialog);
        // 打开红包，显示金额
        ConstraintLayout clOpenRedPackage = view01.findViewById(R.id.layout_open_red_package_dialog);
        // 打开红包按钮
        ImageView ivOpenRedPackage = view01.findViewById(R.id.iv_open_red_package);
        // 红包金额
        TextView tvJd = view01.findViewById(R.id.tv_jd_red_package_dialog);
        // 红包金钱描述
        TextView tvMoney = view01.findViewById(R.id.tv_money_red_package_dialog);

        // 关闭按钮
        view01.findViewById(R.id.iv_close_red_package_dialog).setOnClickListener(v -> {
            // Closing stores closeRedPackage = true in the default SPUtils store before
            // dismissing.
            SPUtils.getInstance().put("closeRedPackage", true);
            redPacket.dismiss();
        });

        // 点击打开红包按钮
        ivOpenRedPackage.setOnClickListener(v -> {
            // A user who is not logged in is sent to RegeditActivity and the dialog closes before
            // any animation or request starts.
            if (!UidUtils.isLogin()) {
                ActivityUtils.startActivity(RegeditActivity.class);
                redPacket.dismiss();
                return;
            }

            // 点击红包，进行动画
            AwardRotateAnimation rotateanimation = new AwardRotateAnimation();
            // The spin repeats until clearAnimation runs when the request completes.
            rotateanimation.setRepeatCount(Animation.INFINITE);
            ivOpenRedPackage.startAnimation(rotateanimation);

            StringBuffer sb = new StringBuffer();
            sb.append(UidUtils.getUid());
            String currentTimeMillis = System.currentTimeMillis() + "";
            // Dropping the last three digits turns the millisecond count into whole seconds by
            // truncation, for example 12345 becomes 12.
            currentTimeMillis = currentTimeMillis.substring(0, currentTimeMillis.length() - 3);
            sb.append(currentTimeMillis);
            // The AES ciphertext of uid followed by the seconds string is sent together with the
            // plain seconds string, so both must come from the same currentTimeMillis value.
            String encrypt = AesEncryptionUtil.encrypt(sb.toString());
            ApiEngine.getInstance()
                    .getApiService()
                    .getOpenRedPackageData(encrypt, currentTimeMillis)
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<LotteryBean>() {
                        @Override
                        public void onSuccess(LotteryBean lotteryBean) {
                            // Only errnum E00000 counts as success: the spin stops, the opened
                            // layout replaces the closed one, and bean_num and amout fill the two
                            // texts. Any other code stops the spin and toasts errmsg, leaving the
                            // closed layout up for another tap.
                            if ("E00000".equals(lotteryBean.getErrnum())) {
                                // 取消动画
                                ivOpenRedPackage.clearAnimation();
                                clUnOpenRedPackage.setVisibility(View.GONE);
                                clOpenRedPackage.setVisibility(View.VISIBLE);
                                tvJd.setText(lotteryBean.getData().getBean_num());
                                tvMoney.setText("约" + lotteryBean.getData().getAmout() + "元人民币，可直接提现");
                            } else {
                                ivOpenRedPackage.clearAnimation();
                                ToastUtils.showShort(lotteryBean.getErrmsg());
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            // A failed request also stops the spin, so the button can be tapped
                            // again.
                            ivOpenRedPackage.clearAnimation();
                            ToastUtils.showShort(msg);
                        }
                    });
        });


        // 动态计算高度，宽高比为 3/4
        int screenWidth = ScreenUtils.getScreenWidth();
        int width = screenWidth - ConvertUtils.dp2px(40);
        // Height is the width plus a third of it, a 3:4 width-to-height ratio; a 1080 px screen at
        // density 3 gives width 1080 - 120 = 960 and height 320 + 960 = 1280.
        int height = width / 3 + width;

        ViewGroup.LayoutParams attrs = new ViewGroup.LayoutParams(width, height);

        redPacket.setContentView(view01, attrs);

        // 设置点击窗口外面窗口不消失
        redPacket.setCanceledOnTouchOutside(false);
        redPacket.setCancelable(false);
        redPacket.show();
    }

    private static void getRedPackage() {

    }
}
