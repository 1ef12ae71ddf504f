/*
 * A screen for writing a merchant text post (an intro or an "about us" entry) with a title, a
 * body, and either up to nine images or one video. It publishes a new post or edits an existing
 * one through MerchantPublishPresenter. The publish path goes from onViewClicked through
 * judgeDataFormat to clickAndRelease or editAndRelease. Images are filtered on an IO thread by
 * compressImage and handed to the presenter through uiHandler messages 1 or 2. A video instead
 * requests upload credentials, uploads through the Alibaba VOD client in uploadAliCloud, and posts
 * the video id. Gallery picks ask for storage permission through Permissions4M, whose proxy calls
 * granted(). Camera shots use ActivityCompat with code 100, handled in onRequestPermissionsResult.
 * Post-submission state such as title, content, the media paths and the loading dialog lives in
 * fields shared across these steps.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.publish;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.joker.api.Permissions4M;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import zxlt.com.zxlt.mvp.uitls.pictureselector.LocalMediaUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.EventEdit;
import zxlt.com.zxlt.mvp.event.EventShowMessage;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.bean.MerchantPublishBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.releases.FullyGridLayoutManager;
import zxlt.com.zxlt.mvp.ui.activity.releases.GridImageAdapter;
import zxlt.com.zxlt.mvp.ui.activity.releases.camera.CameraActivity;
import zxlt.com.zxlt.mvp.ui.activity.releases.camera.VoucherBean;
import zxlt.com.zxlt.mvp.ui.activity.releases.helper.OnStartDragListener;
import zxlt.com.zxlt.mvp.ui.activity.releases.helper.SimpleItemTouchHelperCallback;
import zxlt.com.zxlt.mvp.ui.emoji.EmotionMainFragment;
import zxlt.com.zxlt.mvp.uitls.ImageUtilsNew003;
import zxlt.com.zxlt.mvp.uitls.ImageWatermarkUtil;
import zxlt.com.zxlt.mvp.uitls.LoadingDialog.LoadingDialog;
import zxlt.com.zxlt.mvp.uitls.PhoneUtils;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.dialog.AlertDialog;

/**
 * Acts as its own presenter view, as the listener for the grid adapter's add, item and delete
 * clicks, and as the drag starter for the item touch helper.
 */
public class MerchantPublishActivity extends BaseMvpActivity<MerchantPublishPresenter> implements MerchantPublishContract
        .MerchantPublishView, GridImageAdapter.OnAddViewClickListener, GridImageAdapter.OnItemClickListener, GridImageAdapter
        .OnDeleteViewClickListener, OnStartDragListener {

    /**
     * Message code and list selector shared with clickAndRelease (takePhoto = 1), compressImage
     * and uiHandler. Any other value sends results to editImageList instead.
     */
    private static final int RELEASE_IMAGE = 1;
    /**
     * The proxy switches on the literal 10, so the two values must change together.
     */
    public static final int LOCATION_CODE = 10;
    /**
     * Likewise matched by the literal 20 in the permissions proxy.
     */
    public static final int LOCATION_CODE_VIDEO = 20;

    @BindView(R.id.et_title_merchant_publish_activity)
    EditText mEtTitle;
    @BindView(R.id.et_content_merchant_publish_activity)
    EditText mEtContent;
    @BindView(R.id.recycleView_merchant_publish_activity)
    RecyclerView mRecycleView;
    @BindView(R.id.iv_release_image_drag_tips)
    ImageView mIvReleaseImageDragTips;
    @BindView(R.id.tv_title_merchant_publish_activity)
    TextView mTvTitle;

    @BindView(R.id.iv_release_face_new)
    ImageView iv_release_face_new;
    @BindView(R.id.iv_release_image_new)
    ImageView iv_release_image_new;
    @BindView(R.id.iv_release_camera_new)
    ImageView iv_release_camera_new;
    @BindView(R.id.iv_release_video_new)
    ImageView iv_release_video_new;
    @BindView(R.id.fl_release_emoJi_new)
    FrameLayout fl_release_emoJi_new;
    @BindView(R.id.tv_release_over_new)
    TextView tv_release_over_new;
    @BindView(R.id.rl_release_image_video_new)
    RelativeLayout rl_release_image_video_new;


    private AlertDialog openDialog;
    private Button btnReport;
    /**
     * Stays true until the emoji keyboard is opened. The focus listeners in initEditTextFocus act
     * only while it is true, and tapping either field sets it back to true.
     */
    private boolean firstFace = true;
    private GridImageAdapter selectListAdapter;
    /**
     * Backs the image grid adapter. onActivityResult replaces the reference with the picker
     * result, so the adapter must be given it again with setList.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Passed to CameraActivity. It starts at "3", becomes "1" once the list holds images, and
     * returns to "3" when the list is emptied in OnDeleteViewClick.
     */
    private String shotType = "3";
    private String image = "image";
    private String video = "video";
    private ItemTouchHelper mItemTouchHelper;
    private String fid = "";
    private String title;
    private String content;
    /**
     * Sent first to every presenter post call. getArgs overwrites it with "summary" when isIntro
     * is set and "introduction" otherwise.
     */
    private String type = "summary";
    private boolean isModify;
    private String tid;
    private String uid = UidUtils.getUid();
    /**
     * Set only in clickAndRelease's video branch. When non-empty, bindPublishData reads a frame
     * from this local file for the detail screen.
     */
    private String videoPlayPath = "";
    private String path;
    private EmotionMainFragment emotionMainFragment;
    private String format;
    private long length;
    private LocalMedia localMedia;
    private List<String> originalImagePath = new ArrayList<>();
    /**
     * Filled from the edit data's CoverURL. The value "change" marks that the video was replaced
     * or cleared, which makes editAndRelease upload a new file instead of reusing videoIdNew.
     */
    private String coverURL = "";
    private String videoIdNew;
    /**
     * Stays empty until onUploadSucceed stores the voucher's video id. setReleaseVideo and the
     * media-less edit post read it.
     */
    private String videoId = "";
    /**
     * Byte size of the video chosen for upload, or 0 when the path is not an existing file.
     * bindVideoAuth passes it on.
     */
    private long finalLength;
    private boolean isIntro;
    private LoadingDialog loadingDialog;
    private String filename;
    /**
     * Set by judgeListContentType to "", the image marker or the video marker, based on the first
     * selected item.
     */
    private String addType;
    /**
     * Remote image list used in posts. It is empty unless setReleaseContent or
     * setEditReleaseContent has replaced it.
     */
    private List<String> publishImageLists = new ArrayList<>();
    /**
     * Shorter side in pixels of the image being watermarked. It selects the watermark size tier.
     */
    private int watermarkRange;

    /**
     * Runs on the main thread. Message 1 uploads releaseImageList (new post) and message 2 uploads
     * editImageList (edit), with the what value taken from compressImage's msg argument. Messages
     * 1 to 4 are removed before the screen finishes so that no upload starts after it closes.
     */
    private Handler uiHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mPresenter.startUpImgs(releaseImageList);
                    break;
                case 2:
                    mPresenter.startUpImgsNew(editImageList);
                    break;
            }
        }
    };
    //待上传的图片地址
    private List<String> releaseImageList = new ArrayList<>();
    /**
     * Filled by compressImage when msg is not RELEASE_IMAGE, then uploaded via message 2.
     */
    private List<String> editImageList = new ArrayList<>();

    @Override
    protected MerchantPublishPresenter createPresenter() {
        return new MerchantPublishPresenter(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initEmotionView();
        initEditTextFocus();
        initImageList();
        getArgs();
    }

    private void getArgs() {
        Intent intent = getIntent();
        // Precondition: when isModify is true the caller must supply mEditData, since its getters
        // are called without a null check.
        DetailBean mEditData = (DetailBean) intent.getSerializableExtra("mEditData");
        tid = intent.getStringExtra("tid");
        isModify = intent.getBooleanExtra("isModify", false);
        isIntro = intent.getBooleanExtra("isIntro", false);
        // The intro variant locks the title to a fixed value. The other variant leaves the title
        // editable and changes only the header text.
        if (isIntro) {
            type = "summary";
            mEtTitle.setEnabled(false);
            mEtTitle.setText("简介");
            mTvTitle.setText("简介");
        }else {
            type = "introduction";
            mEtTitle.setEnabled(true);
            mTvTitle.setText("关于我们");
        }
        if (isModify) {
            mEtTitle.setText(mEditData.getSubject());
            mEtContent.setText(mEditData.getMessage());
            selectList.clear();
            //拿到了正文的内容封进去
            if ("0".equals(mEditData.getAttachtype())) {
                Log.w("hxw", "图片编辑进来了");
                for (String url : mEditData.getImg()) {
                    //取出拓展名
                    String extension = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase();
                    LocalMedia localMedia = LocalMediaUtils.create(url, 0, 0, image + "/" + extension);
                    selectList.add(localMedia);
                }
            }
            // Attachment type "2" means a video. The attachment object is serialised with Gson and
            // re-read with JSONObject, so its fields can be read by key.
            if ("2".equals(mEditData.getAttachtype())) {
                Log.w("hxw", "视频编辑进来了");
                Gson g = new Gson();
                String json = g.toJson(mEditData.getAttachvideo());
                String path = "";
                String width = "";
                String height = "";
                videoIdNew = "";
                coverURL = "";
                // Keys are read in order. If one is missing the JSONException stops the reads, and
                // the fields after it keep "". For example, a missing "Width" leaves videoIdNew
                // empty while coverURL and path are already set.
                try {
                    JSONObject obj = new JSONObject(json);
                    //封面
                    coverURL = obj.getString("CoverURL");
                    path = obj.getString("PlayAuth");
                    width = obj.getString("Width");
                    height = obj.getString("Height");
                    //视频ID
                    videoIdNew = obj.getString("VideoId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The player is prepared synchronously only to read the duration in milliseconds
                // for the LocalMedia, and is released right after.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                long duration = mediaPlayer.getDuration();
                mediaPlayer.release();
                //取出拓展名
                String extension = MimeTypeMap.getFileExtensionFromUrl(path).toLowerCase();
                // Uses the local path read from the "PlayAuth" key, not the path field, with a
                // "video/" MIME built from its extension.
                LocalMedia localMedia = LocalMediaUtils.create(path, duration, 0, video + "/" + extension);
                selectList.add(localMedia);
            }
            // Hands the refilled list to the adapter so the grid shows the existing media when
            // editing starts.
            selectListAdapter.setList(selectList);
            selectListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示键盘
     */
    private void initEmotionView() {
        // Requests the soft keyboard for the content field. Nothing happens when the input method
        // service is unavailable.
        InputMethodManager manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(this.mEtContent, 0);
        }
    }

    private void initEditTextFocus() {
        // Focusing the title hides the image/video toolbar, and focusing the content shows it
        // again and resets the face icon. Both reactions happen only while firstFace is true, so
        // they stay silent while the emoji keyboard is open.
        mEtTitle.setOnFocusChangeListener((view, b) -> {
            if (firstFace && b) {
                rl_release_image_video_new.setVisibility(View.GONE);
                mEtTitle.setCursorVisible(true);
            }
        });
        mEtContent.setOnFocusChangeListener((view, b) -> {
            if (firstFace && b) {
                rl_release_image_video_new.setVisibility(View.VISIBLE);
                iv_release_face_new.setImageResource(R.drawable.btn_face);
                mEtContent.setCursorVisible(true);
            }
        });
    }

    /**
     * 控制EditText获取焦点与否
     */
    private void editTextWhetherFocus(String titleNum, String contentNum) {
        if ("show".equals(titleNum)) {
            mEtTitle.requestFocus();
            mEtTitle.setCursorVisible(true);
            iv_release_face_new.setImageResource(R.drawable.btn_face);
        }
        if ("hide".equals(titleNum)) {
            mEtTitle.clearFocus();
            mEtTitle.setCursorVisible(false);
        }
        if ("show".equals(contentNum)) {
            mEtContent.requestFocus();
            mEtContent.setCursorVisible(true);
            iv_release_face_new.setImageResource(R.drawable.btn_face);
        }
        if ("hide".equals(contentNum)) {
            mEtContent.clearFocus();
            mEtContent.setCursorVisible(false);
        }

    }

    /**
     * 绑定新版键盘事件
     */
    private void initEmotionMainFragment() {
        //构建绑定参数
        Bundle bundle = new Bundle();
        // These two flags are read by EmotionMainFragment, which is not shown here.
        bundle.putBoolean("bind_to_edittext", true);
        bundle.putBoolean("hide bar's editText and btn", true);

        // A new fragment is created on each face tap and replaces whatever is in the emoji
        // container. It is bound to both edit texts, the face icon and the finish button.
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        emotionMainFragment.bindToContentView(mEtContent, iv_release_face_new, mEtTitle, tv_release_over_new, "release");

        //替换， addToBackStack fragment 的状态可以恢复。
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_release_emoJi_new, emotionMainFragment);
        // Adding the transaction to the back stack lets a back press pop the emoji panel.
        transaction.addToBackStack(null);
        transaction.commit();

    }

    private void initImageList() {
        // A three-column grid. The adapter caps the list at nine items, which matches the
        // nine-image checks elsewhere.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        selectListAdapter = new GridImageAdapter(this);
        selectListAdapter.setOnAddViewClickListener(this);
        selectListAdapter.setOnItemClickListener(this);
        selectListAdapter.setOnDeleteViewClickListener(this);
        selectListAdapter.setList(selectList);
        selectListAdapter.setSelectMax(9);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setAdapter(selectListAdapter);
        // Drag-to-reorder goes through SimpleItemTouchHelperCallback on the same adapter.
        // onStartDrag forwards adapter drag requests to this helper.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(selectListAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecycleView);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void OnAddViewClick() {
        // Stops early when a video is already present or nine items are selected.
        // judgeListContentType shows the toast in those cases.
        if (judgeListContentType()) {
            return;
        }
        //先去掉焦点
        editTextWhetherFocus("hide", "hide");
        // The bottom dialog is built once and reused. The image-only adjustment inside runs only
        // when it is first built; later calls rely on judgeListContentType to hide btnReport.
        if (openDialog == null) {
            openDialog = new AlertDialog.Builder(this)
                    .setContentView(R.layout.layout_dialog_release_video_photo)
                    .formBottom(true)
                    .fullWidth()
                    .show();
            Button btn_no_interest = openDialog.getView(R.id.btn_no_interest);
            Button btn_shield = openDialog.getView(R.id.btn_shield);
            btnReport = openDialog.getView(R.id.btn_report);
            Button btn_cancel = openDialog.getView(R.id.btn_cancel);
            //照片就删掉视频录制的按钮
            if (image.equals(addType)) {
                shotType = "1";
                btnReport.setVisibility(View.GONE);
            }
            // btn_no_interest opens the camera flow, btn_shield picks gallery photos, and
            // btnReport picks a gallery video. Each button closes the dialog after starting its
            // flow.
            btn_no_interest.setOnClickListener(v -> {
                Log.w("hxw", "拍摄");
                //点击拍摄视频
                getShotPermissions();
                openDialog.dismiss();
            });
            btn_shield.setOnClickListener(v -> {
                Log.w("hxw", "手机照片");
                getPhotoPermissions();
                openDialog.dismiss();
            });
            btnReport.setOnClickListener(v -> {
                Log.w("hxw", "手机视频");
                getVideoPermissions();
                openDialog.dismiss();
            });
            btn_cancel.setOnClickListener(v -> {
                Log.w("hxw", "取消");
                openDialog.dismiss();
            });
        } else {
            openDialog.show();
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // Previews the tapped item according to its MIME type: the external video player, a
        // swipeable image preview over the whole list, or the audio player.
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            switch (mimeType) {
                case PictureConfig.TYPE_VIDEO:
                    PictureSelector.create(this).externalPictureVideo(media.getPath());
                    break;
                case PictureConfig.TYPE_IMAGE:
                    //Pictures preview callback
                    PictureSelector.create(this)
                            .themeStyle(R.style.picture_WeChat_style)//theme,weChat
                            .openExternalPreview(position, selectList);
                    break;
                case PictureConfig.TYPE_AUDIO:
                    PictureSelector.create(this).externalPictureAudio(media.getPath());
                    break;
            }
        }
    }

    @Override
    public void OnDeleteViewClick() {
        // Acts only once the list is empty. It restores the default shot type and the video
        // button. If a cover URL was set, it marks it "change" so an edit will not reuse the
        // previous video id.
        if (selectList.size() == 0) {
            shotType = "3";
            if (btnReport != null) {
                btnReport.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(coverURL)) {
                coverURL = "change";
            }
        }
    }

    /**
     * 相机与相册图片的判断
     */
    private boolean judgeListContentType() {
        addType = "";
        if (selectList.size() > 0) {
            String format = MimeTypeMap.getFileExtensionFromUrl(selectList.get(0).getPath()).toLowerCase();
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(format);
            if (!TextUtils.isEmpty(type)) {
                if (type.contains("image")) {
                    addType = image;
                }
            }
            if (!TextUtils.isEmpty(type)) {
                if (type.contains("video")) {
                    addType = video;
                }
            }
        }
        //照片就删掉视频录制的按钮
        if (image.equals(addType)) {
            shotType = "1";
            if (btnReport != null) {
                btnReport.setVisibility(View.GONE);
            }
        }
        //视频只能有一个
        if (video.equals(addType)) {
            ToastUtilNew.showTextToast(this, "视频只能发一个");
            return true;
        }
        if (selectList.size() == 9) {
            ToastUtilNew.showTextToast(this, "照片最多选择9张");
            return true;
        }
        return false;
    }

    /**
     * Used both as the runtime permission code and as the CameraActivity request code.
     * onActivityResult branches on resultCode, not on this value.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码

    /**
     * 申请拍摄权限
     */
    private void getShotPermissions() {
        // Below API 23 permissions are granted at install, so the camera opens directly.
        // Otherwise, if any one of the three is missing, all three are requested together, and
        // onRequestPermissionsResult opens the camera.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //如果 没有获取权限，那么可以使用ActivityCompat.requestPermissions方法申请权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            } else {
                Intent intent = new Intent(MerchantPublishActivity.this, CameraActivity.class);
                intent.putExtra("shotType", shotType);
                startActivityForResult(intent, 100);
            }
        } else {
            Intent intent = new Intent(MerchantPublishActivity.this, CameraActivity.class);
            intent.putExtra("shotType", shotType);
            startActivityForResult(intent, 100);
        }
    }

    /**
     * 相册图片的存储权限
     */
    private void getPhotoPermissions() {
        // On grant, the Permissions4M proxy calls granted(LOCATION_CODE), which opens the image
        // gallery.
        Permissions4M.get(this)
                .requestForce(true)
                .requestPageType(1)
                .requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCodes(LOCATION_CODE)
                .request();
    }

    /**
     * 相册视频的存储权限
     */
    private void getVideoPermissions() {
        // The same flow with LOCATION_CODE_VIDEO, which leads to the video gallery in granted().
        Permissions4M.get(this)
                .requestForce(true)
                .requestPageType(0)
                .requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCodes(LOCATION_CODE_VIDEO)
                .request();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to Permissions4M first is what delivers codes 10 and 20 to the proxy and then
        // to granted().
        Permissions4M.onRequestPermissionsResult(MerchantPublishActivity.this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //拍摄权限的回调
        if (requestCode == GET_PERMISSION_REQUEST) {
            if (grantResults.length >= 1) {
                // Indices follow the order of the request array in getShotPermissions: 0 is
                // storage, 1 is audio recording, 2 is camera.
                int writeResult = grantResults[0];
                //读写内存权限
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;
                //录音权限
                int recordPermissionResult = grantResults[1];
                boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
                //相机权限
                int cameraPermissionResult = grantResults[2];
                boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;


                // All three must be granted. If any one is refused, the user is told to enable it
                // in settings and the camera is not opened.
                if (!writeGranted || !recordPermissionGranted || !cameraPermissionGranted) {
                    ToastUtilNew.showTextToast(MerchantPublishActivity.this, "请到设置-权限管理中开启");
                } else {
                    Intent intent = new Intent(MerchantPublishActivity.this, CameraActivity.class);
                    intent.putExtra("shotType", shotType);
                    startActivityForResult(intent, 100);
                }
            }
        }
    }

    /**
     * Called by the permissions proxy. Code 10 opens a multi-select image gallery of 1 to 9 items,
     * preselected with the current list. Code 20 opens a single-select, compressed video gallery
     * limited to 3 to 600 seconds. Both return through PictureConfig.CHOOSE_REQUEST.
     */
    public void granted(int requestCode) {
        switch (requestCode) {
            case LOCATION_CODE:
                //图片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_WeChat_style)
                        .maxSelectNum(9)
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)
                        // 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)
                        // 多选 or 单选
                        .previewImage(true)
                        // 是否可预览图片
                        .isCamera(true)
                        // 是否显示拍照按钮
                        .isZoomAnim(true)
                        // 图片列表点击 缩放效果 默认true
                        .compress(false)
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .isGif(true)// 是否显示gif图片
                        .selectionMedia(selectList)// 是否传入已选图片
                        .previewEggs(true)// 预览图片 是否增加图片动画效果
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case LOCATION_CODE_VIDEO:
                //视频
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(R.style.picture_WeChat_style)
                        .imageSpanCount(4)
                        // 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)
                        // 多选 or 单选
                        .previewVideo(true)
                        // 是否可预览视频
                        .isCamera(false)
                        // 是否显示拍照按钮
                        .isZoomAnim(true)
                        // 图片列表点击 缩放效果 默认true
                        .compress(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .videoMaxSecond(600)
                        .videoMinSecond(3)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相机页返回权限不足
        if (resultCode == CameraActivity.RESULT_NO_PERMISSION) {
            ToastUtilNew.showTextToast(MerchantPublishActivity.this, "请检查相机权限~");
        }
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频选择结果回调
                    List<LocalMedia> previousList = selectList;
                    // The picker result replaces the whole list. The previous reference is kept so
                    // that a rejected video can restore it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    String format = MimeTypeMap.getFileExtensionFromUrl(selectList.get(0).getPath()).toLowerCase();
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(format);
                    if (!TextUtils.isEmpty(type)) {
                        if (type.contains(video)) {
                            Log.w("hxw", "手机照片和手机视频的返回宽===》" + selectList.get(0).getWidth());
                            Log.w("hxw", "手机照片和手机视频的返回高===》" + selectList.get(0).getHeight());
                            // Durations are in milliseconds. A 15,500 ms clip passes, while 16,001
                            // ms is rejected and the earlier list comes back unchanged.
                            if (selectList.get(0).getDuration() > 16000) {
                                ToastUtilNew.showTextToast(MerchantPublishActivity.this, "视频不能大于15秒");
                                selectList = previousList;
                                return;
                            }
                            // A newly chosen video marks the cover as changed, so an edit uploads
                            // the new file.
                            coverURL = "change";
                        }
                    }

                    selectListAdapter.setList(selectList);
                    selectListAdapter.notifyDataSetChanged();
                    break;
            }
        }
        // The camera returns a file path. It is appended to the current list with a MIME built
        // from the "image/" prefix and the path's extension.
        if (resultCode == CameraActivity.RESULT_SHOT) {
            //照片视频录制回来后
            String path = data.getStringExtra("path");
            String format = MimeTypeMap.getFileExtensionFromUrl(path).toLowerCase();
            LocalMedia localMedia = LocalMediaUtils.create(path, 0, 0, image + "/" + format);
            selectList.add(localMedia);
            selectListAdapter.setList(selectList);
            selectListAdapter.notifyDataSetChanged();
        }
        // A one-time flag with default 99. Only the stored value 0 triggers the message once two
        // or more items exist, and it is then set to 1 so it never fires again.
        int releaseImageDrag = SharedPrefsUtil.getIntegerPreference(this, "releaseImageDrag", 99);
        if (releaseImageDrag == 0) {
            if (selectList.size() >= 2) {
                Message message = new Message();
                message.what = 3;
                uiHandler.sendMessage(message);
                SharedPrefsUtil.setIntegerPreference(this, "releaseImageDrag", 1);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void bindPublishData(MerchantPublishBean.DataBean data) {
        String tid = data.getTid();
        if (isModify) {
            EventBus.getDefault().post(new EventEdit());
        }
        //如果是视频 跳入详情我用一个本地的地址
        if (!TextUtils.isEmpty(videoPlayPath)) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(videoPlayPath);
            Bitmap frameAtTime = media.getFrameAtTime();
            String imgPath = ImageUtilsNew003.getIntance().saveBitmap(this, frameAtTime);
            MerchantDetailActivity.start(this, tid, uid, fid, imgPath, isIntro);
        } else {
            MerchantDetailActivity.start(this, tid, uid, fid, "", isIntro);
        }
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        // Pending upload messages are dropped so that nothing reaches the presenter after
        // finish().
        if (uiHandler != null) {
            uiHandler.removeMessages(1);
            uiHandler.removeMessages(2);
            uiHandler.removeMessages(3);
            uiHandler.removeMessages(4);
        }
        // The shared grid location index is reset to 0 before leaving.
        LocationBean.myGridLocationID = 0;
        finish();
    }

    @Override
    public void setReleaseContent(List<String> releaseImageList) {
        publishImageLists = releaseImageList;
        mPresenter.postMerchantPublish(type, title, content, publishImageLists, "");
    }

    @Override
    public void setReleaseVideo(List<String> list) {
        if (isModify) {
            mPresenter.postEditMerchantPublish(type, title, content, publishImageLists, videoId, tid);
        } else {
            mPresenter.postMerchantPublish(type, title, content, publishImageLists, videoId);
        }

    }

    @Override
    public void setEditReleaseContent(List<String> editImageList) {
        publishImageLists = editImageList;
        mPresenter.postEditMerchantPublish(type, title, content, publishImageLists, "", tid);
    }

    private void backDialog() {
        // Confirms discarding the draft. The left button clears pending upload messages and
        // finishes, and the right button does nothing here.
        JavaBean javaBean = new JavaBean("放弃发布", "已经编辑内容不会保留", "确定", "取消");
        CustomDialog customDialog = new CustomDialog(this, javaBean);
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String photoPath) {
                if (uiHandler != null) {
                    uiHandler.removeMessages(1);
                    uiHandler.removeMessages(2);
                    uiHandler.removeMessages(3);
                    uiHandler.removeMessages(4);
                }
                finish();
            }

            @Override
            public void onRightClick(String message) {

            }
        });
        customDialog.show();
    }

    @Override
    public void onBackPressed() {
        // When the emotion fragment exists and does not intercept the press, the default handling
        // runs first and pops its back-stack entry. The discard dialog is then shown on every back
        // press.
        if (emotionMainFragment != null) {
            if (!emotionMainFragment.isInterceptBackPress()) {
                super.onBackPressed();
            }
        }
        backDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessage(EventShowMessage eventShowMessage) {
        ToastUtils.showShort(eventShowMessage.getMessage());
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    @Override
    public void bindVideoAuth(VoucherBean voucherBean) {
        uploadAliCloud(localMedia, voucherBean, path, finalLength, format);
    }

    private void uploadAliCloud(LocalMedia localMedia, VoucherBean voucherBean, String videoPatch, long length, String format) {
        // A new upload client is created for each call, and the single file is queued before init
        // and start.
        VODUploadClientImpl vodUploadClient = new VODUploadClientImpl(MerchantPublishActivity.this);
        vodUploadClient.addFile(videoPatch, new VodInfo());
        vodUploadClient.init(new VODUploadCallback() {
            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                super.onUploadStarted(uploadFileInfo);
                // The upload auth and address from the voucher are attached to the file when its
                // upload starts.
                vodUploadClient.setUploadAuthAndAddress(uploadFileInfo, voucherBean.getUploadAuth(), voucherBean.getUploadAddress());
            }

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                super.onUploadSucceed(info);
                // After success the presenter is told the video parameters, and the voucher's id
                // is stored in videoId for setReleaseVideo.
                videoId = "";
                //通知后台更新视频参数
                mPresenter.updateVideoParams(localMedia, voucherBean, length, format, videoPatch);
                videoId = voucherBean.getVideoId();
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                super.onUploadFailed(info, code, message);
                // A failed upload shows a toast and closes the loading dialog, so the user can try
                // publishing again.
                com.blankj.utilcode.util.ToastUtils.showShort("视频上传失败，请检查网络或稍后重试...");
                if (null != loadingDialog) {
                    loadingDialog.close();
                }
            }
        });
        vodUploadClient.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != loadingDialog) {
            loadingDialog.close();
        }
        // Removes queued upload messages so that a destroyed screen does not trigger presenter
        // uploads.
        if (uiHandler != null) {
            uiHandler.removeMessages(1);
            uiHandler.removeMessages(2);
            uiHandler.removeMessages(3);
            uiHandler.removeMessages(4);
        }
    }

    //点击事件处理
    @OnClick({R.id.tv_cancel_merchant_publish_activity, R.id.bt_publish_merchant_publish_activity, R.id.et_title_merchant_publish_activity
            , R.id.et_content_merchant_publish_activity, R.id.iv_release_image_new, R.id.iv_release_camera_new, R.id.iv_release_video_new,
            R.id.iv_release_face_new, R.id.tv_release_over_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_merchant_publish_activity:
                KeyboardUtils.hideSoftInput(MerchantPublishActivity.this);//顺利取消键盘
                backDialog();
                break;
            case R.id.bt_publish_merchant_publish_activity:
                //点击发布--添加无法取消的加载框
                KeyboardUtils.hideSoftInput(MerchantPublishActivity.this);//顺利取消键盘
                // judgeDataFormat also fills the title and content fields used by the later
                // publish steps.
                if (judgeDataFormat()) {
                    return;
                }
                // The limit counts Java chars (UTF-16 units) of the untrimmed content.
                if (content.length() > 5000) {
                    ToastUtils.showShort("请发布5000字以下内容");
                    return;
                }
                // Each publish creates a new loading dialog. Failure paths close it through
                // showMessage, onShowMessage, the upload or image failure callbacks, or an
                // unsupported first file.
                loadingDialog = new LoadingDialog(MerchantPublishActivity.this, "文章发布中,请稍后...");
                loadingDialog.show();
                if (isModify) {
                    editAndRelease();
                } else {
                    clickAndRelease();
                }
                break;
            //标题EditText
            case R.id.et_title_merchant_publish_activity:
                editTextWhetherFocus("show", "");
                // Tapping a field re-enables the focus listeners after the emoji panel was used.
                firstFace = true;
                break;
            //内容EditText
            case R.id.et_content_merchant_publish_activity:
                editTextWhetherFocus("", "show");
                firstFace = true;
                break;
            //表情键盘取消按钮
            case R.id.tv_release_over_new:
                editTextWhetherFocus("hide", "hide");
                SoftKeyboardUtil.hideSoftKeyboard(this);
                break;
            //照片添加
            case R.id.iv_release_image_new:
                KeyboardUtils.hideSoftInput(MerchantPublishActivity.this);//顺利取消键盘
                if (judgeListContentType()) {
                    return;
                }
                getPhotoPermissions();
                break;
            //拍摄
            case R.id.iv_release_camera_new:
                KeyboardUtils.hideSoftInput(MerchantPublishActivity.this);//顺利取消键盘
                if (judgeListContentType()) {
                    return;
                }
                //照片就删掉视频录制的按钮
                if (image.equals(addType)) {
                    shotType = "1";
                }
                getShotPermissions();
                break;
            //视频添加
            case R.id.iv_release_video_new:
                KeyboardUtils.hideSoftInput(MerchantPublishActivity.this);//顺利取消键盘
                if (judgeListContentType()) {
                    return;
                }
                // A video cannot be added alongside selected images.
                if (image.equals(addType)) {
                    ToastUtilNew.showTextToast(this, "照片和视频不能同时发布");
                    return;
                }
                getVideoPermissions();
                break;
            //表情键盘
            case R.id.iv_release_face_new:
                //去掉软键盘的显示
                KeyboardUtils.hideSoftInput(MerchantPublishActivity.this);
                editTextWhetherFocus("hide", "hide");
                iv_release_face_new.setImageResource(R.drawable.btn_keyboard);
                initEmotionMainFragment();
                //emoji键盘显示后第一次失去焦点的处理
                firstFace = false;
                break;
        }

    }

    /**
     * 判断数据是否合格
     */
    private boolean judgeDataFormat() {
        // Returns true to stop publishing. The title is trimmed and must not be empty. It is
        // rejected when PhoneUtils.changeCharset(title, "GBK") returns true. The content keeps its
        // spaces, but blank content is allowed only when media is selected.
        title = "";
        content = "";
        //是否符合格式

        title = mEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtilNew.showTextToast(this, "标题不能为空");
            return true;
        }
        if (PhoneUtils.changeCharset(title, "GBK")) {
            ToastUtilNew.showTextToast(this, "标题不能超过36个汉字");
            return true;
        }

        content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        if (TextUtils.isEmpty(content.trim()) && selectList.size() == 0) {
            ToastUtilNew.showTextToast(this, "帖子没有内容");
            return true;
        }
        return false;
    }

    /**
     * 点击发布
     */
    private void clickAndRelease() {


        //没有图片或视频时直接发布
        if (selectList.size() == 0) {
            // With no media, the post is sent at once using publishImageLists, which is still
            // empty for a new post.
            mPresenter.postMerchantPublish(type, title, content, publishImageLists, "");
        }
        if (selectList.size() > 0) {
            String format = MimeTypeMap.getFileExtensionFromUrl(selectList.get(0).getPath()).toLowerCase();
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(format);
            //扩展名识别不出时，取第一个点之后的后缀再识别一次
            if (type == null) {
                String lowerPath = selectList.get(0).getPath().toLowerCase();
                String suffix = lowerPath.substring(lowerPath.indexOf(".") + 1);
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
            }
            // When neither lookup yields a MIME type, the user is asked to remove the first file,
            // and the loading dialog is closed because no upload will follow.
            if (TextUtils.isEmpty(type)) {
                ToastUtilNew.showTextToast(MerchantPublishActivity.this, "不支持第一个文件的格式，请删除第一个文件");
                if (null != loadingDialog) {
                    loadingDialog.close();
                }
                return;
            }
            // Both path lists are cleared first so that a repeated publish does not resend old
            // images. takePhoto 1 leads to message 1 and releaseImageList.
            if (type.contains(image)) {
                //先清空上次的结果
                releaseImageList.clear();
                originalImagePath.clear();
                List<String> list = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    list.add(media.getPath());
                    originalImagePath.add(media.getPath());
                    Log.i("larkmoss----压缩前：", media.getPath());
                }
                //参数分别为原图路径、是否添加水印、处理完成后发送的消息类型
                boolean addWatermark = false;
                int takePhoto = 1;
                compressImage(originalImagePath, addWatermark, takePhoto);

            }
            if (type.contains(video)) {
                localMedia = selectList.get(0);
                Log.i("moss-------", "视频宽度: " + localMedia.getWidth());
                Log.i("moss-------", "视频高度: " + localMedia.getHeight());
                // The compressed copy from the video picker is preferred, and the original path is
                // used when no compressed copy exists.
                path = localMedia.getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = localMedia.getPath();
                }
                // Precondition: the file name must contain a dot, since the substrings use
                // lastIndexOf("."). For "clip.mp4", shortName is "clip", prefix is ".mp4" and
                // format is "mp4".
                String fileName = new File(path.trim()).getName();
                String shortName = fileName.substring(0, fileName.lastIndexOf("."));
                String prefix = fileName.substring(fileName.lastIndexOf("."));
                format = fileName.substring(fileName.lastIndexOf(".") + 1);

                //上传文件名取原名的哈希值
                String s = shortName.hashCode() + prefix;
                filename = s.substring(1);
                // A missing file leaves length at 0, which is still sent as "0" in the auth
                // request.
                length = 0;
                File file = new File(path);
                if (file.exists() && file.isFile()) {
                    length = file.length();
                } else {
                    Log.w("hxw", "文件不存在或不是文件");
                }
                //要传过去的文件 path
                finalLength = length;
                videoPlayPath = "";
                // Kept for bindPublishData, which extracts a preview frame from this local file.
                videoPlayPath = path;
                mPresenter.getVideoAuth(filename, "" + length);
            }
        }
    }

    /**
     * 编辑的发布
     */
    private void editAndRelease() {
        //没有图片或视频时直接发布
        if (selectList.size() == 0) {
            // With no media, the edit is posted with the current videoId, which is empty unless an
            // upload finished earlier.
            mPresenter.postEditMerchantPublish(type, title, content, publishImageLists, videoId, tid);
        }
        if (selectList.size() > 0) {
            String format = MimeTypeMap.getFileExtensionFromUrl(selectList.get(0).getPath()).toLowerCase();
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(format);
            //扩展名识别不出时，取第一个点之后的后缀再识别一次
            if (type == null) {
                String lowerPath = selectList.get(0).getPath().toLowerCase();
                String suffix = lowerPath.substring(lowerPath.indexOf(".") + 1);
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
                Log.i("moss--------", "clickAndRelease: moss---------\nformat:" + suffix + "\ntype:" + type);
            }
            if (TextUtils.isEmpty(type)) {
                ToastUtilNew.showTextToast(MerchantPublishActivity.this, "不支持第一个文件的格式，请删除第一个文件");
                if (null != loadingDialog) {
                    loadingDialog.close();
                }
                return;
            }
            // Same filtering as a new post, but takePhoto 2 sends the result to editImageList and
            // message 2.
            if (type.contains(image)) {
                //先清空上次的结果
                editImageList.clear();
                List<String> list = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    list.add(media.getPath());
                    originalImagePath.add(media.getPath());
                    Log.i("lark----压缩前：", media.getPath());
                }
                //参数分别为原图路径、是否添加水印、处理完成后发送的消息类型
                int takePhoto = 2;
                compressImage(list, false, takePhoto);
            }
            if (type.contains(video)) {
                // A new upload happens only when the video was replaced or cleared. Otherwise the
                // edit reuses videoIdNew from the loaded post. videoPlayPath is not set on this
                // path, so the detail screen gets an empty image path.
                if ("change".equals(coverURL)) {
                    localMedia = selectList.get(0);
                    path = localMedia.getCompressPath();
                    if (TextUtils.isEmpty(path)) {
                        path = localMedia.getPath();
                    }
                    String fileName = new File(path.trim()).getName();
                    String shortName = fileName.substring(0, fileName.lastIndexOf("."));
                    String prefix = fileName.substring(fileName.lastIndexOf("."));
                    format = fileName.substring(fileName.lastIndexOf(".") + 1);
                    //上传文件名取原名的哈希值
                    String s = shortName.hashCode() + prefix;
                    filename = s.substring(1);
                    length = 0;
                    File file = new File(path);
                    if (file.exists() && file.isFile()) {
                        length = file.length();
                    } else {
                        Log.w("hxw", "文件不存在或不是文件");
                    }
                    //要传过去的文件 path
                    finalLength = length;
                    mPresenter.getVideoAuth(filename, "" + length);
                } else {
                    mPresenter.postEditMerchantPublish(type, title, content, publishImageLists, videoIdNew, tid);
                }
            }
        }
    }


    /**
     * 整理待上传的图片（可选添加水印），完成后通知上传
     */
    private void compressImage(List<String> photos, boolean addWatermark, int msg) {
        // Both lists are cleared before the background task fills one of them. The handler message
        // sent in onSuccess is what uploads them.
        releaseImageList.clear();
        editImageList.clear();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Integer>() {
            @Override
            public Integer doInBackground() {
                for (String image : photos) {
                    // GIFs and remote http/https paths are kept unchanged. Local files are kept
                    // only when they exist and are longer than 2 bytes; any other local path is
                    // dropped without notice.
                    if (!image.toLowerCase().endsWith(".gif") && !image.startsWith("http://") && !image.startsWith("https://")) {
                        if (!StringUtils.isEmpty(image) && FileUtils.isFileExists(image)
                                && FileUtils.getFileLength(image) > 2) {
                            if (addWatermark) {
                                // msg equal to RELEASE_IMAGE fills releaseImageList, and any other
                                // value fills editImageList. With a watermark, the saved
                                // watermarked path is added instead of the source.
                                if (msg == RELEASE_IMAGE) {
                                    releaseImageList.add(getAddWatermarkImagePath(image));
                                } else {
                                    editImageList.add(getAddWatermarkImagePath(image));
                                }
                            } else {
                                if (msg == RELEASE_IMAGE) {
                                    releaseImageList.add(image);
                                } else {
                                    editImageList.add(image);
                                }

                            }
                        }
                    } else {
                        if (msg == RELEASE_IMAGE) {
                            releaseImageList.add(image);
                        } else {
                            editImageList.add(image);
                        }
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Integer result) {
                Log.i("larkmoss", "onSuccess: ");
                Message message = new Message();
                // The message code equals msg, so 1 uploads a new post's images and 2 uploads an
                // edit's images.
                message.what = msg;
                uiHandler.sendMessage(message);
            }

            @Override
            public void onFail(Throwable t) {
                // Failure closes the loading dialog on the UI thread so that publish can be
                // retried.
                runOnUiThread(() -> {
                    ToastUtils.showShort("图片处理失败，请重试");
                    if (null != loadingDialog) {
                        loadingDialog.close();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 添加水印图片
     *
     * @param image 图片地址
     * @return 水印图片保存地址
     */
    private String getAddWatermarkImagePath(String image) {
        // A bounds-only decode reads the size without allocating pixels. The shorter side then
        // picks the watermark tier.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//不加载bitmap到内存中
        BitmapFactory.decodeFile(image, options);
        options.inJustDecodeBounds = false;
        if (options.outWidth >= options.outHeight) {
            //横屏模式
            watermarkRange = options.outHeight;
        } else {
            //竖屏模式
            watermarkRange = options.outWidth;
        }

        Bitmap fileBitmap = BitmapFactory.decodeFile(image);
        Bitmap cornerMark;
        Bitmap tileMark;
        String newImagePath;
        // Tiers: 300 to 500 px, then 501 to 700 px, and everything else, including sides under
        // 300, uses the largest marks. For a 1080×1920 image the range is 1080, which gives the
        // largest tier.
        if (watermarkRange >= 300 && watermarkRange <= 500) {
            // Configuration flags choose which drawable set is used. DTM is only reached when ZXLT
            // is false.
            if (Configuration.IS_ZXLT) {
                tileMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.zxlt_tilt_35_zxlt);
                cornerMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.zxlt_30_zxlt);
            } else if (Configuration.IS_DTM) {
                tileMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_watermark35_dtm);
                cornerMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.zxlt_30_dtm);
            } else {
                tileMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.zxlt_tilt_35_mc);
                cornerMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.zxlt_30_mc);
            }
            // The tile is centred on the quarter point of each axis. For a width of 1080 and a
            // tile width of 100, x = 270 - 50 = 220.
            newImagePath = getWatermarkImagePath(fileBitmap, tileMark, cornerMark,
                    options.outWidth / 4 - tileMark.getWidth() / 2, options.outHeight / 4 - tileMark.getHeight() / 2,
                    10, 15, 14);
        } else if (watermarkRange >= 501 && watermarkRange <= 700) {
            if (Configuration.IS_ZXLT) {
                tileMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.zxlt_tilt_40_zxlt);
                cornerMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.zxlt_40_zxlt);
            } else if (Configuration.IS_DTM) {
                tileMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_watermark57_dtm);
                cornerMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.zxlt_40_dtm);
            } else {
                tileMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.zxlt_tilt_40_mc);
                cornerMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.zxlt_40_mc);
            }
            newImagePath = getWatermarkImagePath(fileBitmap, tileMark, cornerMark,
                    options.outWidth / 4 - tileMark.getWidth() / 2, options.outHeight / 4 - tileMark.getHeight() / 2,
                    20, 20, 18);
        } else {
            if (Configuration.IS_ZXLT) {
                tileMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.zxlt_tilt_50_zxlt);
                cornerMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.zxlt_50_zxlt);
            } else if (Configuration.IS_DTM) {
                tileMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_watermark79_dtm);
                cornerMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.zxlt_50_dtm);
            } else {
                tileMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.zxlt_tilt_50_mc);
                cornerMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.zxlt_50_mc);
            }
            newImagePath = getWatermarkImagePath(fileBitmap, tileMark, cornerMark,
                    options.outWidth / 4 - tileMark.getWidth() / 2, options.outHeight / 4 - tileMark.getHeight() / 2,
                    20, 24, 20);
        }
        return newImagePath;
    }

    /**
     * 添加水印
     *
     * @param bitmap
     * @param tileMark    平铺水印
     * @param cornerMark  右下角水印
     * @param tileMarkX   平铺水印x轴坐标
     * @param tileMarkY   平铺水印y轴坐标
     * @param cornerMarkX 右下角水印的边距
     * @param cornerMarkY 文字水印参数
     * @param textSize    文字水印参数
     */
    private String getWatermarkImagePath(Bitmap bitmap, Bitmap tileMark, Bitmap cornerMark, int tileMarkX, int tileMarkY,
                                         int cornerMarkX, int cornerMarkY, int textSize) {
        Bitmap newBitmap;
        // DTM stacks three tiles at the left edge at heights 0, h/3 - 10 and 2h/3 - 10. For h =
        // 900 these are 0, 290 and 590.
        if (Configuration.IS_DTM) {
            Bitmap bitmap1 = ImageWatermarkUtil.createWaterMaskLeftTop(MerchantPublishActivity.this, bitmap, tileMark, 0, 0);
            Bitmap bitmap2 = ImageWatermarkUtil.createWaterMaskLeftTop(MerchantPublishActivity.this, bitmap1, tileMark, 0, bitmap.getHeight() / 3 - 10);
            Bitmap bitmap3 = ImageWatermarkUtil.createWaterMaskLeftTop(MerchantPublishActivity.this, bitmap2, tileMark, 0, bitmap.getHeight() / 3 * 2 - 10);
            newBitmap = bitmap3;
            // 保存图片
            return ImageUtilsNew003.getIntance().saveBitmap(MerchantPublishActivity.this, newBitmap);
        } else if (Configuration.IS_ZXLT) {
            // 在左上角添加水印图片
            Bitmap createWaterMaskLeftTop = ImageWatermarkUtil.createWaterMaskLeftTop(MerchantPublishActivity.this, bitmap, tileMark, tileMarkX, tileMarkY);
            // 在右下角添加水印图片
            Bitmap createWaterMaskRightBottom = ImageWatermarkUtil.createWaterMaskRightBottom(MerchantPublishActivity.this, createWaterMaskLeftTop, cornerMark, cornerMarkX, cornerMarkX);
            newBitmap = createWaterMaskRightBottom;
            // 保存图片
            return ImageUtilsNew003.getIntance().saveBitmap(MerchantPublishActivity.this, newBitmap);
        } else {
            // 添加城市名文字水印
            String cityname = SPUtils.getInstance().getString("cityName");
            Bitmap createWaterMaskRightBottom = ImageWatermarkUtil.addTextWatermark(bitmap, cornerMarkY, textSize, cityname, ContextCompat.getColor(MerchantPublishActivity.this, R.color.white));
            newBitmap = createWaterMaskRightBottom;
            // 保存图片
            return ImageUtilsNew003.getIntance().saveBitmap(MerchantPublishActivity.this, newBitmap);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Supplies the layout resource that the base activity inflates for this screen.
        return R.layout.activity_merchant_publish;
    }
}
