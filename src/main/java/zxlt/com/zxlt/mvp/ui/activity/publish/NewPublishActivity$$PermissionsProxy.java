/*
 * Forwards Permissions4M callbacks to NewPublishActivity. Starting a synchronous request calls
 * requestPermission on the activity with request code 0. Granted results for request codes 200 and
 * 300 reach the activity's granted method. The denied, rationale and intent callbacks do nothing.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

/**
 * 权限运行时代理类
 *
 * @see NewPublishActivity
 */
public class NewPublishActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<NewPublishActivity> {
    @Override
    public void startSyncRequestPermissionsMethod(NewPublishActivity proxyTarget) {
        Permissions4M.requestPermission(proxyTarget, "null", 0);
    }

    @Override
    public void granted(NewPublishActivity proxyTarget, int requestCode) {
        // Codes other than 200 and 300 are dropped. A new request code needs its own case here
        // before the activity sees that it was granted.
        switch (requestCode) {
            case 200:
                proxyTarget.granted(200);
                break;

            case 300:
                proxyTarget.granted(300);
                break;

            default:
                break;
        }
    }

    @Override
    public void denied(NewPublishActivity proxyTarget, int requestCode) {
    }

    @Override
    public void rationale(NewPublishActivity proxyTarget, int requestCode) {
    }

    @Override
    public boolean customRationale(NewPublishActivity proxyTarget, int requestCode) {
        // Returning false tells the library that no custom rationale is handled for any request
        // code.
        return false;
    }

    @Override
    public void intent(NewPublishActivity proxyTarget, int requestCode, Intent data) {
    }
}
