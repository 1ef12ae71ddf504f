/*
 * Builds request credential pairs. Each method takes the current time in whole seconds as the
 * expiry string and concatenates an identifier (the stored user id, the stored "cid", or a
 * caller-given id), an optional extra value and that expiry. It passes the result to
 * AesEncryptionUtil.encrypt and trims the output. Each method returns a new two-element array with
 * the token at index 0 and the expiry at index 1, which callers such as UserOperationUtil put into
 * request maps as "token" and "expre".
 */
package zxlt.com.zxlt.mvp.uitls;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class TokenParamsUtils {

    public static String[] getTokenAndExpreByUid() {

        String[] tokenAndExpre = new String[2];
        String uid = UidUtils.getUid();
        Log.i("wingyitu", "getTokenAndExpreByUid: " + uid);
        String expreToken = System.currentTimeMillis() + "";
        // Dropping the last three digits of the millisecond timestamp truncates it to seconds,
        // e.g. "1234567890123" becomes "1234567890".
        String expre = expreToken.substring(0, expreToken.length() - 3);
        // With uid "42" and that expiry the plaintext is "421234567890"; when no user is logged
        // in, UidUtils returns "" and only the expiry remains.
        String token = AesEncryptionUtil.encrypt(uid + expre).trim();
        tokenAndExpre[0] = token;
        tokenAndExpre[1] = expre;

        return tokenAndExpre;
    }

    public static String[] getTokenAndExpreByUid(String value) {

        String[] tokenAndExpre = new String[2];
        String uid = UidUtils.getUid();
        String expreToken = System.currentTimeMillis() + "";
        String expre = expreToken.substring(0, expreToken.length() - 3);
        // The extra value sits between the uid and the expiry, e.g. "42" + "abc" + "1234567890".
        String token = AesEncryptionUtil.encrypt(uid + value + expre).trim();
        tokenAndExpre[0] = token;
        tokenAndExpre[1] = expre;

        return tokenAndExpre;
    }

    public static String[] getTokenAndExpreByCid(String value) {

        String[] tokenAndExpre = new String[2];
        // The cid is read from the blankj SPUtils default store, not through SharedPrefsUtil.
        String cid = SPUtils.getInstance().getString("cid");
        String expreToken = System.currentTimeMillis() + "";
        String expre = expreToken.substring(0, expreToken.length() - 3);
        String token = AesEncryptionUtil.encrypt(cid + value + expre).trim();
        tokenAndExpre[0] = token;
        tokenAndExpre[1] = expre;

        return tokenAndExpre;
    }

    public static String[] getTokenAndExpreByAnyId(String anyid) {

        String[] tokenAndExpre = new String[2];
        String expreToken = System.currentTimeMillis() + "";
        String expre = expreToken.substring(0, expreToken.length() - 3);
        // Same scheme as the uid variant, but the caller's anyid takes the place of the stored
        // uid.
        String token = AesEncryptionUtil.encrypt(anyid + expre).trim();
        tokenAndExpre[0] = token;
        tokenAndExpre[1] = expre;

        return tokenAndExpre;
    }

    public static String[] getTokenAndExpreByAnyId(String anyid, String value) {

        String[] tokenAndExpre = new String[2];
        String expreToken = System.currentTimeMillis() + "";
        String expre = expreToken.substring(0, expreToken.length() - 3);
        String token = AesEncryptionUtil.encrypt(anyid + value + expre).trim();
        tokenAndExpre[0] = token;
        tokenAndExpre[1] = expre;

        return tokenAndExpre;
    }
}
