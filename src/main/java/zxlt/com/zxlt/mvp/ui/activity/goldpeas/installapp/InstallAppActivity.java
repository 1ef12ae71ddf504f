/*
 * Shows an install-app reward screen. After the status bar is styled, two signed requests start
 * one after the other, and neither waits for the other. The first fills a marquee with recent
 * reward lines, or hides its scroll area. The second picks one of three texts for the message
 * view; one of them holds a clickable part that opens a red-package dialog. Each callback touches
 * its own bound views, so the two can finish in either order.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.installapp;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.LotteryChanceBean;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.GoldPeasDialogUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.widget.marqueenview.MarqueeView;

public class InstallAppActivity extends BaseActivityNew {


    @BindView(R.id.marqueeView_install_app_activity)
    MarqueeView mMarqueeView;

    @BindView(R.id.layout_scroll_install_app_activity)
    LinearLayout mLayoutScroll;
    @BindView(R.id.tv_message_install_app_activity)
    TextView mTvMessage;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_install_app;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // titleBarMarginTop pushes the title layout down by the status bar height, so the white
        // status bar with dark icons does not cover it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        initScrollData();
        initShowDialogData();
    }

    private void initScrollData() {
        //使用匿名内部类
        String time = System.currentTimeMillis() + "";
        time = time.substring(0, time.length() - 3);
        // The sign input is the type "6" followed by the seconds string, and the same "6" and time
        // are passed beside it, so all three must be changed together.
        String sign = AesEncryptionUtil.encrypt("6" + time);
        ApiEngine.getInstance().getApiService().getScrollData(sign, time, "6")
                .compose(RxTransformer.transform()).subscribe(new BaseObserver<ScrollDataBean>() {
            @Override
            public void onSuccess(ScrollDataBean result) {
                // errnum picks the outcome: E00000 builds marquee lines, E01000 hides the whole
                // scroll layout, and any other code toasts errmsg.
                if ("E00000".equals(result.getErrnum())) {
                    List<ScrollDataBean.DataBean> data = result.getData();
                    List<String> messages = new ArrayList<>();
                    for (ScrollDataBean.DataBean bean : data) {
                        String author = bean.getAuthor();
                        // Author names longer than three characters keep their first two
                        // characters plus "...", so "abcde" becomes "ab..."; names of three or
                        // fewer stay whole.
                        if (author.length() > 3) {
                            author = author.substring(0, 2) + "...";
                        }
                        // Each line joins the author, the bean count and the dateline, with two
                        // tabs before the date.
                        messages.add(author + "安装APP获得" + bean.getBean_num()
                                + "金豆\t\t" + bean.getDateline());
                    }
                    mMarqueeView.startWithList(messages);
                } else if ("E01000".equals(result.getErrnum())) {
                    mLayoutScroll.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort(result.getErrmsg());
                }
            }

            // Failures are ignored, so the scroll layout stays visible with an empty marquee.
            @Override
            public void onFailure(String msg) {
            }
        });

    }


    private void initShowDialogData() {

        String uid = UidUtils.getUid();
        String time = System.currentTimeMillis() + "";
        time = time.substring(0, time.length() - 3);
        // This sign input puts the uid between the type "4" and the time, while only sign, time
        // and "4" are passed to the call.
        String sign = AesEncryptionUtil.encrypt("4" + uid + time);
        ApiEngine.getInstance().getApiService().getLotteryChanceData(sign, time, "4")
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<LotteryChanceBean>() {
                    @Override
                    public void onSuccess(LotteryChanceBean result) {
                        if ("E00000".equals(result.getErrnum())) {
                            // beanNum is parsed as an integer. A value above zero shows that count
                            // in the message; otherwise num decides between the clickable prompt
                            // and the once-only notice.
                            if (Integer.valueOf(result.getData().getBeanNum()) > 0) {
                                mTvMessage.setText("恭喜您已获得"+result.getData().getBeanNum()+"金豆新人红包奖励");
                            } else {
                                if (Integer.valueOf(result.getData().getNum()) > 0) {
                                    // SpanUtils appends a plain part and then a blue part;
                                    // create() applies the result to mTvMessage and makes only the
                                    // second part clickable.
                                    SpanUtils.with(mTvMessage)
                                            .append("恭喜您获得新人红包，")
                                            .append("点此拆开")
                                            .setForegroundColor(ContextCompat.getColor(InstallAppActivity.this, R.color.alivc_blue))
                                            .setClickSpan(new ClickableSpan() {
                                                @Override
                                                public void onClick(View widget) {
                                                    GoldPeasDialogUtils.showRedPackageDialog(InstallAppActivity.this);
                                                }

                                                @Override
                                                public void updateDrawState(TextPaint ds) {
                                                    ds.setColor(ContextCompat.getColor(InstallAppActivity.this, R.color.alivc_blue));
                                                }
                                            }).create();
                                } else {
                                    mTvMessage.setText("同一手机或手机号只奖励一次");
                                }
                            }
                        } else {
                            ToastUtils.showShort(result.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }


    /**
     * The back icon simply closes the screen.
     */
    @OnClick({R.id.iv_back_install_app_activity})
    public void onViewClicked() {
        finish();
    }
}
