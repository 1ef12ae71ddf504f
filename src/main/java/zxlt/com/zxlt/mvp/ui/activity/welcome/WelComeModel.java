/*
 * Builds the obtain request for the MC city lookup. The current time in whole seconds is sent as
 * expre and its AES encryption as token, and the call then goes through mApiService.getObtain.
 */
package zxlt.com.zxlt.mvp.ui.activity.welcome;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.ui.activity.welcome.bean.WelComeBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

/**
 * Title：启动页的Model
 */
public class WelComeModel implements WelComeContract.WelComeModel {
    @Override
    public Observable<WelComeBean> getObtain() {
        String currTime = System.currentTimeMillis()+"";

        String currTime10 = currTime.substring(0,currTime.length()-3);

        String encryptStr = AesEncryptionUtil.encrypt(currTime10);

        Map<String,String> params=new HashMap<>();
        params.put("expre",currTime10);
        params.put("token",encryptStr);

        return mApiService.getObtain(params);
    }
}
