/*
 * Handles the server reply to the merchant phone edit that SettingActivity.showEditPhoneDialog
 * submits, writing the number into the activity's row and closing its dialog.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.entity.BaseResponse;

class PhoneUpdateObserver extends BaseObserver<BaseResponse> {
    final String phone;
    final SettingActivity activity;

    PhoneUpdateObserver(SettingActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // Only code E00000 updates the row and locks it; the server message is toasted either way,
        // and an error code leaves the dialog open.
        if (baseResponse.getErrnum().equals("E00000")) {
            activity.mTvPhoneSettingActivity.setText(phone);
            activity.mTvPhoneStateSettingActivity.setVisibility(View.VISIBLE);
            activity.mLayoutPhoneSettingActivity.setEnabled(false);
            activity.dialog.dismiss();
        }
        ToastUtils.showShort(baseResponse.getErrmsg());
    }

    @Override
    public void onFailure(String message) {
        activity.dialog.dismiss();
    }
}
