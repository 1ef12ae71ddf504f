/*
 * Routes the results of runtime permission requests made through Permissions4M back to
 * BackgroudImageActivity. Only a grant is acted on: request codes 10 and 20 are forwarded to the
 * activity's granted method, which opens the picture picker for the matching background. The
 * denial, rationale and intent callbacks do nothing.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.merchant;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class BackgroudImageActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<BackgroudImageActivity> {

    @Override
    public boolean customRationale(BackgroudImageActivity proxyTarget, int requestCode) {
        return false;
    }

    @Override
    public void granted(BackgroudImageActivity proxyTarget, int requestCode) {
        // Any request code other than 10 or 20 falls through without calling the activity.
        switch (requestCode) {
            case 10: {
                proxyTarget.granted(10);
                break;
            }
            case 20: {
                proxyTarget.granted(20);
                break;
            }

        }
    }

    @Override
    public void denied(BackgroudImageActivity proxyTarget, int requestCode) {
    }

    @Override
    public void rationale(BackgroudImageActivity proxyTarget, int requestCode) {
    }

    @Override
    public void intent(BackgroudImageActivity proxyTarget, int requestCode, Intent data) {

    }

    @Override
    public void startSyncRequestPermissionsMethod(BackgroudImageActivity proxyTarget) {
        Permissions4M.requestPermission(proxyTarget, "null", 0);
    }

}
