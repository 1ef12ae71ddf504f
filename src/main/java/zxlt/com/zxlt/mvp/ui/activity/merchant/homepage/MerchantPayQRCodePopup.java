/*
 * Shows the pop_merchant_pay_qr_code layout as a popup centred on screen; the base popup asks
 * onCreateContentView for its inflated content.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

import zxlt.com.zxlt.R;

public class MerchantPayQRCodePopup extends BasePopupWindow {


    public MerchantPayQRCodePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_merchant_pay_qr_code);
    }
}
