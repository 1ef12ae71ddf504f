/*
 * Screen that shows a merchant's pay QR code image and saves it to the device gallery on request.
 * getArgs reads the image URL and user name from the launching Intent's extras and loads the
 * image. The save tap sets mMimeType from the URL, then showLoadingImage downloads the URL on an
 * IO thread into a new gallery entry and returns its path or null. onSuccessful reports the
 * outcome and, below Android Q, also registers the file with the media store. mMimeType is state
 * shared between these steps, so it must be set by the tap before showLoadingImage or
 * createOutImageUri runs.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage;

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

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureMediaScannerConnection;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.luck.picture.lib.tools.ValueOf;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Objects;

import okio.BufferedSource;
import okio.Okio;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

/**
 * @Description: 商家二维码界面
 */
public class MerchantPayQRCodeActivity extends BaseActivityNew {
    @BindView(R.id.iv_QR_code_pay_merchant_activity)
    ImageView mIvQRCode;
    @BindView(R.id.tv_QR_code_pay_merchant_activity)
    TextView mTvQRCode;
    /**
     * URL of the QR image, used both for display and as the download source.
     */
    private String mQrCode;
    private String mUserName;
    /**
     * Set on each save tap and read later by the background download and by createOutImageUri.
     */
    private String mMimeType;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource for this screen rather than inflating it here.
        return R.layout.activity_merchant_pay_qrcode;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Dark status bar icons on a white bar, with the title layout pushed below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        getArgs();
    }

    private void getArgs() {
        Intent intent = getIntent();
        mQrCode = intent.getStringExtra("qr_code");
        mUserName = intent.getStringExtra("userName");
        // If the extra is missing, Java string concatenation shows the text null before the
        // suffix.
        mTvQRCode.setText(mUserName + "的收款码");
        GlideLoadPictureUtils.loadPicture(this, mQrCode, mIvQRCode);
    }

    @OnClick({R.id.iv_back_install_app_activity, R.id.tv_save_pay_merchant_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_install_app_activity:
                finish();
                break;
            case R.id.tv_save_pay_merchant_activity:
                String lastImgType = PictureMimeType.getImageMimeType(mQrCode);
                // JPG variants are normalised to "image/jpeg"; any other type detected from the
                // URL is kept as is.
                mMimeType = !PictureMimeType.isJPG(lastImgType) ? lastImgType : "image/jpeg";
                // The download runs off the main thread because Android forbids network I/O there;
                // its result reaches onSuccessful through onSuccess.
                PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<String>() {
                    @Override
                    public String doInBackground() {
                        return showLoadingImage(mQrCode);
                    }

                    @Override
                    public void onSuccess(String result) {
                        onSuccessful(result);
                    }
                });
                break;
        }
    }

    /**
     * 保存图片
     */
    public String showLoadingImage(String url) {
        // Declared outside the try so the catch can delete a half-made entry and the finally can
        // close the streams.
        InputStream inputStream = null;
        OutputStream outputStream = null;
        Uri outImageUri = null;
        BufferedSource inBuffer = null;
        try {
            // Android Q and later get a MediaStore row; older versions build a plain file path
            // instead.
            if (SdkVersionUtils.checkedAndroid_Q()) {
                outImageUri = createOutImageUri();
            } else {
                // The file suffix is derived from mMimeType, so the saved name matches the
                // detected image type.
                String lastImgType = PictureMimeType.getLastImgSuffix(mMimeType);
                File file;
                String cameraFilePath;
                String state = Environment.getExternalStorageState();
                // With external storage mounted the target is public DCIM/Camera; otherwise it is
                // the app's own Pictures folder.
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    file = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM);
                } else {
                    file = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                }
                // getExternalFilesDir can return null, which leaves outImageUri null and makes the
                // method report failure.
                if (file != null) {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    if (state.equals(Environment.MEDIA_MOUNTED)) {
                        cameraFilePath = file.getAbsolutePath() + File.separator + "Camera" + File.separator;
                    } else {
                        cameraFilePath = file.getAbsolutePath();
                    }
                    File cameraFile = new File(cameraFilePath);
                    if (!cameraFile.exists()) {
                        cameraFile.mkdirs();
                    }
                    // The name is "IMG_" plus a name built by DateUtils, plus the suffix.
                    String fileName = DateUtils.getCreateFileName("IMG_") + lastImgType;
                    outImageUri = Uri.fromFile(new File(cameraFile, fileName));
                }
            }
            // A null result makes onSuccessful show the save error toast.
            if (outImageUri == null) {
                return null;
            }
            // requireNonNull turns a null stream into an exception, so the catch handles it like
            // any other failure.
            outputStream = Objects.requireNonNull(getContentResolver().openOutputStream(outImageUri));
            // A null or malformed URL throws here and takes the same catch path.
            inputStream = new URL(url).openStream();
            inBuffer = Okio.buffer(Okio.source(inputStream));
            boolean isSuccess = PictureFileUtils.bufferCopy(inBuffer, outputStream);
            // On a successful copy the URI is resolved to a file path for the toast; a failed copy
            // returns null.
            return isSuccess ? PictureFileUtils.getPath(this, outImageUri) : null;
        } catch (Exception e) {
            // Remove the pending MediaStore entry when the download failed
            if (outImageUri != null && SdkVersionUtils.checkedAndroid_Q()) {
                getContentResolver().delete(outImageUri, null, null);
            }
            return null;
        } finally {
            PictureFileUtils.close(inputStream);
            PictureFileUtils.close(outputStream);
            PictureFileUtils.close(inBuffer);
        }
    }

    private void onSuccessful(String result) {
        // Null or empty means the save failed.
        if (!TextUtils.isEmpty(result)) {
            try {
                // Below Q the file was written directly, so it is inserted into the media store
                // and scanned; on Q and later the MediaStore row already exists.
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
                // The success toast shows the saved path on a second line.
                ToastUtils.s(this, getString(R.string.picture_save_success) + "\n" + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.s(this, getString(R.string.picture_save_error));
        }
    }

    /**
     * create Uri
     */
    private Uri createOutImageUri() {
        // Builds the row for a new image: display name, the current millis as the date taken, the
        // MIME type, and a DCIM/Camera relative path, which is only called on Q and later. insert
        // returns the new content URI, and a null result ends the save as a failure.
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, DateUtils.getCreateFileName("IMG_"));
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, ValueOf.toString(System.currentTimeMillis()));
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, mMimeType);
        String cameraPath = "DCIM" + File.separator + "Camera";
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, cameraPath);
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }
}
