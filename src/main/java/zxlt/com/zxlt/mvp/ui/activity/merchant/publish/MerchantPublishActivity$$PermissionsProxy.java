/*
 * Routes Permissions4M permission results for MerchantPublishActivity to the activity by request
 * code. Only the grant path does anything: codes 10 and 20 are forwarded to the activity's granted
 * method. Rationale, denial and intent callbacks ignore every code.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.publish;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class MerchantPublishActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<MerchantPublishActivity> {

    /**
     * Issues a fixed library request against the target, with the literal string argument and code
     * 0 exactly as written.
     */
    @Override
    public void startSyncRequestPermissionsMethod(MerchantPublishActivity target) {
        Permissions4M.requestPermission(target, "null", 0);
    }

    @Override
    public void intent(MerchantPublishActivity target, int requestCode, Intent intent) {
    }

    /**
     * Returning false for every code means no custom rationale is ever supplied for this activity.
     */
    @Override
    public boolean customRationale(MerchantPublishActivity target, int requestCode) {
        switch (requestCode) {
            default:
                return false;
        }
    }

    @Override
    public void rationale(MerchantPublishActivity target, int requestCode) {
        switch (requestCode) {
            default:
                break;
        }
    }

    @Override
    public void granted(MerchantPublishActivity target, int requestCode) {
        switch (requestCode) {
            // The values 10 and 20 must match MerchantPublishActivity.LOCATION_CODE and
            // LOCATION_CODE_VIDEO, or gallery picks will never open after the grant.
            case 10:
                ((MerchantPublishActivity) target).granted(10);
                break;
            case 20:
                ((MerchantPublishActivity) target).granted(20);
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(MerchantPublishActivity target, int requestCode) {
        switch (requestCode) {
            default:
                break;
        }
    }
}
