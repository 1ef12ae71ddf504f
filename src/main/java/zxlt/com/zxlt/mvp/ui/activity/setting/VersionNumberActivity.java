/*
 * Shows the installed app version and, when the server reports a newer one, offers an update.
 * start passes a DataBean as an extra; onCreate styles the status bar, binds views in initView,
 * compares versions in initData and clears the red-dot preference. Tapping the version row repeats
 * the comparison, asks for storage permission on API 26 and above, and opens UpgradeDialog.
 * Confirming either opens the download URL in a browser on API 28 and above, or downloads the APK
 * on a worker thread, checks its package name and signatures against this app, and installs it.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.gyf.barlibrary.ImmersionBar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.ui.activity.main.DownloadProgressDialog;
import zxlt.com.zxlt.mvp.uitls.AppUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.VersionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.uitls.reportdialog.UpgradeDialog;

/**
 * @describe 版本号
 */

public class VersionNumberActivity extends Activity implements View.OnClickListener {
    private ImageView iv_version_arrow;
    private RelativeLayout rl_version_title;
    private ImageView iv_logo_version_number;

    private ImageView iv_version_back;
    private TextView tv_version_new;
    private RelativeLayout rl_version_layout;
    private ImageView iv_version_number_new;
    private TextView tv_version_name;
    private TextView tv_versionCode;

    //储存权限
    private static int REQUEST_PERMISSION_CODE = 1;
    /**
     * Requested together under REQUEST_PERMISSION_CODE, whose result is only logged in
     * onRequestPermissionsResult.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Read from the launching intent in initData and used again by onClick; it is null when start
     * was given null or the activity was opened without that extra.
     */
    private AppVersionBean.DataBean versionBeanData;


    public static void start(Context context, AppVersionBean.DataBean versionBeanData) {
        Intent starter = new Intent(context, VersionNumberActivity.class);
        // Stored under the key versionBeanData, which initData reads back with
        // getSerializableExtra.
        starter.putExtra("versionBeanData", versionBeanData);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_version_number);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.rl_version_title)
                .init();
        // initView must run before initData, since initData writes into the text and image views
        // that initView looks up.
        initView();
        initData();
        //将app小红点消失
        SharedPrefsUtil.setBooleanPreference(this, "redDotDisplayAndHide", false);
    }

    private void initView() {
        //控件初始化
        iv_version_back = findViewById(R.id.iv_version_back);
        rl_version_title = findViewById(R.id.rl_version_title);
        tv_version_new = findViewById(R.id.tv_version_new);
        tv_version_name = findViewById(R.id.tv_version_name);
        iv_version_number_new = findViewById(R.id.iv_version_number_new);
        tv_versionCode = findViewById(R.id.tv_versionCode);
        iv_version_arrow = findViewById(R.id.iv_version_arrow);
        rl_version_layout = findViewById(R.id.rl_version_layout);

        //设置点击
        iv_version_back.setOnClickListener(this);
        rl_version_layout.setOnClickListener(this);

        //Logo和appName
        iv_logo_version_number = findViewById(R.id.iv_logo_version_number);
        // Exactly one logo is set: IS_ZXLT wins over IS_DTM, and when neither flag is set the mc
        // logo is used.
        if(Configuration.IS_ZXLT){
            iv_logo_version_number.setImageResource(R.drawable.zx_version_logo_zxlt);
        }else if(Configuration.IS_DTM){
            iv_logo_version_number.setImageResource(R.drawable.zx_version_logo_dtm);
        }else{
            iv_logo_version_number.setImageResource(R.drawable.zx_version_logo_mc);
        }
        //版本号
        tv_version_new.setText(Configuration.PROJECT_WORD + " V " + AppUtil.getVersionName(this));
    }

    private void initData() {
        versionBeanData = (AppVersionBean.DataBean) getIntent().getSerializableExtra("versionBeanData");
        // 版本号的变化
        // 1 版本升级
        // 0 版本相同
        // -1 版本降级或者出问题
        int versionCode = VersionUtil.compareVersions(AppUtil.getVersionName(this), versionBeanData != null ? versionBeanData.getLastversion() : AppUtil.getVersionName(this));
        // Only a result of 1 shows the update prompt, the green dot and the server version; 0, -1
        // and any other value show the installed version instead.
        if(versionCode == 1){            //点此更新/绿点/版本号
            tv_version_name.setText("点此更新");
            iv_version_number_new.setVisibility(View.VISIBLE);
            tv_versionCode.setText("V " + versionBeanData.getLastversion());
        }else{
            tv_version_name.setText("版本");
            iv_version_number_new.setVisibility(View.GONE);
            tv_versionCode.setText("V " + AppUtil.getVersionName(this));
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_version_back){
            finish();
        }else if(v.getId() == R.id.rl_version_layout){
            // The comparison is repeated on each tap rather than kept from initData, with the same
            // fallback to the installed version when there is no bean.
            int versionCodeAgain = VersionUtil.compareVersions(AppUtil.getVersionName(this), versionBeanData != null ? versionBeanData.getLastversion() : AppUtil.getVersionName(this));
            /**
             * 1 版本升级 0 版本相同 -1 版本降级
             */
            if (versionCodeAgain == 1) {
                //新版本
                //Android 版本Android 8.0（代号O，对应Android版本号26）
                if (Build.VERSION.SDK_INT > 25) {
                    //API 26 及以上
                    PermissionUtils.permission("STORAGE")
                            .rationale(new PermissionUtils.OnRationaleListener() {
                                @Override
                                public void rationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {

                                }
                            })
                            .callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                }
                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                    permissionsDeniedForever.isEmpty();
                                }
                            })
                            .request();
                    //判断是否有写的权限
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // If write access is still not granted after the PermissionUtils request
                        // is issued, both storage permissions are requested again directly with
                        // code 1; the dialog below opens without waiting for either answer.
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
                    }

                }
                //强制更新  1 强制更新  0 不强制更新
                if("1".equals(versionBeanData.getForceupdate())){
                    // Force-update values "1" and "0" both open the same dialog; any other value,
                    // including null, opens none.
                    showDialogUpdateNew(versionBeanData);
                }
                if("0".equals(versionBeanData.getForceupdate())){
                    showDialogUpdateNew(versionBeanData);
                }

            }else if(versionCodeAgain == 0){
                //最新版本
                ToastUtilNew.showTextToast(this,"当前版本已是最新");
            }else{
                //出现错误
                Log.w("VersionLog","版本页面--版本号有误");
            }
        }
    }

    private void showDialogUpdateNew(AppVersionBean.DataBean versionBeanData) {
        // The dialog gets the bean for display; only its positive button starts the download,
        // while cancel does nothing.
        UpgradeDialog upgradeDialog = new UpgradeDialog(this,versionBeanData);
        upgradeDialog.setOnUpgradePositiveButtonListener(new UpgradeDialog.CustomPositiveButtonListener(){
            @Override
            public void onSure(String s) {
                loadNewVersionProgress(versionBeanData);
            }
            @Override
            public void onCancel(String s) {

            }
        });
        upgradeDialog.show();
    }
    //下载弹框
    private void loadNewVersionProgress(AppVersionBean.DataBean versionBean) {
        // The download URL is read from the bean's versioninfo before the branch, so both paths
        // use the same address.
        final String uri = versionBean.getVersioninfo().getUrl();
        //Android 9.0版本以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //跳转系统浏览器下载
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // On API 28 and above the URL is opened with ACTION_VIEW, leaving download and install
            // to whichever app handles it, and no progress dialog is shown.
            startActivity(intent);
        }else{
            final DownloadProgressDialog progressDialog = new DownloadProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置水平进度条
            progressDialog.setTitle("下载提示");// 设置标题
            progressDialog.setMessage("当前下载进度:");// 设置提示内容
            progressDialog.setIcon(R.mipmap.ic_launcher);
            progressDialog.setIndeterminate(false);// 设置进度条是否明确
            progressDialog.setCancelable(true);// 设置点击屏幕，是否能使progressDialog消失

            progressDialog.show();

            // The download runs on a new thread because network and file I/O are not allowed on
            // the main thread; the dialog reference is shared with it for progress updates.
            new Thread() {
                public void run() {
                    try {
                        File file = getFileFromServer(uri, progressDialog);
                        // An APK whose package name or signing certificates differ from this app
                        // is deleted and treated as a failed download. A null file is also
                        // treated as a failed download.
                        if (file == null) {
                            throw new IOException("APK download did not complete");
                        }
                        if (!isSignedAsThisApp(file)) {
                            file.delete();
                            throw new IOException("APK package or signature does not match the installed app");
                        }
                        // The thread waits three seconds after the check passes and before
                        // starting the install.
                        sleep(3000);
                        // 安装APK文件
                        AppUtils.installApp(file);
                        progressDialog.dismiss(); //结束掉进度条对话框
                    } catch (Exception e) {
                        // A toast needs a Looper on the calling thread, so this worker thread
                        // prepares one and then runs it with loop() to show the failure message.
                        Looper.prepare();
                        ToastUtilNew.showTextToast(getApplicationContext(), "下载新版本失败");
                        Looper.loop();
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    private boolean isSignedAsThisApp(File apk) {
        PackageManager pm = getPackageManager();
        // getPackageArchiveInfo reads the package name and signatures from the downloaded file
        // without installing it.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // An unreadable archive, a missing signature list or a different package name fails the
        // check before the installed signatures are looked up.
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            Signature[] installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Arrays.equals needs the same number of signatures in the same order with each pair
            // equal, so a reordered or extra certificate fails.
            return installed != null && Arrays.equals(archive.signatures, installed);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static File getFileFromServer(String path, DownloadProgressDialog pd) {
        //如果相等的话表示SDcard挂在在手机上并且可以进行操作
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //获取到文件得大小
            try {
                URL url = new URL(path);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000);
                //读入一些byte的数组
                pd.setMax(conn.getContentLength());   // 设置进度条的最大刻度为文件的长度
                InputStream is = conn.getInputStream();

                long currentTimeMillis = System.currentTimeMillis();
                // The file name is the current millisecond time followed by updata.apk in the
                // external storage root, so each attempt writes a new file.
                File file = new File(Environment.getExternalStorageDirectory(), currentTimeMillis + "updata.apk");
                if (!file.exists() || !file.isDirectory()) {  // 创建文件
                    file.createNewFile();
                }

                FileOutputStream fos = new FileOutputStream(file);
                BufferedInputStream bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                //读取到的数据长度赋值给len,当其等于最初的值-1的时候表示读取结束停止循环
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    // Progress is the running byte count, e.g. reads of 1024, 1024 and 952 bytes
                    // report 1024, 2048 and 3000.
                    total += len;
                    pd.setProgress(total);   // 实时更新进度条的进度
                }
                fos.close();
                bis.close();
                is.close();
                return file;
            } catch (MalformedURLException e) {

                e.printStackTrace();
            } catch (FileNotFoundException e) {

                e.printStackTrace();
            } catch (IOException e) {

                e.printStackTrace();
            }
            // A malformed URL or any I/O error is printed and turned into a null return, which the
            // worker thread treats as a failed download.
            return null;
        } else {
            return null;
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for this activity's own request code are logged; nothing else reacts to
        // whether the permissions were granted.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                Log.i("VersionLog", "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
