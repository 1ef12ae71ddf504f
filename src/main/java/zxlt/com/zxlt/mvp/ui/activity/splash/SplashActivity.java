/*
 * Shows an ad image passed in the launch intent and a six-step skip countdown, then opens
 * MainActivity. initData reads the "url" and "img" extras, and onResume starts the countdown each
 * time the screen returns to the front. The countdown reaching zero and a tap on either view both
 * end in gotoMain, which forwards the city extras and finishes this activity.
 */
package zxlt.com.zxlt.mvp.ui.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.uitls.AdIntentUtils;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

/**
 * description:闪屏页
 */
public class SplashActivity extends BaseActivityNew {

    @BindView(R.id.iv_ad_image_splash_activity)
     ImageView mIvAdImage;
    @BindView(R.id.tv_jump_splash_activity)
     SuperTextView mTvJump;
    /**
     * Ad target read from the "url" extra. Intent.getStringExtra returns null when the extra is
     * absent, so the empty default does not survive initData.
     */
    private String url="";
    private ImmersionBar mImmersionBar;

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent i = getIntent();
        url = i.getStringExtra("url");
        GlideLoadPictureUtils.loadPicture(this, i.getStringExtra("img"), mIvAdImage);

    }

    @Override
    protected void onResume() {
        super.onResume();
        autoIntent();

    }

    private void autoIntent() {
        // Because bindUntilEvent stops the sequence at onPause and onResume calls this again,
        // returning to the screen restarts the count from 5 rather than resuming it.
        Observable.interval(0,1, TimeUnit.SECONDS) //创建一个每隔1秒执行的Observable  0,1,2,3,4,5,6...
                .compose(this.bindUntilEvent(ActivityEvent.PAUSE)) //绑定生命周期,在onPause处停止执行
                .take(6) //这个Observable只允许执行6次
                .map(aLong -> 5-aLong)//拿到每次的值后,倒计时6秒
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        mTvJump.setText("跳过 "+aLong);
                        if (aLong==0){
                            gotoMain();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    private void gotoMain(){
        Log.i("devtag", "gotoMain: " );
        // With no "myCityNew" extra, both city arguments are empty strings; otherwise myCityNew
        // and cityNameNew are passed through unchanged.
        if (StringUtils.isEmpty(getIntent().getStringExtra("myCityNew"))){
        MainActivity.start(this,"","");
        finish();
        }else {
            MainActivity.start(this,getIntent().getStringExtra("myCityNew"),getIntent().getStringExtra("cityNameNew"));
            finish();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @OnClick({R.id.iv_ad_image_splash_activity,R.id.tv_jump_splash_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad_image_splash_activity:
                // MainActivity is started and this activity finished before the ad target is
                // opened with url.
                gotoMain();
                AdIntentUtils.startIntent(this, url);
                break;
            case R.id.tv_jump_splash_activity:
                gotoMain();
                break;
            default:
                break;
        }
    }
    /**
     * Makes both system bars transparent. The instance is kept so onDestroy can release it, and
     * the null check there covers the case where it was never created.
     */
    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar();
        mImmersionBar.init();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
}
