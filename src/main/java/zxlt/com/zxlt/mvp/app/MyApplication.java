/*
 * Sets up process-wide services once in onCreate and keeps app-wide state in static fields that
 * any class can read for the life of the process. The order in onCreate matters: the context field
 * and Utils come before initOSS, which needs both, and the WeChat API object is created and
 * registered before anything can use mIWXAPI. The OSS client and the video cache proxy are single
 * shared instances. initOSS can be called again later to replace the OSS client.
 */
package zxlt.com.zxlt.mvp.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.ImageEngine;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.lzy.ninegrid.NineGridView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.uitls.STVGlideEngine;

/**
 * Application：初始化工具类、数据库、推送、微信、OSS 和九宫格图片加载，保存全局状态。
 */
public class MyApplication extends Application {

    /**
     * Set at the start of onCreate; getAppContext and initOSS read it, so both see null if they
     * run before onCreate.
     */
    private static Context context;

    /** 板块名 → 板块 id / 图标 / 是否加水印，由首页的板块数据填充 */
    public static Map<String, String> plateNameAndID = new LinkedHashMap<>();
    /**
     * LinkedHashMap keeps insertion order, so iterating these maps gives plates in the order they
     * were put; putting an existing name again replaces its value without moving it.
     */
    public static Map<String, String> plateNameAndImg = new LinkedHashMap<>();
    public static Map<String, String> waterMap = new LinkedHashMap<>();

    /**
     * Only activities placed in this list are finished by exit(); nothing in this class adds them.
     */
    public static List<Activity> activities = new ArrayList<>();

    /** 阿里云 OSS，bucket "toutiaoforum" */
    public static OSS oss;
    /**
     * Null until onCreate has created and registered it.
     */
    public static IWXAPI mIWXAPI;

    /**
     * Built on first use by getProxy and reused from then on.
     */
    private static HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first because initOSS below reads this field.
        context = getApplicationContext();
        // Utils is initialized before initOSS, whose SPUtils reads depend on it.
        Utils.init(this);
        LitePal.initialize(this);
        JPushInterface.init(this);

        mIWXAPI = WXAPIFactory.createWXAPI(this, Configuration.WX_APP_ID, true);
        mIWXAPI.registerApp(Configuration.WX_APP_ID);

        initOSS();
        ImageEngine.install(new STVGlideEngine(this));

        // Every NineGridView in the app loads its cells through this loader, which hands each url
        // straight to Glide.
        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
                Glide.with(context).load(url).into(imageView);
            }

            @Override
            public Bitmap getCacheImage(String url) {
                // Returns null for every url, so this loader never supplies a cached bitmap.
                return null;
            }
        });
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }

    /**
     * 用启动页保存的 accessKey / screctKey 建 OSS 客户端；启动页存下密钥后、接口主机改变后各再调用一次。
     */
    public static void initOSS() {
        // The keys are read from SPUtils on every call, so calling initOSS after new keys are
        // saved picks them up.
        String accessKey = SPUtils.getInstance().getString("accessKey");
        String secretKey = SPUtils.getInstance().getString("screctKey");
        // Each call replaces the shared client; code that kept the previous reference keeps using
        // the old keys and endpoint, so read MyApplication.oss where it is used.
        oss = new OSSClient(context, ApiHost.IP_UAT, new OSSPlainTextAKSKCredentialProvider(accessKey, secretKey));
    }

    /**
     * 视频缓存代理
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The context argument only matters on the first call; later callers get the same server
        // whatever context they pass. The server is built from the application context, so it does
        // not hold on to an activity.
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }

    /**
     * 关闭所有登记的页面
     */
    public static void exit() {
        // Activities already finishing are skipped so finish() is not called on them again.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied afterwards so a later exit() does not revisit activities that were already
        // finished.
        activities.clear();
    }
}
