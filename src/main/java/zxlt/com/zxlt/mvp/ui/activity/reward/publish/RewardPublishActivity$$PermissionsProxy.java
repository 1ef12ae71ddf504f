/*
 * Routes permission-library callbacks for the publish screen back to the activity. When a grant
 * arrives for request code 200 or 300, it calls the activity's public granted method with that
 * same code, which opens the image or video picker. customRationale returns false, and the
 * rationale, denied and intent callbacks do nothing.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.publish;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

// Do not modify this file, because it is generated in compile time, see Permissions4M.
public class RewardPublishActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<RewardPublishActivity> {

    @Override
    public void startSyncRequestPermissionsMethod(RewardPublishActivity host$) {
        Permissions4M.requestPermission(host$, "null", 0);
    }

    @Override
    public boolean customRationale(RewardPublishActivity host$, int requestCode$) {
        return false;
    }

    @Override
    public void granted(RewardPublishActivity host$, int requestCode$) {
        // Only 200 and 300 are forwarded. These equal the activity's REQUEST_IMAGE and
        // REQUEST_VIDEO, so granted re-runs its limit checks before opening a picker.
        switch(requestCode$) {
            case 200:
                host$.granted(200);
                break;
            case 300:
                host$.granted(300);
                break;
        }
    }

    @Override
    public void rationale(RewardPublishActivity host$, int requestCode$) {
    }

    @Override
    public void denied(RewardPublishActivity host$, int requestCode$) {
    }

    @Override
    public void intent(RewardPublishActivity host$, int requestCode$, Intent intent$) {
    }

}
