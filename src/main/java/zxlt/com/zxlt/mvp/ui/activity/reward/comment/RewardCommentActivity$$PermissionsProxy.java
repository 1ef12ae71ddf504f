/*
 * Forwards permission-grant callbacks from Permissions4M to RewardCommentActivity. Only request
 * codes 10 and 1123 reach the activity's granted method, which opens the image picker or the video
 * picker. The denial, rationale and intent callbacks do nothing, and customRationale always
 * returns false.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.comment;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class RewardCommentActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<RewardCommentActivity> {
    @Override
    public void granted(RewardCommentActivity target, int requestCode) {
        // Any other request code is dropped here, so a new code must be added to this switch as
        // well as to the activity's granted method.
        switch(requestCode) {
            case 10:
                target.granted(10);
                break;
            
            case 1123:
                target.granted(1123);
                break;
            
        }
    }
    @Override
    public boolean customRationale(RewardCommentActivity target, int requestCode) {
        return false;
    }
    @Override
    public void denied(RewardCommentActivity target, int requestCode) {
    }
    @Override
    public void rationale(RewardCommentActivity target, int requestCode) {
    }
    @Override
    public void intent(RewardCommentActivity target, int requestCode, Intent intent) {
    }
    @Override
    public void startSyncRequestPermissionsMethod(RewardCommentActivity target) {
        Permissions4M.requestPermission(target, "null", 0);
    }
}
