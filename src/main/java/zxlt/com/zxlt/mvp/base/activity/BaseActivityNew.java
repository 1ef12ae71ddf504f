/*
 * Each lifecycle callback pushes its event into a BehaviorSubject, which makes the activity its
 * own RxLifecycle provider: streams composed with bindToLifecycle or bindUntilEvent are disposed
 * when the matching event arrives. Start-up events are emitted after the super call and teardown
 * events before it, so bound streams end while the activity is still intact. Subclasses keep one
 * loading dialog at a time through showProgress and dismissProgress.
 */
package zxlt.com.zxlt.mvp.base.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.joker.api.Permissions4M;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.mvp.uitls.LoadingDialog.LoadingDialog;

/**
 * Activity 基类：initView 返回布局，ButterKnife 绑定，按 useEventBus 注册 EventBus，再 initData；
 * 提供 RxLifecycle 的生命周期（bindUntilEvent / bindToLifecycle）和加载框。
 */
public abstract class BaseActivityNew extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a stream bound after
     * onCreate still sees the activity's current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Assigned before initView runs, so subclasses can use it from initView onward.
     */
    protected Activity mActivity;
    protected LoadingDialog loadingDialog;

    /**
     * @return 布局 id
     */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public boolean useEventBus() {
        return false;
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is emitted before initView and initData, so a stream those methods bind with
        // bindToLifecycle is tied to DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        mActivity = this;
        setContentView(initView(savedInstanceState));
        // Binding comes after setContentView because the bound views must already be in the
        // inflated layout.
        ButterKnife.bind(this);
        // Registration comes before initData, so subscriber methods are live while it runs; a
        // subclass returning true needs at least one @Subscribe method or EventBus throws on
        // register.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData(savedInstanceState);
        // initImmersionBar does nothing here; a subclass overrides it, or returns false from
        // isImmersionBarEnabled to skip the call.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    public void showProgress(String msg) {
        // Closes any dialog still open first, so repeated calls leave exactly one dialog showing.
        dismissProgress();
        loadingDialog = new LoadingDialog(this, msg);
        loadingDialog.show();
    }

    public void dismissProgress() {
        if (loadingDialog != null) {
            loadingDialog.close();
            // Clearing the field makes a second dismissProgress do nothing.
            loadingDialog = null;
        }
    }

    @Override
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        // hide() lets callers observe events without casting back to the subject and pushing their
        // own.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Ends the stream when the given event is emitted, whatever state the activity was in when
        // it was bound.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event opposite the last one seen: a stream bound after RESUME
        // ends on PAUSE, one bound after START ends on STOP, one bound after CREATE ends on
        // DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE and STOP go out before the super call, so streams bound to them end before the
        // activity finishes pausing or stopping.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to Permissions4M so its callbacks for this activity get the outcome.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // DESTROY goes out first, so streams bound after onCreate are disposed before EventBus and
        // the activity are torn down.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Checks isRegistered instead of useEventBus, so this instance is unregistered whenever it
        // is registered, however it got there.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
