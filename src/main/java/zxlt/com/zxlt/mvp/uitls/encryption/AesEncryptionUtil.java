/*
 * Encrypts a string with AES in CBC mode and PKCS5 padding under a key and IV held in the class,
 * returning the ciphertext as one line of Base64.
 */
package zxlt.com.zxlt.mvp.uitls.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求签名：AES/CBC/PKCS5Padding 加密后 Base64，结果作为 token 发给服务器。
 */
public class AesEncryptionUtil {

    private static final String TOKEN_KEY = "zxlt-token-key16";
    private static final String TOKEN_IV = "zxlt-token-iv-16";

    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key and IV are used as their UTF-8 bytes; AES accepts only 16, 24 or 32 key
            // bytes and CBC needs a 16-byte IV, otherwise init throws and the caller gets an
            // IllegalStateException.
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(TOKEN_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(TOKEN_IV.getBytes(StandardCharsets.UTF_8)));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the token on one line; because key and IV never change, equal content
            // always gives equal output.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
