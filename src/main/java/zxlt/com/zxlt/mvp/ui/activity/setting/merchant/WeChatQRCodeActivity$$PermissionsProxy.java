/*
 * Routes permission callbacks back to WeChatQRCodeActivity, with request code 10 as the only code
 * any switch names. A grant for code 10 calls the activity's granted method, which opens the image
 * picker. Denial, rationale and intent take no action for any code, and customRationale returns
 * false for every code.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.merchant;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class WeChatQRCodeActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<WeChatQRCodeActivity> {

    @Override
    public void startSyncRequestPermissionsMethod(WeChatQRCodeActivity target) {
        // Starts a permission request on the target with request code 0, which none of the
        // switches below list.
        Permissions4M.requestPermission(target, "null", 0);
    }

    @Override
    public void granted(WeChatQRCodeActivity target, int requestCode) {
        // Code 10 is the code that getPermissions in the activity sets, so only that grant reaches
        // target.granted; any other code falls through with no effect.
        switch (requestCode) {
            case 10:
                target.granted();
               break;
            default:
                break;
        }
    }

    @Override
    public void denied(WeChatQRCodeActivity target, int requestCode) {
        switch (requestCode) {
            case 10:
              break;
            default:
               break;
        }
    }

    @Override
    public void rationale(WeChatQRCodeActivity target, int requestCode) {
        switch (requestCode) {
            case 10:
               break;
            default:
                break;
        }
    }

    @Override
    public boolean customRationale(WeChatQRCodeActivity target, int requestCode) {
        switch (requestCode) {
            case 10:
                break;
            default:
                break;
        }

        // Both branches fall through to here, so the result is false whatever the request code.
        return false;
    }

    @Override
    public void intent(WeChatQRCodeActivity target, int requestCode, Intent nextIntent) {
        switch (requestCode) {
            default:
                break;
        }
    }
}
