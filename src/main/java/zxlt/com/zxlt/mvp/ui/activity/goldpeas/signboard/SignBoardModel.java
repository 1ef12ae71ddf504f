/*
 * Builds the two sign board requests and returns the API service's Observables without
 * subscribing. Each request is signed by an AES-encrypted token made from a prefix plus the
 * current time in seconds, and the same timestamp is sent alongside it.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.signboard;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.entity.ScrollDataBean;
import zxlt.com.zxlt.mvp.entity.SignBoardBean;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class SignBoardModel implements SignBoardContract.SignBoardModel {

	@Override
	public Observable<ScrollDataBean> getScrollData() {
		String timeStamp = this.getTimeStamp();
		// The scroll token prefixes the timestamp with "3", the same value passed as the request's
		// third argument.
		String base = "3" + timeStamp;
		final String token = AesEncryptionUtil.encrypt(base);
		return mApiService.getScrollData(token, timeStamp, "3");
	}

	@Override
	public Observable<SignBoardBean> getSignBoardData(String page) {
		String uid = UidUtils.getUid();
		String timeStamp = this.getTimeStamp();
		// The board token binds the current user's uid to the timestamp.
		String base = uid + timeStamp;
		final String token = AesEncryptionUtil.encrypt(base);
		return mApiService.getSignBoardData(token, timeStamp, page);
	}

	// current time in seconds, as a string
	private String getTimeStamp() {
		String stamp = "" + System.currentTimeMillis();
		// Dropping the last three digits turns milliseconds into whole seconds, so "123456789"
		// becomes "123456".
		return stamp.substring(0, stamp.length() - 3);
	}
}
