/*
 * Builds the request parameter maps for the two contract calls and hands them to mApiService,
 * returning its Observable unchanged. getUserInfo adds a seconds timestamp under key expre, plus
 * an AES token derived from that timestamp and the uid.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class MerchantHomePageModel implements MerchantHomePageContract.HomePageModel {

  @Override
  public Observable<UserDetailBean> getUserInfo(String account, String uid) {
    // A null or empty uid becomes "0", so the token input and the uid parameter are always set.
    if (TextUtils.isEmpty(uid)){
      uid = "0";
    }
    String time = System.currentTimeMillis() + "";
    // Timestamp in seconds
    String expre = time.substring(0, time.length() - 3);
    // The token encrypts the timestamp followed by the uid; with uid "0" the plaintext is
    // "17000000000".
    String token = AesEncryptionUtil.encrypt(expre + uid);
    Map<String, String> map = new HashMap<>();
    map.put("token", token);
    map.put("uid", uid);
    map.put("expre", expre);
    return mApiService.getUserInfo(map);
  }

  @Override
  public Observable<AttentionStatusBean> getUserStatus(String account, String op, String fuid) {
    Map<String,String> map = new HashMap<>();
    map.put("token", "");
    map.put("op",op);
    map.put("fuid",fuid);
    return mApiService.getUserStatus(map);
  }
}
