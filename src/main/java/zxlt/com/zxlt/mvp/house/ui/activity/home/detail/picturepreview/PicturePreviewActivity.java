/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launching Intent, with a tab
 * strip whose tabs mark groups of consecutive images. Intent extras are read once into fields.
 * initView then keeps the two in step: swiping a picture selects the tab that contains it via
 * getTabPosition, and tapping a tab jumps to the first picture of that group. currentPosition is
 * the state shared between swiping and the save button, which downloads the current image on an IO
 * thread, writes it to the device gallery and reports the outcome with a toast.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.picturepreview;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.luck.picture.lib.PictureMediaScannerConnection;
import com.luck.picture.lib.config.PictureMimeType;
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
import java.util.List;
import java.util.Objects;

import okio.BufferedSource;
import okio.Okio;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.EmptyFragment;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

public class PicturePreviewActivity extends AppCompatActivity {
    @BindView(R.id.viewPager_picture_preview_activity)
    HackyViewPager mViewPagerPicture;
    @BindView(R.id.tabLayout_picture_preview_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager_picture_preview_activity1)
    ViewPager mViewPager;
    /**
     * Index of the picture on screen; it starts from the position extra and is updated on each
     * page selection, so saving targets the visible image.
     */
    private int currentPosition = 0;
    private String phoneNumber1 = "";
    private List<String> images;
    /**
     * MIME type of the image being saved; it is set on the main thread just before the download
     * task starts and is read by the background save path.
     */
    private String mMimeType;
    private String[] mTitles;
    /**
     * Start indexes of each tab after the first: tab k (k ≥ 1) begins at picture get(k - 1), while
     * tab 0 begins at picture 0. getArgs replaces this initial empty list with the Intent extra.
     */
    private List<Integer> mOverLayImgsNumber = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        // Views must be bound before initView touches them, and the extras must be read before
        // initView, which iterates mTitles and indexes mOverLayImgsNumber.
        ButterKnife.bind(this);
        ScreenUtils.setFullScreen(this);
        getArgs();
        initView();
    }

    private void getArgs() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("position", 0);
        phoneNumber1 = intent.getStringExtra("phoneNumber1");
        images = intent.getStringArrayListExtra("imgList");
        mTitles = intent.getStringArrayExtra("titles");
        // getStringArrayExtra and getIntegerArrayListExtra return null when the extra is absent,
        // so a launch without titles or imgsNumber fails in initView.
        mOverLayImgsNumber = intent.getIntegerArrayListExtra("imgsNumber");
    }

    private void initView() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        // One placeholder fragment per title gives mViewPager one page per tab; it only drives the
        // tab strip, while the pictures live in mViewPagerPicture.
        for (String title : mTitles) {
            fragments.add(new EmptyFragment());
        }
        mTabLayout.setViewPager(mViewPager, mTitles, PicturePreviewActivity.this, fragments);

        mViewPagerPicture.setAdapter(new SamplePagerAdapter());
        // 显示当前位置的图片
        mViewPagerPicture.setCurrentItem(currentPosition);

        // The starting tab is set directly because the page listener is added only afterwards and
        // is not told about the initial item.
        mTabLayout.setCurrentTab(getTabPosition(currentPosition));

        mViewPagerPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换图片之后切换对应的tab
                int tabPosition = getTabPosition(position);
                // Kept in step here because the save button reads currentPosition rather than
                // asking the pager.
                currentPosition = position;
                mTabLayout.setCurrentTab(tabPosition, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 点击tab，pager跳转到对应的position位置
                if (position == 0) {
                    mViewPagerPicture.setCurrentItem(0, true);
                } else {
                    // A tab maps to the first picture of its group; for example, with
                    // mOverLayImgsNumber [3, 7, 10], tab 2 jumps to picture 7.
                    mViewPagerPicture.setCurrentItem(mOverLayImgsNumber.get(position - 1), true);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * 根据pager页面的position获取所在的tab位置
     *
     * @param position pager页面的position
     * @return tab位置
     */
    private int getTabPosition(int position) {
        // With mOverLayImgsNumber [3, 7, 10] and three titles, position 2 is below 3 and gives tab
        // 0. Position 12 is at least get(2) = 10 and gives tab 2. Position 5 matches the loop at i
        // = 0 (3 ≤ 5 < 7) and gives tab 1. The list must be ascending and hold at least
        // mTitles.length entries.
        if (position < mOverLayImgsNumber.get(0)) {
            return 0;
        } else if (position >= mOverLayImgsNumber.get(mTitles.length - 1)) {
            return mTitles.length - 1;
        } else {
            //  position在中间的位置，循环判断
            for (int i = 0; i < mOverLayImgsNumber.size(); i++) {
                if (position >= mOverLayImgsNumber.get(i)
                        && position < mOverLayImgsNumber.get(i + 1)) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    @OnClick({R.id.iv_back_picture_preview_activity, R.id.tv_tell_picture_preview_activity, R.id.tv_save_picture_preview_activity})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_back_picture_preview_activity) {
            finish();
        } else if (i == R.id.tv_save_picture_preview_activity) {
            String imgUrl = images.get(currentPosition);
            // When PictureMimeType.isJPG accepts the detected type it is stored as image/jpeg;
            // otherwise the detected value is kept. The save path uses it for the file suffix and
            // the MediaStore row.
            final String suffix = PictureMimeType.getImageMimeType(imgUrl);
            mMimeType = PictureMimeType.isJPG(suffix) ? "image/jpeg" : suffix;
            PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() {
                    // Network and file I/O run here, off the main thread; the returned path, or
                    // null on failure, is handed to onSuccessful.
                    return showLoadingImage(images.get(currentPosition));
                }

                @Override
                public void onSuccess(String url) {
                    onSuccessful(url);
                }
            });
        } else if (i == R.id.tv_tell_picture_preview_activity) {
            PhoneUtils.dial(phoneNumber1);
        }
    }


    /**
     * 下载图片并保存到相册，返回保存后的路径
     */
    public String showLoadingImage(String url) {
        // Returns the saved file's path, or null when no destination Uri could be made, the copy
        // reports failure, or any step throws.
        InputStream inputStream = null;
        OutputStream outputStream = null;
        BufferedSource source = null;
        Uri loadingImageUri = null;
        try {
            // On Android Q and later the image is written through a MediaStore row; earlier
            // versions write a file directly.
            if (SdkVersionUtils.checkedAndroid_Q()) {
                loadingImageUri = createOutImageUri();
            } else {
                String suffix = PictureMimeType.getLastImgSuffix(mMimeType);
                String state = Environment.getExternalStorageState();
                // Uses the public DCIM/Camera folder when external storage is mounted, otherwise
                // the app's own Pictures directory with no subfolder.
                File rootDir = state.equals(Environment.MEDIA_MOUNTED) ?
                        Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DCIM) : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (rootDir != null) {
                    if (!rootDir.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        rootDir.mkdirs();
                    }
                    File folderDir = new File(!state.equals(Environment.MEDIA_MOUNTED)
                            ? rootDir.getAbsolutePath() : rootDir.getAbsolutePath() + File.separator + "Camera" + File.separator);
                    if (!folderDir.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        folderDir.mkdirs();
                    }
                    String newFileName = DateUtils.getCreateFileName("IMG_") + suffix;
                    loadingImageUri = Uri.fromFile(new File(folderDir, newFileName));
                }
            }
            if (loadingImageUri == null) {
                return null;
            }
            // A null stream from the resolver becomes an exception, so the catch block handles it
            // like any other failure.
            outputStream = Objects.requireNonNull(getContentResolver().openOutputStream(loadingImageUri));
            inputStream = new URL(url).openStream();
            source = Okio.buffer(Okio.source(inputStream));
            if (PictureFileUtils.bufferCopy(source, outputStream)) {
                return PictureFileUtils.getPath(this, loadingImageUri);
            }

        } catch (Exception e) {
            // On Q the MediaStore row already exists, so it is deleted to avoid leaving an empty
            // gallery entry; pre-Q files are not removed here.
            if (loadingImageUri != null && SdkVersionUtils.checkedAndroid_Q()) {
                getContentResolver().delete(loadingImageUri, null, null);
            }
        } finally {
            // Closing in finally releases the streams on success, early return and failure alike;
            // any never opened are still null here.
            PictureFileUtils.close(inputStream);
            PictureFileUtils.close(outputStream);
            PictureFileUtils.close(source);
        }
        return null;
    }

    /**
     * 保存结果处理
     *
     * @param url url
     */
    private void onSuccessful(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                // Before Q the file was written outside MediaStore, so it is inserted into the
                // media store and scanned to make it appear in the gallery; on Q the insert in
                // createOutImageUri already registered it.
                if (!SdkVersionUtils.checkedAndroid_Q()) {
                    File file = new File(url);
                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    new PictureMediaScannerConnection(this, file.getAbsolutePath(), new PictureMediaScannerConnection.ScanListener() {
                        @Override
                        public void onScanFinish() {
                        }
                    });
                }
                ToastUtils.s(this, getString(R.string.picture_save_success) + "\n" + url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.s(this, getString(R.string.picture_save_error));
        }
    }

    /**
     * create Uri
     *
     * @return 相册中新建图片的Uri
     */
    private Uri createOutImageUri() {
        ContentValues contentValues = new ContentValues();
        // The display name has no extension; MIME_TYPE describes the content. relative_path puts
        // the row under DCIM/Camera, matching the pre-Q folder when storage is mounted.
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, DateUtils.getCreateFileName("IMG_"));
        contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, ValueOf.toString(System.currentTimeMillis()));
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, mMimeType);
        contentValues.put("relative_path", "DCIM/Camera");
        // insert may return null, in which case showLoadingImage returns null without downloading.
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }


    /**
     * Serves one zoomable PhotoView per image URL, creating it when the pager asks for a page and
     * removing it when the pager drops that page.
     */
    class SamplePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            String imgUrl = images.get(position);
            GlideLoadPictureUtils.loadPicture(PicturePreviewActivity.this, imgUrl, photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The view itself is the page key, which is why isViewFromObject compares by identity.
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
}
