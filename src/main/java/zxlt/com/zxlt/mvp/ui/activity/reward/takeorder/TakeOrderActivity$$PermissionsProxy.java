/*
 * Routes permission callbacks for TakeOrderActivity: a grant with request code 10 calls the
 * activity's granted(10), which opens the image picker, while every other code and every denial,
 * rationale and intent callback does nothing.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.takeorder;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class TakeOrderActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<TakeOrderActivity> {

	@Override
	public void startSyncRequestPermissionsMethod(TakeOrderActivity object) {
		Permissions4M.requestPermission(object, "null", 0);
	}

	@Override
	public void granted(TakeOrderActivity object, int requestCode) {
		switch (requestCode) {
			case 10:
				object.granted(10);
				break;
			default:
				break;
		}
	}

	@Override
	public void denied(TakeOrderActivity object, int requestCode) {
		switch (requestCode) {
			default:
				break;
		}
	}

	@Override
	public void rationale(TakeOrderActivity object, int requestCode) {
		switch (requestCode) {
			default:
				break;
		}
	}

	@Override
	public boolean customRationale(TakeOrderActivity object, int requestCode) {
		switch (requestCode) {
			default:
				break;
		}
		// Returning false for every request code reports that no custom rationale is handled here.
		return false;
	}

	@Override
	public void intent(TakeOrderActivity object, int requestCode, Intent intent) {
		switch (requestCode) {
			default:
				break;
		}
	}
}
