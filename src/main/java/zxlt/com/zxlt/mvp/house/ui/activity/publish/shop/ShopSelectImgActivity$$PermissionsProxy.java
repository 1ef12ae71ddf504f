/*
 * Routes permission-library callbacks for ShopSelectImgActivity back into the activity. When a
 * grant arrives with request code 10, 20, 30 or 40, granted passes the same code to the activity,
 * which opens the matching picture picker. Every other code, and all rationale, denial and
 * settings-intent callbacks, do nothing.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.shop;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class ShopSelectImgActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<ShopSelectImgActivity> {

  @Override
  public void granted(ShopSelectImgActivity paramObj, int requestCode) {
    switch (requestCode) {
      case 10:
        paramObj.granted(10);
        break;
      case 20:
        paramObj.granted(20);
        break;
      case 30:
        paramObj.granted(30);
        break;
      case 40:
        paramObj.granted(40);
        break;
    }
  }

  @Override
  public void startSyncRequestPermissionsMethod(ShopSelectImgActivity paramObj) {
    Permissions4M.requestPermission(paramObj, "null",0);
  }

  @Override
  public void rationale(ShopSelectImgActivity paramObj, int requestCode) {
    switch (requestCode) {
    }
  }

  @Override
  public void denied(ShopSelectImgActivity paramObj, int requestCode) {
    switch (requestCode) {
    }
  }

  @Override
  public boolean customRationale(ShopSelectImgActivity paramObj, int requestCode) {
    // No request code has a custom rationale, so this always returns false.
    boolean hasCustomRationale = false;
    switch (requestCode) {
    }
    return hasCustomRationale;
  }

  @Override
  public void intent(ShopSelectImgActivity paramObj, int requestCode, Intent intent) {
    switch (requestCode) {
    }
  }
}
