/*
 * Connects permission-library callbacks to MerchantQRCodeActivity. Only a grant for request code
 * 10 has an effect: it calls the activity's granted() method to open the image picker. The denial,
 * rationale and intent callbacks are empty, and customRationale reports that no custom rationale
 * is shown.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.merchant;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class MerchantQRCodeActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<MerchantQRCodeActivity> {

    @Override
    public boolean customRationale(MerchantQRCodeActivity source, int requestCode) {
        return false;
    }

    @Override
    public void denied(MerchantQRCodeActivity source, int requestCode) {
    }

    @Override
    public void granted(MerchantQRCodeActivity source, int requestCode) {
        // 10 is the request code passed in MerchantQRCodeActivity.getPermissions(). A grant for
        // any other code is ignored.
        if (requestCode == 10) {
            source.granted();
        }
    }

    @Override
    public void intent(MerchantQRCodeActivity source, int reuqestCode, Intent intent) {
    }

    @Override
    public void rationale(MerchantQRCodeActivity source, int requestCode) {
    }

    @Override
    public void startSyncRequestPermissionsMethod(MerchantQRCodeActivity source) {
        Permissions4M.requestPermission(source, "null", 0);
    }

}
