/*
 * Forwards permission callbacks for ResoldSelectImgActivity as its Permissions4M PermissionsProxy.
 * Only the grant callback does any work: it passes request codes 10 to 70, in steps of ten, to the
 * activity's granted method, which opens the photo picker for the matching category. The
 * rationale, intent and denial callbacks are empty, and customRationale returns false.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.resold;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class ResoldSelectImgActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<ResoldSelectImgActivity> {

    @Override
    public void startSyncRequestPermissionsMethod(ResoldSelectImgActivity source) {

        Permissions4M.requestPermission(source, "null", 0);
    }

    @Override
    public void granted(ResoldSelectImgActivity source, int requestCode) {
        // Any code other than the seven listed is ignored, so a new category needs a case here as
        // well as in the activity's own granted switch.
        switch (requestCode) {

            case 10:
                source.granted(10);
                break;
            case 20:
                source.granted(20);
                break;
            case 30:
                source.granted(30);
                break;
            case 40:
                source.granted(40);
                break;
            case 50:
                source.granted(50);
                break;
            case 60:
                source.granted(60);
                break;
            case 70:
                source.granted(70);
                break;
        }
    }

    @Override
    public void intent(ResoldSelectImgActivity source, int requestCode, Intent intent) {

    }

    @Override
    public boolean customRationale(ResoldSelectImgActivity source, int requestCode) {

        return false;
    }

    @Override
    public void rationale(ResoldSelectImgActivity source, int requestCode) {

    }

    @Override
    public void denied(ResoldSelectImgActivity source, int requestCode) {

    }

}
