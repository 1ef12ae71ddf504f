/*
 * Wires MerchantQRCodeActivity's four view fields and one shared click handler to the views found
 * by id in a root view. It keeps references to the three clickable views so that unbind can later
 * detach their listeners and clear every field.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class MerchantQRCodeActivity_ViewBinding implements Unbinder {
    private MerchantQRCodeActivity target;

    private View saveView;
    private View backView;
    private View uploadView;

    public MerchantQRCodeActivity_ViewBinding(MerchantQRCodeActivity target) {
        // With no root view given, the activity window's decor view is used as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantQRCodeActivity_ViewBinding(final MerchantQRCodeActivity target, View source) {
        this.target = target;

        View view;
        target.mIvMerchantQRCode = Utils.findRequiredViewAsType(source, R.id.iv_merchant_QR_code_activity, "field 'mIvMerchantQRCode'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_merchant_QR_code_activity, "field 'mTvTitle'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_merchant_QR_code_activity, "field 'mTvTips'", TextView.class);
        // The save button is both a field and a click target, so it is found once, then cast and
        // stored.
        view = Utils.findRequiredView(source, R.id.tv_save_merchant_QR_code_activity, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.tv_save_merchant_QR_code_activity, "field 'mTvSave'", SuperTextView.class);
        saveView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap does not start two saves or uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back and upload are click targets only and have no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back_merchant_QR_code_activity, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload_merchant_QR_code_activity, "method 'onViewClicked'");
        uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantQRCodeActivity target = this.target;
        // Unbinding works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvMerchantQRCode = null;
        target.mTvTitle = null;
        target.mTvTips = null;
        target.mTvSave = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
    }
}
