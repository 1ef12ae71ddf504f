/*
 * A full-screen, swipeable viewer for a list of image URLs passed in the launching intent, with a
 * page counter and a button that downloads the shown image into the device gallery. initData runs
 * setup once: it reads the extras, installs SamplePagerAdapter, jumps to the start page and keeps
 * currentPosition in step with the pager. The save click picks a MIME type, runs showLoadingImage
 * on an IO thread and hands the returned path to onSuccessful. createOutImageUri and the
 * older-Android branch of showLoadingImage both read mMimeType, so it must be set before the
 * background task starts.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.luck.picture.lib.PictureMediaScannerConnection;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.photoview.OnOutsidePhotoTapListener;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.luck.picture.lib.tools.ValueOf;
import com.lzy.ninegrid.preview.HackyViewPager;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import okio.BufferedSource;
import okio.Okio;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

public class HouseTypePicturePreviewActivity extends BaseActivityNew {

    /**
     * Set to this in initData; the adapter's tap listeners and onSuccessful use it, so it is null
     * until initData has run.
     */
    protected HouseTypePicturePreviewActivity mActivity;

    @BindView(R.id.viewPager_house_type_picture_preview)
    HackyViewPager mViewPager;

    @BindView(R.id.tv_number_house_type_picture_preview)
    TextView mTvNumber;

    /**
     * Replaced in getArgs by the intent's "imgLists" extra, which must be present because the size
     * calls there use it directly.
     */
    private ArrayList<String> imgLists = new ArrayList<>();
    /**
     * Zero-based index of the page on screen; getArgs and onPageSelected write it, and the save
     * click reads it.
     */
    private int currentPosition = 0;

    /**
     * Written on each save click before the download starts; it picks the file suffix before
     * Android Q and the MIME_TYPE column from Q on.
     */
    private String mMimeType;

    @Override
    public void initData(Bundle savedInstanceState) {
        mActivity = this;
        ScreenUtils.setFullScreen(this);
        getArgs();
    }

    /**
     * 得到intent数据
     */
    private void getArgs() {
        currentPosition = getIntent().getIntExtra("position", 0);
        imgLists = getIntent().getStringArrayListExtra("imgLists");
        Log.i("HouseTypePreview", "getArgs: " + imgLists.size());
        // The counter is one-based, so start position 0 of 5 images shows "1/5".
        mTvNumber.setText((currentPosition + 1) + "/" + imgLists.size());
        mViewPager.setAdapter(new SamplePagerAdapter());
        // The label was set by hand above because the page listener is only added after this jump.
        mViewPager.setCurrentItem(currentPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                mTvNumber.setText((position + 1) + "/" + imgLists.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.iv_back_house_type_picture_preview, R.id.bt_save_house_type_picture_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save_house_type_picture_preview:
                String suffix = PictureMimeType.getImageMimeType(imgLists.get(currentPosition));
                // When the library reports a JPG type, the standard "image/jpeg" string is stored
                // instead of the raw value.
                mMimeType = PictureMimeType.isJPG(suffix) ? "image/jpeg" : suffix;
                // The network read and the file write run through executeByIo, not in the click
                // handler; the returned path, or null, goes to onSuccessful.
                PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<String>() {
                    @Override
                    public String doInBackground() {
                        return showLoadingImage(imgLists.get(currentPosition));
                    }

                    @Override
                    public void onSuccess(String result) {
                        onSuccessful(result);
                    }
                });
                break;
            case R.id.iv_back_house_type_picture_preview:
                finish();
                break;
        }
    }

    /**
     * save image
     */
    public String showLoadingImage(String urlPath) {
        // Returns the saved file's path, or null if no target Uri could be made, the copy reported
        // failure, or any exception was thrown.
        InputStream inputStream = null;
        OutputStream outputStream = null;
        BufferedSource inBuffer = null;
        Uri galleryUri = null;
        String result = null;
        try {
            // From Android Q on, the target is a MediaStore row made in advance; before Q it is a
            // plain file Uri built from a directory.
            if (SdkVersionUtils.checkedAndroid_Q()) {
                galleryUri = createOutImageUri();
            } else {
                String suffix = PictureMimeType.getLastImgSuffix(mMimeType);
                String status = Environment.getExternalStorageState();
                File rootDir;
                // With external storage mounted, the image goes to DCIM/Camera; otherwise it goes
                // straight into the app's own Pictures directory.
                if (status.equals(Environment.MEDIA_MOUNTED)) {
                    rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                } else {
                    rootDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                }
                if (rootDir != null) {
                    if (!rootDir.exists()) {
                        rootDir.mkdirs();
                    }
                    File folderFile = new File(status.equals(Environment.MEDIA_MOUNTED)
                            ? rootDir.getAbsolutePath() + File.separator + "Camera" + File.separator
                            : rootDir.getAbsolutePath());
                    if (!folderFile.exists()) {
                        folderFile.mkdirs();
                    }
                    // A generated "IMG_" name plus the suffix derived from mMimeType.
                    String fileName = DateUtils.getCreateFileName("IMG_") + suffix;
                    galleryUri = Uri.fromFile(new File(folderFile, fileName));
                }
            }
            if (galleryUri != null) {
                // requireNonNull turns a null stream into an exception, which the catch below
                // handles.
                outputStream = Objects.requireNonNull(getContentResolver().openOutputStream(galleryUri));
                // 将远程文件写入本地
                inputStream = new URL(urlPath).openStream();
                inBuffer = Okio.buffer(Okio.source(inputStream));
                // 从网络入到本地
                boolean isCopyStreamToFile = PictureFileUtils.bufferCopy(inBuffer, outputStream);
                // If bufferCopy reports failure, result stays null and the caller shows the error
                // toast.
                if (isCopyStreamToFile) {
                    result = PictureFileUtils.getPath(this, galleryUri);
                }
                return result;
            }
        } catch (Exception e) {
            // Only from Q on is the Uri a MediaStore row inserted before the copy, so only then is
            // that row deleted when saving fails.
            if (galleryUri != null && SdkVersionUtils.checkedAndroid_Q()) {
                getContentResolver().delete(galleryUri, null, null);
            }
        } finally {
            // All three streams are closed whether the copy finished or threw.
            PictureFileUtils.close(inputStream);
            PictureFileUtils.close(outputStream);
            PictureFileUtils.close(inBuffer);
        }
        // Reached when no Uri could be made or after an exception.
        return null;
    }

    private void onSuccessful(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                // Before Q the file was written by path, so it is inserted into MediaStore and
                // scanned here for galleries to see it; from Q on, the insert in createOutImageUri
                // has already made the row.
                if (!SdkVersionUtils.checkedAndroid_Q()) {
                    File file = new File(result);
                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    new PictureMediaScannerConnection(mActivity, file.getAbsolutePath(), new PictureMediaScannerConnection.ScanListener() {
                        @Override
                        public void onScanFinish() {

                        }
                    });
                }
                ToastUtils.s(mActivity, getString(R.string.picture_save_success) + "\n" + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An empty or null path means the save failed.
            ToastUtils.s(this, getString(R.string.picture_save_error));
        }
    }

    /**
     * create new Uri
     */
    private Uri createOutImageUri() {
        ContentValues contentValues = new ContentValues();
        // The display name has no extension; the type is carried by the MIME_TYPE column.
        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, DateUtils.getCreateFileName("IMG_"));
        contentValues.put(MediaStore.Video.Media.DATE_TAKEN, ValueOf.toString(System.currentTimeMillis()));
        contentValues.put(MediaStore.Video.Media.MIME_TYPE, mMimeType);
        // RELATIVE_PATH exists only from Android Q, which matches the version check at the call
        // site.
        contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/Camera");
        // insert can return null, in which case showLoadingImage writes nothing and returns null.
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * PagerAdapter
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgLists.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A new PhotoView for each page; a tap on the image or outside it closes the screen.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                @Override
                public void onOutsidePhotoTap(ImageView imageView) {
                    mActivity.finish();
                }
            });
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    mActivity.finish();
                }
            });
            String path = imgLists.get(position);

            GlideLoadPictureUtils.loadPicture(HouseTypePicturePreviewActivity.this, path, photoView);

            // Each page fills the pager; destroyItem removes that same view, and isViewFromObject
            // matches by identity because instantiateItem returns the view itself.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // This layout must contain every id that the _ViewBinding class looks up.
        return R.layout.activity_house_type_picture_preview;
    }

}
