/*
 * Checks the camera permission before wiring anything, then sets up the photo, video and close
 * buttons. Each capture button creates an empty target file under the app's external DCIM
 * directory and passes its uri to the system capture intent. It then waits for the result.
 * onActivityResult reports back only once that file actually holds data.
 */
package zxlt.com.zxlt.mvp.ui.activity.releases.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;

/**
 * 拍摄页：拍照或（shotType 不是 "1" 时）录像，交给系统相机写入本应用的文件，
 * 成功后以结果码 111 返回，文件路径放在 "path"；没有相机权限时返回 103。
 */
public class CameraActivity extends BaseActivityNew {

    public static final int RESULT_SHOT = 111;
    public static final int RESULT_NO_PERMISSION = 103;
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;

    /**
     * Target of the latest capture. shot sets it and onActivityResult reads it, so it always
     * refers to the most recent button press.
     */
    private File mShotFile;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_camera;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without the permission no button is ever wired; the page returns RESULT_NO_PERMISSION
        // with an empty intent and finishes at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            setResult(RESULT_NO_PERMISSION, new Intent());
            finish();
            return;
        }
        // shotType "1"：列表里已经是照片，只能继续拍照
        String shotType = getIntent().getStringExtra("shotType");
        View video = findViewById(R.id.tv_video_camera_activity);
        video.setVisibility("1".equals(shotType) ? View.GONE : View.VISIBLE);
        video.setOnClickListener(v -> shot(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", REQUEST_VIDEO));
        findViewById(R.id.tv_photo_camera_activity).setOnClickListener(v ->
                shot(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", REQUEST_PHOTO));
        findViewById(R.id.iv_close_camera_activity).setOnClickListener(v -> finish());
    }

    private void shot(String action, String suffix, int requestCode) {
        // The millisecond timestamp gives each capture its own file name.
        mShotFile = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), "shot_" + System.currentTimeMillis() + suffix);
        // UriUtils.file2Uri gives no uri for a file that doesn't exist yet
        FileUtils.createOrExistsFile(mShotFile);
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(mShotFile));
        // Lets the camera app write through the content uri it is handed.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // When no app handles the action, the empty file stays on disk and nothing is launched.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtils.showShort("没有可用的相机");
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file was created empty before launch, so only a non-zero length proves the capture
        // was written. A cancelled or empty result leaves the page open. The request code is not
        // checked, so photo and video results are handled the same way.
        if (resultCode == RESULT_OK && mShotFile != null && mShotFile.length() > 0) {
            Intent result = new Intent();
            result.putExtra("path", mShotFile.getAbsolutePath());
            setResult(RESULT_SHOT, result);
            finish();
        }
    }
}
