/*
 * Static helpers for device and media work: date strings, network and screen queries, dp/px
 * conversion, status and navigation bar control, device info, text length and whitespace checks,
 * video metadata and file sizes, remote bitmap loading, and GIF compression. Most methods are
 * independent, one-shot calls on platform APIs. The GIF methods share one static decoder:
 * compressGif and compressGifNew fill it from a file, and compress and convertGif then read
 * per-frame delays from it by index. That means a decode of the same file must have run first.
 * Compressed GIFs are written to a cache directory or to a UUID-named file under a fixed folder.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import zxlt.com.zxlt.mvp.ui.activity.releases.gifcode.AnimatedGifEncoder;
import zxlt.com.zxlt.mvp.ui.activity.releases.gifcode.GifFrame;
import zxlt.com.zxlt.mvp.ui.activity.releases.gifcode.GifImageDecoder;
import zxlt.com.zxlt.mvp.uitls.compressGif.CommonUtils;
import zxlt.com.zxlt.mvp.uitls.compressGif.GifDecoder;

/**
 * 手机信息工具类
 */
public class PhoneUtils {

    /**
     * Replaced by each GIF compression entry call, so its frames and delays always belong to the
     * most recent decode; compress and convertGif index into it.
     */
    private static GifImageDecoder gifDecoder;

    //获取当前年
    public static String getCurrentYear() {
        // Uses the default locale and time zone and yields only the four-digit year.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    //获取当前年月日
    public static String getCurrentYearDay() {
        // The Chinese characters are literal text between the year, month and day fields,
        // formatted in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    //判断当前设备是网否有网络
    public static boolean getNetInfo(Context context) {
        boolean isNet = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();  // 获取网络连接的信息,可能有两个网络WiFi+GPRS
        // Only the presence of an active network record decides the result; its connected state is
        // not read.
        if (info != null) {        //判断是否连接上网络
            isNet = true;
        }
        return isNet;
    }

    //获取手机屏幕的宽度(像素)
    public static int getWindowWidth(Activity context) {
        WindowManager wn = context.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        // Metrics come from the Activity's own window manager, so this needs an Activity rather
        // than any Context.
        wn.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    //获取手机屏幕的高度(像素)
    public static int getWindowHeight(Activity context) {
        WindowManager systemService = context.getWindowManager();
        DisplayMetrics measure = new DisplayMetrics();
        systemService.getDefaultDisplay().getMetrics(measure);
        return measure.heightPixels;
    }

    //获取屏幕宽度(像素)
    public static int getScreenWidth(Context context) {
        // Works from any Context through the window system service, unlike getWindowWidth.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    //获取屏幕高度(像素)
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }


    //根据手机的分辨率从 dp 的单位 转成为 px(像素)
    public static int dip2px(float dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest, e.g. 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dpValue * scale + 0.5f);
    }

    //根据手机的分辨率从 px(像素) 的单位 转成为 dp
    public static int px2dip(float pxValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse, e.g. 100px at density 3 gives 33.33 + 0.5 = 33.83, so 33.
        return (int) (pxValue / scale + 0.5f);
    }


    //隐藏系统状态栏
    public static void hideStatusBar(Activity context) {
        // Paired with showStatusBar, which clears this same window flag.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //显示系统状态栏
    public static void showStatusBar(Activity context) {
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //获取控件XY轴，在整个屏幕的相对坐标
    public static int[] getViewLocationInWindow(View view) {
        int[] l = new int[2];
        // Index 0 holds x and index 1 holds y, relative to the view's window.
        view.getLocationInWindow(l);
        return l;
    }


    //是否有虚拟按钮
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // Looks up the framework boolean by name; an id of 0 means the device does not define it,
        // so the menu-key fallback decides.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            //系统属性 qemu.hw.mainkeys 可覆盖配置值
            String sNavBarOverride = getNavBarOverride();
            // An override of "1" means hardware keys exist, so no bar; "0" forces a bar; null or
            // any other value keeps the resource value.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            // A device without a permanent menu key is assumed to draw an on-screen navigation
            // bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    public static String getNavBarOverride() {
        String sNavBarOverride = null;
        // Reads a hidden system property by reflection; every Throwable is swallowed, so failures
        // and API levels below KITKAT both yield null, which hasNavBar treats as no override.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    //隐藏系统底部虚拟按键导航键盘
    public static void hideBottomUIMenu(Activity activity) {
        // API 12 to 18 take the first branch and 19 and up the immersive flags; API 11 and below
        // change nothing.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            activity.getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // The layout flags let content extend behind the bars, while HIDE_NAVIGATION with
            // IMMERSIVE keeps the navigation bar hidden until the user swipes it back.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }



    //显示系统底部虚拟按键导航键盘
    public static void showNavKey(Activity activity){
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every flag hideBottomUIMenu set on the
        // decor view; the translucent-navigation window flag added there stays.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }


    /**
     * Formats a second count as "00:SS" with a zero pad below ten, e.g. 7 gives "00:07" and 42
     * gives "00:42"; zero or negative gives "00:00".
     */
    public static String getTime(int second) {
        String time;
        if (second > 0) {
            if (second < 10) {
                time = "00:0" + second;
            } else {
                time = "00:" + second;
            }
        } else {
            time = "00:00";
        }
        return time;
    }

    //获取视频的高度和宽度
    public static LinkedHashMap<String, String> getVideoWidthAndHeight(String videoUrl) {
        // Insertion order keeps "width" ahead of "height" when iterated.
        LinkedHashMap<String, String> videoXY = new LinkedHashMap<>();
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // Any exception is swallowed, so the map comes back with whatever was put before the
        // failure, possibly empty.
        try {
            if (videoUrl != null) {
                mmr.setDataSource(videoUrl, new HashMap<String, String>());
            }
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            // Values are the retriever's strings as reported and may be null when the source has
            // no such entry.
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            videoXY.put("width", width);
            videoXY.put("height", height);
        } catch (Exception ex) {

        } finally {
            // Runs whether or not extraction succeeded, so the native retriever is always
            // released.
            try { mmr.release(); } catch (java.io.IOException ignored) { } // release() declares IOException since API 29
        }

        return videoXY;
    }


    /**
     * Returns the size in MiB with two decimals, e.g. 5,767,168 bytes / 1,048,576 = 5.50, giving
     * "5.50MB"; a missing or unreadable file gives "".
     */
    public static String readVideoSize(String newValue) {
        String cache_size = "";
        File file = new File(newValue);
        FileChannel fc = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            fc = fis.getChannel();
            BigDecimal fileSize = new BigDecimal(fc.size());
            // Scale 2 with HALF_UP keeps exactly two decimals, so whole values still print as
            // "3.00MB".
            BigDecimal fileSizeM = fileSize.divide(new BigDecimal(1048576), 2, RoundingMode.HALF_UP);
            cache_size = fileSizeM + "MB";
        } catch (FileNotFoundException e) {

        } catch (Exception e) {

        } finally {
            if (null != fc) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return cache_size;
    }

    public static float getFileSize(String path) {
        File file = new File(path);
        long size = 0;
        // A missing path reports 0, the same as an empty file.
        if (!file.exists()) {
//            返回小数
            return 0F;
        }

//        返回小数
        size = file.length();
        // Casting before dividing keeps the fraction, e.g. 1,572,864 bytes gives 1.5.
        return (float) size / 1024 / 1024;
    }


    //根据链接返回图片(bitmap)
    public static Bitmap returnBitmap(String url) {
        // Opens a blocking HTTP connection, so on Android it must run off the main thread.
        URL fileUrl = null;
        Bitmap bitmap = null;
        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL returns null before any network access.
            return null;
        }
        try {
            // Any IOException from connect, read or close is printed and leaves bitmap null.
            HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // Returns null when the URL, the connection or the decode fails.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    // 获得系统语言
    public static String getSystemLanguage() {
        // Gives the language code only, such as "zh" or "en", without the country.
        return Locale.getDefault().getLanguage();
    }

    // 语言列表
    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    // 获得手机版本
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    // 获取手机型号
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    //获取手机品牌
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    // 需要权限 android.permission.READ_PHONE_STATE
    // 获取手机的 IMEI
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Null comes back only when the telephony service is unavailable; otherwise the value is
        // whatever getDeviceId returns.
        if (tm != null) {
            return tm.getDeviceId();
        }

        return null;
    }

    //判断评论 内容长度在24汉字以内
    public static boolean changeCharset(String text, String type) {// type="unicode"
        // Returns true when text encoded in the given charset exceeds 72 bytes, meaning it is too
        // long; false when within the limit or when the charset name is unsupported. With UTF-8,
        // for instance, each Chinese character takes 3 bytes, so 24 characters give exactly 72 and
        // pass.
        int length24 = 72;
        int l = 0;
        try {
            l = text.getBytes(type).length;

            if (l > length24) {
                return true;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    //type '1' 返回主类型(image/video),'2' 返回子类型(格式)
    public static String getJudgePhotoType1(String mimeType, String path, String type) {
        // Returns "" for empty inputs, for main types other than image and video, and for type
        // values other than "1" and "2".
        String s = "";
        if (TextUtils.isEmpty(mimeType) || TextUtils.isEmpty(path)) {
            Log.w("zzj", "PhoneUtils.getJudgePhotoType===>为空");
            return s;
        }
        //判断是图片还是视频
        String format = mimeType.substring(0, mimeType.indexOf("/"));
        //判断上传的是否为图片
        if ("image".equals(format)) {
            //开始解析
            BitmapFactory.Options options = new BitmapFactory.Options();
            //为false时会完整解码到内存
            options.inJustDecodeBounds = false;
            // For images the answer comes from decoding the file's header, not from the passed
            // mimeType, e.g. a passed "image/jpeg" on a PNG file gives "png" for type "2".
            BitmapFactory.decodeFile(path, options);//相对路径与手机内存路径问题 path为相对路径时获取失败
            String mimeType1 = options.outMimeType;
            // A file that cannot be decoded leaves outMimeType empty, so the result stays "".
            if (!TextUtils.isEmpty(mimeType1)) {
                if ("1".equals(type)) {
                    s = mimeType1.substring(0, mimeType1.indexOf("/"));
                }
                if ("2".equals(type)) {
                    s = mimeType1.substring(mimeType1.lastIndexOf("/") + 1);
                }
            }
        }
        //视频
        if ("video".equals(format)) {
            // For video the passed mimeType is trusted as is, e.g. "video/mp4" gives "video" for
            // type "1" and "mp4" for type "2".
            if ("1".equals(type)) {
                s = format;
            }
            if ("2".equals(type)) {
                s = mimeType.substring(mimeType.lastIndexOf("/") + 1);
            }
        }
        return s;
    }


    /**
     * Gif 图片压缩
     */
    public static String compressGifNew(Context context, String mOutputFilePath) {
        String tag = "zzj";
        // The multi-frame threshold works out to 3 × 1024 × 1024 = 3,145,728 bytes.
        int supCount = 3, sizeMB = 1024;
        //解码
        //需要判断图片类型是否为 gif
        File file = new File(mOutputFilePath);
        if (!file.exists()) {
            Log.w(tag, "压缩 GIF 图片不是路径");
            return "";
        }
        try {
            //输入流
            FileInputStream is = new FileInputStream(mOutputFilePath);
            // Fills the shared decoder that convertGif later reads frame delays from; read errors
            // are only printed, so a failed read goes on with that decoder's frame count.
            gifDecoder = new GifImageDecoder();
            //调用gif解码器解码
            gifDecoder.read(is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The list only serves to count frames and choose a branch below.
        List frames = new ArrayList<Bitmap>();
        frames.clear();
        for (int f = 0; f < gifDecoder.getFrameCount(); f++) {
            frames.add(gifDecoder.getmGifFrames().get(f));
            //存储生成的所有gif图片
        }

        //开始 步骤 2，压缩
        if (frames.size() > 1 && file.length() > supCount * sizeMB * sizeMB) {//大于
            Log.w(tag, "压缩到3M以内");
            return convertGif(context, mOutputFilePath, 0.7f, supCount * 1.0f / (file.length() / 1024 / 1024), 1);
        } else if (frames.size() == 1 && file.length() > 300 * 1024) {//
            Log.w(tag, "压缩到300KB以内");
            Log.w(tag, "压缩之前=========>" + file.length() / 1024);
            return convertGif(context, mOutputFilePath, 0.5f, 300f / (file.length() / 1024), 1);
        } else {
            return mOutputFilePath;
        }
    }

    //逐帧压缩后重新编码成 gif 并保存
    private static String convertGif(Context context, String mOutputFilePath, float mCompressRatio, float mScaleRatio, int mScaleOption) {
        // Writes under SD_PATH when external storage is mounted, else under the app's files
        // directory plus IN_PATH, with a UUID name.
        String baseFile = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                SD_PATH : context.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        File saveFile = new File(baseFile + generateFileName() + ".gif");

        if (!TextUtils.isEmpty(mOutputFilePath)) {
            File file = new File(mOutputFilePath);
            if (file.exists()) {
                try {
                    //file -> FileInputStream -> GifDecoder
                    FileInputStream fileInputStream = new FileInputStream(file);
                    // A unique sibling file name next to the source is handed to GifDecoder.
                    String outputFilePath = CommonUtils.createUniqueFileName(CommonUtils.parentPath(mOutputFilePath), CommonUtils.fileName(mOutputFilePath));
                    Log.w("zzj", "mOutputFilePath===>" + outputFilePath);
                    GifDecoder decoder = new GifDecoder(fileInputStream, mCompressRatio, mScaleRatio, mScaleOption, outputFilePath);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    AnimatedGifEncoder e = new AnimatedGifEncoder();

                    e.setRepeat(0);
                    e.start(bos);
                    List frames = new ArrayList<Bitmap>();
                    frames.clear();
                    // A frameCount of -1 signals completion; every other successful call delivers
                    // one compressed frame, appended in arrival order.
                    decoder.setOnGifCompressClickListener((success, frameCount, bitmap) -> {
                        if (success && frameCount == -1) {
                            Log.w("zzj", success ? "压缩完成" : "压缩失败");
                        }
                        Log.w("zzj", "frame count:" + frameCount);
                        if (success && decoder != null && frameCount != -1) {
                            frames.add(bitmap);
                        }

                    });
                    decoder.start();//开始
                    // Joining the decoder thread guarantees the frame list is complete before it
                    // is encoded below.
                    decoder.join();//等待线程执行完成，再调用主线程，免得gif不存在

                    for (int ii = 0; ii < frames.size(); ii++) {
                        e.addFrame((Bitmap) frames.get(ii));
                        // Delays are taken by index from the shared decoder, so the decode that
                        // compressGifNew ran on the same file must still be in place.
                        e.setDelay(gifDecoder.getDelay(ii));
                        ((Bitmap) frames.get(ii)).recycle();
                    }

                    e.finish();
                    // The whole GIF is held in memory until finish, then written out in one call.
                    new FileOutputStream(saveFile).write(bos.toByteArray());
                } catch (FileNotFoundException e) {
                    Log.w("zzj", "压缩gifFileNotFoundException===>");
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    Log.w("zzj", "压缩gifInterruptedException===>");
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        // The generated path comes back whether or not anything was written to it.
        return saveFile.getAbsolutePath();
    }

    //生成文件名称
    private static String generateFileName() {
        // A random UUID keeps each output name unique without checking the directory.
        return UUID.randomUUID().toString();
    }


    /**
     * IN_PATH is the subfolder used under both storage bases in convertGif.
     */
    private static final String IN_PATH = "/dskqxt/pic/";
    private static final String SD_PATH = "/sdcard" + IN_PATH;

    //Gif 图片压缩
    public static String compressGif(Context context, String mOutputFilePath) {
        //解码
        //需要判断图片类型是否为 gif
        gifDecoder = new GifImageDecoder();

        // The decoder is created before this check, so even a missing path replaces the shared
        // one.
        File file = new File(mOutputFilePath);
        if (!file.exists()) {
            Log.w("zzj", "压缩 GIF 图片不是路径");
            return "";
        }
        try {
            FileInputStream is = new FileInputStream(mOutputFilePath);
            gifDecoder.read(is);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.w("zzj", "GIF压缩前文件大小:  " + file.length());

        // The output goes to the external cache directory, falling back to the internal cache,
        // named by the current time in milliseconds.
        final File cacheDir = context.getExternalCacheDir();
        final Uri destUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_FILE)
                .appendPath(cacheDir != null ?
                        cacheDir.getAbsolutePath() :
                        context.getCacheDir().getAbsolutePath())
                .appendPath(String.format(Locale.US, "%s.gif", System.currentTimeMillis()))
                .build();

        Log.w("zzj", "destUri===>" + destUri);
        List frames = new ArrayList<Bitmap>();
        File file1 = null;
        // Each pass rewrites the same file. While it is over 3 MiB, every frame is scaled to four
        // fifths of its width and height, so the next pass writes a smaller file.
        while (true) {
            // The same destination path is reused every pass, so each compress call overwrites the
            // previous attempt.
            file1 = new File(destUri.getPath());
            frames.clear();
            for (int f = 0; f < gifDecoder.getFrameCount(); f++) {
                frames.add(gifDecoder.getmGifFrames().get(f));
                //存储生成的所有gif图片
            }
            //开始 步骤 2，压缩
            compress(file1, frames);
            Log.w("zzj", "GIF压缩后文件大小:  " + file1.length());
            float a = (float) file1.length() / 1024 / 1024;
            // The loop ends only once the encoded file is 3 MiB or less.
            if (a <= 3) {
                break;
            }
            for (GifFrame frame : gifDecoder.getmGifFrames()) {
                // Worked case: a 500×400 frame becomes 400×320 and then 320×256 on later passes;
                // Math.max keeps each side at least one pixel.
                frame.image = Bitmap.createScaledBitmap(frame.image, Math.max(1, frame.image.getWidth() * 4 / 5), Math.max(1, frame.image.getHeight() * 4 / 5), true);
            }
        }

        return file1.getPath();
    }

    /**
     * Encodes frames into destFile with delays taken by the same index from the shared decoder, so
     * the frames must come from that decoder in their original order.
     */
    private static void compress(File destFile, List<GifFrame> frames) {
        //一帧一帧进行压缩
        AnimatedGifEncoder e = new AnimatedGifEncoder();
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(destFile);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        e.start(os);
        for (int i = 0; i < frames.size(); i++) {
            e.addFrame(frames.get(i).image);
            e.setDelay(gifDecoder.getDelay(i));
            // Repeat 0 makes the encoded GIF loop without end.
            e.setRepeat(0);
        }
        // finish writes the GIF trailer; without it the file would not be a complete GIF.
        e.finish();

    }


    /*
    * 合并保存 GIF 方法*/
    private static void GifEncoderNew() {
        // Frames are encoded into memory and written to disk only after finish, so a failure
        // midway leaves no output file.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        AnimatedGifEncoder e = new AnimatedGifEncoder();
        e.setDelay(500);   //设置播放的延迟时间
        e.setRepeat(0);    //设置播放的次数，0 为无限循环
        e.start(bos);      //开始编码 bos输出流，存储编码后的GIF文件
        try {
            Bitmap bm1 = BitmapFactory.decodeStream(new FileInputStream("/sdcard/target1.png"));
            e.addFrame(bm1);   // 添加到帧中
            bm1.recycle();     // 释放bitmap
            Bitmap bm2 = BitmapFactory.decodeStream(new FileInputStream("/sdcard/target2.png"));
            e.addFrame(bm2);
            bm2.recycle();

            Bitmap bm3 = BitmapFactory.decodeStream(new FileInputStream("/sdcard/target3.png"));
            e.addFrame(bm3);
            bm3.recycle();
            e.finish();
            // 退出编码
            File file = new File("/sdcard", "sample.gif");

            new FileOutputStream(file).write(bos.toByteArray()); // 最后的gif文件是存放在 bos 中

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }


    /**
     * 去除空格，去除换行，去除制表符回车
     *
     * @param text 文本内容
     * @return 结果
     */
    public static String checkString(String text) {
        // Only spaces, tabs and newlines are dropped; other whitespace such as carriage returns
        // stays.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int index = 0;
        char[] value;
        int valueLength;
        value = text.toCharArray();
        valueLength = text.length();
        // Compacts in place, with index as the write position, e.g. "a b\tc" copies a, b and c
        // forward and ends with index 3.
        for (int i = 0; i < valueLength; ++i) {
            if (' ' != value[i] && '\t' != value[i] && '\n' != value[i]) {
                if (i != index) {
                    value[index] = value[i];
                }
                ++index;
            }
        }
        // Keeps only the first index characters, so the removed ones leave no trailing leftovers.
        return new String(Arrays.copyOf(value, index));
    }

}
