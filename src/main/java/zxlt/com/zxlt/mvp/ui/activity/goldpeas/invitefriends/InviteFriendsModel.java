/*
 * Builds the four invite-friends requests. Each method reads the current time in whole seconds and
 * encrypts a string made from it, with a fixed prefix and/or the user id, into a token. It passes
 * the token, the time and a fixed third argument to mApiService, and returns the resulting
 * Observable without subscribing to it.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.invitefriends;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.entity.InviteFriendsBean;
import zxlt.com.zxlt.mvp.entity.InviteRewardBean;
import zxlt.com.zxlt.mvp.entity.LotteryChanceBean;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class InviteFriendsModel implements InviteFriendsContract.InviteFriendsModel {
  @Override
  public Observable<ScrollDataBean> getScrollData() {
    String timeMillis = System.currentTimeMillis() + "";
    // Dropping the last three digits turns milliseconds into seconds by truncation; for example
    // "98765432101" becomes "98765432". The same time string goes into the token and is also sent
    // as its own argument, so both come from this one reading of the clock.
    String time = timeMillis.substring(0, timeMillis.length() - 3);
    String token = AesEncryptionUtil.encrypt("2" + time);
    return mApiService.getScrollData(token, time, "2");
  }
  @Override
  public Observable<LotteryChanceBean> getLotteryChanceData() {

    String uid = UidUtils.getUid();
    String timeMillis = System.currentTimeMillis() + "";
    String time = timeMillis.substring(0, timeMillis.length() - 3);
    String token = AesEncryptionUtil.encrypt("5" + uid + time);
    return mApiService.getLotteryChanceData(token, time, "5");
  }

  @Override
  public Observable<InviteFriendsBean> getInviteFriendsBean() {
    String uid = UidUtils.getUid();
    String timeMillis = System.currentTimeMillis() + "";
    String time = timeMillis.substring(0, timeMillis.length() - 3);
    String token = AesEncryptionUtil.encrypt(uid + time);
    return mApiService.getInviteFriendsData(token, time, "1");
  }

  @Override
  public Observable<InviteRewardBean> getInviteRewardRecordData() {
    String uid = UidUtils.getUid();
    String timeMillis = System.currentTimeMillis() + "";
    String time = timeMillis.substring(0, timeMillis.length() - 3);
    String token = AesEncryptionUtil.encrypt(uid + time);
    return mApiService.getInviteRewardData(token, time, "1");
  }
}
