/*
 * Runs the app's main screen: a five-tab bottom bar whose middle tab is only a publish button,
 * plus background checks started when the screen opens. initData reads the city extras and asks
 * for stop notices, system messages and version info. It also starts one location fix and, for
 * logged-out users, sends a signed request. Presenter callbacks then set tab red dots, show
 * dialogs or fill MyApplication maps and preferences. onResume starts a 10-second message-count
 * poll and a network receiver that pauses or resumes video. Update packages are downloaded on a
 * plain thread, matched against the installed signature, then installed.
 */
package zxlt.com.zxlt.mvp.ui.activity.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.APPLogOutBean;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.CrashBean;
import zxlt.com.zxlt.mvp.entity.FriendMsgNotificationListBean;
import zxlt.com.zxlt.mvp.entity.HomeTitleBean;
import zxlt.com.zxlt.mvp.entity.InstallDialogBean;
import zxlt.com.zxlt.mvp.entity.MsgNumberBean;
import zxlt.com.zxlt.mvp.entity.PublishPermitData;
import zxlt.com.zxlt.mvp.entity.RecommendFollowBean;
import zxlt.com.zxlt.mvp.entity.RemoveUserDataEvent;
import zxlt.com.zxlt.mvp.entity.StatusBean;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;
import zxlt.com.zxlt.mvp.event.EventSubject;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.HouseClassifyActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.ShopClassifyActivity;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.DraftBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.fragment.aboutme.my.MyFragment;
import zxlt.com.zxlt.mvp.ui.fragment.find.FindFragment;
import zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragment;
import zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragment;
import zxlt.com.zxlt.mvp.ui.web.WebActivity;
import zxlt.com.zxlt.mvp.uitls.AppUtil;
import zxlt.com.zxlt.mvp.uitls.BindPhoneDialog;
import zxlt.com.zxlt.mvp.uitls.DeleteOssFiles;
import zxlt.com.zxlt.mvp.uitls.GoldPeasDialogUtils;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsStrListUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.VersionUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.uitls.reportdialog.UpgradeDialog;
import zxlt.com.zxlt.mvp.widget.buttombar.MainNavigateTabBar;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.popupindow.PopupMenuUtil001;
import zxlt.com.zxlt.mvp.widget.videoplayer.AutoPlayVideoUtils;

/**
 * Implements MainContract.MainView so the presenter can push results back, and
 * AMapLocationListener so the single location fix from initLocation lands in onLocationChanged.
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.MainView, AMapLocationListener {
    @BindView(R.id.navigate_bottom_bar)
    MainNavigateTabBar mNavigateBottomBar;
    /**
     * These tags are the labels given to the tab bar, the keys the tab-select listener switches
     * on, and, for TAG_PAGE_MESSAGE, the tag setMsgNumber uses to look up the message fragment.
     */
    private static final String TAG_PAGE_HOME = "论坛";
    private static final String TAG_PAGE_MESSAGE = "消息";
    private static final String TAG_PAGE_RELEASE = "发布";
    private static final String TAG_PAGE_FIND = "发现";
    private static final String TAG_PAGE_ME = "我";
    /**
     * Requested together in saveVersionInfo when an update is available and write access is
     * missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Lets onRequestPermissionsResult pick out the answer to the storage request made in
     * saveVersionInfo.
     */
    private static int REQUEST_PERMISSION_CODE = 1;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    /**
     * Board id looked up in onViewClicked and read later inside doPublish's network callback. The
     * value at that moment, not at the time of the click, decides whether the popup menu or the
     * publish screen opens.
     */
    private String nameFid;
    /**
     * Static, so any class can read the city passed to start(); overwritten each time initData
     * runs.
     */
    public static String myCityNew;
    public static String cityNameNew;
    /**
     * Kept as strings because onLocationChanged passes them straight to postUserPosition; empty
     * until the first successful fix.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Shared scratch flag written by both setMsgData and setFriendData; with an empty list it
     * keeps whatever the previous call left.
     */
    boolean msgTag = false;
    private int selectNum = 20;
    /**
     * Once setSystemMsgTag(true) has set this, setFriendMsgTag stops touching the message dot, so
     * friend results cannot clear a dot raised by system notices.
     */
    private boolean systemMsgTag = false;
    /**
     * Both recreated in every onResume; the runnable reposts itself, so onPause, onDestroy and the
     * exit path must remove it to stop the poll.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Static flag set by setMsgNumber to whether the message fragment was visible when the latest
     * count arrived.
     */
    public static boolean needRefresh = false;

    @BindView(R.id.iv_release_post)
    ImageView mIvReleasePost;

    /**
     * Launch helper; the two values become the myCity and cityName extras that initData copies
     * into the static city fields.
     */
    public static void start(Context context, String myCity, String cityNew) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("myCity", myCity);
        intent.putExtra("cityName", cityNew);
        context.startActivity(intent);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showResult(String result) {
        ToastUtilNew.showTextToast(this, result);
    }

    /**
     * The new intent is not passed to setIntent, so getIntent keeps returning the one that first
     * launched the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers in the shared list that MyApplication.exit works through when the user
        // confirms exit in onKeyDown.
        MyApplication.activities.add(this);
        Intent intent = getIntent();
        myCityNew = intent.getStringExtra("myCity");
        cityNameNew = intent.getStringExtra("cityName");
        inspectServerStop();
        mPresenter.getSystemMsg("", "1");
        // Tab state saved in onSaveInstanceState is restored before the tabs are added below.
        if (mNavigateBottomBar != null) {
            mNavigateBottomBar.onRestoreInstanceState(savedInstanceState);
        }
        saveIMEI();
        mNavigateBottomBar.addTab(this, HomeFragment.class, new MainNavigateTabBar.TabParam(R.drawable.home_normal, R.drawable.home_selected, TAG_PAGE_HOME));
        mNavigateBottomBar.addTab(this, MsgFragment.class, new MainNavigateTabBar.TabParam(R.drawable.mess_normal, R.drawable.mess_selected, TAG_PAGE_MESSAGE));
        // The publish slot has no fragment and no icons. Clicks on it are handled by the
        // iv_release_post image through onViewClicked.
        mNavigateBottomBar.addTab(this, null, new MainNavigateTabBar.TabParam(0, 0, TAG_PAGE_RELEASE));
        mNavigateBottomBar.addTab(this, FindFragment.class, new MainNavigateTabBar.TabParam(R.drawable.find_normal, R.drawable.find_selected, TAG_PAGE_FIND));
        mNavigateBottomBar.addTab(this, MyFragment.class, new MainNavigateTabBar.TabParam(R.drawable.me_normal, R.drawable.me_selected, TAG_PAGE_ME));
        // Every tab switch releases any video that is not in full screen. Opening the find tab
        // also stores spDiscoveryNew, which stops the check further down from showing the discover
        // dot again.
        mNavigateBottomBar.setTabSelectListener(holder -> {
            final Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
            switch (holder.tag) {
                case TAG_PAGE_HOME: {
                    cleanJZVideoPlayer(currentJzvd);
                    break;
                }
                case TAG_PAGE_MESSAGE: {
                    cleanJZVideoPlayer(currentJzvd);
                    break;
                }

                case TAG_PAGE_FIND: {
                    cleanJZVideoPlayer(currentJzvd);
                    SPUtils.getInstance().put("spDiscoveryNew", true);
                    mNavigateBottomBar.setDiscoverTag(false);
                    break;
                }

                case TAG_PAGE_ME: {
                    cleanJZVideoPlayer(currentJzvd);
                    break;
                }
            }

        });

        // The server's answer arrives in saveVersionInfo.
        mPresenter.getVersionInfo(AppUtil.getVersionName(this), "android");

        initLocation();

        // The discover dot appears only on build 2.2.4 and only until the find tab has been opened
        // once.
        if ("2.2.4".equals(AppUtils.getAppVersionName())) {
            if(!SPUtils.getInstance().getBoolean("spDiscoveryNew",false)){
                Log.i("dev_two","getAppVersionName: ");
                mNavigateBottomBar.setDiscoverTag(true);
            }
        }

        isFirstInstall();
    }

    private boolean isExit;

    /**
     * Runs only for logged-out users. expre is the current time with its last three digits
     * removed, so 1234567890123 becomes "1234567890". The same text is AES-encrypted into sign,
     * and both are sent. Success and failure are both ignored.
     */
    private void isFirstInstall() {
        if (!UidUtils.isLogin()) {
            long currentTimeMills = System.currentTimeMillis();
            String time = "" + currentTimeMills;
            String expre = time.substring(0, time.length() - 3);
            String encryptResult = AesEncryptionUtil.encrypt(expre);
            Map<String, String> params = new HashMap<>();
            params.put("sign", encryptResult);
            params.put("expre", expre);
            ApiEngine.getInstance().getApiService().getAppLogOut(params).compose(RxTransformer.transform()).subscribe(new BaseObserver<APPLogOutBean>() {
                @Override
                public void onSuccess(APPLogOutBean appLogOutBean) {

                }

                @Override
                public void onFailure(String message) {

                }
            });
        }
    }

    /**
     * Any earlier client is destroyed first so repeated calls do not leave a second client
     * running. The option asks for one high-accuracy fix, delivered to onLocationChanged on this
     * activity.
     */
    private void initLocation() {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mlocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置单次定位
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * 接收eventbus事件，切换到首页
     *
     * @param eventBus 事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubjectClick(EventSubject eventBus) {
        // Lets other screens return the user to the home tab by posting an EventSubject.
        mNavigateBottomBar.showHomeFragment();

    }

    /*
     * 清除消息数据 小红点
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveDataEventBus(RemoveUserDataEvent removeUserDataEvent) {
        // Clears the message-tab dot when user data is removed, independent of the systemMsgTag
        // guard used by setFriendMsgTag.
        mNavigateBottomBar.setMsgTag(false);
    }

    /**
     * @Method: inspectServerStop
     * @Parameters:
     * @Description:获取服务器停运信息
     */
    private void inspectServerStop() {
        // Maps the domain name "crash-state" to ApiHost.CRASH_STATE in RetrofitUrlManager, so
        // requests tagged with that domain go to that host rather than the default one.
        RetrofitUrlManager.getInstance().putDomain("crash-state", ApiHost.CRASH_STATE);
        ApiEngine.getInstance().getApiService().getCrashInfo(String.valueOf(System.currentTimeMillis()))
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<CrashBean>() {
                    @Override
                    public void onSuccess(CrashBean crashBean) {
                        // Only an errnum of E00000 is looked at. Each entry whose appid equals
                        // this package name and whose ver rule matches the running version opens
                        // its own stop dialog, so several matching entries open several dialogs.
                        if ("E00000".equals(crashBean.getErrnum())) {
                            List<CrashBean.DataBean> data = crashBean.getData();
                            for (CrashBean.DataBean dataBean : data) {
                                if (AppUtils.getAppPackageName().equals(dataBean.getAppid())) {
                                    String ver = dataBean.getVer();
                                    if (isVerCondition(ver)) {
                                        stopDialog(dataBean.getMsg(), dataBean.getUrl(), dataBean.getButton());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }


    /**
     * Turns the running version into an integer by removing the dots, so "2.2.4" becomes 224. A
     * comma-separated rule matches if any part matches, because verJudge returns true at once once
     * condition is true. For example, with "1.0.0,2.2.4" the second part sets it true.
     */
    private boolean isVerCondition(String ver) {
        boolean condition = false;
        int intCurrentVer = Integer.valueOf(AppUtils.getAppVersionName().replace(".", ""));
        if (ver.contains(",")) {
            String[] split = ver.split(",");
            for (String s : split) {
                condition = verJudge(condition, s, intCurrentVer);
            }
        } else {
            condition = verJudge(condition, ver, intCurrentVer);
        }
        return condition;
    }

    /**
     * Reads one rule part against the dotless current version. "~2.0.1" means at most 201,
     * "2.1.0~" means at least 210, "2.0.0~2.3.0" means 200 to 230 inclusive, and a bare "2.2.4"
     * means exactly 224. For 224 the first fails and the others pass. Once the tilde and dots are
     * removed, each number must be plain digits or Integer.valueOf throws.
     */
    private boolean verJudge(boolean condition, String ver, int intCurrentVer) {
        boolean finalConditiion = condition;
        if (finalConditiion) return true;
        if (ver.startsWith("~")) {
            //0~2.0.1
            int intVer = Integer.valueOf(ver.replace("~", "").replace(".", ""));
            if (intCurrentVer <= intVer) {
                finalConditiion = true;
            }

        } else if (ver.endsWith("~")) {
            int intVer = Integer.valueOf(ver.replace("~", "").replace(".", ""));
            if (intCurrentVer >= intVer) {
                finalConditiion = true;
            }
        } else if (ver.contains("~")) {

            String[] split = ver.split("~");
            int start = Integer.valueOf(split[0].replace(".", ""));
            int end = Integer.valueOf(split[1].replace(".", ""));
            if (intCurrentVer >= start && intCurrentVer <= end) {
                finalConditiion = true;
            }
        } else {
            int intVer = Integer.valueOf(ver.replace(".", ""));
            if (intCurrentVer == intVer) {
                finalConditiion = true;
            }
        }
        return finalConditiion;
    }

    /**
     * 服务器停运 弹窗
     *
     * @param msg
     * @param href
     * @param buttonName
     */
    private void stopDialog(String msg, String href, String buttonName) {
        // Only the left button has an action; the right-button callback is empty, so it just
        // closes the dialog as CustomDialog does on its own.
        JavaBean javaBean = new JavaBean("", msg, buttonName, "");
        CustomDialog customDialog = new CustomDialog(this, javaBean);
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String content) {
                if (StringUtils.isEmpty(href)) return;
                // An .apk link is wrapped in a new AppVersionBean holding just the URL. That way
                // it goes through the same download, signature check and install as a normal
                // update. Any other non-empty link opens in WebActivity.
                if (href.endsWith(".apk")) {
                    AppVersionBean.DataBean dataBean = new AppVersionBean.DataBean();
                    AppVersionBean.DataBean.VersioninfoBean versioninfoBean = new AppVersionBean.DataBean.VersioninfoBean();
                    versioninfoBean.setUrl(href);
                    dataBean.setVersioninfo(versioninfoBean);
                    loadNewVersionProgress(dataBean);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", href);
                    ActivityUtils.startActivity(bundle, WebActivity.class);
                }

            }

            @Override
            public void onRightClick(String content) {


            }
        });
        customDialog.show();
    }

    //点击发布话题
    @OnClick({R.id.iv_release_post})
    public void onViewClicked() {

        // Non-full-screen video is released before any screen or dialog opens from here.
        cleanJZVideoPlayer(JzvdMgr.getCurrentJzvd());

        // Checks run in order: no saved token sends the user to login, and a BindPhone value of
        // "BindFalse" asks them to bind a phone. Only after both pass does the board-specific
        // publish flow run.
        if (TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(MainActivity.this, "token"))) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        } else if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(MainActivity.this, "BindPhone"))) {
            BindPhoneDialog.bindingPhont(MainActivity.this);
        } else {
            // LocationBean.myLocationName is used as a key for plateNameAndID, which
            // saveHomeTabData fills by tab name. The two named boards go to their own classify
            // screens only when their SPUtils flags are set.
            if ("房产".equals(LocationBean.myLocationName) && SPUtils.getInstance().getBoolean("spHouseNew")) {
                ActivityUtils.startActivity(HouseClassifyActivity.class);
                return;
            }
            if ("商铺".equals(LocationBean.myLocationName) && SPUtils.getInstance().getBoolean("spShopNew")) {
                ActivityUtils.startActivity(ShopClassifyActivity.class);
                return;
            }
            String name = LocationBean.myLocationName;
            nameFid = MyApplication.plateNameAndID.get(name);
            Log.w("dev_one","name===>"+name+"......nameFid===>"+nameFid);
            // A board name with no stored id falls back to "-2", which doPublish treats like -1
            // and -3 by showing the popup menu.
            if (TextUtils.isEmpty(nameFid)) {
                nameFid = "-2";
            }
            // A non-empty spDraft string means an unpublished draft exists. The user must then
            // continue it or discard it before a new post is started.
            String draft = SPUtils.getInstance().getString("spDraft");
            if (!StringUtils.isEmpty(draft)) {
                JavaBean javaBean = new JavaBean("", "您有未发布的草稿", "继续编辑", "放弃发布");
                CustomDialog customDialog = new CustomDialog(this, javaBean);
                customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                    @Override
                    public void onLeftClick(String content) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isDraft", true);
                        ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                    }

                    @Override
                    public void onRightClick(String content) {
                        // Discarding parses the saved draft JSON and removes its uploaded media.
                        // Type 2 items delete their image from OSS only when the path starts with
                        // "toutiaoforum". Type 3 items delete their video by vid. Then spDraft is
                        // emptied and the normal permit check runs.
                        Gson gson = new Gson();
                        DraftBean draftBean = gson.fromJson(draft, DraftBean.class);
                        List<PublishBean> videoBeans = draftBean.getPublishBeans();
                        for (PublishBean pb : videoBeans) {
                            switch (pb.getType()) {
                                case 2:
                                    if (pb.getImg().startsWith("toutiaoforum")) {
                                        DeleteOssFiles.deletePictureOnOSS(pb.getImg());
                                    }
                                    break;
                                case 3:
                                    DeleteOssFiles.deleteVideoOnOSS(pb.getVid(), "", draftBean.getType());
                                    break;
                            }
                        }
                        SPUtils.getInstance().put("spDraft", "");
                        doPublish(name);
                    }
                });
                customDialog.show();
            } else {
                doPublish(name);
            }
        }
    }

    /**
     * The sign is the uid, the literal "11" and the time in seconds, AES-encrypted. With uid "42"
     * and expre "1234567890" the plain text is "42111234567890". expre travels alongside it in
     * clear.
     */
    private void doPublish(String name) {
        String uid = UidUtils.getUid();
        long currentTimeMills = System.currentTimeMillis();
        String time = "" + currentTimeMills;
        String expre = time.substring(0, time.length() - 3);
        String sign = uid + "11" + expre;
        String encryptResult = AesEncryptionUtil.encrypt(sign);
        ApiEngine.getInstance().getApiService().getPublishPermit(encryptResult, expre, "1", "1", "").compose(RxTransformer.transform())
                .subscribe(new BaseObserver<PublishPermitData>() {
                    @Override
                    public void onSuccess(PublishPermitData permitData) {
                        if (permitData.getErrnum().equals("E00000")) {
                            // With an errnum of E00000, an allow value of 1 opens publishing. Any
                            // other allow value shows the server's message with a help link built
                            // from ApiHost.IP_UAT and the stored cid.
                            if (permitData.getData().getAllow() == 1) {
                                // nameFid is read here, when the response arrives, rather than
                                // being passed in with name.
                                if ("-3".equals(nameFid) || "-2".equals(nameFid) || "-1".equals(nameFid)) {
                                    PopupMenuUtil001.getInstance().show(MainActivity.this, mIvReleasePost);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("plateName", name);
                                    ActivityUtils.startActivity(bundle, NewPublishActivity.class);
                                }

                            } else {
                                JavaBean javaBean = new JavaBean("", permitData.getData().getMessage(), "查看帮助", "取消");

                                CustomDialog customDialog = new CustomDialog(MainActivity.this, javaBean);
                                customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                    @Override
                                    public void onLeftClick(String content) {
                                        Bundle bundle = new Bundle();
                                        String cid = SPUtils.getInstance().getString("cid");
                                        String url = ApiHost.IP_UAT + "/index/problem?app=1&cid=" + cid;
                                        bundle.putString("url", url);
                                        ActivityUtils.startActivity(bundle, WebActivity.class);
                                    }

                                    @Override
                                    public void onRightClick(String content) {

                                    }
                                });
                                customDialog.show();
                            }
                        } else {
                            ToastUtils.showShort(permitData.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 保存首页tab栏目的水印、图片和板块ID
     *
     * @param data
     */
    @Override
    public void saveHomeTabData(List<HomeTitleBean> data) {
        // A null or empty list leaves the three MyApplication maps untouched. Otherwise they are
        // cleared and rebuilt, so boards missing from the new list disappear.
        if (data != null && data.size() > 0) {
            MyApplication.waterMap.clear();
            MyApplication.plateNameAndImg.clear();
            MyApplication.plateNameAndID.clear();
            for (HomeTitleBean homeTitleBean : data) {
                //水印图保存   传入板块名，对应查找板块水印
                if (!("4").equals(homeTitleBean.getNav_type())) {
                    Log.i("dev_two", "saveHomeTabData: ");
                    MyApplication.waterMap.put(homeTitleBean.getName(), homeTitleBean.getWater());
                    //板块图片保存   传入板块名，对应查找板块图标
                    MyApplication.plateNameAndImg.put(homeTitleBean.getName(), homeTitleBean.getApp_img());
                    //板块ID保存   传入板块名，对应查找板块ID
                    MyApplication.plateNameAndID.put(homeTitleBean.getName(), homeTitleBean.getFid());
                }

            }
            Log.w("dev_two","data=123==>"+data.toString());
        }
    }

    /**
     * 保存设备android_id
     */
    private void saveIMEI() {
        // Stores AppUtil.getAndroidId under the android_id preference for other code to read;
        // nothing in this class reads it back.
        SharedPrefsUtil.setStringPreference(this, "android_id", AppUtil.getAndroidId(this));
    }

    /**
     * 非全屏时释放所有视频
     *
     * @param currentJzvd
     */
    private void cleanJZVideoPlayer(Jzvd currentJzvd) {
        // 2 为全屏状态
        if (currentJzvd != null && currentJzvd.currentScreen != 2) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void saveVersionInfo(AppVersionBean.DataBean data) {
        String currentVersion = AppUtil.getVersionName(this);
        String serverVersion = currentVersion;
        if (data != null) {
            serverVersion = data.getLastversion();
        }
        List<String> strListValue = SharedPrefsStrListUtil.getStrListValue(this, "redDotDisplayAndHideList");
        if (!SharedPrefsUtil.getBooleanPreference(this, "redDotDisplayAndHide", true)) {
            if (strListValue.isEmpty()) {
            } else {
                if (strListValue.get(1).equals(serverVersion)) {
                    SharedPrefsUtil.setBooleanPreference(this, "redDotDisplayAndHide", false);
                } else {
                    SharedPrefsUtil.setBooleanPreference(this, "redDotDisplayAndHide", true);
                }
            }
        }
        if(!SharedPrefsUtil.getBooleanPreference(this,"VersionUpdateNew",true)){
            if (strListValue.isEmpty()) {
            } else {
                if (strListValue.get(1).equals(serverVersion)) {
                    SharedPrefsUtil.setBooleanPreference(this, "VersionUpdateNew", false);
                } else {
                    SharedPrefsUtil.setBooleanPreference(this, "VersionUpdateNew", true);
                }
            }
        }
        List<String> stringList = new ArrayList<String>();
        stringList.add(currentVersion);
        stringList.add(serverVersion);
        SharedPrefsStrListUtil.putStrListValue(this, "redDotDisplayAndHideList", stringList);
        // Only a compareVersions result of 1 leads to the dot, the permission request or an update
        // dialog; any other result skips them all.
        int compareVersion = VersionUtil.compareVersions(currentVersion, serverVersion);
        if (compareVersion == 1) {
            if (SharedPrefsUtil.getBooleanPreference(this, "redDotDisplayAndHide", true)) {
                mNavigateBottomBar.setVerContrast(compareVersion);
            }
            //检测储存权限
            if (Build.VERSION.SDK_INT > 25) {
                if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // 申请WRITE_EXTERNAL_STORAGE权限
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
                }
            }
            if (data != null) {
                // "1" gives the dialog from showDialogUpdate, which cannot be cancelled. "0" gives
                // the one from showDialogUpdateNew, and only while VersionUpdateNew is still true.
                if ("1".equals(data.getForceupdate())) {
                    showDialogUpdate(data);
                }
                if ("0".equals(data.getForceupdate())) {
                    if(SharedPrefsUtil.getBooleanPreference(this,"VersionUpdateNew",true)){
                        showDialogUpdateNew(data);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results are only logged. A denied storage permission does not stop the later
        // download attempt.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                Log.i("dev_one", "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
            }
        }
    }

    /**
     * The dialog is made non-cancelable, so back and outside taps cannot close it; its cancel
     * callback is empty.
     */
    private void showDialogUpdate(AppVersionBean.DataBean dataBean) {
        UpgradeDialog upgradeDialog = new UpgradeDialog(this, dataBean);
        upgradeDialog.setOnUpgradePositiveButtonListener(new UpgradeDialog.CustomPositiveButtonListener() {
            @Override
            public void onSure(String raw) {
                loadNewVersionProgress(dataBean);

            }

            @Override
            public void onCancel(String raw) {

            }
        });
        upgradeDialog.setCancelable(false);
        upgradeDialog.show();

    }
    /**
     * Any dismissal, including after tapping the confirm button, sets VersionUpdateNew to false.
     * That hides this dialog until saveVersionInfo sees a different server version.
     */
    private void showDialogUpdateNew(AppVersionBean.DataBean dataBean){
        UpgradeDialog upgradeDialog = new UpgradeDialog(this, dataBean);
        upgradeDialog.setOnUpgradePositiveButtonListener(new UpgradeDialog.CustomPositiveButtonListener() {
            @Override
            public void onSure(String raw) {
                loadNewVersionProgress(dataBean);
            }

            @Override
            public void onCancel(String raw) {

            }
        });
        upgradeDialog.setOnDismissListener(dialog -> {
            SharedPrefsUtil.setBooleanPreference(MainActivity.this,"VersionUpdateNew",false);
        });
        upgradeDialog.show();
    }

    /**
     * 下载新版本
     */
    private void loadNewVersionProgress(AppVersionBean.DataBean data) {
        final String uri = data.getVersioninfo().getUrl();
        final DownloadProgressDialog downloadProgressDialog = new DownloadProgressDialog(this);
        downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadProgressDialog.setTitle("下载提示");
        downloadProgressDialog.setMessage("当前下载进度:");
        downloadProgressDialog.setIcon(R.mipmap.ic_launcher);
        downloadProgressDialog.setIndeterminate(false);
        downloadProgressDialog.setCancelable(true);
        downloadProgressDialog.show();

        new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer(uri, downloadProgressDialog);
                    sleep(3000);
                    if (file == null || !hasSameSigner(file)) {
                        throw new IOException("安装包校验失败");
                    }
                    AppUtils.installApp(file);
                    downloadProgressDialog.dismiss();
                } catch (Exception e) {
                    Looper.prepare();
                    ToastUtilNew.showTextToast(getApplicationContext(), "下载新版本失败");
                    Looper.loop();
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * Returns false when the archive cannot be parsed, has no signatures, or declares a different
     * package name. Otherwise it returns true only when the archive's signature array equals the
     * installed app's signature array element by element and in the same order.
     */
    private boolean hasSameSigner(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns null when external storage is not mounted or on any URL, file or I/O error, which
     * the caller treats as a failed download. The progress maximum comes from the response's
     * content length. Progress is the running byte total after each read of up to 1024 bytes. The
     * file gets a new millisecond-based name in the app's external "apk" directory.
     */
    public File getFileFromServer(String path, DownloadProgressDialog pd) {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                URL url = new URL(path);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000);
                //获取到文件的大小
                pd.setMax(conn.getContentLength());
                InputStream is = conn.getInputStream();
                long mills = System.currentTimeMillis();
                String path1 = getExternalFilesDir("apk").getAbsolutePath();
                // 以当前时间戳命名文件
                File file = new File(path1 + File.separator + mills + "updata.apk");
                if (!file.exists() || !file.isDirectory()) {
                    file.createNewFile();//创建文件
                }
                FileOutputStream fos = new FileOutputStream(file);
                BufferedInputStream bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    //获取当前下载量
                    pd.setProgress(total);
                }
                fos.close();
                bis.close();
                is.close();
                return file;
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves tab state so initData can restore it through onRestoreInstanceState.
        mNavigateBottomBar.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Once redDotDisplayAndHide is false, every start clears the version indicator by passing
        // 0, overriding the value saveVersionInfo may have set.
        if (!SharedPrefsUtil.getBooleanPreference(this, "redDotDisplayAndHide", true)) {
            if (mNavigateBottomBar != null) {
                mNavigateBottomBar.setVerContrast(0);
            }
        }

    }

    @Override
    public void setMsgData(List<SystemNotificationListBean.DataBean> data) {
        // Stops at the first entry whose isnew is "1". A found entry sets the dot through
        // setSystemMsgTag. Otherwise friend notifications are requested from the presenter, so the
        // friend check only happens when no system notice is new.
        for (SystemNotificationListBean.DataBean dataBean : data) {
            if ("1".equals(dataBean.getIsnew())) {
                msgTag = true;
                break;
            } else {
                msgTag = false;
            }
        }
        Log.w("dev_one","setMsgData===>"+msgTag);
        if (msgTag) {
            setSystemMsgTag(true);
        } else {
            mPresenter.getFriendMsg("", "1");
        }
    }

    @Override
    public void setFriendData(List<FriendMsgNotificationListBean.DataBean> data) {
        // Same scan as setMsgData. The outcome goes through setFriendMsgTag, which ignores it once
        // a system notice has raised the dot.
        for (FriendMsgNotificationListBean.DataBean dataBean : data) {
            if ("1".equals(dataBean.getIsnew())) {
                msgTag = true;
                break;
            } else {
                msgTag = false;
            }
        }
        Log.w("dev_one","setFriendData===>"+msgTag);
        setFriendMsgTag(msgTag);
    }

    @Override
    public void setRecommendFollowData(List<RecommendFollowBean.DataBean> data) {
        // An empty list shows nothing. Otherwise the dialog is screen width minus 40dp wide, full
        // screen height, and can only be closed by a successful follow request.
        if (data.size() == 0) return;
        Dialog dialog = new Dialog(this, R.style.dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_recommend_follow, null);
        int dialogWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40);
        int dialogHeight = ScreenUtils.getScreenHeight();
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        NoSlidingGridView gvPersonRecommendFollow = contentView.findViewById(R.id.gv_person_recommend_follow_dialog);
        RecommendFollowAdapter adapter = new RecommendFollowAdapter(this);
        gvPersonRecommendFollow.setAdapter(adapter);
        adapter.setData(data);
        SuperTextView confirmTv = contentView.findViewById(R.id.tv_confirm_recommend_follow_dialog);
        // Sends the uids of all entries currently marked selected in one "add" request with
        // category "2". The dialog is dismissed only when errnum is E00000; on failure it stays
        // open.
        confirmTv.setOnClickListener(v -> {
            String type = "add";
            List<String> strings = new ArrayList<>();
            for (RecommendFollowBean.DataBean dataBean : data) {
                if (dataBean.isSelect()) {
                    String uid = dataBean.getUid();
                    strings.add(uid);
                }
            }
            String category = "2";
            ApiEngine.getInstance().getApiService().getUserStatus(type, strings, category).compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<AttentionStatusBean>() {
                        @Override
                        public void onSuccess(AttentionStatusBean attentionStatusBean) {
                            if (attentionStatusBean.getErrnum().equals("E00000")) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(String message) {

                        }
                    });
        });
        // Tapping flips the entry's select flag in the shared data list, which the confirm handler
        // reads. notifyDataSetChanged redraws the grid to show it.
        gvPersonRecommendFollow.setOnItemClickListener((parent, view, position, id) -> {
            if (data.get(position).isSelect()) {
                data.get(position).setSelect(false);
                selectNum--;
            } else {
                selectNum++;
                data.get(position).setSelect(true);
            }
            adapter.notifyDataSetChanged();
        });

    }

    @Override
    public void setMsgNumber(MsgNumberBean.DataBean data) {
        // Looks up the message fragment by its tab tag. needRefresh changes only when that
        // fragment exists, so it keeps its last value otherwise.
        Fragment messageFragment = FragmentUtils.findFragment(getSupportFragmentManager(), TAG_PAGE_MESSAGE);
        if(messageFragment != null){
            boolean visible = messageFragment.isVisible();
            Log.i("dev_two","visible: "+visible);
            if(visible){
                needRefresh = true;
            } else {
                needRefresh = false;
            }
        }
        // The message dot is off only when both the system and private counts are 0; any non-zero
        // count turns it on.
        if (data.getSys() == 0 && data.getPrivateX() == 0) {
            mNavigateBottomBar.setMsgTag(false);
        } else {
            mNavigateBottomBar.setMsgTag(true);
        }
    }

    @Override
    public void bindInstallData(InstallDialogBean.DataBean data) {
        // The closeRedPackage preference suppresses the red-package dialog; otherwise it opens
        // whenever the install status is "1".
        if (!SPUtils.getInstance().getBoolean("closeRedPackage")) {
            if ("1".equals(data.getStatus())) {
                GoldPeasDialogUtils.showRedPackageDialog(this);
            }
        }
    }

    @Override
    public void bindAwardData(StatusBean data) {
        // An empty status leaves the award tag and dialog alone. The dialog also needs status "1",
        // a logged-out user and firstLogin still true. firstLogin is then set false, so it appears
        // at most once per install.
        if (!StringUtils.isEmpty(data.getData().getStatus())) {
            mNavigateBottomBar.setAwardTag(data.getData().getStatus());
            if (!SPUtils.getInstance().getBoolean("closeRedPackage")) {
                if (data.getData().getStatus().equals("1") &&
                        SPUtils.getInstance().getBoolean("firstLogin", true) &&
                        !UidUtils.isLogin()) {
                    GoldPeasDialogUtils.showRedPackageDialog(this);
                    SPUtils.getInstance().put("firstLogin",false);
                }
            }
        }
    }

    /**
     * Passing false only records the flag and leaves the dot as it is; passing true also turns the
     * message dot on.
     */
    public void setSystemMsgTag(boolean systemMsgTag) {
        this.systemMsgTag = systemMsgTag;
        Log.w("dev_one","setSystemMsgTag===>"+systemMsgTag);
        if (systemMsgTag) {
            mNavigateBottomBar.setMsgTag(true);
        }
    }

    public void setFriendMsgTag(boolean tag) {
        if (!systemMsgTag) {
            Log.w("dev_one","setFriendMsgTag===>"+tag);
            mNavigateBottomBar.setMsgTag(tag);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here is paired with goOnPlayOnResume in onResume. Removing the runnable stops
        // the 10-second poll while the screen is hidden.
        JzvdStd.goOnPlayOnPause();
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed first by the video player if it handles it, then by closing the
            // publish popup. Only after that does the double-press exit apply.
            if (Jzvd.backPress()) {
                return true;
            }
            if (PopupMenuUtil001.getInstance().isShowing()) {
                PopupMenuUtil001.getInstance().rlClickAction();
            } else {
                // A first press sets isExit and a Timer clears it after 2000 ms. A second press
                // within that window removes the poll, runs MyApplication.exit and ends the
                // process with System.exit.
                if (!isExit) {
                    isExit = true;
                    ToastUtilNew.showTextToast(this, "再按一次退出程序");
                    Timer tExit = new Timer();
                    tExit.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            isExit = false; // 取消退出
                        }
                    }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
                } else {
                    if (mHandler != null) {
                        mHandler.removeCallbacks(mRunnable);
                    }
                    MyApplication.exit();
                    System.exit(0);
                }
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    @Override
    protected void onResume() {
        // The receiver listens only for the Wi-Fi state broadcast. onStop unregisters it, inside a
        // try because unregistering a receiver that is not registered throws.
        JzvdStd.goOnPlayOnResume();
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        registerReceiver(wifiReceiver, filter);
        super.onResume();
        mPresenter.getRecommendFollow();
        mPresenter.getAwardStatus();
        // A new handler and runnable are made on each resume. Posting runs the first count request
        // right away, and each run schedules the next one 10 seconds later before calling
        // getMsgNumber.
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(this,10 * 1000);
                mPresenter.getMsgNumber();
            }
        };
        mHandler.post(mRunnable);

        mPresenter.getInstallBean();
    }



    @Override
    protected void onStop() {
        super.onStop();
        try {
            unregisterReceiver(wifiReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Updates the shared AutoPlayVideoUtils.isWifi and isMobile flags from the current network
     * state, then pauses or resumes the current video to match.
     */
    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            // Below API 21 the Wi-Fi and mobile networks are queried by type, and all four on/off
            // combinations are set explicitly.
            if (Build.VERSION.SDK_INT < 21) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
                //获取WIFI连接的信息
                NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                //获取移动数据连接的信息
                NetworkInfo dataNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                boolean dataConnected = dataNetworkInfo != null && dataNetworkInfo.isConnected();
                if (wifiNetworkInfo.isConnected() && dataConnected) {
                    Log.w("dev_one", "WIFI已连接,移动数据已连接");
                    AutoPlayVideoUtils.isWifi = true;
                    AutoPlayVideoUtils.isMobile = true;
                } else if (wifiNetworkInfo.isConnected() && !dataConnected) {
                    Log.w("dev_one", "WIFI已连接,移动数据已断开");
                    AutoPlayVideoUtils.isWifi = true;
                    AutoPlayVideoUtils.isMobile = false;
                } else if (!wifiNetworkInfo.isConnected() && dataConnected) {
                    Log.w("dev_one", "WIFI已断开,移动数据已连接");
                    AutoPlayVideoUtils.isWifi = false;
                    AutoPlayVideoUtils.isMobile = true;
                } else {
                    Log.w("dev_one", "WIFI已断开,移动数据已断开");
                    AutoPlayVideoUtils.isWifi = false;
                    AutoPlayVideoUtils.isMobile = false;
                }
            } else {
                ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
                // Each network appends its type label and then its state, all into one string.
                // Only a single network gives an exact match below. With both Wi-Fi and mobile
                // connected the text is "WIFI连接移动网络连接", nothing matches, and both flags keep their
                // previous values. With no networks the string is empty and both are cleared.
                Network[] networks = connMgr.getAllNetworks();
                StringBuilder sbDetails = new StringBuilder();
                for (Network network : networks) {
                    NetworkInfo networkInfo = connMgr.getNetworkInfo(network);
                    switch (networkInfo.getTypeName()) {
                        case "MOBILE":
                            //移动数据
                            sbDetails.append("移动网络");
                            break;
                        case "WIFI":
                            sbDetails.append("WIFI");
                            break;
                        default:
                            sbDetails.append("没有网络");
                            break;
                    }
                    Log.i("dev_two：", "getTypeName: " + sbDetails.toString());
                    if (networkInfo.isConnected()) {
                        sbDetails.append("连接");
                    } else {
                        sbDetails.append("断开");
                    }
                    Log.i("dev_two：", "isConnected: " + sbDetails.toString());
                }
                if ("移动网络连接".equals(sbDetails.toString())) {
                    AutoPlayVideoUtils.isMobile = true;
                }
                if ("移动网络断开".equals(sbDetails.toString())) {
                    AutoPlayVideoUtils.isMobile = false;
                }

                if ("WIFI连接".equals(sbDetails.toString())) {
                    AutoPlayVideoUtils.isWifi = true;
                }

                if ("WIFI断开".equals(sbDetails.toString())) {
                    AutoPlayVideoUtils.isWifi = false;
                }

                if (TextUtils.isEmpty(sbDetails.toString())) {
                    AutoPlayVideoUtils.isMobile = false;
                    AutoPlayVideoUtils.isWifi = false;
                }
                Log.w("dev_one", "MainActivity===>" + sbDetails.toString());
            }
            // A Wi-Fi connection ends up in the second branch with the Wi-Fi tip marked as already
            // shown, so a paused video resumes. A mobile-only connection changes neither.
            if (!AutoPlayVideoUtils.isMobile && !AutoPlayVideoUtils.isWifi) {
                AutoPlayVideoUtils.isWifi = false;
                Jzvd.WIFI_TIP_DIALOG_SHOWED = false;
                // 播放中(3)、准备中(1)、切换地址准备中(2)时暂停
                if (JzvdMgr.getCurrentJzvd() != null && (JzvdMgr.getCurrentJzvd().currentState == 3
                        || JzvdMgr.getCurrentJzvd().currentState == 1 || JzvdMgr.getCurrentJzvd().currentState == 2)) {
                    JZMediaManager.instance().jzMediaInterface.pause();
                    JzvdMgr.getCurrentJzvd().onStatePause();
                }
            } else if (AutoPlayVideoUtils.isWifi) {
                AutoPlayVideoUtils.isWifi = true;
                Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
                // 暂停状态(5)时继续播放
                if (JzvdMgr.getCurrentJzvd() != null && JzvdMgr.getCurrentJzvd().currentState == 5) {
                    Jzvd.goOnPlayOnResume();
                }

            }
        }
    };


    @Override
    protected void onDestroy() {
        // Stops the message poll and destroys the location client; the network receiver is already
        // handled in onStop.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }



    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 stores the coordinates as strings and posts them through the
        // presenter. Any other code is only logged and nothing is posted. The fix is single-shot,
        // so this runs once per initLocation call.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                int type = aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                this.longitude = String.valueOf(longitude);
                this.latitude = String.valueOf(latitude);
                Log.i("dev_two","longitude: "+this.longitude);
                Log.i("dev_two","latitude: "+this.latitude);
                mPresenter.postUserPosition(this.longitude,this.latitude);
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("dev_two", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
