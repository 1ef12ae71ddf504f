/*
 * Shows a centred popup card with a merchant's avatar, name, phone and company QR code, and can
 * save that card to external storage as a JPEG. The constructor binds the views from the layout
 * given by onCreateContentView, then initView fills them from the UserDetailBean it was handed, so
 * the bean and its data and company parts must be non-null before construction. The close button
 * dismisses the popup. The save button renders the save layout into a bitmap and writes it under a
 * folder named after the project word. It then asks the media scanner to index the new file so
 * gallery apps can list it.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import razerdp.basepopup.BasePopupWindow;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

public class MerchantInforPopup extends BasePopupWindow {
    private Context context;
    private UserDetailBean userDetailBean;
    @BindView(R.id.iv_head_merchant_infor_pop)
    ImageView mIvHeadMerchantInforPop;
    @BindView(R.id.tv_name_merchant_infor_pop)
    TextView mTvNameMerchantInforPop;
    @BindView(R.id.tv_phone_merchant_infor_pop)
    TextView mTvPhoneMerchantInforPop;
    @BindView(R.id.iv_QR_code_merchant_infor_pop)
    ImageView mIvQRCodeMerchantInforPop;
    /**
     * The view subtree that is rendered into the saved picture, so anything outside this layout
     * never appears in the JPEG.
     */
    @BindView(R.id.layout_save_view_merchant_infor_pop)
    LinearLayout mLayoutSave;
    @BindView(R.id.tv_explain_merchant_infor_pop)
    TextView mTvExplain;

    public MerchantInforPopup(Context context, UserDetailBean userDetailBean) {
        super(context);
        this.context = context;
        this.userDetailBean = userDetailBean;
        // Binding must come after super(context) has built the content view and before initView,
        // which reads every bound field.
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        // Avatar is circle-cropped and shows the default drawable both while loading and on
        // failure; with disk caching off, Glide does not reuse a copy from its disk cache.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存过
        Glide.with(context)
                .load(userDetailBean.getData().getAuthoravatar()).apply(options).into(mIvHeadMerchantInforPop);
        //加载二维码
        GlideLoadPictureUtils.loadPicture(context,userDetailBean.getCompanyInfo().getQrcode(),mIvQRCodeMerchantInforPop);
        //加载名字和联系方式
        mTvNameMerchantInforPop.setText(userDetailBean.getData().getUsername());
        mTvPhoneMerchantInforPop.setText(userDetailBean.getCompanyInfo().getPhone());
        // The explanatory line is the project word followed by a fixed suffix, shown under the QR
        // code.
        mTvExplain.setText(Configuration.PROJECT_WORD+"手机APP扫码访问");
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_merchant_infor);
    }

    @OnClick({R.id.iv_close_merchant_infor_pop, R.id.tv_save_QR_code_merchant_infor_pop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_merchant_infor_pop:
                dismiss();
                break;
            case R.id.tv_save_QR_code_merchant_infor_pop:
                // The folder is "<external storage root>/<project word>/merchantImage", shared by
                // every save.
                String albumPath= Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/"+Configuration.PROJECT_WORD+"/merchantImage";
                File file = new File(albumPath);
                // mkdirs also creates any missing parent folders; its result is not checked, so
                // the save call below is where a write failure shows up.
                if(!file.exists()){
                    file.mkdirs();
                }
                // Each name is "<project word>_<current millis>.jpg", so saves made at different
                // milliseconds never overwrite each other.
                String fileName = Configuration.PROJECT_WORD+"_"+System.currentTimeMillis()+".jpg";
                File f = new File(file,fileName);
                // Captures whatever the layout shows at tap time; if the QR image is still
                // loading, the placeholder state is what gets saved.
                Bitmap bitmap = ImageUtils.view2Bitmap(mLayoutSave);
                // On failure the break skips the success toast and the media scan.
                if (!ImageUtils.save(bitmap, f, Bitmap.CompressFormat.JPEG)) {
                    ToastUtils.showShort("保存失败");
                    break;
                }
                ToastUtils.showShort("保存成功");
                // The extension is taken from the path, so the ".jpg" name yields "jpg" and its
                // MIME type for the scanner.
                String extension = MimeTypeMap.getFileExtensionFromUrl(f.getAbsolutePath());
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                // Scan the media file, such as video, music or pictures.
                MediaScannerConnection.scanFile(context,
                        new String[]{f.getAbsolutePath()},
                        new String[]{mimeType},
                        null);
                break;
        }
    }
}
