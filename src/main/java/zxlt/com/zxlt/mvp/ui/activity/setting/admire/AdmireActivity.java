/*
 * Screen for viewing, uploading, replacing or deleting the user's admire-code image, with the
 * current image URL passed in as "admireUrl". With no URL only the upload button shows; with a URL
 * the image is loaded and the re-upload and delete buttons show instead. The presenter's success
 * callbacks switch between these two states. Upload and re-upload both open the gallery, and the
 * picked image is scaled, saved as a JPEG in the app cache and sent with the stored "uId" through
 * AdmirePresenter. Delete asks for confirmation first, and both requests stop with a toast when no
 * uId is stored.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.admire;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

public class AdmireActivity extends BaseMvpActivity<AdmirePresenter> implements AdmireContract.AdmireView {
    @BindView(R.id.iv_admire_code_admire_activity)
    ImageView mIvAdmireCode;
    @BindView(R.id.tv_admire_agree_admire_activity)
    TextView mTvAdmireAgree;
    @BindView(R.id.tv_modify_admire_activity)
    SuperTextView mTvModifyAdmire;//重新上传
    @BindView(R.id.tv_upload_admire_activity)
    SuperTextView mTvUploadAdmire;//上传
    @BindView(R.id.tv_del_admire_activity)
    SuperTextView mTvDelAdmire;//删除

    /**
     * Read only in initData to choose the starting state; later changes come from the success
     * callbacks.
     */
    private String mAdmireUrl;
    /**
     * Request code that onActivityResult checks to recognise the gallery result.
     */
    private static final int ALBUM_REQUEST_CODE = 1001;

    /**
     * Kept from the last gallery pick so onUploadAdmireCodeSuccess can show it; it points to the
     * original image, not the scaled file that was uploaded.
     */
    private Uri uri;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.relativeLayout)
                .init();
        //添加下划线
        mTvAdmireAgree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mAdmireUrl = getIntent().getStringExtra("admireUrl");
        // StringUtils.isEmpty treats null and "" alike, so a missing extra also gives the no-code
        // state.
        if (StringUtils.isEmpty(mAdmireUrl)){
            mIvAdmireCode.setImageDrawable(null);
            mTvUploadAdmire.setVisibility(View.VISIBLE);
            mTvModifyAdmire.setVisibility(View.GONE);
            mTvDelAdmire.setVisibility(View.GONE);
        }else{
            mTvUploadAdmire.setVisibility(View.GONE);
            mTvModifyAdmire.setVisibility(View.VISIBLE);
            mTvDelAdmire.setVisibility(View.VISIBLE);
            GlideLoadPictureUtils.loadPicture(this,mAdmireUrl,mIvAdmireCode);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_admire;
    }

    @Override
    protected AdmirePresenter createPresenter() {
        return new AdmirePresenter(this);
    }

    @OnClick({R.id.iv_back_admire_activity, R.id.tv_admire_agree_admire_activity, R.id.tv_del_admire_activity
    , R.id.tv_modify_admire_activity, R.id.tv_upload_admire_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_admire_activity:
                finish();
                break;

            case R.id.tv_admire_agree_admire_activity:
                ActivityUtils.startActivity(AdmireAgreementActivity.class);
                break;

            case R.id.tv_del_admire_activity:
                // The dialog's text and button labels come from this JavaBean. The delete request
                // is sent only from onLeftClick, and onRightClick does nothing.
                JavaBean javaBean = new JavaBean("", "删除已上传的赞赏码", "确定", "取消");
                CustomDialog customDialog = new CustomDialog(this, javaBean);
                customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                    @Override
                    public void onRightClick(String inputContent) {
                    }

                    @Override
                    public void onLeftClick(String inputContent) {
                        // uId is read when the dialog button is pressed, not when the dialog
                        // opens.
                        String uId = SharedPrefsUtil.getStringPreference(AdmireActivity.this, "uId");
                        if (StringUtils.isEmpty(uId)){
                            ToastUtils.showShort("登录失效，请重新登陆后再试");
                            return;
                        }
                        mPresenter.deleteAdmireCode(uId);
                    }
                });
                customDialog.show();
                break;

            // Re-upload and upload run the same gallery flow; they differ only in which state
            // shows each button.
            case R.id.tv_modify_admire_activity:
                //进入相册
                getAdmireImage();
                break;

            case R.id.tv_upload_admire_activity:
                //进入相册
                getAdmireImage();
                break;

            default:
                break;
        }
    }

    private void getAdmireImage() {
        // ACTION_PICK on the external image store lets the user choose one image, and the result
        // comes back to onActivityResult with ALBUM_REQUEST_CODE.
        Intent openAlbumIntent = new Intent(
                "android.intent.action.PICK", null);
        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        this.startActivityForResult(openAlbumIntent, ALBUM_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALBUM_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // uri is stored before the checks below, so it changes even if this pick is later
                // rejected.
                uri = data.getData();

                if (uri == null) {
                    return;
                }
                // If the URI cannot be mapped to a file, the pick is ignored without a message.
                File srcFile = UriUtils.uri2File(uri);
                if (srcFile == null) {
                    return;
                }
                LogUtils.i("yitu-----" + srcFile.getAbsolutePath());
                Bitmap bitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath());
                // The image is resized to exactly 500 by 500 pixels before it is saved.
                Bitmap scaleBitmap = ImageUtils.scale(bitmap, 500, 500);
                // The millisecond timestamp in the name keeps repeated picks from overwriting each
                // other in the app's external cache directory.
                File file = new File(PathUtils.getExternalAppCachePath(), System.currentTimeMillis() + "-admire.jpg");
                if (!ImageUtils.save(scaleBitmap, file, Bitmap.CompressFormat.JPEG)) {
                    return;
                }
                LogUtils.i("yitu------file.path:" + file.getAbsolutePath());
                //判断登录
                String uId = SharedPrefsUtil.getStringPreference(this, "uId");
                if (StringUtils.isEmpty(uId)){
                    ToastUtils.showShort("登录失效，请重新登陆后再试");
                    return;
                }
                mPresenter.uploadAdmireCode(file, uId);
            }
        }
    }

    @Override
    public void showLoading() {
        showProgress("请稍候...");
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Switches to the has-code state, showing the picked image from uri.
     */
    @Override
    public void onUploadAdmireCodeSuccess() {
        mIvAdmireCode.setImageURI(uri);
        mTvUploadAdmire.setVisibility(View.GONE);
        mTvModifyAdmire.setVisibility(View.VISIBLE);
        mTvDelAdmire.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to the same no-code state that initData uses for an empty URL.
     */
    @Override
    public void onDelAdmireCodeSuccess() {
        mIvAdmireCode.setImageDrawable(null);
        mTvUploadAdmire.setVisibility(View.VISIBLE);
        mTvModifyAdmire.setVisibility(View.GONE);
        mTvDelAdmire.setVisibility(View.GONE);
    }
}
