/*
 * Shows a QR code image whose URL comes from the launching intent, saves that image to the device
 * gallery, and lets the user replace it with a picked, cropped picture. The qrcode field is the
 * shared state: getArgs fills it from the intent, the save action downloads from it, and a
 * successful upload overwrites it with the server's new image URL and reloads the view. Saving
 * runs showLoadingImage on an IO thread, then hands the saved path, or null, to onSuccessful.
 * Uploading follows this chain: getPermissions, then the permissions proxy, then granted (the
 * gallery picker), then onActivityResult, then pictureSelectResult, then uploadPicture. The isGov
 * flag only changes three label texts.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.merchant;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.joker.api.Permissions4M;
import com.luck.picture.lib.PictureMediaScannerConnection;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ValueOf;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSource;
import okio.Okio;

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

public class MerchantQRCodeActivity extends BaseActivityNew {

    @BindView(R.id.iv_merchant_QR_code_activity)
    ImageView mIvMerchantQRCode;
    @BindView(R.id.tv_tips_merchant_QR_code_activity)
    TextView mTvTips;
    @BindView(R.id.tv_save_merchant_QR_code_activity)
    SuperTextView mTvSave;
    @BindView(R.id.tv_title_merchant_QR_code_activity)
    TextView mTvTitle;


    /**
     * mimeType
     */
    private String mMimeType;

    /**
     * URL of the image currently shown. Save downloads from it, and it is replaced after a
     * successful upload. It stays null when the intent has no "qrcode" extra.
     */
    private String qrcode;

    // true 单位
    private boolean isGov = false;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_merchant_qrcode;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets dark status-bar icons on a white bar and offsets the title layout so it is not
        // drawn under the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title_merchant_QR_code_activity)
                .init();
        // Must run after the views are bound, because getArgs writes to the image and text views.
        getArgs();
    }

    private void getArgs() {

        qrcode = getIntent().getStringExtra("qrcode");
        isGov = getIntent().getBooleanExtra("isGov", false);
        // A missing or empty URL leaves the image view as laid out.
        if (!StringUtils.isEmpty(qrcode)) {
            GlideLoadPictureUtils.loadPicture(this, qrcode, mIvMerchantQRCode);
        }
        // Relabels the title, tip and save button for the unit variant; save and upload behave the
        // same either way.
        if (isGov) {
            mTvTitle.setText("单位码");
            mTvTips.setText("上传图片更换单位码中间 logo");
            mTvSave.setText("保存单位码");
        }
    }

    @OnClick({R.id.iv_back_merchant_QR_code_activity, R.id.tv_save_merchant_QR_code_activity, R.id.tv_upload_merchant_QR_code_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_merchant_QR_code_activity:
                finish();
                break;
            case R.id.tv_save_merchant_QR_code_activity:
                // mMimeType has to be set before the background task starts, because both
                // getLastImgSuffix and createOutImageUri read it. A JPG type is normalised to
                // "image/jpeg", and any other type is kept as returned.
                String pictureType = PictureMimeType.getImageMimeType(qrcode);
                mMimeType = PictureMimeType.isJPG(pictureType) ? "image/jpeg" : pictureType;
                // The download opens a network stream, so it runs off the UI thread. The returned
                // path, or null, goes to onSuccessful.
                PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<String>() {

                    @Override
                    public String doInBackground() {
                        return showLoadingImage(qrcode);
                    }

                    @Override
                    public void onSuccess(String result) {
                        onSuccessful(result);
                    }
                });
                break;
            case R.id.tv_upload_merchant_QR_code_activity:
                // The picker does not open here; it opens only from granted(), once storage
                // permission is given.
                getPermissions();
                break;
        }
    }


    /**
     * save Local
     */
    public String showLoadingImage(String urlPath) {
        // These are declared outside the try so that finally can close whatever was opened and
        // catch can still reach the URI.
        InputStream inStream = null;
        OutputStream outputStream = null;
        BufferedSource inBuffer = null;
        Uri loadingImageUri = null;
        try {
            // From Android Q on, the image is written through a new MediaStore row. Earlier
            // versions build a file path directly.
            if (SdkVersionUtils.checkedAndroid_Q()) {
                loadingImageUri = createOutImageUri();
            } else {
                String suffix = PictureMimeType.getLastImgSuffix(mMimeType);
                // With mounted external storage the public DCIM folder is used; otherwise the
                // app-specific Pictures folder is used.
                boolean isSDCardStorage = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                File rootDir;
                if (isSDCardStorage) {
                    rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                } else {
                    rootDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                }
                if (rootDir != null) {
                    if (!rootDir.exists()) {
                        rootDir.mkdirs();
                    }
                    // The ternary binds looser than the concatenation, so "Camera/" is appended
                    // only for DCIM. For example, ".../DCIM" becomes ".../DCIM/Camera/", while the
                    // app-specific folder is used unchanged.
                    File folderDir = new File(!isSDCardStorage ? rootDir.getAbsolutePath() : rootDir.getAbsolutePath()
                            + File.separator + "Camera" + File.separator);
                    if (!folderDir.exists()) {
                        folderDir.mkdirs();
                    }
                    String newFileName = DateUtils.getCreateFileName("IMG_") + suffix;
                    loadingImageUri = Uri.fromFile(new File(folderDir, newFileName));
                }
            }
            // A null URI means a null rootDir or a failed MediaStore insert. In that case nothing
            // is written and null is returned.
            if (loadingImageUri != null) {
                // requireNonNull turns a null stream into an exception, which is handled by the
                // catch below.
                outputStream = Objects.requireNonNull(getContentResolver().openOutputStream(loadingImageUri));
                inStream = new URL(urlPath).openStream();
                inBuffer = Okio.buffer(Okio.source(inStream));
                // When the copy succeeds, the URI is resolved to a path for the success toast.
                // Otherwise control falls through to return null.
                if (PictureFileUtils.bufferCopy(inBuffer, outputStream)) {
                    return PictureFileUtils.getPath(this, loadingImageUri);
                }
            }
        } catch (Exception e) {
            // remove the pending MediaStore entry when saving failed
            if (loadingImageUri != null && SdkVersionUtils.checkedAndroid_Q()) {
                this.getContentResolver().delete(loadingImageUri, null, null);
            }
        } finally {
            PictureFileUtils.close(inStream);
            PictureFileUtils.close(outputStream);
            PictureFileUtils.close(inBuffer);
        }
        // Null tells onSuccessful to show the save-error toast.
        return null;
    }

    private void onSuccessful(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                // Before Q the file was written straight to a path, so it is inserted into the
                // media store and scanned. From Q on, the MediaStore insert already registered it.
                if (!SdkVersionUtils.checkedAndroid_Q()) {
                    File file = new File(result);
                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(),
                            file.getName(), null);
                    new PictureMediaScannerConnection(this, file.getAbsolutePath(), new PictureMediaScannerConnection.ScanListener() {
                        @Override
                        public void onScanFinish() {
                        }
                    });
                }
                // The toast appends the saved path on a new line.
                ToastUtils.showShort(getString(R.string.picture_save_success) + "\n" + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort(getString(R.string.picture_save_error));
        }
    }

    /**
     * Creates an image row under DCIM/Camera stamped with the current time and mMimeType. The
     * returned content URI, or null if the insert fails, is where showLoadingImage writes the
     * bytes.
     */
    private Uri createOutImageUri() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, DateUtils.getCreateFileName("IMG_"));
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, ValueOf.toString(System.currentTimeMillis()));
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, mMimeType);
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM
                + File.separator + "Camera");
        return this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    private void getPermissions() {
        Permissions4M.get(this)
                .requestForce(true)
                .requestPageType(1)
                .requestPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .requestCodes(10)
                .request();
    }

    public void granted() {
        // Opens single-select gallery picking with a fixed 1:1 crop and compression for images of
        // 100 KB or more. The result comes back to onActivityResult with request code 1000.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .isPageStrategy(true)// 是否开启分页策略 & 每页多少条；默认开启
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .isPreviewImage(false)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)// 是否压缩 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isEnableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .rotateEnabled(false)// 裁剪是否可旋转图片 true or false
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .freeStyleCropEnabled(false)
                .forResult(1000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any RESULT_OK result that reaches this activity is read
        // as a picker result.
        if (resultCode == RESULT_OK) {
            String path = pictureSelectResult(data);
            File file = new File(path);
            uploadPicture(file, "qrcode");

        }
    }

    /**
     * Reads the first item, which is the only one in single-select mode. It prefers the compressed
     * path over the crop output, and returns "" when the image was not cropped.
     */
    private String pictureSelectResult(Intent data) {
        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
        LocalMedia media = localMedia.get(0);
        String path;
        if (media.isCut()) {
            // A null or empty compress path falls back to the crop output. For example,
            // compressPath "" and cutPath "/x/crop.jpg" give "/x/crop.jpg".
            if (media.getCompressPath() == null || StringUtils.isEmpty(media.getCompressPath())) {
                path = media.getCutPath();
            } else {
                path = media.getCompressPath();
            }
        } else {
            path = "";
        }
        return path;

    }


    /**
     * Sends one multipart request: the file as part "attach", plus form fields for os, device id,
     * app version, token, expiry and the upload type.
     */
    private void uploadPicture(File file, String type) {
        showProgress("上传中，请稍候...");
        // Index 0 is the token and index 1 is the expiry, as used below.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part uploadFile = MultipartBody.Part.createFormData("attach", file.getName(), requestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), tokenAndExpreByUid[0]);
        RequestBody expire = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), tokenAndExpreByUid[1]);
        // The device id and app version are read from shared preferences and sent as plain form
        // fields.
        String android_id = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "android_id");
        String ver = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "ver");
        RequestBody os = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "android");
        RequestBody deviceNumber = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), android_id);
        RequestBody version = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), ver);
        RequestBody uploadType = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), type);
        ApiEngine.getInstance().getApiService().postUploadImg(os, deviceNumber, version, body, expire, uploadType, uploadFile)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<MerchantImageBean>() {

                    @Override
                    public void onSuccess(MerchantImageBean bean) {
                        // The server message is shown whatever the outcome, and progress is
                        // dismissed on both success and failure.
                        ToastUtils.showShort(bean.getErrmsg());
                        dismissProgress();
                        // Only "E00000" counts as success. The new URL then replaces qrcode, so a
                        // later save downloads the uploaded image.
                        if (bean.getErrnum().equals("E00000")) {
                            qrcode = bean.getData().getImg();
                            GlideLoadPictureUtils.loadPicture(MerchantQRCodeActivity.this, qrcode, mIvMerchantQRCode);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        dismissProgress();
                    }
                });
    }
}
