/*
 * Lets the user pick, crop and upload two background images, one for the computer view and one for
 * the app view. Image paths passed in the starting intent are shown first. A tap on either add
 * button calls granted with code 10 or 20, which opens the picture picker with a fixed crop ratio
 * and request code 1000 or 2000. onActivityResult maps that code back to the right ImageView,
 * stores the cropped path and uploads the file as a multipart request of type "img" or "appimg".
 * Back and complete both clear the picker's image cache and close the screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.joker.api.Permissions4M;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.MerchantImageBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.pictureselector.GlideEngine;

/**
 * 背景图片Activity
 */
public class BackgroudImageActivity extends BaseActivityNew {

    /**
     * 电脑背景
     */
    @BindView(R.id.iv_computer_background_image_activity)
    ImageView mIvComputerBackgroundImageActivity;
    /**
     * app背景
     */
    @BindView(R.id.iv_app_background_image_activity)
    ImageView mIvAppBackgroundImageActivity;

    /**
     * 是否为个人
     */
    private boolean isPersonal;
    /**
     * companyTypeNum  个人为0，否则为1
     */
    private String companyTypeNum;

    /**
     * app背景地址
     */
    private String appBackgroundPath = "";
    /**
     * pc背景
     */
    private String pcBackgroundPath = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_backgroud_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the intent extras and shows any existing backgrounds, then styles the status bar
        // with dark icons on white and moves the title layout below it.
        getArgs();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title_background_image_activity)
                .init();
    }

    /**
     * 获取传递过来的参数
     */
    private void getArgs() {
        // An extra missing from the intent gives null for that path, replacing the empty-string
        // default, and isPersonal falls back to false, so companyTypeNum becomes "1".
        Intent intent = getIntent();
        appBackgroundPath = intent.getStringExtra("imgApp");
        pcBackgroundPath = intent.getStringExtra("imgPc");
        isPersonal = intent.getBooleanExtra("isPersonal", false);
        // companyTypeNum is fixed here; the upload itself sends no account type.
        if (isPersonal) {
            companyTypeNum = "0";
        } else {
            companyTypeNum = "1";
        }
        // StringUtils.isEmpty treats null and "" alike, so no image load is tried when the caller
        // passed no path.
        if (!StringUtils.isEmpty(appBackgroundPath)) {
            GlideLoadPictureUtils.loadPicture(this, appBackgroundPath, mIvAppBackgroundImageActivity);
        }
        if (!StringUtils.isEmpty(pcBackgroundPath)) {
            GlideLoadPictureUtils.loadPicture(this, pcBackgroundPath, mIvComputerBackgroundImageActivity);
        }
    }

    @OnClick({R.id.iv_add_computer_background_image_activity, R.id.iv_add_app_background_image_activity,
            R.id.iv_back_background_image_activity, R.id.tv_complete_background_image_activity

    })
    public void onViewClicked(View view) {
        // The two add buttons call granted directly with the same codes the permission proxy
        // forwards: 10 for the computer background and 20 for the app background.
        switch (view.getId()) {
            case R.id.iv_add_computer_background_image_activity://上传电脑背景
                granted(10);
                break;
            case R.id.iv_add_app_background_image_activity://上传app背景
                granted(20);
                break;
            case R.id.iv_back_background_image_activity://返回
            // Back and complete share one path: the picker's cached image files are deleted before
            // finishing, so cropped or compressed copies are not left behind after leaving.
            case R.id.tv_complete_background_image_activity://完成
                PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取权限
     */
    private void getPcPermissions() {
        // Forces a request for storage write permission with code 10; a grant returns through the
        // permissions proxy as granted(10).
        Permissions4M.get(this).requestForce(true)
                .requestPageType(1)
                .requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCodes(10)
                .request();
    }

    /**
     * Same request as getPcPermissions but with code 20 and page type 0, so a grant leads to
     * granted(20).
     */
    private void getAppPermissions() {
        Permissions4M.get(this).requestForce(true)
                .requestPageType(0)
                .requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCodes(20)
                .request();
    }

    /**
     * Both cases build the same single-select picker with cropping enabled. They differ only in
     * crop ratio and in the request code that onActivityResult uses to tell them apart. Any other
     * code does nothing.
     */
    public void granted(int requestCode) {
        switch (requestCode) {
            case 10:  //电脑背景图
                // Computer background: crop ratio 24:7, so a crop 2400 px wide is 700 px tall; the
                // result comes back with request code 1000.
                PictureSelector.create(BackgroudImageActivity.this)
                        .openGallery(PictureMimeType.ofImage())//图片
                        .isWeChatStyle(true)//微信样式
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isMaxSelectEnabledMask(true)//启用模板控制
                        .isPageStrategy(true)//启用分页加载模式
                        .imageSpanCount(4)
                        .selectionMode(1)//单选
                        .isPreviewImage(false)//不预览
                        .isCamera(true)//开启摄像头
                        .isZoomAnim(true)
                        .isCompress(true)//压缩
                        .isGif(false)//是否显示gif
                        .isPreviewEggs(true)//在预览加载更多后，有空位时是否填充新图
                        .minimumCompressSize(100)//小于100kb的图片不压缩
                        .isEnableCrop(true)//是否裁剪
                        .withAspectRatio(24, 7)//自定义裁剪比例
                        .showCropFrame(true)//裁剪框
                        .rotateEnabled(false)//是否可旋转
                        .isDragFrame(false)//是否可拖动裁剪框
                        .freeStyleCropEnabled(false)//否自由样式剪切
                        .forResult(1000);
                break;
            case 20://app背景图
                // App background: crop ratio 75:38, for example 750 px wide by 380 px tall; the
                // result comes back with request code 2000.
                PictureSelector.create(BackgroudImageActivity.this)
                        .openGallery(PictureMimeType.ofImage())//图片
                        .isWeChatStyle(true)//微信样式
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isMaxSelectEnabledMask(true)//启用模板控制
                        .isPageStrategy(true)//启用分页加载模式
                        .imageSpanCount(4)
                        .selectionMode(1)//单选
                        .isPreviewImage(false)//不预览
                        .isCamera(true)//开启摄像头
                        .isZoomAnim(true)
                        .isCompress(true)//压缩
                        .isGif(false)//是否显示gif
                        .isPreviewEggs(true)//在预览加载更多后，有空位时是否填充新图
                        .minimumCompressSize(100)//小于100kb的图片不压缩
                        .isEnableCrop(true)//是否裁剪
                        .withAspectRatio(75, 38)//自定义裁剪比例
                        .showCropFrame(true)//裁剪框
                        .rotateEnabled(false)//是否可旋转
                        .isDragFrame(false)//是否可拖动裁剪框
                        .freeStyleCropEnabled(false)//否自由样式剪切
                        .forResult(2000);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, leaves the paths, the
        // previews and the server untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000://电脑背景
                    // The new path is shown locally before uploading, so the preview changes even
                    // if the upload later fails.
                    pcBackgroundPath = pictureSelectResult(data);
                    GlideLoadPictureUtils.loadPicture(this, pcBackgroundPath, mIvComputerBackgroundImageActivity);
                    File pcFile = new File(pcBackgroundPath);
                    // Integer division rounds the size down to whole kilobytes: 153,600 bytes logs
                    // 150kb, and a file under 1,024 bytes logs 0kb.
                    Log.i("imagelog", "onActivityResult: " + (pcFile.length() / 1024) + "kb");
                    // "img" marks the upload as the computer background; the app case below sends
                    // "appimg".
                    uploadPicture(pcFile, "img");
                    break;
                case 2000:      //app背景
                    appBackgroundPath = pictureSelectResult(data);
                    GlideLoadPictureUtils.loadPicture(this, appBackgroundPath, mIvAppBackgroundImageActivity);
                    uploadPicture(new File(appBackgroundPath), "appimg");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 图片选择器返回结果
     *
     * @param data
     * @return 裁剪后的图片路径，未裁剪时为空
     */
    private String pictureSelectResult(Intent data) {
        String path = "";
        // Only the first item is read, which matches single-select mode; an empty list would make
        // get(0) throw.
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        LocalMedia media = result.get(0);
        if (media.isCut()) {
            // Compression runs after cropping, so the compressed file is preferred; when
            // compression produced no path, the cropped file itself is used.
            if (media.getCompressPath() != null && !StringUtils.isEmpty(media.getCompressPath())) {
                path = media.getCompressPath();
            } else {
                path = media.getCutPath();
            }
        }
        return path;
    }

    /**
     * 上传图片
     *
     * @param file
     * @param type img-电脑背景图   appimg-app背景图片
     */
    private void uploadPicture(File file, String type) {
        // The progress dialog opened here is closed in both onSuccess and onFailure, so each
        // upload must end in one of them to release it.
        showProgress("上传中，请稍候...");
        //创建token及其他参数
        String[] param = TokenParamsUtils.getTokenAndExpreByUid();

        // The image goes in the "attach" form field under the file's own name. The other parts
        // carry the token and expiry from param[0] and param[1], the fixed platform "android", the
        // stored device id and version, and the background type.
        RequestBody imageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("attach", file.getName(), imageRequestBody);
        RequestBody tokenRequestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), param[0]);
        RequestBody texpireRequestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), param[1]);
        // The device id and version are read from shared preferences and sent unchanged as plain
        // form parts.
        String android_id = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "android_id");
        String ver = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "ver");
        RequestBody platformRequestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "android");
        RequestBody androidIdRequestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), android_id);
        RequestBody verRequestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), ver);
        RequestBody typeBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), type);

        //上传图片
        ApiEngine.getInstance().getApiService()
                .postUploadImg(platformRequestBody, androidIdRequestBody, verRequestBody,
                        tokenRequestBody, texpireRequestBody, typeBody, imagePart
                )
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<MerchantImageBean>() {
                    @Override
                    public void onSuccess(MerchantImageBean merchantImageBean) {
                        // The server's errmsg is shown as the toast even on success, so the
                        // message the user sees comes from the server.
                        ToastUtils.showShort(merchantImageBean.getErrmsg());
                        dismissProgress();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        dismissProgress();
                    }
                });
    }

}
