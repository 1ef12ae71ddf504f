/*
 * Turns a SuperTextView into a countdown button. While the timer runs, each tick shows the seconds
 * left and greys the button out with clicks disabled. onFinish restores the white, blue-bordered
 * look with the original label and makes the button clickable again. Nothing happens until the
 * caller calls start().
 */
package zxlt.com.zxlt.mvp.uitls;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;

/**
 * 类继承了CountDownTimer (Android系统提供的计时器工具类)，所以做倒计时的事情就容易多啦~
 * 在类的构造函数里传递了三个参数，一个是总的时长， 第二个是隔多少时间会来这里一次，第三个是给哪个按钮做倒计时操作
 */
public class ButtonCountTimerUtil extends CountDownTimer {
    /**
     * Held for the timer's whole run and restyled on every callback.
     */
    private SuperTextView mButton;

    public ButtonCountTimerUtil(long millisInFuture, long countDownInterval, SuperTextView button) {
        super(millisInFuture, countDownInterval);
        mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,999 ms remaining shows as 59.
        mButton.setText(millisUntilFinished / 1000 + "s重新获取");
        mButton.setClickable(false);//设置不可点击
        mButton.setSolid(ContextCompat.getColor(MyApplication.getAppContext(), R.color.color_eeeeee));
        mButton.setStrokeColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.transparent));
        mButton.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(),R.color. text_color_757676));
    }

    @Override
    public void onFinish() {
        mButton.setText("获取验证码");
        mButton.setClickable(true);//重新获得点击
        mButton.setSolid(ContextCompat.getColor(MyApplication.getAppContext(), R.color.white));
        mButton.setStrokeColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.alivc_blue));
        mButton.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(),R.color.alivc_blue));
    }
}
