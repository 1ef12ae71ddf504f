/*
 * Builds an authcode-style string: three MD5-derived keys, a short time-based prefix, an RC4
 * keystream over a check value plus the source, then Base64. Encode holds the derivation; rc4 and
 * md5 are the private primitives it calls in turn.
 */
package zxlt.com.zxlt.mvp.uitls.encryption;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * authcode 编码：用 key 的 MD5 派生出密钥，加 4 位随机前缀，RC4 加密后 Base64（去掉 "="）。
 * 明文前面带 10 位有效期（0 为不过期）和 16 位校验。
 */
public class AuthCode {

    private static final int RANDOM_KEY_LENGTH = 4;

    public static String Encode(String source, String key) {
        String keyMd5 = md5(key);
        String keyA = md5(keyMd5.substring(0, 16));
        String keyB = md5(keyMd5.substring(16, 32));
        // The last four hex characters of the MD5 of System.nanoTime() make the prefix, so two
        // calls with the same input almost always differ.
        String keyC = md5(String.valueOf(System.nanoTime())).substring(32 - RANDOM_KEY_LENGTH);
        String cryptKey = keyA + md5(keyA + keyC);
        // The plaintext is ten '0' characters, the first 16 hex of MD5(source + keyB), then the
        // source itself.
        String plain = "0000000000" + md5(source + keyB).substring(0, 16) + source;
        byte[] result = rc4(cryptKey.getBytes(StandardCharsets.UTF_8), plain.getBytes(StandardCharsets.UTF_8));
        // The prefix is sent in clear before the Base64, and the '=' padding is stripped.
        return keyC + Base64.encodeToString(result, Base64.NO_WRAP).replace("=", "");
    }

    private static byte[] rc4(byte[] key, byte[] data) {
        int[] box = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            // Key-scheduling pass; & 0xff turns Java's signed bytes into 0–255 so the index never
            // goes negative.
            j = (j + box[i] + (key[i % key.length] & 0xff)) % 256;
            int tmp = box[i];
            box[i] = box[j];
            box[j] = tmp;
        }
        byte[] out = new byte[data.length];
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) % 256;
            j = (j + box[i]) % 256;
            int tmp = box[i];
            box[i] = box[j];
            box[j] = tmp;
            out[n] = (byte) (data[n] ^ box[(box[i] + box[j]) % 256]);
        }
        return out;
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            // %032x pads leading zeros, so every digest is exactly 32 characters, which
            // substring(16, 32) in Encode relies on.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
