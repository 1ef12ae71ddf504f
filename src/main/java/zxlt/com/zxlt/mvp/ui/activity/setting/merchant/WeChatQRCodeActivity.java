/*
 * Shows a merchant's payment QR code image and lets the user replace it with one uploaded picture.
 * The image address arrives as the "payqrcode" intent extra and is loaded into the ImageView. The
 * upload tap calls granted, which opens the picture picker under request code 1000. The picker
 * result returns through onActivityResult to pictureSelectResult, which chooses a file path, and
 * then to uploadPicture, which posts the file as multipart form data. On a success code, the
 * address the server returns replaces payqrcode and the image is reloaded, so payqrcode is shared
 * state between the launch path and the upload callback.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.merchant;

import android.content.Intent;
import android.os.Bundle;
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

public class WeChatQRCodeActivity extends BaseActivityNew {

    @BindView(R.id.iv_wechat_QR_code_activity)
    ImageView mIvWechatQRCode;
    /**
     * Current QR image address; it is set from the launch intent and overwritten only after an
     * upload returns E00000.
     */
    private String payqrcode;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets a white status bar with dark icons, and adds a top margin to the title layout so
        // the title row sits below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title_wechat_QR_code_activity)
                .init();
        getArgs();
    }

    private void getArgs() {
        payqrcode = getIntent().getStringExtra("payqrcode");
        // A missing or empty extra leaves the ImageView showing whatever the layout gives it.
        if (!StringUtils.isEmpty(payqrcode)) {
            GlideLoadPictureUtils.loadPicture(this, payqrcode, mIvWechatQRCode);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web_chat_qrcode;
    }


    @OnClick({R.id.tv_upload_wechat_QR_code_activity, R.id.iv_back_wechat_QR_code_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_wechat_QR_code_activity:
                //上传
                granted();
                break;
            case R.id.iv_back_wechat_QR_code_activity:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Requests external storage write under request code 10, which the permission proxy maps back
     * to granted.
     */
    private void getPermissions() {
        Permissions4M.get(this).requestForce(true).requestPageType(1)
                .requestPermissions("android.permission.WRITE_EXTERNAL_STORAGE").requestCodes(10).request();
    }

    /**
     * Opens the picker for one image (selectionMode 1), with a camera entry, GIFs hidden,
     * compression for files of 100 KB or more, and a fixed 1:1 crop with rotation, frame dragging
     * and free-style cropping all off. The pick returns to onActivityResult under request code
     * 1000.
     */
    public void granted() {
        //选择图片
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isMaxSelectEnabledMask(true) // 选择数到了时，是否开启蒙层
                .isPageStrategy(true)//是否开启分页策略
                .imageSpanCount(4)
                .selectionMode(1)
                .isPreviewImage(false)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .isGif(false)// 是否显示gif图片
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isEnableCrop(true)//裁剪
                .withAspectRatio(1,1)//裁剪比例  宽高比
                .showCropFrame(true)//是否显示裁剪边框
                .rotateEnabled(false)//是否开启裁剪旋转功能
                .isDragFrame(false)//裁剪框是否可拖拽
                .freeStyleCropEnabled(false)//是否自由裁剪
                .forResult(1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK goes on to upload, so a cancelled picker leaves the current image and
        // payqrcode unchanged.
        if (resultCode == RESULT_OK) {
            ///只能选择一张 切图返回
            String picPath = pictureSelectResult(data);
            File file = new File(picPath);
            // The literal "payqrcode" is sent as the image-type form field.
            uploadPicture(file, "payqrcode");
        }
    }

    /**
     * Returns the file path of the first picked item, preferring the compressed and then the
     * cropped output; selectionMode(1) allows only one.
     */
    private String pictureSelectResult(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        LocalMedia media = selectList.get(0);
        // The compressed path wins only when the item is flagged compressed and the path is
        // non-empty; if the flag is set but the path is empty, the cropped path is checked next,
        // and then the original path is used.
        if (media.isCompressed() && !StringUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !StringUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        return media.getPath();
    }


    private void uploadPicture(File file, String mImgType) {
        // The progress dialog opens before the request, and both onSuccess and onFailure close it.
        showProgress("上传中，请稍候...");
        // Index 0 is sent as the token part and index 1 as the expiry part.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("attach", file.getName(), imgFile);//与表单中的name值对应就行了
        RequestBody token = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), tokenAndExpreByUid[0]);
        RequestBody expre = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), tokenAndExpreByUid[1]);
        // The device id and version come from shared preferences and are sent as the "imei" and
        // "sign" parts below.
        String android_id = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "android_id");
        String ver = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "ver");
        RequestBody platform = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "android");
        RequestBody imei = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), android_id);
        RequestBody sign = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), ver);
        RequestBody imgType = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), mImgType);
        // Argument order is platform, imei, sign, token, expre, image type, then the file part.
        ApiEngine.getInstance()
                .getApiService()
                .postUploadImg(platform, imei, sign, token, expre, imgType, body)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<MerchantImageBean>() {
                    @Override
                    public void onSuccess(MerchantImageBean response) {
                        // The server message is shown as a toast for any errnum, success or not.
                        ToastUtils.showShort(response.getErrmsg());
                        dismissProgress();
                        // Only errnum E00000 updates payqrcode and reloads the image; any other
                        // code keeps the previous image.
                        if (response.getErrnum().equals("E00000")) {
                            payqrcode = response.getData().getImg();
                            GlideLoadPictureUtils.loadPicture(WeChatQRCodeActivity.this,payqrcode,mIvWechatQRCode);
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
