/*
 * Collects reply text and up to nine images, then hands off to the subclass. initData reads the
 * thread ids, a prefilled message and existing image urls from the intent into selectList, which
 * feeds the grid adapter. release checks login, emptiness and length, then shows the loading
 * dialog and either submits directly or calls upload. The subclass later ends the flow through
 * returnResultToAct, cleanAct or showResult, or an EventShowMessage arrives; each of these closes
 * the dialog.
 */
package zxlt.com.zxlt.mvp.ui.activity.replyimgs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.event.EventShowMessage;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.activity.releases.FullyGridLayoutManager;
import zxlt.com.zxlt.mvp.ui.activity.releases.GridImageAdapter;
import zxlt.com.zxlt.mvp.ui.emoji.EmotionMainFragment;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
import zxlt.com.zxlt.mvp.uitls.LoadingDialog.LoadingDialog;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.pictureselector.GlideEngine;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/**
 * 图文回复页（ReplyImgActivityNew、YellowReplyImgActivityNew）共用的部分：activity_reply_img_new 布局、
 * 选图/拍照、表情、匿名选择、发布前的检查和加载框。子类给出 presenter、上传和提交。
 * 视图字段是 public，因为各子类的 _ViewBinding 在各自的包里给它们赋值。
 */
public abstract class BaseReplyImgActivity<P extends BasePresenter> extends BaseMvpActivity<P>
        implements GridImageAdapter.OnAddViewClickListener, GridImageAdapter.OnItemClickListener, GridImageAdapter.OnDeleteViewClickListener {

    public Button rl_bt_cancel_new;
    public Button rl_bt_reply_new;
    public EditText rl_et_content_new;
    public RecyclerView rl_recycler_view_img_new;
    public ImageView iv_reply_image_drag_tips;
    public LinearLayout release_ll_anonymous;
    public TextView tv_release_content;
    public ImageView rl_iv_camera_new;
    public ImageView rl_iv_image_new;
    public ImageView rl_iv_face_new;
    public TextView rl_tv_over_new;
    public FrameLayout rl_fl_emoJi_new;
    public TextView mTvTitle;
    public RelativeLayout mLayoutReleaseOption;

    /**
     * Result code set by returnResultToAct, letting the opening screen tell a posted reply apart
     * from a plain finish.
     */
    private static final int RESULT_REPLY = 99;
    private static final int REQUEST_CAMERA = 11;
    /**
     * Must match the request code the subclass uses in openAnonymous, because onActivityResult
     * reads the anonymous choice only under this code.
     */
    private static final int ANONYMOUS_CODE = 4;
    /**
     * The cap is checked before the camera or gallery opens and is passed to the picker as its
     * maximum; the toast text repeats the same 9.
     */
    private static final int MAX_IMAGES = 9;

    protected String fid;
    protected String tid;
    protected String pid;
    protected String isSupplement;
    /**
     * Starts empty and is filled in release only after every check has passed, with the formatted
     * form of the typed text.
     */
    protected String content = "";
    /**
     * True only when the intent's type is exactly 'edit'. It sets the title and makes release call
     * upload even with no images.
     */
    private boolean isEdit;
    /**
     * Given to the adapter through setList. A gallery pick points this field at a new list, so the
     * adapter must be handed it again each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter mImageAdapter;
    private EmotionMainFragment emotionMainFragment;
    /**
     * Created anew on each release. closeLoading tolerates null because a result, an event or
     * onDestroy can arrive before any release.
     */
    private LoadingDialog mLoadingDialog;

    /** 打开匿名选择页（ReplyAnonymousActivity，请求码 4） */
    protected abstract void openAnonymous();

    /** 上传图片，edit 时已有的网络图片不再上传；完成后 presenter 回调 setReleaseContent / setEditReleaseContent */
    protected abstract void upload(List<String> paths, boolean edit);

    public abstract void setReleaseContent(List<String> imgs);

    /** 上传前对每张图片的路径的处理，默认原样 */
    protected String imagePath(String path) {
        return path;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reply_img_new;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        fid = intent.getStringExtra("fid");
        tid = intent.getStringExtra("tid");
        pid = intent.getStringExtra("pid");
        isSupplement = intent.getStringExtra("isSupplement");
        isEdit = "edit".equals(intent.getStringExtra("type"));
        String message = intent.getStringExtra("message");
        if (!TextUtils.isEmpty(message)) {
            rl_et_content_new.setText(message);
            rl_et_content_new.setSelection(rl_et_content_new.getText().length());
        }
        // Existing image urls become LocalMedia entries with only a path and a jpeg mime type, so
        // they show in the grid and count toward the nine-image cap.
        ArrayList<String> imgs = intent.getStringArrayListExtra("imgs");
        if (imgs != null) {
            for (String img : imgs) {
                LocalMedia media = new LocalMedia();
                media.setPath(img);
                media.setMimeType("image/jpeg");
                selectList.add(media);
            }
        }
        boolean supplement = "1".equals(isSupplement);
        mTvTitle.setText(isEdit ? "编辑" : (supplement ? "补充内容" : "回复"));
        // 补充内容是作者自己的，不能匿名
        mLayoutReleaseOption.setVisibility(supplement ? View.GONE : View.VISIBLE);
        // 99 is the value used when nothing is stored; both 99 and 1 display as public, and any
        // other stored value as anonymous.
        int anonymous = SharedPrefsUtil.getIntegerPreference(this, "sp_reply_anonymous", 99);
        tv_release_content.setText(anonymous == 99 || anonymous == 1 ? "公开" : "匿名");
        iv_reply_image_drag_tips.setVisibility(View.GONE);

        // Adapter callbacks come back to this activity: the add tile goes to OnAddViewClick, an
        // item tap to onItemClick, and delete to OnDeleteViewClick.
        mImageAdapter = new GridImageAdapter(this);
        mImageAdapter.setOnAddViewClickListener(this);
        mImageAdapter.setOnItemClickListener(this);
        mImageAdapter.setOnDeleteViewClickListener(this);
        mImageAdapter.setList(selectList);
        mImageAdapter.setSelectMax(MAX_IMAGES);
        rl_recycler_view_img_new.setLayoutManager(new FullyGridLayoutManager(this, 3));
        rl_recycler_view_img_new.setAdapter(mImageAdapter);
    }

    /**
     * Dispatches on view id. Tapping the text field sets LocationBean.ExpressionOrKeyboard to
     * true, and tapping the face icon sets it to false before swapping in the emoji panel.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_bt_cancel_new) {
            backDialog();
        } else if (id == R.id.rl_bt_reply_new) {
            release();
        } else if (id == R.id.rl_et_content_new) {
            editTextWhetherFocus(true);
            LocationBean.ExpressionOrKeyboard = true;
        } else if (id == R.id.rl_iv_face_new) {
            editTextWhetherFocus(false);
            LocationBean.ExpressionOrKeyboard = false;
            rl_iv_face_new.setImageResource(R.drawable.btn_keyboard);
            initEmotionMainFragment();
        } else if (id == R.id.rl_tv_over_new) {
            editTextWhetherFocus(false);
            SoftKeyboardUtil.hideSoftKeyboard(this);
        } else if (id == R.id.release_ll_anonymous) {
            openAnonymous();
        } else if (id == R.id.rl_iv_image_new) {
            OnAddViewClick();
        } else if (id == R.id.rl_iv_camera_new) {
            // The camera opens directly rather than through OnAddViewClick, so the cap is checked
            // here too; the shot is appended in onActivityResult.
            if (selectList.size() >= MAX_IMAGES) {
                ToastUtilNew.showTextToast(this, "照片最多选择9张");
                return;
            }
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).isCompress(true).forResult(REQUEST_CAMERA);
        } else if (id == R.id.iv_reply_image_drag_tips) {
            iv_reply_image_drag_tips.setVisibility(View.GONE);
        }
    }

    private void release() {
        // Order matters: login, then the emptiness check on the raw text, then the length check on
        // the formatted text, and only then the dialog. That way every early return leaves no
        // dialog open.
        SoftKeyboardUtil.hideSoftKeyboard(this);
        if (TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(this, "token"))) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String text = rl_et_content_new.getText().toString();
        // Whitespace-only text counts as empty, but one image alone is enough, e.g. text '  ' with
        // one image passes.
        if (TextUtils.isEmpty(text.trim()) && selectList.isEmpty()) {
            ToastUtilNew.showTextToast(this, "回复没有内容");
            return;
        }
        content = FormatContentUtils.getFormatContent(text);
        // The 5000 limit applies to the formatted string, whose length may differ from what was
        // typed.
        if (content.length() > 5000) {
            ToastUtilNew.showTextToast(this, "请发布5000字以下内容");
            return;
        }
        mLoadingDialog = new LoadingDialog(this, "发布中,请稍后...");
        mLoadingDialog.show();
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : selectList) {
            // Uses the compressed file when the picker produced one. Prefilled network images have
            // no compress path, so their url is passed through imagePath unchanged.
            paths.add(imagePath(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath()));
        }
        // 编辑时已有的网络图片不再上传；新回复没有图片时直接提交
        if (!isEdit && paths.isEmpty()) {
            setReleaseContent(paths);
        } else {
            upload(paths, isEdit);
        }
    }

    @Override
    public void OnAddViewClick() {
        if (selectList.size() >= MAX_IMAGES) {
            ToastUtilNew.showTextToast(this, "照片最多选择9张");
            return;
        }
        // The gallery opens preloaded with selectList, so it returns the whole edited selection.
        // maxSelectNum limits that total, while the check above only blocks opening once nine are
        // already chosen.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(MAX_IMAGES)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isCompress(true)
                .isGif(true)
                .selectionData(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onItemClick(int position, View v) {
        // Previews the whole selection, starting at the tapped position.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList);
    }

    @Override
    public void OnDeleteViewClick() {
    }

    private void backDialog() {
        // The left button confirms and finishes without keeping anything; the right one leaves the
        // page as it is.
        JavaBean javaBean = new JavaBean("放弃发布", "已经编辑内容不会保留", "确定", "取消");
        CustomDialog customDialog = new CustomDialog(this, javaBean);
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String msg) {
                finish();
            }

            @Override
            public void onRightClick(String msg) {
            }
        });
        customDialog.show();
    }

    private void editTextWhetherFocus(boolean show) {
        // Only the show branch resets the face icon to the emoji glyph; hiding leaves the icon as
        // the caller last set it.
        if (show) {
            rl_et_content_new.requestFocus();
            rl_et_content_new.setCursorVisible(true);
            rl_iv_face_new.setImageResource(R.drawable.btn_face);
        } else {
            rl_et_content_new.clearFocus();
            rl_et_content_new.setCursorVisible(false);
        }
    }

    private void initEmotionMainFragment() {
        // Each tap on the face icon replaces the emoji container with a new fragment pushed on the
        // back stack. The fragment is bound to the real text field, the face icon and the done
        // label, plus a throwaway EditText for the bar input it hides.
        Bundle bundle = new Bundle();
        bundle.putBoolean("bind_to_edittext", true);
        bundle.putBoolean("hide bar's editText and btn", true);
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        emotionMainFragment.bindToContentView(rl_et_content_new, rl_iv_face_new, new EditText(this), rl_tv_over_new, "release");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_fl_emoJi_new, emotionMainFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The anonymous choice is read whenever data is present, whatever the resultCode; the
        // label shows exactly the text that screen returned.
        if (requestCode == ANONYMOUS_CODE && data != null) {
            tv_release_content.setText(data.getStringExtra("content"));
        } else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 相册带着已选图片打开，返回的是完整的新选择
            selectList = PictureSelector.obtainMultipleResult(data);
            mImageAdapter.setList(selectList);
            mImageAdapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA) {
            // Camera shots are appended rather than replacing the list, since the camera returns
            // only the new photo.
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            mImageAdapter.setList(selectList);
            mImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // The emoji fragment gets the first chance to consume back. Otherwise back asks for
        // confirmation instead of leaving at once.
        if (emotionMainFragment != null && emotionMainFragment.isInterceptBackPress()) {
            return;
        }
        backDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessage(EventShowMessage event) {
        // 图片上传失败或请求失败时，presenter 只发这个事件
        closeLoading();
        ToastUtilNew.showTextToast(this, event.getMessage());
    }

    private void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.close();
        }
    }

    public void returnResultToAct() {
        // Success path: close the dialog, hide the keyboard and return RESULT_REPLY to the caller.
        closeLoading();
        SoftKeyboardUtil.hideSoftKeyboard(this);
        setResult(RESULT_REPLY, new Intent());
        finish();
    }

    public void cleanAct() {
        // Finishes with no result set, so the caller receives the default cancelled result.
        closeLoading();
        finish();
    }

    public void showResult(String msg) {
        closeLoading();
        ToastUtilNew.showTextToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Closing here keeps a dialog still open from release from outliving the activity.
        closeLoading();
        super.onDestroy();
    }

    /**
     * Loading is driven by release and closeLoading, not by these hooks.
     */
    public void showLoading() {
    }

    public void hideLoading() {
    }
}
